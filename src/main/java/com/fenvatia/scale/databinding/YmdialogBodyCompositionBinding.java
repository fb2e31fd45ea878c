/*
 * Binds the views of the ymdialog_body_composition layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves each of the 23 child ids in turn. It then either builds an instance holding all of
 * them or throws, naming the first id it could not find. The fields are final once the constructor
 * runs, and getRoot returns the ConstraintLayout that the lookups ran against.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.MainBaseProfileLayout;

import org.libpag.PAGView;

/**
 * Every public field is non-null once bind returns, because bind will not construct an instance
 * while any view is missing.
 */
public final class YmdialogBodyCompositionBinding implements ViewBinding {

  /**
   * Root of the inflated layout; it is private and exposed only through getRoot, typed as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView guideBirth;

  @NonNull
  public final View guideBirthBottomLine;

  @NonNull
  public final TextView guideHeight;

  @NonNull
  public final View guideHeightBottomLine;

  @NonNull
  public final TextView guideInputTipsBirth;

  @NonNull
  public final TextView guideInputTipsHeight;

  @NonNull
  public final TextView guideInputTipsWeight;

  @NonNull
  public final View guideWeightBottomLine;

  /**
   * Space widgets draw nothing, so hiBottom, hiStart, pagEndLine and xiaoqingBottom only occupy
   * room in the layout.
   */
  @NonNull
  public final Space hiBottom;

  @NonNull
  public final Space hiStart;

  @NonNull
  public final TextView idTitleTv;

  @NonNull
  public final ImageView ivMen;

  @NonNull
  public final ImageView ivWomen;

  @NonNull
  public final TextView mainBaseProfileCompleteAndWeight;

  @NonNull
  public final MainBaseProfileLayout mainBaseProfileLayout;

  @NonNull
  public final Space pagEndLine;

  /**
   * View from the libpag library that plays PAG animations; bind finds it under the pag_xiaoqing
   * id.
   */
  @NonNull
  public final PAGView pagXiaoqing;

  @NonNull
  public final TextView tvGuideWeight;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvSexTitle;

  @NonNull
  public final NestedScrollView userInfoNsLayout;

