/*
 * Base for the path filters that FileScanner chains: each subclass says how to list its start
 * directory and which entries it matches. listDirectory is shared by both subclasses and by the
 * scanner's walk.
 */
package archive.filter;

import ch.qos.logback.core.rolling.helper.FileProvider;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * {@code PathFilter} provide sub-path filter capability.
 */
public abstract class PathFilter {
    public String name;

    public PathFilter(String name) {
        this.name = name;
    }

    public abstract List<File> listFiles(FileProvider provider);

    /**
     * Resolves the name against the working directory and lists it through the provider with a
     * null filter. A null listing becomes an empty list, so callers can loop over it without a
     * null check. The list returned is fixed-size.
     */
    public List<File> listDirectory(FileProvider provider, String directoryName) {
        File parent = (new File(directoryName)).getAbsoluteFile();
        File[] files = provider.listFiles(parent, null);
        if (files == null) {
            files = new File[0];
        }
        return Arrays.asList(files);
    }

    public abstract boolean matches(File file);
}
