/*
 * A full-screen dialog fragment opened from the bottom tab's center button, showing shortcut
 * entries (weight, diet, sport, moment, body size, habit, habit plan, menstruation), a blurred
 * backdrop and an optional ad image. onCreateView inflates and binds the views, then init sets
 * icons, the backdrop and visibilities, and starts async loads that fill menstrualSetBean,
 * habitStatus and the ad later. show() rotates the close icon to 135 degrees after 50 ms. Taps go
 * through dismissAnim, which rotates it back and dismisses 100 ms later. setBlurBitmap must be
 * called before the view is created, because init reads the bitmap only once.
 */
package com.fenvatia.scale.ui.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.postprocessors.BlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import display.DensityUtil;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.UserManager;
import app.util7.SchemeRouter;
import app.util2.ShareImageUtil;
import app.date.PhotoUtil;
import logging.AppLogger;
import com.ly.fastdevelop.utils.PreferenceUtil;
import com.fenvatia.scale.common.skin.SkinResolver;
import com.fenvatia.haoqing.ui.dialog.BaseActivityLoadingDialog;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import app.date.BitmapUtil;
import unnamed.EventMessages;
import app.date.StringUtil;
import unnamed.AnalyticsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.bodysize.BodySizeActivity;
import com.fenvatia.haoqing.community.publish.PublishMomentActivity;
import com.fenvatia.scale.ui.activity.habit.HabitModel;
import com.fenvatia.scale.ui.activity.habit.ui.HabitHomeActivity;
import com.fenvatia.scale.ui.activity.habit.ui.HabitSelectActivity;
import com.fenvatia.haoqing.health.habit.HealthHabitHomeActivity;
import com.fenvatia.haoqing.health.home.HealthPunchHomeActivity;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.punch.dialog.NoWeightDialog;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.scale.ui.activity.menstruation.MenstruationCalenderActivity;
import com.fenvatia.haoqing.ui.activity.menstruation.guide.MenstruationGuideActivity;
import app.menstrual.MenstruationRepository;
import app.util7.ApiManager2;
import app.dialog.BaseDialogFragment;
import com.fenvatia.scale.ui.integral.HomeTabAdvBean;
import com.fenvatia.scale.ui.integral.IntegralHttpServer;
import com.fenvatia.haoqing.ui.view.guideview.GuideHightLightView;
import com.fenvatia.haoqing.ui.view.guideview.GuideViewBuilder;
import com.fenvatia.haoqing.ui.view.guideview.LayoutStyle;
import com.fenvatia.haoqing.ui.view.guideview.LightType;
import app.geometry.Bounds;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * tab菜单中间按钮的弹窗.
 */

public class TabCenterAddDialog extends BaseDialogFragment {
    /**
     * 弹层根布局.
     */
    @BindView(R.id.content)
    FrameLayout constraintLayout;
    /**
     * Holds the inflated layout that onCreateView binds and returns.
     */
    private View rootView;
    /**
     * 中间带动画的icon.
     */
    @BindView(R.id.tab_add_view)
    HomeTabAddView tabAddView;
    /**
     * 关闭图标.
     */
    @BindView(R.id.iv_close)
    ImageView mCloseIv;
    /**
     * Starts with the layout's default visibility; showAdv shows or hides it once loadHomeAdv
     * returns data.
     */
    @BindView(R.id.iv_adv)
    ImageDraweeView mAdvIv;

    /**
     * The entry icons below get their images from SkinResolver in init, not from the layout.
     */
    @BindView(R.id.iv_add_weight)
    ImageView mWeightIv;

    @BindView(R.id.iv_add_diet)
    ImageView mDietIv;

    @BindView(R.id.iv_add_sport)
    ImageView mSoprtIv;

    @BindView(R.id.iv_add_dynamin)
    ImageView mDynamicIv;

    @BindView(R.id.iv_add_body)
    ImageView mAddBodyIv;

