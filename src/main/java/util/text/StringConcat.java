package util.text;

public class StringConcat {
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
