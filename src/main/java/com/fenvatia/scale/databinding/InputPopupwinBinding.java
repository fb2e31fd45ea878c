/*
 * Wraps an inflated input_popupwin view tree in an object that holds a typed, non-null reference
 * to each of its named views, so callers reach them as fields instead of repeated lookups. Either
 * inflate variant builds the tree and passes its root to bind. bind resolves every required ID in
 * a fixed order and calls the private constructor only when all of them are found. The first ID
 * that resolves to nothing stops the search and is reported by resource name in a
 * NullPointerException. The root must be a LinearLayout, and it is stored twice: as the private
 * root and as the public bgMainView.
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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.keyboard.CustomKeyboard;

public final class InputPopupwinBinding implements ViewBinding {
    /**
     * Private root of the bound tree; outside code reaches it only through getRoot, which lets the
     * object be used wherever a ViewBinding is expected.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same LinearLayout object as the root, because bind casts rootView to fill this field too, so
     * changes made through bgMainView show on getRoot() and the reverse.
     */
    @NonNull
    public final LinearLayout bgMainView;

    @NonNull
    public final LinearLayout btnBackLayout;

    @NonNull
    public final TextView btnSaveLayout;

    @NonNull
    public final LinearLayout contentView;

    /**
     * Typed as CustomKeyboard, so the view found under customKeyboard_layout must be that class or
     * a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CustomKeyboard customKeyboardLayout;

    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView keyTitle;

    @NonNull
    public final ConstraintLayout llNumber;

    @NonNull
    public final LinearLayout llRepairSelectTime;

    @NonNull
    public final ConstraintLayout llRepairTime;

    @NonNull
    public final LinearLayout llSelectTime;

    @NonNull
    public final ConstraintLayout titleRl;

    /**
     * Declared as plain View, so whatever view class sits under topView is accepted without a cast
     * failure.
     */
    @NonNull
    public final View topView;

    @NonNull
    public final TextView tvLeftUnit;

    @NonNull
    public final TextView tvNum;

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
     * Private so every instance comes from bind, which has already checked each argument for null;
     * the constructor only stores them and does no checks of its own.
     */
    private InputPopupwinBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgMainView,
            @NonNull LinearLayout btnBackLayout, @NonNull TextView btnSaveLayout,
            @NonNull LinearLayout contentView, @NonNull CustomKeyboard customKeyboardLayout,
            @NonNull LinearLayout inputLayout, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
            @NonNull TextView keyTitle, @NonNull ConstraintLayout llNumber,
            @NonNull LinearLayout llRepairSelectTime, @NonNull ConstraintLayout llRepairTime,
            @NonNull LinearLayout llSelectTime, @NonNull ConstraintLayout titleRl,
            @NonNull View topView, @NonNull TextView tvLeftUnit, @NonNull TextView tvNum,
            @NonNull TextView tvRepairTime1, @NonNull TextView tvRepairTime2,
            @NonNull TextView tvRepairTime3, @NonNull TextView tvRepairTime4,
            @NonNull TextView tvRepairWeightTime, @NonNull TextView tvSelectRepairDate,
            @NonNull TextView tvSelectRepairTime) {
        this.rootView = rootView;
        this.bgMainView = bgMainView;
        this.btnBackLayout = btnBackLayout;
        this.btnSaveLayout = btnSaveLayout;
        this.contentView = contentView;
        this.customKeyboardLayout = customKeyboardLayout;
        this.inputLayout = inputLayout;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.keyTitle = keyTitle;
        this.llNumber = llNumber;
        this.llRepairSelectTime = llRepairSelectTime;
        this.llRepairTime = llRepairTime;
        this.llSelectTime = llSelectTime;
        this.titleRl = titleRl;
        this.topView = topView;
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

    /**
     * Returns the stored root rather than looking anything up, so repeated calls give the same
     * object.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a parent and the caller
     * must attach it itself.
     */
    @NonNull
    public static InputPopupwinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must not be null, since parent.addView
     * would then be called on null.
     */
    @NonNull
    public static InputPopupwinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters for the
        // root from the parent while still returning the inflated root itself, which bind needs;
        // attaching is then done by hand below.
        View root = inflater.inflate(R.layout.input_popupwin, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so a missing ID throws after the root has already
            // been added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputPopupwinBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before any missing ID can be reported.
        LinearLayout bgMainView = (LinearLayout) rootView;
        // Holds the ID currently being looked up; after a break it still names the view that was
        // not found, which the code after the block turns into a readable message.
        int id;
        // Each break leaves this labeled block and skips the constructor call, so the code after
        // the block runs only when a lookup returned null. Lookups run top to bottom: if both
        // ll_number and tv_num were missing, only ll_number would be reported, because the break
        // at the first null skips every later lookup.
        missingId: {
            id = R.id.btn_back_Layout;
            // findViewById searches rootView and its descendants; the result is cast to the
            // declared local type, so an ID bound to a different view class throws
            // ClassCastException here rather than yielding null.
            LinearLayout btnBackLayout = rootView.findViewById(id);
            if (btnBackLayout == null) {
                break missingId;
            }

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

            id = R.id.inputLayout;
            LinearLayout inputLayout = rootView.findViewById(id);
            if (inputLayout == null) {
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

            id = R.id.ll_repair_time;
            ConstraintLayout llRepairTime = rootView.findViewById(id);
            if (llRepairTime == null) {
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

            id = R.id.topView;
            View topView = rootView.findViewById(id);
            if (topView == null) {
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

            // Reached only when all twenty-three lookups returned non-null views; the root is
            // passed once as rootView and again, already cast, as bgMainView.
            return new InputPopupwinBinding((LinearLayout) rootView, bgMainView, btnBackLayout,
                    btnSaveLayout, contentView, customKeyboardLayout, inputLayout, ivBack, ivClose,
                    keyTitle, llNumber, llRepairSelectTime, llRepairTime, llSelectTime, titleRl,
                    topView, tvLeftUnit, tvNum, tvRepairTime1, tvRepairTime2, tvRepairTime3,
                    tvRepairTime4, tvRepairWeightTime, tvSelectRepairDate, tvSelectRepairTime);
        }
        // getResourceName turns the numeric ID left in id into its full resource name, so the
        // message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned when a view is missing; the exception carries a fixed prefix joined
        // to that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
