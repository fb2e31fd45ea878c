/*
 * Declares the rope exercise-settings contract: the view exposes only a Context, and the
 * presenter's single action saves the settings.
 */
package com.fenvatia.scale.rope.exercise.setting;

import android.content.Context;

import com.fenvatia.scale.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.base.BaseView;

public class ExerciseSettingContract {


    public interface ExerciseSettingView extends BaseView {

        Context getConText();
    }

    public interface Presenter extends IBasePresenter {


        /**
         * 保存修改
         */
        void saveSetting();
    }
}
