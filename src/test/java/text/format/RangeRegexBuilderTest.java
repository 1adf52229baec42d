/*
 * Checks that lengthRangePattern skips empty values: "Jan" and "June" alone give .{3,4}.
 */
package text.format;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RangeRegexBuilderTest {
    @Test
    public void lengthRangeSkipsEmptyValues() {
        assertEquals(".{3,4}", new RangeRegexBuilder().lengthRangePattern(new String[] {"Jan", "", "June"}));
    }
}
