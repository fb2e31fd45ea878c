package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * A view binding class for the layout "item_bind_account.xml".
 */
public final class ItemBindAccountBinding implements ViewBinding {
    /**
     * The root view of "item_bind_account.xml".
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view field "bind_switch".
     */
    @NonNull
    public final Switch bindSwitch;

    /**
     * The view field "bindaccount_icon".
     */
    @NonNull
    public final ImageView bindaccountIcon;

    /**
     * The view field "bindaccount_title".
     */
    @NonNull
    public final TextView bindaccountTitle;

    /**
     * Private, so only bind creates instances, after every view has been found.
     */
    private ItemBindAccountBinding(@NonNull RelativeLayout rootView, @NonNull Switch bindSwitch,
                                   @NonNull ImageView bindaccountIcon, @NonNull TextView bindaccountTitle) {
        this.rootView = rootView;
        this.bindSwitch = bindSwitch;
        this.bindaccountIcon = bindaccountIcon;
        this.bindaccountTitle = bindaccountTitle;
    }


    /**
     * Returns the root view.
     *
     * @return The root view of "item_bind_account.xml".
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }


    /**
     * The method decodes a raw view tree to construct a binding object.
     *
     * @param view The root view of the inflated layout.
     * @return The binding associated with the decoded view.
     */
    @NonNull
    public static ItemBindAccountBinding bind(@NonNull View view) {
        // The variable names match the IDs of the views inside the layout. 
        int id;
        // id is updated before each lookup; the first missing view breaks out and is named in the
        // exception, later ones are not checked.
        missingId: {
            id = R.id.bind_switch;
            Switch bindSwitch = view.findViewById(R.id.bind_switch);
            if (bindSwitch == null) {
                break missingId;
            }

            id = R.id.bindaccount_icon;
            ImageView bindaccountIcon = view.findViewById(R.id.bindaccount_icon);
            if (bindaccountIcon == null) {
                break missingId;
            }

            id = R.id.bindaccount_title;
            TextView bindaccountTitle = view.findViewById(R.id.bindaccount_title);
            if (bindaccountTitle == null) {
                break missingId;
            }

            // A root of another type throws ClassCastException here rather than the missing-view
            // error.
            return new ItemBindAccountBinding((RelativeLayout) view, bindSwitch, bindaccountIcon,
                bindaccountTitle);
        }
        // getResourceName maps the numeric id to its "package:type/entry" name for a readable
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the view associated to this binding class.
     *
     * @param inflater The inflater used to inflate the view.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static ItemBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the view is detached and its root layout attributes are not resolved.
        return inflate(inflater, null, false
        );
    }

    /**
     * Inflates the view associated to this binding class and attaches it to an existing view
     * group.
     *
     * @param inflater The inflater used to inflate the view.
     * @param parent The parent view group to which the view will be attached.
     * @param attachToParent Whether or not the inflated view will be attached to the parent view
     * group.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static ItemBindAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the call returns the inflated view, not parent; parent still supplies
        // layout params.
        View view = inflater.inflate(R.layout.item_bind_account, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemBindAccountBinding.bind(view);
    }
}
