/*
 * Binds the views of the activity_firmware_no_net layout to typed final fields, so callers reach
 * them without doing their own lookups. Callers either inflate the layout through an inflate
 * overload or pass an already-inflated tree to bind. Both routes end in bind, which resolves each
 * required id once and builds the holder through the private constructor. A holder exists only
 * when every required view was found, so its fields are never null; otherwise bind throws and
 * names the first absent id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ActivityFirmwareNoNetBinding implements ViewBinding {

    /**
     * Top of the bound tree, narrowed to LinearLayout; getRoot hands back this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivNoNet;

    @NonNull
    public final LinearLayout llHelp;

    @NonNull
    public final ImageDraweeView myDeviceImg;

    @NonNull
    public final Button rlRestart;

    @NonNull
    public final CustomTitleView title;

    @NonNull
    public final TextView tvCurrentVer;

    /**
     * Private, so a holder can only come from bind, after every lookup there has returned
     * non-null.
     */
    private ActivityFirmwareNoNetBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivNoNet, @NonNull LinearLayout llHelp,
            @NonNull ImageDraweeView myDeviceImg, @NonNull Button rlRestart,
            @NonNull CustomTitleView title, @NonNull TextView tvCurrentVer) {
        this.rootView = rootView;
        this.ivNoNet = ivNoNet;
        this.llHelp = llHelp;
        this.myDeviceImg = myDeviceImg;
        this.rlRestart = rlRestart;
        this.title = title;
        this.tvCurrentVer = tvCurrentVer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters are not resolved against any
     * container and nothing is attached.
     */
    @NonNull
    public static ActivityFirmwareNoNetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step. The parent goes to the inflater only so the root's layout
     * parameters can be resolved against it; attaching happens separately below. Passing true for
     * attachToParent needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static ActivityFirmwareNoNetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_firmware_no_net, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order and stops at the first null. Because of that
     * order, when several views are absent the earliest is reported: with both ll_help and title
     * missing, the message names ll_help.
     */
    @NonNull
    public static ActivityFirmwareNoNetBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_no_net;
            ImageView ivNoNet = rootView.findViewById(id);
            if (ivNoNet == null) {
                break missingId;
            }

            id = R.id.ll_help;
            LinearLayout llHelp = rootView.findViewById(id);
            if (llHelp == null) {
                break missingId;
            }

            id = R.id.my_device_img;
            ImageDraweeView myDeviceImg = rootView.findViewById(id);
            if (myDeviceImg == null) {
                break missingId;
            }

            id = R.id.rl_restart;
            Button rlRestart = rootView.findViewById(id);
            if (rlRestart == null) {
                break missingId;
            }

            id = R.id.title;
            CustomTitleView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_current_ver;
            TextView tvCurrentVer = rootView.findViewById(id);
            if (tvCurrentVer == null) {
                break missingId;
            }

            // The cast requires the tree's root to be a LinearLayout; any other root type fails
            // here with ClassCastException, even when every child was found.
            return new ActivityFirmwareNoNetBinding((LinearLayout) rootView, ivNoNet, llHelp,
                    myDeviceImg, rlRestart, title, tvCurrentVer);
        }
        // Reached only after a break, so id holds the one lookup that came back null; its resource
        // name makes the message readable instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
