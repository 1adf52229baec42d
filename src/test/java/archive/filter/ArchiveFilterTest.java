/*
 * Checks how FileScanner turns a logback file-name pattern into one filter per path level and
 * walks a real temp folder with it. It matches archive files and the folders holding them,
 * including when a folder cannot be listed. It also checks that the comparator orders names newest
 * date first, then highest index, and that the parsers give no value for names outside the
 * pattern.
 */
package archive.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ch.qos.logback.core.rolling.helper.FileNamePattern;
import ch.qos.logback.core.rolling.helper.FileProvider;
import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ArchiveFilterTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The provider simply forwards to java.io.File, so these tests walk the real temp tree.
     */
    private final FileScanner scanner = new FileScanner(new FileProvider() {
        @Override
        public File[] listFiles(File dir, FilenameFilter filter) {
            return dir.listFiles(filter);
        }

        @Override
        public boolean isDirectory(File file) {
            return file.isDirectory();
        }
    });

    private static List<String> names(List<File> files) {
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getParentFile().getName() + "/" + file.getName());
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void scannerFindsFilesAndFoldersOfPattern() throws Exception {
        // notes.txt does not match app-%i.log, and old does not match the four-digit year, so
        // neither should be found.
        for (String path : new String[] {"2023/app-3.log", "2024/app-1.log", "2024/app-2.log", "2024/notes.txt", "old/app-4.log"}) {
            new File(tmp.getRoot(), path).getParentFile().mkdirs();
            new File(tmp.getRoot(), path).createNewFile();
        }
        FileNamePattern pattern = new FileNamePattern(tmp.getRoot().getPath() + "/%d{yyyy}/app-%i.log");
        List<PathFilter> filters = scanner.parseFilters(pattern.toRegex(false, false));
        // The literal root becomes a NamedFilter, and the year folder and file name each become a
        // RegexFilter.
        assertEquals(Arrays.asList(NamedFilter.class, RegexFilter.class, RegexFilter.class),
                Arrays.asList(filters.get(0).getClass(), filters.get(1).getClass(), filters.get(2).getClass()));
        // children is the root listing, which the scanner then matches from filter index 1 onward.
        List<File> children = filters.get(0).listFiles(scanner.provider);

        // Only app-N.log files under year folders pass, so notes.txt and everything under old are
        // left out.
        assertEquals(Arrays.asList("2023/app-3.log", "2024/app-1.log", "2024/app-2.log"), names(scanner.filterFiles(children, filters, 1)));
        List<File> folders = new ArrayList<>();
        scanner.collectFiles(children, filters, 1, folders);
        // Folders are named relative to the temp root, so only the two year folders match.
        assertEquals(Arrays.asList(tmp.getRoot().getName() + "/2023", tmp.getRoot().getName() + "/2024"), names(folders));
    }

    @Test
    public void folderThatCannotBeListedIsPassedOver() throws Exception {
        for (String path : new String[] {"2023/app-3.log", "2024/app-1.log"}) {
            new File(tmp.getRoot(), path).getParentFile().mkdirs();
            new File(tmp.getRoot(), path).createNewFile();
        }
        // The folder 2023 can't be read: its listing is null.
        FileScanner unreadable = new FileScanner(new FileProvider() {
            @Override
            public File[] listFiles(File dir, FilenameFilter filter) {
                // Returning null for 2023 stands in for a folder whose listing fails.
                return dir.getName().equals("2023") ? null : dir.listFiles(filter);
            }

            @Override
            public boolean isDirectory(File file) {
                return file.isDirectory();
            }
        });
        List<PathFilter> filters = unreadable.parseFilters(new FileNamePattern(tmp.getRoot().getPath() + "/%d{yyyy}/app-%i.log").toRegex(false, false));
        List<File> children = filters.get(0).listFiles(unreadable.provider);
        // The unlisted folder adds no files and raises no error, so only 2024's file remains.
        assertEquals(Arrays.asList("2024/app-1.log"), names(unreadable.filterFiles(children, filters, 1)));
        List<File> folders = new ArrayList<>();
        unreadable.collectFiles(children, filters, 1, folders);
        // 2023 is still collected as a folder because that step matches its name and does not list
        // its contents.
        assertEquals(Arrays.asList(tmp.getRoot().getName() + "/2023", tmp.getRoot().getName() + "/2024"), names(folders));
    }

    @Test
    public void comparatorSortsNewestDateThenHighestIndexFirst() {
        FileNamePattern pattern = new FileNamePattern("logs/app-%d{dd-MM-yyyy}.%i.log");
        List<String> names = new ArrayList<>(Arrays.asList("logs/app-01-01-2025.9.log", "logs/app-31-12-2024.1.log",
                "logs/app-01-01-2025.10.log", "logs/app-01-01-2025.1.log"));
        // Dates are compared first and indexes only on equal dates, both in descending order.
        // 01-01-2025 beats 31-12-2024, and index 10 beats 9 by number even though "10" sorts
        // before "9" as text.
        names.sort(new ScoredComparator(new ParserChain(new RollingDateParser(pattern), new IntegerParser(pattern))));
        assertEquals(Arrays.asList("logs/app-01-01-2025.10.log", "logs/app-01-01-2025.9.log", "logs/app-01-01-2025.1.log",
                "logs/app-31-12-2024.1.log"), names);
    }

    @Test
    public void nameWithoutIndexOrDateGivesNoValue() {
        FileNamePattern pattern = new FileNamePattern("app-%d{yyyy-MM-dd}.%i.log");
        // A name with no index gives -1, and one with no date gives null.
        assertEquals(-1, new IntegerParser(pattern).parseValue("app.log"));
        assertNull(new RollingDateParser(pattern).parseValue("app.log"));
    }
}
