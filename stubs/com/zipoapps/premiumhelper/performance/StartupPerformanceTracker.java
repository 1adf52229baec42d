// Stand-in for the PremiumHelper library's startup tracker: keeps the start time.
package com.zipoapps.premiumhelper.performance;

public class StartupPerformanceTracker {
    public static StartupPerformanceTracker instance;
    public final StartupData startupData = new StartupData();

    public StartupPerformanceTracker(Object marker) {
    }

    public static final class StartupData {
        public long phStartTimestamp;

        public void setPhStartTimestamp(long timestamp) {
            phStartTimestamp = timestamp;
        }
    }
}
