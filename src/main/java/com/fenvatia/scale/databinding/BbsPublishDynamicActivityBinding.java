/*
 * Binds the views of the bbs_publish_dynamic_activity layout to typed final fields, so callers can
 * reach them without their own lookups. A caller can inflate the layout through either inflate
 * method or pass an already inflated tree to bind. Both paths end in bind, which resolves
 * twenty-eight child views by resource ID and builds the object only when every one of them is
 * found. The first ID that resolves to null stops the lookup and is reported by resource name in a
 * NullPointerException. An instance holds nothing beyond these view references, and getRoot hands
 * back the layout's top-level ConstraintLayout.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomBlockLayout;

public final class BbsPublishDynamicActivityBinding implements ViewBinding {
    /**
     * The top-level view of the layout is kept private and is reachable only through getRoot, so
     * it is not among the public child references.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clHot;

    @NonNull
    public final ConstraintLayout clRecently;

    /**
     * Declared as a FrameLayout even though its name starts with cl, so code using this field must
     * treat it as a FrameLayout.
     */
    @NonNull
    public final FrameLayout clTitleBar;

    @NonNull
    public final ConstraintLayout clTopicsContent;

    @NonNull
    public final ConstraintLayout clTopicsDescContent;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final EditText edContent;

    @NonNull
    public final ImageView imgAddTopics;

    @NonNull
    public final ImageView imgIndex;

    @NonNull
    public final ImageView imgIndexCouverage;

    @NonNull
    public final ImageView ivPrivacy;

    @NonNull
    public final TextView line;

    @NonNull
    public final LinearLayout llCloseButton;

    @NonNull
    public final LinearLayout llTopicLayout;

    @NonNull
    public final CustomBlockLayout privacyLayout;

    @NonNull
    public final RecyclerView rcyHot;

    @NonNull
    public final RecyclerView rcyRecently;

    @NonNull
    public final RecyclerView rcyTopics;

    @NonNull
    public final TextView recentlyLine;

    @NonNull
    public final RecyclerView recycleview;

    @NonNull
    public final RelativeLayout rlTopicsContent;

    @NonNull
    public final TextView titleviewTv;

    @NonNull
    public final TextView tvAddTitle;

    @NonNull
    public final TextView tvAddTopicsDesc;

    @NonNull
    public final TextView tvHot;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvPublish;

    @NonNull
    public final TextView tvRecently;

    /**
     * The constructor is private, so instances come only from bind, which passes a non-null view
     * for every argument, all found under the same root.
     */
    private BbsPublishDynamicActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clHot, @NonNull ConstraintLayout clRecently,
            @NonNull FrameLayout clTitleBar, @NonNull ConstraintLayout clTopicsContent,
            @NonNull ConstraintLayout clTopicsDescContent, @NonNull ImageView closeButton,
            @NonNull EditText edContent, @NonNull ImageView imgAddTopics,
            @NonNull ImageView imgIndex, @NonNull ImageView imgIndexCouverage,
            @NonNull ImageView ivPrivacy, @NonNull TextView line,
            @NonNull LinearLayout llCloseButton, @NonNull LinearLayout llTopicLayout,
            @NonNull CustomBlockLayout privacyLayout, @NonNull RecyclerView rcyHot,
            @NonNull RecyclerView rcyRecently, @NonNull RecyclerView rcyTopics,
            @NonNull TextView recentlyLine, @NonNull RecyclerView recycleview,
            @NonNull RelativeLayout rlTopicsContent, @NonNull TextView titleviewTv,
            @NonNull TextView tvAddTitle, @NonNull TextView tvAddTopicsDesc, @NonNull TextView tvHot,
            @NonNull TextView tvPrivacy, @NonNull TextView tvPublish,
            @NonNull TextView tvRecently) {
        // Each parameter is copied to its same-named field. Adding a view to the layout means
        // adding a parameter, a field, a lookup in bind and an argument in bind's constructor
        // call, with the order matching the parameter list.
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
     * The return type is narrowed from View to ConstraintLayout, so callers can use the root
     * without casting it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no parent to build layout
     * params from. The caller must place getRoot into a container or window itself.
     */
    @NonNull
    public static BbsPublishDynamicActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must not be null, or parent.addView throws
     * a NullPointerException before bind runs.
     */
    @NonNull
    public static BbsPublishDynamicActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always passed as false, so LayoutInflater returns the layout's own root rather
        // than the parent. Passing parent still lets the root's layout params be built for that
        // parent's type.
        View root = inflater.inflate(R.layout.bbs_publish_dynamic_activity, parent, false);
        // Adding the root by hand afterwards means bind receives the layout root whether or not
        // attaching was asked for.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbsPublishDynamicActivityBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. After a break it still holds the ID of the view
        // that was not found, which the exception message uses.
        int id;
        // Any break out of this labeled block skips the constructor call and falls through to the
        // throw below, so the first missing view ends the lookup and the later IDs are never
        // checked.
        missingId: {
            id = R.id.cl_hot;
            // findViewById searches rootView and its descendants and returns the first match. Its
            // result is cast to the local's type, so a view of another class under this ID throws
            // a ClassCastException rather than failing the null check.
            ConstraintLayout clHot = rootView.findViewById(id);
            if (clHot == null) {
                break missingId;
            }

            id = R.id.cl_recently;
            ConstraintLayout clRecently = rootView.findViewById(id);
            if (clRecently == null) {
                break missingId;
            }

            id = R.id.cl_title_bar;
            FrameLayout clTitleBar = rootView.findViewById(id);
            if (clTitleBar == null) {
                break missingId;
            }

            id = R.id.cl_topics_content;
            ConstraintLayout clTopicsContent = rootView.findViewById(id);
            if (clTopicsContent == null) {
                break missingId;
            }

            id = R.id.cl_topics_desc_content;
            ConstraintLayout clTopicsDescContent = rootView.findViewById(id);
            if (clTopicsDescContent == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.ed_content;
            EditText edContent = rootView.findViewById(id);
            if (edContent == null) {
                break missingId;
            }

            id = R.id.img_add_topics;
            ImageView imgAddTopics = rootView.findViewById(id);
            if (imgAddTopics == null) {
                break missingId;
            }

            id = R.id.img_index;
            ImageView imgIndex = rootView.findViewById(id);
            if (imgIndex == null) {
                break missingId;
            }

            id = R.id.img_index_couverage;
            ImageView imgIndexCouverage = rootView.findViewById(id);
            if (imgIndexCouverage == null) {
                break missingId;
            }

            id = R.id.iv_privacy;
            ImageView ivPrivacy = rootView.findViewById(id);
            if (ivPrivacy == null) {
                break missingId;
            }

            id = R.id.line;
            TextView line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_close_button;
            LinearLayout llCloseButton = rootView.findViewById(id);
            if (llCloseButton == null) {
                break missingId;
            }

            id = R.id.ll_topic_layout;
            LinearLayout llTopicLayout = rootView.findViewById(id);
            if (llTopicLayout == null) {
                break missingId;
            }

            id = R.id.privacy_layout;
            // The view under privacy_layout must be a CustomBlockLayout or a subclass of it, for
            // the same casting reason as the lookups above.
            CustomBlockLayout privacyLayout = rootView.findViewById(id);
            if (privacyLayout == null) {
                break missingId;
            }

            id = R.id.rcy_hot;
            RecyclerView rcyHot = rootView.findViewById(id);
            if (rcyHot == null) {
                break missingId;
            }

            id = R.id.rcy_recently;
            RecyclerView rcyRecently = rootView.findViewById(id);
            if (rcyRecently == null) {
                break missingId;
            }

            id = R.id.rcy_topics;
            RecyclerView rcyTopics = rootView.findViewById(id);
            if (rcyTopics == null) {
                break missingId;
            }

            id = R.id.recently_line;
            TextView recentlyLine = rootView.findViewById(id);
            if (recentlyLine == null) {
                break missingId;
            }

            id = R.id.recycleview;
            // Four RecyclerView children are looked up here and before; each is checked on its
            // own, so a missing one is reported by its own ID.
            RecyclerView recycleview = rootView.findViewById(id);
            if (recycleview == null) {
                break missingId;
            }

            id = R.id.rl_topics_content;
            RelativeLayout rlTopicsContent = rootView.findViewById(id);
            if (rlTopicsContent == null) {
                break missingId;
            }

            id = R.id.titleview_tv;
            TextView titleviewTv = rootView.findViewById(id);
            if (titleviewTv == null) {
                break missingId;
            }

            id = R.id.tv_add_title;
            TextView tvAddTitle = rootView.findViewById(id);
            if (tvAddTitle == null) {
                break missingId;
            }

            id = R.id.tv_add_topics_desc;
            TextView tvAddTopicsDesc = rootView.findViewById(id);
            if (tvAddTopicsDesc == null) {
                break missingId;
            }

            id = R.id.tv_hot;
            TextView tvHot = rootView.findViewById(id);
            if (tvHot == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = rootView.findViewById(id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_publish;
            TextView tvPublish = rootView.findViewById(id);
            if (tvPublish == null) {
                break missingId;
            }

            id = R.id.tv_recently;
            TextView tvRecently = rootView.findViewById(id);
            if (tvRecently == null) {
                break missingId;
            }

            // Reached only after all twenty-eight lookups succeed. The root is cast to
            // ConstraintLayout, so a layout whose top element is another class throws a
            // ClassCastException here.
            return new BbsPublishDynamicActivityBinding((ConstraintLayout) rootView, clHot,
                    clRecently, clTitleBar, clTopicsContent, clTopicsDescContent, closeButton,
                    edContent, imgAddTopics, imgIndex, imgIndexCouverage, ivPrivacy, line,
                    llCloseButton, llTopicLayout, privacyLayout, rcyHot, rcyRecently, rcyTopics,
                    recentlyLine, recycleview, rlTopicsContent, titleviewTv, tvAddTitle,
                    tvAddTopicsDesc, tvHot, tvPrivacy, tvPublish, tvRecently);
        }
        // getResourceName turns the numeric ID into the package:type/entry form. For example, a
        // missing ed_content is reported with type id and entry ed_content instead of as a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never get a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
