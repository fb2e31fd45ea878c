/*
 * Gives typed access to the four required children of the activity_setting_user_logoff_reason
 * layout: a TextView, a LinearLayout, an EditText and a CustomTitleView. bind checks each id in
 * turn and only builds the instance when all four exist. The inflate overloads inflate the layout,
 * optionally attach it, and then defer to bind.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivitySettingUserLogoffReasonBinding implements ViewBinding {

    /**
     * The view given to bind, cast to LinearLayout; getRoot returns this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView commitReasonBtn;

    @NonNull
    public final LinearLayout logoffContainer;

    @NonNull
    public final EditText otherReasonEt;

    @NonNull
    public final CustomTitleView title;

    /**
     * Reachable only through bind, which has already checked every argument for null.
     */
    private ActivitySettingUserLogoffReasonBinding(@NonNull LinearLayout rootView, @NonNull TextView commitReasonBtn,
            @NonNull LinearLayout logoffContainer, @NonNull EditText otherReasonEt, @NonNull CustomTitleView title) {
        this.rootView = rootView;
        this.commitReasonBtn = commitReasonBtn;
        this.logoffContainer = logoffContainer;
        this.otherReasonEt = otherReasonEt;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySettingUserLogoffReasonBinding bind(@NonNull View rootView) {
        // id follows each lookup, so a failure names the first absent child. If other_reason_et is
        // missing, two checks pass, id becomes R.id.other_reason_et, and the message reports it
        // while title is never searched.
        int id = R.id.commit_reason_btn;
        TextView commitReasonBtn = rootView.findViewById(R.id.commit_reason_btn);
        if (commitReasonBtn != null) {
            id = R.id.logoff_container;
            LinearLayout logoffContainer = rootView.findViewById(R.id.logoff_container);
            if (logoffContainer != null) {
                id = R.id.other_reason_et;
                // Assigned as EditText, so a plain TextView under this id would throw
                // ClassCastException here.
                EditText otherReasonEt = rootView.findViewById(R.id.other_reason_et);
                if (otherReasonEt != null) {
                    id = R.id.title;
                    CustomTitleView title = rootView.findViewById(R.id.title);
                    if (title != null) {
                        return new ActivitySettingUserLogoffReasonBinding((LinearLayout) rootView, commitReasonBtn, logoffContainer, otherReasonEt, title);
                    }
                }
            }
        }
        // The id's full resource name, as given by getResourceName, goes into the thrown
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySettingUserLogoffReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingUserLogoffReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here. When attachToParent is true, parent must be
        // non-null for the addView call below.
        View root = inflater.inflate(R.layout.activity_setting_user_logoff_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
