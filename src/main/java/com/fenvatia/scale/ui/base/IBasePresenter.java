/*
 * Marks presenters as androidx lifecycle observers, so a fragment can register them on its
 * lifecycle.
 */
package com.fenvatia.scale.ui.base;

import androidx.lifecycle.LifecycleObserver;

public interface IBasePresenter extends LifecycleObserver {
}
