package com.fenvatia.haoqing.ui.base;

import androidx.lifecycle.LifecycleObserver;

/**
 * Presenters observe the lifecycle so BaseMVPFragment can register them with its own lifecycle.
 * It is a BasePresenter2, so the MVP base screens take it as their presenter type.
 */
public interface IBasePresenter extends LifecycleObserver, BasePresenter2 {

}
