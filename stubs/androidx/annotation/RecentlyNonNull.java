// Stand-in for androidx.annotation.RecentlyNonNull (not served as a jar): a marker on parameters.
package androidx.annotation;

public @interface RecentlyNonNull {
}
