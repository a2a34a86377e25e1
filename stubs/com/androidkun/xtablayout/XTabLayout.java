// Replacement for XTabLayout (not served): a FrameLayout holding a support TabLayout that does the work.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class XTabLayout extends FrameLayout {

    private final TabLayout tabs;

    /**
     * XTabLayout reads its own tab and indicator attributes, but here attrs go only to this
     * FrameLayout, and the inner support TabLayout keeps its default look.
     */
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new TabLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager viewPager) {
        tabs.setupWithViewPager(viewPager);
    }

    public Tab newTab() {
        return Tab.of(tabs.newTab());
    }

    public void addTab(Tab tab) {
        tabs.addTab(tab.tab);
    }

    public Tab getTabAt(int index) {
        TabLayout.Tab tab = tabs.getTabAt(index);
        return tab == null ? null : Tab.of(tab);
    }

    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        tabs.setScrollPosition(position, positionOffset, updateSelectedText);
    }

    public void addOnTabSelectedListener(final OnTabSelectedListener listener) {
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onTabSelected(Tab.of(tab));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.onTabUnselected(Tab.of(tab));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listener.onTabReselected(Tab.of(tab));
            }
        });
    }

    public static class Tab {

        final TabLayout.Tab tab;

        private Tab(TabLayout.Tab tab) {
            this.tab = tab;
        }

        /** The one wrapper of a support tab, kept in its tag. */
        static Tab of(TabLayout.Tab tab) {
            if (!(tab.getTag() instanceof Tab)) {
                tab.setTag(new Tab(tab));
            }
            return (Tab) tab.getTag();
        }

        public Tab setText(CharSequence text) {
            tab.setText(text);
            return this;
        }

        public void select() {
            tab.select();
        }

        public int getPosition() {
            return tab.getPosition();
        }
    }

    /** Tab callbacks; each does nothing unless the caller overrides it. */
    public interface OnTabSelectedListener {

        default void onTabSelected(Tab tab) {
        }

        default void onTabUnselected(Tab tab) {
        }

        default void onTabReselected(Tab tab) {
        }
    }
}
