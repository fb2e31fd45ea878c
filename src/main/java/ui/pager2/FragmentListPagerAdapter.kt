/*
 * Pages through a fixed list of fragments and takes each page's title from titles at the same
 * index, so titles must have at least as many entries as fragments.
 */
package ui.pager2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FragmentListPagerAdapter(
    fm: FragmentManager,
    val fragments: List<Fragment>,
    val titles: List<String>
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? = titles[position]

    //始终返回POSITION_NONE，刷新数据时重新创建fragment
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
