/*
 * Shows a finished run in two switchable share previews and hands the selected one to the
 * bitmap-sharing screen. The static to method packs three file paths, the run record and a privacy
 * flag into the intent. Init reads them back, styles the title bar's share button, fills the tab
 * bar on a later message turn and registers with EventBus. Selecting a tab lazily builds the
 * screenshot view or the card view and swaps it into the content frame, and the card view also
 * gets the activity's lifecycle callbacks. Share-result events tagged 18 or 19 are sent to
 * analytics, and onDestroy marks the three files for deletion.
 */
package com.fenvatia.runningmodule.activity.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.utils.common.StatusBarUtil;
import com.fenvatia.scale.eventbus.events.DistanceEvent;
import com.fenvatia.scale.eventbus.events.FormTypeEvent;
import com.fenvatia.scale.eventbus.events.HQShareSuccessEvent;
import com.fenvatia.scale.eventbus.events.ShareSuccessEvent;
import com.fenvatia.scale.lib.util.CommonUtils;
import analytics2.SensorsTracker;
import com.fenvatia.scale.logic.share.ShareAppChecker.ShareTracker;
import com.fenvatia.scale.logic.share.ShareMediaMapper;
import com.fenvatia.scale.logic.share.view.NewShareBitmapActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.NumberUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RunShareActivity extends BaseMVPActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Path of the map image. It is given to both previews and marked for deletion in onDestroy.
     */
    private String mapFilePath;
    private String filePath;
    private String lineFilePath;
    private RunRecordBean runRecord;
    /**
     * Kept from onCreate so the card view, which is built only when its tab is first selected, can
     * still receive the original saved state.
     */
    Bundle savedState;

    private RunShareCardView cardView;
    private RunShareScreenShotView screenShotView;
    /**
     * Set on every selection; shareCurrentView reads it to pick what is sent.
     */
    private int selectedTab;//0：分享全景；1：分享卡片
    /**
     * Read only in shareCurrentView. While it is null, the card's map is captured again on each
     * share.
     */
    private Bitmap mapScreenshot;
    /**
     * Vertical margin of the card container on both tabs, computed in getLayoutId.
     */
    private int cardMargin;
    /**
     * Defaults to true when the extra is absent. When false, the card view is put into private
     * mode each time its tab is selected.
     */
    private boolean openPrivacy;

    @Override
    public int getLayoutId() {
        cardMargin =  DensityUtil.dip2px(getApplicationContext(), 16);
        return R.layout.run_activity_share_detail;
    }

    @BindView(R.id.title_layout)
    CustomTitleView customTitleView;
    @BindView(R.id.tab_layout)
    RunShareTabLayout tabLayout;
    @BindView(R.id.content)
    FrameLayout mContentFl;

    @BindView(R.id.run_share_cardview)
    CardView run_share_cardview;

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before init, so a later first selection of the card tab can pass it on.
        savedState = savedInstanceState;
        init();
    }

    private void init() {
        mapFilePath = getIntent().getStringExtra("fileMap");
        filePath = getIntent().getStringExtra("filePath");
        lineFilePath = getIntent().getStringExtra("fileLine");
        openPrivacy = getIntent().getBooleanExtra("isOpenPrivacy",true);
        runRecord = (RunRecordBean) getIntent().getSerializableExtra("runRecordBean");
        setDefaultTitle();
        // Index order matches tab positions: 0 for the panorama title and 1 for the card title,
        // which onTabSelected relies on.
        final String[] tabTitles = {getResources().getString(R.string.run_share_all),
                getResources().getString(R.string.run_share_card)};
        // Posting defers filling the tabs to the view's message queue instead of doing it inside
        // onCreate.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setFillTab(tabTitles);
            }
        });

        tabLayout.addOnTabSelectedListener(this);

        // EventBus throws when an already registered subscriber registers again, so the check
        // keeps a repeated init safe.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    private void setDefaultTitle() {
        StatusBarUtil.setStatusBarTranslucent(this);
        StatusBarUtil.setStatusBarDarkText(this, true);
        customTitleView.setRightShowMode(4);
        ImageView ivTitleShare = customTitleView.getRightImgMore();
        //分享背景置空
        ivTitleShare.setBackground(null);
        ivTitleShare.setImageResource(R.drawable.btn_share);
        // The cast needs the button's parent to be a LinearLayout. The button is fixed at 22dp
        // square with a 10dp right margin.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivTitleShare.getLayoutParams();
        lp.width = DensityUtil.dip2px(this,22);
        lp.height = DensityUtil.dip2px(this,22);
        lp.rightMargin = DensityUtil.dip2px(this,10);
        ivTitleShare.setLayoutParams(lp);

        // A tap logs the click, shares the preview of the selected tab, then reports the click to
        // the auto-track helper.
        ivTitleShare.setOnClickListener(v -> {
            ShareTracker.onEvent("c_Historydata_share_click");
            shareCurrentView();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Launch helper. onDestroy builds File objects from all three paths, so callers must pass
     * non-null paths.
     */
    public static void to(Context context, String filePath, String fileMap, String fileLine, RunRecordBean runForLine, boolean isOpenPrivacy) {
        Intent target = new Intent(context, RunShareActivity.class);
        target.putExtra("filePath", filePath);
        target.putExtra("fileMap", fileMap);
        target.putExtra("runRecordBean", runForLine);
        target.putExtra("fileLine", fileLine);
        target.putExtra("isOpenPrivacy",isOpenPrivacy);
        context.startActivity(target);
    }

    @Override
    public void onDestroy() {
        // deleteOnExit only schedules removal for when the VM exits, so the files stay on disk for
        // the rest of the process.
        File file = new File(mapFilePath);
        if (file.exists()) {
            file.deleteOnExit();
        }
        File shareFile = new File(filePath);
        if (shareFile.exists()) {
            shareFile.deleteOnExit();
        }
        File fileRect = new File(lineFilePath);
        if (fileRect.exists()) {
            fileRect.deleteOnExit();
        }
        super.onDestroy();
        mapScreenshot = null;
        // The card view exists only once the card tab has been selected, which is why every
        // lifecycle forward checks for null.
        if(cardView!=null){
            cardView.onDestroy();
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(cardView!=null){
            cardView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(cardView!=null){
            cardView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the card view add its own state to the bundle next to the activity's.
        if(cardView!=null){
            cardView.onSaveInstanceState(outState);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 shows the screenshot view. Any other position shows the card view.
        selectedTab = tab.getPosition();
        // The cast needs the card container to sit in a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) run_share_cardview.getLayoutParams();
        // Example: tab 0 gives 40dp left and right margins and cardMargin (16dp) on top and
        // bottom. Tab 1 narrows the sides to 16dp, so all four margins are equal.
        if (tab.getPosition() == 0) {
            int leftright = DensityUtil.dip2px(getApplicationContext(),40);
            layoutParams.setMargins(leftright, cardMargin,leftright, cardMargin);
            run_share_cardview.setLayoutParams(layoutParams);

            //点击全图按钮
            if (screenShotView == null) {
                // Built once and reused each later time this tab is selected.
                screenShotView = new RunShareScreenShotView(this, filePath, mapFilePath, runRecord);
            }
            // The frame holds only the current preview, so switching tabs detaches the other view
            // without destroying it.
            mContentFl.removeAllViews();
            mContentFl.addView(screenShotView);
        } else {
            int leftright = DensityUtil.dip2px(getApplicationContext(),16);
            layoutParams.setMargins(leftright, cardMargin,leftright, cardMargin);
            run_share_cardview.setLayoutParams(layoutParams);

            boolean isFirstShow = false;
            if(cardView == null){
                cardView = new RunShareCardView(this, mapFilePath, lineFilePath, runRecord);
                isFirstShow = true;
            }
            //点击卡片按钮
            mContentFl.removeAllViews();
            mContentFl.addView(cardView);

            //是否开启私密跑
            if(!openPrivacy){
                // Runs on every selection of the card tab, not only the first.
                cardView.setPrivateMode(getApplicationContext());
            }

            // The card view gets onCreate only when it is first built, after it has been attached,
            // and with the bundle saved in onCreate.
            if(isFirstShow){
                cardView.onCreate(savedState);
            }
        }
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(RunShareActivity.this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * 分享当前的页面
     */
    private void shareCurrentView() {
        // Tab 0 sends a newly built screenshot view rather than the one on screen, tagged 18. The
        // card tab sends a composite tagged 19 through shareBitmapImage.
        if (selectedTab == 0) {
            //分享全景图
            NewShareBitmapActivity.to(this, new RunShareScreenShotView(this, filePath, mapFilePath, runRecord), 18, 7);
        } else {//分享地图图图
            if (mapScreenshot == null) {
                // Relies on cardView existing, which holds once the card tab has been shown. The
                // capture arrives asynchronously, and only the two-argument callback shares it.
                cardView.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                    @Override
                    public void onMapScreenShot(Bitmap bitmap) {

                    }

                    @Override
                    public void onMapScreenShot(Bitmap bitmap, int i) {
                        shareBitmapImage(bitmap);
                    }
                });
            } else {
                shareBitmapImage(mapScreenshot);
            }
        }
    }

    private void shareBitmapImage(Bitmap bitmap){
        // Stacks the map bitmap under a snapshot of the card view, both sized to the card's
        // current width and height, so the card's content shows over the map. This frame is never
        // attached to the window.
        FrameLayout frameLayout=new FrameLayout(this);
        Bitmap cardBitmap = CommonUtils.viewToBitmap(cardView);
        ImageView cardImage=new ImageView(this);
        cardImage.setImageBitmap(cardBitmap);

        ImageView mapImage=new ImageView(this);
        mapImage.setImageBitmap(bitmap);

        // Added first so it lies underneath, because FrameLayout draws later children on top.
        frameLayout.addView(mapImage,cardView.getWidth(),cardView.getHeight());
        frameLayout.addView(cardImage,cardView.getWidth(),cardView.getHeight());
        NewShareBitmapActivity.to(this,frameLayout,19,7);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageFlowShareEvent(ShareSuccessEvent shareSuccessEvent) {
        // Only shares started from this screen's two tags are tracked. A successful share also
        // posts DistanceEvent(4).
        if(shareSuccessEvent.getFrom() == 19 || shareSuccessEvent.getFrom() == 18) {
            trackShareEvent(runRecord,shareSuccessEvent.getShareMedia(),"");
            EventBus.getDefault().post(new DistanceEvent(4));
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareSaveLocalEvent(FormTypeEvent formTypeEvent) {
        // Saving locally reports a fixed share-type label instead of a media name.
        if(formTypeEvent.getFrom() == 19 || formTypeEvent.getFrom() == 18) {//保存本地图片
            trackShareEvent(runRecord,null,"保存图片");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareHQSuccess(HQShareSuccessEvent hqShareSuccessEvent){
        if(hqShareSuccessEvent.getFrom() == 19 || hqShareSuccessEvent.getFrom() == 18) {
            trackShareEvent(runRecord,null,"好轻动态");
            EventBus.getDefault().post(new DistanceEvent(4));
        }
    }
    //埋点数据处理
    private void trackShareEvent(RunRecordBean recordBean, SHARE_MEDIA share_media,String toWhere){
        // Nothing is tracked without a run record, for example when the launching intent had no
        // runRecordBean extra.
        if(recordBean==null){
            return;
        }
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("mileage",recordBean.getDistance());
            jsonObject.put("run_duration",recordBean.getDuration());
            jsonObject.put("calorie", NumberUtils.format(recordBean.getEnergy()));
            // With no media, the caller's toWhere label becomes the share type. Otherwise the
            // media is mapped to its type name.
            if(share_media==null){
                jsonObject.put("share_type",toWhere);
            }else{
                jsonObject.put("share_type", ShareMediaMapper.getShareTypeName(share_media));
            }
            SensorsTracker.getInstance().trackRunShare(jsonObject);
        } catch (JSONException e) {
            // A JSON error drops the whole event after printing the stack trace.
            e.printStackTrace();
        }


    }
}
