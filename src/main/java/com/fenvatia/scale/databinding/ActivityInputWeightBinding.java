/*
 * Holds typed references to the twenty-eight required views of the activity_input_weight layout
 * and to its ConstraintLayout root. Control runs one way: either inflate overload inflates the
 * layout and hands the root to bind. bind checks every ID in a fixed order and calls the private
 * constructor only after all twenty-eight are found. A missing view stops the build with a
 * NullPointerException naming its resource, so no partly filled instance exists. The binding holds
 * nothing but these final references and changes no view; callers work with the views through the
 * public fields.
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
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.keyboard.CustomKeyboard;

public final class ActivityInputWeightBinding implements ViewBinding {

    /**
     * The layout's root, kept private and returned by getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    /**
     * Typed as plain View, so bind accepts a view of any class that carries the bgMainView ID.
     */
    @NonNull
    public final View bgMainView;

    @NonNull
    public final TextView btnSaveLayout;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final CustomKeyboard customKeyboardLayout;

    /**
     * Also a plain View; bind checks only that fake_curve_view exists, not its class.
     */
    @NonNull
    public final View fakeCurveView;

    @NonNull
    public final ImageView imgSelectRepairDate;

    @NonNull
    public final ImageView imgSelectRepairTime;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView keyTitle;

    @NonNull
    public final LinearLayout llClose;

    @NonNull
    public final LinearLayout llInputKeyboard;

    /**
     * llNumber, llRepairWeightTime and titleRl are ConstraintLayout references. bind casts to that
     * class, so their XML elements must be ConstraintLayout or a subclass of it.
     */
    @NonNull
    public final ConstraintLayout llNumber;

    @NonNull
    public final LinearLayout llRepairSelectTime;

    @NonNull
    public final LinearLayout llRepairWeight;

    @NonNull
    public final ConstraintLayout llRepairWeightTime;

    @NonNull
    public final LinearLayout llSelectTime;

    @NonNull
    public final ConstraintLayout titleRl;

    @NonNull
    public final TextView tvLeftUnit;

    @NonNull
    public final TextView tvNum;

    /**
     * The four tvRepairTime fields map in order to tv_repair_time_1 through tv_repair_time_4. Each
     * is a separate lookup, and all four are required.
     */
    @NonNull
    public final TextView tvRepairTime1;

    @NonNull
    public final TextView tvRepairTime2;

    @NonNull
    public final TextView tvRepairTime3;

    @NonNull
    public final TextView tvRepairTime4;

    @NonNull
    public final TextView tvRepairWeightTime;

    @NonNull
    public final TextView tvSelectRepairDate;

    @NonNull
    public final TextView tvSelectRepairTime;

    /**
     * Only bind calls this, after all twenty-eight lookups succeed, so every field of a built
     * instance is non-null. The arguments must stay in the same order as in bind's call, because
     * many share the type TextView and a swapped pair would still compile.
     */
    private ActivityInputWeightBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
            @NonNull View bgMainView, @NonNull TextView btnSaveLayout, @NonNull LinearLayout contentView,
            @NonNull CustomKeyboard customKeyboardLayout, @NonNull View fakeCurveView,
            @NonNull ImageView imgSelectRepairDate, @NonNull ImageView imgSelectRepairTime,
            @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull TextView keyTitle,
            @NonNull LinearLayout llClose, @NonNull LinearLayout llInputKeyboard, @NonNull ConstraintLayout llNumber,
            @NonNull LinearLayout llRepairSelectTime, @NonNull LinearLayout llRepairWeight,
            @NonNull ConstraintLayout llRepairWeightTime, @NonNull LinearLayout llSelectTime,
            @NonNull ConstraintLayout titleRl, @NonNull TextView tvLeftUnit, @NonNull TextView tvNum,
            @NonNull TextView tvRepairTime1, @NonNull TextView tvRepairTime2, @NonNull TextView tvRepairTime3,
            @NonNull TextView tvRepairTime4, @NonNull TextView tvRepairWeightTime,
            @NonNull TextView tvSelectRepairDate, @NonNull TextView tvSelectRepairTime) {
        this.rootView = rootView;
        this.banner = banner;
        this.bgMainView = bgMainView;
        this.btnSaveLayout = btnSaveLayout;
        this.contentView = contentView;
        this.customKeyboardLayout = customKeyboardLayout;
        this.fakeCurveView = fakeCurveView;
        this.imgSelectRepairDate = imgSelectRepairDate;
        this.imgSelectRepairTime = imgSelectRepairTime;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.keyTitle = keyTitle;
        this.llClose = llClose;
        this.llInputKeyboard = llInputKeyboard;
        this.llNumber = llNumber;
        this.llRepairSelectTime = llRepairSelectTime;
        this.llRepairWeight = llRepairWeight;
        this.llRepairWeightTime = llRepairWeightTime;
        this.llSelectTime = llSelectTime;
        this.titleRl = titleRl;
        this.tvLeftUnit = tvLeftUnit;
        this.tvNum = tvNum;
        this.tvRepairTime1 = tvRepairTime1;
        this.tvRepairTime2 = tvRepairTime2;
        this.tvRepairTime3 = tvRepairTime3;
        this.tvRepairTime4 = tvRepairTime4;
        this.tvRepairWeightTime = tvRepairWeightTime;
        this.tvSelectRepairDate = tvSelectRepairDate;
        this.tvSelectRepairTime = tvSelectRepairTime;
    }

    @NonNull
    public static ActivityInputWeightBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's resource ID.
        int id;
        // Lookups run in field order, from banner to tv_select_repair_time. If tv_num and
        // tv_repair_time_2 are both absent, the message names tv_num, and nothing after the first
        // gap is searched.
        missingId: {
            id = R.id.banner;
            // findViewById walks rootView's subtree and the assignment casts the result to Banner.
            // An element with this ID but another class throws ClassCastException here rather than
            // failing the null check.
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.bgMainView;
            // Nothing narrower than View is cast to, so this step can only fail when the ID is
            // absent.
            View bgMainView = rootView.findViewById(id);
            if (bgMainView == null) {
                break missingId;
            }

            // The ID keeps its mixed case, btn_save_Layout, and resource names are case-sensitive,
            // so the XML must match exactly.
            id = R.id.btn_save_Layout;
            TextView btnSaveLayout = rootView.findViewById(id);
            if (btnSaveLayout == null) {
                break missingId;
            }

            id = R.id.contentView;
            LinearLayout contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.customKeyboard_layout;
            CustomKeyboard customKeyboardLayout = rootView.findViewById(id);
            if (customKeyboardLayout == null) {
                break missingId;
            }

            id = R.id.fake_curve_view;
            View fakeCurveView = rootView.findViewById(id);
            if (fakeCurveView == null) {
                break missingId;
            }

            id = R.id.img_select_repair_date;
            ImageView imgSelectRepairDate = rootView.findViewById(id);
            if (imgSelectRepairDate == null) {
                break missingId;
            }

            id = R.id.img_select_repair_time;
            ImageView imgSelectRepairTime = rootView.findViewById(id);
            if (imgSelectRepairTime == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.key_title;
            TextView keyTitle = rootView.findViewById(id);
            if (keyTitle == null) {
                break missingId;
            }

            id = R.id.ll_close;
            LinearLayout llClose = rootView.findViewById(id);
            if (llClose == null) {
                break missingId;
            }

            id = R.id.ll_input_keyboard;
            LinearLayout llInputKeyboard = rootView.findViewById(id);
            if (llInputKeyboard == null) {
                break missingId;
            }

            id = R.id.ll_number;
            ConstraintLayout llNumber = rootView.findViewById(id);
            if (llNumber == null) {
                break missingId;
            }

            id = R.id.ll_repair_select_time;
            LinearLayout llRepairSelectTime = rootView.findViewById(id);
            if (llRepairSelectTime == null) {
                break missingId;
            }

            id = R.id.ll_repair_weight;
            LinearLayout llRepairWeight = rootView.findViewById(id);
            if (llRepairWeight == null) {
                break missingId;
            }

            id = R.id.ll_repair_weight_time;
            ConstraintLayout llRepairWeightTime = rootView.findViewById(id);
            if (llRepairWeightTime == null) {
                break missingId;
            }

            id = R.id.ll_select_time;
            LinearLayout llSelectTime = rootView.findViewById(id);
            if (llSelectTime == null) {
                break missingId;
            }

            id = R.id.titleRl;
            ConstraintLayout titleRl = rootView.findViewById(id);
            if (titleRl == null) {
                break missingId;
            }

            id = R.id.tv_left_unit;
            TextView tvLeftUnit = rootView.findViewById(id);
            if (tvLeftUnit == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            // tv_repair_time_1 to tv_repair_time_4 are checked one after another. A layout holding
            // only the first three stops at tv_repair_time_4.
            id = R.id.tv_repair_time_1;
            TextView tvRepairTime1 = rootView.findViewById(id);
            if (tvRepairTime1 == null) {
                break missingId;
            }

            id = R.id.tv_repair_time_2;
            TextView tvRepairTime2 = rootView.findViewById(id);
            if (tvRepairTime2 == null) {
                break missingId;
            }

            id = R.id.tv_repair_time_3;
            TextView tvRepairTime3 = rootView.findViewById(id);
            if (tvRepairTime3 == null) {
                break missingId;
            }

            id = R.id.tv_repair_time_4;
            TextView tvRepairTime4 = rootView.findViewById(id);
            if (tvRepairTime4 == null) {
                break missingId;
            }

            id = R.id.tv_repair_weight_time;
            TextView tvRepairWeightTime = rootView.findViewById(id);
            if (tvRepairWeightTime == null) {
                break missingId;
            }

            id = R.id.tv_select_repair_date;
            TextView tvSelectRepairDate = rootView.findViewById(id);
            if (tvSelectRepairDate == null) {
                break missingId;
            }

            id = R.id.tv_select_repair_time;
            TextView tvSelectRepairTime = rootView.findViewById(id);
            if (tvSelectRepairTime == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout. A root of another class throws
            // ClassCastException here, after all the child lookups have already succeeded.
            return new ActivityInputWeightBinding((ConstraintLayout) rootView, banner, bgMainView, btnSaveLayout,
                    contentView, customKeyboardLayout, fakeCurveView, imgSelectRepairDate, imgSelectRepairTime,
                    ivBack, ivClose, keyTitle, llClose, llInputKeyboard, llNumber, llRepairSelectTime,
                    llRepairWeight, llRepairWeightTime, llSelectTime, titleRl, tvLeftUnit, tvNum, tvRepairTime1,
                    tvRepairTime2, tvRepairTime3, tvRepairTime4, tvRepairWeightTime, tvSelectRepairDate,
                    tvSelectRepairTime);
        }
        // getResourceName resolves the int ID back to its package:type/entry form, so the message
        // reads like package:id/tv_num.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityInputWeightBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no LayoutParams from a container and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInputWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so LayoutInflater returns the inflated root rather than parent.
        // The addView below then gives the same attachment while still handing bind the layout's
        // own root.
        View root = inflater.inflate(R.layout.activity_input_weight, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // The same object that was passed to bind; through inflate it is the freshly inflated
        // layout root.
        return rootView;
    }
}
