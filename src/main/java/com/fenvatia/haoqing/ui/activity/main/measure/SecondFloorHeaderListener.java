/*
 * Opens the home "second floor" on a full pull of the refresh header: if MainListFragment holds a
 * second-floor ad with a link, the listener swaps the header images, records the ad as seen for
 * the user, opens the link after 200 ms and closes the second floor after 1200 ms. It reads and
 * writes the fragment's secondFloorAd and secondFloorAdViewed fields, which showAdvertisements
 * sets.
 */
package com.fenvatia.haoqing.ui.activity.main.measure;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.logic.bean.UserBase;

import analytics2.SensorsTracker;
import app.registry.ServiceRegistry;
import app.util7.SchemeRouter;
import app.util7.UserInfoUtil;
import com.scwang.smart.refresh.header.listener.OnTwoLevelListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.fenvatia.haoqing.ui.ActivityStack;
import app.date.StringUtil;

public class SecondFloorHeaderListener implements OnTwoLevelListener {
    private final MainListFragment fragment;

    public SecondFloorHeaderListener(MainListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTwoLevel(@NonNull RefreshLayout refreshLayout) {
        // 表示是否触发开二楼。如果未设置二楼操作，一定要返回false。
        if (fragment.checkStateInvalid()) return false;
        // Without an ad or a link, false keeps the header from opening.
        if (fragment.secondFloorAd == null || StringUtil.isNullOrEmpty(fragment.secondFloorAd.getLinkUrl())) {
            return false;
        }
        String link = fragment.secondFloorAd.getLinkUrl();
        int adId = fragment.secondFloorAd.getAdId();
        String adName = fragment.secondFloorAd.getName();
        fragment.getBinding().secondFloor.setVisibility(View.GONE);
        fragment.getBinding().secondFloorContent.setVisibility(View.VISIBLE);
        fragment.getBinding().groupSecondBanner.setVisibility(View.GONE);
        // On the first open, the ad id is stored per user, which showAdvertisements compares
        // later, and with the banner now hidden the tip header margin drops to titleHeight -
        // tipHeaderHeight.
        if (!fragment.secondFloorAdViewed) {
            fragment.secondFloorAdViewed = true;
            UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
            ServiceRegistry.getInstance().getScaleGuide().setSettingValue(userBase.getUserId(), adId);
            int titleHeight = fragment.getBinding().titleLl.getHeight();
            int tipHeaderHeight = fragment.getBinding().tipHeader.getHeight();
            ViewGroup.LayoutParams params = fragment.getBinding().tipHeader.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).topMargin = titleHeight - tipHeaderHeight;
            }
            fragment.getBinding().tipHeader.setLayoutParams(params);
        }

        // Both delayed steps check the fragment state again, because it may be gone by the time
        // they run.
        ActivityStack.getInstance().getHandler().postDelayed(() -> {
            if(fragment.checkStateInvalid()) return;
            SchemeRouter.handleSchemeUrl(link);
            SensorsTracker.getInstance().trackAdClick(adName, "首页二楼广告");
        }, 200L);
        ActivityStack.getInstance().getHandler().postDelayed(() -> {
            if(fragment.checkStateInvalid()) return;
            fragment.getBinding().header.finishTwoLevel();
        }, 1200L);
        // Returning true lets the header enter the second-floor state.
        return true;
    }
}
