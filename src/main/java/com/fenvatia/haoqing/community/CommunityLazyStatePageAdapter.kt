/*
 * Pager adapter over fixed lists of fragments and titles, matched by position. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the selected page is resumed, so loading that starts
 * in onResume fires for that page alone.
 */
package com.fenvatia.haoqing.community

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * 带标题显示的fragment adapter
 */
@SuppressLint("WrongConstant")
open class CommunityLazyStatePageAdapter(
        fragmentManager: FragmentManager,
        private val fragments: List<Fragment>,
        private val titles: List<String>)
    : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * getCount uses fragments.size, so titles needs at least as many entries or this throws.
     */
    override fun getPageTitle(position: Int): String {
        return titles[position]
    }

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

}
