/*
 * Binds the views of the activity_scale_fota layout to typed, final fields so callers can reach
 * each one without their own findViewById calls. Both inflate overloads inflate the layout and
 * hand the result to bind. bind looks up 15 child views by id in a fixed order and either builds
 * the binding or throws on the first one it cannot find. The root, which bind requires to be a
 * LinearLayout, comes back through getRoot. Once built, a binding never changes: every field is
 * final and is set only by the private constructor that bind calls.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.UpdateProgressView;

/**
 * Instances exist only through bind, called directly or through inflate, so every instance holds a
 * complete set of non-null views from one view tree.
 */
public final class ActivityScaleFotaBinding implements ViewBinding {

    /**
     * The root of the bound tree, cast to LinearLayout in bind and exposed through getRoot rather
     * than as a public field.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView firmwareDeviceProductName;

    @NonNull
    public final AppCompatTextView firmwareUpdateAlreadyNewest;

    @NonNull
    public final LinearLayout firmwareUpdateAlreadyNewestLayout;

    @NonNull
    public final FrameLayout firmwareUpdateContentLayout;

    @NonNull
    public final LinearLayout firmwareUpdateHasNewLayout;

    /**
     * Holds a view of the custom type ImageDraweeView. If the view under firmware_update_image is
     * of another class, the cast in bind throws ClassCastException instead of storing it.
     */
    @NonNull
    public final ImageDraweeView firmwareUpdateImage;

    @NonNull
    public final LinearLayout firmwareUpdateInfoLayout;

    @NonNull
    public final AppCompatTextView firmwareUpdateNewestVersionTv;

