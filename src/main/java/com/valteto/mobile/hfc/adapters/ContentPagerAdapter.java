/*
 * Supplies the pages of a ViewPager, one ContentCardFragment per title, each built from the title
 * and description at the same index. The page count follows titles, so descriptions must hold at
 * least as many entries.
 */
package com.valteto.mobile.hfc.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valteto.mobile.hfc.fragments.ContentCardFragment;

import java.util.ArrayList;

public class ContentPagerAdapter extends FragmentStatePagerAdapter {

    ArrayList<String> titles,descriptions;

    /**
     * Descriptions come first in the parameter list and titles second.
     */
    public ContentPagerAdapter(FragmentManager fm, ArrayList<String> descriptions, ArrayList<String> title) {
        super(fm);
        titles = title;
        this.descriptions = descriptions;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Card numbers start at 1: position 0 builds card 1 from titles[0] and descriptions[0].
        return ContentCardFragment.newInstance(position + 1,titles.get(position),descriptions.get(position));
    }
}
