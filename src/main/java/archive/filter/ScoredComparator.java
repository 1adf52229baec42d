/*
 * Compares two strings by summing the results of every parser in the chain, each comparing right
 * against left. This makes larger parsed values sort first, and string order breaks ties.
 */
package archive.filter;

import java.util.Comparator;

/**
 * {@code ScoredComparator} compare object base on score built
 * chain of {@link ValueParser}.
 */
public class ScoredComparator implements Comparator {
    public final ParserChain chain;

    public ScoredComparator(ParserChain chain) {
        this.chain = chain;
    }

    @Override
    public int compare(Object first, Object second) {
        String left = (String) first;
        String right = (String) second;
        // For example, with one integer parser, left "a3" and right "a7" give 7 compared with 3,
        // which is positive, so "a7" sorts first. A parser returning null for either side adds
        // nothing.
        int score = 0;
        for (ValueParser parser : chain.parsers) {
            Comparable rightValue = parser.parseValue(right);
            Comparable leftValue = parser.parseValue(left);
            if (rightValue != null && leftValue != null) {
                score += rightValue.compareTo(leftValue);
            }
        }
        // With a zero score, reverse string order decides, so equal scores still give a fixed
        // order.
        return score != 0 ? score : right.compareTo(left);
    }
}
