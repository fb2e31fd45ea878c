/*
 * Exposes twelve child views of the activity_rope_v2_firmware_update layout under a LinearLayout
 * root, three of them project view types: CustomTitleView, ImageDraweeView and UpdateProgressView.
 * inflate reads the layout, attaches it only when asked, and passes the root to bind. bind
 * resolves each ID in a fixed order and builds the instance only when all twelve exist, otherwise
 * it throws naming the first one missing. Several fields are LinearLayout sections; the binding
 * never changes their visibility or contents, so which ones show at a time is decided entirely by
 * the caller.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.UpdateProgressView;

public final class ActivityRopeV2FirmwareUpdateBinding implements ViewBinding {

    /**
     * Typed as LinearLayout to match the cast in bind, and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three AppCompatTextView fields must be declared as that class or a subclass in the
     * layout, or bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView firmwareUpdateAlreadyNewest;

    @NonNull
    public final LinearLayout firmwareUpdateAlreadyNewestLayout;

    @NonNull
    public final LinearLayout firmwareUpdateHasNewLayout;

    /**
     * Held as the project's ImageDraweeView type; the binding loads no image into it.
     */
    @NonNull
    public final ImageDraweeView firmwareUpdateImage;

    @NonNull
    public final LinearLayout firmwareUpdateInfoLayout;

    /**
     * The binding only holds this view; any progress value it shows must be set by the caller.
     */
    @NonNull
    public final UpdateProgressView firmwareUpdateProgressView;

    @NonNull
    public final AppCompatTextView firmwareUpdateText;

    @NonNull
    public final LinearLayout firmwareUpdateTextAddlayout;

    @NonNull
    public final LinearLayout firmwareUpdateTextLayout;

    @NonNull
    public final LinearLayout firmwareUpdatingLayout;

    /**
     * Read from the title_layout ID and typed as CustomTitleView.
     */
    @NonNull
    public final CustomTitleView titleLayout;

    @NonNull
    public final AppCompatTextView version;

    private ActivityRopeV2FirmwareUpdateBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView firmwareUpdateAlreadyNewest,
            @NonNull LinearLayout firmwareUpdateAlreadyNewestLayout,
            @NonNull LinearLayout firmwareUpdateHasNewLayout, @NonNull ImageDraweeView firmwareUpdateImage,
            @NonNull LinearLayout firmwareUpdateInfoLayout,
            @NonNull UpdateProgressView firmwareUpdateProgressView,
            @NonNull AppCompatTextView firmwareUpdateText, @NonNull LinearLayout firmwareUpdateTextAddlayout,
            @NonNull LinearLayout firmwareUpdateTextLayout, @NonNull LinearLayout firmwareUpdatingLayout,
            @NonNull CustomTitleView titleLayout, @NonNull AppCompatTextView version) {
        this.rootView = rootView;
        this.firmwareUpdateAlreadyNewest = firmwareUpdateAlreadyNewest;
        this.firmwareUpdateAlreadyNewestLayout = firmwareUpdateAlreadyNewestLayout;
        this.firmwareUpdateHasNewLayout = firmwareUpdateHasNewLayout;
        this.firmwareUpdateImage = firmwareUpdateImage;
        this.firmwareUpdateInfoLayout = firmwareUpdateInfoLayout;
        this.firmwareUpdateProgressView = firmwareUpdateProgressView;
        this.firmwareUpdateText = firmwareUpdateText;
        this.firmwareUpdateTextAddlayout = firmwareUpdateTextAddlayout;
        this.firmwareUpdateTextLayout = firmwareUpdateTextLayout;
        this.firmwareUpdatingLayout = firmwareUpdatingLayout;
        this.titleLayout = titleLayout;
        this.version = version;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Same root object on every call.
        return rootView;
    }

    @NonNull
    public static ActivityRopeV2FirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root comes back detached, with no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRopeV2FirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for parent
        // while still returning the layout root that bind needs.
        View root = inflater.inflate(R.layout.activity_rope_v2_firmware_update, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRopeV2FirmwareUpdateBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so the first missing view is reported by name.
        int id;
        // A break jumps straight to the throw after this block, leaving id set to the failing
        // lookup; falling through to the return means every view was found.
        missingId: {
            id = R.id.firmware_update_already_newest;
            // findViewById's generic result is cast at this assignment, so a view of another class
            // under this ID throws ClassCastException, not the NullPointerException below.
            AppCompatTextView firmwareUpdateAlreadyNewest = rootView.findViewById(id);
            if (firmwareUpdateAlreadyNewest == null) {
                break missingId;
            }

            id = R.id.firmware_update_already_newest_layout;
            LinearLayout firmwareUpdateAlreadyNewestLayout = rootView.findViewById(id);
            if (firmwareUpdateAlreadyNewestLayout == null) {
                break missingId;
            }

            id = R.id.firmware_update_has_new_layout;
            LinearLayout firmwareUpdateHasNewLayout = rootView.findViewById(id);
            if (firmwareUpdateHasNewLayout == null) {
                break missingId;
            }

            id = R.id.firmware_update_image;
            ImageDraweeView firmwareUpdateImage = rootView.findViewById(id);
            if (firmwareUpdateImage == null) {
                break missingId;
            }

            id = R.id.firmware_update_info_layout;
            LinearLayout firmwareUpdateInfoLayout = rootView.findViewById(id);
            if (firmwareUpdateInfoLayout == null) {
                break missingId;
            }

            id = R.id.firmware_update_progress_view;
            // A missing progress view aborts the whole bind, even though every earlier lookup
            // succeeded.
            UpdateProgressView firmwareUpdateProgressView = rootView.findViewById(id);
            if (firmwareUpdateProgressView == null) {
                break missingId;
            }

            id = R.id.firmware_update_text;
            AppCompatTextView firmwareUpdateText = rootView.findViewById(id);
            if (firmwareUpdateText == null) {
                break missingId;
            }

            id = R.id.firmware_update_text_addlayout;
            LinearLayout firmwareUpdateTextAddlayout = rootView.findViewById(id);
            if (firmwareUpdateTextAddlayout == null) {
                break missingId;
            }

            id = R.id.firmware_update_text_layout;
            LinearLayout firmwareUpdateTextLayout = rootView.findViewById(id);
            if (firmwareUpdateTextLayout == null) {
                break missingId;
            }

            id = R.id.firmware_updating_layout;
            LinearLayout firmwareUpdatingLayout = rootView.findViewById(id);
            if (firmwareUpdatingLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            CustomTitleView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.version;
            AppCompatTextView version = rootView.findViewById(id);
            if (version == null) {
                break missingId;
            }

            // Runs only after all twelve lookups succeed; throws ClassCastException if the root is
            // not a LinearLayout.
            return new ActivityRopeV2FirmwareUpdateBinding((LinearLayout) rootView,
                    firmwareUpdateAlreadyNewest, firmwareUpdateAlreadyNewestLayout,
                    firmwareUpdateHasNewLayout, firmwareUpdateImage, firmwareUpdateInfoLayout,
                    firmwareUpdateProgressView, firmwareUpdateText, firmwareUpdateTextAddlayout,
                    firmwareUpdateTextLayout, firmwareUpdatingLayout, titleLayout, version);
        }
        // A missing firmware_update_progress_view gives a message ending in
        // id/firmware_update_progress_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
