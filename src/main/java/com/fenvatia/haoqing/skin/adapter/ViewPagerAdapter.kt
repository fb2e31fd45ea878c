/*
 * Pages over a fixed list of fragments. The position maps directly to the list index, and the
 * count is the list size.
 */
package com.fenvatia.haoqing.skin.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * fragments is mutable, but the adapter only sees a new list once the caller notifies it of the
 * change.
 */
class ViewPagerAdapter(manager: FragmentManager, var fragments: List<Fragment>) :
    FragmentStatePagerAdapter(manager) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size

    }

}
