/*
 * Binds the child views of the item_bbs_dynamic_photo layout to typed public fields, with a
 * LinearLayout root. The inflate overloads inflate that layout, optionally attach it to a parent,
 * and then call bind. bind looks up five IDs in turn and builds the binding only if all of them
 * are present. Otherwise it throws a NullPointerException that names the first absent ID.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.community.view.MomentUserLayout;
import com.fenvatia.haoqing.ui.view.ExpandableTextView;
import com.fenvatia.haoqing.ui.view.NineGridLayout;

public final class ItemBbsDynamicPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NineGridLayout nineLayout;

  @NonNull
  public final RecyclerView rcyTopicList;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final MomentUserLayout userInfoLayout;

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
    // Passes no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsDynamicPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets the check below decide, so attachToParent set to true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_bbs_dynamic_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbsDynamicPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. If an ID occurs more than once under
      // the root, only one of those views is bound.
      id = R.id.nine_layout;
      NineGridLayout nineLayout = rootView.findViewById(id);
      if (nineLayout == null) {
        break missingId;
      }

      id = R.id.rcy_topic_list;
      RecyclerView rcyTopicList = rootView.findViewById(id);
      if (rcyTopicList == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExpandableTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      MomentUserLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // Cast to LinearLayout, so a root of any other type throws ClassCastException after all five
      // lookups have succeeded.
      return new ItemBbsDynamicPhotoBinding((LinearLayout) rootView, nineLayout, rcyTopicList,
          tvContent, tvTopic, userInfoLayout);
    }
    // id still holds the ID from the lookup that broke out, which getResourceName turns into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
