/*
 * Record grouping a boxed debug Boolean with a gesture binding and a gesture detector.
 */
package app.core.ui.screen.page.gesture;

public record GestureController(Boolean debug, GestureBinding binding, GestureDetector detector) {
}
