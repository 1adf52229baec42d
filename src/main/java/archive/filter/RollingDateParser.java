package archive.filter;

import ch.qos.logback.core.rolling.helper.DateTokenConverter;
import ch.qos.logback.core.rolling.helper.FileNamePattern;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * {@code RollingDateParser} use {@link FileNamePattern} to parse date from given file path.
 *
 * The date format is inferred from the pattern's primary date token,
 * or {@code yyyy-MM-dd} when the pattern has none.
 */
public class RollingDateParser implements ValueParser<Date> {
    public final Pattern pattern;
    /**
     * SimpleDateFormat keeps parse state, so one parser must not be used from several threads at
     * once.
     */
    public final SimpleDateFormat format;

    /**
     * The date format comes from the pattern's primary date token. Without one it is yyyy-MM-dd in
     * the default time zone.
     */
    public RollingDateParser(FileNamePattern namePattern) {
        // primary date token of the pattern
        DateTokenConverter<Object> dateGetter
                = namePattern.getPrimaryDateTokenConverter();

        // retrieve date format
        String datePattern = dateGetter != null ? dateGetter.getDatePattern()
                : "yyyy-MM-dd";

        // Locale.US keeps month and day names the same whatever the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat(datePattern, Locale.US);
        TimeZone timeZone = dateGetter != null ? dateGetter.getTimeZone()
                : TimeZone.getDefault();

        // When the token gives no zone, the formatter keeps the default zone it was created with.
        if (timeZone != null) {
            sdf.setTimeZone(timeZone);
        }

        this.format = sdf;
        // parseValue reads the date text from group 1 of this regex.
        this.pattern = Pattern.compile(namePattern.toRegex(true, false));
    }

    @Override
    public Date parseValue(String value) {
        try {
            Matcher matcher = pattern.matcher(value);
            // No match, or no group, leaves an empty string. That fails to parse, so the result is
            // null.
            String date = matcher.find() && matcher.groupCount() >= 1
                    ? matcher.group(1) : "";
            return format.parse(date);
        } catch (ParseException e) {
            // return null
        }
        return null;
    }
}
