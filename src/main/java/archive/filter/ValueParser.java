package archive.filter;

/**
 * {@code ValueParser} defined value extractor and parser.
 *
 * @param <T> type of comparable value
 */
public interface ValueParser<T extends Comparable<T>> {
    /**
     * A null result makes ScoredComparator skip this parser for that pair.
     */
    T parseValue(String value);
}
