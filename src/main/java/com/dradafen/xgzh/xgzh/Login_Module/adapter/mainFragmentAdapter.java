/*
 * Pager adapter backed by a caller-supplied fragment list kept by reference, with no page titles;
 * the page count and each page come straight from that list by position.
 */
package com.dradafen.xgzh.xgzh.Login_Module.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class mainFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public mainFragmentAdapter(FragmentManager supportFragmentManager, List<Fragment> mFragments) {
        super(supportFragmentManager);
        this.fragments = mFragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
