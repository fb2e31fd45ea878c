/*
 * Installs an MScroller into a ViewPager through reflection, and uses its skip flag so that jumps
 * of more than one page happen without the scroll animation.
 */
package picker;

import androidx.viewpager.widget.ViewPager;

import com.fenvatia.imageselector.widget.MScroller;

import java.lang.reflect.Field;

public class PagerScroller {
    public ViewPager viewPager;
    public MScroller scroller;

    public PagerScroller(ViewPager viewPager) {
        this.viewPager = viewPager;
        replaceScroller();
    }

    public MScroller getScroller() {
        return scroller;
    }

    public final void replaceScroller() {
        scroller = new MScroller(viewPager.getContext());
        try {
            // If the field lookup or set fails, the error is printed and the pager keeps its own
            // scroller, so the skip flag has no effect on it.
            Field field = ViewPager.class.getDeclaredField("k");
            field.setAccessible(true);
            field.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param item item to switch to
     */
    public void setCurrentItem(int item) {
        setCurrentItemSmart(item, true);
    }

    public void setCurrentItemSmart(int item, boolean smoothScroll) {
        // 跳的超过一个，就跳过中间的过程
        if (Math.abs(viewPager.getCurrentItem() - item) > 1) {
            scroller.setSkipAnimation(true);
            viewPager.setCurrentItem(item, smoothScroll);
            scroller.setSkipAnimation(false);
        } else {
            scroller.setSkipAnimation(false);
            viewPager.setCurrentItem(item, smoothScroll);
        }
    }
}
