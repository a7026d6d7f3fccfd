/*
 * Feeds a pager one page per special category, building a CategoryFragment for a position whenever
 * the state pager asks for one.
 */
package com.ixrenex.shopping.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixrenex.shopping.Entry.SpecialCategoryEntry;
import com.ixrenex.shopping.Fragments.CategoryFragment;

import java.util.ArrayList;

/**
 * Pager pages of the special categories, one CategoryFragment (the category image) each.
 */
public class SpecialCategoryAdapter extends FragmentStatePagerAdapter {
    private ArrayList<SpecialCategoryEntry> items;

    public SpecialCategoryAdapter(FragmentManager fm, ArrayList<SpecialCategoryEntry> list) {
        super(fm);
        items = list;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls this only for pages it has no live or saved fragment
        // for, so a new fragment is built on each call.
        return CategoryFragment.newInstance(items.get(position));
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
