package com.fenvatia.haoqing.ui.base;

import androidx.lifecycle.LifecycleObserver;

/**
 * Presenters observe the lifecycle so BaseMVPFragment can register them with its own lifecycle.
 */
public interface IBasePresenter extends BasePresenter2 {

}
