/*
 * Binds the daily target dialog. inflate builds R.layout.dralerex_dialog_daily_target, and bind
 * casts the root to ConstraintLayout, then looks up six required children: cancel and confirm
 * texts, a close image, a content container, a count input and a title. The root fills two fields,
 * rootView and dailyTargetBg, so both name the same object. A missing child makes bind throw
 * NullPointerException naming the first absent id in lookup order.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Обёртка ViewBinding для {@code dralerex_dialog_daily_target.xml}.
 */
public final class Ropev2DialogDailyTargetBinding implements ViewBinding {
    /**
     * Holds the same instance as dailyTargetBg, so changes made through either field are seen
     * through the other.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout dailyTargetBg;
    @NonNull public final TextView dailyTargetCancel;
    @NonNull public final ImageView dailyTargetClose;
    @NonNull public final TextView dailyTargetConfirm;
    @NonNull public final ConstraintLayout dailyTargetContent;
    @NonNull public final EditText dailyTargetCount;
    @NonNull public final TextView dailyTargetTitle;

    /**
     * bind passes the same view as the first two arguments. The order must match that call.
     */
    private Ropev2DialogDailyTargetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout dailyTargetBg,
            @NonNull TextView dailyTargetCancel,
            @NonNull ImageView dailyTargetClose,
            @NonNull TextView dailyTargetConfirm,
            @NonNull ConstraintLayout dailyTargetContent,
            @NonNull EditText dailyTargetCount,
            @NonNull TextView dailyTargetTitle) {
        this.rootView = rootView;
        this.dailyTargetBg = dailyTargetBg;
        this.dailyTargetCancel = dailyTargetCancel;
        this.dailyTargetClose = dailyTargetClose;
        this.dailyTargetConfirm = dailyTargetConfirm;
        this.dailyTargetContent = dailyTargetContent;
        this.dailyTargetCount = dailyTargetCount;
        this.dailyTargetTitle = dailyTargetTitle;
    }

    @Override @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static Ropev2DialogDailyTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Ropev2DialogDailyTargetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root itself is returned and handed to bind.
        View root = inflater.inflate(R.layout.dralerex_dialog_daily_target, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static Ropev2DialogDailyTargetBinding bind(@NonNull View rootView) {
        // The root view itself serves as daily_target_bg.
        ConstraintLayout dailyTargetBg = (ConstraintLayout) rootView;
        // The cast above runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when every child exists. id is set before each findViewById so
        // the throw below names the lookup that failed. For example, if daily_target_close is
        // missing, cancel passes and id holds daily_target_close.
        int id;
        missingId: {
            id = R.id.daily_target_cancel;
            TextView dailyTargetCancel = rootView.findViewById(id);
            if (dailyTargetCancel == null) break missingId;

            id = R.id.daily_target_close;
            ImageView dailyTargetClose = rootView.findViewById(id);
            if (dailyTargetClose == null) break missingId;

            id = R.id.daily_target_confirm;
            TextView dailyTargetConfirm = rootView.findViewById(id);
            if (dailyTargetConfirm == null) break missingId;

            id = R.id.daily_target_content;
            ConstraintLayout dailyTargetContent = rootView.findViewById(id);
            if (dailyTargetContent == null) break missingId;

            id = R.id.daily_target_count;
            EditText dailyTargetCount = rootView.findViewById(id);
            if (dailyTargetCount == null) break missingId;

            id = R.id.daily_target_title;
            TextView dailyTargetTitle = rootView.findViewById(id);
            if (dailyTargetTitle == null) break missingId;

            // dailyTargetBg is passed twice, once as the root and once as the background field.
            return new Ropev2DialogDailyTargetBinding(dailyTargetBg,
                    dailyTargetBg,
                    dailyTargetCancel, dailyTargetClose, dailyTargetConfirm,
                    dailyTargetContent, dailyTargetCount, dailyTargetTitle);
        }
        // Reached only through a break, with id holding the missing view's resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
