/*
 * Reads an integer index from a file name. The regex comes from a logback FileNamePattern with
 * both marker groups removed. parseValue returns the number in the first capture group, or -1 when
 * none can be read.
 */
package archive.filter;

import ch.qos.logback.core.rolling.helper.FileNamePattern;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * {@code IntegerParser} extract number-based index.
 */
public class IntegerParser implements ValueParser {
    public final Pattern pattern;

    public IntegerParser(FileNamePattern namePattern) {
        String template = namePattern.toRegex(false, true);
        template = template.replace("(?:\ufffe)?", "");
        template = template.replace("(?:\uffff)?", "");
        this.pattern = Pattern.compile(template);
    }

    @Override
    public Comparable parseValue(String value) {
        try {
            Matcher matcher = pattern.matcher(value);
            // The first capture group of the first match is parsed in base 10. If there is no
            // match or no group, an empty string is parsed, which throws, so the result is -1. For
            // example, a capture of "12" gives 12.
            String index = matcher.find() && matcher.groupCount() >= 1
                    ? matcher.group(1) : "";
            return Integer.parseInt(index, 10);
        } catch (NumberFormatException e) {
            // return -1
        }
        return -1;
    }
}
