/*
 * View contract that adds showing and hiding a loading indicator to MvpView's setPresenter.
 */
package com.fenvatia.haoqing.ui.base;

public interface LoadingView extends MvpView {

    void showLoading();

    void hideLoading();
}