    @BindView(R.id.iv_add_menstruation)
    ImageView mAddMestrationIv;

    @BindView(R.id.iv_add_habit)
    ImageView mAddHabitIv;

    @BindView(R.id.iv_habit_plan)
    ImageView mAddPlanIv;
    /**
     * 环境图.
     */
    @BindView(R.id.blurdraweeView)
    ImageDraweeView mBlurdraweeView;

    /**
     * 月经布局item
     */
    @BindView(R.id.add_menstruation_layout)
    LinearLayout mAddMenstruationLayout;

    /**
     * 打卡布局item
     */
    @BindView(R.id.add_diet_layout)
    LinearLayout mAddDietLayout;

    /**
     * 管家布局item
     */
    @BindView(R.id.habit_plan_layout)
    LinearLayout mHabitPlanLayout;

    /**
     * 月经经期设置.
     */
    private MenstrualSetBean menstrualSetBean;

    /**
     * Rotates the close icon back to 0 over 200 ms, so the dismissal 100 ms later happens while
     * that rotation is only half done.
     */
    public void dismissAnim() {
        restoreCloseIcon();
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable runs after the delay, so the top activity is checked at that
                // moment; if none exists or it is finishing, dismiss() is skipped.
                if(ActivityStack.getInstance().getTopActivity() != null && !ActivityStack.getInstance().getTopActivity().isFinishing()) {
                    dismiss();
                }
            }
        }, 100);   // 延时关闭弹窗
    }

    /**
     * 没有体重数据的弹窗
     */
    private NoWeightDialog noWeightDialog;

    /**
     * 模糊图片.
     */
    private Bitmap blurBitmap;

    /**
     * 加载进度框
     */
    private BaseActivityLoadingDialog progressDialog;

    /**
     * Ten ids share one handler, including the root content view, so background taps land here
     * too.
     */
    @OnClick({R.id.add_weight_layout, R.id.add_diet_layout, R.id.add_sport_layout, R.id.send_dynamic_layout,
            R.id.tab_add_layout, R.id.content, R.id.add_body_layout,
            R.id.add_menstruation_layout, R.id.add_habit_layout, R.id.habit_plan_layout})
    public void onClickEvent(View v) {
        // Returns before any branch runs when ClickUtils.isValidClick rejects this id.
        if (!ClickUtils.isValidClick(v.getId())) {
            return;
        }

        switch(v.getId()) {
            case R.id.add_weight_layout:
                AnalyticsTracker.onEvent("c_bottomadd_weight_click");
                // dismissAnim only schedules the close, so the action after it still runs while
                // the dialog is on screen.
                dismissAnim();
                postAddWeightEvent();
                break;
            case R.id.add_diet_layout:
                AnalyticsTracker.onEvent("c_bottomadd_food_click");
                dismissAnim();
                // Position 0 opens the diet page and 1 the sport page, per openPunchHome's
                // javadoc.
                openPunchHome(0);
                break;
            case R.id.add_sport_layout:
                AnalyticsTracker.onEvent("c_bottomadd_sport_click");
                dismissAnim();
                openPunchHome(1);
                break;
            case R.id.send_dynamic_layout:
                AnalyticsTracker.onEvent("c_bottomadd_trends_click");
                dismissAnim();
                PublishMomentActivity.goActivity(getContext(), null, 0, null);
                AnalyticsTracker.onEvent("c_community_entry_1");
                break;
            case R.id.add_body_layout:
                dismissAnim();
                getContext().startActivity(new Intent(getContext(), BodySizeActivity.class));
                break;
            case R.id.add_habit_layout:
                // The page is launched before dismissAnim here; the order has no effect because
                // the dismissal is delayed anyway.
                HealthHabitHomeActivity.to(getContext());
                dismissAnim();
                break;
            case R.id.habit_plan_layout:
                // habitStatus stays -1 until loadHabitStatus delivers a value; 1 opens the habit
                // home, 0 the selection page, and any other value launches nothing but still
                // closes the dialog.
                if (habitStatus == 1) {
                    HabitHomeActivity.to(getContext());
                } else if (habitStatus == 0) {
                    HabitSelectActivity.to(getContext());
                }

                dismissAnim();
                break;
            case R.id.add_menstruation_layout:
                // menstrualSetBean is null until loadMenstrualSet delivers it, so a tap before
                // that is ignored and the dialog stays open.
                if (menstrualSetBean == null) {
                    return;
                }
                dismissAnim();
                // A period or day count of 0 sends the user to the guide; e.g. period 28 and days
                // 5 open the calendar instead.
                if (menstrualSetBean.getPeriod() == 0 || menstrualSetBean.getDays() == 0) {
                    getContext().startActivity(new Intent(getContext(), MenstruationGuideActivity.class));
                } else {
                    MenstruationCalenderActivity.to(getContext());
                }
                break;
            // Tapping the backdrop or the center button only closes the dialog.
            case R.id.content:
            case R.id.tab_add_layout:
                dismissAnim();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Runs before any content exists, as the window feature request requires.
        setFeatureNoTitle();
        // Inflated without a parent; the size comes from the window parameters set in
        // onActivityCreated.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.popu_main_tab_add, null);

        // Binding must come before init, which touches every bound view.
        ButterKnife.bind(this, rootView);

        init();

        return rootView;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // super.show commits the fragment, so the view may not exist yet; the 50 ms delay gives it
        // time before mCloseIv is animated.
        super.show(manager, tag);
        AppLogger.debug("mira",  "TabCenterAddDialog show" );
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                playCloseRotation();
            }
        }, 50);
    }

    private void init() {
        AppLogger.debug("mira", "TabCenterAddDialog init");

        // Each icon is looked up from the skin by a numeric key.
        mWeightIv.setImageResource(SkinResolver.getIconRes(115));
        mDietIv.setImageResource(SkinResolver.getIconRes(116));

        mSoprtIv.setImageResource(SkinResolver.getIconRes(117));
        mDynamicIv.setImageResource(SkinResolver.getIconRes(118));
        mAddBodyIv.setImageResource(SkinResolver.getIconRes(119));

        mAddMestrationIv.setImageResource(SkinResolver.getIconRes(120));
        mAddHabitIv.setImageResource(SkinResolver.getIconRes(121));
        mAddPlanIv.setImageResource(SkinResolver.getIconRes(122));

        // Replaces the ButterKnife-bound close view with the one inside HomeTabAddView, and both
        // rotation animations target this view.
        mCloseIv = tabAddView.getmCloseIv();

         // blurBitmap is set only through setBlurBitmap; when it is null the backdrop keeps
         // whatever the layout gives it.
         if (blurBitmap != null) {   // 添加模糊背景
             loadBlurImage(mBlurdraweeView, blurBitmap, 5, 5);
         }

         // A sex value of 2 shows the menstruation entry and loads its setting; other values hide
         // it.
         if (UserManager.getInstance().getCurrentUser().getSex() == 2) {  // 女性用户才有月经按钮
             mAddMenstruationLayout.setVisibility(View.VISIBLE);
             loadMenstrualSet();
         } else {
             mAddMenstruationLayout.setVisibility(View.GONE);
         }

         // When the plan entry is hidden, loadHabitStatus is not called, so habitStatus stays -1.
         if (isDietPlanEnabled()) {       // 是否显示管家计划布局
             mHabitPlanLayout.setVisibility(View.VISIBLE);
             loadHabitStatus();
         } else {
             mHabitPlanLayout.setVisibility(View.GONE);
         }

         loadHomeAdv();   // 加载首页广告
         // Runs for every user whatever the branch above chose; each response that arrives
         // overwrites menstrualSetBean.
         loadMenstrualSet();
    }

    private void restoreCloseIcon() {
        // Rotates to an absolute 0 from the current angle, which undoes the 135 degrees set by
        // playCloseRotation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mCloseIv, "rotation", 0f);
        animator.setDuration(200);
        animator.start();
    }

    private void loadMenstrualSet() {
        // No schedulers are applied here, unlike loadHomeAdv. Errors are ignored, which leaves
        // menstrualSetBean null, and the menstruation tap then does nothing.
        new MenstruationRepository().getMenstrualSetting().subscribe(new Observer<MenstrualSetBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MenstrualSetBean bean) {
                menstrualSetBean = bean;
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void loadHabitStatus() {
        // An error is ignored and leaves habitStatus at -1, so the plan entry then launches
        // nothing.
        new HabitModel().fetchPlanStatus().subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                habitStatus = integer;
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * Reads a JSON string from the "fenvatia" preference file. The result is true only for an
     * "isShow" value of 1; an empty string or a missing key gives false.
     */
    private boolean isDietPlanEnabled() {
        String json = PreferenceUtil.getString(MainApplication.mContext, "fenvatia", "AC_dietplan_enable");
        boolean enable = false;
        if (StringUtil.isNotEmpty(json)) {
            AppLogger.debug("mira", " showTipsLayout json = " + json);
            JSONObject dataJson = JSON.parseObject(json);
            // For example {"isShow":1} enables the plan entry, while {"isShow":0} or {} leaves it
            // disabled.
            if (dataJson.containsKey("isShow") && dataJson.getInteger("isShow") == 1) {
                enable = true;
            }
        }

        return enable;
    }

    /**
     * -1 means no status has been loaded yet; only 0 and 1 lead anywhere in onClickEvent.
     */
    private int habitStatus = -1;

    private void playCloseRotation() {
        // Rotates to 135 degrees over 200 ms; the diet guide appears at the end only when all
        // three MainApplication guide flags match.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mCloseIv, "rotation", 135f);
        animator.setDuration(200);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // guideIndex 5 is the step this dialog handles; showDietGuide sets it to -1, so
                // later openings do not show the guide again.
                if (MainApplication.isGuide && !MainApplication.isHaveDeviceGuide && MainApplication.guideIndex == 5) {
                    showDietGuide();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    private void showDietGuide() {
        // The guide is built for the top activity from ActivityStack, not through getActivity().
        Activity activity = ActivityStack.getInstance().getTopActivity();
        GuideViewBuilder builder = new GuideViewBuilder(activity);

        // Stops before measuring when the diet item is not bound.
        if (mAddDietLayout == null) {
            return;
        }

        // GuideViewBuilder reads the highlight's x, y, width and height from right, bottom, left
        // and top.
        final Bounds option = new Bounds();
        int[] location = new int[2];

        // Screen y minus the status bar height gives the y below the status bar; e.g. screen y 600
        // with a 72 px status bar gives 528.
        mAddDietLayout.getLocationOnScreen(location);
        option.right = location[0];
        option.bottom = location[1] - StatusBarUtils.getStatusBarHeight(getContext());
        // The highlight is twice the item's measured width, e.g. a 180 px item gives a 360 px
        // rectangle, and it has the item's height.
        option.left = mAddDietLayout.getMeasuredWidth() * 2;
        option.top = mAddDietLayout.getMeasuredHeight();

        List<String> tipList = new ArrayList<>();
        tipList.add("体验一下吧！");
        tipList.add("点击添加一条打卡数据");

        // The decor view is the dialog's own root layout, so the guide overlay is drawn inside the
        // dialog.
        builder.setTipsStrings(tipList)
                .setRoundCorner((float) DensityUtil.dpToPx(2.0f))
                .setDecorView(constraintLayout)
                .setTipsImage(R.drawable.hq_guide_hand_down)
                .setLayoutStyle(LayoutStyle.Top)
                .setTipsPaddingY((float) DensityUtil.dpToPx(20.0f))
                .setPadding(DensityUtil.dpToPx(14.0f))
                .setRoundCorner((float) DensityUtil.dpToPx(2.0f))
                .setTargetInfo(option)
                .setOnDismissListener(new GuideHightLightView.DismissListener() {
                    @Override
                    public void onClose() {
                        AnalyticsTracker.onEvent("intro_nodevice_clickout", "关闭打卡指引");
                    }

                    @Override
                    public void onTargetClick() {
                        // Tapping the highlighted item moves the guide on to step 6; closing the
                        // guide only logs an event.
                        MainApplication.guideIndex = 6;
                    }
                })
                .setLightType(LightType.Rectangle)
                .setAlpha(150)
                .build()
                .showWithTips();

        // Set right after showing, so the check in playCloseRotation fails from now on unless
        // onTargetClick later sets 6.
        MainApplication.guideIndex = -1;
        AnalyticsTracker.onEvent("intro_nodevice_pageshow", "打卡指引");
    }

    /**
     * 打开添加打开界面.
     *
     * @param position 0: 饮食页 ； 1：运动页面
     */
    public void openPunchHome(int position) {
        // Without a live top activity nothing happens, even though the dialog is already closing
        // from the click.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // 没有体重数据时先提示记录体重
        if (new WeightChartDBManager(activity, WeightChartDBManager.ACTION_LATEST, UserManager.getInstance().getUserId())
                .queryOne(WeightChart.class) == null) {
            showNoWeightDialog();
            return;
        }
        HealthPunchHomeActivity.to(activity, position);
        AnalyticsTracker.onEvent("c_community_entry_3");

    }

    /**
     * A transparent background with MATCH_PARENT in both directions lets the full-screen layout
     * and its blurred backdrop cover the whole window. (The no-title feature is requested in
     * onCreateView: the dialog's content is set once the view exists, and requestFeature must
     * come before content is added.)
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
        // Because the layout fills the window, taps on the backdrop reach the content view's click
        // handler, which also closes.
        getDialog().setCanceledOnTouchOutside(true);
    }

    public void showNoWeightDialog() {
        // Created once with the top activity of that moment and reused on later calls.
        if (noWeightDialog == null) {
            Activity activity = ActivityStack.getInstance().getTopActivity();
            noWeightDialog = new NoWeightDialog(activity);
        }
        // Stops a second show and a duplicate listener while the prompt is open.
        if (noWeightDialog.isShowing()) {
            return;
        }
        noWeightDialog.show();

        //去记录 按钮
        View rgButton = noWeightDialog.findViewById(R.id.noweight_btnYes);
        rgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noWeightDialog.dismiss();
                // The confirm button closes the prompt and posts the same event as the weight
                // entry.
                postAddWeightEvent();
            }
        });
    }

    private void loadHomeAdv() {
        // The request runs on the io scheduler and the result is handled on the main thread, so
        // showAdv can touch views.
        ApiManager2.getInstance()
                .getRetrofitService(IntegralHttpServer.class)
                .getHomeAdv(1)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDisposableObserver<HttpResponse<List<HomeTabAdvBean>>>(getContext()) {
                    @Override
                    public void onNext(HttpResponse<List<HomeTabAdvBean>> testHttpResponse) {
                        super.onNext(testHttpResponse);
                        AppLogger.debug("mira", "getAdvData = " + testHttpResponse);
                        // A null response or data, or an empty list, leaves the ad view as it is;
                        // otherwise only the first element is shown.
                        if (testHttpResponse != null && testHttpResponse.getData() != null) {
                            if (testHttpResponse.getData().size() == 0) {
                                return;
                            }
                            showAdv(testHttpResponse.getData().get(0));  // 取第一个元素
                        }
                    }
                });
    }

    /**
     * 发起添加体重事件（用户点击添加record布局，或是点击没有体重数据弹窗，默认发送一个添加体重事件）
     */
    public void postAddWeightEvent() {
        // The dialog opens no page for weight itself; it posts on the default EventBus for a
        // subscriber to act on.
        EventBus.getDefault().post(new EventMessages.AddWeightEvent());
    }

    private void showAdv(HomeTabAdvBean bean) {
        // The null check on mAdvIv guards against the view not being bound.
        if (bean != null && mAdvIv != null) {
            boolean isShow = false;
            // A duration of 0 shows the ad at any time; otherwise the window is start to
            // start+duration in seconds, inclusive.
            if (bean.getDuration() == 0) {
                isShow = true; // 永久显示
            }
            // For example, start 1000 and duration 3600 show the ad from second 1000 through 4600
            // and hide it at 4601.
            int curTime = (int) (System.currentTimeMillis() / 1000); // 精确到秒的戳
            if (curTime >= bean.getStartTime() && curTime <= bean.getDuration() + bean.getStartTime()) {  // 当前时间 在 显示时间内
                isShow = true;
            }
            if (isShow) {
                mAdvIv.setVisibility(View.VISIBLE);
                mAdvIv.setPlaceholderImageRes(R.drawable.hotgroup_clock_list_default_img);
                mAdvIv.setImageUrl(bean.getImgUrl());
                // The click routes the bean's URL through SchemeRouter, and the start time doubles
                // as the analytics label.
                mAdvIv.setOnClickListener(v -> {
                    AnalyticsTracker.onEvent("c_add_ad_click", "" + bean.getStartTime());
                    SchemeRouter.handleSchemeUrl(bean.getUrl());
                });

                AnalyticsTracker.onEvent("c_add_ad_show", "" + bean.getStartTime());
            } else {
                mAdvIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Has to be called before onCreateView, because init reads this field only once.
     */
    public void setBlurBitmap(Bitmap blurBitmap) {
        this.blurBitmap = blurBitmap;
    }

    public void loadBlurImage(SimpleDraweeView draweeView, Bitmap bitmap, int iterations, int blurRadius) {
        try {
            // Always writes to the same file name, overwriting the previous backdrop, and Fresco
            // then loads it back by file URI.
            File file = new File(ShareImageUtil.getImageDir(getContext()), "tabAddDialogBg.png");
            PhotoUtil.saveBitmapToFile(bitmap, file, Bitmap.CompressFormat.PNG);
            // The ratio works out to height/4, so both sides become a quarter, e.g. 1080×2340
            // gives 270×585.
            double ratio = bitmap.getHeight() * (bitmap.getWidth() / 4.0) / (bitmap.getWidth() * 1.0);
            BitmapUtil.scale(bitmap, bitmap.getWidth() / 4.0, ratio);

            Uri uri = Uri.fromFile(file);

            // The URI is the same on every call, so the cached entry is evicted to stop Fresco
            // from returning the previous image.
            Fresco.getImagePipeline().evictFromCache(uri);
            // The decode size is one fifteenth of the screen, e.g. 72×156 on a 1080×2340 screen,
            // so the blur works on few pixels; the radius and iterations come from the caller,
            // which passes 5 and 5 from init.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setPostprocessor(new BlurPostProcessor(blurRadius, getContext(), iterations))
                    .setProgressiveRenderingEnabled(true)
                    .setResizeOptions(new ResizeOptions(DensityUtil.getScreenWidth(getContext()) / 15,
                            DensityUtil.getScreenHeight(getContext()) / 15))
                    .build();
            // Passing the old controller lets Fresco reuse it for the new request.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(draweeView.getController())
                    .setImageRequest(request).build();
            draweeView.setController(controller);
        } catch (Exception e) {
            AppLogger.debug("mira", "TabCenterAddDialog showUrlBlur e = " + e.getMessage());
            e.printStackTrace();
        }
    }

}
