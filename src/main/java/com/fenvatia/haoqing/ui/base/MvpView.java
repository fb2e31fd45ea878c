/*
 * Contract through which a presenter is handed to its view with setPresenter.
 */
package com.fenvatia.haoqing.ui.base;

/**
 * description: 这是Activity与presenter的中介
 */

public interface MvpView<T extends BasePresenter2> {
    void setPresenter(T presenter);
}
