/*
 * Supplies a pager of three tabs, titled Content, Highlights and Bookmark. Every position gets a
 * new EbookContentFragment, which FragmentStatePagerAdapter may destroy and rebuild as pages leave
 * and return.
 */
package com.britetor.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.britetor.fragments.EbookContentFragment;

public class EbookMenuPagerAdapter extends FragmentStatePagerAdapter {

    public EbookMenuPagerAdapter(FragmentManager fm){
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
            EbookContentFragment ebookContentFragment = new EbookContentFragment();
            return ebookContentFragment;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                return "Content";
            case 1:
                return "Highlights";
            case 2:
                return "Bookmark";
        }
        // Positions outside 0 to 2 have no title; getCount keeps the pager within that range.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
