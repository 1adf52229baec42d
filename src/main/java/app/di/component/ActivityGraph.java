/*
 * Exposes the activity-level objects through no-argument accessors: screen store, page callbacks,
 * tracker and page events.
 */
package app.di.component;

import app.core.ui.screen.ScreenStore;
import app.core.ui.screen.page.PageCallbacks;
import app.core.ui.screen.page.PageEvents;
import app.core.ui.screen.tracking.Tracker;

public interface ActivityGraph {
    ScreenStore screenStore();

    PageCallbacks pageCallbacks();

    Tracker tracker();

    PageEvents pageEvents();
}
