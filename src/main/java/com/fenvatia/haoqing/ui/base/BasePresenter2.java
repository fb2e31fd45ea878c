/*
 * Marker for presenters. Extending LifecycleObserver lets the base views pass any presenter to
 * getLifecycle().addObserver.
 */
package com.fenvatia.haoqing.ui.base;

import androidx.lifecycle.LifecycleObserver;

public interface BasePresenter2 extends LifecycleObserver {
}
