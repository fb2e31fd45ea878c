/*
 * A dismissable image tip tied to an anchor view. loadAd hides the view and fetches candidate
 * activities. On a successful response, AdvertisementInfoUtil picks one; if it has an image URL,
 * the view becomes INVISIBLE and an ImageLoadTask is posted. That task's subscriber sizes the
 * image, positions the view under the anchor and shows it. adBean is the state shared with the
 * task and subscriber. Closing by hand hides the view and records a click for the chosen entry's
 * key.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.logic.advertisement.AdvertisementInfoUtil;
import com.fenvatia.scale.logic.advertisement.bean.HomeFindTabActivityBean;
import com.fenvatia.scale.logic.advertisement.AdvertisementApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomeFindTipView extends FrameLayout {

    /**
     * Always this view. ImageLoadSubscriber reads it to set layout params and visibility.
     */
    View rootView;
    ImageDraweeView imageView;
    private View closeView;
    /**
     * The entry chosen by the last handled response; null until then. ImageLoadTask and
     * ImageLoadSubscriber read its image URL.
     */
    HomeFindTabActivityBean adBean;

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

    private void initView() {
        // attachToRoot is true, so the inflated children become children of this view and
        // findViewById can find them below.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_tab_find_tip, this, true);
        rootView = this;
        imageView = findViewById(R.id.iv_bannber);
        closeView = findViewById(R.id.close_view);
        closeView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                close(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
    }

    /**
     * A null list is ignored. An entry without an image also leaves the view GONE, as loadAd set
     * it.
     */
    private void handleAdList(List<HomeFindTabActivityBean> list, View anchorView) {
        if (list == null) {
            return;
        }
        AdvertisementInfoUtil infoUtil = new AdvertisementInfoUtil();
        adBean = infoUtil.selectFindTabActivity(list);
        if (adBean != null && adBean.getImgUrl() != null) {
            // INVISIBLE rather than GONE keeps the view in layout, so it gets a measured size that
            // the subscriber uses for scaling. post defers the fetch to a later message on the UI
            // thread.
            setVisibility(INVISIBLE);
            Log.d("wenny", "findTab  ");
            post(new ImageLoadTask(this, anchorView));
        }
    }

    /**
     * With isHandClose false the view is only hidden and nothing is recorded.
     */
    public void close(boolean isHandClose) {
        setVisibility(GONE);
        if (isHandClose && adBean != null) {
            AdvertisementInfoUtil infoUtil = new AdvertisementInfoUtil();
            infoUtil.markClicked("type_ad_home_tab", adBean.getKey());
        }
    }

    public void loadAd(View anchorView) {
        // Hidden first so an earlier tip does not stay on screen while the new request runs.
        setVisibility(GONE);
        AdvertisementApi api = new AdvertisementApi();
        api.getHomeFindTabActivities().subscribe(new Observer<HttpResponse<List<HomeFindTabActivityBean>>>() {
            @Override public void onSubscribe(Disposable disposable) {}

            @Override public void onNext(HttpResponse<List<HomeFindTabActivityBean>> response) {
                // Only responses that pass checkIsAskSuccess are handled; errors and completion
                // are ignored, so the tip simply stays hidden.
                if (response.checkIsAskSuccess(false)) {
                    handleAdList(response.getData(), anchorView);
                }
            }

            @Override public void onError(Throwable e) {}

            @Override public void onComplete() {}

        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any exception from normal drawing is caught and logged, so a bad draw does not propagate
        // out of onDraw.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            Log.e("wenny", "onDraw onDrawonDrawonDrawonDrawonDrawonDraw ....");
        }
    }
}
