/*
 * Holds typed references to the views of the keyboard_layout resource, so callers can reach each
 * key without their own findViewById calls. Control always runs from inflate to bind to the
 * private constructor. The inflate overloads turn the layout into a view tree, and bind checks it,
 * so the constructor is reached only after all eighteen child lookups succeed. Every instance
 * therefore has all fields non-null, and the views belong to the tree under getRoot rather than to
 * this object. A tree whose root is not a RelativeLayout passes the lookups but fails the cast at
 * construction with a ClassCastException.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Instances are immutable: every field is final and set once, and the constructor is private, so
 * bind is the only way to get one.
 */
public final class KeyboardLayoutBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton keyDel;

    @NonNull
    public final TextView keyDot;

    @NonNull
    public final TextView keyEight;

    @NonNull
    public final TextView keyFive;

    @NonNull
    public final TextView keyFour;

    @NonNull
    public final TextView keyNine;

    @NonNull
    public final TextView keyOne;

    @NonNull
    public final TextView keySeven;

    @NonNull
    public final TextView keySix;

    @NonNull
    public final TextView keyThird;

    @NonNull
    public final TextView keyTwo;

    /**
     * The four unit buttons are held as separate RadioButtons; which one is checked is read from
     * the views themselves and is not stored in this class.
     */
    @NonNull
    public final RadioButton keyUnit1;

    @NonNull
    public final RadioButton keyUnit2;

    @NonNull
    public final RadioButton keyUnit3;

    @NonNull
    public final RadioButton keyUnit4;

    @NonNull
    public final TextView keyZero;

    @NonNull
    public final TextView keyZeroM;

    @NonNull
    public final RadioGroup unitLayout;

    private KeyboardLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton keyDel, @NonNull TextView keyDot,
            @NonNull TextView keyEight, @NonNull TextView keyFive, @NonNull TextView keyFour, @NonNull TextView keyNine,
            @NonNull TextView keyOne, @NonNull TextView keySeven, @NonNull TextView keySix, @NonNull TextView keyThird,
            @NonNull TextView keyTwo, @NonNull RadioButton keyUnit1, @NonNull RadioButton keyUnit2, @NonNull RadioButton keyUnit3,
            @NonNull RadioButton keyUnit4, @NonNull TextView keyZero, @NonNull TextView keyZeroM, @NonNull RadioGroup unitLayout) {
        this.rootView = rootView;
        this.keyDel = keyDel;
        this.keyDot = keyDot;
        this.keyEight = keyEight;
        this.keyFive = keyFive;
        this.keyFour = keyFour;
        this.keyNine = keyNine;
        this.keyOne = keyOne;
        this.keySeven = keySeven;
        this.keySix = keySix;
        this.keyThird = keyThird;
        this.keyTwo = keyTwo;
        this.keyUnit1 = keyUnit1;
        this.keyUnit2 = keyUnit2;
        this.keyUnit3 = keyUnit3;
        this.keyUnit4 = keyUnit4;
        this.keyZero = keyZero;
        this.keyZeroM = keyZeroM;
        this.unitLayout = unitLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from one and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches by itself, so the call returns the layout root rather than the
        // parent, and bind always receives that root. The parent, when given, only supplies layout
        // params for the root, and attaching is done separately below.
        View root = inflater.inflate(R.layout.keyboard_layout, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its resource name.
        int id;
        // Each step stores the ID it is about to search for in id before the lookup, so after a
        // break the variable names exactly the view that was not found. For example, with key_dot
        // and key_two both absent, the block stops at key_dot and key_two is never searched.
        missingId: {
            id = R.id.key_del;
            // findViewById searches rootView and all its descendants and returns null when nothing
            // matches, which is the case each check below catches.
            ImageButton keyDel = rootView.findViewById(id);
            if (keyDel == null) {
                break missingId;
            }

            id = R.id.key_dot;
            TextView keyDot = rootView.findViewById(id);
            if (keyDot == null) {
                break missingId;
            }

            id = R.id.key_eight;
            TextView keyEight = rootView.findViewById(id);
            if (keyEight == null) {
                break missingId;
            }

            id = R.id.key_five;
            TextView keyFive = rootView.findViewById(id);
            if (keyFive == null) {
                break missingId;
            }

            id = R.id.key_four;
            TextView keyFour = rootView.findViewById(id);
            if (keyFour == null) {
                break missingId;
            }

            id = R.id.key_nine;
            TextView keyNine = rootView.findViewById(id);
            if (keyNine == null) {
                break missingId;
            }

            id = R.id.key_one;
            TextView keyOne = rootView.findViewById(id);
            if (keyOne == null) {
                break missingId;
            }

            id = R.id.key_seven;
            TextView keySeven = rootView.findViewById(id);
            if (keySeven == null) {
                break missingId;
            }

            id = R.id.key_six;
            TextView keySix = rootView.findViewById(id);
            if (keySix == null) {
                break missingId;
            }

            id = R.id.key_third;
            TextView keyThird = rootView.findViewById(id);
            if (keyThird == null) {
                break missingId;
            }

            id = R.id.key_two;
            TextView keyTwo = rootView.findViewById(id);
            if (keyTwo == null) {
                break missingId;
            }

            id = R.id.key_unit1;
            RadioButton keyUnit1 = rootView.findViewById(id);
            if (keyUnit1 == null) {
                break missingId;
            }

            id = R.id.key_unit2;
            RadioButton keyUnit2 = rootView.findViewById(id);
            if (keyUnit2 == null) {
                break missingId;
            }

            id = R.id.key_unit3;
            RadioButton keyUnit3 = rootView.findViewById(id);
            if (keyUnit3 == null) {
                break missingId;
            }

            id = R.id.key_unit4;
            RadioButton keyUnit4 = rootView.findViewById(id);
            if (keyUnit4 == null) {
                break missingId;
            }

            id = R.id.key_zero;
            TextView keyZero = rootView.findViewById(id);
            if (keyZero == null) {
                break missingId;
            }

            id = R.id.key_zero_m;
            TextView keyZeroM = rootView.findViewById(id);
            if (keyZeroM == null) {
                break missingId;
            }

            id = R.id.unit_layout;
            RadioGroup unitLayout = rootView.findViewById(id);
            if (unitLayout == null) {
                break missingId;
            }

            // The cast is reached only after every lookup succeeds, so a missing view is reported
            // before a wrong root type would be.
            return new KeyboardLayoutBinding((RelativeLayout) rootView, keyDel, keyDot, keyEight, keyFive, keyFour,
                    keyNine, keyOne, keySeven, keySix, keyThird, keyTwo, keyUnit1, keyUnit2, keyUnit3, keyUnit4,
                    keyZero, keyZeroM, unitLayout);
        }
        // Reached only through a break, with id holding the failed lookup; getResourceName turns
        // it into a readable package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
