/*
 * Returns a new TextStrings on each get.
 */
package app.core.ui.screen.text;

import javax.inject.Provider;

public record TextStringsFactory() implements Provider<TextStrings> {
    /**
     * INSTANCE is created when this holder class is first loaded.
     */
    public static final class InstanceHolder {
        public static final TextStringsFactory INSTANCE = new TextStringsFactory();
    }

    @Override
    public TextStrings get() {
        return new TextStrings();
    }
}
