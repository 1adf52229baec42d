/*
 * Supplies a Context: either the theme wrapper itself, or a new wrapper around it carrying the
 * given theme resource.
 */
package app.di.component;

import android.content.Context;
import android.view.ContextThemeWrapper;

import javax.inject.Provider;

public record ThemedContextFactory(
        Provider<ContextThemeWrapper> theme,
        Provider<Integer> themeRes,
        Provider<Boolean> flag) implements Provider<Context> {
    @Override
    public Context get() {
        // ThemeRes is resolved only when the flag is true. A null flag, or a null themeRes on that
        // path, throws NullPointerException when unboxed.
        return flag.get() ? new ContextThemeWrapper(theme.get(), themeRes.get()) : theme.get();
    }
}
