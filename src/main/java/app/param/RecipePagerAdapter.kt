/*
 * Serves a ViewPager's pages from a fragment list; getItem and getCount both read list on each
 * call.
 */
package app.param

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class RecipePagerAdapter(
        manager: FragmentManager,
        fragments: List<Fragment>
) : FragmentStatePagerAdapter(manager) {
    /**
     * This is a var, so the page set can be replaced; an index past the list's end throws in
     * getItem.
     */
    var list: List<Fragment> = fragments
    override fun getItem(position: Int) = list[position]
    override fun getCount() = list.size
}
