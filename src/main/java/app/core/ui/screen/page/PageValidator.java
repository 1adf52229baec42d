/*
 * Record holding an input and an output InputSource, compared by both.
 */
package app.core.ui.screen.page;

import app.core.ui.screen.input.InputSource;

public record PageValidator(InputSource input, InputSource output) {
}
