/*
 * A guide screen that shows a single inflated page in a ViewPager, with a row of indicator dots
 * whose selection follows the current page. onCreate must build the pages in initView before
 * initDots, because the dot array is sized from pageViews. Tapping the page and pressing back both
 * end the screen the same way, with RESULT_OK set for the caller.
 */
package com.fenvatia.scale.ui.view.guideactivityviewPage;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerActivity extends FenvatiaBaseActivity implements ViewPager.OnPageChangeListener {

    private final String tag = ViewPagerActivity.class.getSimpleName();

    private ViewPager viewPager;

    private List<View> pageViews;

    private ImageView[] dots;
    /**
     * View ids of the indicator dots, one per page. initDots indexes this by page position, so it
     * needs at least as many ids as pageViews has entries.
     */
    public int[] mDots = { R.id.dot1 };

    private GuidePagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);
        StatusBarUtils.transparentStatusBar(this);
        StatusBarUtils.setDarkMode(this,true);
        // initView fills pageViews, which initDots reads right after.
        initView();
        initDots();
    }

    private void initDots() {
        dots = new ImageView[pageViews.size()];
        for (int i = 0; i < pageViews.size(); i++) {
            dots[i] = (ImageView) findViewById(mDots[i]);
            // Marks the first dot so the first page starts out as the current one.
            dots[0].setSelected(true);
        }
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(this);

        pageViews = new ArrayList<>();
        pageViews.add(inflater.inflate(R.layout.guide_fragment_2, null));

        // 绑定Adapter
        pagerAdapter = new GuidePagerAdapter(pageViews,this);
        viewPager = (ViewPager) findViewById(R.id.vp_activity);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        // Keeps up to four pages on each side of the current page alive.
        viewPager.setOffscreenPageLimit(4);

        // A tap anywhere on the only page closes the guide.
        pageViews.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The result is set before finish so the calling activity receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and reports RESULT_OK too, so leaving by back counts the same as
        // tapping through the guide.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int index) {
        // Only the dot whose position equals the selected index stays selected; all others are
        // cleared.
        for (int i = 0; i < mDots.length; i++) {
            if (index == i) {
                dots[i].setSelected(true);
            } else {
                dots[i].setSelected(false);
            }
        }
    }
}
