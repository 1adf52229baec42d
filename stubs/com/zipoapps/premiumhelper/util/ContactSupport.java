// Stand-in for the PremiumHelper library's support e-mail helper.
package com.zipoapps.premiumhelper.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zipoapps.premiumhelper.PremiumHelper;

public final class ContactSupport {
    public static void sendEmail(Activity activity, String email, String vipEmail) {
        PremiumHelper helper = PremiumHelper.Companion.getInstance();
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (helper.isPremium() ? vipEmail : email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
        activity.startActivity(intent);
        helper.ignoreNextAppStart();
    }
}
