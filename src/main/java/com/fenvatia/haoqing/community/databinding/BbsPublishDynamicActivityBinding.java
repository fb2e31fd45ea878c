/*
 * Binds the views of the bbs_publish_dynamic_activity layout to typed final fields, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind, and bind can also wrap a tree inflated elsewhere. bind looks up 28 child views by
 * resource id in a fixed order. It stops at the first one that is absent and throws with that id's
 * resource name, so a returned binding has every field filled. The root must be a
 * ConstraintLayout, because bind casts it before constructing the binding.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

/**
 * Each instance holds references to one bound tree and nothing else; it registers no listeners and
 * keeps no state of its own beyond these fields.
 */
public final class BbsPublishDynamicActivityBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot; it is the same view that bind
     * received, cast to ConstraintLayout.
     */
    @NonNull private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Every public field is final and assigned once in the constructor from bind's lookups, so it
     * keeps pointing at the view found at bind time even if the tree is rearranged later.
     */
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clHot;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clRecently;
    @NonNull public final android.widget.FrameLayout clTitleBar;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clTopicsContent;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clTopicsDescContent;
    @NonNull public final ImageView closeButton;
    @NonNull public final EditText edContent;
    @NonNull public final ImageView imgAddTopics;
    @NonNull public final ImageView imgIndex;
    @NonNull public final ImageView imgIndexCouverage;
    @NonNull public final ImageView ivPrivacy;
    @NonNull public final TextView line;
    @NonNull public final LinearLayout llCloseButton;
    @NonNull public final LinearLayout llTopicLayout;
    @NonNull public final CustomBlockLayout privacyLayout;
    @NonNull public final RecyclerView rcyHot;
    @NonNull public final RecyclerView rcyRecently;
    @NonNull public final RecyclerView rcyTopics;
    @NonNull public final TextView recentlyLine;
    @NonNull public final RecyclerView recycleview;
    @NonNull public final android.widget.RelativeLayout rlTopicsContent;
    @NonNull public final TextView titleviewTv;
    @NonNull public final TextView tvAddTitle;
    @NonNull public final TextView tvAddTopicsDesc;
    @NonNull public final TextView tvHot;
    @NonNull public final TextView tvPrivacy;
    @NonNull public final TextView tvPublish;
    @NonNull public final TextView tvRecently;

    /**
     * Private, so instances come only from bind. Many parameters share a type (fourteen are
     * TextView or RecyclerView), so swapping two arguments in bind's call would still compile
     * while binding the wrong views; the argument order must track this parameter list exactly.
     */
    private BbsPublishDynamicActivityBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout clHot, @NonNull androidx.constraintlayout.widget.ConstraintLayout clRecently, @NonNull android.widget.FrameLayout clTitleBar, @NonNull androidx.constraintlayout.widget.ConstraintLayout clTopicsContent, @NonNull androidx.constraintlayout.widget.ConstraintLayout clTopicsDescContent, @NonNull ImageView closeButton, @NonNull EditText edContent, @NonNull ImageView imgAddTopics, @NonNull ImageView imgIndex, @NonNull ImageView imgIndexCouverage, @NonNull ImageView ivPrivacy, @NonNull TextView line, @NonNull LinearLayout llCloseButton, @NonNull LinearLayout llTopicLayout, @NonNull CustomBlockLayout privacyLayout, @NonNull RecyclerView rcyHot, @NonNull RecyclerView rcyRecently, @NonNull RecyclerView rcyTopics, @NonNull TextView recentlyLine, @NonNull RecyclerView recycleview, @NonNull android.widget.RelativeLayout rlTopicsContent, @NonNull TextView titleviewTv, @NonNull TextView tvAddTitle, @NonNull TextView tvAddTopicsDesc, @NonNull TextView tvHot, @NonNull TextView tvPrivacy, @NonNull TextView tvPublish, @NonNull TextView tvRecently) {
        this.rootView = rootView;
        this.clHot = clHot;
        this.clRecently = clRecently;
        this.clTitleBar = clTitleBar;
        this.clTopicsContent = clTopicsContent;
        this.clTopicsDescContent = clTopicsDescContent;
        this.closeButton = closeButton;
        this.edContent = edContent;
        this.imgAddTopics = imgAddTopics;
        this.imgIndex = imgIndex;
        this.imgIndexCouverage = imgIndexCouverage;
        this.ivPrivacy = ivPrivacy;
        this.line = line;
        this.llCloseButton = llCloseButton;
        this.llTopicLayout = llTopicLayout;
        this.privacyLayout = privacyLayout;
        this.rcyHot = rcyHot;
        this.rcyRecently = rcyRecently;
        this.rcyTopics = rcyTopics;
        this.recentlyLine = recentlyLine;
        this.recycleview = recycleview;
        this.rlTopicsContent = rlTopicsContent;
        this.titleviewTv = titleviewTv;
        this.tvAddTitle = tvAddTitle;
        this.tvAddTopicsDesc = tvAddTopicsDesc;
        this.tvHot = tvHot;
        this.tvPrivacy = tvPrivacy;
        this.tvPublish = tvPublish;
        this.tvRecently = tvRecently;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the inflater has no container to build layout params for, so the root's
     * layout attributes from the XML are not turned into params at this point.
     */
    @NonNull
    public static BbsPublishDynamicActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false means the three-argument overload never reaches parent.addView, so the
        // null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, the
     * addView call throws NullPointerException.
     */
    @NonNull
    public static BbsPublishDynamicActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because LayoutInflater would otherwise return
        // the parent instead of the new root, and bind needs the root. Passing parent still lets
        // the inflater generate layout params that suit it.
        View root = inflater.inflate(R.layout.bbs_publish_dynamic_activity, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if a required view is missing, the exception
            // is thrown after the root is already in parent.
            parent.addView(root);
        }
        // Both inflate paths and direct callers go through bind, so all three apply the same
        // missing-view checks.
        return bind(root);
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView.
     * The root itself is never matched by id, which is why it is passed through as a cast instead.
     */
    @NonNull
    public static BbsPublishDynamicActivityBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value survives the break and identifies
        // the view that was not found.
        int id;
        // The labelled block gives every failed lookup one exit: a break jumps to the throw below.
        // The block itself ends in a return, so control reaches the throw only through a break.
        missingId: {
            // id is set before each search, in this fixed order. For example, if cl_hot exists but
            // cl_recently does not, the break happens with id equal to R.id.cl_recently, and the
            // error names that resource even if later views are also missing.
            id = R.id.cl_hot;
            ConstraintLayout clHot = ViewBindings.findChildViewById(rootView, id);
            if (clHot == null) {
                break missingId;
            }

            id = R.id.cl_recently;
            ConstraintLayout clRecently = ViewBindings.findChildViewById(rootView, id);
            if (clRecently == null) {
                break missingId;
            }

            id = R.id.cl_title_bar;
            // clTitleBar is fetched as a FrameLayout, unlike the ConstraintLayout lookups around
            // it; the declared type here must match the field and constructor parameter.
            FrameLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (clTitleBar == null) {
                break missingId;
            }

            id = R.id.cl_topics_content;
            ConstraintLayout clTopicsContent = ViewBindings.findChildViewById(rootView, id);
            if (clTopicsContent == null) {
                break missingId;
            }

            id = R.id.cl_topics_desc_content;
            ConstraintLayout clTopicsDescContent = ViewBindings.findChildViewById(rootView, id);
            if (clTopicsDescContent == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.ed_content;
            EditText edContent = ViewBindings.findChildViewById(rootView, id);
            if (edContent == null) {
                break missingId;
            }

            id = R.id.img_add_topics;
            ImageView imgAddTopics = ViewBindings.findChildViewById(rootView, id);
            if (imgAddTopics == null) {
                break missingId;
            }

            id = R.id.img_index;
            ImageView imgIndex = ViewBindings.findChildViewById(rootView, id);
            if (imgIndex == null) {
                break missingId;
            }

            id = R.id.img_index_couverage;
            ImageView imgIndexCouverage = ViewBindings.findChildViewById(rootView, id);
            if (imgIndexCouverage == null) {
                break missingId;
            }

            id = R.id.iv_privacy;
            ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivacy == null) {
                break missingId;
            }

            id = R.id.line;
            TextView line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_close_button;
            LinearLayout llCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (llCloseButton == null) {
                break missingId;
            }

            id = R.id.ll_topic_layout;
            LinearLayout llTopicLayout = ViewBindings.findChildViewById(rootView, id);
            if (llTopicLayout == null) {
                break missingId;
            }

            id = R.id.privacy_layout;
            // findChildViewById returns whatever view carries the id. If that view is not a
            // CustomBlockLayout, this assignment throws ClassCastException rather than the
            // missing-view error; the same holds for every typed lookup here.
            CustomBlockLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
            if (privacyLayout == null) {
                break missingId;
            }

            id = R.id.rcy_hot;
            RecyclerView rcyHot = ViewBindings.findChildViewById(rootView, id);
            if (rcyHot == null) {
                break missingId;
            }

            id = R.id.rcy_recently;
            RecyclerView rcyRecently = ViewBindings.findChildViewById(rootView, id);
            if (rcyRecently == null) {
                break missingId;
            }

            id = R.id.rcy_topics;
            RecyclerView rcyTopics = ViewBindings.findChildViewById(rootView, id);
            if (rcyTopics == null) {
                break missingId;
            }

            id = R.id.recently_line;
            TextView recentlyLine = ViewBindings.findChildViewById(rootView, id);
            if (recentlyLine == null) {
                break missingId;
            }

            id = R.id.recycleview;
            RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
            if (recycleview == null) {
                break missingId;
            }

            id = R.id.rl_topics_content;
            RelativeLayout rlTopicsContent = ViewBindings.findChildViewById(rootView, id);
            if (rlTopicsContent == null) {
                break missingId;
            }

            id = R.id.titleview_tv;
            TextView titleviewTv = ViewBindings.findChildViewById(rootView, id);
            if (titleviewTv == null) {
                break missingId;
            }

            id = R.id.tv_add_title;
            TextView tvAddTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTitle == null) {
                break missingId;
            }

            id = R.id.tv_add_topics_desc;
            TextView tvAddTopicsDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTopicsDesc == null) {
                break missingId;
            }

            id = R.id.tv_hot;
            TextView tvHot = ViewBindings.findChildViewById(rootView, id);
            if (tvHot == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_publish;
            TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
            if (tvPublish == null) {
                break missingId;
            }

            id = R.id.tv_recently;
            TextView tvRecently = ViewBindings.findChildViewById(rootView, id);
            if (tvRecently == null) {
                break missingId;
            }

            // Reached only when all 28 lookups succeeded. A root of any type other than
            // ConstraintLayout throws ClassCastException at this cast instead of the missing-view
            // error.
            return new BbsPublishDynamicActivityBinding((ConstraintLayout) rootView, clHot, clRecently,
                    clTitleBar, clTopicsContent, clTopicsDescContent, closeButton, edContent,
                    imgAddTopics, imgIndex, imgIndexCouverage, ivPrivacy, line, llCloseButton,
                    llTopicLayout, privacyLayout, rcyHot, rcyRecently, rcyTopics, recentlyLine,
                    recycleview, rlTopicsContent, titleviewTv, tvAddTitle, tvAddTopicsDesc, tvHot,
                    tvPrivacy, tvPublish, tvRecently);
        }
        // getResourceName turns the failing numeric id into its full package:type/entry name for
        // the message. It throws Resources.NotFoundException if rootView's resources do not know
        // the id.
        String missingName = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException for whichever view is absent, and only the
        // first missing id in lookup order is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
