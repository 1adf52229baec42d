/*
 * Mutable holder pairing a key string with a value string; the no-argument constructor leaves both
 * null.
 */
package app.ringtone.listeners;

public class StringPair {
    public String key;
    public String value;

    public StringPair(){
    }

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;

    }
}
