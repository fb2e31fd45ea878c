/*
 * Serves a caller-supplied fragment list to a ViewPager, with FragmentStatePagerAdapter saving and
 * rebuilding page state as pages leave view.
 */
package com.fenvatia.haoqing.health.recipe.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ViewPagerAdapter(manager: FragmentManager, var fragments: List<Fragment>) : FragmentStatePagerAdapter(manager) {

    override fun getCount(): Int = fragments.size

    /**
     * position must lie within 0 until fragments.size.
     */
    override fun getItem(position: Int): Fragment = fragments[position]
}
