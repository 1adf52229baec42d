package text.format;

import java.text.DateFormatSymbols;

/**
 * {@code RangeRegexBuilder} builds length range regex.
 */
public class RangeRegexBuilder {
    public DateFormatSymbols symbols;

    public RangeRegexBuilder() {
        this.symbols = DateFormatSymbols.getInstance();
    }

    /**
     * Return regex matching any text as long as the shortest up to the longest
     * non-empty value.
     *
     * @param values candidate values
     *
     * @return regex of the length range
     */
    public final String lengthRangePattern(String[] values) {
        // Empty strings are ignored. {"Jan", "May", "June"} gives ".{3,4}". With no non-empty
        // value, min stays Integer.MAX_VALUE and max 0.
        int min = Integer.MAX_VALUE;
        int max = 0;
        for (String value : values) {
            int length = value.length();
            if (length != 0) {
                min = Math.min(min, length);
                max = Math.max(max, length);
            }
        }

        StringBuilder buffer = new StringBuilder();
        buffer.append(".{").append(min).append(",");
        buffer.append(max).append("}");
        return buffer.toString();
    }
}
