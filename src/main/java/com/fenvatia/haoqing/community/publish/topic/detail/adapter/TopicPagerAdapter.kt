/*
 * Supplies a fixed list of fragments to a pager through FragmentPagerAdapter: the page count comes
 * from fragments, and each page title is read from titles at the same index, so titles must be at
 * least as long.
 */
package com.fenvatia.haoqing.community.publish.topic.detail.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TopicPagerAdapter(
    val fm: FragmentManager,
    val fragments: List<Fragment>,
    val titles: List<String>
) :
    FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

}
