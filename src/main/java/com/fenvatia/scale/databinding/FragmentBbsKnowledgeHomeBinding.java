/*
 * Binds the views of the fragment_bbs_knowledge_home layout to typed final fields, so callers
 * reach each one without their own id lookups. Both inflate overloads inflate the layout and pass
 * its root to bind, and bind can also wrap a root that was inflated elsewhere. Bind looks up
 * eleven required views by id in a fixed order, then hands them with the root to the private
 * constructor. The first view not found ends the lookup with a NullPointerException naming its id,
 * so a holder with a null field cannot be built.
 */
package com.fenvatia.scale.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;

public final class FragmentBbsKnowledgeHomeBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and handed out only through getRoot.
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

  /**
   * Declared as EnhanceTabLayout, so the element with id tabLayout must be of that type, or the
   * cast in bind fails.
   */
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
   * Private, so bind is the only way to create a holder, and it stores views that bind has already
   * checked for null.
   */
  private FragmentBbsKnowledgeHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMore, @NonNull FrameLayout flSearchKnowledge,
      @NonNull FrameLayout layoutBbsKnowledgeTab,
      @NonNull LinearLayout layoutKnowledgeOperaKeyword,
      @NonNull LinearLayout layoutKnowledgeUpdateCount, @NonNull LinearLayout llSearchKnowledge,
      @NonNull EnhanceTabLayout tabLayout, @NonNull TextView tvKnowledgeUpdateCount,
      @NonNull TextView tvSearchKnowledgeKeyword, @NonNull TextView tvSearchKnowledgeSubKeyword,
      @NonNull ViewPager viewpager) {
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

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to resolve against
   * and the returned tree stays detached.
   */
  @NonNull
  public static FragmentBbsKnowledgeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbsKnowledgeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when the caller wants attachment: with true, inflate would
    // return the parent instead of the layout root, and bind would then search and cast the wrong
    // view. The parent is still given so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_bbs_knowledge_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fills the holder from any view tree that contains this layout; findViewById searches rootView
   * and its descendants.
   */
  @NonNull
  public static FragmentBbsKnowledgeHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, and id is reassigned before each one. If fl_more and
    // fl_search_knowledge are found but layout_bbs_knowledge_tab is not, the break leaves id at
    // R.id.layout_bbs_knowledge_tab.
    missingId: {
      id = R.id.fl_more;
      FrameLayout flMore = (FrameLayout) rootView.findViewById(id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.fl_search_knowledge;
      FrameLayout flSearchKnowledge = (FrameLayout) rootView.findViewById(id);
      if (flSearchKnowledge == null) {
        break missingId;
      }

      id = R.id.layout_bbs_knowledge_tab;
      FrameLayout layoutBbsKnowledgeTab = (FrameLayout) rootView.findViewById(id);
      if (layoutBbsKnowledgeTab == null) {
        break missingId;
      }

      id = R.id.layout_knowledge_opera_keyword;
      LinearLayout layoutKnowledgeOperaKeyword = (LinearLayout) rootView.findViewById(id);
      if (layoutKnowledgeOperaKeyword == null) {
        break missingId;
      }

      id = R.id.layout_knowledge_update_count;
      LinearLayout layoutKnowledgeUpdateCount = (LinearLayout) rootView.findViewById(id);
      if (layoutKnowledgeUpdateCount == null) {
        break missingId;
      }

      id = R.id.ll_search_knowledge;
      LinearLayout llSearchKnowledge = (LinearLayout) rootView.findViewById(id);
      if (llSearchKnowledge == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      EnhanceTabLayout tabLayout = (EnhanceTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_update_count;
      TextView tvKnowledgeUpdateCount = (TextView) rootView.findViewById(id);
      if (tvKnowledgeUpdateCount == null) {
        break missingId;
      }

      id = R.id.tv_search_knowledge_keyword;
      TextView tvSearchKnowledgeKeyword = (TextView) rootView.findViewById(id);
      if (tvSearchKnowledgeKeyword == null) {
        break missingId;
      }

      id = R.id.tv_search_knowledge_sub_keyword;
      TextView tvSearchKnowledgeSubKeyword = (TextView) rootView.findViewById(id);
      if (tvSearchKnowledgeSubKeyword == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. If the root is not a ConstraintLayout, this
      // cast throws ClassCastException instead of the missing-view error.
      return new FragmentBbsKnowledgeHomeBinding((ConstraintLayout) rootView, flMore,
          flSearchKnowledge, layoutBbsKnowledgeTab, layoutKnowledgeOperaKeyword,
          layoutKnowledgeUpdateCount, llSearchKnowledge, tabLayout, tvKnowledgeUpdateCount,
          tvSearchKnowledgeKeyword, tvSearchKnowledgeSubKeyword, viewpager);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so the
    // message names the id as the layout spells it, for example ending in id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
