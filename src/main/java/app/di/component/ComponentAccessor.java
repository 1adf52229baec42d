package app.di.component;

/** Access marker the components take and ignore; callers pass null. */
public final class ComponentAccessor {
}
