/*
 * Shows the current user's medals: the received count, the worn medal with a looping glow and a
 * floating motion, and two tabs, each backed by a MyMedalFragment. Each onResume asks
 * MedalPresenter for the medals, and the result arrives in initData. initData splits categories by
 * type into the two fragments, opens the detail of a medal named by the NAMECODE extra at most
 * once, and binds the worn medal. listWaitReceive results arrive in getWaitReceive, which opens
 * ReceiveMedalsActivity when medals are waiting. EventBus events trigger reloads, and leaving the
 * page posts refresh events for other screens.
 */
package com.fenvatia.scale.ui.activity.medal.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.runningmodule.RunningEventBusIds;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.community.MedalFragmentPagerAdapter;
import com.fenvatia.scale.ui.activity.medal.bean.MedalBean;
import com.fenvatia.scale.ui.activity.medal.bean.MedalCategoryBean;
import com.fenvatia.scale.ui.activity.medal.bean.MedalListBean;
import com.fenvatia.scale.ui.activity.medal.bean.MyMedalBean;
import com.fenvatia.scale.ui.activity.medal.presenter.MedalContract;
import com.fenvatia.scale.ui.activity.medal.presenter.MedalPresenter;
import com.fenvatia.scale.ui.activity.medal.presenter.MedalViewHelper;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.CustomScrollView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.lottie.CustomLottieView;
import com.fenvatia.scale.ui.view.lottie.LottieAnimHelper;
import com.fenvatia.scale.ui.view.rope.RopeV2AutoMeasureViewPager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.IoScheduler;
import unnamed.MainScheduler;
import unnamed.MedalCategoryAdapter;
import unnamed.MedalEvents;

public class MyMedalActivity extends BaseMVPActivity implements MedalContract.MedalView<MyMedalBean> {

    /**
     * Intent extra keys; MEDALBEAN, CATEGORY, USERID and PAGERROM are also what this class puts on
     * the intent that opens MedalDetailActivity.
     */
    public static final String NAMECODE = "NAMECODE";
    public static final String MEDALLISTBEAN = "MEDALLISTBEAN";
    public static final String MEDALBEAN = "MEDALBEAN";
    public static final String CATEGORY = "CATEGORY";
    public static final String PAGERROM = "PAGERROM";
    public static final String USERID = "USERID";


    /**
     * The name code passed here is matched against loaded medals by openTargetMedal, which then
     * opens that medal's detail page.
     */
    public static void start(Context context,String nameCode) {
        Intent intent = new Intent(context, MyMedalActivity.class);
        intent.putExtra(NAMECODE, nameCode);
        context.startActivity(intent);
    }


    /**
     * Values are compared with MedalCategoryBean.getType() in initData; a category whose type
     * matches neither value goes to no tab.
     */
    public enum MEDAL_GROUP_TYPE {
        COMPREHENSIVE(1),  //综合勋章
        ACTIVITY(2),   //活动勋章
        ;

        private int value;

