/*
 * Gives typed, final references to the five required children of the photo feed item under a
 * LinearLayout root: a NineGridLayout, a RecyclerView, an ExpandableTextView, a TextView and a
 * MomentUserLayout. inflate builds R.layout.item_bbs_dynamic_photo detached and passes it to bind.
 * bind looks the children up by id in order and throws a NullPointerException naming the first
 * missing one.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.view.MomentUserLayout;
import com.fenvatia.haoqing.ui.view.ExpandableTextView;
import com.fenvatia.haoqing.ui.view.NineGridLayout;

public final class ItemBbsDynamicPhotoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NineGridLayout nineLayout;

    /**
     * bind only finds this RecyclerView; it sets no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView rcyTopicList;

    @NonNull
    public final ExpandableTextView tvContent;

    @NonNull
    public final TextView tvTopic;

    @NonNull
    public final MomentUserLayout userInfoLayout;

    /**
     * Private, so bind is the only source of instances.
     */
    private ItemBbsDynamicPhotoBinding(@NonNull LinearLayout rootView,
            @NonNull NineGridLayout nineLayout, @NonNull RecyclerView rcyTopicList,
            @NonNull ExpandableTextView tvContent, @NonNull TextView tvTopic,
            @NonNull MomentUserLayout userInfoLayout) {
        this.rootView = rootView;
        this.nineLayout = nineLayout;
        this.rcyTopicList = rcyTopicList;
        this.tvContent = tvContent;
        this.tvTopic = tvTopic;
        this.userInfoLayout = userInfoLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBbsDynamicPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBbsDynamicPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned view is the layout's own root because attachToRoot is false; attaching, if
        // asked, happens just below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_bbs_dynamic_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBbsDynamicPhotoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Any break lands on the throw below with id set to the view that was not found.
        missingId: {
            // Lookup order decides the reported id: with nine_layout and tv_topic both missing,
            // nine_layout is named.
            id = R.id.nine_layout;
            NineGridLayout nineLayout = ViewBindings.findChildViewById(rootView, id);
            if (nineLayout == null) {
                break missingId;
            }

            id = R.id.rcy_topic_list;
            RecyclerView rcyTopicList = ViewBindings.findChildViewById(rootView, id);
            if (rcyTopicList == null) {
                break missingId;
            }

            // tv_content is the same id constant the outcomes item binds; matching is scoped to
            // this root only.
            id = R.id.tv_content;
            ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_topic;
            TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvTopic == null) {
                break missingId;
            }

            id = R.id.user_info_layout;
            MomentUserLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (userInfoLayout == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the root is then cast to LinearLayout,
            // and a root of another type raises ClassCastException.
            return new ItemBbsDynamicPhotoBinding((LinearLayout) rootView, nineLayout, rcyTopicList,
                    tvContent, tvTopic, userInfoLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
