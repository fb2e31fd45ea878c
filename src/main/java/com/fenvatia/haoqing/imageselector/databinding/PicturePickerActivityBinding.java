/*
 * Builds the typed view holder for the picker screen layout. inflate creates the screen's view
 * tree from its layout, and bind finds eleven child views by ID. These are the title-bar parts, a
 * RecyclerPreloadView list, a bottom bar with a checkbox, preview and send labels, and an
 * empty-state label. bind stores them with the RelativeLayout root. Every field is final and set
 * only by the private constructor, which bind reaches after all eleven lookups succeed, so a
 * returned binding holds no null view. A missing ID ends in a NullPointerException that names it.
 */
package com.fenvatia.haoqing.imageselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.imageselector.widget.RecyclerPreloadView;

public final class PicturePickerActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbOriginal;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final FrameLayout llTitle;

    @NonNull
    public final TextView pictureIdPreview;

    /**
     * RecyclerPreloadView comes from the project's widget package; the layout must declare this
     * class or a subclass under picture_recycler.
     */
    @NonNull
    public final RecyclerPreloadView pictureRecycler;

    @NonNull
    public final TextView pictureSend;

    @NonNull
    public final TextView pictureTitle;

    @NonNull
    public final RelativeLayout rlAlbum;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Private, so bind is the only way to get an instance, and that path guarantees every argument
     * was found.
     */
    private PicturePickerActivityBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbOriginal,
                                         @NonNull ImageView ivArrow, @NonNull ImageView ivBack, @NonNull FrameLayout llTitle,
                                         @NonNull TextView pictureIdPreview, @NonNull RecyclerPreloadView pictureRecycler,
                                         @NonNull TextView pictureSend, @NonNull TextView pictureTitle, @NonNull RelativeLayout rlAlbum,
                                         @NonNull RelativeLayout rlBottom, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.cbOriginal = cbOriginal;
        this.ivArrow = ivArrow;
        this.ivBack = ivBack;
        this.llTitle = llTitle;
        this.pictureIdPreview = pictureIdPreview;
        this.pictureRecycler = pictureRecycler;
        this.pictureSend = pictureSend;
        this.pictureTitle = pictureTitle;
        this.rlAlbum = rlAlbum;
        this.rlBottom = rlBottom;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PicturePickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PicturePickerActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only to derive layout params; attaching is left to addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.picture_picker_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PicturePickerActivityBinding bind(@NonNull View rootView) {
        // When the block is left early, id holds the ID of the first missing view.
        int id;
        // Lookups run in field order from cb_original to tv_empty. If the first six (cb_original
        // through picture_recycler) are found and picture_send is missing, id holds
        // R.id.picture_send at the break, and picture_title, rlAlbum, rl_bottom and tv_empty are
        // never searched.
        missingId: {
            id = R.id.cb_original;
            CheckBox cbOriginal = ViewBindings.findChildViewById(rootView, id);
            if (cbOriginal == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_title;
            FrameLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.picture_id_preview;
            TextView pictureIdPreview = ViewBindings.findChildViewById(rootView, id);
            if (pictureIdPreview == null) {
                break missingId;
            }

            id = R.id.picture_recycler;
            // The generic result is cast to RecyclerPreloadView, so a plain list view under this
            // ID throws ClassCastException instead of being reported as missing.
            RecyclerPreloadView pictureRecycler = ViewBindings.findChildViewById(rootView, id);
            if (pictureRecycler == null) {
                break missingId;
            }

            id = R.id.picture_send;
            TextView pictureSend = ViewBindings.findChildViewById(rootView, id);
            if (pictureSend == null) {
                break missingId;
            }

            id = R.id.picture_title;
            TextView pictureTitle = ViewBindings.findChildViewById(rootView, id);
            if (pictureTitle == null) {
                break missingId;
            }

            id = R.id.rlAlbum;
            RelativeLayout rlAlbum = ViewBindings.findChildViewById(rootView, id);
            if (rlAlbum == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // The screen root must be a RelativeLayout; another root type fails this cast after
            // all lookups have passed.
            return new PicturePickerActivityBinding(((RelativeLayout) rootView), cbOriginal,
                    ivArrow, ivBack, llTitle, pictureIdPreview, pictureRecycler, pictureSend,
                    pictureTitle, rlAlbum, rlBottom, tvEmpty);
        }
        // The resource name, not the raw integer, is reported, so a crash points straight at the
        // layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
