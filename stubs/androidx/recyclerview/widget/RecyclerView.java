// Stand-in for AndroidX RecyclerView: a scrolling list that creates, binds and shows one holder per item (in rows of spanCount for a grid).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    public static final int NO_POSITION = -1;
    private final LinearLayout content;
    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        refresh();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        refresh();
    }

    /**
     * Ignored here, while AndroidX records the flag.
     */
    public void setHasFixedSize(boolean fixed) {
    }

    @SuppressWarnings("unchecked")
    void refresh() {
        content.removeAllViews();
        if (adapter == null) {
            return;
        }
        // A null or non-grid manager gives one column here, while AndroidX lays out nothing until
        // a layout manager is set.
        int span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
        LinearLayout row = null;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Every item gets a new holder on each refresh and none is reused, while AndroidX
            // creates holders only for visible items and recycles them.
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.position = position;
            holder.viewType = adapter.getItemViewType(position);
            adapter.onBindViewHolder(holder, position);
            if (span == 1) {
                content.addView(holder.itemView);
                continue;
            }
            if (position % span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                content.addView(row);
            }
            row.addView(holder.itemView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getBindingAdapterPosition() {
            return position;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getItemViewType() {
            return viewType;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.refresh();
            }
        }
    }
}
