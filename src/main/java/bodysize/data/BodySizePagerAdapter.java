/*
 * Pager adapter that reports a fixed page count and lazily creates one BodySizeFragment per
 * position, keeping each in a cache so a page is built only once.
 */
package bodysize.data;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenvatia.haoqing.bodysize.BodySizeFragment;

public class BodySizePagerAdapter extends FragmentStatePagerAdapter {

    public BodySizeFragment[] fragments;

    public int count;

    public BodySizePagerAdapter(FragmentManager fm, int count) {
        super(fm);
        // The cache always has seven slots whatever count is, so getItem only works for positions
        // 0 to 6.
        this.fragments = new BodySizeFragment[7];
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        // Position n gets BodySizeFragment.newInstance(n) the first time only; later calls return
        // the same cached fragment.
        if (fragments[position] == null) {
            fragments[position] = BodySizeFragment.newInstance(position);
        }
        return fragments[position];
    }

}
