/*
 * Pairs a view that supplies a Context, shows or hides loading and renders recommended goods with
 * a presenter that fetches those goods for a given weight.
 */
package com.fenvatia.haoqing.ui.activity.newtarge;

import android.content.Context;

import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetRecommendBean;

import java.util.List;

public class NewTargetContract {
    public interface NewTargetView {
        Context getContext();

        void refreshGoodView(List<NewTargetRecommendBean.GoodsBean> recommendBean);

        void showLoading(boolean show);
    }

    public interface NewTargetPresenter {

        void fetchRecommendGoods(float nowWeight);
    }
}
