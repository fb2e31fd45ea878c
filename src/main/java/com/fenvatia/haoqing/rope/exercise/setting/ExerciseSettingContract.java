/*
 * Pairs a view that only supplies a Context with a presenter that adds clear() to IBasePresenter.
 */
package com.fenvatia.haoqing.rope.exercise.setting;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.IBasePresenter;

public class ExerciseSettingContract {

    public interface ExerciseSettingView{
        Context getConText();
    }

    public interface Presenter extends IBasePresenter {
        void clear();
    }
}
