/*
 * Holds six child views of the activity_rope_v2_combination_choose layout under a ConstraintLayout
 * root, two of them RecyclerViews. inflate reads the layout, attaches it only on request, and
 * hands it to bind. bind finds each child by ID and builds the instance only when none is missing.
 * The field names carry the ropev2 prefix while the IDs they are read from use dralerex, so the
 * only link between a field and its layout entry is the pairing inside bind.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ActivityRopeV2CombinationChooseBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ropev2CombinationChooseAdd;

    @NonNull
    public final ImageView ropev2CombinationChooseBack;

    /**
     * bind only locates these lists and attaches no adapter, so they show no items until a caller
     * sets one.
     */
    @NonNull
    public final RecyclerView ropev2CombinationChooseCustomizeRv;

    @NonNull
    public final RecyclerView ropev2CombinationChooseSystemRv;

    @NonNull
    public final RelativeLayout ropev2CombinationChooseTitleLayout;

    @NonNull
    public final TextView ropev2NoCustomizeTv;

    private ActivityRopeV2CombinationChooseBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ropev2CombinationChooseAdd, @NonNull ImageView ropev2CombinationChooseBack,
            @NonNull RecyclerView ropev2CombinationChooseCustomizeRv,
            @NonNull RecyclerView ropev2CombinationChooseSystemRv,
            @NonNull RelativeLayout ropev2CombinationChooseTitleLayout,
            @NonNull TextView ropev2NoCustomizeTv) {
        this.rootView = rootView;
        this.ropev2CombinationChooseAdd = ropev2CombinationChooseAdd;
        this.ropev2CombinationChooseBack = ropev2CombinationChooseBack;
        this.ropev2CombinationChooseCustomizeRv = ropev2CombinationChooseCustomizeRv;
        this.ropev2CombinationChooseSystemRv = ropev2CombinationChooseSystemRv;
        this.ropev2CombinationChooseTitleLayout = ropev2CombinationChooseTitleLayout;
        this.ropev2NoCustomizeTv = ropev2NoCustomizeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRopeV2CombinationChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false, so the returned root is detached and has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRopeV2CombinationChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes the inflater return the layout root rather than parent,
        // which the cast in bind relies on.
        View root = inflater.inflate(R.layout.activity_rope_v2_combination_choose, parent, false);
        // parent must be non-null here, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRopeV2CombinationChooseBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so the first missing view is reported by name.
        int id;
        // Any failed lookup jumps past the constructor call to the throw after this block, with id
        // naming the view that was not found.
        missingId: {
            // dralerex_combination_choose_add fills ropev2CombinationChooseAdd; each later step
            // pairs an ID with its field in the same way.
            id = R.id.dralerex_combination_choose_add;
            ImageView ropev2CombinationChooseAdd = rootView.findViewById(id);
            if (ropev2CombinationChooseAdd == null) {
                break missingId;
            }

            id = R.id.dralerex_combination_choose_back;
            ImageView ropev2CombinationChooseBack = rootView.findViewById(id);
            if (ropev2CombinationChooseBack == null) {
                break missingId;
            }

            id = R.id.dralerex_combination_choose_customize_rv;
            // If the view found under this ID is not a RecyclerView, the assignment throws
            // ClassCastException instead of reaching the null check.
            RecyclerView ropev2CombinationChooseCustomizeRv = rootView.findViewById(id);
            if (ropev2CombinationChooseCustomizeRv == null) {
                break missingId;
            }

            id = R.id.dralerex_combination_choose_system_rv;
            RecyclerView ropev2CombinationChooseSystemRv = rootView.findViewById(id);
            if (ropev2CombinationChooseSystemRv == null) {
                break missingId;
            }

            id = R.id.dralerex_combination_choose_title_layout;
            RelativeLayout ropev2CombinationChooseTitleLayout = rootView.findViewById(id);
            if (ropev2CombinationChooseTitleLayout == null) {
                break missingId;
            }

            id = R.id.dralerex_no_customize_tv;
            TextView ropev2NoCustomizeTv = rootView.findViewById(id);
            if (ropev2NoCustomizeTv == null) {
                break missingId;
            }

            // Reached only when all six views exist; the cast still fails with ClassCastException
            // if rootView is not a ConstraintLayout.
            return new ActivityRopeV2CombinationChooseBinding((ConstraintLayout) rootView,
                    ropev2CombinationChooseAdd, ropev2CombinationChooseBack,
                    ropev2CombinationChooseCustomizeRv, ropev2CombinationChooseSystemRv,
                    ropev2CombinationChooseTitleLayout, ropev2NoCustomizeTv);
        }
        // For a missing dralerex_no_customize_tv, the message ends in id/dralerex_no_customize_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
