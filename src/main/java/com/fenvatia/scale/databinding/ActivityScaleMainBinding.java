/*
 * Binds the views of the activity_scale_main layout to 26 typed public fields plus a
 * ConstraintLayout root, so callers reach them without repeated findViewById calls. Every path
 * ends in bind: the one-argument inflate delegates to the three-argument one, which inflates the
 * layout, optionally attaches it to a parent and passes the root to bind. bind looks each id up in
 * a fixed order. It then either hands every view to the private constructor or throws, naming the
 * first id it could not find. Each binding holds its own references, and none of its fields change
 * after construction.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * The only constructor is private, so a binding comes from bind or either inflate method. All of
 * its fields then refer to views found in that one tree.
 */
public final class ActivityScaleMainBinding implements ViewBinding {

    /**
     * Root of the bound tree. bind requires it to be a ConstraintLayout, and getRoot returns it as
     * that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public field here, this is non-null for the binding's whole life: if the
     * img_index id is absent from the tree, bind throws rather than leaving the field null.
     */
    @NonNull
    public final ImageView imgIndex;

    /**
     * Looked up under the id index, separately from imgIndex under img_index. Both must be present
     * and both must be ImageViews.
     */
    @NonNull
    public final ImageView index;

    @NonNull
    public final LinearLayout itemLayout;

    /**
     * bind fills this from R.id.scale_main_alatm_state_tv, spelled exactly as here. The layout
     * must carry a TextView under that id.
     */
    @NonNull
    public final TextView scaleMainAlatmStateTv;

    @NonNull
    public final RelativeLayout scaleMainCompatibleLayout;

    @NonNull
    public final TextView scaleMainDeleteTv;

    @NonNull
    public final RelativeLayout scaleMainFirmwareUpgradeLayout;

    @NonNull
    public final RelativeLayout scaleMainHelpLayout;

    @NonNull
    public final ConstraintLayout scaleMainHoldBabyModeLayout;

    @NonNull
    public final ConstraintLayout scaleMainNameLayout;

    @NonNull
    public final TextView scaleMainNameTv;

    /**
     * Custom ImageDraweeView type: the cast in bind throws ClassCastException if the view under
     * scale_main_product_img is of another class.
     */
    @NonNull
    public final ImageDraweeView scaleMainProductImg;

    @NonNull
    public final ConstraintLayout scaleMainProductLayout;

    @NonNull
    public final RelativeLayout scaleMainSetAlarmLayout;

    @NonNull
    public final ConstraintLayout scaleMainSetWifiLayout;

    @NonNull
    public final ConstraintLayout scaleMainUnitLayout;

    @NonNull
    public final TextView scaleMainUnitTv;

    @NonNull
    public final RelativeLayout scaleMainVisitorLayout;

    @NonNull
    public final RelativeLayout scaleMainWeighingReminderLayout;

    /**
     * Declared as a plain FrameLayout, so only FrameLayout methods are reachable through this
     * field without a further cast.
     */
    @NonNull
    public final FrameLayout scaleSetwifiContent;

    @NonNull
    public final ConstraintLayout scaleSmallObjectsLayout;

    /**
     * Holds the framework android.widget.Switch. The view under small_record_switch must be a
     * Switch or a subclass of it for the cast in bind to succeed.
     */
    @NonNull
    public final Switch smallRecordSwitch;

    /**
     * Found by its own id, independently of smallRecordSwitch. bind does not check how the two
     * views are nested.
     */
    @NonNull
    public final LinearLayout smallRecordSwitchCoverage;

    @NonNull
    public final TextView tvHoldbaby;

    @NonNull
    public final TextView tvSmallscale;

    @NonNull
    public final TextView tvUnit;

