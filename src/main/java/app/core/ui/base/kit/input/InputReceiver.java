/*
 * Record holding a single InputSource and adding no behaviour of its own.
 */
package app.core.ui.base.kit.input;

import app.core.ui.screen.input.InputSource;

public record InputReceiver(InputSource input) {
}
