/*
 * Floating home-screen activity badge: a small image with a close button. It loads slide
 * activities from the server when constructed, picks one with AdvertisementInfoUtil and displays
 * it. loadDisposable tracks an unfinished load; detaching disposes it and sets reloadOnAttach so
 * the next attach starts a new request. Tapping the image tracks a click and opens the redirect
 * URL wrapped in an in-app web link. Tapping close records the dismissal and hides the whole view
 * until show() is called.
 */
package com.fenvatia.scale.ui.activities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.LinkUtils;
import com.fenvatia.scale.logic.advertisement.AdvertisementApi;
import com.fenvatia.scale.logic.advertisement.AdvertisementInfoUtil;
import com.fenvatia.scale.logic.advertisement.bean.HomeSlideActivityBean;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：首页活动视图
 * 需要展示的活动视图
 */
public class ActivitiesHomeView extends FrameLayout {

    private ImageDraweeView imageView;

    private ImageView closeView;

    /**
     * Used only by the close handler; showActivities creates a separate instance for selection.
     */
    private final AdvertisementInfoUtil advertisementUtil = new AdvertisementInfoUtil();

    /**
     * Non-null only while a request is unfinished. onError and onComplete clear it, which tells
     * onDetachedFromWindow there is nothing to cancel.
     */
    private Disposable loadDisposable;

    /**
     * Set only when a detach cancelled an unfinished load, so the next attach retries exactly
     * once.
     */
    private boolean reloadOnAttach;

    public ActivitiesHomeView(@NonNull Context context) {
        this(context, null);
    }

    public ActivitiesHomeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivitiesHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_activity_view, this);
        imageView = rootView.findViewById(R.id.iv_home_activity);
        closeView = rootView.findViewById(R.id.iv_home_activity_close);
        // Both children start hidden, so nothing shows before a response arrives or when no
        // activity qualifies.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setVisibility(GONE);
        closeView.setVisibility(GONE);
        // The request starts in the constructor, before the view is attached to a window.
        loadActivities();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the children's measured size and uses 50 pixels as the default. For example,
        // wrap_content in a 300px parent gives AT_MOST 300, so min(50, 300) = 50. An exact 80px
        // spec gives 80, and UNSPECIFIED gives 50.
        setMeasuredDimension(measureSize(50, widthMeasureSpec),
                measureSize(50, heightMeasureSpec));
    }

    private int measureSize(int defaultSize, int measureSpec) {
        int measureResult = defaultSize;

        // Decode the measure spec.
        int szMode = MeasureSpec.getMode(measureSpec);
        int szSize = MeasureSpec.getSize(measureSpec);
        if (szMode == MeasureSpec.EXACTLY) {
            // Must be this size
            measureResult = szSize;
        } else if (szMode == MeasureSpec.AT_MOST) {
            // Can't be bigger than...
            measureResult = Math.min(defaultSize, szSize);
        } else {
            // Be whatever you want
            measureResult = defaultSize;
        }

        return measureResult;
    }

    private void loadActivities() {
        new AdvertisementApi().getHomeSlideActivities().subscribe(new Observer<HttpResponse<List<HomeSlideActivityBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                loadDisposable = d;
            }

            @Override
            public void onNext(HttpResponse<List<HomeSlideActivityBean>> response) {
                // A response that is not successful goes through showActivities with an empty
                // list, which only hides both children.
                if (response.checkIsAskSuccess(false)) {
                   showActivities(response.getData());
                } else {
                    showActivities(new ArrayList<>());
                }
            }

            @Override
            public void onError(Throwable e) {
                loadDisposable = null;
            }

            @Override
            public void onComplete() {
                loadDisposable = null;
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (reloadOnAttach) {
            reloadOnAttach = false;
            loadActivities();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only an unfinished load is cancelled and flagged. A finished one leaves reloadOnAttach
        // false, so re-attaching keeps the current result without a new request.
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
            reloadOnAttach = true;
        }
        super.onDetachedFromWindow();
    }

    private void showActivities(List<HomeSlideActivityBean> activityInfoBeanList) {
        // Every call resets both children to hidden, and only a valid selection makes them visible
        // again.
        imageView.setVisibility(GONE);
        closeView.setVisibility(GONE);

        // 如果当前活动为空，直接隐藏视图
        if (activityInfoBeanList.size() == 0) {
            return;
        }

        // If the selection returns null, or a bean without an id, the badge stays hidden.
        HomeSlideActivityBean bean = new AdvertisementInfoUtil().selectHomeSlide(activityInfoBeanList);

        if (bean == null || bean.getId() == null) {
            return;
        }

        final String activityName = StringUtils.orDefault(bean.getName(), "");
        imageView.setVisibility(View.VISIBLE);
        closeView.setVisibility(VISIBLE);
        imageView.setImageUrl(bean.getIconUrl());

        // 活动点击
        imageView.setOnClickListener(v -> {

            if (bean != null && StringUtils.isNotEmpty(bean.getRedirectUrl())) {
                SensorsTracker.getInstance().trackActivityClick("首页悬浮窗", "", "activity", bean.getId() + "",
                        activityName, "");
                try {
                    // The redirect URL is percent-encoded as UTF-8 so its own query characters
                    // survive inside the url parameter. Java always supports UTF-8, so this catch
                    // is not expected to run.
                    LinkUtils.openLink("haoqing://web?url=" + URLEncoder.encode(bean.getRedirectUrl(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 关闭按钮
        closeView.setOnClickListener(v -> {
            if (bean != null) {
                // Records the dismissal under the home-slide key together with this activity's id.
                advertisementUtil.markClicked("type_ad_home_slide", bean.getId());
            }
            // Hides the whole container, not just its children. show() makes it visible again with
            // the children as showActivities last left them.
            setVisibility(GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A show event is tracked each time an activity is displayed, including after a reload on
        // re-attach.
        SensorsTracker.getInstance().trackActivityShow("activity", bean.getId() + "", activityName,
                "首页悬浮窗", bean.getRedirectUrl(), "");
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
