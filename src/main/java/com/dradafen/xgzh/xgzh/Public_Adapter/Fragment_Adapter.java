/*
 * Feeds a fixed list of fragments to a ViewPager as pages, with optional tab titles, and remembers
 * which fragment is currently the primary page. The pager asks for pages and titles by position
 * through getCount, getItem and getPageTitle. On each page change it calls setPrimaryItem, which
 * updates the value returned by getCurrentFragment.
 */
package com.dradafen.xgzh.xgzh.Public_Adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class Fragment_Adapter extends FragmentStatePagerAdapter {
    /**
     * The list is kept by reference. Its size and order define the pages, so title positions must
     * line up with it.
     */
    private List<Fragment> mFragments;
    private List<String> titles;
    private Fragment currentFragment;


    public Fragment_Adapter(FragmentManager supportFragmentManager, List<Fragment> fragments, List<String> titles) {
        super(supportFragmentManager);
        this.mFragments = fragments;
        this.titles = titles;
    }

    /**
     * Returns null until the pager first sets a primary item.
     */
    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public Fragment_Adapter(FragmentManager supportFragmentManager, List<Fragment> fragments) {
        super(supportFragmentManager);
        this.mFragments = fragments;
    }


    public int getCount() {
        return mFragments.size();
    }

    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // With the constructor that takes no titles, titles stays null and every page title is
        // null; a titles list shorter than the fragment list throws for the later positions.
        String title = null;
        if (titles != null) {
            title = titles.get(position);
        }
        return title;
    }

    /**
     * 监听当前显示的Fragment
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }
}
