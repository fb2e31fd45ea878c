/*
 * Holds typed references to every required view of the activity_setting_user_and_safe layout: a
 * FrameLayout, two ImageViews, two LinearLayout and three RelativeLayout rows, a CustomTitleView
 * and six TextViews. Whether it is built from a fresh inflation or an existing tree, construction
 * always goes through bind, which checks fifteen ids in a fixed order and fails on the first
 * absent one. A returned instance therefore has every field non-null, and getRoot hands back the
 * LinearLayout the tree was bound from.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivitySettingUserAndSafeBinding implements ViewBinding {

    /**
     * Set from the view passed to bind after a cast to LinearLayout, so that root must be a
     * LinearLayout or bind throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout bindContent;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final ImageView ivLoginType;

    @NonNull
    public final LinearLayout llChangePhone;

    /**
     * The three RelativeLayout fields and the two LinearLayout fields are typed to match the
     * layout's declared classes. If the layout changes a row's class, the assignment in bind fails
     * with ClassCastException.
     */
    @NonNull
    public final RelativeLayout settingLogout;

    @NonNull
    public final LinearLayout settingPhone;

    @NonNull
    public final RelativeLayout settingResetpassword;

    @NonNull
    public final RelativeLayout settingUserlogoff;

    @NonNull
    public final CustomTitleView title;

    @NonNull
    public final TextView tvBindTip;

    @NonNull
    public final TextView tvChangePassword;

    @NonNull
    public final TextView tvChangePhone;

    @NonNull
    public final TextView tvLoginType;

    @NonNull
    public final TextView tvNoPhone;

    @NonNull
    public final TextView tvPhone;

    /**
     * Private, so bind is the only way in, and it passes only non-null views. Argument order must
     * match the lookup order in bind exactly, because several parameters share a type and a swap
     * would still compile.
     */
    private ActivitySettingUserAndSafeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bindContent, @NonNull ImageView imgArrow,
            @NonNull ImageView ivLoginType,@NonNull LinearLayout llChangePhone, @NonNull RelativeLayout settingLogout,
            @NonNull LinearLayout settingPhone, @NonNull RelativeLayout settingResetpassword, @NonNull RelativeLayout settingUserlogoff,
            @NonNull CustomTitleView title, @NonNull TextView tvBindTip, @NonNull TextView tvChangePassword,
            @NonNull TextView tvChangePhone, @NonNull TextView tvLoginType, @NonNull TextView tvNoPhone, @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.bindContent = bindContent;
        this.imgArrow = imgArrow;
        this.ivLoginType = ivLoginType;
        this.llChangePhone = llChangePhone;
        this.settingLogout = settingLogout;
        this.settingPhone = settingPhone;
        this.settingResetpassword = settingResetpassword;
        this.settingUserlogoff = settingUserlogoff;
        this.title = title;
        this.tvBindTip = tvBindTip;
        this.tvChangePassword = tvChangePassword;
        this.tvChangePhone = tvChangePhone;
        this.tvLoginType = tvLoginType;
        this.tvNoPhone = tvNoPhone;
        this.tvPhone = tvPhone;
    }

    /**
     * Returns the object given to bind, typed as LinearLayout instead of the View that the
     * ViewBinding interface declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySettingUserAndSafeBinding bind(@NonNull View rootView) {
        // id always names the view about to be looked up. Once a check fails, control falls past
        // the nested blocks with id still set to that failed view. For example, if tv_no_phone is
        // absent, the first thirteen lookups succeed, id becomes R.id.tv_no_phone, its check fails
        // and tv_phone is never searched. The message then names tv_no_phone.
        int id = R.id.bind_content;
        // findViewById searches the root and its descendants. The generic result is cast to
        // FrameLayout on assignment, so a view of another class under this id throws
        // ClassCastException rather than reaching the null check.
        FrameLayout bindContent = rootView.findViewById(R.id.bind_content);
        if (bindContent != null) {
            id = R.id.img_arrow;
            ImageView imgArrow = rootView.findViewById(R.id.img_arrow);
            if (imgArrow != null) {
                id = R.id.iv_login_type;
                ImageView ivLoginType = rootView.findViewById(R.id.iv_login_type);
                if (ivLoginType != null) {
                    id = R.id.ll_change_phone;
                    LinearLayout llChangePhone = rootView.findViewById(R.id.ll_change_phone);
                    if (llChangePhone != null) {
                        id = R.id.setting_logout;
                        RelativeLayout settingLogout = rootView.findViewById(R.id.setting_logout);
                        if (settingLogout != null) {
                            id = R.id.setting_phone;
                            LinearLayout settingPhone = rootView.findViewById(R.id.setting_phone);
                            if (settingPhone != null) {
                                id = R.id.setting_resetpassword;
                                RelativeLayout settingResetpassword = rootView.findViewById(R.id.setting_resetpassword);
                                if (settingResetpassword != null) {
                                    id = R.id.setting_userlogoff;
                                    RelativeLayout settingUserlogoff = rootView.findViewById(R.id.setting_userlogoff);
                                    if (settingUserlogoff != null) {
                                        id = R.id.title;
                                        CustomTitleView title = rootView.findViewById(R.id.title);
                                        if (title != null) {
                                            id = R.id.tv_bind_tip;
                                            TextView tvBindTip = rootView.findViewById(R.id.tv_bind_tip);
                                            if (tvBindTip != null) {
                                                id = R.id.tv_change_password;
                                                TextView tvChangePassword = rootView.findViewById(R.id.tv_change_password);
                                                if (tvChangePassword != null) {
                                                    id = R.id.tv_change_phone;
                                                    TextView tvChangePhone = rootView.findViewById(R.id.tv_change_phone);
                                                    if (tvChangePhone != null) {
                                                        id = R.id.tv_login_type;
                                                        TextView tvLoginType = rootView.findViewById(R.id.tv_login_type);
                                                        if (tvLoginType != null) {
                                                            id = R.id.tv_no_phone;
                                                            TextView tvNoPhone = rootView.findViewById(R.id.tv_no_phone);
                                                            if (tvNoPhone != null) {
                                                                id = R.id.tv_phone;
                                                                TextView tvPhone = rootView.findViewById(R.id.tv_phone);
                                                                if (tvPhone != null) {
                                                                    // Reached only when all fifteen checks passed. The
                                                                    // root cast happens here, after the lookups, so a
                                                                    // root of the wrong class is found only once all
                                                                    // children exist.
                                                                    return new ActivitySettingUserAndSafeBinding((LinearLayout) rootView, bindContent,
                                                                            imgArrow, ivLoginType, llChangePhone, settingLogout, settingPhone,
                                                                            settingResetpassword, settingUserlogoff, title, tvBindTip,
                                                                            tvChangePassword, tvChangePhone, tvLoginType, tvNoPhone, tvPhone);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps the id that failed to its full resource name. The result is thrown
        // as NullPointerException, which is the type bind callers see for any absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySettingUserAndSafeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent and no attach. The root is left
        // detached with no container-supplied layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingUserAndSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, even when asked, so the value handed to bind is always
        // the layout's own root and not parent.
        View root = inflater.inflate(R.layout.activity_setting_user_and_safe, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; the call has no null
            // guard.
            parent.addView(root);
        }
        return bind(root);
    }
}
