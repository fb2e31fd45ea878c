/*
 * Binds the activity_setting_user_logoff_comfirm layout into one object exposing a TextView, an
 * ImageView, four numbered LinearLayout rows, a CheckBox, a CustomTitleView and two more
 * TextViews. The inflate overloads create the tree and pass it to bind. bind checks ten ids in
 * order and builds the instance only when all are present, otherwise it throws naming the first
 * one missing.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivitySettingUserLogoffComfirmBinding implements ViewBinding {

    /**
     * Must be the ConstraintLayout itself; bind casts the passed view to it when building the
     * instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView gotoLogoffBtn;

    @NonNull
    public final ImageView icon;

    /**
     * The four llTip fields are looked up in numeric order, ll_tip_1 through ll_tip_4. A gap in
     * the layout is reported at the lowest-numbered absent one.
     */
    @NonNull
    public final LinearLayout llTip1;

    @NonNull
    public final LinearLayout llTip2;

    @NonNull
    public final LinearLayout llTip3;

    @NonNull
    public final LinearLayout llTip4;

    @NonNull
    public final CheckBox logoffCk;

    @NonNull
    public final CustomTitleView title;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final TextView tvText;

    /**
     * Called only from bind with references already known to be non-null. The four LinearLayout
     * parameters sit side by side, so their order must match bind's.
     */
    private ActivitySettingUserLogoffComfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gotoLogoffBtn,
            @NonNull ImageView icon, @NonNull LinearLayout llTip1, @NonNull LinearLayout llTip2, @NonNull LinearLayout llTip3,
            @NonNull LinearLayout llTip4, @NonNull CheckBox logoffCk, @NonNull CustomTitleView title, @NonNull TextView tvProtocol,
            @NonNull TextView tvText) {
        this.rootView = rootView;
        this.gotoLogoffBtn = gotoLogoffBtn;
        this.icon = icon;
        this.llTip1 = llTip1;
        this.llTip2 = llTip2;
        this.llTip3 = llTip3;
        this.llTip4 = llTip4;
        this.logoffCk = logoffCk;
        this.title = title;
        this.tvProtocol = tvProtocol;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySettingUserLogoffComfirmBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. For example, if ll_tip_3 is missing, the checks for
        // goto_logoff_btn, icon, ll_tip_1 and ll_tip_2 pass, id becomes R.id.ll_tip_3, the null
        // check fails and the throw reports ll_tip_3. ll_tip_4 and the later ids are not examined.
        int id = R.id.goto_logoff_btn;
        TextView gotoLogoffBtn = rootView.findViewById(R.id.goto_logoff_btn);
        if (gotoLogoffBtn != null) {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(R.id.icon);
            if (icon != null) {
                id = R.id.ll_tip_1;
                LinearLayout llTip1 = rootView.findViewById(R.id.ll_tip_1);
                if (llTip1 != null) {
                    id = R.id.ll_tip_2;
                    LinearLayout llTip2 = rootView.findViewById(R.id.ll_tip_2);
                    if (llTip2 != null) {
                        id = R.id.ll_tip_3;
                        LinearLayout llTip3 = rootView.findViewById(R.id.ll_tip_3);
                        if (llTip3 != null) {
                            id = R.id.ll_tip_4;
                            LinearLayout llTip4 = rootView.findViewById(R.id.ll_tip_4);
                            if (llTip4 != null) {
                                id = R.id.logoff_ck;
                                // The result is assigned as a CheckBox, so a different widget
                                // class under logoff_ck throws ClassCastException at this point.
                                CheckBox logoffCk = rootView.findViewById(R.id.logoff_ck);
                                if (logoffCk != null) {
                                    id = R.id.title;
                                    CustomTitleView title = rootView.findViewById(R.id.title);
                                    if (title != null) {
                                        id = R.id.tv_protocol;
                                        TextView tvProtocol = rootView.findViewById(R.id.tv_protocol);
                                        if (tvProtocol != null) {
                                            id = R.id.tv_text;
                                            TextView tvText = rootView.findViewById(R.id.tv_text);
                                            if (tvText != null) {
                                                return new ActivitySettingUserLogoffComfirmBinding((ConstraintLayout) rootView, gotoLogoffBtn, icon, llTip1, llTip2, llTip3, llTip4, logoffCk, title, tvProtocol, tvText);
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
        // Shared exit for all ten failed checks. The full resource name of the id then stored ends
        // the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySettingUserLogoffComfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the inflated root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingUserLogoffComfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false for the inflater; the optional addView below keeps the root
        // returned by bind as the inflated view.
        View root = inflater.inflate(R.layout.activity_setting_user_logoff_comfirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
