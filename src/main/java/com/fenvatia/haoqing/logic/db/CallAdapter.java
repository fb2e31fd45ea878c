/*
 * Turns a prepared database call into the result type the caller expects.
 */
package com.fenvatia.haoqing.logic.db;

public interface CallAdapter {
    <T>  T adapt(DBAccessorImpl call);

}
