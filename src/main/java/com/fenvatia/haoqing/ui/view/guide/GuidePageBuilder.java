/*
 * Collects the pages of a guide, each with one click listener, and hands both lists to a single
 * BaseGuideView. That view is created in the constructor and is what build returns. The two lists
 * grow together, so the listener at index i belongs to the page at index i. After release every
 * field is null, so addTip does nothing and build returns a new, empty BaseGuideView.
 */
package com.fenvatia.haoqing.ui.view.guide;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import guide.GuideBuilders;

// 引导
public class GuidePageBuilder {

    public Context context;
    public List<GuideBuilders.GuideBuilderList> tips;  // 引导页数据 列表
    public List<View.OnClickListener> clickListeners;         // 监听事件
    public BaseGuideView guideView;// 引导页

    public GuidePageBuilder(@NonNull Context context) {
        this.context = context;
        tips = new ArrayList<>();
        clickListeners = new ArrayList<>();
        guideView = new BaseGuideView(context);
    }

    // 添加一页引导数据及其监听
    public GuidePageBuilder addTip(@NonNull GuideBuilders.GuideBuilderList pageData, View.OnClickListener clickListener) {
        // A null listener is still appended, which keeps the listener list the same length as the
        // page list.
        if (tips != null) {
            tips.add(pageData);
        }
        if (clickListeners != null) {
            clickListeners.add(clickListener);
        }
        return this;
    }

    // 返回所有配置done并且绑定好的引导view
    public BaseGuideView build() {
        if (guideView != null) {
            if (tips != null) {
                guideView.setPageDataList(tips);
            }
            if (clickListeners != null) {
                guideView.setListenerList(clickListeners);
            }
            return guideView;
        } else {
            // Reached only after release; the new view gets no page data or listeners.
            return new BaseGuideView(context);
        }
    }

    public void release() {
        context = null;
        if (guideView != null) {
            // The view is dismissed before the builder drops it.
            guideView.dismiss();
            guideView = null;
        }
        if (clickListeners != null) {
            clickListeners.clear();
            clickListeners = null;
        }
        if (tips != null) {
            tips.clear();
            tips = null;
        }
    }

    public GuidePageBuilder setFinishListener(View.OnClickListener OnClickLis) {
        if (guideView != null) {
            guideView.setFinishListener(OnClickLis);
        }
        return this;
    }

    //设置 引导层 点击 是否关闭
    public GuidePageBuilder enableFinishOnClick(boolean enableFinishOnClick) {
        // Only true installs a listener; false leaves any listener set earlier in place. The
        // finish listener is looked up at click time, so setFinishListener may be called before or
        // after this.
        if (guideView != null && enableFinishOnClick) {
                guideView.setOnClickListener((v) -> {
                    if (guideView != null && guideView.getFinishListener() != null) {
                        guideView.getFinishListener().onClick(v);
                    }
                    // The click is reported to the auto-track helper after the finish listener has
                    // run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        }
        return this;
    }

}
