/*
 * Path filter whose name is a regex. matches uses find, so the pattern may occur anywhere in a
 * file's name, and "log" matches "catalog.txt". listFiles lists the working directory.
 */
package archive.filter;

import ch.qos.logback.core.rolling.helper.FileProvider;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

/**
 * {@code RegexFilter} filter from regex.
 */
public class RegexFilter extends PathFilter {
    public Pattern pattern;

    public RegexFilter(String name) {
        super(name);
        // The name is compiled once here, so an invalid regex throws PatternSyntaxException at
        // construction.
        this.pattern = Pattern.compile(name);
    }

    @Override
    public List<File> listFiles(FileProvider provider) {
        return listDirectory(provider, ".");
    }

    @Override
    public boolean matches(File file) {
        return pattern.matcher(file.getName()).find();
    }
}
