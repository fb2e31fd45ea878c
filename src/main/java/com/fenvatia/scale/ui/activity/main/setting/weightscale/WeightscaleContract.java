/*
 * Pairs the weightscale settings view, which supplies an application Context and the isok flag,
 * with a presenter set up by init, driven by changeUnit with a new unit value, and released by
 * destroy.
 */
package com.fenvatia.scale.ui.activity.main.setting.weightscale;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.base.BaseView;

public class WeightscaleContract {
    public interface View2 extends BaseView {
        Context getAppContext();
        boolean isok();
    }

    public interface Presenter extends BasePresenter2 {

        void init();

        void changeUnit(int newUnit);

        void destroy();
    }
}
