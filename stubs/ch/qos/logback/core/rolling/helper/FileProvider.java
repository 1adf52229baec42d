// Stand-in for logback-android's ch.qos.logback.core.rolling.helper.FileProvider (an AAR, not served as a
// jar): the file-system calls the archive finder makes.
package ch.qos.logback.core.rolling.helper;

import java.io.File;
import java.io.FilenameFilter;

public interface FileProvider {
    /** The entries of a folder that pass the filter (all for null), or null when it cannot be listed. */
    File[] listFiles(File dir, FilenameFilter filter);

    boolean isDirectory(File file);
}