        MEDAL_GROUP_TYPE(int s) {
            value = s;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    @BindView(R.id.title_view)
    CustomTitleView mCustomTitleView;

    @BindView(R.id.target_home_scrollview)
    CustomScrollView mCustomScrollView;

    @BindView(R.id.tv_meadl_num)
    TextView mTextViewMedalNum;
    @BindView(R.id.iv_medal_wear)
    ImageDraweeView medalWearImg;
    @BindView(R.id.iv_medal_unwear)
    TextView medalUnWearTv;
    @BindView(R.id.medal_wear_light_view)
    CustomLottieView lightView;
    @BindView(R.id.medal_wear_layout)
    ConstraintLayout medalWearLayout;

    @BindView(R.id.tabLayout)
    EnhanceTabLayout tabLayout;

    @BindView(R.id.viewPager)
    RopeV2AutoMeasureViewPager viewPager;
    private LottieAnimHelper lightAnimation;

    /**
     * Both fragments are created once and handed to the pager adapter; initData pushes data only
     * to fragments already added, so a result that arrives earlier is skipped for that fragment
     * until the next load.
     */
    private final MyMedalFragment comprehensiveFragment = new MyMedalFragment();
    private final MyMedalFragment activityFragment = new MyMedalFragment();

    /**
     * viewpager adapter
     */
    private MedalFragmentPagerAdapter pagerAdapter;
    private MedalCategoryAdapter pagerBinder;

    /**
     * Read from resources in initView and reapplied on every scroll callback before the alpha
     * changes.
     */
    private int titleBackgroundColor;
    private MedalPresenter presenter;

    /**
     * The current user's id, passed as both arguments of loadMyMedals and to every page this
     * activity opens.
     */
    private int userId;
    /**
     * Set to an empty string after the first match, so the reload on each later onResume does not
     * open the detail page again.
     */
    private String nameCode;
    /**
     * Read from the intent in initView, replaced by each getWaitReceive result and nulled once
     * ReceiveMedalsActivity has been opened for it.
     */
    private MedalListBean medalListBean;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initView runs after super.onCreate because it uses the bound view fields and the
        // presenter.
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarStyle(this, false);
        // The isRegistered check avoids a second registration, which EventBus rejects;
        // registration is what lets the @Subscribe methods below receive events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Each floating leg starts the next one only in onComplete, so disposing the current leg
        // ends the whole up-and-down loop.
        Disposable disposable = this.intervalDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Only the close button refreshes and finishes; clicks from any other id are just passed to
     * the tracker.
     */
    private final View.OnClickListener backClickListener = v -> {
        if (v.getId() == R.id.ll_close_button) {
            postRefreshEvents();
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    };

    private final CustomScrollView.ScrollChangeListener scrollListener = new CustomScrollView.ScrollChangeListener() {

        @Override
        public void onScrolled(int dx, int dy, int oldX, int oldY) {
            // Fades the title in over the first 60dp of scroll: if 60dp is 180px, dy 90 gives
            // alpha 0.5 and background alpha (int)(127.5) = 127, and any dy of 180 or more is
            // clamped to 1, giving 255.
            float alpha = (float) dy / DensityUtil2.dpToPx(60.0F);
            if (alpha > 1) {
                alpha = 1;
            }

            if (mCustomTitleView!=null) {
                mCustomTitleView.setBackgroundColor(titleBackgroundColor);
                // The alpha is set on the background drawable, not on the view, so the title's
                // text and icons stay opaque.
                mCustomTitleView.getBackground().setAlpha((int) (255 * alpha));
            }
        }
    };

    @OnClick({R.id.tv_meadl_num_unit, R.id.iv_meadl_num, R.id.tv_meadl_num})
    public void onClickEvent(View view) {

        // All three parts of the medal count open the medal mall for the same user.
        switch (view.getId()) {
            case R.id.tv_meadl_num_unit:
            case R.id.iv_meadl_num:
            case R.id.tv_meadl_num:
                //点击，跳转到商城
                Intent intent = new Intent(this, MyMedalMallActivity.class);
                intent.putExtra(USERID, userId);
                startActivity(intent);

                SensorsTracker.getInstance().trackMedalEntryClick("勋章数量入口");
                break;

        }
    }


    /**
     * Searches every category's medals in order and opens the detail of the first medal whose name
     * code equals nameCode; an empty nameCode or a null medal list is skipped.
     */
    private void openTargetMedal(List<MedalCategoryBean> list) {
        if (!TextUtils.isEmpty(nameCode)) {
            for (MedalCategoryBean medalCategoryBean : list) {
                List<MedalBean> medals = medalCategoryBean.getMedals();
                if (medals!=null) {
                    for (MedalBean medalBean : medals) {
                        if (nameCode.equals(medalBean.getNameCode())) {
                            // Cleared before starting the detail page, so the reload after
                            // returning from it does not match again.
                            nameCode = "";
                            MedalDetailActivity.start(this, medalBean, medalCategoryBean.getCategory(),userId,1);
                            return;
                        }
                    }
                }
            }
        }
    }

    private void initView() {

        mCustomTitleView.setBackOnClickListener(backClickListener);

        mCustomScrollView.setOnScrollChangeListener(scrollListener);

        mTextViewMedalNum.setTypeface(FontUtils.getTypeface(this));

        titleBackgroundColor = getResources().getColor(R.color.color_12161C);

        userId =  UserManager.getInstance().getCurrentUser().getUserId();

        nameCode = getIntent().getStringExtra(NAMECODE);
        medalListBean = (MedalListBean) getIntent().getSerializableExtra(MEDALLISTBEAN);

        lightAnimation = new LottieAnimHelper(lightView);
        // The glow loops for the page's lifetime, and the floating motion starts by moving up.
        lightAnimation.loop().play();
        startFloatingAnimation(true);

        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add(getString(R.string.recommend_dynamic_filter_composite));
        titles.add(getString(R.string.bbs_tab_activies));
        fragments.add(comprehensiveFragment);
        fragments.add(activityFragment);

        tabLayout.addTab(titles.get(0));
        tabLayout.addTab(titles.get(1));

        // Swiping is turned off, so pages change only through the tabs.
        viewPager.setCanScroll(false);
        viewPager.setAdapter(new MedalFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));

        // A limit equal to the page count keeps both fragments attached, so both stay added and
        // both receive data in initData.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Asks for a new layout on each page change so the pager is measured again for the
                // newly selected page.
                viewPager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // The wait-receive list is fetched once here; its result comes back through
        // getWaitReceive.
        if (presenter != null){
            presenter.listWaitReceive(userId);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Kept in a field because the activity calls the presenter directly for loads and in
        // onDestroy.
        presenter = new MedalPresenter(this);
        return presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_medal;
    }

    @Override
    public void showOthersUserName(String name) {
        MedalViewHelper.showOthersUserName(this, name);
    }

    @Override
    public void initData(MyMedalBean bean) {
        if (bean == null) {
            return;
        }

        // The count is shown even when the category list is null and the method returns early.
        int medalNum = bean.getReceiveCount();
        mTextViewMedalNum.setText(String.valueOf(medalNum));

        List<MedalCategoryBean> categorys = bean.getCategorys();
        if (categorys == null) {
            return;
        }

        List<MedalCategoryBean> mList = new ArrayList<>();
        List<MedalCategoryBean> activityList = new ArrayList<>();
        // A category of type 1 goes to the comprehensive tab and type 2 to the activity tab;
        // openTargetMedal still searches the full list, including categories of other types.
        for (MedalCategoryBean category : categorys) {
            //处理综合勋章
            if (category.getType() == MyMedalActivity.MEDAL_GROUP_TYPE.COMPREHENSIVE.getValue()) {
                mList.add(category);
            }
            //处理活动勋章
            if (category.getType() == MyMedalActivity.MEDAL_GROUP_TYPE.ACTIVITY.getValue()) {
                activityList.add(category);
            }
        }
        if (comprehensiveFragment.isAdded()) {
            comprehensiveFragment.showMedals( userId, mList);
        }
        if (activityFragment.isAdded()) {
            activityFragment.showMedals( userId, activityList);
        }

        // An empty list skips the medal search; the worn medal is bound either way.
        if (categorys.size() > 0){
            openTargetMedal(categorys);
        }
        bindWearMedal(bean);
    }

    @Override
    public void receiveAll(boolean success, String messageStr) {
        MedalViewHelper.receiveAll(this,success,messageStr);
    }

    @Override
    public void wearMedal(MedalBean medal,int position, boolean isCancel, String msg) {
        MedalViewHelper.wearMedal(this,medal,position,isCancel,msg);
    }

    @Override
    public void showLoadingDialog(boolean isShow) {
        MedalViewHelper.showLoadingDialog(this,isShow);
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back press posts the same refresh events as the close button, so screens listening on
        // EventBus reload after this page closes.
        postRefreshEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the page, for example after the mall or a detail page, so
        // changes made there are shown.
        if (presenter != null){
            presenter.loadMyMedals(userId,userId);
        }
    }

    private void postRefreshEvents() {
        EventBus.getDefault().post(new MedalEvents.MedalRefreshEvent());
        EventBus.getDefault().post(new RunningEventBusIds.RunBooleanPair());
    }

    private Disposable intervalDisposable;
    /**
     * One leg ticks every 20 ms from time 0 and takes 3*20 = 60 ticks, the last at 59*20 = 1180
     * ms, moving 0.6 px per tick for 36 px in all. Then onComplete starts the opposite leg, so the
     * layout moves up 36 px and back down in turns.
     */
    private void startFloatingAnimation(boolean isUpDirection) {
        // 设置浮动幅度
        float floatAmplitude = 0.6f;

        // 定义浮动方向
        final float offset = isUpDirection ? -floatAmplitude : floatAmplitude;

        Observable.interval(0,20, TimeUnit.MILLISECONDS)
                .take(3*20)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each leg replaces this with its own disposable, so onDestroy always
                        // cancels the leg now running.
                        intervalDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Moves relative to the current Y, so the offsets add up: 60 ticks of -0.6
                        // raise the layout by 36 px, and the next leg lowers it by the same
                        // amount.
                        medalWearLayout.setY(medalWearLayout.getY() + offset);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                        // 根据当前方向，递归调用以实现上下浮动
                        startFloatingAnimation(!isUpDirection);
                    }
                });
    }

