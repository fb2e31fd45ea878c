/*
 * Presenter for the settings screen; it keeps the host passed in and has no other behaviour, and
 * clear does nothing.
 */
package com.fenvatia.haoqing.rope.exercise.setting;

public class SettingPresenter implements SettingContract.SettingView {

    public SettingContract.SettingHost view;

    public SettingPresenter(SettingContract.SettingHost view) {
        this.view = view;
    }


    @Override
    public void clear() {

    }

}
