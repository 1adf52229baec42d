// Stand-in for logback-android's ch.qos.logback.core.rolling.helper.FileNamePattern (an AAR, not served as a
// jar): a file-name pattern of literal text, %d{…} date tokens and the %i index, turned into a path regex.
package ch.qos.logback.core.rolling.helper;

import java.util.ArrayList;
import java.util.List;

import archive.filter.FileScanner;

public class FileNamePattern {
    /** Literal text (String), date tokens (DateTokenConverter) and the index (null), in order. */
    final List<Object> parts = new ArrayList<>();

    public FileNamePattern(String pattern) {
        StringBuilder literal = new StringBuilder();
        for (int i = 0; i < pattern.length(); i++) {
            char next = i + 1 < pattern.length() ? pattern.charAt(i + 1) : 0;
            if (pattern.charAt(i) != '%' || (next != 'd' && next != 'i')) {
                literal.append(pattern.charAt(i));
                continue;
            }
            parts.add(literal.toString());
            literal.setLength(0);
            i++;
            String option = "";
            if (next == 'd' && i + 1 < pattern.length() && pattern.charAt(i + 1) == '{') {
                option = pattern.substring(i + 2, pattern.indexOf('}', i));
                i = pattern.indexOf('}', i);
            }
            parts.add(next == 'd' ? new DateTokenConverter<>(option) : null);
        }
        parts.add(literal.toString());
    }

    /** The first date token not marked aux, or null. */
    @SuppressWarnings("unchecked")
    public DateTokenConverter<Object> getPrimaryDateTokenConverter() {
        for (Object part : parts) {
            if (part instanceof DateTokenConverter && ((DateTokenConverter<Object>) part).primary) {
                return (DateTokenConverter<Object>) part;
            }
        }
        return null;
    }

    /**
     * Regex of the paths the pattern names; each token's regex is wrapped in the segment markers. Group 1
     * is the primary date when capturePrimaryDate, the index when captureIntegerIndex.
     */
    public String toRegex(boolean capturePrimaryDate, boolean captureIntegerIndex) {
        StringBuilder regex = new StringBuilder();
        for (Object part : parts) {
            if (part instanceof String) {
                regex.append(part);
            } else if (part instanceof DateTokenConverter) {
                DateTokenConverter<?> date = (DateTokenConverter<?>) part;
                String dateRegex = date.toRegex();
                regex.append(FileScanner.toPathPattern(capturePrimaryDate && date.primary ? "(" + dateRegex + ")" : dateRegex));
            } else {
                regex.append(FileScanner.toPathPattern(captureIntegerIndex ? "(\\d+)" : "\\d+"));
            }
        }
        return regex.toString();
    }
}
