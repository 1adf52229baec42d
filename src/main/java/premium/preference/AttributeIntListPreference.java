/*
 * Parses the premium_int_list attribute from the preference's XML into a list of integers while
 * the preference is inflated, and keeps the result in values for updateState to read. The
 * TypedArray is recycled in a finally block, so it is released even when parsing throws.
 */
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

public final class AttributeIntListPreference extends PreferenceHelper {
    public final Context context;
    /**
     * Null when the premium_int_list attribute is absent; otherwise one entry per listed number, in
     * order.
     */
    public List<Integer> values;

    public AttributeIntListPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.PremiumPreference);
        Intrinsics.checkNotNullExpressionValue(attributes, "context.obtainStyledAttr…leable.PremiumPreference)");
        try {
            String text = attributes.getString(R.styleable.PremiumPreference_premium_int_list);
            List numbers = null;
            if (text != null) {
                // Splitting on commas with limit 0 keeps every part; for "3, 5,10" the parts are
                // "3", " 5" and "10", which trimming and parsing turn into 3, 5 and 10.
                List parts = StringsKt.split(text, new String[]{","}, false, 0);
                numbers = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
                Iterator it = parts.iterator();
                while (it.hasNext()) {
                    // A part that is not a plain integer after trimming makes parseInt throw
                    // NumberFormatException, which leaves the constructor after the recycle has
                    // run.
                    numbers.add(Integer.valueOf(Integer.parseInt(StringsKt.trim((CharSequence) it.next()).toString())));
                }
            }
            this.values = numbers;
        } finally {
            attributes.recycle();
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
