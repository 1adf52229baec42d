/*
 * Holds ringtone path strings, built once when the class loads. ringtonePath and
 * downloadRingtonePath both end in relativeRingtonePath.
 */
package app.common;

import android.os.Environment;

import java.io.File;

public class RingtonePaths {
    public static String mixerFolder;
    public static String relativeRingtonePath;
    public static String ringtonePath;
    public static String downloadRingtonePath;

    static {
        mixerFolder = "Ringtones" + File.separator + "DJ Music Mixer";
        relativeRingtonePath = File.separator + "DJ MIXER" + File.separator + "NameRingtone";

        // relativeRingtonePath begins with a separator, so with "/" this gives "Ringtones/DJ
        // MIXER/NameRingtone". The fields are not final, so later changes do not update this.
        ringtonePath = "Ringtones" + relativeRingtonePath;
        downloadRingtonePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + relativeRingtonePath;
    }
}
