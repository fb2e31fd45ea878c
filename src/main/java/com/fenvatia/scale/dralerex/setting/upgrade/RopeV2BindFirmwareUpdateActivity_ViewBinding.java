/*
 * Connects the activity's annotated view fields to views found by ID in its layout, and routes
 * taps on the update text to startUpdate. The constructor must run after the content view is set,
 * because each lookup is required and fails on a missing or wrongly typed view. unbind later drops
 * all these references and the click listener, and may run only once.
 */
package com.fenvatia.scale.dralerex.setting.upgrade;
import com.fenvatia.haoqing.dralerex.setting.upgrade.RopeV2BindFirmwareUpdateActivity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.UpdateProgressView;

public class RopeV2BindFirmwareUpdateActivity_ViewBinding implements Unbinder {
    private RopeV2BindFirmwareUpdateActivity target;

    private View startUpdateView;

    @UiThread
    public RopeV2BindFirmwareUpdateActivity_ViewBinding(RopeV2BindFirmwareUpdateActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RopeV2BindFirmwareUpdateActivity_ViewBinding(final RopeV2BindFirmwareUpdateActivity target, View source) {
        this.target = target;

        View view;
        target.progressView = Utils.findRequiredViewAsType(source, R.id.firmware_update_progress_view, "field 'progressView'",
                UpdateProgressView.class);
        // One lookup serves both the field and the click target; the view is also kept in
        // startUpdateView so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.firmware_update_text, "field 'updateTextView' and method 'startUpdate'");
        target.updateTextView = Utils.castView(view, R.id.firmware_update_text,
                "field 'updateTextView'", AppCompatTextView.class);
        startUpdateView = view;
        // DebouncingOnClickListener filters taps that arrive in quick succession before it calls
        // startUpdate.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startUpdate();
            }
        });
        target.versionTv = Utils.findRequiredViewAsType(source,
                R.id.version, "field 'versionTv'", AppCompatTextView.class);
        target.firmwareInfoLayout = Utils.findRequiredViewAsType(source,
                R.id.firmware_update_info_layout, "field 'firmwareInfoLayout'", LinearLayout.class);
        target.updatingLayout = Utils.findRequiredViewAsType(source,
                R.id.firmware_updating_layout, "field 'updatingLayout'", LinearLayout.class);
        target.newestLayout = Utils.findRequiredViewAsType(source,
                R.id.firmware_update_already_newest_layout, "field 'newestLayout'", LinearLayout.class);
        target.hasUpdateLayout = Utils.findRequiredViewAsType(source,
                R.id.firmware_update_has_new_layout, "field 'hasUpdateLayout'", LinearLayout.class);
        target.newestTextView = Utils.findRequiredViewAsType(source,
                R.id.firmware_update_already_newest, "field 'newestTextView'", AppCompatTextView.class);
        target.firmwareImage = Utils.findRequiredViewAsType(source,
                R.id.firmware_update_image, "field 'firmwareImage'", ImageDraweeView.class);
        target.updatetextLayout = Utils.findRequiredViewAsType(source,
                R.id.firmware_update_text_layout, "field 'updatetextLayout'", LinearLayout.class);
        target.updatetextaddlayout = Utils.findRequiredViewAsType(source,
                R.id.firmware_update_text_addlayout, "field 'updatetextaddlayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RopeV2BindFirmwareUpdateActivity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.progressView = null;
        target.updateTextView = null;
        target.versionTv = null;
        target.firmwareInfoLayout = null;
        target.updatingLayout = null;
        target.newestLayout = null;
        target.hasUpdateLayout = null;
        target.newestTextView = null;
        target.firmwareImage = null;
        target.updatetextLayout = null;
        target.updatetextaddlayout = null;

        // The listener captures the activity, so clearing it drops the view's last reference back
        // to it.
        startUpdateView.setOnClickListener(null);
        startUpdateView = null;
    }
}
