/*
 * Binds the medal mall layout, holding its ConstraintLayout root and fourteen child views as final
 * fields: two Guidelines, a RecyclerView, a CustomScrollView, a CustomTitleView, layouts and text
 * views. The inflate overloads inflate the layout and pass it to bind. bind resolves each child by
 * id in constructor order and stops at the first one that is missing. It then either builds the
 * instance or throws with that id's resource name. After construction the binding only exposes
 * those references.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomScrollView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityMedalMallBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; myMedalTvLayout and top share its ConstraintLayout type
   * but are separate fields filled by their own ids.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline extends View, so bind looks it up like any widget, and a layout without this
   * guideline makes bind throw just as a missing text view would.
   */
  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final LinearLayout hisMedalTvLayout;

  @NonNull
  public final LinearLayout llNoMedal;

  @NonNull
  public final ImageView myMedalTvImg;

  @NonNull
  public final ConstraintLayout myMedalTvLayout;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final CustomScrollView targetHomeScrollview;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvHis;

  @NonNull
  public final TextView tvMeadlNum;

  @NonNull
  public final TextView tvMeadlNumUnit;

  @NonNull
  public final TextView tvMeadlTotal;

  /**
   * Arguments are positional, with two Guidelines, three ConstraintLayouts including the root, and
   * four TextViews of like type, so reordering same-typed arguments in bind's call would compile
   * yet assign the wrong views.
   */
  private ActivityMedalMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideLine, @NonNull LinearLayout hisMedalTvLayout,
      @NonNull LinearLayout llNoMedal, @NonNull ImageView myMedalTvImg,
      @NonNull ConstraintLayout myMedalTvLayout, @NonNull RecyclerView recycleview,
      @NonNull Guideline startGuideLine, @NonNull CustomScrollView targetHomeScrollview,
      @NonNull CustomTitleView titleView, @NonNull ConstraintLayout top, @NonNull TextView tvHis,
      @NonNull TextView tvMeadlNum, @NonNull TextView tvMeadlNumUnit,
      @NonNull TextView tvMeadlTotal) {
    this.rootView = rootView;
    this.endGuideLine = endGuideLine;
    this.hisMedalTvLayout = hisMedalTvLayout;
    this.llNoMedal = llNoMedal;
    this.myMedalTvImg = myMedalTvImg;
    this.myMedalTvLayout = myMedalTvLayout;
    this.recycleview = recycleview;
    this.startGuideLine = startGuideLine;
    this.targetHomeScrollview = targetHomeScrollview;
    this.titleView = titleView;
    this.top = top;
    this.tvHis = tvHis;
    this.tvMeadlNum = tvMeadlNum;
    this.tvMeadlNumUnit = tvMeadlNumUnit;
    this.tvMeadlTotal = tvMeadlTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalMallBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent is never dereferenced because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false during inflation and done by hand below; a true attachToParent needs a
    // non-null parent, and a non-null parent also supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_medal_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalMallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups follow constructor order, which decides only which id is named when more than one
      // view is missing.
      id = R.id.end_guide_line;
      Guideline endGuideLine = rootView.findViewById(id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.hisMedalTvLayout;
      LinearLayout hisMedalTvLayout = rootView.findViewById(id);
      if (hisMedalTvLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_medal;
      LinearLayout llNoMedal = rootView.findViewById(id);
      if (llNoMedal == null) {
        break missingId;
      }

      id = R.id.myMedalTvImg;
      ImageView myMedalTvImg = rootView.findViewById(id);
      if (myMedalTvImg == null) {
        break missingId;
      }

      id = R.id.myMedalTvLayout;
      ConstraintLayout myMedalTvLayout = rootView.findViewById(id);
      if (myMedalTvLayout == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = rootView.findViewById(id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.start_guide_line;
      Guideline startGuideLine = rootView.findViewById(id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.target_home_scrollview;
      CustomScrollView targetHomeScrollview = rootView.findViewById(id);
      if (targetHomeScrollview == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The id top is searched for like the others; findViewById would also match rootView itself
      // if the root carried this id.
      id = R.id.top;
      ConstraintLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_his;
      TextView tvHis = rootView.findViewById(id);
      if (tvHis == null) {
        break missingId;
      }

      id = R.id.tv_meadl_num;
      TextView tvMeadlNum = rootView.findViewById(id);
      if (tvMeadlNum == null) {
        break missingId;
      }

      id = R.id.tv_meadl_num_unit;
      TextView tvMeadlNumUnit = rootView.findViewById(id);
      if (tvMeadlNumUnit == null) {
        break missingId;
      }

      id = R.id.tv_meadl_total;
      TextView tvMeadlTotal = rootView.findViewById(id);
      if (tvMeadlTotal == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fourteen lookups succeed; a root of
      // any other type throws ClassCastException here.
      return new ActivityMedalMallBinding((ConstraintLayout) rootView, endGuideLine,
          hisMedalTvLayout, llNoMedal, myMedalTvImg, myMedalTvLayout, recycleview, startGuideLine,
          targetHomeScrollview, titleView, top, tvHis, tvMeadlNum, tvMeadlNumUnit, tvMeadlTotal);
    }
    // For example, if tv_his is absent, the ten earlier lookups pass, id still holds R.id.tv_his
    // when the block is left, and getResourceName turns it into the full package:type/entry name
    // placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException keeps the guarantee that a returned binding never holds a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
