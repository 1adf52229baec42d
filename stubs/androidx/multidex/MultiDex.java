// Stand-in for AndroidX MultiDex: the VM loads every dex itself, so nothing is installed.
package androidx.multidex;

import android.content.Context;

import java.io.File;

public final class MultiDex {
    public static final boolean IS_VM_MULTIDEX_CAPABLE = true;

    public static void doInstallation(Context context, File sourceApk, File dataDir, String secondaryFolderName,
                                      String prefsKeyPrefix, boolean reinstallOnPatchRecoverableException) throws Exception {
        throw new UnsupportedOperationException("MultiDex installation is not needed here");
    }
}
