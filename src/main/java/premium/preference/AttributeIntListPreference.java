package premium.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import dj.mixer.musicplayer.virtualdj.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.zipoapps.premiumhelper.ui.preferences.PreferenceHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Preference that reads a comma-separated list of integers from its styled attributes.
 */
public final class AttributeIntListPreference extends PreferenceHelper {
    public final Context context;
    /**
     * Null when the styled attribute at index 0 is absent; otherwise one entry per listed number,
     * in order.
     */
    public List<Integer> values;

    public AttributeIntListPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.PremiumPreference);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr…leable.PremiumPreference)");
        // The TypedArray is recycled in finally, so it is released even when a list item fails to
        // parse.
        try {
            String string = obtainStyledAttributes.getString(0);
            List list = null;
            if (string != null) {
                List parts = StringsKt.split(string, new String[]{","}, false, 0);
                list = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
                Iterator it = parts.iterator();
                while (it.hasNext()) {
                    // Integer.parseInt throws NumberFormatException for a non-numeric or empty
                    // item, which aborts construction.
                    list.add(Integer.valueOf(Integer.parseInt(StringsKt.trim((CharSequence) it.next()).toString())));
                }
            }
            this.values = list;
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public void updateState() {
        if (!isPremium()) {
            List list = this.values;
            if (list != null) {
                if (!list.isEmpty()) {
                }
            }
        }
    }
}
