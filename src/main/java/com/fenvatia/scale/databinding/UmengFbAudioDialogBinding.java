/*
 * Binds the umeng_fb_audio_dialog layout, a RelativeLayout root holding four views found by id.
 * The inflate overloads build the tree and pass it to bind. bind looks the views up in field
 * order, reports the first missing one by name in a NullPointerException, and otherwise builds the
 * binding with all four. Fields are final, so a binding always points at the view tree it was made
 * from.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class UmengFbAudioDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView umengFbAudioDialogCountDownTagTv;

    /**
     * Typed only as View, so bind accepts any view class under this id, and callers must cast
     * before using anything beyond View methods.
     */
    @NonNull
    public final View umengFbAudioDialogCountDownTv;

    @NonNull
    public final TextView umengFbAudioDialogCountTv;

    /**
     * Found by id, so it may be the root itself if the root carries this id, since findViewById
     * also checks the view it is called on.
     */
    @NonNull
    public final RelativeLayout umengFbAudioDialogLayout;

    private UmengFbAudioDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView umengFbAudioDialogCountDownTagTv, @NonNull View umengFbAudioDialogCountDownTv,
            @NonNull TextView umengFbAudioDialogCountTv, @NonNull RelativeLayout umengFbAudioDialogLayout) {
        this.rootView = rootView;
        this.umengFbAudioDialogCountDownTagTv = umengFbAudioDialogCountDownTagTv;
        this.umengFbAudioDialogCountDownTv = umengFbAudioDialogCountDownTv;
        this.umengFbAudioDialogCountTv = umengFbAudioDialogCountTv;
        this.umengFbAudioDialogLayout = umengFbAudioDialogLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UmengFbAudioDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null or addView throws; the parent otherwise
     * only shapes the root's layout params.
     */
    @NonNull
    public static UmengFbAudioDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view the layout root, so bind searches the right tree.
        View root = inflater.inflate(R.layout.umeng_fb_audio_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree holding this layout; a found view whose class differs from its local
     * variable throws ClassCastException at that assignment.
     */
    @NonNull
    public static UmengFbAudioDialogBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error below.
        int id;
        missingId: {
            // id always holds the id of the current lookup, so a break carries the first one
            // missing to the error below.
            id = R.id.umeng_fb_audio_dialog_count_down_tag_tv;
            TextView umengFbAudioDialogCountDownTagTv = rootView.findViewById(id);
            if (umengFbAudioDialogCountDownTagTv == null) {
                break missingId;
            }

            id = R.id.umeng_fb_audio_dialog_count_down_tv;
            View umengFbAudioDialogCountDownTv = rootView.findViewById(id);
            if (umengFbAudioDialogCountDownTv == null) {
                break missingId;
            }

            id = R.id.umeng_fb_audio_dialog_count_tv;
            TextView umengFbAudioDialogCountTv = rootView.findViewById(id);
            if (umengFbAudioDialogCountTv == null) {
                break missingId;
            }

            id = R.id.umeng_fb_audio_dialog_layout;
            RelativeLayout umengFbAudioDialogLayout = rootView.findViewById(id);
            if (umengFbAudioDialogLayout == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // RelativeLayout.
            return new UmengFbAudioDialogBinding((RelativeLayout) rootView, umengFbAudioDialogCountDownTagTv,
                    umengFbAudioDialogCountDownTv, umengFbAudioDialogCountTv, umengFbAudioDialogLayout);
        }
        // The numeric id is turned into a readable resource name so the message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
