/*
 * Gives typed access to eleven views of the dialog_rope_share_exercise layout, which it inflates
 * straight into a parent the caller supplies. inflate adds the layout's views to that parent and
 * then hands the parent itself to bind, so the parent, not a freshly inflated root, becomes the
 * binding's root. bind fetches each child by ID through ViewBindings.findChildViewById and builds
 * an instance only once all eleven are found. The public fields are final and set once in the
 * private constructor, so instances come only from inflate or bind.
 */
package com.fenvatia.haoqing.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.rope.R;
import com.fenvatia.haoqing.ui.view.AvatarView;

public final class DialogRopeShareExerciseBinding implements ViewBinding {
    /**
     * This holds whatever View was passed to bind; after inflate it is the parent that received
     * the layout, so getRoot returns that parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout llSpeed;

    @NonNull
    public final AvatarView ropeV1ShareHeadImg;

    @NonNull
    public final View ropeV1ShareLine;

    @NonNull
    public final LinearLayout ropeV1ShareLlInfo;

    @NonNull
    public final ImageView ropeV1ShareLogoImg;

    @NonNull
    public final TextView ropeV1ShareNameTv;

    @NonNull
    public final ImageView ropeV1ShareResultImg;

    @NonNull
    public final TextView ropeV1ShareTvEnergy;

    @NonNull
    public final TextView ropeV1ShareTvNum;

    @NonNull
    public final TextView ropeV1ShareTvSpeed;

    @NonNull
    public final TextView ropeV1ShareTvTime;

    /**
     * Private so that an instance exists only after bind has found every child; the arguments
     * arrive in the order bind looks them up and are stored unchanged.
     */
    private DialogRopeShareExerciseBinding(@NonNull View rootView, @NonNull LinearLayout llSpeed,
            @NonNull AvatarView ropeV1ShareHeadImg, @NonNull View ropeV1ShareLine,
            @NonNull LinearLayout ropeV1ShareLlInfo, @NonNull ImageView ropeV1ShareLogoImg,
            @NonNull TextView ropeV1ShareNameTv, @NonNull ImageView ropeV1ShareResultImg,
            @NonNull TextView ropeV1ShareTvEnergy, @NonNull TextView ropeV1ShareTvNum,
            @NonNull TextView ropeV1ShareTvSpeed, @NonNull TextView ropeV1ShareTvTime) {
        this.rootView = rootView;
        this.llSpeed = llSpeed;
        this.ropeV1ShareHeadImg = ropeV1ShareHeadImg;
        this.ropeV1ShareLine = ropeV1ShareLine;
        this.ropeV1ShareLlInfo = ropeV1ShareLlInfo;
        this.ropeV1ShareLogoImg = ropeV1ShareLogoImg;
        this.ropeV1ShareNameTv = ropeV1ShareNameTv;
        this.ropeV1ShareResultImg = ropeV1ShareResultImg;
        this.ropeV1ShareTvEnergy = ropeV1ShareTvEnergy;
        this.ropeV1ShareTvNum = ropeV1ShareTvNum;
        this.ropeV1ShareTvSpeed = ropeV1ShareTvSpeed;
        this.ropeV1ShareTvTime = ropeV1ShareTvTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attach flag: the two-argument LayoutInflater.inflate attaches the inflated views
     * to parent because parent is non-null, and its return value is not used. The explicit check
     * throws a NullPointerException with the message "parent" before any inflation if a caller
     * passes null despite the annotation.
     */
    @NonNull
    public static DialogRopeShareExerciseBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.dialog_rope_share_exercise, parent);
        // Binding against parent finds the children just added, since the lookups search below the
        // given view rather than at it.
        return bind(parent);
    }

    @NonNull
    public static DialogRopeShareExerciseBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Each break leaves the block with id still holding the ID that failed, skips the return
        // and falls through to the throw; setting id before every lookup keeps the reported name
        // accurate.
        missingId: {
            id = R.ViewId.ll_speed;
            // findChildViewById returns null when rootView is not a ViewGroup, so a plain View
            // makes this first lookup fail and the error reports ll_speed. The result is cast to
            // the declared type on assignment, so a view of another type under this ID throws
            // ClassCastException instead.
            LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
            if (llSpeed == null) {
                break missingId;
            }

            id = R.ViewId.rope_v1_share_head_img;
            AvatarView ropeV1ShareHeadImg = ViewBindings.findChildViewById(rootView, id);
            if (ropeV1ShareHeadImg == null) {
                break missingId;
            }

            id = R.ViewId.rope_v1_share_line;
            View ropeV1ShareLine = ViewBindings.findChildViewById(rootView, id);
            if (ropeV1ShareLine == null) {
                break missingId;
            }

            id = R.ViewId.rope_v1_share_ll_info;
            LinearLayout ropeV1ShareLlInfo = ViewBindings.findChildViewById(rootView, id);
            if (ropeV1ShareLlInfo == null) {
                break missingId;
            }

            id = R.ViewId.rope_v1_share_logo_img;
            ImageView ropeV1ShareLogoImg = ViewBindings.findChildViewById(rootView, id);
            if (ropeV1ShareLogoImg == null) {
                break missingId;
            }

            id = R.ViewId.rope_v1_share_name_tv;
            TextView ropeV1ShareNameTv = ViewBindings.findChildViewById(rootView, id);
            if (ropeV1ShareNameTv == null) {
                break missingId;
            }

            id = R.ViewId.rope_v1_share_result_img;
            ImageView ropeV1ShareResultImg = ViewBindings.findChildViewById(rootView, id);
            if (ropeV1ShareResultImg == null) {
                break missingId;
            }

            id = R.ViewId.rope_v1_share_tv_energy;
            TextView ropeV1ShareTvEnergy = ViewBindings.findChildViewById(rootView, id);
            if (ropeV1ShareTvEnergy == null) {
                break missingId;
            }

            id = R.ViewId.rope_v1_share_tv_num;
            TextView ropeV1ShareTvNum = ViewBindings.findChildViewById(rootView, id);
            if (ropeV1ShareTvNum == null) {
                break missingId;
            }

            id = R.ViewId.rope_v1_share_tv_speed;
            TextView ropeV1ShareTvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (ropeV1ShareTvSpeed == null) {
                break missingId;
            }

            id = R.ViewId.rope_v1_share_tv_time;
            TextView ropeV1ShareTvTime = ViewBindings.findChildViewById(rootView, id);
            if (ropeV1ShareTvTime == null) {
                break missingId;
            }

            return new DialogRopeShareExerciseBinding(rootView, llSpeed, ropeV1ShareHeadImg,
                    ropeV1ShareLine, ropeV1ShareLlInfo, ropeV1ShareLogoImg, ropeV1ShareNameTv,
                    ropeV1ShareResultImg, ropeV1ShareTvEnergy, ropeV1ShareTvNum, ropeV1ShareTvSpeed,
                    ropeV1ShareTvTime);
        }
        // getResourceName yields the full package:type/entry name rather than the number, and
        // throws Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
