/*
 * Gives typed references to the child views of the activity_login_accout layout, whose root is a
 * LinearLayout. Callers get an instance through either inflate overload, or through bind on a view
 * that has already been inflated. inflate only creates the root and hands it to bind. bind looks
 * up each child by id in a fixed order and throws on the first absent one, so a returned binding
 * has every field filled.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ActivityLoginAccoutBinding implements ViewBinding {

    /**
     * Unlike the child fields this one is private. Callers reach it through getRoot, which narrows
     * the return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout layoutScaleFamilyManage;

    @NonNull
    public final ImageDraweeView loginUserCurrImage;

    @NonNull
    public final ConstraintLayout loginUserCurrLayout;

    /**
     * Declared as a plain View, so bind accepts any view class under this id and checks only that
     * the id is present.
     */
    @NonNull
    public final View loginUserCurrLine;

    @NonNull
    public final TextView loginUserCurrName;

    @NonNull
    public final TextView loginUserCurrPhone;

    /**
     * Also a plain View: any class under login_user_edit_layout passes the lookup.
     */
    @NonNull
    public final View loginUserEditLayout;

    @NonNull
    public final RecyclerView loginUserRecyclerView;

    @NonNull
    public final RecyclerView rvScaleFamilyList;

    @NonNull
    public final CustomTitleView title;

    @NonNull
    public final TextView tvLoadFailureTip;

    @NonNull
    public final TextView tvLoginAccountFamilyManage;

    @NonNull
    public final TextView tvLoginAccountFamilyTitle;

    /**
     * Private, so instances come only from bind, which has checked each argument for null first.
     */
    private ActivityLoginAccoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow, @NonNull LinearLayout layoutScaleFamilyManage, @NonNull ImageDraweeView loginUserCurrImage, @NonNull ConstraintLayout loginUserCurrLayout, @NonNull View loginUserCurrLine, @NonNull TextView loginUserCurrName, @NonNull TextView loginUserCurrPhone, @NonNull View loginUserEditLayout, @NonNull RecyclerView loginUserRecyclerView, @NonNull RecyclerView rvScaleFamilyList, @NonNull CustomTitleView title, @NonNull TextView tvLoadFailureTip, @NonNull TextView tvLoginAccountFamilyManage, @NonNull TextView tvLoginAccountFamilyTitle) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.layoutScaleFamilyManage = layoutScaleFamilyManage;
        this.loginUserCurrImage = loginUserCurrImage;
        this.loginUserCurrLayout = loginUserCurrLayout;
        this.loginUserCurrLine = loginUserCurrLine;
        this.loginUserCurrName = loginUserCurrName;
        this.loginUserCurrPhone = loginUserCurrPhone;
        this.loginUserEditLayout = loginUserEditLayout;
        this.loginUserRecyclerView = loginUserRecyclerView;
        this.rvScaleFamilyList = rvScaleFamilyList;
        this.title = title;
        this.tvLoadFailureTip = tvLoadFailureTip;
        this.tvLoginAccountFamilyManage = tvLoginAccountFamilyManage;
        this.tvLoginAccountFamilyTitle = tvLoginAccountFamilyTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginAccoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot generate layout params, so the root's own size
        // attributes are not applied until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginAccoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because true would return the
        // parent instead of the layout root that bind needs. parent still supplies layout params
        // for the root.
        View root = inflater.inflate(R.layout.activity_login_accout, parent, false);
        // parent must be non-null whenever attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginAccoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup stores its id before searching, so a break leaves id on the view that was
        // absent. Checks run in this order and stop at the first failure. Example: if
        // login_user_curr_name and title are both absent, only login_user_curr_name is reported.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }
            id = R.id.layout_scale_family_manage;
            LinearLayout layoutScaleFamilyManage = rootView.findViewById(id);
            if (layoutScaleFamilyManage == null) {
                break missingId;
            }
            id = R.id.login_user_curr_image;
            ImageDraweeView loginUserCurrImage = rootView.findViewById(id);
            if (loginUserCurrImage == null) {
                break missingId;
            }
            id = R.id.login_user_curr_layout;
            ConstraintLayout loginUserCurrLayout = rootView.findViewById(id);
            if (loginUserCurrLayout == null) {
                break missingId;
            }
            id = R.id.login_user_curr_line;
            // Any view class matches this generic lookup because the target type is View.
            View loginUserCurrLine = rootView.findViewById(id);
            if (loginUserCurrLine == null) {
                break missingId;
            }
            id = R.id.login_user_curr_name;
            TextView loginUserCurrName = rootView.findViewById(id);
            if (loginUserCurrName == null) {
                break missingId;
            }
            id = R.id.login_user_curr_phone;
            TextView loginUserCurrPhone = rootView.findViewById(id);
            if (loginUserCurrPhone == null) {
                break missingId;
            }
            id = R.id.login_user_edit_layout;
            View loginUserEditLayout = rootView.findViewById(id);
            if (loginUserEditLayout == null) {
                break missingId;
            }
            id = R.id.login_user_recycler_view;
            RecyclerView loginUserRecyclerView = rootView.findViewById(id);
            if (loginUserRecyclerView == null) {
                break missingId;
            }
            id = R.id.rv_scale_family_list;
            RecyclerView rvScaleFamilyList = rootView.findViewById(id);
            if (rvScaleFamilyList == null) {
                break missingId;
            }
            id = R.id.title;
            // The view under id title must be a CustomTitleView. A view of another class gives
            // ClassCastException here, not the missing-id message.
            CustomTitleView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            id = R.id.tv_load_failure_tip;
            TextView tvLoadFailureTip = rootView.findViewById(id);
            if (tvLoadFailureTip == null) {
                break missingId;
            }
            id = R.id.tv_login_account_family_manage;
            TextView tvLoginAccountFamilyManage = rootView.findViewById(id);
            if (tvLoginAccountFamilyManage == null) {
                break missingId;
            }
            id = R.id.tv_login_account_family_title;
            TextView tvLoginAccountFamilyTitle = rootView.findViewById(id);
            if (tvLoginAccountFamilyTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all lookups pass, so a wrong root
            // class surfaces as ClassCastException and not as a missing-id error.
            return new ActivityLoginAccoutBinding((LinearLayout) rootView, ivArrow,
                    layoutScaleFamilyManage, loginUserCurrImage, loginUserCurrLayout, loginUserCurrLine,
                    loginUserCurrName, loginUserCurrPhone, loginUserEditLayout, loginUserRecyclerView,
                    rvScaleFamilyList, title, tvLoadFailureTip, tvLoginAccountFamilyManage,
                    tvLoginAccountFamilyTitle);
        }
        // Runs only after a break. getResourceName turns the numeric id into its
        // package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
