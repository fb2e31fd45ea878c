/*
 * Serves a fixed list of fragments to a ViewPager by index, and reads each tab title from the
 * titles list at the same index, so titles needs at least as many entries as fragments. Returning
 * POSITION_NONE makes every notifyDataSetChanged rebuild all pages.
 */
package com.fenvatia.haoqing.statistics.sport

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class StatisticsPagerAdapter(
    fm: FragmentManager,
    val fragments: List<Fragment>,
    val titles: List<String>
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        // 数据刷新后所有页面都重新创建
        return POSITION_NONE
    }
}
