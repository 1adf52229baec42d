/*
 * Application subclass whose one member, DEFAULT_FLAG, is set to zero when the class loads.
 */
package app.core;

import android.app.Application;

public class MainApplication extends Application {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }
}
