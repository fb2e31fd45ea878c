/*
 * Gives typed access to seven child views of the activity_rope_v2_combination_define layout: one
 * EditText, one RecyclerView, one ImageView, two TextViews and two RelativeLayouts. inflate reads
 * the layout and passes the new root to bind, which is also callable on a tree inflated elsewhere.
 * bind checks each ID in turn and throws on the first one missing, so callers never see a partly
 * filled instance. The binding only holds references; it sets no text, listeners or adapters.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Binds activity_rope_v2_combination_define, whose root is a LinearLayout rather than a
 * ConstraintLayout. getRoot and the cast in bind use that type. Field names mirror layout IDs:
 * dralerex_combination_define_name_et becomes ropev2CombinationDefineNameEt.
 */
public final class ActivityRopeV2CombinationDefineBinding implements ViewBinding {

    /**
     * Set once in the constructor and exposed through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as RelativeLayout, so any listener a caller adds goes on the whole container.
     */
    @NonNull
    public final RelativeLayout ropev2CombinationDefineAddBtn;

    @NonNull
    public final ImageView ropev2CombinationDefineBack;

    @NonNull
    public final TextView ropev2CombinationDefineClear;

    /**
     * No adapter is set here; the list stays empty until a caller supplies one.
     */
    @NonNull
    public final RecyclerView ropev2CombinationDefineDataRv;

    /**
     * Only the EditText reference is held; this class never reads or writes its text.
     */
    @NonNull
    public final EditText ropev2CombinationDefineNameEt;

    @NonNull
    public final TextView ropev2CombinationDefineSaveBtn;

    /**
     * Read from dralerex_normal_train_title_layout, an ID whose name does not carry the
     * combination_define part that the other IDs here share.
     */
    @NonNull
    public final RelativeLayout ropev2NormalTrainTitleLayout;

    /**
     * Private; bind calls it only after each view lookup has returned non-null.
     */
    private ActivityRopeV2CombinationDefineBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout ropev2CombinationDefineAddBtn,
            @NonNull ImageView ropev2CombinationDefineBack,
            @NonNull TextView ropev2CombinationDefineClear,
            @NonNull RecyclerView ropev2CombinationDefineDataRv,
            @NonNull EditText ropev2CombinationDefineNameEt,
            @NonNull TextView ropev2CombinationDefineSaveBtn,
            @NonNull RelativeLayout ropev2NormalTrainTitleLayout) {
        this.rootView = rootView;
        this.ropev2CombinationDefineAddBtn = ropev2CombinationDefineAddBtn;
        this.ropev2CombinationDefineBack = ropev2CombinationDefineBack;
        this.ropev2CombinationDefineClear = ropev2CombinationDefineClear;
        this.ropev2CombinationDefineDataRv = ropev2CombinationDefineDataRv;
        this.ropev2CombinationDefineNameEt = ropev2CombinationDefineNameEt;
        this.ropev2CombinationDefineSaveBtn = ropev2CombinationDefineSaveBtn;
        this.ropev2NormalTrainTitleLayout = ropev2NormalTrainTitleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRopeV2CombinationDefineBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRopeV2CombinationDefineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which bind needs; if
        // it were true, the inflater would return parent instead.
        View root = inflater.inflate(R.layout.activity_rope_v2_combination_define, parent, false);
        // Requires a non-null parent when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRopeV2CombinationDefineBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so the first missing view is reported by name.
        int id;
        // A break exits with id set to the lookup that failed; only a run with no break reaches
        // the constructor call.
        missingId: {
            id = R.id.dralerex_combination_define_add_btn;
            RelativeLayout ropev2CombinationDefineAddBtn = rootView.findViewById(id);
            if (ropev2CombinationDefineAddBtn == null) {
                break missingId;
            }

            id = R.id.dralerex_combination_define_back;
            ImageView ropev2CombinationDefineBack = rootView.findViewById(id);
            if (ropev2CombinationDefineBack == null) {
                break missingId;
            }

            id = R.id.dralerex_combination_define_clear;
            TextView ropev2CombinationDefineClear = rootView.findViewById(id);
            if (ropev2CombinationDefineClear == null) {
                break missingId;
            }

            id = R.id.dralerex_combination_define_data_rv;
            RecyclerView ropev2CombinationDefineDataRv = rootView.findViewById(id);
            if (ropev2CombinationDefineDataRv == null) {
                break missingId;
            }

            id = R.id.dralerex_combination_define_name_et;
            // If the view under this ID is not an EditText, the assignment throws
            // ClassCastException before the null check runs.
            EditText ropev2CombinationDefineNameEt = rootView.findViewById(id);
            if (ropev2CombinationDefineNameEt == null) {
                break missingId;
            }

            id = R.id.dralerex_combination_define_save_btn;
            TextView ropev2CombinationDefineSaveBtn = rootView.findViewById(id);
            if (ropev2CombinationDefineSaveBtn == null) {
                break missingId;
            }

            id = R.id.dralerex_normal_train_title_layout;
            RelativeLayout ropev2NormalTrainTitleLayout = rootView.findViewById(id);
            if (ropev2NormalTrainTitleLayout == null) {
                break missingId;
            }

            // The cast runs last, so a missing child is reported before a root of the wrong type
            // would be.
            return new ActivityRopeV2CombinationDefineBinding((LinearLayout) rootView,
                    ropev2CombinationDefineAddBtn, ropev2CombinationDefineBack,
                    ropev2CombinationDefineClear, ropev2CombinationDefineDataRv,
                    ropev2CombinationDefineNameEt, ropev2CombinationDefineSaveBtn,
                    ropev2NormalTrainTitleLayout);
        }
        // A missing dralerex_combination_define_save_btn yields a message ending in
        // id/dralerex_combination_define_save_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