  @NonNull
  public final Space xiaoqingBottom;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the parameters follow the field order.
   */
  private YmdialogBodyCompositionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descTv,
      @NonNull TextView guideBirth, @NonNull View guideBirthBottomLine, @NonNull TextView guideHeight,
      @NonNull View guideHeightBottomLine, @NonNull TextView guideInputTipsBirth,
      @NonNull TextView guideInputTipsHeight, @NonNull TextView guideInputTipsWeight,
      @NonNull View guideWeightBottomLine, @NonNull Space hiBottom, @NonNull Space hiStart, @NonNull TextView idTitleTv,
      @NonNull ImageView ivMen, @NonNull ImageView ivWomen, @NonNull TextView mainBaseProfileCompleteAndWeight,
      @NonNull MainBaseProfileLayout mainBaseProfileLayout, @NonNull Space pagEndLine,
      @NonNull PAGView pagXiaoqing, @NonNull TextView tvGuideWeight, @NonNull TextView tvLoginOut,
      @NonNull TextView tvSexTitle, @NonNull NestedScrollView userInfoNsLayout, @NonNull Space xiaoqingBottom) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.guideBirth = guideBirth;
    this.guideBirthBottomLine = guideBirthBottomLine;
    this.guideHeight = guideHeight;
    this.guideHeightBottomLine = guideHeightBottomLine;
    this.guideInputTipsBirth = guideInputTipsBirth;
    this.guideInputTipsHeight = guideInputTipsHeight;
    this.guideInputTipsWeight = guideInputTipsWeight;
    this.guideWeightBottomLine = guideWeightBottomLine;
    this.hiBottom = hiBottom;
    this.hiStart = hiStart;
    this.idTitleTv = idTitleTv;
    this.ivMen = ivMen;
    this.ivWomen = ivWomen;
    this.mainBaseProfileCompleteAndWeight = mainBaseProfileCompleteAndWeight;
    this.mainBaseProfileLayout = mainBaseProfileLayout;
    this.pagEndLine = pagEndLine;
    this.pagXiaoqing = pagXiaoqing;
    this.tvGuideWeight = tvGuideWeight;
    this.tvLoginOut = tvLoginOut;
    this.tvSexTitle = tvSexTitle;
    this.userInfoNsLayout = userInfoNsLayout;
    this.xiaoqingBottom = xiaoqingBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YmdialogBodyCompositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent type to build
    // LayoutParams from, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YmdialogBodyCompositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build LayoutParams that suit the
    // parent's type. It still returns the layout's own root rather than the parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.ymdialog_body_composition, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the binding pointing at the new root. A true attachToParent needs
      // a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YmdialogBodyCompositionBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and throws below.
    int id;
    missingId: {
      id = R.id.desc_tv;
      // findViewById searches rootView and its descendants. If a view of another class sits under
      // this id, the assignment throws ClassCastException instead of taking the missing-view path.
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.guide_birth;
      TextView guideBirth = rootView.findViewById(id);
      if (guideBirth == null) {
        break missingId;
      }

      id = R.id.guide_birth_bottom_line;
      View guideBirthBottomLine = rootView.findViewById(id);
      if (guideBirthBottomLine == null) {
        break missingId;
      }

      id = R.id.guide_height;
      TextView guideHeight = rootView.findViewById(id);
      if (guideHeight == null) {
        break missingId;
      }

      id = R.id.guide_height_bottom_line;
      View guideHeightBottomLine = rootView.findViewById(id);
      if (guideHeightBottomLine == null) {
        break missingId;
      }

      id = R.id.guide_input_tips_birth;
      TextView guideInputTipsBirth = rootView.findViewById(id);
      if (guideInputTipsBirth == null) {
        break missingId;
      }

      id = R.id.guide_input_tips_height;
      TextView guideInputTipsHeight = rootView.findViewById(id);
      if (guideInputTipsHeight == null) {
        break missingId;
      }

      id = R.id.guide_input_tips_weight;
      TextView guideInputTipsWeight = rootView.findViewById(id);
      if (guideInputTipsWeight == null) {
        break missingId;
      }

      id = R.id.guide_weight_bottom_line;
      View guideWeightBottomLine = rootView.findViewById(id);
      if (guideWeightBottomLine == null) {
        break missingId;
      }

      id = R.id.hi_bottom;
      Space hiBottom = rootView.findViewById(id);
      if (hiBottom == null) {
        break missingId;
      }

      id = R.id.hi_start;
      Space hiStart = rootView.findViewById(id);
      if (hiStart == null) {
        break missingId;
      }

      id = R.id.id_title_tv;
      TextView idTitleTv = rootView.findViewById(id);
      if (idTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_men;
      ImageView ivMen = rootView.findViewById(id);
      if (ivMen == null) {
        break missingId;
      }

      id = R.id.iv_women;
      ImageView ivWomen = rootView.findViewById(id);
      if (ivWomen == null) {
        break missingId;
      }

      id = R.id.main_base_profile_complete_and_weight;
      TextView mainBaseProfileCompleteAndWeight = rootView.findViewById(id);
      if (mainBaseProfileCompleteAndWeight == null) {
        break missingId;
      }

      id = R.id.main_base_profile_layout;
      MainBaseProfileLayout mainBaseProfileLayout = rootView.findViewById(id);
      if (mainBaseProfileLayout == null) {
        break missingId;
      }

      id = R.id.pag_end_line;
      Space pagEndLine = rootView.findViewById(id);
      if (pagEndLine == null) {
        break missingId;
      }

      id = R.id.pag_xiaoqing;
      PAGView pagXiaoqing = rootView.findViewById(id);
      if (pagXiaoqing == null) {
        break missingId;
      }

      id = R.id.tv_guide_weight;
      TextView tvGuideWeight = rootView.findViewById(id);
      if (tvGuideWeight == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_sex_title;
      TextView tvSexTitle = rootView.findViewById(id);
      if (tvSexTitle == null) {
        break missingId;
      }

      id = R.id.user_info_ns_layout;
      NestedScrollView userInfoNsLayout = rootView.findViewById(id);
      if (userInfoNsLayout == null) {
        break missingId;
      }

      id = R.id.xiaoqing_bottom;
      Space xiaoqingBottom = rootView.findViewById(id);
      if (xiaoqingBottom == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new YmdialogBodyCompositionBinding((ConstraintLayout) rootView, descTv, guideBirth,
          guideBirthBottomLine, guideHeight, guideHeightBottomLine, guideInputTipsBirth,
          guideInputTipsHeight, guideInputTipsWeight, guideWeightBottomLine, hiBottom, hiStart,
          idTitleTv, ivMen, ivWomen, mainBaseProfileCompleteAndWeight, mainBaseProfileLayout,
          pagEndLine, pagXiaoqing, tvGuideWeight, tvLoginOut, tvSexTitle, userInfoNsLayout,
          xiaoqingBottom);
    }
    // id still holds the last id tried. If pag_xiaoqing were absent, the views found before it are
    // dropped and the message ends with its name in package:type/entry form, ending in
    // id/pag_xiaoqing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
