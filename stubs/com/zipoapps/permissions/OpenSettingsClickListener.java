// Stand-in for the permissions library's "open settings" dialog OK button: opens the app's settings page.
package com.zipoapps.permissions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.zipoapps.premiumhelper.PremiumHelper;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    private final Context context;

    public OpenSettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName())));
        PremiumHelper.Companion.getInstance().ignoreNextAppStart();
    }
}
