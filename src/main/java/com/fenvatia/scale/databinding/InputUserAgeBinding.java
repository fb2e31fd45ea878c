/*
 * Binds the input_user_age layout. inflate builds the view tree, optionally adds it to a parent,
 * and passes the root to bind. bind finds nine required views in a fixed order and builds the
 * object only when all of them exist. The two WheelPicker fields, the text views and the
 * containers are exposed as final fields that cannot change once the object is built. The first
 * missing ID ends the search and is reported by resource name in a NullPointerException, and the
 * root must be a LinearLayout.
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

public final class InputUserAgeBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; every public field below is a view found under this root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout ageContent;

    @NonNull
    public final TextView btnBackTv;

    @NonNull
    public final TextView btnSaveTv;

    /**
     * Typed RelativeLayout here; lookups are made only within this root, so the same ID name can
     * hold another view class in a different layout.
     */
    @NonNull
    public final RelativeLayout titleRl;

    @NonNull
    public final View topView;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvYear;

    /**
     * Typed as WheelPicker, so the view under wheel_month must be that class or a subclass, or
     * bind throws ClassCastException at its lookup.
     */
    @NonNull
    public final WheelPicker wheelMonth;

    @NonNull
    public final WheelPicker wheelYear;

    /**
     * Private so instances come only from bind, after every argument has passed its null check;
     * the constructor stores them without further checks.
     */
    private InputUserAgeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout ageContent,
            @NonNull TextView btnBackTv, @NonNull TextView btnSaveTv,
            @NonNull RelativeLayout titleRl, @NonNull View topView, @NonNull TextView tvMonth,
            @NonNull TextView tvYear, @NonNull WheelPicker wheelMonth,
            @NonNull WheelPicker wheelYear) {
        this.rootView = rootView;
        this.ageContent = ageContent;
        this.btnBackTv = btnBackTv;
        this.btnSaveTv = btnSaveTv;
        this.titleRl = titleRl;
        this.topView = topView;
        this.tvMonth = tvMonth;
        this.tvYear = tvYear;
        this.wheelMonth = wheelMonth;
        this.wheelYear = wheelYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputUserAgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputUserAgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout parameters while attachToRoot stays false, so the
        // inflater returns the root that bind needs; a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.input_user_age, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputUserAgeBinding bind(@NonNull View rootView) {
        int id;
        // A break at any null lookup skips the rest of the block and the constructor. If
        // wheel_month and wheel_year were both missing, only wheel_month would be reported, since
        // the search stops at the first failure.
        missingId: {
            id = R.id.age_content;
            RelativeLayout ageContent = rootView.findViewById(id);
            if (ageContent == null) {
                break missingId;
            }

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

            id = R.id.tv_month;
            TextView tvMonth = rootView.findViewById(id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = rootView.findViewById(id);
            if (tvYear == null) {
                break missingId;
            }

            id = R.id.wheel_month;
            WheelPicker wheelMonth = rootView.findViewById(id);
            if (wheelMonth == null) {
                break missingId;
            }

            id = R.id.wheel_year;
            WheelPicker wheelYear = rootView.findViewById(id);
            if (wheelYear == null) {
                break missingId;
            }

            // The root is cast only after all nine lookups succeed, so a missing ID is reported
            // before a wrong root type would be.
            return new InputUserAgeBinding((LinearLayout) rootView, ageContent, btnBackTv,
                    btnSaveTv, titleRl, topView, tvMonth, tvYear, wheelMonth, wheelYear);
        }
        // id still holds the ID whose lookup failed, so the message names that view by its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
