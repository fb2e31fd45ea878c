/*
 * Shows the six body-girth pages in a swipeable pager with a scrollable tab strip above it.
 * initTabs attaches the pager adapter, lets TabLayout create one tab per page and replaces each
 * tab's view with a centered label whose color marks the selected page. onPageSelected recolors
 * the old and new tab and reports the page to the adapter, with currentTab holding the selected
 * index between calls. All tabs share one width, that of the widest title.
 */
package com.fenvatia.scale.ui.activity.bodysize;

import android.graphics.Paint;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ActivityStyleUtil;
import display.DensityUtil;
import com.fenvatia.scale.ui.adapter.BodySizePagerAdapter;
import com.fenvatia.scale.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.CustomViewPager;

public class BodySizeActivity extends FenvatiaBaseActivity implements ViewPager.OnPageChangeListener {
    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    private int currentTab = 0;
    /**
     * Page count given to the adapter and used as the modulus in onPageSelected.
     */
    final int tabCount = 6;//标签页总数
    private BodySizePagerAdapter p1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStyleUtil.apply(this);

        setContentView(R.layout.activity_body_size);

        viewPager = (CustomViewPager) findViewById(R.id.mainviewpager_body_size);
        tabLayout = (TabLayout) findViewById(R.id.body_detail_tab_ll_body_size);

        initTabs();
    }

    private void initTabs() {
        p1 = new BodySizePagerAdapter(getSupportFragmentManager(), tabCount);
        viewPager.setAdapter(p1);
        viewPager.setOnPageChangeListener(this);
        // Tabs are created here from the adapter's pages, so the loops below only find tabs after
        // this call.
        tabLayout.setupWithViewPager(viewPager);

        //默认数据执行
        viewPager.setCurrentItem(0);
        // onPageSelected skips a position equal to currentTab, which starts at 0, so page 0 is
        // reported to the adapter here.
        p1.setCurrentPage(0);

        // Every tab first gets the unselected color, then tab 0 is redrawn as selected.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            setTabView(tabLayout.getTabAt(i), false, i);
        }

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        setTabView(tabLayout.getTabAt(0), true, 0);
        currentTab = 0;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (currentTab != position) {
            setTabView(tabLayout.getTabAt(currentTab), false, currentTab);
            setTabView(tabLayout.getTabAt(position), true, position);
            currentTab = position;
            // For the six positions the modulus leaves the index unchanged, e.g. 4 % 6 = 4.
            p1.setCurrentPage(position % tabCount);

        }
    }

    /**
     * Each call discards the tab's custom view and builds a new one; index must lie within
     * R.array.body_size.
     */
    private void setTabView(final TabLayout.Tab tab, boolean state, int index) {
        if (tab != null) {
            tab.setCustomView(null);
            final LinearLayout ll = new LinearLayout(this);
            ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ll.setGravity(Gravity.CENTER);
            // Width is the widest title's measured width, so every tab is the same width.
            ll.getLayoutParams().width = (int) getMaxLenth();
            TextView textView = new TextView(this);
            textView.setTextSize(14);
            String[] titles = getResources().getStringArray(R.array.body_size);
            textView.setText(titles[index]);
            if (state == true) {
                textView.setTextColor(getResources().getColor(R.color.bg_check_green));
            } else {
                textView.setTextColor(getResources().getColor(R.color.gray_text));
            }
            ll.addView(textView);
            tab.setCustomView(ll);
        }
    }

    /**
     * Cached width of the widest title; 0 means not yet measured.
     */
    private float maxTabWidth = 0;

    public float getMaxLenth() {
        // Measures only once tabLayout exists, and if every title measures 0 the loop runs again
        // on the next call. Titles are measured at 14 dp converted to pixels.
        if (tabLayout != null && maxTabWidth == 0) {
            String[] titles = getResources().getStringArray(R.array.body_size);
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(DensityUtil.dpToPx(14));
            paint.setAntiAlias(true);
            maxTabWidth = 0;
            for (int i = 0; i < tabLayout.getTabCount() && i < titles.length; i++) {
                float widthf = measureText(titles[i], paint);
                if (widthf > maxTabWidth) {
                    maxTabWidth = widthf;
                }
            }
            return maxTabWidth;
        } else {
            return maxTabWidth;
        }
    }

    private float measureText(String text, Paint paint) {
        float actualWidth = paint.measureText(text, 0, text.length());
        return actualWidth;
    }
}
