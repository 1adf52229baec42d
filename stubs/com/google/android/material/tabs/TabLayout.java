// Stand-in for Material TabLayout: a row of tabs, one selected, that tells its listeners and follows a ViewPager.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    /** The tabs. */
    public final ArrayList<g> c_4 = new ArrayList<>();
    /** The selection listeners. */
    public final ArrayList<d> J = new ArrayList<>();
    private g selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** newTab */
    public g i() {
        return new g(new TextView(getContext()));
    }

    /** addTab */
    public void a(final g tab, boolean setSelected) {
        tab.d = c_4.size();
        c_4.add(tab);
        tab.view.setOnClickListener(v -> k(tab, true));
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (setSelected) k(tab, true);
    }

    public int getTabCount() {
        return c_4.size();
    }

    /** getTabAt */
    public g g(int index) {
        return index < 0 || index >= c_4.size() ? null : c_4.get(index);
    }

    /** selectTab */
    public void k(g tab, boolean updateIndicator) {
        g old = selected;
        selected = tab;
        for (g t : c_4) t.view.setTextColor(t == tab ? Color.WHITE : Color.GRAY);
        for (d listener : new ArrayList<>(J)) {
            if (old == tab) {
                listener.a(tab);
            } else {
                if (old != null) listener.f(old);
                listener.d(tab);
            }
        }
    }

    /** Tab */
    public static class g {
        /** position */
        public int d = -1;
        final TextView view;

        g(TextView view) {
            this.view = view;
        }

        /** setText */
        public g a(CharSequence text) {
            view.setText(text);
            return this;
        }
    }

    /** OnTabSelectedListener: a reselected, d selected, f unselected. */
    public interface d {
        void a(g tab);

        void d(g tab);

        void f(g tab);
    }

    /** TabLayoutOnPageChangeListener */
    public static class h implements ViewPager.OnPageChangeListener {
        final TabLayout tabLayout;

        public h(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            if (tabLayout.selected != tabLayout.g(position)) tabLayout.k(tabLayout.g(position), true);
        }
    }
}
