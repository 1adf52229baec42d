/*
 * Builds the app, activity and view components by hand to check what they supply. Repeated calls
 * are expected to return the same scoped instance, and objects reached through one provider must
 * match those reached through another. Null constructor arguments must fail at once with "instance
 * cannot be null", and a store of null fails only later, when something asks for it.
 */
package app.di.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.view.ContextThemeWrapper;

import app.core.ui.screen.CoreModule;
import app.core.ui.screen.ScreenDependencies;
import app.core.ui.screen.ScreenModule;
import app.core.ui.screen.ScreenStore;
import app.core.ui.screen.loading.task.TaskSource;
import app.core.ui.screen.page.PageCallbacks;
import app.core.ui.screen.page.PageHost;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppComponentTest {
    /**
     * A theme id of 0 is enough, because the tests only compare this wrapper by identity.
     */
    private final ContextThemeWrapper theme = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), 0);
    private final ScreenModule module = new ScreenModule();

    private AppComponent app() {
        return new AppComponent(new CoreModule(), RuntimeEnvironment.getApplication(), null);
    }

    private AppComponent.ActivityComponent screen() {
        // screen() puts a fresh store on the shared module, and nullStoreThrows later sets it to
        // null on the same object.
        module.store = new ScreenStore();
        return new AppComponent.ActivityComponent(app(), module, theme, 0, new ScreenDependencies(), new TaskSource(), null);
    }

    @Test
    public void appGraphBuilds() {
        AppComponent app = app();
        assertSame(app.contextProvider.get(), RuntimeEnvironment.getApplication());
        // The store is scoped, so both calls return one instance.
        assertSame(app.storeProvider.get(), app.storeProvider.get());
        assertSame(app.renderLoaderProvider.get().config(), app.loaderConfigProvider.get());
    }

    @Test
    public void activityGraphAnswers() {
        AppComponent.ActivityComponent screen = screen();
        assertSame(module.store, screen.screenStore());
        PageCallbacks callbacks = screen.pageCallbacks();
        assertSame(callbacks, screen.pageCallbacks());
        // The callbacks reach themselves through the task's provider, so the graph links the page
        // callbacks and the task back to one object.
        assertSame(callbacks, callbacks.task().callbacks().get());
        assertSame(screen.historyProvider.get(), callbacks.task().formatter().history());
        assertSame(screen.tracker(), screen.tracker());
        assertSame(screen.pageEvents(), screen.pageEvents());
        assertSame(module.store, screen.pageEvents().page().store());
    }

    @Test
    public void viewGraphAnswers() {
        AppComponent.ActivityComponent screen = screen();
        // The view component is given the same app component the activity component was built
        // from.
        AppComponent.ViewComponent view = new AppComponent.ViewComponent(screen.appComponent, screen, new PageHost(), null);
        // The view's state handler is the one the activity graph supplies.
        assertSame(screen.handlerProvider.get(), view.stateHandler());
        assertSame(view.stateStore(), view.stateStore());
        assertSame(view.stateHandler(), view.stateStore().handler());
        assertSame(view.pageDispatcher(), view.pageDispatcher());
        assertSame(theme, view.pageDispatcher().theme());
    }

    @Test
    public void nullContextThrows() {
        assertRejected(() -> new AppComponent(new CoreModule(), null, null));
    }

    @Test
    public void nullHostThrows() {
        AppComponent.ActivityComponent screen = screen();
        assertRejected(() -> new AppComponent.ViewComponent(screen.appComponent, screen, null, null));
    }

    @Test
    public void nullThemeThrows() {
        assertRejected(() -> new AppComponent.ActivityComponent(app(), module, null, 0, null, new TaskSource(), null));
        // The fourth argument is nullable here, so it is checked like the theme.
        assertRejected(() -> new AppComponent.ActivityComponent(app(), module, theme, null, null, new TaskSource(), null));
    }

    @Test
    public void nullTaskSourceThrows() {
        assertRejected(() -> new AppComponent.ActivityComponent(app(), module, theme, 0, null, null, null));
    }

    @Test
    public void nullStoreThrows() {
        AppComponent.ActivityComponent screen = screen();
        module.store = null;
        // Building succeeds, and the null store is found only when screenStore asks for it.
        assertEquals("Cannot return null from a non-@Nullable @Provides method",
                assertThrows(NullPointerException.class, screen::screenStore).getMessage());
        // Page callbacks also depend on the store, so they fail the same way.
        assertThrows(NullPointerException.class, screen::pageCallbacks);
    }

    private static void assertRejected(ThrowingRunnable build) {
        assertEquals("instance cannot be null", assertThrows(NullPointerException.class, build).getMessage());
    }
}
