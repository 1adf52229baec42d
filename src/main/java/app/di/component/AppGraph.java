package app.di.component;

/** The app-level graph: it offers nothing directly. */
public interface AppGraph {
}