    @Override
    public void getWaitReceive(MedalListBean bean) {
        this.medalListBean = bean;
        openReceiveMedals();
    }

    /**
     * Opens the receive page only when the result has at least one waiting medal, then drops the
     * result so the same list is not opened twice.
     */
    private void openReceiveMedals(){
        if (this.medalListBean != null && medalListBean.getTotal() > 0){
            Intent intent = new Intent(this,ReceiveMedalsActivity.class);
            intent.putExtra(MEDALLISTBEAN,medalListBean);
            startActivity(intent);
            this.medalListBean = null;
        }
    }

    @Subscribe
    public void refreshMyMedal(MedalEvents.RefreshEvent event) {
        if (event != null){
            // Any RefreshEvent reloads the medal list for the current user.
            presenter.loadMyMedals(userId, userId);
        }
    }

    @Subscribe
    public void refreshWaitReceive(MedalEvents.WaitReceiveRefreshEvent event){
        if (event != null){
            // The reload waits 200 ms, and run checks isFinishing again because the page may close
            // during that delay.
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (presenter != null && !isFinishing()){
                        presenter.listWaitReceive(userId);
                    }
                }
            }, 200L);
        }
    }

    /**
     * With no worn medal, shows the placeholder image and text, and a click opens the mall. With a
     * worn medal that has an image, hides the text, loads the image at 98dp, and a click opens its
     * detail page. A worn medal without an image leaves the view and its listener as they were.
     */
    private void bindWearMedal(MyMedalBean bean){
        if (bean == null) return;
        MedalBean wearMedal = bean.getWearMedal();
        if (wearMedal == null){
            medalUnWearTv.setVisibility(View.VISIBLE);
            medalWearImg.setImageResId(R.drawable.medal_unwear);
            medalWearImg.setOnClickListener(v ->{
                SensorsTracker.getInstance().trackMedalEntryClick("勋章页图标");
                Intent intent = new Intent(getContext(),MyMedalMallActivity.class);
                intent.putExtra(USERID, userId);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }else {
            String wearMedalImg = wearMedal.getImg();
            if (wearMedalImg != null){
                medalUnWearTv.setVisibility(View.GONE);
                medalWearImg.loadImage(wearMedalImg, DensityUtil2.dpToPx(98.0F));
                medalWearImg.setOnClickListener(v ->{
                    SensorsTracker.getInstance().trackPageClick("勋章");
                    Intent intent = new Intent(getContext(),MedalDetailActivity.class);
                    // Only name, name code, level and category are copied into the new bean, so
                    // the detail page receives just these fields of the worn medal.
                    MedalBean medalBean = new MedalBean();
                    medalBean.setName(wearMedal.getName());
                    medalBean.setNameCode(wearMedal.getNameCode());
                    medalBean.setLevel(wearMedal.getLevel());
                    medalBean.setCategory(wearMedal.getCategory());
                    intent.putExtra(MEDALBEAN,medalBean);
                    intent.putExtra(CATEGORY,medalBean.getCategory());
                    intent.putExtra(USERID,userId);
                    intent.putExtra(PAGERROM, 1);
                    SensorsTracker.getInstance().trackMedalView(wearMedal.getName(),"勋章");
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }
    }


    /**
     * Adds a fixed bottom gap in pixels under each item of a RecyclerView, including the last one.
     */
    public static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int bottomSpace;

        public SpacingItemDecoration(int bottomSpace) {
            this.bottomSpace = bottomSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The super call zeroes the rect first, so only the bottom edge gets space.
            super.getItemOffsets(outRect, view, parent, state);
            // 设置子项底部间距
            outRect.bottom = bottomSpace;
        }
    }
}
