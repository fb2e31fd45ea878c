/*
 * Backs a FragmentPagerAdapter with two parallel lists, one of fragments and one of titles,
 * matched by position.
 */
package ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabFragmentAdapter(val fm: FragmentManager,
                          val fragments: List<Fragment>,
                          val titles: List<String>) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return this.fragments[position]
    }

    /**
     * The page count follows fragments alone.
     */
    override fun getCount(): Int = fragments.size

    /**
     * titles must have at least as many entries as fragments, or this lookup throws
     * IndexOutOfBoundsException.
     */
    override fun getPageTitle(position: Int): CharSequence? =
            titles[position]
}
