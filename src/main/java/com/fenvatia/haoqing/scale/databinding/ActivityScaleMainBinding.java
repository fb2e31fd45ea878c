/*
 * Binds the views of the activity_scale_main layout to typed fields. The inflate methods inflate
 * that layout and hand its root to bind, and bind can also take a tree that was inflated
 * elsewhere. bind looks up each required child by id in a fixed order and wraps the included title
 * view in its own ItemMainTitleLayoutBinding. It then passes every result to the private
 * constructor. If any lookup returns null, bind throws instead of returning a partly filled
 * binding, so callers either get every field set or get no instance.
 */
package com.fenvatia.haoqing.scale.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.ItemMainTitleLayoutBinding;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

/**
 * Instances come only from bind, directly or through inflate, and every field is final, so a
 * maintainer changing the layout must keep the ids and widget types that bind expects.
 */
public final class ActivityScaleMainBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the passed root to
     * ConstraintLayout, so the layout's top element must be that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Switch heartRateMeasureRecordSwitch;

    /**
     * Typed as plain View, so any widget kind with this id satisfies the lookup.
     */
    @NonNull
    public final View heartRateMeasureSwitchCoverage;

    @NonNull
    public final ImageView imgIndex;

    /**
     * Distinct from imgIndex: the two come from different ids, index and img_index, and both must
     * exist.
     */
    @NonNull
    public final ImageView index;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final ConstraintLayout scaleHeartRateLayout;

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
     * Declared as the app's own ImageDraweeView, so the widget with this id in the XML must be
     * that class or a subclass.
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

    @NonNull
    public final FrameLayout scaleSetwifiContent;

    @NonNull
    public final ConstraintLayout scaleSmallObjectsLayout;

    @NonNull
    public final Switch smallRecordSwitch;

    @NonNull
    public final View smallRecordSwitchCoverage;

    /**
     * Holds a nested binding rather than a view. bind builds it from the included title view, so
     * its views are reached through this object's own fields.
     */
    @NonNull
    public final ItemMainTitleLayoutBinding titlelayout;

    @NonNull
    public final TextView tvHeartRateMeasure;

    @NonNull
    public final TextView tvHoldbaby;

    @NonNull
    public final TextView tvSmallscale;

    @NonNull
    public final TextView tvUnit;

    /**
     * Private so that only bind can construct an instance, and bind calls it only after every
     * lookup has succeeded. That is why no field can hold null despite the plain assignments
     * below.
     */
    private ActivityScaleMainBinding(@NonNull ConstraintLayout rootView, @NonNull Switch heartRateMeasureRecordSwitch,
                                     @NonNull View heartRateMeasureSwitchCoverage, @NonNull ImageView imgIndex,
                                     @NonNull ImageView index, @NonNull LinearLayout itemLayout,
                                     @NonNull ConstraintLayout scaleHeartRateLayout, @NonNull TextView scaleMainAlatmStateTv,
                                     @NonNull RelativeLayout scaleMainCompatibleLayout, @NonNull TextView scaleMainDeleteTv,
                                     @NonNull RelativeLayout scaleMainFirmwareUpgradeLayout,
                                     @NonNull RelativeLayout scaleMainHelpLayout,
                                     @NonNull ConstraintLayout scaleMainHoldBabyModeLayout,
                                     @NonNull ConstraintLayout scaleMainNameLayout, @NonNull TextView scaleMainNameTv,
                                     @NonNull ImageDraweeView scaleMainProductImg,
                                     @NonNull ConstraintLayout scaleMainProductLayout,
                                     @NonNull RelativeLayout scaleMainSetAlarmLayout,
                                     @NonNull ConstraintLayout scaleMainSetWifiLayout,
                                     @NonNull ConstraintLayout scaleMainUnitLayout, @NonNull TextView scaleMainUnitTv,
                                     @NonNull RelativeLayout scaleMainVisitorLayout,
                                     @NonNull RelativeLayout scaleMainWeighingReminderLayout,
                                     @NonNull FrameLayout scaleSetwifiContent,
                                     @NonNull ConstraintLayout scaleSmallObjectsLayout, @NonNull Switch smallRecordSwitch,
                                     @NonNull View smallRecordSwitchCoverage,
                                     @NonNull ItemMainTitleLayoutBinding titlelayout,
                                     @NonNull TextView tvHeartRateMeasure, @NonNull TextView tvHoldbaby,
                                     @NonNull TextView tvSmallscale, @NonNull TextView tvUnit) {
        // Stored exactly as passed. bind supplies the same object it was given, cast to
        // ConstraintLayout.
        this.rootView = rootView;
        this.heartRateMeasureRecordSwitch = heartRateMeasureRecordSwitch;
        this.heartRateMeasureSwitchCoverage = heartRateMeasureSwitchCoverage;
        this.imgIndex = imgIndex;
        this.index = index;
        this.itemLayout = itemLayout;
        this.scaleHeartRateLayout = scaleHeartRateLayout;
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
        this.titlelayout = titlelayout;
        this.tvHeartRateMeasure = tvHeartRateMeasure;
        this.tvHoldbaby = tvHoldbaby;
        this.tvSmallscale = tvSmallscale;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that bind received, so the caller can pass it to setContentView or
        // add it to a parent.
        return rootView;
    }

    @NonNull
    public static ActivityScaleMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the tree comes back detached. Without a parent, the
        // root's layout params from the XML are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScaleMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asked to attach. With true,
        // LayoutInflater.inflate returns the parent rather than the layout root, and bind would
        // then search and cast the wrong view. Passing parent still lets the inflater build
        // matching layout params for the root.
        View root = inflater.inflate(R.layout.activity_scale_main, parent, false);
        // Attaching is done by hand after inflation. The precondition is that parent is non-null
        // whenever attachToParent is true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root whether or not it was attached, so a layout edit that
        // drops a required id fails here at inflation time.
        return bind(root);
    }

    /**
     * The precondition is that rootView is a ConstraintLayout holding every required id. A missing
     * id ends in the NullPointerException at the bottom, while a wrong root type fails in the cast
     * at the constructor call. Lookups run in alphabetical order of the id names, so only the
     * first missing id in that order is reported.
     */
    @NonNull
    public static ActivityScaleMainBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        // The labeled block replaces one throw per view: each failed check breaks out past the
        // return. After a break, id still holds the value set just before the failed lookup, which
        // the code after the block turns into a name.
        missingId: {
            id = R.id.heart_rate_measure_record_switch;
            // findChildViewById searches the views below rootView, and the result is cast to the
            // declared type without a check. A widget of the wrong class with this id therefore
            // raises ClassCastException here rather than taking the missing-id path.
            Switch heartRateMeasureRecordSwitch = ViewBindings.findChildViewById(rootView, id);
            if (heartRateMeasureRecordSwitch == null) {
                break missingId;
            }

            // Declared as View, so only the id's presence is checked, never its widget class.
            id = R.id.heart_rate_measure_switch_coverage;
            View heartRateMeasureSwitchCoverage = ViewBindings.findChildViewById(rootView, id);
            if (heartRateMeasureSwitchCoverage == null) {
                break missingId;
            }

            id = R.id.img_index;
            ImageView imgIndex = ViewBindings.findChildViewById(rootView, id);
            if (imgIndex == null) {
                break missingId;
            }

            // index and img_index are separate ids checked separately; finding one says nothing
            // about the other.
            id = R.id.index;
            ImageView index = ViewBindings.findChildViewById(rootView, id);
            if (index == null) {
                break missingId;
            }

            id = R.id.item_layout;
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.scale_heart_rate_layout;
            ConstraintLayout scaleHeartRateLayout = ViewBindings.findChildViewById(rootView, id);
            if (scaleHeartRateLayout == null) {
                break missingId;
            }

            // The id name is spelled alatm in both the resource and the field, so a rename must
            // change the layout XML and this line together.
            id = R.id.scale_main_alatm_state_tv;
            TextView scaleMainAlatmStateTv = ViewBindings.findChildViewById(rootView, id);
            if (scaleMainAlatmStateTv == null) {
                break missingId;
            }

            id = R.id.scale_main_compatible_layout;
            RelativeLayout scaleMainCompatibleLayout = ViewBindings.findChildViewById(rootView, id);
            if (scaleMainCompatibleLayout == null) {
                break missingId;
            }

            id = R.id.scale_main_delete_tv;
            TextView scaleMainDeleteTv = ViewBindings.findChildViewById(rootView, id);
            if (scaleMainDeleteTv == null) {
                break missingId;
            }

            id = R.id.scale_main_firmware_upgrade_layout;
            RelativeLayout scaleMainFirmwareUpgradeLayout = ViewBindings.findChildViewById(rootView, id);
            if (scaleMainFirmwareUpgradeLayout == null) {
                break missingId;
            }

            id = R.id.scale_main_help_layout;
            RelativeLayout scaleMainHelpLayout = ViewBindings.findChildViewById(rootView, id);
            if (scaleMainHelpLayout == null) {
                break missingId;
            }

            id = R.id.scale_main_hold_baby_mode_layout;
            ConstraintLayout scaleMainHoldBabyModeLayout = ViewBindings.findChildViewById(rootView, id);
            if (scaleMainHoldBabyModeLayout == null) {
                break missingId;
            }

            id = R.id.scale_main_name_layout;
            ConstraintLayout scaleMainNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (scaleMainNameLayout == null) {
                break missingId;
            }

            id = R.id.scale_main_name_tv;
            TextView scaleMainNameTv = ViewBindings.findChildViewById(rootView, id);
            if (scaleMainNameTv == null) {
                break missingId;
            }

            // The cast target is the custom ImageDraweeView, so replacing it in the XML with a
            // plain ImageView would fail at this assignment.
            id = R.id.scale_main_product_img;
            ImageDraweeView scaleMainProductImg = ViewBindings.findChildViewById(rootView, id);
            if (scaleMainProductImg == null) {
                break missingId;
            }

            id = R.id.scale_main_product_layout;
            ConstraintLayout scaleMainProductLayout = ViewBindings.findChildViewById(rootView, id);
            if (scaleMainProductLayout == null) {
                break missingId;
            }

            id = R.id.scale_main_set_alarm_layout;
            RelativeLayout scaleMainSetAlarmLayout = ViewBindings.findChildViewById(rootView, id);
            if (scaleMainSetAlarmLayout == null) {
                break missingId;
            }

            id = R.id.scale_main_set_wifi_layout;
            ConstraintLayout scaleMainSetWifiLayout = ViewBindings.findChildViewById(rootView, id);
            if (scaleMainSetWifiLayout == null) {
                break missingId;
            }

            id = R.id.scale_main_unit_layout;
            ConstraintLayout scaleMainUnitLayout = ViewBindings.findChildViewById(rootView, id);
            if (scaleMainUnitLayout == null) {
                break missingId;
            }

            id = R.id.scale_main_unit_tv;
            TextView scaleMainUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (scaleMainUnitTv == null) {
                break missingId;
            }

            id = R.id.scale_main_visitor_layout;
            RelativeLayout scaleMainVisitorLayout = ViewBindings.findChildViewById(rootView, id);
            if (scaleMainVisitorLayout == null) {
                break missingId;
            }

            id = R.id.scale_main_weighing_reminder_layout;
            RelativeLayout scaleMainWeighingReminderLayout = ViewBindings.findChildViewById(rootView, id);
            if (scaleMainWeighingReminderLayout == null) {
                break missingId;
            }

            id = R.id.scale_setwifi_content;
            FrameLayout scaleSetwifiContent = ViewBindings.findChildViewById(rootView, id);
            if (scaleSetwifiContent == null) {
                break missingId;
            }

            id = R.id.scale_small_objects_layout;
            ConstraintLayout scaleSmallObjectsLayout = ViewBindings.findChildViewById(rootView, id);
            if (scaleSmallObjectsLayout == null) {
                break missingId;
            }

            id = R.id.small_record_switch;
            Switch smallRecordSwitch = ViewBindings.findChildViewById(rootView, id);
            if (smallRecordSwitch == null) {
                break missingId;
            }

            id = R.id.small_record_switch_coverage;
            View smallRecordSwitchCoverage = ViewBindings.findChildViewById(rootView, id);
            if (smallRecordSwitchCoverage == null) {
                break missingId;
            }

            // The included title layout is first found as a plain View, because its type is
            // decided by the included file and not by this layout.
            id = R.id.titlelayout;
            View titlelayout = ViewBindings.findChildViewById(rootView, id);
            if (titlelayout == null) {
                break missingId;
            }
            // The nested bind does its own lookups inside the title view's subtree. A missing id
            // there throws from ItemMainTitleLayoutBinding with that layout's id, and the tv_
            // lookups below never run.
            ItemMainTitleLayoutBinding binding_titlelayout = ItemMainTitleLayoutBinding.bind(titlelayout);

            // The tv_ lookups come after titlelayout only because of the alphabetical order.
            // Reordering them does not change the result, only which missing id gets reported
            // first.
            id = R.id.tv_heart_rate_measure;
            TextView tvHeartRateMeasure = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartRateMeasure == null) {
                break missingId;
            }

            id = R.id.tv_holdbaby;
            TextView tvHoldbaby = ViewBindings.findChildViewById(rootView, id);
            if (tvHoldbaby == null) {
                break missingId;
            }

            id = R.id.tv_smallscale;
            TextView tvSmallscale = ViewBindings.findChildViewById(rootView, id);
            if (tvSmallscale == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // The cast of rootView happens here, after all lookups. A non-ConstraintLayout root
            // that holds all the ids still fails, but with ClassCastException instead of the
            // missing-view error.
            return new ActivityScaleMainBinding((ConstraintLayout) rootView, heartRateMeasureRecordSwitch,
                    heartRateMeasureSwitchCoverage, imgIndex, index, itemLayout, scaleHeartRateLayout,
                    scaleMainAlatmStateTv, scaleMainCompatibleLayout, scaleMainDeleteTv,
                    scaleMainFirmwareUpgradeLayout, scaleMainHelpLayout, scaleMainHoldBabyModeLayout,
                    scaleMainNameLayout, scaleMainNameTv, scaleMainProductImg, scaleMainProductLayout,
                    scaleMainSetAlarmLayout, scaleMainSetWifiLayout, scaleMainUnitLayout, scaleMainUnitTv,
                    scaleMainVisitorLayout, scaleMainWeighingReminderLayout, scaleSetwifiContent,
                    scaleSmallObjectsLayout, smallRecordSwitch, smallRecordSwitchCoverage, binding_titlelayout,
                    tvHeartRateMeasure, tvHoldbaby, tvSmallscale, tvUnit);
        }
        // Reached only through a break, so id is the first id whose lookup returned null. For
        // example, if every lookup up to scale_main_unit_layout succeeds and scale_main_unit_tv is
        // absent, id is R.id.scale_main_unit_tv and getResourceName returns its full
        // package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException, not a checked exception, so a caller that wants
        // to recover from a mismatched layout must catch that type. The message carries the
        // resource name of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
