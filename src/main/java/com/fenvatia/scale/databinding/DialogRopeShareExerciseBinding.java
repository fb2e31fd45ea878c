/*
 * Binds the views of the dialog_rope_share_exercise layout to typed public fields, one for each of
 * the eleven IDs that bind looks up. inflate does not return a fresh root: it adds the layout's
 * views straight into a required parent and then binds that parent, so getRoot hands back the
 * caller's own container. bind either returns a binding with every field filled or throws on the
 * first ID it cannot find, so no field is ever left null.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.AvatarView;

/**
 * Holds the root and the eleven child views as final fields; instances come only from bind,
 * because the constructor is private.
 */
public final class DialogRopeShareExerciseBinding implements ViewBinding {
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
     * With a non-null root, the two-argument LayoutInflater.inflate attaches the inflated views to
     * parent, and bind then searches from parent. parent should therefore not already hold other
     * views with these IDs, or a lookup may match one of those instead.
     */
    @NonNull
    public static DialogRopeShareExerciseBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation alone does not stop a null at run time, so a null parent fails here with
        // a clear message rather than later and less clearly in bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.dialog_rope_share_exercise, parent);
        return bind(parent);
    }

    @NonNull
    public static DialogRopeShareExerciseBinding bind(@NonNull View rootView) {
        // id holds the last looked-up ID so a missing view can be named in the error.
        int id;
        // Each step stores its ID before the lookup, so a break leaves id naming the missing view,
        // and when several are missing the first in this order is reported. A view found under the
        // right ID but of another type throws ClassCastException at its cast and never reaches the
        // error below.
        missingId: {
            id = R.id.ll_speed;
            LinearLayout llSpeed = (LinearLayout) rootView.findViewById(id);
            if (llSpeed == null) {
                break missingId;
            }

            id = R.id.rope_v1_share_head_img;
            AvatarView ropeV1ShareHeadImg = (AvatarView) rootView.findViewById(id);
            if (ropeV1ShareHeadImg == null) {
                break missingId;
            }

            id = R.id.rope_v1_share_line;
            View ropeV1ShareLine = rootView.findViewById(id);
            if (ropeV1ShareLine == null) {
                break missingId;
            }

            id = R.id.rope_v1_share_ll_info;
            LinearLayout ropeV1ShareLlInfo = (LinearLayout) rootView.findViewById(id);
            if (ropeV1ShareLlInfo == null) {
                break missingId;
            }

            id = R.id.rope_v1_share_logo_img;
            ImageView ropeV1ShareLogoImg = (ImageView) rootView.findViewById(id);
            if (ropeV1ShareLogoImg == null) {
                break missingId;
            }

            id = R.id.rope_v1_share_name_tv;
            TextView ropeV1ShareNameTv = (TextView) rootView.findViewById(id);
            if (ropeV1ShareNameTv == null) {
                break missingId;
            }

            id = R.id.rope_v1_share_result_img;
            ImageView ropeV1ShareResultImg = (ImageView) rootView.findViewById(id);
            if (ropeV1ShareResultImg == null) {
                break missingId;
            }

            id = R.id.rope_v1_share_tv_energy;
            TextView ropeV1ShareTvEnergy = (TextView) rootView.findViewById(id);
            if (ropeV1ShareTvEnergy == null) {
                break missingId;
            }

            id = R.id.rope_v1_share_tv_num;
            TextView ropeV1ShareTvNum = (TextView) rootView.findViewById(id);
            if (ropeV1ShareTvNum == null) {
                break missingId;
            }

            id = R.id.rope_v1_share_tv_speed;
            TextView ropeV1ShareTvSpeed = (TextView) rootView.findViewById(id);
            if (ropeV1ShareTvSpeed == null) {
                break missingId;
            }

            id = R.id.rope_v1_share_tv_time;
            TextView ropeV1ShareTvTime = (TextView) rootView.findViewById(id);
            if (ropeV1ShareTvTime == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null views.
            return new DialogRopeShareExerciseBinding(rootView, llSpeed, ropeV1ShareHeadImg,
                    ropeV1ShareLine, ropeV1ShareLlInfo, ropeV1ShareLogoImg, ropeV1ShareNameTv,
                    ropeV1ShareResultImg, ropeV1ShareTvEnergy, ropeV1ShareTvNum,
                    ropeV1ShareTvSpeed, ropeV1ShareTvTime);
        }
        // getResourceName gives the full package:type/entry name, so a failure at the last step
        // yields a message ending in id/rope_v1_share_tv_time; a NullPointerException marks a
        // required view as absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
