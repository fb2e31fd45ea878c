/*
 * Binds the fragment_bbs_knowledge_home layout, whose root is a ConstraintLayout, to eleven typed
 * child views. Both inflate overloads inflate the layout unattached, optionally add it to a
 * parent, and delegate to bind. bind resolves each child by ID in a fixed order and only then
 * builds the object through the private constructor. Any absent ID stops bind with a
 * NullPointerException naming that ID, so a binding that is returned always has every field
 * non-null. Instances hold no state beyond these final view references.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;

public final class FragmentBbsKnowledgeHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout only after all eleven
   * lookups pass, so a missing child is reported before a wrong root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final FrameLayout flSearchKnowledge;

  @NonNull
  public final FrameLayout layoutBbsKnowledgeTab;

  @NonNull
  public final LinearLayout layoutKnowledgeOperaKeyword;

  @NonNull
  public final LinearLayout layoutKnowledgeUpdateCount;

  @NonNull
  public final LinearLayout llSearchKnowledge;

  @NonNull
  public final EnhanceTabLayout tabLayout;

  @NonNull
  public final TextView tvKnowledgeUpdateCount;

  @NonNull
  public final TextView tvSearchKnowledgeKeyword;

  @NonNull
  public final TextView tvSearchKnowledgeSubKeyword;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameter order must match the argument order in bind. Three FrameLayouts, three LinearLayouts
   * and three TextViews share types, so swapping two of the same type would still compile.
   */
  private FragmentBbsKnowledgeHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMore, @NonNull FrameLayout flSearchKnowledge,
      @NonNull FrameLayout layoutBbsKnowledgeTab,
      @NonNull LinearLayout layoutKnowledgeOperaKeyword,
      @NonNull LinearLayout layoutKnowledgeUpdateCount, @NonNull LinearLayout llSearchKnowledge,
      @NonNull EnhanceTabLayout tabLayout, @NonNull TextView tvKnowledgeUpdateCount,
      @NonNull TextView tvSearchKnowledgeKeyword,
      @NonNull TextView tvSearchKnowledgeSubKeyword, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.flMore = flMore;
    this.flSearchKnowledge = flSearchKnowledge;
    this.layoutBbsKnowledgeTab = layoutBbsKnowledgeTab;
    this.layoutKnowledgeOperaKeyword = layoutKnowledgeOperaKeyword;
    this.layoutKnowledgeUpdateCount = layoutKnowledgeUpdateCount;
    this.llSearchKnowledge = llSearchKnowledge;
    this.tabLayout = tabLayout;
    this.tvKnowledgeUpdateCount = tvKnowledgeUpdateCount;
    this.tvSearchKnowledgeKeyword = tvSearchKnowledgeKeyword;
    this.tvSearchKnowledgeSubKeyword = tvSearchKnowledgeSubKeyword;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBbsKnowledgeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are
    // not applied as LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbsKnowledgeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root. The parent, if
    // given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_bbs_knowledge_home, parent, false);
    // Needs a non-null parent when true, because addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbsKnowledgeHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fl_more;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.fl_search_knowledge;
      FrameLayout flSearchKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (flSearchKnowledge == null) {
        break missingId;
      }

      id = R.id.layout_bbs_knowledge_tab;
      FrameLayout layoutBbsKnowledgeTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutBbsKnowledgeTab == null) {
        break missingId;
      }

      id = R.id.layout_knowledge_opera_keyword;
      LinearLayout layoutKnowledgeOperaKeyword = ViewBindings.findChildViewById(rootView, id);
      if (layoutKnowledgeOperaKeyword == null) {
        break missingId;
      }

      id = R.id.layout_knowledge_update_count;
      LinearLayout layoutKnowledgeUpdateCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutKnowledgeUpdateCount == null) {
        break missingId;
      }

      id = R.id.ll_search_knowledge;
      LinearLayout llSearchKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (llSearchKnowledge == null) {
        break missingId;
      }

      // R.id.tabLayout and R.id.viewpager are also used by the home binding, but findChildViewById
      // only searches below this rootView, so views from the other layout are not picked up.
      id = R.id.tabLayout;
      EnhanceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_update_count;
      TextView tvKnowledgeUpdateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeUpdateCount == null) {
        break missingId;
      }

      id = R.id.tv_search_knowledge_keyword;
      TextView tvSearchKnowledgeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKnowledgeKeyword == null) {
        break missingId;
      }

      id = R.id.tv_search_knowledge_sub_keyword;
      TextView tvSearchKnowledgeSubKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKnowledgeSubKeyword == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentBbsKnowledgeHomeBinding((ConstraintLayout) rootView, flMore,
          flSearchKnowledge, layoutBbsKnowledgeTab, layoutKnowledgeOperaKeyword,
          layoutKnowledgeUpdateCount, llSearchKnowledge, tabLayout, tvKnowledgeUpdateCount,
          tvSearchKnowledgeKeyword, tvSearchKnowledgeSubKeyword, viewpager);
    }
    // Reached only through a break, where id names the lookup that failed. For example, if
    // fl_search_knowledge is absent, flMore was found and id equals R.id.fl_search_knowledge.
    // getResourceName turns that ID into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
