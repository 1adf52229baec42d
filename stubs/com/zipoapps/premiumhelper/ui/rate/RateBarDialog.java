// Stand-in for PremiumHelper's star/smile rate dialog: keeps its arguments and style, lists the rating items.
package com.zipoapps.premiumhelper.ui.rate;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zipoapps.premiumhelper.PremiumHelper;

import java.util.ArrayList;
import java.util.List;

import premium.rate.RateBarDialogStyle;
import premium.rate.RateStarClickListener;

public class RateBarDialog extends DialogFragment {
    public boolean ratedPositive;
    private final RateBarDialogStyle style;

    public RateBarDialog(boolean fromRelaunch, RateBarDialogStyle style) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("rate_source", fromRelaunch);
        setArguments(arguments);
        this.style = style;
    }

    public RateBarDialogStyle getStyle() {
        return style;
    }

    public void logRating(String action, int rating) {
        Bundle params = new Bundle();
        params.putInt("rating", rating);
        PremiumHelper.Companion.getInstance().analytics.logEvent("Rate_us_" + action, params);
    }

    public interface DrawableProvider {
        Drawable getBackground(int position);

        int getIconRes(int position);
    }

    public interface StarMatcher {
        boolean matches(int index, int selected);
    }

    /** Five rating items, one image each, highlighted as the taps decide. */
    public static final class RatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<Item> items = new ArrayList<>();
        public final Listener listener;
        private final DrawableProvider provider;
        public int selectedPosition = -1;

        public RatingAdapter(DrawableProvider provider, Listener listener) {
            this.provider = provider;
            this.listener = listener;
            for (int rating = 1; rating <= 5; rating++) {
                items.add(new Item(rating));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new ImageView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView view = (ImageView) holder.itemView;
            view.setImageResource(provider.getIconRes(position));
            view.setBackground(provider.getBackground(position));
            view.setSelected(items.get(position).highlighted);
            view.setOnClickListener(new RateStarClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public interface Listener {
            void onRatingChanged(int rating);
        }

        public static final class Item {
            public final int rating;
            public boolean highlighted;

            Item(int rating) {
                this.rating = rating;
            }
        }
    }
}
