package com.fenvatia.scale.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The older version's grid layout manager of the card pages (written from its callers, which only create it with a
 * column count): a vertical GridLayoutManager.
 */
public class BaseGridLayoutManager extends GridLayoutManager {

    public BaseGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
