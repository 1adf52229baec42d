/*
 * Path filter for a literal path. listFiles lists the directory at the stored name, and matches
 * requires a file's bare name to equal that name exactly.
 */
package archive.filter;

import ch.qos.logback.core.rolling.helper.FileProvider;

import java.io.File;
import java.util.List;

/**
 * {@code NamedFilter} filter directly from file path.
 */
public class NamedFilter extends PathFilter {

    public NamedFilter(String name) {
        super(name);
    }

    @Override
    public List<File> listFiles(FileProvider provider) {
        return listDirectory(provider, this.name);
    }

    @Override
    public boolean matches(File file) {
        return file.getName().equals(this.name);
    }
}
