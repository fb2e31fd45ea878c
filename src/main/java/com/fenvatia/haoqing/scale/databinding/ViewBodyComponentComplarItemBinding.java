/*
 * Binds the view_body_component_complar_item layout: a ConstraintLayout root with ten children.
 * These are two CustomBlockLayout containers, a LinearLayout, an ImageView and six TextViews:
 * start and end status and value, plus name and value text. Both inflate overloads build the tree
 * and hand it to bind. bind resolves each child by id and creates the binding only when all ten
 * are present. Callers then read and set the views through the public fields; the binding itself
 * changes nothing on them.
 */
package com.fenvatia.haoqing.scale.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class ViewBodyComponentComplarItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * CustomBlockLayout is a custom view class imported from outside this package; bind fetches it
     * under R.id.item_end_status and only requires that the view there has this type.
     */
    @NonNull
    public final CustomBlockLayout itemEndStatus;

    @NonNull
    public final CustomBlockLayout itemStartStatus;

    /**
     * Found under R.id.ll_value; the binding returns it as a plain LinearLayout and adds no
     * children to it.
     */
    @NonNull
    public final LinearLayout llValue;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView tvEndStatus;

    @NonNull
    public final TextView tvEndValue;

    @NonNull
    public final TextView tvStartStatus;

    @NonNull
    public final TextView tvStartValue;

    @NonNull
    public final ImageView valueIv;

    @NonNull
    public final TextView valueText;

    /**
     * Takes the views in the order bind passes them; six parameters are TextViews, so swapping two
     * of them would compile but bind, for example, tvStartValue to the end value view.
     */
    private ViewBodyComponentComplarItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomBlockLayout itemEndStatus, @NonNull CustomBlockLayout itemStartStatus,
            @NonNull LinearLayout llValue, @NonNull TextView nameText,
            @NonNull TextView tvEndStatus, @NonNull TextView tvEndValue,
            @NonNull TextView tvStartStatus, @NonNull TextView tvStartValue,
            @NonNull ImageView valueIv, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.itemEndStatus = itemEndStatus;
        this.itemStartStatus = itemStartStatus;
        this.llValue = llValue;
        this.nameText = nameText;
        this.tvEndStatus = tvEndStatus;
        this.tvEndValue = tvEndValue;
        this.tvStartStatus = tvStartStatus;
        this.tvStartValue = tvStartValue;
        this.valueIv = valueIv;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBodyComponentComplarItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's XML layout params take no effect until the caller adds the
        // view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBodyComponentComplarItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached; a given parent only supplies layout params, and
        // attachToParent then calls addView, so it must not be combined with a null parent.
        View root = inflater.inflate(R.layout.view_body_component_complar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If a child is missing, bind throws after the root may already have been added to parent.
        return bind(root);
    }

    @NonNull
    public static ViewBodyComponentComplarItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup; for example, if item_end_status and value_iv were both
        // absent, the break happens at the first check and the message names item_end_status.
        int id;
        missingId: {
            // Lookups run in alphabetical order of id, the same order as the fields; the order
            // only decides which missing id is reported.
            id = R.id.item_end_status;
            CustomBlockLayout itemEndStatus = ViewBindings.findChildViewById(rootView, id);
            if (itemEndStatus == null) {
                break missingId;
            }

            id = R.id.item_start_status;
            CustomBlockLayout itemStartStatus = ViewBindings.findChildViewById(rootView, id);
            if (itemStartStatus == null) {
                break missingId;
            }

            id = R.id.ll_value;
            LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
            if (llValue == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_end_status;
            TextView tvEndStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvEndStatus == null) {
                break missingId;
            }

            id = R.id.tv_end_value;
            TextView tvEndValue = ViewBindings.findChildViewById(rootView, id);
            if (tvEndValue == null) {
                break missingId;
            }

            id = R.id.tv_start_status;
            TextView tvStartStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStartStatus == null) {
                break missingId;
            }

            id = R.id.tv_start_value;
            TextView tvStartValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStartValue == null) {
                break missingId;
            }

            id = R.id.value_iv;
            ImageView valueIv = ViewBindings.findChildViewById(rootView, id);
            if (valueIv == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; any other root type throws ClassCastException once
            // all ten children have been found.
            return new ViewBodyComponentComplarItemBinding((ConstraintLayout) rootView,
                    itemEndStatus, itemStartStatus, llValue, nameText, tvEndStatus, tvEndValue,
                    tvStartStatus, tvStartValue, valueIv, valueText);
        }
        // getResourceName throws Resources.NotFoundException if the id is not a known resource;
        // otherwise the resolved name ends the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
