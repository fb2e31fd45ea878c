/*
 * Binds an hour, minute and second picker layout whose root is a LinearLayout. The layout holds
 * three WheelPicker wheels, each with its own ConstraintLayout field, plus three TextViews.
 * inflate inflates the layout and hands the root to bind, which is the only place an instance is
 * created. bind resolves nine views by id in a fixed order, stops at the first one that is not
 * found and throws with its resource name, so a returned binding has all nine fields non-null.
 * This class sets no data on the wheels and reads no selections from them.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

public final class WidgetLayoutDisalbeTimeSelectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind looks this view up first. Its id does not follow the wheel_tv_ pattern that the hour
     * and minute TextViews use.
     */
    @NonNull
    public final TextView ropeCommonTimePickerTvSecond;

    @NonNull
    public final WheelPicker ropeCommonTimePickerWheelHour;

    @NonNull
    public final ConstraintLayout ropeCommonTimePickerWheelHourLayout;

    @NonNull
    public final WheelPicker ropeCommonTimePickerWheelMinute;

    @NonNull
    public final ConstraintLayout ropeCommonTimePickerWheelMinuteLayout;

    @NonNull
    public final WheelPicker ropeCommonTimePickerWheelSecond;

    @NonNull
    public final ConstraintLayout ropeCommonTimePickerWheelSecondLayout;

    @NonNull
    public final TextView ropeCommonTimePickerWheelTvHour;

    @NonNull
    public final TextView ropeCommonTimePickerWheelTvMinute;

    private WidgetLayoutDisalbeTimeSelectionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView ropeCommonTimePickerTvSecond,
            @NonNull WheelPicker ropeCommonTimePickerWheelHour,
            @NonNull ConstraintLayout ropeCommonTimePickerWheelHourLayout,
            @NonNull WheelPicker ropeCommonTimePickerWheelMinute,
            @NonNull ConstraintLayout ropeCommonTimePickerWheelMinuteLayout,
            @NonNull WheelPicker ropeCommonTimePickerWheelSecond,
            @NonNull ConstraintLayout ropeCommonTimePickerWheelSecondLayout,
            @NonNull TextView ropeCommonTimePickerWheelTvHour,
            @NonNull TextView ropeCommonTimePickerWheelTvMinute) {
        this.rootView = rootView;
        this.ropeCommonTimePickerTvSecond = ropeCommonTimePickerTvSecond;
        this.ropeCommonTimePickerWheelHour = ropeCommonTimePickerWheelHour;
        this.ropeCommonTimePickerWheelHourLayout = ropeCommonTimePickerWheelHourLayout;
        this.ropeCommonTimePickerWheelMinute = ropeCommonTimePickerWheelMinute;
        this.ropeCommonTimePickerWheelMinuteLayout = ropeCommonTimePickerWheelMinuteLayout;
        this.ropeCommonTimePickerWheelSecond = ropeCommonTimePickerWheelSecond;
        this.ropeCommonTimePickerWheelSecondLayout = ropeCommonTimePickerWheelSecondLayout;
        this.ropeCommonTimePickerWheelTvHour = ropeCommonTimePickerWheelTvHour;
        this.ropeCommonTimePickerWheelTvMinute = ropeCommonTimePickerWheelTvMinute;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetLayoutDisalbeTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and no attach, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetLayoutDisalbeTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself, which bind needs;
        // attaching, if wanted, is done below.
        View root = inflater.inflate(R.layout.widget_layout_disalbe_time_selection, parent, false);
        // Callers passing true must also pass a parent, or addView throws NullPointerException
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is added to parent before bind checks its children, so a failed bind leaves the
        // view attached.
        return bind(root);
    }

    @NonNull
    public static WidgetLayoutDisalbeTimeSelectionBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run in a fixed order; changing that order changes which id is reported when
            // several views are missing.
            id = R.id.rope_common_time_picker_tv_second;
            TextView ropeCommonTimePickerTvSecond = ViewBindings.findChildViewById(rootView, id);
            if (ropeCommonTimePickerTvSecond == null) {
                break missingId;
            }

            id = R.id.rope_common_time_picker_wheel_hour;
            // findChildViewById is generic, so its result is typed by this variable. A view with
            // this id that is not a WheelPicker throws ClassCastException here instead of the
            // missing-view error.
            WheelPicker ropeCommonTimePickerWheelHour = ViewBindings.findChildViewById(rootView, id);
            if (ropeCommonTimePickerWheelHour == null) {
                break missingId;
            }

            id = R.id.rope_common_time_picker_wheel_hour_layout;
            ConstraintLayout ropeCommonTimePickerWheelHourLayout = ViewBindings.findChildViewById(rootView, id);
            if (ropeCommonTimePickerWheelHourLayout == null) {
                break missingId;
            }

            id = R.id.rope_common_time_picker_wheel_minute;
            WheelPicker ropeCommonTimePickerWheelMinute = ViewBindings.findChildViewById(rootView, id);
            if (ropeCommonTimePickerWheelMinute == null) {
                break missingId;
            }

            id = R.id.rope_common_time_picker_wheel_minute_layout;
            ConstraintLayout ropeCommonTimePickerWheelMinuteLayout = ViewBindings.findChildViewById(rootView, id);
            if (ropeCommonTimePickerWheelMinuteLayout == null) {
                break missingId;
            }

            id = R.id.rope_common_time_picker_wheel_second;
            WheelPicker ropeCommonTimePickerWheelSecond = ViewBindings.findChildViewById(rootView, id);
            if (ropeCommonTimePickerWheelSecond == null) {
                break missingId;
            }

            id = R.id.rope_common_time_picker_wheel_second_layout;
            ConstraintLayout ropeCommonTimePickerWheelSecondLayout = ViewBindings.findChildViewById(rootView, id);
            if (ropeCommonTimePickerWheelSecondLayout == null) {
                break missingId;
            }

            id = R.id.rope_common_time_picker_wheel_tv_hour;
            TextView ropeCommonTimePickerWheelTvHour = ViewBindings.findChildViewById(rootView, id);
            if (ropeCommonTimePickerWheelTvHour == null) {
                break missingId;
            }

            id = R.id.rope_common_time_picker_wheel_tv_minute;
            TextView ropeCommonTimePickerWheelTvMinute = ViewBindings.findChildViewById(rootView, id);
            if (ropeCommonTimePickerWheelTvMinute == null) {
                break missingId;
            }

            // The root is cast only after all nine lookups succeed, so a root that is not a
            // LinearLayout fails with ClassCastException only once every child was found.
            return new WidgetLayoutDisalbeTimeSelectionBinding((LinearLayout) rootView,
                    ropeCommonTimePickerTvSecond, ropeCommonTimePickerWheelHour,
                    ropeCommonTimePickerWheelHourLayout, ropeCommonTimePickerWheelMinute,
                    ropeCommonTimePickerWheelMinuteLayout, ropeCommonTimePickerWheelSecond,
                    ropeCommonTimePickerWheelSecondLayout, ropeCommonTimePickerWheelTvHour,
                    ropeCommonTimePickerWheelTvMinute);
        }
        // Example: with rope_common_time_picker_wheel_minute absent, the three lookups before it
        // succeed. id is left at the minute wheel's id when the block exits, and the message
        // carries that id's resource name; the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
