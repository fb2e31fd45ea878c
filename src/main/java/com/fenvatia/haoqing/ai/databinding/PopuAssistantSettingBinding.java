/*
 * Binds the popu_assistant_setting layout, a FrameLayout root holding a rounded push-setting
 * container and two text views. bind finds each child by ID in order, casts the root once, and
 * passes that same FrameLayout as both rootView and rootLayout. Callers get the tree through
 * getRoot and the individual views through the public fields.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class PopuAssistantSettingBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final GeneralRoundConstraintLayout pushSetting;

    /**
     * Holds the same FrameLayout as rootView; bind passes the cast root for both.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView tvHomePageSetting;

    @NonNull
    public final TextView tvPushSetting;

    private PopuAssistantSettingBinding(@NonNull FrameLayout rootView, @NonNull GeneralRoundConstraintLayout pushSetting, @NonNull FrameLayout rootLayout, @NonNull TextView tvHomePageSetting, @NonNull TextView tvPushSetting) {
        this.rootView = rootView;
        this.pushSetting = pushSetting;
        this.rootLayout = rootLayout;
        this.tvHomePageSetting = tvHomePageSetting;
        this.tvPushSetting = tvPushSetting;
    }

    @NonNull
    public static PopuAssistantSettingBinding bind(@NonNull View view) {
        int id = R.id.push_setting;
        GeneralRoundConstraintLayout pushSettingLayout = (GeneralRoundConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (pushSettingLayout != null) {
            // The root cast happens after push_setting is found, so a missing push_setting throws
            // NullPointerException before the root type is checked; a root that is not a
            // FrameLayout throws ClassCastException here.
            FrameLayout frameLayout = (FrameLayout) view;
            id = R.id.tv_home_page_setting;
            TextView homePageSettingView = (TextView) ViewBindings.findChildViewById(view, id);
            if (homePageSettingView != null) {
                id = R.id.tv_push_setting;
                // tv_push_setting is looked up last; an error message naming it means push_setting
                // and tv_home_page_setting were both found.
                TextView pushSettingView = (TextView) ViewBindings.findChildViewById(view, id);
                if (pushSettingView != null) {
                    return new PopuAssistantSettingBinding(frameLayout, pushSettingLayout, frameLayout, homePageSettingView, pushSettingView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PopuAssistantSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PopuAssistantSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z false the parent only provides layout params; with z true a null parent fails at
        // addView.
        View inflate = layoutInflater.inflate(R.layout.popu_assistant_setting, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
