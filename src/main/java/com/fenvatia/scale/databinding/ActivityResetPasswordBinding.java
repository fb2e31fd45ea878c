/*
 * Wraps the activity_reset_password layout in an object whose fields give direct, typed access to
 * the LinearLayout root and thirteen views inside it. Among them are two EditText fields with
 * their clear icons, tip and title texts, a ProgressBar and a CustomTitleView. Instances come only
 * from bind, which both inflate overloads call after inflating. bind checks every ID in turn and
 * throws NullPointerException naming the first absent one. A caller inflates or binds once and
 * then reads the final fields, which nothing here changes afterward.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityResetPasswordBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as TextView, so the layout element may be any TextView subclass, such as a Button,
     * and still bind.
     */
    @NonNull
    public final TextView btnResetPassword;

    @NonNull
    public final View dividerPassword1;

    @NonNull
    public final EditText edtPassword1;

    @NonNull
    public final EditText edtPassword2;

    @NonNull
    public final ImageView ivPassword1Clear;

    @NonNull
    public final ImageView ivPassword2Clear;

    @NonNull
    public final RelativeLayout layoutInput;

    @NonNull
    public final ProgressBar pbResetPasswordLoading;

    /**
     * Typed as CustomTitleView. A layout element with this ID but another class fails at the
     * assignment in bind with ClassCastException, not with the missing-view message.
     */
    @NonNull
    public final CustomTitleView rlTitle;

    @NonNull
    public final TextView tvPassword1Tips;

    @NonNull
    public final TextView tvPassword2Tips;

    @NonNull
    public final TextView tvPasswordTitle1;

    @NonNull
    public final TextView tvPasswordTitle2;

    /**
     * Private and unchecked: bind is the only caller and passes views it has already confirmed to
     * be non-null.
     */
    private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnResetPassword, @NonNull View dividerPassword1, @NonNull EditText edtPassword1,
            @NonNull EditText edtPassword2, @NonNull ImageView ivPassword1Clear,
            @NonNull ImageView ivPassword2Clear, @NonNull RelativeLayout layoutInput,
            @NonNull ProgressBar pbResetPasswordLoading, @NonNull CustomTitleView rlTitle,
            @NonNull TextView tvPassword1Tips, @NonNull TextView tvPassword2Tips,
            @NonNull TextView tvPasswordTitle1, @NonNull TextView tvPasswordTitle2) {
        this.rootView = rootView;
        this.btnResetPassword = btnResetPassword;
        this.dividerPassword1 = dividerPassword1;
        this.edtPassword1 = edtPassword1;
        this.edtPassword2 = edtPassword2;
        this.ivPassword1Clear = ivPassword1Clear;
        this.ivPassword2Clear = ivPassword2Clear;
        this.layoutInput = layoutInput;
        this.pbResetPasswordLoading = pbResetPasswordLoading;
        this.rlTitle = rlTitle;
        this.tvPassword1Tips = tvPassword1Tips;
        this.tvPassword2Tips = tvPassword2Tips;
        this.tvPasswordTitle1 = tvPasswordTitle1;
        this.tvPasswordTitle2 = tvPasswordTitle2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the new root rather than parent, so bind
        // searches the inflated tree. Parent only supplies layout params, and it must be non-null
        // when attachToParent is true or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the ID of the failed lookup survives the break.
        int id;
        missingId: {
            // Order matters only for the error. With edt_password2 and tv_password_title_2 both
            // missing, the check for edt_password2 breaks first and only it is named.
            id = R.id.btn_reset_password;
            TextView btnResetPassword = rootView.findViewById(id);
            if (btnResetPassword == null) {
                break missingId;
            }

            id = R.id.divider_password1;
            View dividerPassword1 = rootView.findViewById(id);
            if (dividerPassword1 == null) {
                break missingId;
            }

            id = R.id.edt_password1;
            EditText edtPassword1 = rootView.findViewById(id);
            if (edtPassword1 == null) {
                break missingId;
            }

            id = R.id.edt_password2;
            EditText edtPassword2 = rootView.findViewById(id);
            if (edtPassword2 == null) {
                break missingId;
            }

            id = R.id.iv_password1_clear;
            ImageView ivPassword1Clear = rootView.findViewById(id);
            if (ivPassword1Clear == null) {
                break missingId;
            }

            id = R.id.iv_password2_clear;
            ImageView ivPassword2Clear = rootView.findViewById(id);
            if (ivPassword2Clear == null) {
                break missingId;
            }

            id = R.id.layout_input;
            RelativeLayout layoutInput = rootView.findViewById(id);
            if (layoutInput == null) {
                break missingId;
            }

            id = R.id.pb_reset_password_loading;
            ProgressBar pbResetPasswordLoading = rootView.findViewById(id);
            if (pbResetPasswordLoading == null) {
                break missingId;
            }

            id = R.id.rl_title;
            CustomTitleView rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_password1_tips;
            TextView tvPassword1Tips = rootView.findViewById(id);
            if (tvPassword1Tips == null) {
                break missingId;
            }

            id = R.id.tv_password2_tips;
            TextView tvPassword2Tips = rootView.findViewById(id);
            if (tvPassword2Tips == null) {
                break missingId;
            }

            id = R.id.tv_password_title_1;
            TextView tvPasswordTitle1 = rootView.findViewById(id);
            if (tvPasswordTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_password_title_2;
            TextView tvPasswordTitle2 = rootView.findViewById(id);
            if (tvPasswordTitle2 == null) {
                break missingId;
            }

            // All thirteen lookups succeeded; the cast throws ClassCastException if the bound root
            // is not a LinearLayout.
            return new ActivityResetPasswordBinding((LinearLayout) rootView, btnResetPassword,
                    dividerPassword1, edtPassword1, edtPassword2, ivPassword1Clear, ivPassword2Clear,
                    layoutInput, pbResetPasswordLoading, rlTitle, tvPassword1Tips, tvPassword2Tips,
                    tvPasswordTitle1, tvPasswordTitle2);
        }
        // The message carries the full package:type/entry resource name of the failed ID, for
        // example one ending in ":id/edt_password1".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
