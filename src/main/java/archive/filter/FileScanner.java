/*
 * Finds files by a path pattern, one path segment per level. toPathPattern wraps each segment in
 * two optional marker groups. parseFilters turns a marked pattern into a chain of filters: literal
 * runs of segments become one NamedFilter, and each marked segment becomes a RegexFilter.
 * filterFiles and collectFiles then walk directory listings through the FileProvider, using the
 * filter whose index equals the current depth.
 */
package archive.filter;

import android.text.TextUtils;

import ch.qos.logback.core.rolling.helper.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * {@code FileScanner} scan file accordingly to path pattern.
 */
public class FileScanner {
    public FileProvider provider;

    public FileScanner(FileProvider provider) {
        this.provider = provider;
    }

    /**
     * Each non-empty segment becomes prefix marker, segment, suffix marker. Empty segments, such
     * as the one before a leading separator, stay empty and unmarked, so the separators survive
     * the join. A pattern with no separator is wrapped as a single segment.
     */
    public static String toPathPattern(String pattern) {
        if (pattern.contains(File.separator)) {
            String[] parts = pattern.split(File.separator);
            for (int i = 0; i < parts.length; i++) {
                String part = parts[i];
                if (part.length() > 0) {
                    parts[i] = "(?:\ufffe)?" + part + "(?:\uffff)?";
                }

            }
            return TextUtils.join(File.separator, parts);
        }
        else {
            return "(?:\ufffe)?" + pattern + "(?:\uffff)?";
        }
    }

    /**
     * Depth-first walk that adds every directory matching the filter at each depth to result, then
     * recurses into its listing with the next filter. It stops before the last filter: with 3
     * filters only depths 0 and 1 are visited, and with 1 filter nothing is added. Plain files are
     * never added.
     */
    public final void collectFiles(List<File> files, List<PathFilter> filters,
            int depth, List<File> result) {
        if (depth >= filters.size() - 1) {
            return;
        }

        PathFilter currentFilter = filters.get(depth);

        for (File child : files) {
            if (provider.isDirectory(child) && currentFilter.matches(child)) {
                result.add(child);
                // A folder that can't be listed adds nothing below it.
                collectFiles(currentFilter.listDirectory(provider, child.getPath()),
                        filters, depth + 1, result);
            }
        }
    }

    /**
     * Returns the entries that pass the whole chain. Below the last depth it descends into
     * matching directories. At the last depth it keeps every matching entry, whether file or
     * directory. For example, filters [NamedFilter "logs", RegexFilter "\.log$"] over a list
     * holding the logs folder give the .log files inside it.
     */
    public final List<File> filterFiles(List<File> files,
            List<PathFilter> filters, int depth) {
        List<File> result = new ArrayList<>();
        // filters.get throws when the chain is empty or depth is past its end, so callers need at
        // least one filter.
        PathFilter currentFilter = filters.get(depth);
        int lastIndex = filters.size() - 1;

        // keep file at last depth
        if (depth >= lastIndex) {
            for (File file : files) {
                if (currentFilter.matches(file)) {
                    result.add(file);
                }
            }
            return result;
        }

        // collect children files
        for (File file : files) {
            if (provider.isDirectory(file) && currentFilter.matches(file)) {
                List<File> children = currentFilter.listDirectory(provider, file.getPath());
                result.addAll(filterFiles(children, filters, depth + 1));
            }
        }
        return result;
    }

    /**
     * Splits the pattern on the separator and removes both markers from each segment. Consecutive
     * unmarked segments are joined into one NamedFilter. Each segment that carried both markers
     * becomes its own RegexFilter. For example, segments var, log, marked app.*, x give
     * NamedFilter "var/log", RegexFilter "app.*", NamedFilter "x".
     */
    public List<PathFilter> parseFilters(String rawPattern) {
        List<PathFilter> filters = new ArrayList<>();
        List<String> nodes = new ArrayList<>();

        for (String node : rawPattern.split(File.separator)) {
            // A segment counts as a regex only if both markers appear in it. With just one marker
            // it is treated as a literal once that marker is removed.
            boolean wildcard = (node.contains("(?:\ufffe)?") &&
                    node.contains("(?:\uffff)?"));
            node = node.replace("(?:\ufffe)?", "");
            node = node.replace("(?:\uffff)?", "");

            if (wildcard) {
                if (!nodes.isEmpty()) {
                    // Literal segments collected so far are flushed before the regex filter, so
                    // the chain keeps the pattern's order.
                    filters.add(new NamedFilter(TextUtils.join(File.separator, nodes)));
                    nodes.clear();
                }
                filters.add(new RegexFilter(node));
            }
            else {
                // A leading empty segment joins back into the run, so "/var/log" gives the
                // NamedFilter "/var/log".
                nodes.add(node);
            }
        }

        if (!nodes.isEmpty()) {
            filters.add(new NamedFilter(TextUtils.join(File.separator, nodes)));
        }
        return filters;
    }

    /**
     * Maps each file to its absolute path, keeping the input order.
     */
    public final List<String> toAbsolutePaths(List<File> files) {
        ArrayList<String> paths = new ArrayList<>();

        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }
}
