/*
 * Binds layout_dralerex_main_train_mode, whose root must be a RelativeLayout, to ten typed fields.
 * The fields are filled from ids named dralerex_main_train_*, even though the field names start
 * with ropev2MainTrain. Each id is tried in turn, and the first null result aborts binding with an
 * exception that names it. The inflate overloads differ only in whether a parent supplies layout
 * params and receives the root. An instance keeps the views and nothing else.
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
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Typed references to the children of layout_dralerex_main_train_mode: four button and image pairs
 * named combination, count, freedom and timing, plus one text. The constructor is private, so
 * every field is non-null once bind succeeds.
 */
public final class LayoutRopev2MainTrainModeBinding implements ViewBinding {

    /**
     * The view handed to bind; getRoot returns it unchanged, so it is the layout's RelativeLayout
     * root, never the parent it may have been added to.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout ropev2MainTrainCombinationBtn;

    @NonNull
    public final ImageView ropev2MainTrainCombinationImg;

    @NonNull
    public final ConstraintLayout ropev2MainTrainCountBtn;

    @NonNull
    public final ImageView ropev2MainTrainCountImg;

    @NonNull
    public final ConstraintLayout ropev2MainTrainFreedomBtn;

    @NonNull
    public final ImageView ropev2MainTrainFreedomImg;

    @NonNull
    public final TextView ropev2MainTrainText;

    @NonNull
    public final ConstraintLayout ropev2MainTrainTimingBtn;

    @NonNull
    public final ImageView ropev2MainTrainTimingImg;

    private LayoutRopev2MainTrainModeBinding(@NonNull RelativeLayout rootView,
                                             @NonNull ConstraintLayout ropev2MainTrainCombinationBtn, @NonNull ImageView ropev2MainTrainCombinationImg,
                                             @NonNull ConstraintLayout ropev2MainTrainCountBtn, @NonNull ImageView ropev2MainTrainCountImg,
                                             @NonNull ConstraintLayout ropev2MainTrainFreedomBtn, @NonNull ImageView ropev2MainTrainFreedomImg,
                                             @NonNull TextView ropev2MainTrainText, @NonNull ConstraintLayout ropev2MainTrainTimingBtn,
                                             @NonNull ImageView ropev2MainTrainTimingImg) {
        this.rootView = rootView;
        this.ropev2MainTrainCombinationBtn = ropev2MainTrainCombinationBtn;
        this.ropev2MainTrainCombinationImg = ropev2MainTrainCombinationImg;
        this.ropev2MainTrainCountBtn = ropev2MainTrainCountBtn;
        this.ropev2MainTrainCountImg = ropev2MainTrainCountImg;
        this.ropev2MainTrainFreedomBtn = ropev2MainTrainFreedomBtn;
        this.ropev2MainTrainFreedomImg = ropev2MainTrainFreedomImg;
        this.ropev2MainTrainText = ropev2MainTrainText;
        this.ropev2MainTrainTimingBtn = ropev2MainTrainTimingBtn;
        this.ropev2MainTrainTimingImg = ropev2MainTrainTimingImg;
    }

    /**
     * The lookups run from combination through timing, and each one runs only if every earlier
     * lookup succeeded. Children found before a failure are dropped, because no partial binding is
     * ever returned.
     */
    @NonNull
    public static LayoutRopev2MainTrainModeBinding bind(@NonNull View view) {
        // id always holds the lookup currently being tried, and the exception reads it. If every
        // view except dralerex_main_train_timing_img is found, the message names that one id.
        // Reordering these lookups changes which missing view gets reported first.
        int id = R.id.dralerex_main_train_combination_btn;
        ConstraintLayout combinationBtn = (ConstraintLayout) view.findViewById(R.id.dralerex_main_train_combination_btn);
        if (combinationBtn != null) {
            id = R.id.dralerex_main_train_combination_img;
            ImageView combinationImg = (ImageView) view.findViewById(R.id.dralerex_main_train_combination_img);
            if (combinationImg != null) {
                id = R.id.dralerex_main_train_count_btn;
                ConstraintLayout countBtn = (ConstraintLayout) view.findViewById(R.id.dralerex_main_train_count_btn);
                if (countBtn != null) {
                    id = R.id.dralerex_main_train_count_img;
                    ImageView countImg = (ImageView) view.findViewById(R.id.dralerex_main_train_count_img);
                    if (countImg != null) {
                        id = R.id.dralerex_main_train_freedom_btn;
                        ConstraintLayout freedomBtn = (ConstraintLayout) view.findViewById(R.id.dralerex_main_train_freedom_btn);
                        if (freedomBtn != null) {
                            id = R.id.dralerex_main_train_freedom_img;
                            ImageView freedomImg = (ImageView) view.findViewById(R.id.dralerex_main_train_freedom_img);
                            if (freedomImg != null) {
                                id = R.id.dralerex_main_train_text;
                                TextView trainText = (TextView) view.findViewById(R.id.dralerex_main_train_text);
                                if (trainText != null) {
                                    id = R.id.dralerex_main_train_timing_btn;
                                    ConstraintLayout timingBtn = (ConstraintLayout) view.findViewById(R.id.dralerex_main_train_timing_btn);
                                    if (timingBtn != null) {
                                        id = R.id.dralerex_main_train_timing_img;
                                        ImageView timingImg = (ImageView) view.findViewById(R.id.dralerex_main_train_timing_img);
                                        if (timingImg != null) {
                                            // Every lookup succeeded at this point, but the root
                                            // must still be a RelativeLayout. Any other root type
                                            // throws ClassCastException here, not the missing-view
                                            // exception.
                                            return new LayoutRopev2MainTrainModeBinding((RelativeLayout) view,
                                                    combinationBtn, combinationImg, countBtn, countImg,
                                                    freedomBtn, freedomImg, trainText, timingBtn, timingImg);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the full resource name for id, so a missing timing button is reported
        // by its dralerex_main_train_timing_btn entry rather than by an integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @NonNull
    public static LayoutRopev2MainTrainModeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and false, so the inflated root is detached and has no
        // parent-derived layout params.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater never attaches here; attachment is done with addView so that root stays the
     * inflated layout and not parent. With attachToParent true, parent must be non-null.
     */
    @NonNull
    public static LayoutRopev2MainTrainModeBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_dralerex_main_train_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Same object that bind cast and stored; repeated calls return one instance.
        return this.rootView;
    }
}
