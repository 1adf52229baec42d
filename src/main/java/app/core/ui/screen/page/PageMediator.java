/*
 * Record pairing a Reporter with an ExecutorService, with no methods.
 */
package app.core.ui.screen.page;

import app.core.ui.screen.Reporter;

import java.util.concurrent.ExecutorService;

public record PageMediator(Reporter reporter, ExecutorService executor) {
}
