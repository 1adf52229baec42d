// Stand-in for logback-android's ch.qos.logback.core.rolling.helper.DateTokenConverter (an AAR, not served as
// a jar): the %d{pattern[, aux | time zone]} token of a file-name pattern, its date pattern, zone and regex.
package ch.qos.logback.core.rolling.helper;

import java.util.TimeZone;

import text.format.CharRun;
import text.format.RangeRegexBuilder;

public class DateTokenConverter<E> {
    final String datePattern;
    final boolean primary;
    final TimeZone timeZone;

    DateTokenConverter(String option) {
        String[] options = option.split(",");
        datePattern = options[0].trim().isEmpty() ? "yyyy-MM-dd" : options[0].trim();
        String extra = options.length > 1 ? options[1].trim() : null;
        primary = !"aux".equalsIgnoreCase(extra);
        timeZone = extra != null && primary ? TimeZone.getTimeZone(extra) : null;
    }

    public String getDatePattern() {
        return datePattern;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    /** Regex of the dates the pattern writes: digits per field, names for MMM and longer, other characters as such. */
    String toRegex() {
        StringBuilder regex = new StringBuilder();
        RangeRegexBuilder names = new RangeRegexBuilder();
        for (int i = 0; i < datePattern.length(); i++) {
            CharRun run = new CharRun(datePattern.charAt(i));
            for (; i + 1 < datePattern.length() && datePattern.charAt(i + 1) == run.symbol; i++) {
                run.count++;
            }
            if (run.symbol == 'M' && run.count >= 3) {
                regex.append(names.lengthRangePattern(run.count == 3 ? names.symbols.getShortMonths() : names.symbols.getMonths()));
            } else if (Character.isLetter(run.symbol)) {
                regex.append("\\d{").append(run.count).append('}');
            } else {
                for (int n = 0; n < run.count; n++) {
                    regex.append(run.symbol == '/' || Character.isDigit(run.symbol) ? "" : "\\").append(run.symbol);
                }
            }
        }
        return regex.toString();
    }
}
