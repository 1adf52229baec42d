// Stand-in for AndroidX ViewPager: makes every page of its adapter and shows the current one.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPager extends FrameLayout {
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        removeAllViews();
        // Every page is made at once, while AndroidX makes only the current page and those within
        // the offscreen limit.
        for (int i = 0; i < adapter.getCount(); i++) addView(adapter.fragmentManager.add(adapter.getItem(i), this));
        show();
    }

    public void setOffscreenPageLimit(int limit) {
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (item == current && getChildCount() > 0) return;
        current = item;
        show();
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageSelected(item);
    }

    private void show() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(i == current ? View.VISIBLE : View.GONE);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }
}
