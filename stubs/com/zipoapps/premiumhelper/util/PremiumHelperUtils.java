// Stand-in for the PremiumHelper library's link helper.
package com.zipoapps.premiumhelper.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zipoapps.premiumhelper.PremiumHelper;

/**
 * Opens url with ACTION_VIEW, then calls ignoreNextAppStart; logs if nothing handles it.
 */
public final class PremiumHelperUtils {
    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            PremiumHelper.Companion.getInstance().ignoreNextAppStart();
        } catch (ActivityNotFoundException e) {
            android.util.Log.e("PremiumHelper", "No browser for " + url, e);
        }
    }
}
