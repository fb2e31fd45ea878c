/*
 * Binds the input_user_height layout. inflate builds the tree, optionally adds it to a parent, and
 * passes the root to bind. bind resolves seven required views in a fixed order and calls the
 * private constructor only when none is missing. Any absent view stops the search and is reported
 * through a NullPointerException carrying its resource name, and a root that is not a LinearLayout
 * fails with ClassCastException once all lookups pass.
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

public final class InputUserHeightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnBackTv;

    @NonNull
    public final TextView btnSaveTv;

    @NonNull
    public final RelativeLayout heightContent;

    /**
     * Typed as WheelPicker, so the view under mWheelHeight must be that class or a subclass, or
     * the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final WheelPicker mWheelHeight;

    @NonNull
    public final RelativeLayout titleRl;

    @NonNull
    public final View topView;

    @NonNull
    public final TextView tvLeftUnit;

    /**
     * Private, so the only route to an instance is through bind, which has already rejected any
     * null view.
     */
    private InputUserHeightBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBackTv,
            @NonNull TextView btnSaveTv, @NonNull RelativeLayout heightContent,
            @NonNull WheelPicker mWheelHeight, @NonNull RelativeLayout titleRl,
            @NonNull View topView, @NonNull TextView tvLeftUnit) {
        this.rootView = rootView;
        this.btnBackTv = btnBackTv;
        this.btnSaveTv = btnSaveTv;
        this.heightContent = heightContent;
        this.mWheelHeight = mWheelHeight;
        this.titleRl = titleRl;
        this.topView = topView;
        this.tvLeftUnit = tvLeftUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputUserHeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputUserHeightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout parameters from the parent
        // while returning the root itself; attaching is done by hand, and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.input_user_height, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputUserHeightBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves the labeled block with id still set to the failed lookup. With
        // height_content and tv_left_unit both missing, only height_content is reported, since it
        // is searched first.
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

            id = R.id.tv_left_unit;
            TextView tvLeftUnit = rootView.findViewById(id);
            if (tvLeftUnit == null) {
                break missingId;
            }

            // Reached only after all seven lookups return views; the root cast happens here, after
            // the ID checks.
            return new InputUserHeightBinding((LinearLayout) rootView, btnBackTv, btnSaveTv,
                    heightContent, mWheelHeight, titleRl, topView, tvLeftUnit);
        }
        // Turns the failing numeric ID into its resource name so the exception message points at
        // the view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
