/*
 * Serves a list of fragments to a pager by position. The fragments list can be reassigned, and
 * getCount reads whichever list is current.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class SkinTabPagerAdapter(manager: FragmentManager, fragments: List<Fragment>) : FragmentStatePagerAdapter(manager) {

    var fragments: List<Fragment> = fragments

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

}
