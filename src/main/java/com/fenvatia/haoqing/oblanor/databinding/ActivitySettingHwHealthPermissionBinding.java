/*
 * Holds typed references to the twenty-two named views of the
 * activity_setting_hw_health_permission layout plus its root. Both inflate methods inflate that
 * layout and hand the root to bind, which can also be called directly with a root that is already
 * inflated. bind fetches each child by id in field order and stops at the first one absent,
 * throwing with that view's resource name. The private constructor runs only after every lookup
 * succeeds, so an instance never holds a null view. The class keeps no other state, and nothing is
 * read or written after construction apart from the final fields.
 */
package com.fenvatia.haoqing.oblanor.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivitySettingHwHealthPermissionBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot. It comes from the cast in bind, so the layout's top
     * element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A child looked up under the id constraintLayout. It is a separate view from rootView, which
     * bind receives directly and never looks up by id.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Three required ImageViews. bind only checks that they exist; it sets no images.
     */
    @NonNull
    public final ImageView ivDataImportLogo;

    @NonNull
    public final ImageView ivHqAppLogo;

    @NonNull
    public final ImageView ivHwHealthAppLogo;

    /**
     * Five required ConstraintLayout children, each found by its own id. A view under one of these
     * ids that is not a ConstraintLayout makes bind throw a ClassCastException instead of the
     * missing-view exception.
     */
    @NonNull
    public final ConstraintLayout layoutGrantPermission;

    @NonNull
    public final ConstraintLayout layoutStepRead;

    @NonNull
    public final ConstraintLayout layoutSyncHealthData;

    @NonNull
    public final ConstraintLayout layoutWeightRead;

    @NonNull
    public final ConstraintLayout layoutWeightWrite;

    /**
     * Three android.widget.Switch views. The layout must declare that exact class or a subclass
     * under each id, since any other switch type fails the assignment in bind with a
     * ClassCastException.
     */
    @NonNull
    public final Switch switchStepWritePermission;

    @NonNull
    public final Switch switchWeightReadPermission;

    @NonNull
    public final Switch switchWeightWritePermission;

    @NonNull
    public final CustomTitleView titleLayout;

    /**
     * Nine required TextViews. The binding only holds them; their text comes from the layout or
     * from callers.
     */
    @NonNull
    public final TextView tvCancelHwHealthPermission;

    @NonNull
    public final TextView tvHwHealthAction;

    @NonNull
    public final TextView tvHwHealthGrantPermissionContent;

    @NonNull
    public final TextView tvHwStepRead;

    @NonNull
    public final TextView tvHwStepReadDesc;

    @NonNull
    public final TextView tvHwWeightRead;

    @NonNull
    public final TextView tvHwWeightReadDesc;

    @NonNull
    public final TextView tvHwWriteWeight;

    @NonNull
    public final TextView tvHwWriteWeightDesc;

    /**
     * Takes the root plus the twenty-two child views, twenty-three references in all, in the same
     * order as the fields. It stores them and validates nothing, relying on bind to have checked
     * every one for null.
     */
    private ActivitySettingHwHealthPermissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivDataImportLogo,
            @NonNull ImageView ivHqAppLogo, @NonNull ImageView ivHwHealthAppLogo,
            @NonNull ConstraintLayout layoutGrantPermission, @NonNull ConstraintLayout layoutStepRead,
            @NonNull ConstraintLayout layoutSyncHealthData,
            @NonNull ConstraintLayout layoutWeightRead,
            @NonNull ConstraintLayout layoutWeightWrite, @NonNull Switch switchStepWritePermission,
            @NonNull Switch switchWeightReadPermission, @NonNull Switch switchWeightWritePermission,
            @NonNull CustomTitleView titleLayout, @NonNull TextView tvCancelHwHealthPermission,
            @NonNull TextView tvHwHealthAction, @NonNull TextView tvHwHealthGrantPermissionContent,
            @NonNull TextView tvHwStepRead, @NonNull TextView tvHwStepReadDesc,
            @NonNull TextView tvHwWeightRead, @NonNull TextView tvHwWeightReadDesc,
            @NonNull TextView tvHwWriteWeight, @NonNull TextView tvHwWriteWeightDesc) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.ivDataImportLogo = ivDataImportLogo;
        this.ivHqAppLogo = ivHqAppLogo;
        this.ivHwHealthAppLogo = ivHwHealthAppLogo;
        this.layoutGrantPermission = layoutGrantPermission;
        this.layoutStepRead = layoutStepRead;
        this.layoutSyncHealthData = layoutSyncHealthData;
        this.layoutWeightRead = layoutWeightRead;
        this.layoutWeightWrite = layoutWeightWrite;
        this.switchStepWritePermission = switchStepWritePermission;
        this.switchWeightReadPermission = switchWeightReadPermission;
        this.switchWeightWritePermission = switchWeightWritePermission;
        this.titleLayout = titleLayout;
        this.tvCancelHwHealthPermission = tvCancelHwHealthPermission;
        this.tvHwHealthAction = tvHwHealthAction;
        this.tvHwHealthGrantPermissionContent = tvHwHealthGrantPermissionContent;
        this.tvHwStepRead = tvHwStepRead;
        this.tvHwStepReadDesc = tvHwStepReadDesc;
        this.tvHwWeightRead = tvHwWeightRead;
        this.tvHwWeightReadDesc = tvHwWeightReadDesc;
        this.tvHwWriteWeight = tvHwWriteWeight;
        this.tvHwWriteWeightDesc = tvHwWriteWeightDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from any
     * container.
     */
    @NonNull
    public static ActivitySettingHwHealthPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingHwHealthPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but with false makes the inflater derive layout params from
        // parent while returning the new root itself. Attaching is then done separately below.
        View root = inflater.inflate(R.layout.activity_setting_hw_health_permission, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is searched for beneath rootView rather than on rootView itself. The lookups stop
     * at the first null, so later ids are never queried once one is missing.
     */
    @NonNull
    public static ActivitySettingHwHealthPermissionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups follow field order, and that order decides which id a failure names. For
            // example, if tv_hw_step_read and tv_hw_write_weight are both missing, bind breaks out
            // at tv_hw_step_read, since it comes first, and only that name is reported.
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.iv_data_import_logo;
            ImageView ivDataImportLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivDataImportLogo == null) {
                break missingId;
            }

            id = R.id.iv_hq_app_logo;
            ImageView ivHqAppLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivHqAppLogo == null) {
                break missingId;
            }

            id = R.id.iv_hw_health_app_logo;
            ImageView ivHwHealthAppLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivHwHealthAppLogo == null) {
                break missingId;
            }

            id = R.id.layout_grant_permission;
            ConstraintLayout layoutGrantPermission = ViewBindings.findChildViewById(rootView, id);
            if (layoutGrantPermission == null) {
                break missingId;
            }

            id = R.id.layout_step_read;
            ConstraintLayout layoutStepRead = ViewBindings.findChildViewById(rootView, id);
            if (layoutStepRead == null) {
                break missingId;
            }

            id = R.id.layout_sync_health_data;
            ConstraintLayout layoutSyncHealthData = ViewBindings.findChildViewById(rootView, id);
            if (layoutSyncHealthData == null) {
                break missingId;
            }

            id = R.id.layout_weight_read;
            ConstraintLayout layoutWeightRead = ViewBindings.findChildViewById(rootView, id);
            if (layoutWeightRead == null) {
                break missingId;
            }

            id = R.id.layout_weight_write;
            ConstraintLayout layoutWeightWrite = ViewBindings.findChildViewById(rootView, id);
            if (layoutWeightWrite == null) {
                break missingId;
            }

            // A view found here whose class is not Switch fails at this assignment, not at the
            // null check.
            id = R.id.switch_step_write_permission;
            Switch switchStepWritePermission = ViewBindings.findChildViewById(rootView, id);
            if (switchStepWritePermission == null) {
                break missingId;
            }

            id = R.id.switch_weight_read_permission;
            Switch switchWeightReadPermission = ViewBindings.findChildViewById(rootView, id);
            if (switchWeightReadPermission == null) {
                break missingId;
            }

            id = R.id.switch_weight_write_permission;
            Switch switchWeightWritePermission = ViewBindings.findChildViewById(rootView, id);
            if (switchWeightWritePermission == null) {
                break missingId;
            }

            id = R.id.title_layout;
            CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_cancel_hw_health_permission;
            TextView tvCancelHwHealthPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelHwHealthPermission == null) {
                break missingId;
            }

            id = R.id.tv_hw_health_action;
            TextView tvHwHealthAction = ViewBindings.findChildViewById(rootView, id);
            if (tvHwHealthAction == null) {
                break missingId;
            }

            id = R.id.tv_hw_health_grant_permission_content;
            TextView tvHwHealthGrantPermissionContent = ViewBindings.findChildViewById(rootView, id);
            if (tvHwHealthGrantPermissionContent == null) {
                break missingId;
            }

            id = R.id.tv_hw_step_read;
            TextView tvHwStepRead = ViewBindings.findChildViewById(rootView, id);
            if (tvHwStepRead == null) {
                break missingId;
            }

            id = R.id.tv_hw_step_read_desc;
            TextView tvHwStepReadDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvHwStepReadDesc == null) {
                break missingId;
            }

            id = R.id.tv_hw_weight_read;
            TextView tvHwWeightRead = ViewBindings.findChildViewById(rootView, id);
            if (tvHwWeightRead == null) {
                break missingId;
            }

            id = R.id.tv_hw_weight_read_desc;
            TextView tvHwWeightReadDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvHwWeightReadDesc == null) {
                break missingId;
            }

            id = R.id.tv_hw_write_weight;
            TextView tvHwWriteWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvHwWriteWeight == null) {
                break missingId;
            }

            id = R.id.tv_hw_write_weight_desc;
            TextView tvHwWriteWeightDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvHwWriteWeightDesc == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups returned non-null views. The cast here is
            // the one place rootView's own class is checked.
            return new ActivitySettingHwHealthPermissionBinding((ConstraintLayout) rootView,
                    constraintLayout, ivDataImportLogo, ivHqAppLogo, ivHwHealthAppLogo,
                    layoutGrantPermission, layoutStepRead, layoutSyncHealthData, layoutWeightRead,
                    layoutWeightWrite, switchStepWritePermission, switchWeightReadPermission,
                    switchWeightWritePermission, titleLayout, tvCancelHwHealthPermission,
                    tvHwHealthAction, tvHwHealthGrantPermissionContent, tvHwStepRead, tvHwStepReadDesc,
                    tvHwWeightRead, tvHwWeightReadDesc, tvHwWriteWeight, tvHwWriteWeightDesc);
        }
        // id still holds the value set just before the failed lookup. getResourceName turns it
        // into the qualified resource name placed in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
