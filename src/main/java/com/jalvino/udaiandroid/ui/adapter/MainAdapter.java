/*
 * Pages a fixed list of fragments in a ViewPager: page i is the fragment at index i of the list,
 * and both destroyItem overloads are left empty so pages are not torn down when they scroll out of
 * range.
 */
package com.jalvino.udaiandroid.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 首页适配器
 */
public class MainAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public FragmentManager fragmentManager;

    public MainAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    // Pages are never destroyed, so the fragments stay alive while swiping.
    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {

    }

    /**
     * ViewPager calls this ViewGroup overload, and the FragmentPagerAdapter version would detach
     * the fragment, so leaving it empty keeps the page attached.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }
}
