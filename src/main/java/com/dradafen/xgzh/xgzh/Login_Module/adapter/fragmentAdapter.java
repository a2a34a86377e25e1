/*
 * Pager adapter that serves fragments and tab titles from two caller-supplied lists by position;
 * both lists are kept by reference, so the titles list must be at least as long as the fragments
 * list.
 */
package com.dradafen.xgzh.xgzh.Login_Module.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class fragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public fragmentAdapter(FragmentManager supportFragmentManager, List<Fragment> mFragments, List<String> mTitles) {
        super(supportFragmentManager);
        this.fragments = mFragments;
        this.titles = mTitles;
    }

    @Override
    public int getCount() {
        // Page count comes from the fragments list only.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
