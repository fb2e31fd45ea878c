package com.fenvatia.scale.app.student.common;

/**
 * Click callback of the student module's list rows (written from its callers, the coupon list's
 * delegates): the row's adapter position and its item, null for a row that carries none.
 */
public interface OnItemClickListener<T> {

    void onItemClick(int position, T item);
}
