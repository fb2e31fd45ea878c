/*
 * Hosts the body-detail pages in a pager with a scrollable tab strip above it. start and
 * startForResult pack a source tag, a starting slot and a weight record into extras. onCreate
 * reads them in setupPager, puts in an all-zero record for the current user when none was passed,
 * and hands it to BodyDetailPagerAdapter. Each page change restyles the old and new tabs and tells
 * the adapter the current slot. Tabs use custom views as wide as the widest title, and pressing
 * back after arriving from the message flow also triggers a jump.
 */
package com.fenvatia.scale.ui.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ActivityJumpHelper;
import com.fenvatia.scale.common.ActivityStyleUtil;
import display.DensityUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.lib.util.DateUtil;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.WeightChart;
import com.fenvatia.scale.ui.adapter.BodyDetailPagerAdapter;
import com.fenvatia.scale.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.CustomViewPager;

/**
 * 描述：身体详细数据的容器Activity
 * 
 */
public class BodyDetailActivity extends FenvatiaBaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Extras keys shared by start, startForResult and setupPager; both starters fill all three.
     */
    private static final String CURRENT_PAGE  = "currentPage";

    private static final String FROM_ACTIVITY = "from_activity";

    private static final String WEIGHT_CHART = "weightChart";

    public static final String FROM_MESSAGE_FLOW = "from_message_flow";

    /**
     * Stays empty unless the extras supply it, so the back-press check only matches a caller that
     * passed FROM_MESSAGE_FLOW.
     */
    private String fromActivity = "";

    // --------------------------------------------------------------------------------------------
    // UI
    private CustomViewPager viewPager;
    private TabLayout tabLayout;

    private BodyDetailPagerAdapter adapter;

    private WeightChart weightChart;

    private final String TAG = BodyDetailActivity.class.getSimpleName();

    /**
     * Index of the tab now styled as selected; onPageSelected uses it to restore the previous tab.
     */
    private int currentPosition = 0;
    /**
     * Fifteen pages, one per slot 0 to 14 in AbstractBodyDetailFragment.
     */
    int pageCount =15; // 详细数据页数
    /**
     * Cached width of the widest title in pixels; 0 means not yet measured.
     */
    private float maxTabWidth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStyleUtil.applyStyle(this);
        setContentView(R.layout.activity_new_main_list);

        viewPager = (CustomViewPager) findViewById(R.id.mainviewpager);
        tabLayout = (TabLayout) findViewById(R.id.body_detail_tab_ll);

        setupPager();

    }

    private void setupPager() {

        UserBase userInfo = UserManager.getInstance().getCurrentUser();

        Bundle extras = getIntent().getExtras();
        // Without extras the pager is left with no adapter and no tabs.
        if (null == extras) {
            return;
        }

        fromActivity = extras.getString(FROM_ACTIVITY);
        int currentPage = extras.getInt(CURRENT_PAGE);
        weightChart = (WeightChart) extras.getSerializable(WEIGHT_CHART);

        // The placeholder record needs a current user, since its id comes from userInfo.
        if (null == weightChart) {
            weightChart = new WeightChart(userInfo.getUserId(), 0L, 0L, 0L, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0, 0f, 0, 0, DateUtil.getCurrentDate(), "");
        }

        adapter = new BodyDetailPagerAdapter(getSupportFragmentManager(), this, weightChart, pageCount);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);

        // Called after setAdapter so the tabs are created from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(currentPage);
        adapter.setCurrentPage(currentPage);

        // onPageSelected may already have run during setCurrentItem while currentPosition was
        // still 0, so every tab is reset to unselected before the starting tab is marked.
        for (int index = 0; index < tabLayout.getTabCount(); index++) {
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            setTabStyle(tab, false, index);
        }

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        setTabStyle(tabLayout.getTabAt(currentPage), true, currentPage);
        currentPosition = currentPage;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (currentPosition != position) {

            setTabStyle(tabLayout.getTabAt(currentPosition), false, currentPosition);
            setTabStyle(tabLayout.getTabAt(position), true, position);

            currentPosition = position;
            // The modulo keeps the adapter's slot within 0 to 14; with 15 pages a position of 16
            // would map to 1.
            adapter.setCurrentPage(position % pageCount);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds a new centred label for the tab on each call, so the colour change needs no other
     * state; index must fall within message_flow_body_detail.
     */
    private void setTabStyle(TabLayout.Tab tab, boolean isChoice, int index) {
        if (null == tab)
            return;
        tab.setCustomView(null);
        LinearLayout linearLayout = new LinearLayout(BodyDetailActivity.this);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setGravity(Gravity.CENTER);
        // Every tab gets the width of the widest title, which makes all tabs the same width.
        linearLayout.getLayoutParams().width = (int) getMaxLenth();

        TextView tabTitleTv = new TextView(BodyDetailActivity.this);
        tabTitleTv.setTextSize(14);
        tabTitleTv.setText(getResources().getStringArray(R.array.message_flow_body_detail)[index]);

        if (isChoice) {
            tabTitleTv.setTextColor(getResources().getColor(R.color.bg_check_green));
        } else {
            tabTitleTv.setTextColor(getResources().getColor(R.color.gray_text));
        }

        linearLayout.addView(tabTitleTv);
        tab.setCustomView(linearLayout);
    }

    public float getMaxLenth() {
        // Returns the cached width once measured, or 0 while the tab strip has not been found.
        if (null == tabLayout || maxTabWidth != 0) {
            return maxTabWidth;
        }

        String[] titles = getResources().getStringArray(R.array.message_flow_body_detail);

        Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(DensityUtil.toPx(14));
        textPaint.setAntiAlias(true);

        maxTabWidth = 0;
        // Only titles that have a tab are measured; e.g. widths 40, 72 and 55 leave 72.
        for (int i = 0; i < tabLayout.getTabCount() && i < titles.length; i++) {
            float temp = measureTextWidth(titles[i], textPaint);
            if (temp > maxTabWidth) {
                maxTabWidth = temp;
            }
        }

        return maxTabWidth;
    }

    private float measureTextWidth(final String text, Paint paint) {
        return paint.measureText(text, 0, text.length());
    }

    /**
     * Puts the same extras as start, but needs an Activity to receive the result for reqCode.
     */
    public static void startForResult(Activity context, String fromActivity,
                                      int currentPage, WeightChart weightChart, int reqCode) {
        Intent intent = new Intent(context, BodyDetailActivity.class);
        Bundle bundle = new Bundle();

        bundle.putString(FROM_ACTIVITY, fromActivity);
        bundle.putInt(CURRENT_PAGE, currentPage);
        bundle.putSerializable(WEIGHT_CHART, weightChart);

        intent.putExtras(bundle);
        context.startActivityForResult(intent, reqCode);

    }

    public static void start(Context context, String fromActivity,
                             int currentPage, WeightChart weightChart) {
        Intent intent = new Intent(context, BodyDetailActivity.class);
        Bundle bundle = new Bundle();

        bundle.putString(FROM_ACTIVITY, fromActivity);
        bundle.putInt(CURRENT_PAGE, currentPage);
        bundle.putSerializable(WEIGHT_CHART, weightChart);

        intent.putExtras(bundle);
        context.startActivity(intent);

    }


    @Override
    public void onBackPressed() {
        // The activity finishes first; a message-flow caller then has 4 passed to
        // ActivityJumpHelper.jumpTo.
        super.onBackPressed();
        if(FROM_MESSAGE_FLOW.equals(fromActivity)){
            ActivityJumpHelper.jumpTo(BodyDetailActivity.this, 4);
        }
    }
}
