/*
 * Holds typed, non-null references to the views of the fragment_physical_data layout so that
 * callers can reach them without looking each one up by id. Both inflate overloads end in bind,
 * which finds every required child beneath the root and then passes them all to the private
 * constructor. The constructor only stores them in final fields, so a binding never changes after
 * it is built. The root, a GeneralRoundConstraintLayout, is exposed by getRoot and is also stored
 * as physicalRootView. If any child is missing, bind throws instead of returning a partial
 * binding, so the layout XML and this class must always change together.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.activity.main.change.fragment.PartAlphaView;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.ShapeView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightResultView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

import eightbitlab.com.blurview.BlurView;

import org.libpag.PAGView;

public final class FragmentPhysicalDataBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; it is private, so callers reach it only
   * through that method or through physicalRootView, which bind fills with the same object.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  /**
   * The three blur views are found by the ids blur_view_compose, blur_view_score and
   * blur_view_shape. Like every public field here, each is assigned once in the constructor and
   * cannot be null, because bind refuses to build a binding while any lookup comes back empty.
   */
  @NonNull
  public final BlurView blurViewCompose;

  @NonNull
  public final BlurView blurViewScore;

  @NonNull
  public final BlurView blurViewShape;

  /**
   * Each container field's declared class must match the class used in the XML. findChildViewById
   * is generic, so its result is cast at the assignment in bind, and a mismatch there fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final GeneralRoundConstraintLayout clBodyShape;

  @NonNull
  public final ConstraintLayout clBodySuggest;

  @NonNull
  public final GeneralRoundConstraintLayout clBodyscore;

  @NonNull
  public final GeneralRoundConstraintLayout clPhysicalScroolroot;

  @NonNull
  public final ConstraintLayout clUserLayout;

  @NonNull
  public final ConstraintLayout clVisitor;

  @NonNull
  public final GeneralRoundConstraintLayout clVisitorDeviceGuide;

  @NonNull
  public final GeneralRoundConstraintLayout clWeightCompose;

  @NonNull
  public final GeneralRoundConstraintLayout clWeightComposeItem;

  @NonNull
  public final ConstraintLayout clWeightComposeUser;

  /**
   * A plain FrameLayout, looked up by fl_bodyscore and stored as is.
   */
  @NonNull
  public final FrameLayout flBodyscore;

  @NonNull
  public final ImageView imgUserEdit;

  /**
   * AvatarView is an app-specific view class; the binding only holds the reference, and how it
   * renders is decided elsewhere.
   */
  @NonNull
  public final AvatarView imgUserHead;

  @NonNull
  public final ImageView imgXiaoqing;

  @NonNull
  public final ImageView ivBodyPartEmpty;

  @NonNull
  public final ImageView ivBodyPartFull;

  @NonNull
  public final LinearLayout llWeightinfo;

  /**
   * Two PAGView instances from org.libpag are bound here, pag_xiaoqing and pagv_device_tips;
   * nothing in this class loads content into them or starts playback.
   */
  @NonNull
  public final PAGView pagXiaoqing;

  @NonNull
  public final PAGView pagvDeviceTips;

  /**
   * PartAlphaView is an app view found by part_alpha_view, with no extra setup in the binding.
   */
  @NonNull
  public final PartAlphaView partAlphaView;

  /**
   * Not a child lookup: bind casts the root itself into this field, so it is always the same
   * object that getRoot returns.
   */
  @NonNull
  public final GeneralRoundConstraintLayout physicalRootView;

  /**
   * Only the RecyclerView reference is kept; no adapter or layout manager is attached by this
   * class.
   */
  @NonNull
  public final RecyclerView rcyBodydetail;

  @NonNull
  public final GeneralRoundConstraintLayout scaleWeightinfo;

  @NonNull
  public final ShapeView shapeView;

  /**
   * The share_root and sv_share_root views are located like every other child, searched beneath
   * the root wherever they sit in the tree.
   */
  @NonNull
  public final LinearLayout shareRoot;

  @NonNull
  public final NestedScrollView svPhysical;

  @NonNull
  public final NestedScrollView svShareRoot;

  @NonNull
  public final TextView tvBodyData;

  /**
   * The body-composition text views come as name, unit and value triples for bone, fat, protein,
   * water and weight. Each view in a triple is looked up on its own, so dropping any single one
   * from the layout makes bind fail even if the rest of its triple remains.
   */
  @NonNull
  public final TextView tvComposeBoneName;

  @NonNull
  public final TextView tvComposeBoneUnit;

  @NonNull
  public final TextView tvComposeBoneValue;

  @NonNull
  public final TextView tvComposeFatName;

  @NonNull
  public final TextView tvComposeFatUnit;

  @NonNull
  public final TextView tvComposeFatValue;

  @NonNull
  public final TextView tvComposeProteinName;

  @NonNull
  public final TextView tvComposeProteinUnit;

  @NonNull
  public final TextView tvComposeProteinValue;

  @NonNull
  public final TextView tvComposeTips;

  @NonNull
  public final TextView tvComposeWaterName;

  @NonNull
  public final TextView tvComposeWaterUnit;

  @NonNull
  public final TextView tvComposeWaterValue;

  @NonNull
  public final TextView tvComposeWeightName;

  @NonNull
  public final TextView tvComposeWeightUnit;

  @NonNull
  public final TextView tvComposeWeightValue;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPhysicalScoreTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreDetail;

  @NonNull
  public final TextView tvSuggestTarget;

  @NonNull
  public final TextView tvSuggestTargetSub;

  @NonNull
  public final TextView tvTipsCheckAge;

  @NonNull
  public final TextView tvUserSimplename;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVisitorDesc;

  /**
   * Filled from the view whose id is tv_weight_target_type, not from an id built from this field's
   * name. Renaming that XML id means editing the lookup in bind; this field name stays as it is.
   */
  @NonNull
  public final TextView tvVelroNoType;

  /**
   * The two weight views are app-specific classes; the binding casts them to these types and does
   * nothing else with them.
   */
  @NonNull
  public final MagicWeightResultView weightCompareResultView;

  @NonNull
  public final MagicWeightViewNew weightImageNumView;

  /**
   * Private, so bind is the only way to create an instance. It does no checking of its own and
   * relies on bind to pass non-null views in exactly this parameter order.
   */
  private FragmentPhysicalDataBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull BlurView blurViewCompose, @NonNull BlurView blurViewScore,
      @NonNull BlurView blurViewShape, @NonNull GeneralRoundConstraintLayout clBodyShape,
      @NonNull ConstraintLayout clBodySuggest, @NonNull GeneralRoundConstraintLayout clBodyscore,
      @NonNull GeneralRoundConstraintLayout clPhysicalScroolroot,
      @NonNull ConstraintLayout clUserLayout, @NonNull ConstraintLayout clVisitor,
      @NonNull GeneralRoundConstraintLayout clVisitorDeviceGuide,
      @NonNull GeneralRoundConstraintLayout clWeightCompose,
      @NonNull GeneralRoundConstraintLayout clWeightComposeItem,
      @NonNull ConstraintLayout clWeightComposeUser, @NonNull FrameLayout flBodyscore,
      @NonNull ImageView imgUserEdit, @NonNull AvatarView imgUserHead,
      @NonNull ImageView imgXiaoqing, @NonNull ImageView ivBodyPartEmpty,
      @NonNull ImageView ivBodyPartFull, @NonNull LinearLayout llWeightinfo,
      @NonNull PAGView pagXiaoqing, @NonNull PAGView pagvDeviceTips,
      @NonNull PartAlphaView partAlphaView,
      @NonNull GeneralRoundConstraintLayout physicalRootView, @NonNull RecyclerView rcyBodydetail,
      @NonNull GeneralRoundConstraintLayout scaleWeightinfo, @NonNull ShapeView shapeView,
      @NonNull LinearLayout shareRoot, @NonNull NestedScrollView svPhysical,
      @NonNull NestedScrollView svShareRoot, @NonNull TextView tvBodyData,
      @NonNull TextView tvComposeBoneName, @NonNull TextView tvComposeBoneUnit,
      @NonNull TextView tvComposeBoneValue, @NonNull TextView tvComposeFatName,
      @NonNull TextView tvComposeFatUnit, @NonNull TextView tvComposeFatValue,
      @NonNull TextView tvComposeProteinName, @NonNull TextView tvComposeProteinUnit,
      @NonNull TextView tvComposeProteinValue, @NonNull TextView tvComposeTips,
      @NonNull TextView tvComposeWaterName, @NonNull TextView tvComposeWaterUnit,
      @NonNull TextView tvComposeWaterValue, @NonNull TextView tvComposeWeightName,
      @NonNull TextView tvComposeWeightUnit, @NonNull TextView tvComposeWeightValue,
      @NonNull TextView tvPermission, @NonNull TextView tvPhysicalScoreTitle,
      @NonNull TextView tvScore, @NonNull TextView tvScoreDetail,
      @NonNull TextView tvSuggestTarget, @NonNull TextView tvSuggestTargetSub,
      @NonNull TextView tvTipsCheckAge, @NonNull TextView tvUserSimplename,
      @NonNull TextView tvUsername, @NonNull TextView tvVisitorDesc,
      @NonNull TextView tvVelroNoType, @NonNull MagicWeightResultView weightCompareResultView,
      @NonNull MagicWeightViewNew weightImageNumView) {
    this.rootView = rootView;
    this.blurViewCompose = blurViewCompose;
    this.blurViewScore = blurViewScore;
    this.blurViewShape = blurViewShape;
    this.clBodyShape = clBodyShape;
    this.clBodySuggest = clBodySuggest;
    this.clBodyscore = clBodyscore;
    this.clPhysicalScroolroot = clPhysicalScroolroot;
    this.clUserLayout = clUserLayout;
    this.clVisitor = clVisitor;
    this.clVisitorDeviceGuide = clVisitorDeviceGuide;
    this.clWeightCompose = clWeightCompose;
    this.clWeightComposeItem = clWeightComposeItem;
    this.clWeightComposeUser = clWeightComposeUser;
    this.flBodyscore = flBodyscore;
    this.imgUserEdit = imgUserEdit;
    this.imgUserHead = imgUserHead;
    this.imgXiaoqing = imgXiaoqing;
    this.ivBodyPartEmpty = ivBodyPartEmpty;
    this.ivBodyPartFull = ivBodyPartFull;
    this.llWeightinfo = llWeightinfo;
    this.pagXiaoqing = pagXiaoqing;
    this.pagvDeviceTips = pagvDeviceTips;
    this.partAlphaView = partAlphaView;
    this.physicalRootView = physicalRootView;
    this.rcyBodydetail = rcyBodydetail;
    this.scaleWeightinfo = scaleWeightinfo;
    this.shapeView = shapeView;
    this.shareRoot = shareRoot;
    this.svPhysical = svPhysical;
    this.svShareRoot = svShareRoot;
    // Many parameters share the TextView type, so the call in bind must list them in this same
    // order; swapping two would still compile and would silently wire the wrong view to a field.
    this.tvBodyData = tvBodyData;
    this.tvComposeBoneName = tvComposeBoneName;
    this.tvComposeBoneUnit = tvComposeBoneUnit;
    this.tvComposeBoneValue = tvComposeBoneValue;
    this.tvComposeFatName = tvComposeFatName;
    this.tvComposeFatUnit = tvComposeFatUnit;
    this.tvComposeFatValue = tvComposeFatValue;
    this.tvComposeProteinName = tvComposeProteinName;
    this.tvComposeProteinUnit = tvComposeProteinUnit;
    this.tvComposeProteinValue = tvComposeProteinValue;
    this.tvComposeTips = tvComposeTips;
    this.tvComposeWaterName = tvComposeWaterName;
    this.tvComposeWaterUnit = tvComposeWaterUnit;
    this.tvComposeWaterValue = tvComposeWaterValue;
    this.tvComposeWeightName = tvComposeWeightName;
    this.tvComposeWeightUnit = tvComposeWeightUnit;
    this.tvComposeWeightValue = tvComposeWeightValue;
    this.tvPermission = tvPermission;
    this.tvPhysicalScoreTitle = tvPhysicalScoreTitle;
    this.tvScore = tvScore;
    this.tvScoreDetail = tvScoreDetail;
    this.tvSuggestTarget = tvSuggestTarget;
    this.tvSuggestTargetSub = tvSuggestTargetSub;
    this.tvTipsCheckAge = tvTipsCheckAge;
    this.tvUserSimplename = tvUserSimplename;
    this.tvUsername = tvUsername;
    this.tvVisitorDesc = tvVisitorDesc;
    this.tvVelroNoType = tvVelroNoType;
    this.weightCompareResultView = weightCompareResultView;
    this.weightImageNumView = weightImageNumView;
  }

  /**
   * Narrows the ViewBinding return type to GeneralRoundConstraintLayout, so callers get the
   * concrete root class without a cast.
   */
  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container. The root's
   * layout_ attributes in the XML are therefore not applied until the caller adds getRoot() to a
   * parent.
   */
  @NonNull
  public static FragmentPhysicalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is used directly for addView.
   * When attachToParent is false, parent may be null, or it may be given only so that the root
   * gets layout params.
   */
  @NonNull
  public static FragmentPhysicalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing parent still lets LayoutInflater generate layout
    // params for the root from that parent. Attaching by hand below keeps the return value equal
    // to the layout root, whereas LayoutInflater returns the parent when it attaches itself.
    View root = inflater.inflate(R.layout.fragment_physical_data, parent, false);
    if (attachToParent) {
      // The root is added to parent before bind runs. bind searches only beneath the root, so this
      // order does not change which views are found.
      parent.addView(root);
    }
    // The same bind used for a view inflated elsewhere, so both inflate paths and direct binding
    // check the layout in the same way.
    return bind(root);
  }

  /**
   * Builds the binding from a tree that is already inflated. rootView must be a
   * GeneralRoundConstraintLayout and must contain every listed id beneath it. The method either
   * returns a complete binding or throws; it never returns null.
   */
  @NonNull
  public static FragmentPhysicalDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block is the single exit for failures. Each null check breaks out of it and
    // skips the return. Control then falls to the error code after the block, with id still
    // holding the resource id of the lookup that failed. For example, if cl_visitor is absent, id
    // equals R.id.cl_visitor when the break happens.
    missingId: {
      id = R.id.blur_view_compose;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It returns null when no view has the id, or when rootView is not a ViewGroup.
      BlurView blurViewCompose = ViewBindings.findChildViewById(rootView, id);
      if (blurViewCompose == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, and that order decides which view is
      // reported. If both blur_view_score and tv_score are missing, blur_view_score is checked
      // first, so it is the one named in the exception.
      id = R.id.blur_view_score;
      BlurView blurViewScore = ViewBindings.findChildViewById(rootView, id);
      if (blurViewScore == null) {
        break missingId;
      }

      id = R.id.blur_view_shape;
      BlurView blurViewShape = ViewBindings.findChildViewById(rootView, id);
      if (blurViewShape == null) {
        break missingId;
      }

      id = R.id.cl_body_shape;
      GeneralRoundConstraintLayout clBodyShape = ViewBindings.findChildViewById(rootView, id);
      if (clBodyShape == null) {
        break missingId;
      }

      id = R.id.cl_body_suggest;
      ConstraintLayout clBodySuggest = ViewBindings.findChildViewById(rootView, id);
      if (clBodySuggest == null) {
        break missingId;
      }

      id = R.id.cl_bodyscore;
      GeneralRoundConstraintLayout clBodyscore = ViewBindings.findChildViewById(rootView, id);
      if (clBodyscore == null) {
        break missingId;
      }

      id = R.id.cl_physical_scroolroot;
      GeneralRoundConstraintLayout clPhysicalScroolroot = ViewBindings.findChildViewById(rootView, id);
      if (clPhysicalScroolroot == null) {
        break missingId;
      }

      id = R.id.cl_user_layout;
      ConstraintLayout clUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (clUserLayout == null) {
        break missingId;
      }

      id = R.id.cl_visitor;
      ConstraintLayout clVisitor = ViewBindings.findChildViewById(rootView, id);
      if (clVisitor == null) {
        break missingId;
      }

      id = R.id.cl_visitor_device_guide;
      GeneralRoundConstraintLayout clVisitorDeviceGuide = ViewBindings.findChildViewById(rootView, id);
      if (clVisitorDeviceGuide == null) {
        break missingId;
      }

      id = R.id.cl_weight_compose;
      GeneralRoundConstraintLayout clWeightCompose = ViewBindings.findChildViewById(rootView, id);
      if (clWeightCompose == null) {
        break missingId;
      }

      id = R.id.cl_weight_compose_item;
      GeneralRoundConstraintLayout clWeightComposeItem = ViewBindings.findChildViewById(rootView, id);
      if (clWeightComposeItem == null) {
        break missingId;
      }

      id = R.id.cl_weight_compose_user;
      ConstraintLayout clWeightComposeUser = ViewBindings.findChildViewById(rootView, id);
      if (clWeightComposeUser == null) {
        break missingId;
      }

      id = R.id.fl_bodyscore;
      FrameLayout flBodyscore = ViewBindings.findChildViewById(rootView, id);
      if (flBodyscore == null) {
        break missingId;
      }

      id = R.id.img_user_edit;
      ImageView imgUserEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgUserEdit == null) {
        break missingId;
      }

      id = R.id.img_user_head;
      AvatarView imgUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.img_xiaoqing;
      ImageView imgXiaoqing = ViewBindings.findChildViewById(rootView, id);
      if (imgXiaoqing == null) {
        break missingId;
      }

      id = R.id.iv_body_part_empty;
      ImageView ivBodyPartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyPartEmpty == null) {
        break missingId;
      }

      id = R.id.iv_body_part_full;
      ImageView ivBodyPartFull = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyPartFull == null) {
        break missingId;
      }

      id = R.id.ll_weightinfo;
      LinearLayout llWeightinfo = ViewBindings.findChildViewById(rootView, id);
      if (llWeightinfo == null) {
        break missingId;
      }

      id = R.id.pag_xiaoqing;
      PAGView pagXiaoqing = ViewBindings.findChildViewById(rootView, id);
      if (pagXiaoqing == null) {
        break missingId;
      }

      id = R.id.pagv_device_tips;
      PAGView pagvDeviceTips = ViewBindings.findChildViewById(rootView, id);
      if (pagvDeviceTips == null) {
        break missingId;
      }

      id = R.id.part_alpha_view;
      PartAlphaView partAlphaView = ViewBindings.findChildViewById(rootView, id);
      if (partAlphaView == null) {
        break missingId;
      }

      // The root is cast here, not looked up. If rootView is some other class, this throws
      // ClassCastException instead of the missing-view error, and only after all the earlier
      // lookups have already succeeded.
      GeneralRoundConstraintLayout physicalRootView = (GeneralRoundConstraintLayout) rootView;

      // The lookups after the cast follow the same pattern, so a missing view from here on is
      // reported only if every view before it was found.
      id = R.id.rcy_bodydetail;
      RecyclerView rcyBodydetail = ViewBindings.findChildViewById(rootView, id);
      if (rcyBodydetail == null) {
        break missingId;
      }

      id = R.id.scale_weightinfo;
      GeneralRoundConstraintLayout scaleWeightinfo = ViewBindings.findChildViewById(rootView, id);
      if (scaleWeightinfo == null) {
        break missingId;
      }

      id = R.id.shape_view;
      ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      id = R.id.share_root;
      LinearLayout shareRoot = ViewBindings.findChildViewById(rootView, id);
      if (shareRoot == null) {
        break missingId;
      }

      id = R.id.sv_physical;
      NestedScrollView svPhysical = ViewBindings.findChildViewById(rootView, id);
      if (svPhysical == null) {
        break missingId;
      }

      id = R.id.sv_share_root;
      NestedScrollView svShareRoot = ViewBindings.findChildViewById(rootView, id);
      if (svShareRoot == null) {
        break missingId;
      }

      id = R.id.tv_body_data;
      TextView tvBodyData = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyData == null) {
        break missingId;
      }

      id = R.id.tv_compose_bone_name;
      TextView tvComposeBoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeBoneName == null) {
        break missingId;
      }

      id = R.id.tv_compose_bone_unit;
      TextView tvComposeBoneUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeBoneUnit == null) {
        break missingId;
      }

      id = R.id.tv_compose_bone_value;
      TextView tvComposeBoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeBoneValue == null) {
        break missingId;
      }

      id = R.id.tv_compose_fat_name;
      TextView tvComposeFatName = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeFatName == null) {
        break missingId;
      }

      id = R.id.tv_compose_fat_unit;
      TextView tvComposeFatUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeFatUnit == null) {
        break missingId;
      }

      id = R.id.tv_compose_fat_value;
      TextView tvComposeFatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeFatValue == null) {
        break missingId;
      }

      id = R.id.tv_compose_protein_name;
      TextView tvComposeProteinName = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeProteinName == null) {
        break missingId;
      }

      id = R.id.tv_compose_protein_unit;
      TextView tvComposeProteinUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeProteinUnit == null) {
        break missingId;
      }

      id = R.id.tv_compose_protein_value;
      TextView tvComposeProteinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeProteinValue == null) {
        break missingId;
      }

      id = R.id.tv_compose_tips;
      TextView tvComposeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeTips == null) {
        break missingId;
      }

      id = R.id.tv_compose_water_name;
      TextView tvComposeWaterName = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeWaterName == null) {
        break missingId;
      }

      id = R.id.tv_compose_water_unit;
      TextView tvComposeWaterUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeWaterUnit == null) {
        break missingId;
      }

      id = R.id.tv_compose_water_value;
      TextView tvComposeWaterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeWaterValue == null) {
        break missingId;
      }

      id = R.id.tv_compose_weight_name;
      TextView tvComposeWeightName = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeWeightName == null) {
        break missingId;
      }

      id = R.id.tv_compose_weight_unit;
      TextView tvComposeWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_compose_weight_value;
      TextView tvComposeWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeWeightValue == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_physical_score_title;
      TextView tvPhysicalScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_detail;
      TextView tvScoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDetail == null) {
        break missingId;
      }

      id = R.id.tv_suggest_target;
      TextView tvSuggestTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestTarget == null) {
        break missingId;
      }

      id = R.id.tv_suggest_target_sub;
      TextView tvSuggestTargetSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestTargetSub == null) {
        break missingId;
      }

      id = R.id.tv_tips_check_age;
      TextView tvTipsCheckAge = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCheckAge == null) {
        break missingId;
      }

      id = R.id.tv_user_simplename;
      TextView tvUserSimplename = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSimplename == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_visitor_desc;
      TextView tvVisitorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorDesc == null) {
        break missingId;
      }

      // This lookup sits at the alphabetical place of its id, tv_weight_target_type, right after
      // tv_visitor_desc, and not where the field name tvVelroNoType would sort.
      id = R.id.tv_weight_target_type;
      TextView tvVelroNoType = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoType == null) {
        break missingId;
      }

      id = R.id.weight_compare_result_view;
      MagicWeightResultView weightCompareResultView = ViewBindings.findChildViewById(rootView, id);
      if (weightCompareResultView == null) {
        break missingId;
      }

      id = R.id.weight_image_num_view;
      MagicWeightViewNew weightImageNumView = ViewBindings.findChildViewById(rootView, id);
      if (weightImageNumView == null) {
        break missingId;
      }

      // Reached only when every lookup has returned non-null. The root is cast again for the first
      // argument and gives the same object already held in physicalRootView, so the two fields are
      // identical.
      return new FragmentPhysicalDataBinding((GeneralRoundConstraintLayout) rootView,
          blurViewCompose, blurViewScore, blurViewShape, clBodyShape, clBodySuggest, clBodyscore,
          clPhysicalScroolroot, clUserLayout, clVisitor, clVisitorDeviceGuide, clWeightCompose,
          clWeightComposeItem, clWeightComposeUser, flBodyscore, imgUserEdit, imgUserHead,
          imgXiaoqing, ivBodyPartEmpty, ivBodyPartFull, llWeightinfo, pagXiaoqing, pagvDeviceTips,
          partAlphaView, physicalRootView, rcyBodydetail, scaleWeightinfo, shapeView, shareRoot,
          svPhysical, svShareRoot, tvBodyData, tvComposeBoneName, tvComposeBoneUnit,
          tvComposeBoneValue, tvComposeFatName, tvComposeFatUnit, tvComposeFatValue,
          tvComposeProteinName, tvComposeProteinUnit, tvComposeProteinValue, tvComposeTips,
          tvComposeWaterName, tvComposeWaterUnit, tvComposeWaterValue, tvComposeWeightName,
          tvComposeWeightUnit, tvComposeWeightValue, tvPermission, tvPhysicalScoreTitle, tvScore,
          tvScoreDetail, tvSuggestTarget, tvSuggestTargetSub, tvTipsCheckAge, tvUserSimplename,
          tvUsername, tvVisitorDesc, tvVelroNoType, weightCompareResultView, weightImageNumView);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry. For
    // example, the name ends in :id/tv_score when tv_score is the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The error carries the resource name, and no partial binding is ever returned. A layout edit
    // that drops or renames one of these ids therefore fails at bind time rather than later, when
    // a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
