/*
 * Binds the single_entry_picker_layout layout, whose ConstraintLayout root holds two
 * RelativeLayouts, a plain View, three TextViews and a WheelPicker. The inflate overloads create a
 * new tree from the layout, optionally add it to a parent, and pass its root to bind. bind takes
 * the root itself as bgView, then looks up the other seven views in a fixed order and throws with
 * the resource name of the first one missing.
 */
package com.fenvatia.scale.lib.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.maiwidget.ui.wheel.WheelPicker;
import com.fenvatia.scale.R;

public final class SingleEntryPickerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as the root; bind sets it from rootView instead of looking it up, so it never
     * causes a missing-view error.
     */
    @NonNull
    public final ConstraintLayout bgView;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final View topView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitile;

    @NonNull
    public final WheelPicker wheelPicker;

    private SingleEntryPickerLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bgView, @NonNull RelativeLayout content,
            @NonNull RelativeLayout rlTitle, @NonNull View topView, @NonNull TextView tvCancel,
            @NonNull TextView tvSave, @NonNull TextView tvTitile,
            @NonNull WheelPicker wheelPicker) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.content = content;
        this.rlTitle = rlTitle;
        this.topView = topView;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
        this.tvTitile = tvTitile;
        this.wheelPicker = wheelPicker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleEntryPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleEntryPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new root rather than parent; a non-null parent
        // only supplies LayoutParams, and the addView below attaches the root when asked.
        View root = inflater.inflate(R.layout.single_entry_picker_layout, parent, false);
        // Passing true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleEntryPickerLayoutBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        missingId: {
            // This cast runs first, so a root that is not a ConstraintLayout throws
            // ClassCastException before any child is looked up.
            ConstraintLayout bgView = (ConstraintLayout) rootView;

            // Lookups then run content, rl_title, top_view, tv_cancel, tv_save, tv_titile,
            // wheel_picker; any null breaks out with id still holding that view's id.
            id = R.id.content;
            RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_titile;
            TextView tvTitile = ViewBindings.findChildViewById(rootView, id);
            if (tvTitile == null) {
                break missingId;
            }

            id = R.id.wheel_picker;
            WheelPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
            if (wheelPicker == null) {
                break missingId;
            }

            // rootView and bgView refer to the same ConstraintLayout, so getRoot and bgView give
            // callers one view under two names.
            return new SingleEntryPickerLayoutBinding((ConstraintLayout) rootView, bgView, content,
                    rlTitle, topView, tvCancel, tvSave, tvTitile, wheelPicker);
        }
        // For example, with every view present except tv_save, the break happens at the fifth
        // lookup and the message names tv_save; tv_titile and wheel_picker are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
