package text.format;

/**
 * {@code CharRun} is data structure to keep track of character
 * repeat count.
 */
public class CharRun {
    public final char symbol;
    public int count;

    /**
     * A new run has seen its symbol once, so count starts at 1.
     */
    public CharRun(char symbol) {
        this.symbol = symbol;
        this.count = 1;
    }
}
