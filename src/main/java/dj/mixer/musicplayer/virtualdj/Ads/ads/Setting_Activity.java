/*
 * Shows the settings screen: it displays the installed version name and wires each row (back,
 * rate, share, privacy, terms, support, remove ads, personalized ads) to its click listener. Each
 * time the screen resumes it asks PremiumHelper whether the user is premium and switches the
 * support label and the two ad-related rows to match. Leaving with the back button goes through
 * PermissionAdHelper before the activity closes.
 */
package dj.mixer.musicplayer.virtualdj.Ads.ads;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zipoapps.premiumhelper.PremiumHelper;

import dj.mixer.musicplayer.virtualdj.R;

import app.ui.clicks.RateAppClickListener;
import app.ui.clicks.BackClickListener;
import app.ui.clicks.ShareAppClickListener;
import app.ui.clicks.RemoveAdsClickListener;
import app.ui.clicks.PolicyClickListener;
import app.ui.clicks.SupportEmailClickListener;
import app.ui.clicks.PersonalizedAdsClickListener;
import app.ui.clicks.TermsClickListener;

import app.common.PermissionAdHelper;

public class Setting_Activity extends AppCompatActivity  {
    /**
     * Assigned in onCreate and read in onResume; onResume always runs after onCreate, so these are
     * set by then.
     */
    public LinearLayout remove_ads, layout_personalized_ads;
    public TextView tv_customer_support;
    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume rather than once, so a purchase made from the remove-ads row
        // shows up when the user returns here.
        if (PremiumHelper.Companion.getInstance().isPremium()) {
            tv_customer_support.setText(getString(R.string.vip_customer_support));
            remove_ads.setVisibility(View.GONE);
            layout_personalized_ads.setVisibility(View.GONE);
        } else {
            tv_customer_support.setText(getString(R.string.customer_support));
            remove_ads.setVisibility(View.VISIBLE);
            // For a free user the personalized-ads row appears only when PremiumHelper reports the
            // option as available; a premium user never sees it.
            layout_personalized_ads.setVisibility(PremiumHelper.Companion.getInstance().isPersonalizedAdsAvailable() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Called before super.onBackPressed, which finishes the activity.
        PermissionAdHelper.registerAdLifecycle(Setting_Activity.this);
        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        PermissionAdHelper.showAppOpenAd(this);

        TextView txt_version = findViewById(R.id.txt_version);
        LinearLayout privacy = findViewById(R.id.privacy);
        LinearLayout terms = findViewById(R.id.terms);
        LinearLayout support = findViewById(R.id.contact_support);
        LinearLayout share = findViewById(R.id.share);
        LinearLayout rate = findViewById(R.id.rate);
        ImageView back = findViewById(R.id.back);
        remove_ads = findViewById(R.id.remove_ads);
        layout_personalized_ads = findViewById(R.id.personalized_ads);
        tv_customer_support = findViewById(R.id.tv_customer_support);
        // If the own package cannot be found, the exception is only printed and the version text
        // keeps its layout default.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            txt_version.setText(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Every listener is given this activity so it can act on the screen it came from.
        back.setOnClickListener(new BackClickListener(Setting_Activity.this));
        rate.setOnClickListener(new RateAppClickListener(Setting_Activity.this));
        share.setOnClickListener(new ShareAppClickListener(Setting_Activity.this));
        privacy.setOnClickListener(new PolicyClickListener(Setting_Activity.this));
        terms.setOnClickListener(new TermsClickListener(Setting_Activity.this));
        support.setOnClickListener(new SupportEmailClickListener(Setting_Activity.this));
        remove_ads.setOnClickListener(new RemoveAdsClickListener(Setting_Activity.this));
        layout_personalized_ads.setOnClickListener(new PersonalizedAdsClickListener(Setting_Activity.this));
    }
}
