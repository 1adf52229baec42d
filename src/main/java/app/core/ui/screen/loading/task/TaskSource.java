/*
 * Empty final class with no fields or methods.
 */
package app.core.ui.screen.loading.task;

public final class TaskSource {
}
