/*
 * Backs a ViewPager with a fragment list the caller supplies. The list is held, not copied, so
 * later changes to it show up in getCount.
 */
package com.zendador.menoma3ay.screen.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments, one per page, in list order.
 */
public class AutoStartAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public AutoStartAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        // With this behavior, off-screen pages stop at STARTED and only the page in view reaches
        // onResume.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // An index outside the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
