/*
 * Wraps an inflated combination item row. inflate builds the view tree from
 * R.layout.dralerex_combination_define_item, then bind looks up twelve required child views by id
 * and hands them, with the LinearLayout root, to the private constructor. The result holds only
 * final references, so callers read views through its public fields instead of repeating
 * findViewById calls. Both inflate overloads end in bind, which can also be used on a view tree
 * inflated elsewhere. If any child is absent, bind throws NullPointerException naming the first
 * missing id in lookup order.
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
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Обёртка ViewBinding для {@code dralerex_combination_define_item.xml}.
 */
public final class Ropev2CombinationDefineItemBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull private final LinearLayout rootView;
    /**
     * Each public view field is set once in the constructor from a successful lookup in bind, so
     * none of them is null on a constructed binding.
     */
    @NonNull public final RelativeLayout ropev2CombinationDefineItemBreakLayout;
    @NonNull public final TextView ropev2CombinationDefineItemBreakTv;
    @NonNull public final TextView ropev2CombinationDefineItemCountDescription;
    @NonNull public final EditText ropev2CombinationDefineItemCountEt;
    @NonNull public final RelativeLayout ropev2CombinationDefineItemCountLayout;
    @NonNull public final RelativeLayout ropev2CombinationDefineItemModeLayout;
    @NonNull public final TextView ropev2CombinationDefineItemModeTv;
    @NonNull public final ImageView ropev2CombinationDefineItemNoImg;
    @NonNull public final TextView ropev2CombinationDefineItemNoTv;
    @NonNull public final RelativeLayout ropev2CombinationDefineItemRepeatLayout;
    @NonNull public final TextView ropev2CombinationDefineItemRepeatTv;
    @NonNull public final TextView ropev2CombinationDefineItemTimeTv;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null. The argument order must match the call in bind: several neighbouring parameters share
     * a type, so a swap would still compile and silently mix up the fields.
     */
    private Ropev2CombinationDefineItemBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout ropev2CombinationDefineItemBreakLayout,
            @NonNull TextView ropev2CombinationDefineItemBreakTv,
            @NonNull TextView ropev2CombinationDefineItemCountDescription,
            @NonNull EditText ropev2CombinationDefineItemCountEt,
            @NonNull RelativeLayout ropev2CombinationDefineItemCountLayout,
            @NonNull RelativeLayout ropev2CombinationDefineItemModeLayout,
            @NonNull TextView ropev2CombinationDefineItemModeTv,
            @NonNull ImageView ropev2CombinationDefineItemNoImg,
            @NonNull TextView ropev2CombinationDefineItemNoTv,
            @NonNull RelativeLayout ropev2CombinationDefineItemRepeatLayout,
            @NonNull TextView ropev2CombinationDefineItemRepeatTv,
            @NonNull TextView ropev2CombinationDefineItemTimeTv) {
        this.rootView = rootView;
        this.ropev2CombinationDefineItemBreakLayout = ropev2CombinationDefineItemBreakLayout;
        this.ropev2CombinationDefineItemBreakTv = ropev2CombinationDefineItemBreakTv;
        this.ropev2CombinationDefineItemCountDescription = ropev2CombinationDefineItemCountDescription;
        this.ropev2CombinationDefineItemCountEt = ropev2CombinationDefineItemCountEt;
        this.ropev2CombinationDefineItemCountLayout = ropev2CombinationDefineItemCountLayout;
        this.ropev2CombinationDefineItemModeLayout = ropev2CombinationDefineItemModeLayout;
        this.ropev2CombinationDefineItemModeTv = ropev2CombinationDefineItemModeTv;
        this.ropev2CombinationDefineItemNoImg = ropev2CombinationDefineItemNoImg;
        this.ropev2CombinationDefineItemNoTv = ropev2CombinationDefineItemNoTv;
        this.ropev2CombinationDefineItemRepeatLayout = ropev2CombinationDefineItemRepeatLayout;
        this.ropev2CombinationDefineItemRepeatTv = ropev2CombinationDefineItemRepeatTv;
        this.ropev2CombinationDefineItemTimeTv = ropev2CombinationDefineItemTimeTv;
    }

    /**
     * Returns the same LinearLayout that bind cast from its argument.
     */
    @Override @NonNull
    public LinearLayout getRoot() { return rootView; }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static Ropev2CombinationDefineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies layout params for the root during inflation. With attachToParent
     * true the parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static Ropev2CombinationDefineItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that LayoutInflater returns the inflated root
        // itself rather than the parent, and bind needs that root as its argument.
        View root = inflater.inflate(R.layout.dralerex_combination_define_item, parent, false);
        // Attachment happens before bind, but bind only searches the root's own subtree, so
        // attaching first does not change what it finds.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the twelve ids. The root must be a LinearLayout, since
     * it is cast when the binding is built, after all lookups succeed.
     */
    @NonNull
    public static Ropev2CombinationDefineItemBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, on failure, it holds the id that was just tried.
        int id;
        // Any break leaves this block and falls through to the throw below, so reaching the return
        // means all twelve lookups succeeded. For example, if count_et is absent, the first three
        // lookups pass, id holds count_et's value, and the exception names that resource.
        missingId: {
            id = R.id.dralerex_combination_define_item_break_layout;
            RelativeLayout ropev2CombinationDefineItemBreakLayout = rootView.findViewById(id);
            if (ropev2CombinationDefineItemBreakLayout == null) break missingId;

            id = R.id.dralerex_combination_define_item_break_tv;
            TextView ropev2CombinationDefineItemBreakTv = rootView.findViewById(id);
            if (ropev2CombinationDefineItemBreakTv == null) break missingId;

            id = R.id.dralerex_combination_define_item_count_description;
            TextView ropev2CombinationDefineItemCountDescription = rootView.findViewById(id);
            if (ropev2CombinationDefineItemCountDescription == null) break missingId;

            id = R.id.dralerex_combination_define_item_count_et;
            EditText ropev2CombinationDefineItemCountEt = rootView.findViewById(id);
            if (ropev2CombinationDefineItemCountEt == null) break missingId;

            id = R.id.dralerex_combination_define_item_count_layout;
            RelativeLayout ropev2CombinationDefineItemCountLayout = rootView.findViewById(id);
            if (ropev2CombinationDefineItemCountLayout == null) break missingId;

            id = R.id.dralerex_combination_define_item_mode_layout;
            RelativeLayout ropev2CombinationDefineItemModeLayout = rootView.findViewById(id);
            if (ropev2CombinationDefineItemModeLayout == null) break missingId;

            id = R.id.dralerex_combination_define_item_mode_tv;
            TextView ropev2CombinationDefineItemModeTv = rootView.findViewById(id);
            if (ropev2CombinationDefineItemModeTv == null) break missingId;

            id = R.id.dralerex_combination_define_item_no_img;
            ImageView ropev2CombinationDefineItemNoImg = rootView.findViewById(id);
            if (ropev2CombinationDefineItemNoImg == null) break missingId;

            id = R.id.dralerex_combination_define_item_no_tv;
            TextView ropev2CombinationDefineItemNoTv = rootView.findViewById(id);
            if (ropev2CombinationDefineItemNoTv == null) break missingId;

            id = R.id.dralerex_combination_define_item_repeat_layout;
            RelativeLayout ropev2CombinationDefineItemRepeatLayout = rootView.findViewById(id);
            if (ropev2CombinationDefineItemRepeatLayout == null) break missingId;

            id = R.id.dralerex_combination_define_item_repeat_tv;
            TextView ropev2CombinationDefineItemRepeatTv = rootView.findViewById(id);
            if (ropev2CombinationDefineItemRepeatTv == null) break missingId;

            id = R.id.dralerex_combination_define_item_time_tv;
            TextView ropev2CombinationDefineItemTimeTv = rootView.findViewById(id);
            if (ropev2CombinationDefineItemTimeTv == null) break missingId;

            // The root is cast only here, so a root of the wrong type throws ClassCastException
            // only after every child has been found.
            return new Ropev2CombinationDefineItemBinding((LinearLayout) rootView,
                    ropev2CombinationDefineItemBreakLayout, ropev2CombinationDefineItemBreakTv,
                    ropev2CombinationDefineItemCountDescription, ropev2CombinationDefineItemCountEt,
                    ropev2CombinationDefineItemCountLayout, ropev2CombinationDefineItemModeLayout,
                    ropev2CombinationDefineItemModeTv, ropev2CombinationDefineItemNoImg,
                    ropev2CombinationDefineItemNoTv, ropev2CombinationDefineItemRepeatLayout,
                    ropev2CombinationDefineItemRepeatTv, ropev2CombinationDefineItemTimeTv);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
