/*
 * Binds the challenge main screen: a NestedScrollView plus six custom views for the title, data,
 * level, medal, hot and mine sections. inflate produces the root and delegates to bind. bind
 * resolves all seven ids in field order and throws on the first absent one, so either every public
 * field is set or no object is returned.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.views.RopeV2ChallengeMainDataView;
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.views.RopeV2ChallengeMainHotView;
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.views.RopeV2ChallengeMainLevelView;
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.views.RopeV2ChallengeMainMedalView;
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.views.RopeV2ChallengeMainMineView;
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.views.RopeV2ChallengeMainTitleView;

/**
 * Holds the seven section views of layout_activity_dralerex_challenge_main. The root must be a
 * ConstraintLayout, and each custom view must sit under it with the matching id and class.
 */
public final class LayoutActivityRopev2ChallengeMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RopeV2ChallengeMainDataView dataLayout;

  @NonNull
  public final RopeV2ChallengeMainHotView hotLayout;

  @NonNull
  public final RopeV2ChallengeMainLevelView levelLayout;

  @NonNull
  public final RopeV2ChallengeMainMedalView medalLayout;

  @NonNull
  public final RopeV2ChallengeMainMineView mineLayout;

  /**
   * findChildViewById searches below the root, so the custom views are found whether or not they
   * are nested inside scrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RopeV2ChallengeMainTitleView titleLayout;

  private LayoutActivityRopev2ChallengeMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RopeV2ChallengeMainDataView dataLayout,
      @NonNull RopeV2ChallengeMainHotView hotLayout,
      @NonNull RopeV2ChallengeMainLevelView levelLayout,
      @NonNull RopeV2ChallengeMainMedalView medalLayout,
      @NonNull RopeV2ChallengeMainMineView mineLayout, @NonNull NestedScrollView scrollView,
      @NonNull RopeV2ChallengeMainTitleView titleLayout) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.hotLayout = hotLayout;
    this.levelLayout = levelLayout;
    this.medalLayout = medalLayout;
    this.mineLayout = mineLayout;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityRopev2ChallengeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityRopev2ChallengeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added to it below when attachToParent is
    // true, and then bound either way.
    View root = inflater.inflate(R.layout.layout_activity_dralerex_challenge_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityRopev2ChallengeMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The dataLayout and titleLayout ids are also used by
      // LayoutActivityChallengeStatsticsBinding, but here they must be RopeV2ChallengeMainDataView
      // and RopeV2ChallengeMainTitleView. A mismatched class throws ClassCastException at the
      // assignment rather than the missing-view exception.
      id = R.id.dataLayout;
      RopeV2ChallengeMainDataView dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.hotLayout;
      RopeV2ChallengeMainHotView hotLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotLayout == null) {
        break missingId;
      }

      id = R.id.levelLayout;
      RopeV2ChallengeMainLevelView levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.medalLayout;
      RopeV2ChallengeMainMedalView medalLayout = ViewBindings.findChildViewById(rootView, id);
      if (medalLayout == null) {
        break missingId;
      }

      id = R.id.mineLayout;
      RopeV2ChallengeMainMineView mineLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineLayout == null) {
        break missingId;
      }

      // If only scrollView is missing, the five custom views before it are found, id is left at
      // scrollView, titleLayout is not searched, and the exception names scrollView.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RopeV2ChallengeMainTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // All seven views are non-null here. The root cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new LayoutActivityRopev2ChallengeMainBinding((ConstraintLayout) rootView, dataLayout,
          hotLayout, levelLayout, medalLayout, mineLayout, scrollView, titleLayout);
    }
    // Only reached by a break, so id is the first unresolved lookup in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
