/*
 * Holds typed references to the views of the activity_health_drink_settings layout, among them a
 * platform Switch and the app's CustomTitleView. The inflate overloads inflate the layout and pass
 * its root to bind. bind finds all eight views by id in a fixed order and throws with the resource
 * name of the first missing id; otherwise it builds the binding through the private constructor.
 * getRoot returns the root that bind received.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityHealthDrinkSettingsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDrinkingGoals;

    @NonNull
    public final ConstraintLayout layoutDrinkingGoals;

    @NonNull
    public final ConstraintLayout layoutNotice;

    @NonNull
    public final ConstraintLayout layoutSoundEffect;

    /**
     * The view with this id must be an android.widget.Switch or a subclass, or the cast in bind
     * throws ClassCastException.
     */
    @NonNull
    public final Switch switchSoundEffect;

    /**
     * Likewise, the layout must give this id a CustomTitleView or subclass for the cast in bind to
     * pass.
     */
    @NonNull
    public final CustomTitleView titleLayout;

    @NonNull
    public final TextView tvDrinkingGoals;

    @NonNull
    public final TextView tvSoundEffect;

    /**
     * Stores its arguments without checks, so non-null fields depend on bind having found every
     * view first.
     */
    private ActivityHealthDrinkSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDrinkingGoals, @NonNull ConstraintLayout layoutDrinkingGoals,
            @NonNull ConstraintLayout layoutNotice, @NonNull ConstraintLayout layoutSoundEffect,
            @NonNull Switch switchSoundEffect, @NonNull CustomTitleView titleLayout,
            @NonNull TextView tvDrinkingGoals, @NonNull TextView tvSoundEffect) {
        this.rootView = rootView;
        this.ivDrinkingGoals = ivDrinkingGoals;
        this.layoutDrinkingGoals = layoutDrinkingGoals;
        this.layoutNotice = layoutNotice;
        this.layoutSoundEffect = layoutSoundEffect;
        this.switchSoundEffect = switchSoundEffect;
        this.titleLayout = titleLayout;
        this.tvDrinkingGoals = tvDrinkingGoals;
        this.tvSoundEffect = tvSoundEffect;
    }

    /**
     * Every view here is found by lookup, and the root is cast only in the constructor call. A
     * root that is not a ConstraintLayout therefore throws ClassCastException only after all eight
     * lookups have succeeded.
     */
    @NonNull
    public static ActivityHealthDrinkSettingsBinding bind(@NonNull View rootView) {
        // Kept outside the block so that after a break it still names the view whose lookup
        // failed.
        int id;
        // Leaves the block with the id of the first view that is not found.
        missingId: {
            id = R.id.iv_drinking_goals;
            ImageView ivDrinkingGoals = (ImageView) rootView.findViewById(id);
            if (ivDrinkingGoals == null) {
                break missingId;
            }

            id = R.id.layout_drinking_goals;
            ConstraintLayout layoutDrinkingGoals = (ConstraintLayout) rootView.findViewById(id);
            if (layoutDrinkingGoals == null) {
                break missingId;
            }

            id = R.id.layout_notice;
            ConstraintLayout layoutNotice = (ConstraintLayout) rootView.findViewById(id);
            if (layoutNotice == null) {
                break missingId;
            }

            id = R.id.layout_sound_effect;
            ConstraintLayout layoutSoundEffect = (ConstraintLayout) rootView.findViewById(id);
            if (layoutSoundEffect == null) {
                break missingId;
            }

            id = R.id.switch_sound_effect;
            // Example: if switch_sound_effect is absent, the four lookups above succeed, id
            // becomes R.id.switch_sound_effect, the null check breaks out, and the exception names
            // that id.
            Switch switchSoundEffect = (Switch) rootView.findViewById(id);
            if (switchSoundEffect == null) {
                break missingId;
            }

            id = R.id.title_layout;
            CustomTitleView titleLayout = (CustomTitleView) rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_drinking_goals;
            TextView tvDrinkingGoals = (TextView) rootView.findViewById(id);
            if (tvDrinkingGoals == null) {
                break missingId;
            }

            id = R.id.tv_sound_effect;
            TextView tvSoundEffect = (TextView) rootView.findViewById(id);
            if (tvSoundEffect == null) {
                break missingId;
            }

            return new ActivityHealthDrinkSettingsBinding((ConstraintLayout) rootView,
                    ivDrinkingGoals, layoutDrinkingGoals, layoutNotice, layoutSoundEffect,
                    switchSoundEffect, titleLayout, tvDrinkingGoals, tvSoundEffect);
        }
        // Reached only through a break; only the first missing id is reported, and later views are
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityHealthDrinkSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthDrinkSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root rather than
        // parent; a non-null parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_health_drink_settings, parent, false);
        // parent must be non-null when attachToParent is true, and the root is added before bind
        // runs, so it stays attached even if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
