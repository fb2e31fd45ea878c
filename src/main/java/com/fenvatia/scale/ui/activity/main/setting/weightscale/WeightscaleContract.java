package com.fenvatia.scale.ui.activity.main.setting.weightscale;

import android.content.Context;

import com.fenvatia.scale.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.base.BaseView;

public class WeightscaleContract {
    public interface View2 extends BaseView {
        Context getAppContext();
        boolean isok();
    }

    public interface Presenter extends IBasePresenter {

        void loadScaleList();

        void selectScale(int adressPosition);

        void disconnectScale();
    }
}
