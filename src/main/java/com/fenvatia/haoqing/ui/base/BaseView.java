package com.fenvatia.haoqing.ui.base;

/**
 * A screen's side of an MVP contract, typed by the presenter it talks to.
 */
public interface BaseView<T> {
}
