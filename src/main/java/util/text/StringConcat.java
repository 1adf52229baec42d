package util.text;

/**
 * String building helpers.
 */
public final class StringConcat {
    public static StringBuilder builderOf(String s) {
        return new StringBuilder().append(s);
    }

    /** Joins the parts in order. */
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
