/*
 * Declares the two roles for the mosaic screen: a view that supplies a Context, and a presenter
 * with a teardown hook.
 */
package com.fenvatia.haoqing.community.publish.mosaic;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class EditMosaicContract {
    public interface View2 {
        Context getContext();
    }

    public interface Presenter extends BasePresenter2 {
        void onDestory();
    }
}