    /**
     * Also custom-typed: bind throws unless the view under firmware_update_progress_view is an
     * UpdateProgressView or a subclass of it.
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

    @NonNull
    public final CustomTitleView titleLayout;

    @NonNull
    public final AppCompatTextView version;

    /**
     * Only stores its arguments and does no checks of its own, relying on bind to have rejected
     * every null lookup before calling it.
     */
    private ActivityScaleFotaBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView firmwareDeviceProductName,
            @NonNull AppCompatTextView firmwareUpdateAlreadyNewest,
            @NonNull LinearLayout firmwareUpdateAlreadyNewestLayout,
            @NonNull FrameLayout firmwareUpdateContentLayout,
            @NonNull LinearLayout firmwareUpdateHasNewLayout, @NonNull ImageDraweeView firmwareUpdateImage,
            @NonNull LinearLayout firmwareUpdateInfoLayout,
            @NonNull AppCompatTextView firmwareUpdateNewestVersionTv,
            @NonNull UpdateProgressView firmwareUpdateProgressView,
            @NonNull AppCompatTextView firmwareUpdateText,
            @NonNull LinearLayout firmwareUpdateTextAddlayout,
            @NonNull LinearLayout firmwareUpdateTextLayout,
            @NonNull LinearLayout firmwareUpdatingLayout, @NonNull CustomTitleView titleLayout,
            @NonNull AppCompatTextView version) {
        this.rootView = rootView;
        this.firmwareDeviceProductName = firmwareDeviceProductName;
        this.firmwareUpdateAlreadyNewest = firmwareUpdateAlreadyNewest;
        this.firmwareUpdateAlreadyNewestLayout = firmwareUpdateAlreadyNewestLayout;
        this.firmwareUpdateContentLayout = firmwareUpdateContentLayout;
        this.firmwareUpdateHasNewLayout = firmwareUpdateHasNewLayout;
        this.firmwareUpdateImage = firmwareUpdateImage;
        this.firmwareUpdateInfoLayout = firmwareUpdateInfoLayout;
        this.firmwareUpdateNewestVersionTv = firmwareUpdateNewestVersionTv;
        this.firmwareUpdateProgressView = firmwareUpdateProgressView;
        this.firmwareUpdateText = firmwareUpdateText;
        this.firmwareUpdateTextAddlayout = firmwareUpdateTextAddlayout;
        this.firmwareUpdateTextLayout = firmwareUpdateTextLayout;
        this.firmwareUpdatingLayout = firmwareUpdatingLayout;
        this.titleLayout = titleLayout;
        this.version = version;
    }

    /**
     * Looks up each required child of rootView in turn, searching rootView and its descendants,
     * and returns a binding only when all 15 are found. Each lookup runs only if every earlier one
     * succeeded, so a null result skips the rest and control reaches the end of the labelled block
     * with id still set to the failed lookup. For example, if firmware_update_image is absent, the
     * first five lookups succeed, id becomes R.id.firmware_update_image, the sixth returns null,
     * and the exception message ends in ":id/firmware_update_image".
     */
    @NonNull
    public static ActivityScaleFotaBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.firmware_device_product_name;
            AppCompatTextView firmwareDeviceProductName = (AppCompatTextView) rootView.findViewById(id);
            if (firmwareDeviceProductName != null) {
                id = R.id.firmware_update_already_newest;
                AppCompatTextView firmwareUpdateAlreadyNewest = (AppCompatTextView) rootView.findViewById(id);
                if (firmwareUpdateAlreadyNewest != null) {
                    id = R.id.firmware_update_already_newest_layout;
                    LinearLayout firmwareUpdateAlreadyNewestLayout = (LinearLayout) rootView.findViewById(id);
                    if (firmwareUpdateAlreadyNewestLayout != null) {
                        id = R.id.firmware_update_content_layout;
                        FrameLayout firmwareUpdateContentLayout = (FrameLayout) rootView.findViewById(id);
                        if (firmwareUpdateContentLayout != null) {
                            id = R.id.firmware_update_has_new_layout;
                            LinearLayout firmwareUpdateHasNewLayout = (LinearLayout) rootView.findViewById(id);
                            if (firmwareUpdateHasNewLayout != null) {
                                id = R.id.firmware_update_image;
                                ImageDraweeView firmwareUpdateImage = (ImageDraweeView) rootView.findViewById(id);
                                if (firmwareUpdateImage != null) {
                                    id = R.id.firmware_update_info_layout;
                                    LinearLayout firmwareUpdateInfoLayout = (LinearLayout) rootView.findViewById(id);
                                    if (firmwareUpdateInfoLayout != null) {
                                        id = R.id.firmware_update_newest_version_tv;
                                        AppCompatTextView firmwareUpdateNewestVersionTv = (AppCompatTextView) rootView.findViewById(id);
                                        if (firmwareUpdateNewestVersionTv != null) {
                                            id = R.id.firmware_update_progress_view;
                                            UpdateProgressView firmwareUpdateProgressView = (UpdateProgressView) rootView.findViewById(id);
                                            if (firmwareUpdateProgressView != null) {
                                                id = R.id.firmware_update_text;
                                                AppCompatTextView firmwareUpdateText = (AppCompatTextView) rootView.findViewById(id);
                                                if (firmwareUpdateText != null) {
                                                    id = R.id.firmware_update_text_addlayout;
                                                    LinearLayout firmwareUpdateTextAddlayout = (LinearLayout) rootView.findViewById(id);
                                                    if (firmwareUpdateTextAddlayout != null) {
                                                        id = R.id.firmware_update_text_layout;
                                                        LinearLayout firmwareUpdateTextLayout = (LinearLayout) rootView.findViewById(id);
                                                        if (firmwareUpdateTextLayout != null) {
                                                            id = R.id.firmware_updating_layout;
                                                            LinearLayout firmwareUpdatingLayout = (LinearLayout) rootView.findViewById(id);
                                                            if (firmwareUpdatingLayout != null) {
                                                                id = R.id.title_layout;
                                                                CustomTitleView titleLayout = (CustomTitleView) rootView.findViewById(id);
                                                                if (titleLayout != null) {
                                                                    id = R.id.version;
                                                                    AppCompatTextView version = (AppCompatTextView) rootView.findViewById(id);
                                                                    if (version != null) {
                                                                        // The root itself is cast to LinearLayout here, so
                                                                        // binding a tree whose top view is any other type
                                                                        // throws ClassCastException even when every child
                                                                        // was found.
                                                                        return new ActivityScaleFotaBinding((LinearLayout) rootView, firmwareDeviceProductName, firmwareUpdateAlreadyNewest, firmwareUpdateAlreadyNewestLayout, firmwareUpdateContentLayout, firmwareUpdateHasNewLayout, firmwareUpdateImage, firmwareUpdateInfoLayout, firmwareUpdateNewestVersionTv, firmwareUpdateProgressView, firmwareUpdateText, firmwareUpdateTextAddlayout, firmwareUpdateTextLayout, firmwareUpdatingLayout, titleLayout, version);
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
        // Reached only when a lookup returned null. getResourceName turns the numeric id into a
        // "package:type/entry" name so the message is readable. If the id is unknown to these
        // resources, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException, so a caller that wants to handle it
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a parent and is left
     * detached.
     */
    @NonNull
    public static ActivityScaleFotaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScaleFotaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false here. A given parent only supplies layout parameters, and
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_scale_fota, parent, false);
        // A true flag needs a non-null parent, because parent.addView is called without a check.
        // The root is attached before bind runs, so if bind throws, the root is already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Narrows the return type of ViewBinding.getRoot to LinearLayout, so callers get the root's
     * concrete type without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
