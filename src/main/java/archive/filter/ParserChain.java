package archive.filter;

import java.util.Arrays;
import java.util.List;

/**
 * {@code ParserChain} holds a list of {@link ValueParser}
 * used to sort list of object.
 */
public class ParserChain {
    public final List<ValueParser> parsers;

    /**
     * Fixed-size list; parser order does not change the summed score.
     */
    public ParserChain(ValueParser... parsers) {
        this.parsers = Arrays.asList(parsers);
    }
}
