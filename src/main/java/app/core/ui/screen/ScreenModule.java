/*
 * Supplies screen-level objects to the single-method providers in this package, each of which
 * holds a ScreenModule and calls one of its methods. Every method that returns an object builds a
 * new one on each call, and every Boolean method returns a constant. Only the store field carries
 * state, and that state comes from outside. As written here, two requests for the same type never
 * share an instance, except for the store, which is the same object every time.
 */
package app.core.ui.screen;

import app.core.ui.base.render.RenderCache;
import app.core.ui.metrics.Metrics;
import app.core.ui.screen.filter.Filter;
import app.core.ui.screen.input.InputSource;
import app.core.ui.screen.session.Session;

import java.util.List;

/** Screen-level bindings asked for by the ActivityComponent's module factories; store is set by the caller. */
public class ScreenModule {
    /**
     * This field stays null until a caller assigns it; if ScreenStoreFactory reads it while it is
     * still null, a NullPointerException is thrown.
     */
    public ScreenStore store;

    /**
     * All eleven Boolean methods below return false, so every flag provider reports off unless a
     * subclass overrides it.
     */
    public Boolean themeFlag() { return false; }
    public Boolean enabled() { return false; }
    public Boolean secondaryEnabled() { return false; }
    public Boolean debug() { return false; }
    public Boolean tracking() { return false; }
    public Boolean enabledFlag() { return false; }
    public Boolean visibleFlag() { return false; }
    public Boolean activeFlag() { return false; }
    public Boolean toggle() { return false; }
    public Boolean secondaryFlag() { return false; }
    public Boolean debugFlag() { return false; }
    public RenderCache.Config renderCacheConfig() { return new RenderCache.Config(); }
    public Session session() { return new Session(); }
    public Router router() { return new Router(); }
    public Coordinator coordinator() { return new Coordinator(); }
    public ScreenListener screenListener() { return new ScreenListener(); }
    public Clock clock() { return new Clock(); }
    /**
     * List.of() returns an empty list that cannot be changed, so calling add on it throws
     * UnsupportedOperationException.
     */
    public List<? extends Filter> filters() { return List.of(); }
    /**
     * input and output each build their own InputSource, so the two are never the same object.
     */
    public InputSource input() { return new InputSource(); }
    public InputSource output() { return new InputSource(); }
    public Reporter reporter() { return new Reporter(); }
    public Metrics metrics() { return new Metrics(); }
    public Timer timer() { return new Timer(); }
}
