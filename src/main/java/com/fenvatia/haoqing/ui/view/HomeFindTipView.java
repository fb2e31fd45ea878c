/*
 * Shows a dismissible image tip for the home find tab. requestTip hides the view and fetches the
 * tab's activity list. On a successful response, renderTip lets AdvertisementInfoUtil pick one
 * entry into tipBean, makes the view INVISIBLE and posts an ImageLoadTask. That task hands the
 * decoded bitmap to ImageSubscriber, which sizes the image and shows the view, reaching tipBean,
 * container and image through the static accessors. Tapping the close view hides the tip and marks
 * the picked entry as clicked.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.advertisement.bean.HomeFindTabActivityBean;
import com.fenvatia.scale.R;

import observer.HttpObserver;
import advertisement.AdvertisementInfoUtil;
import advertisement.AdvertisementModel;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 首页-发现 Tab 弹窗
 *
 */
public class HomeFindTipView extends FrameLayout {

    /**
     * Set to this view itself in initView; ImageSubscriber makes it visible once the image is
     * sized.
     */
    public View container;
    public ImageDraweeView image;
    public View closeView;

    /**
     * The entry chosen by the last renderTip, null until then. ImageLoadTask reads its image URL,
     * and hide records a click only while it is set.
     */
    public HomeFindTabActivityBean tipBean;

    public HomeFindTipView(@NonNull Context context) {
        this(context, null);
    }

    public HomeFindTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeFindTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public static HomeFindTabActivityBean getTipBean(HomeFindTipView view) {
        return view.tipBean;
    }

    public static View getContainer(HomeFindTipView view) {
        return view.container;
    }

    public static ImageDraweeView getImage(HomeFindTipView view) {
        return view.image;
    }

    /**
     * Runs renderTip on a list supplied from outside, skipping the network request; the raw List
     * is passed through unchecked.
     */
    public static void dispatchTip(HomeFindTipView view, List list, View anchor) {
        view.renderTip(list, anchor);
    }

    /**
     * Always hides the view. Only when userAction is true and an entry was picked is that entry's
     * key recorded as clicked under "type_ad_home_tab".
     */
    public void hide(boolean userAction) {
        setVisibility(GONE);
        if (userAction && tipBean != null) {
            AdvertisementInfoUtil util = new AdvertisementInfoUtil();
            util.markClicked("type_ad_home_tab", tipBean.getKey());
        }
    }

    public final void initView() {
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // so the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_tab_find_tip, this, true);
        container = this;
        image = findViewById(R.id.iv_bannber);
        closeView = findViewById(R.id.close_view);
        // The close button counts as a user dismissal; the click is then passed to the analytics
        // tracker.
        closeView.setOnClickListener(v -> {
            hide(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void requestTip(View anchor) {
        // The view stays hidden until an entry is chosen and its image loads; onError is empty, so
        // a failed request leaves it hidden.
        setVisibility(View.GONE);

        AdvertisementModel model = new AdvertisementModel();
        model.fetchFindTabActivities().subscribe(new HttpObserver<HttpResponse<List<HomeFindTabActivityBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<List<HomeFindTabActivityBean>> httpResponse) {
                // Only a response accepted by checkIsAskSuccess reaches renderTip.
                if (httpResponse.checkIsAskSuccess(false)) {
                    renderTip(httpResponse.getData(), anchor);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    public final void renderTip(List<HomeFindTabActivityBean> bean, View anchor) {
        if (bean != null) {
            AdvertisementInfoUtil util = new AdvertisementInfoUtil();
            // pickFindTab decides which entry to show. A null pick or a missing image URL leaves
            // the visibility unchanged.
            tipBean = util.pickFindTab(bean);

            if (tipBean != null && tipBean.getImgUrl() != null) {
                // INVISIBLE keeps the tip out of sight but still laid out, so ImageSubscriber can
                // read its measured size when scaling.
                setVisibility(INVISIBLE);
                ImageLoadTask task = new ImageLoadTask(this, anchor);
                Log.d("tipdev", "findTab  ");
                // Posting queues the load on the view's message queue, so it runs after the
                // current call returns.
                post(task);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Any exception from the default drawing is logged and swallowed, so it does not escape
        // the draw pass.
        try {
            super.onDraw(canvas);
        } catch (Exception e){
            Log.e("tipdev", "onDraw onDrawonDrawonDrawonDrawonDrawonDraw ....");
        }
    }
}
