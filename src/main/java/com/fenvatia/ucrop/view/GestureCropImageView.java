package com.fenvatia.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture of the crop view (ucrop_view, UcropViewBinding). ImageCrop has no crop screen and
 * keeps the whole picture, so this shows the picture and takes no gestures.
 */
public class GestureCropImageView extends AppCompatImageView {
    public GestureCropImageView(Context context) {
        super(context);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
