/*
 * Typed holder for the activity_my_qr_code layout, keeping the root ConstraintLayout and ten child
 * views as final fields. inflate builds the view tree, attaches it on request, and hands it to
 * bind. bind finds each child by id and either returns a fully filled instance or throws, naming
 * the first id it could not find. The constructor is private and called only from bind after every
 * lookup succeeded, so each field of an instance is non-null.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ActivityMyQrCodeBinding implements ViewBinding {

    /**
     * Returned by getRoot and typed as the layout's top-level ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final ImageView ivQrCodeBg;

    @NonNull
    public final ImageDraweeView ivUserCover;

    @NonNull
    public final ConstraintLayout layoutQrCode;

    @NonNull
    public final View layoutQrCodeBg;

    @NonNull
    public final LinearLayout layoutQrCodeSave;

    @NonNull
    public final LinearLayout layoutQrCodeScan;

    @NonNull
    public final LinearLayout layoutQrCodeShare;

    @NonNull
    public final CustomTitleView title;

    @NonNull
    public final TextView tvUserName;

    /**
     * Private, because bind is its only caller and has already checked every view.
     */
    private ActivityMyQrCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivQrCode,
            @NonNull ImageView ivQrCodeBg, @NonNull ImageDraweeView ivUserCover,
            @NonNull ConstraintLayout layoutQrCode, @NonNull View layoutQrCodeBg,
            @NonNull LinearLayout layoutQrCodeSave, @NonNull LinearLayout layoutQrCodeScan,
            @NonNull LinearLayout layoutQrCodeShare, @NonNull CustomTitleView title,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivQrCode = ivQrCode;
        this.ivQrCodeBg = ivQrCodeBg;
        this.ivUserCover = ivUserCover;
        this.layoutQrCode = layoutQrCode;
        this.layoutQrCodeBg = layoutQrCodeBg;
        this.layoutQrCodeSave = layoutQrCodeSave;
        this.layoutQrCodeScan = layoutQrCodeScan;
        this.layoutQrCodeShare = layoutQrCodeShare;
        this.title = title;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout parameters by a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view afterwards. Passing attachToParent true
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_my_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing view throws while the root is already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMyQrCodeBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Any failed lookup breaks out of this block, past the constructor call, with id still
        // holding the id that failed.
        missingId: {
            id = R.id.iv_qr_code;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.iv_qr_code_bg;
            ImageView ivQrCodeBg = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCodeBg == null) {
                break missingId;
            }

            id = R.id.iv_user_cover;
            ImageDraweeView ivUserCover = ViewBindings.findChildViewById(rootView, id);
            if (ivUserCover == null) {
                break missingId;
            }

            id = R.id.layout_qr_code;
            ConstraintLayout layoutQrCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutQrCode == null) {
                break missingId;
            }

            id = R.id.layout_qr_code_bg;
            View layoutQrCodeBg = ViewBindings.findChildViewById(rootView, id);
            if (layoutQrCodeBg == null) {
                break missingId;
            }

            id = R.id.layout_qr_code_save;
            LinearLayout layoutQrCodeSave = ViewBindings.findChildViewById(rootView, id);
            if (layoutQrCodeSave == null) {
                break missingId;
            }

            id = R.id.layout_qr_code_scan;
            LinearLayout layoutQrCodeScan = ViewBindings.findChildViewById(rootView, id);
            if (layoutQrCodeScan == null) {
                break missingId;
            }

            id = R.id.layout_qr_code_share;
            LinearLayout layoutQrCodeShare = ViewBindings.findChildViewById(rootView, id);
            if (layoutQrCodeShare == null) {
                break missingId;
            }

            id = R.id.title;
            CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
            // ClassCastException.
            return new ActivityMyQrCodeBinding((ConstraintLayout) rootView, ivQrCode, ivQrCodeBg,
                    ivUserCover, layoutQrCode, layoutQrCodeBg, layoutQrCodeSave,
                    layoutQrCodeScan, layoutQrCodeShare, title, tvUserName);
        }
        // Turns the numeric id into its full resource name. If every view but tv_user_name is
        // found, id is R.id.tv_user_name and the message ends with id/tv_user_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
