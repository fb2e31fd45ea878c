/*
 * Binds the input_user_sex layout. inflate builds the tree, optionally adds it to a parent, and
 * passes the root to bind, which resolves seven required views in a fixed order. It uses the same
 * ID names as the height binding except for tv_change_gender_hint, but each search runs only
 * inside the root it is given. The first missing ID is reported by resource name in a
 * NullPointerException, and the root must be a LinearLayout.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

public final class InputUserSexBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnBackTv;

    @NonNull
    public final TextView btnSaveTv;

    @NonNull
    public final RelativeLayout heightContent;

    /**
     * Typed as WheelPicker, so the view under mWheelHeight in this layout must be that class or a
     * subclass, or bind throws ClassCastException at its lookup.
     */
    @NonNull
    public final WheelPicker mWheelHeight;

    @NonNull
    public final RelativeLayout titleRl;

    @NonNull
    public final View topView;

    @NonNull
    public final TextView tvChangeGenderHint;

    /**
     * Private so every instance comes through bind, which has already null-checked each view; the
     * constructor only stores the references.
     */
    private InputUserSexBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBackTv,
            @NonNull TextView btnSaveTv, @NonNull RelativeLayout heightContent,
            @NonNull WheelPicker mWheelHeight, @NonNull RelativeLayout titleRl,
            @NonNull View topView, @NonNull TextView tvChangeGenderHint) {
        this.rootView = rootView;
        this.btnBackTv = btnBackTv;
        this.btnSaveTv = btnSaveTv;
        this.heightContent = heightContent;
        this.mWheelHeight = mWheelHeight;
        this.titleRl = titleRl;
        this.topView = topView;
        this.tvChangeGenderHint = tvChangeGenderHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputUserSexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputUserSexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation; attaching happens
        // afterwards by hand and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.input_user_sex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputUserSexBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block and skips the constructor. If mWheelHeight and
        // tv_change_gender_hint were both missing, only mWheelHeight would be reported, because
        // the search stops at the first failure.
        missingId: {
            id = R.id.btn_back_tv;
            TextView btnBackTv = rootView.findViewById(id);
            if (btnBackTv == null) {
                break missingId;
            }

            id = R.id.btn_save_tv;
            TextView btnSaveTv = rootView.findViewById(id);
            if (btnSaveTv == null) {
                break missingId;
            }

            id = R.id.height_content;
            RelativeLayout heightContent = rootView.findViewById(id);
            if (heightContent == null) {
                break missingId;
            }

            id = R.id.mWheelHeight;
            WheelPicker mWheelHeight = rootView.findViewById(id);
            if (mWheelHeight == null) {
                break missingId;
            }

            id = R.id.titleRl;
            RelativeLayout titleRl = rootView.findViewById(id);
            if (titleRl == null) {
                break missingId;
            }

            id = R.id.topView;
            View topView = rootView.findViewById(id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tv_change_gender_hint;
            TextView tvChangeGenderHint = rootView.findViewById(id);
            if (tvChangeGenderHint == null) {
                break missingId;
            }

            // Reached only when all seven views were found; the root is cast to LinearLayout here,
            // after the ID checks.
            return new InputUserSexBinding((LinearLayout) rootView, btnBackTv, btnSaveTv,
                    heightContent, mWheelHeight, titleRl, topView, tvChangeGenderHint);
        }
        // id still holds the failing ID, so the exception names the view that is absent rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
