/*
 * Declares the screen-side hook that SettingPresenter uses to get a Context, and the presenter
 * contract with its clear method.
 */
package com.fenvatia.haoqing.rope.exercise.setting;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class SettingContract {

    public interface SettingHost {

        Context getConText();

    }

    public interface SettingView extends BasePresenter2 {

        void clear();
    }
}