    /**
     * Takes the root and 26 views in the same order as the field declarations and as bind passes
     * them. Many parameters share a type, such as TextView, RelativeLayout and ConstraintLayout,
     * so two swapped arguments of the same type would still compile. The argument order in bind is
     * what keeps each field on its own view.
     */
    private ActivityScaleMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIndex,
            @NonNull ImageView index, @NonNull LinearLayout itemLayout,
            @NonNull TextView scaleMainAlatmStateTv,
            @NonNull RelativeLayout scaleMainCompatibleLayout,
            @NonNull TextView scaleMainDeleteTv,
            @NonNull RelativeLayout scaleMainFirmwareUpgradeLayout,
            @NonNull RelativeLayout scaleMainHelpLayout,
            @NonNull ConstraintLayout scaleMainHoldBabyModeLayout,
            @NonNull ConstraintLayout scaleMainNameLayout,
            @NonNull TextView scaleMainNameTv,
            @NonNull ImageDraweeView scaleMainProductImg,
            @NonNull ConstraintLayout scaleMainProductLayout,
            @NonNull RelativeLayout scaleMainSetAlarmLayout,
            @NonNull ConstraintLayout scaleMainSetWifiLayout,
            @NonNull ConstraintLayout scaleMainUnitLayout,
            @NonNull TextView scaleMainUnitTv,
            @NonNull RelativeLayout scaleMainVisitorLayout,
            @NonNull RelativeLayout scaleMainWeighingReminderLayout,
            @NonNull FrameLayout scaleSetwifiContent,
            @NonNull ConstraintLayout scaleSmallObjectsLayout, @NonNull Switch smallRecordSwitch,
            @NonNull LinearLayout smallRecordSwitchCoverage, @NonNull TextView tvHoldbaby,
            @NonNull TextView tvSmallscale, @NonNull TextView tvUnit) {
        // Plain assignments: no view is read, changed or validated here.
        this.rootView = rootView;
        this.imgIndex = imgIndex;
        this.index = index;
        this.itemLayout = itemLayout;
        this.scaleMainAlatmStateTv = scaleMainAlatmStateTv;
        this.scaleMainCompatibleLayout = scaleMainCompatibleLayout;
        this.scaleMainDeleteTv = scaleMainDeleteTv;
        this.scaleMainFirmwareUpgradeLayout = scaleMainFirmwareUpgradeLayout;
        this.scaleMainHelpLayout = scaleMainHelpLayout;
        this.scaleMainHoldBabyModeLayout = scaleMainHoldBabyModeLayout;
        this.scaleMainNameLayout = scaleMainNameLayout;
        this.scaleMainNameTv = scaleMainNameTv;
        this.scaleMainProductImg = scaleMainProductImg;
        this.scaleMainProductLayout = scaleMainProductLayout;
        this.scaleMainSetAlarmLayout = scaleMainSetAlarmLayout;
        this.scaleMainSetWifiLayout = scaleMainSetWifiLayout;
        this.scaleMainUnitLayout = scaleMainUnitLayout;
        this.scaleMainUnitTv = scaleMainUnitTv;
        this.scaleMainVisitorLayout = scaleMainVisitorLayout;
        this.scaleMainWeighingReminderLayout = scaleMainWeighingReminderLayout;
        this.scaleSetwifiContent = scaleSetwifiContent;
        this.scaleSmallObjectsLayout = scaleSmallObjectsLayout;
        this.smallRecordSwitch = smallRecordSwitch;
        this.smallRecordSwitchCoverage = smallRecordSwitchCoverage;
        this.tvHoldbaby = tvHoldbaby;
        this.tvSmallscale = tvSmallscale;
        this.tvUnit = tvUnit;
    }

    /**
     * Runs 26 lookups in a fixed order, each one only after every earlier one succeeded, so at
     * most one missing id is reported: the first in this order. For example, if both
     * scale_main_help_layout and tv_unit are missing, lookups one to seven succeed and the eighth
     * returns null. Only scale_main_help_layout then appears in the exception, and tv_unit is
     * never searched. Each findViewById searches rootView and its descendants.
     */
    @NonNull
    public static ActivityScaleMainBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up so a missing one can be reported by name.
        int id;
        // Every failed check ends at the same point below this block, where id still holds the
        // lookup that came back null.
        missingId: {
            // Each id is assigned before its findViewById, so at any null result id names exactly
            // that lookup and not an earlier one.
            id = R.id.img_index;
            ImageView imgIndex = (ImageView) rootView.findViewById(id);
            if (imgIndex != null) {
                id = R.id.index;
                ImageView index = (ImageView) rootView.findViewById(id);
                if (index != null) {
                    id = R.id.item_layout;
                    LinearLayout itemLayout = (LinearLayout) rootView.findViewById(id);
                    if (itemLayout != null) {
                        id = R.id.scale_main_alatm_state_tv;
                        TextView scaleMainAlatmStateTv = (TextView) rootView.findViewById(id);
                        if (scaleMainAlatmStateTv != null) {
                            id = R.id.scale_main_compatible_layout;
                            RelativeLayout scaleMainCompatibleLayout = (RelativeLayout) rootView.findViewById(id);
                            if (scaleMainCompatibleLayout != null) {
                                id = R.id.scale_main_delete_tv;
                                TextView scaleMainDeleteTv = (TextView) rootView.findViewById(id);
                                if (scaleMainDeleteTv != null) {
                                    id = R.id.scale_main_firmware_upgrade_layout;
                                    RelativeLayout scaleMainFirmwareUpgradeLayout = (RelativeLayout) rootView.findViewById(id);
                                    if (scaleMainFirmwareUpgradeLayout != null) {
                                        id = R.id.scale_main_help_layout;
                                        RelativeLayout scaleMainHelpLayout = (RelativeLayout) rootView.findViewById(id);
                                        if (scaleMainHelpLayout != null) {
                                            id = R.id.scale_main_hold_baby_mode_layout;
                                            ConstraintLayout scaleMainHoldBabyModeLayout = (ConstraintLayout) rootView.findViewById(id);
                                            if (scaleMainHoldBabyModeLayout != null) {
                                                id = R.id.scale_main_name_layout;
                                                ConstraintLayout scaleMainNameLayout = (ConstraintLayout) rootView.findViewById(id);
                                                if (scaleMainNameLayout != null) {
                                                    id = R.id.scale_main_name_tv;
                                                    TextView scaleMainNameTv = (TextView) rootView.findViewById(id);
                                                    if (scaleMainNameTv != null) {
                                                        id = R.id.scale_main_product_img;
                                                        // Cast to the custom ImageDraweeView, so a view of
                                                        // another class under this id ends bind with
                                                        // ClassCastException rather than a missing-view
                                                        // message.
                                                        ImageDraweeView scaleMainProductImg = (ImageDraweeView) rootView.findViewById(id);
                                                        if (scaleMainProductImg != null) {
                                                            id = R.id.scale_main_product_layout;
                                                            ConstraintLayout scaleMainProductLayout = (ConstraintLayout) rootView.findViewById(id);
                                                            if (scaleMainProductLayout != null) {
                                                                id = R.id.scale_main_set_alarm_layout;
                                                                RelativeLayout scaleMainSetAlarmLayout = (RelativeLayout) rootView.findViewById(id);
                                                                if (scaleMainSetAlarmLayout != null) {
                                                                    id = R.id.scale_main_set_wifi_layout;
                                                                    ConstraintLayout scaleMainSetWifiLayout = (ConstraintLayout) rootView.findViewById(id);
                                                                    if (scaleMainSetWifiLayout != null) {
                                                                        id = R.id.scale_main_unit_layout;
                                                                        ConstraintLayout scaleMainUnitLayout = (ConstraintLayout) rootView.findViewById(id);
                                                                        if (scaleMainUnitLayout != null) {
                                                                            id = R.id.scale_main_unit_tv;
                                                                            TextView scaleMainUnitTv = (TextView) rootView.findViewById(id);
                                                                            if (scaleMainUnitTv != null) {
                                                                                id = R.id.scale_main_visitor_layout;
                                                                                RelativeLayout scaleMainVisitorLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                if (scaleMainVisitorLayout != null) {
                                                                                    id = R.id.scale_main_weighing_reminder_layout;
                                                                                    RelativeLayout scaleMainWeighingReminderLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                    if (scaleMainWeighingReminderLayout != null) {
                                                                                        id = R.id.scale_setwifi_content;
                                                                                        FrameLayout scaleSetwifiContent = (FrameLayout) rootView.findViewById(id);
                                                                                        if (scaleSetwifiContent != null) {
                                                                                            id = R.id.scale_small_objects_layout;
                                                                                            ConstraintLayout scaleSmallObjectsLayout = (ConstraintLayout) rootView.findViewById(id);
                                                                                            if (scaleSmallObjectsLayout != null) {
                                                                                                id = R.id.small_record_switch;
                                                                                                // A view under small_record_switch that is not a
                                                                                                // Switch makes this cast throw ClassCastException,
                                                                                                // which leaves bind unchanged.
                                                                                                Switch smallRecordSwitch = (Switch) rootView.findViewById(id);
                                                                                                if (smallRecordSwitch != null) {
                                                                                                    id = R.id.small_record_switch_coverage;
                                                                                                    LinearLayout smallRecordSwitchCoverage = (LinearLayout) rootView.findViewById(id);
                                                                                                    if (smallRecordSwitchCoverage != null) {
                                                                                                        id = R.id.tv_holdbaby;
                                                                                                        TextView tvHoldbaby = (TextView) rootView.findViewById(id);
                                                                                                        if (tvHoldbaby != null) {
                                                                                                            id = R.id.tv_smallscale;
                                                                                                            TextView tvSmallscale = (TextView) rootView.findViewById(id);
                                                                                                            if (tvSmallscale != null) {
                                                                                                                id = R.id.tv_unit;
                                                                                                                TextView tvUnit = (TextView) rootView.findViewById(id);
                                                                                                                if (tvUnit != null) {
                                                                                                                    // Reached only when all 26 lookups returned views.
                                                                                                                    // The root is cast to ConstraintLayout here, so a
                                                                                                                    // tree whose top view is another type throws
                                                                                                                    // ClassCastException at this last step.
                                                                                                                    return new ActivityScaleMainBinding((ConstraintLayout) rootView, imgIndex, index, itemLayout, scaleMainAlatmStateTv, scaleMainCompatibleLayout, scaleMainDeleteTv, scaleMainFirmwareUpgradeLayout, scaleMainHelpLayout, scaleMainHoldBabyModeLayout, scaleMainNameLayout, scaleMainNameTv, scaleMainProductImg, scaleMainProductLayout, scaleMainSetAlarmLayout, scaleMainSetWifiLayout, scaleMainUnitLayout, scaleMainUnitTv, scaleMainVisitorLayout, scaleMainWeighingReminderLayout, scaleSetwifiContent, scaleSmallObjectsLayout, smallRecordSwitch, smallRecordSwitchCoverage, tvHoldbaby, tvSmallscale, tvUnit);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failed id into a "package:type/entry" string, so the earlier example yields
        // a name ending in ":id/scale_main_help_layout". An id unknown to these resources makes
        // getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name. A missing view is
        // reported as NullPointerException, not as a checked exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes a null parent and false, so the root is inflated without parent layout parameters and
     * is not attached anywhere. Adding it to a view hierarchy is left to the caller.
     */
    @NonNull
    public static ActivityScaleMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent, the parent shapes the root's layout parameters. attachToParent decides only
     * whether the root is then added to it.
     */
    @NonNull
    public static ActivityScaleMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, whatever attachToParent says. Attaching is done by the
        // explicit addView below.
        View root = inflater.inflate(R.layout.activity_scale_main, parent, false);
        // A true flag requires a non-null parent, since parent.addView runs without a check.
        // addView places the root after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is attached before bind runs, so if bind throws, the root stays in parent even
        // though no binding is returned.
        return bind(root);
    }

    /**
     * Narrows ViewBinding.getRoot to ConstraintLayout, so callers get the root's concrete type
     * without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
