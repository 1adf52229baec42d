/*
 * Creates a new RenderScript context from the themed context wrapper each time get is called.
 */
package app.di.component;

import android.renderscript.RenderScript;
import android.view.ContextThemeWrapper;

import javax.inject.Provider;

public record RenderScriptFactory(Provider<ContextThemeWrapper> theme) implements Provider<RenderScript> {
    @Override
    public RenderScript get() {
        return RenderScript.create(theme.get());
    }
}
