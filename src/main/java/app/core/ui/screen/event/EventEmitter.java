/*
 * Record pairing a ScreenListener with a StateHandler, with no methods.
 */
package app.core.ui.screen.event;

import app.core.ui.screen.ScreenListener;
import app.core.ui.screen.page.state.StateHandler;

public record EventEmitter(ScreenListener listener, StateHandler handler) {
}
