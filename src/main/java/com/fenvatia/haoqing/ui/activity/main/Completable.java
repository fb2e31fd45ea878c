/*
 * Contract for an object that can be told its work is complete.
 */
package com.fenvatia.haoqing.ui.activity.main;

public interface Completable {
    void complete();
}
