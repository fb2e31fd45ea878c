/*
 * A RecyclerView subclass with no behaviour of its own; its two constructors pass straight to
 * RecyclerView, and the second one serves XML inflation.
 */
package com.fenvatia.imageselector.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The picture grid of the picker screen (picture_picker_activity, PicturePickerActivityBinding). */
public class RecyclerPreloadView extends RecyclerView {
    public RecyclerPreloadView(Context context) {
        super(context);
    }

    public RecyclerPreloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
