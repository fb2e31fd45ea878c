/*
 * Wraps the view tree of the layout R.layout.train_fragment_child (resources come from
 * com.fenvatia.scale.R) and hands out direct, typed references to its named views so callers never
 * search the tree themselves. Control enters through either inflate overload, which builds the
 * tree and passes its root to bind, or through bind directly when a tree already exists. bind
 * looks up every required view by ID in one fixed order and stops at the first one it cannot find,
 * throwing with that ID's resource name. Only when all lookups succeed does it call the private
 * constructor, which stores each reference in a final field that stays fixed for the object's
 * lifetime.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.progress.MinimumProgressView;

import org.libpag.PAGView;

/**
 * Instances only come out of bind, so holding one means every field below was found in the tree at
 * bind time; the class keeps no other state and does no work after construction.
 */
public final class TrainFragmentChildBinding implements ViewBinding {
  /**
   * The top view of the bound tree, kept private and exposed only through getRoot; bind casts
   * whatever view it is given to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six cl* containers from here through clRopeTripCountBlock are each looked up by the
   * snake_case form of their own name, for example R.id.cl_rope_burn_block for clRopeBurnBlock.
   */
  @NonNull
  public final ConstraintLayout clRopeBurnBlock;

  @NonNull
  public final ConstraintLayout clRopeCountOrDurationBlock;

  @NonNull
  public final ConstraintLayout clRopeHeartBlock;

  @NonNull
  public final ConstraintLayout clRopeKeepCountBlock;

  @NonNull
  public final ConstraintLayout clRopeSpeedBlock;

  @NonNull
  public final ConstraintLayout clRopeTripCountBlock;

  /**
   * A ConstraintLayout Group is a helper, not a drawn view; setting its visibility changes the
   * visibility of the views it references in the layout, which is why it is kept alongside
   * ordinary views.
   */
  @NonNull
  public final Group groupTargetInfo;

  @NonNull
  public final ImageView ivFreedomFlash;

  @NonNull
  public final ImageView ivHeartBurnHighLightBg;

  /**
   * Each block has matching iv*, tv* and, for burn and count-or-duration, an extra *Logo image;
   * all are separate views, so changing one block's appearance means setting each of its fields.
   */
  @NonNull
  public final ImageView ivRopeBurnBlock;

  @NonNull
  public final ImageView ivRopeBurnBlockLogo;

  @NonNull
  public final ImageView ivRopeCountOrDurationBlock;

  @NonNull
  public final ImageView ivRopeCountOrDurationBlockLogo;

  @NonNull
  public final ImageView ivRopeHeartBlock;

  @NonNull
  public final ImageView ivRopeKeepCountBlock;

  @NonNull
  public final ImageView ivRopeModeSetting2;

  @NonNull
  public final ImageView ivRopeSpeedBlock;

  @NonNull
  public final ImageView ivRopeTripCountBlock;

  /**
   * Bound to R.id.pag_dralerex_train_heart_burn, so a search of the layout for the field's own
   * snake_case name will not find it; PAGView is the libpag view that renders PAG animation files.
   */
  @NonNull
  public final PAGView pagRopev2TrainHeartBurn;

  /**
   * Bound to R.id.pb_rope_train_current_progress, not to an ID derived from the field name; its
   * type is MinimumProgressView from the com.fenvatia.maiwidget library.
   */
  @NonNull
  public final MinimumProgressView pbRalviVoCurrentProgress;

  /**
   * Typed as plain View, so only generic View calls such as visibility or background work on it
   * without a cast.
   */
  @NonNull
  public final View ropeModeRedDot2;

  /**
   * Each ropev2Train* field from here through ropev2TrainPauseIcon is looked up under an
   * R.id.dralerex_train_* ID, for example this one under R.id.dralerex_train_button_layout; the
   * field prefix and the resource prefix differ.
   */
  @NonNull
  public final ConstraintLayout ropev2TrainButtonLayout;

  /**
   * The end, continue, pause and challenge-end controls are LinearLayout containers, each paired
   * with its own icon field and a tvRopev2Train* label field further down.
   */
  @NonNull
  public final LinearLayout ropev2TrainChallengeEndBtn;

  @NonNull
  public final LinearLayout ropev2TrainContinueBtn;

  @NonNull
  public final ImageView ropev2TrainContinueIcon;

  @NonNull
  public final LinearLayout ropev2TrainEndBtn;

  @NonNull
  public final ImageView ropev2TrainEndIcon;

  @NonNull
  public final ConstraintLayout ropev2TrainHeartBurnLayout;

  @NonNull
  public final ImageView ropev2TrainHeartRateBurnIcon;

  @NonNull
  public final LinearLayout ropev2TrainPauseBtn;

  @NonNull
  public final ImageView ropev2TrainPauseIcon;

  /**
   * A plain View looked up by R.id.space_view; only generic View methods apply to it.
   */
  @NonNull
  public final View spaceView;

  /**
   * Not the same object as rootView: bind finds it through findChildViewById, which searches below
   * the root, so this is a nested ConstraintLayout carrying R.id.train_fragment_child_root.
   */
  @NonNull
  public final ConstraintLayout trainFragmentChildRoot;

  @NonNull
  public final TextView tvRopeBurnBlock;

  @NonNull
  public final TextView tvRopeBurnBlockValue;

  @NonNull
  public final TextView tvRopeBurnBlockValueUnit;

  @NonNull
  public final TextView tvRopeCountOrDurationBlock;

  @NonNull
  public final TextView tvRopeCountOrDurationBlockValue;

  @NonNull
  public final TextView tvRopeCountOrDurationBlockValueUnit;

  /**
   * Title, value and unit of the count-or-duration readout are three separate TextViews, so a
   * caller updating the readout sets each one.
   */
  @NonNull
  public final TextView tvRopeDurationOrCount;

  @NonNull
  public final TextView tvRopeDurationOrCountTitle;

  @NonNull
  public final TextView tvRopeDurationOrCountUnit;

  @NonNull
  public final TextView tvRopeHeartBlock;

  @NonNull
  public final TextView tvRopeHeartBlockValue;

  @NonNull
  public final TextView tvRopeHeartBlockValueUnit;

  /**
   * The keep block's value fields are named tvRopeKeepBlock* while its label is
   * tvRopeKeepCountBlock; each binds to the snake_case ID of its own name.
   */
  @NonNull
  public final TextView tvRopeKeepBlockValue;

  @NonNull
  public final TextView tvRopeKeepBlockValueUnit;

  @NonNull
  public final TextView tvRopeKeepCountBlock;

  @NonNull
  public final TextView tvRopeSpeedBlock;

  @NonNull
  public final TextView tvRopeSpeedBlockValue;

  @NonNull
  public final TextView tvRopeSpeedBlockValueUnit;

  /**
   * Bound to R.id.tv_rope_train_target_info; the field name and the resource name share no prefix.
   */
  @NonNull
  public final TextView tvRalviVoTargetInfo;

  @NonNull
  public final TextView tvRopeTripCountBlock;

  @NonNull
  public final TextView tvRopeTripCountBlockValue;

  @NonNull
  public final TextView tvRopeTripCountBlockValueUnit;

  /**
   * The four tvRopev2Train* labels are looked up under R.id.tv_dralerex_train_* IDs, matching the
   * button containers above.
   */
  @NonNull
  public final TextView tvRopev2TrainChallengeEnd;

  @NonNull
  public final TextView tvRopev2TrainContinue;

  @NonNull
  public final TextView tvRopev2TrainEnd;

  @NonNull
  public final TextView tvRopev2TrainPause;

  /**
   * Private and unchecked: it trusts bind to pass 60 non-null views in exactly this parameter
   * order, so adding a view means changing the field list, this signature, the assignments and the
   * call in bind together.
   */
  private TrainFragmentChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRopeBurnBlock, @NonNull ConstraintLayout clRopeCountOrDurationBlock,
      @NonNull ConstraintLayout clRopeHeartBlock, @NonNull ConstraintLayout clRopeKeepCountBlock,
      @NonNull ConstraintLayout clRopeSpeedBlock, @NonNull ConstraintLayout clRopeTripCountBlock,
      @NonNull Group groupTargetInfo, @NonNull ImageView ivFreedomFlash,
      @NonNull ImageView ivHeartBurnHighLightBg, @NonNull ImageView ivRopeBurnBlock,
      @NonNull ImageView ivRopeBurnBlockLogo, @NonNull ImageView ivRopeCountOrDurationBlock,
      @NonNull ImageView ivRopeCountOrDurationBlockLogo, @NonNull ImageView ivRopeHeartBlock,
      @NonNull ImageView ivRopeKeepCountBlock, @NonNull ImageView ivRopeModeSetting2,
      @NonNull ImageView ivRopeSpeedBlock, @NonNull ImageView ivRopeTripCountBlock,
      @NonNull PAGView pagRopev2TrainHeartBurn, @NonNull MinimumProgressView pbRalviVoCurrentProgress,
      @NonNull View ropeModeRedDot2, @NonNull ConstraintLayout ropev2TrainButtonLayout,
      @NonNull LinearLayout ropev2TrainChallengeEndBtn, @NonNull LinearLayout ropev2TrainContinueBtn,
      @NonNull ImageView ropev2TrainContinueIcon, @NonNull LinearLayout ropev2TrainEndBtn,
      @NonNull ImageView ropev2TrainEndIcon, @NonNull ConstraintLayout ropev2TrainHeartBurnLayout,
      @NonNull ImageView ropev2TrainHeartRateBurnIcon, @NonNull LinearLayout ropev2TrainPauseBtn,
      @NonNull ImageView ropev2TrainPauseIcon, @NonNull View spaceView,
      @NonNull ConstraintLayout trainFragmentChildRoot, @NonNull TextView tvRopeBurnBlock,
      @NonNull TextView tvRopeBurnBlockValue, @NonNull TextView tvRopeBurnBlockValueUnit,
      @NonNull TextView tvRopeCountOrDurationBlock,
      @NonNull TextView tvRopeCountOrDurationBlockValue,
      @NonNull TextView tvRopeCountOrDurationBlockValueUnit,
      @NonNull TextView tvRopeDurationOrCount, @NonNull TextView tvRopeDurationOrCountTitle,
      @NonNull TextView tvRopeDurationOrCountUnit, @NonNull TextView tvRopeHeartBlock,
      @NonNull TextView tvRopeHeartBlockValue, @NonNull TextView tvRopeHeartBlockValueUnit,
      @NonNull TextView tvRopeKeepBlockValue, @NonNull TextView tvRopeKeepBlockValueUnit,
      @NonNull TextView tvRopeKeepCountBlock, @NonNull TextView tvRopeSpeedBlock,
      @NonNull TextView tvRopeSpeedBlockValue, @NonNull TextView tvRopeSpeedBlockValueUnit,
      @NonNull TextView tvRalviVoTargetInfo, @NonNull TextView tvRopeTripCountBlock,
      @NonNull TextView tvRopeTripCountBlockValue,
      @NonNull TextView tvRopeTripCountBlockValueUnit,
      @NonNull TextView tvRopev2TrainChallengeEnd, @NonNull TextView tvRopev2TrainContinue,
      @NonNull TextView tvRopev2TrainEnd, @NonNull TextView tvRopev2TrainPause) {
    // Each argument goes to the field of the same name, one assignment per parameter, with no
    // copying or validation.
    this.rootView = rootView;
    this.clRopeBurnBlock = clRopeBurnBlock;
    this.clRopeCountOrDurationBlock = clRopeCountOrDurationBlock;
    this.clRopeHeartBlock = clRopeHeartBlock;
    this.clRopeKeepCountBlock = clRopeKeepCountBlock;
    this.clRopeSpeedBlock = clRopeSpeedBlock;
    this.clRopeTripCountBlock = clRopeTripCountBlock;
    this.groupTargetInfo = groupTargetInfo;
    this.ivFreedomFlash = ivFreedomFlash;
    this.ivHeartBurnHighLightBg = ivHeartBurnHighLightBg;
    this.ivRopeBurnBlock = ivRopeBurnBlock;
    this.ivRopeBurnBlockLogo = ivRopeBurnBlockLogo;
    this.ivRopeCountOrDurationBlock = ivRopeCountOrDurationBlock;
    this.ivRopeCountOrDurationBlockLogo = ivRopeCountOrDurationBlockLogo;
    this.ivRopeHeartBlock = ivRopeHeartBlock;
    this.ivRopeKeepCountBlock = ivRopeKeepCountBlock;
    this.ivRopeModeSetting2 = ivRopeModeSetting2;
    this.ivRopeSpeedBlock = ivRopeSpeedBlock;
    this.ivRopeTripCountBlock = ivRopeTripCountBlock;
    this.pagRopev2TrainHeartBurn = pagRopev2TrainHeartBurn;
    this.pbRalviVoCurrentProgress = pbRalviVoCurrentProgress;
    this.ropeModeRedDot2 = ropeModeRedDot2;
    this.ropev2TrainButtonLayout = ropev2TrainButtonLayout;
    this.ropev2TrainChallengeEndBtn = ropev2TrainChallengeEndBtn;
    this.ropev2TrainContinueBtn = ropev2TrainContinueBtn;
    this.ropev2TrainContinueIcon = ropev2TrainContinueIcon;
    this.ropev2TrainEndBtn = ropev2TrainEndBtn;
    this.ropev2TrainEndIcon = ropev2TrainEndIcon;
    this.ropev2TrainHeartBurnLayout = ropev2TrainHeartBurnLayout;
    this.ropev2TrainHeartRateBurnIcon = ropev2TrainHeartRateBurnIcon;
    this.ropev2TrainPauseBtn = ropev2TrainPauseBtn;
    this.ropev2TrainPauseIcon = ropev2TrainPauseIcon;
    this.spaceView = spaceView;
    this.trainFragmentChildRoot = trainFragmentChildRoot;
    this.tvRopeBurnBlock = tvRopeBurnBlock;
    this.tvRopeBurnBlockValue = tvRopeBurnBlockValue;
    this.tvRopeBurnBlockValueUnit = tvRopeBurnBlockValueUnit;
    this.tvRopeCountOrDurationBlock = tvRopeCountOrDurationBlock;
    this.tvRopeCountOrDurationBlockValue = tvRopeCountOrDurationBlockValue;
    this.tvRopeCountOrDurationBlockValueUnit = tvRopeCountOrDurationBlockValueUnit;
    this.tvRopeDurationOrCount = tvRopeDurationOrCount;
    this.tvRopeDurationOrCountTitle = tvRopeDurationOrCountTitle;
    this.tvRopeDurationOrCountUnit = tvRopeDurationOrCountUnit;
    this.tvRopeHeartBlock = tvRopeHeartBlock;
    this.tvRopeHeartBlockValue = tvRopeHeartBlockValue;
    this.tvRopeHeartBlockValueUnit = tvRopeHeartBlockValueUnit;
    this.tvRopeKeepBlockValue = tvRopeKeepBlockValue;
    this.tvRopeKeepBlockValueUnit = tvRopeKeepBlockValueUnit;
    this.tvRopeKeepCountBlock = tvRopeKeepCountBlock;
    this.tvRopeSpeedBlock = tvRopeSpeedBlock;
    this.tvRopeSpeedBlockValue = tvRopeSpeedBlockValue;
    this.tvRopeSpeedBlockValueUnit = tvRopeSpeedBlockValueUnit;
    this.tvRalviVoTargetInfo = tvRalviVoTargetInfo;
    this.tvRopeTripCountBlock = tvRopeTripCountBlock;
    this.tvRopeTripCountBlockValue = tvRopeTripCountBlockValue;
    this.tvRopeTripCountBlockValueUnit = tvRopeTripCountBlockValueUnit;
    this.tvRopev2TrainChallengeEnd = tvRopev2TrainChallengeEnd;
    this.tvRopev2TrainContinue = tvRopev2TrainContinue;
    this.tvRopev2TrainEnd = tvRopev2TrainEnd;
    this.tvRopev2TrainPause = tvRopev2TrainPause;
  }

  /**
   * Returns the same view that was given to bind; for trees built by inflate this is the inflated
   * layout's top view, which the caller adds to a hierarchy or returns as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not turn the layout_ attributes on the XML root into
   * LayoutParams, so the caller must set or accept default parameters when adding the returned
   * root somewhere.
   */
  @NonNull
  public static TrainFragmentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainFragmentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false even when attaching, because LayoutInflater returns
    // the parent instead of the new tree when attachToRoot is true, and bind needs the tree's own
    // root.
    View root = inflater.inflate(R.layout.train_fragment_child, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the parent still supplies LayoutParams during inflation in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated layout makes bind throw here, after the tree has already
    // been built and, if requested, added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout, because it is cast at construction, and requires
   * every listed ID to exist somewhere below it. Lookups run in a fixed order and the first one
   * that returns null ends the search, so an error names only the earliest missing view even if
   * several are absent.
   */
  @NonNull
  public static TrainFragmentChildBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the message at the end turns into a name.
    int id;
    // A labeled block used as a single exit: every failed lookup breaks out to the same error
    // code, while full success leaves through the return inside.
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant has the ID, which is the case tested after each lookup.
      id = R.id.cl_rope_burn_block;
      ConstraintLayout clRopeBurnBlock = ViewBindings.findChildViewById(rootView, id);
      if (clRopeBurnBlock == null) {
        break missingId;
      }

      id = R.id.cl_rope_count_or_duration_block;
      ConstraintLayout clRopeCountOrDurationBlock = ViewBindings.findChildViewById(rootView, id);
      if (clRopeCountOrDurationBlock == null) {
        break missingId;
      }

      id = R.id.cl_rope_heart_block;
      ConstraintLayout clRopeHeartBlock = ViewBindings.findChildViewById(rootView, id);
      if (clRopeHeartBlock == null) {
        break missingId;
      }

      id = R.id.cl_rope_keep_count_block;
      ConstraintLayout clRopeKeepCountBlock = ViewBindings.findChildViewById(rootView, id);
      if (clRopeKeepCountBlock == null) {
        break missingId;
      }

      id = R.id.cl_rope_speed_block;
      ConstraintLayout clRopeSpeedBlock = ViewBindings.findChildViewById(rootView, id);
      if (clRopeSpeedBlock == null) {
        break missingId;
      }

      id = R.id.cl_rope_trip_count_block;
      ConstraintLayout clRopeTripCountBlock = ViewBindings.findChildViewById(rootView, id);
      if (clRopeTripCountBlock == null) {
        break missingId;
      }

      // Group is found the same way as drawn views, so a layout without this helper fails bind
      // just as a missing TextView would.
      id = R.id.group_target_info;
      Group groupTargetInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupTargetInfo == null) {
        break missingId;
      }

      id = R.id.iv_freedom_flash;
      ImageView ivFreedomFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFreedomFlash == null) {
        break missingId;
      }

      id = R.id.iv_heart_burn_high_light_bg;
      ImageView ivHeartBurnHighLightBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartBurnHighLightBg == null) {
        break missingId;
      }

      id = R.id.iv_rope_burn_block;
      ImageView ivRopeBurnBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivRopeBurnBlock == null) {
        break missingId;
      }

      id = R.id.iv_rope_burn_block_logo;
      ImageView ivRopeBurnBlockLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRopeBurnBlockLogo == null) {
        break missingId;
      }

      id = R.id.iv_rope_count_or_duration_block;
      ImageView ivRopeCountOrDurationBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivRopeCountOrDurationBlock == null) {
        break missingId;
      }

      id = R.id.iv_rope_count_or_duration_block_logo;
      ImageView ivRopeCountOrDurationBlockLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRopeCountOrDurationBlockLogo == null) {
        break missingId;
      }

      id = R.id.iv_rope_heart_block;
      ImageView ivRopeHeartBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivRopeHeartBlock == null) {
        break missingId;
      }

      id = R.id.iv_rope_keep_count_block;
      ImageView ivRopeKeepCountBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivRopeKeepCountBlock == null) {
        break missingId;
      }

      id = R.id.iv_rope_mode_setting2;
      ImageView ivRopeModeSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRopeModeSetting2 == null) {
        break missingId;
      }

      id = R.id.iv_rope_speed_block;
      ImageView ivRopeSpeedBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivRopeSpeedBlock == null) {
        break missingId;
      }

      id = R.id.iv_rope_trip_count_block;
      ImageView ivRopeTripCountBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivRopeTripCountBlock == null) {
        break missingId;
      }

      // The lookup ID here differs from the field name; example: a layout that has
      // pag_dralerex_train_heart_burn binds fine, while one that has only a view named after the
      // field stops here with this ID in the message.
      id = R.id.pag_dralerex_train_heart_burn;
      PAGView pagRopev2TrainHeartBurn = ViewBindings.findChildViewById(rootView, id);
      if (pagRopev2TrainHeartBurn == null) {
        break missingId;
      }

      // Also looked up under an ID unrelated to the field name, pb_rope_train_current_progress.
      id = R.id.pb_rope_train_current_progress;
      MinimumProgressView pbRalviVoCurrentProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbRalviVoCurrentProgress == null) {
        break missingId;
      }

      id = R.id.rope_mode_red_dot2;
      View ropeModeRedDot2 = ViewBindings.findChildViewById(rootView, id);
      if (ropeModeRedDot2 == null) {
        break missingId;
      }

      // The first of ten consecutive lookups using R.id.dralerex_train_* IDs for ropev2Train*
      // fields.
      id = R.id.dralerex_train_button_layout;
      ConstraintLayout ropev2TrainButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (ropev2TrainButtonLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_train_challenge_end_btn;
      LinearLayout ropev2TrainChallengeEndBtn = ViewBindings.findChildViewById(rootView, id);
      if (ropev2TrainChallengeEndBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_train_continue_btn;
      LinearLayout ropev2TrainContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (ropev2TrainContinueBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_train_continue_icon;
      ImageView ropev2TrainContinueIcon = ViewBindings.findChildViewById(rootView, id);
      if (ropev2TrainContinueIcon == null) {
        break missingId;
      }

      id = R.id.dralerex_train_end_btn;
      LinearLayout ropev2TrainEndBtn = ViewBindings.findChildViewById(rootView, id);
      if (ropev2TrainEndBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_train_end_icon;
      ImageView ropev2TrainEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (ropev2TrainEndIcon == null) {
        break missingId;
      }

      id = R.id.dralerex_train_heart_burn_layout;
      ConstraintLayout ropev2TrainHeartBurnLayout = ViewBindings.findChildViewById(rootView, id);
      if (ropev2TrainHeartBurnLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_train_heart_rate_burn_icon;
      ImageView ropev2TrainHeartRateBurnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ropev2TrainHeartRateBurnIcon == null) {
        break missingId;
      }

      id = R.id.dralerex_train_pause_btn;
      LinearLayout ropev2TrainPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ropev2TrainPauseBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_train_pause_icon;
      ImageView ropev2TrainPauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ropev2TrainPauseIcon == null) {
        break missingId;
      }

      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      // Finds a nested view with this ID; a root carrying the same ID does not satisfy this
      // lookup, because findChildViewById skips rootView.
      id = R.id.train_fragment_child_root;
      ConstraintLayout trainFragmentChildRoot = ViewBindings.findChildViewById(rootView, id);
      if (trainFragmentChildRoot == null) {
        break missingId;
      }

      id = R.id.tv_rope_burn_block;
      TextView tvRopeBurnBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeBurnBlock == null) {
        break missingId;
      }

      id = R.id.tv_rope_burn_block_value;
      TextView tvRopeBurnBlockValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeBurnBlockValue == null) {
        break missingId;
      }

      id = R.id.tv_rope_burn_block_value_unit;
      TextView tvRopeBurnBlockValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeBurnBlockValueUnit == null) {
        break missingId;
      }

      id = R.id.tv_rope_count_or_duration_block;
      TextView tvRopeCountOrDurationBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeCountOrDurationBlock == null) {
        break missingId;
      }

      id = R.id.tv_rope_count_or_duration_block_value;
      TextView tvRopeCountOrDurationBlockValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeCountOrDurationBlockValue == null) {
        break missingId;
      }

      id = R.id.tv_rope_count_or_duration_block_value_unit;
      TextView tvRopeCountOrDurationBlockValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeCountOrDurationBlockValueUnit == null) {
        break missingId;
      }

      id = R.id.tv_rope_duration_or_count;
      TextView tvRopeDurationOrCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeDurationOrCount == null) {
        break missingId;
      }

      id = R.id.tv_rope_duration_or_count_title;
      TextView tvRopeDurationOrCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeDurationOrCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_rope_duration_or_count_unit;
      TextView tvRopeDurationOrCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeDurationOrCountUnit == null) {
        break missingId;
      }

      id = R.id.tv_rope_heart_block;
      TextView tvRopeHeartBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeHeartBlock == null) {
        break missingId;
      }

      id = R.id.tv_rope_heart_block_value;
      TextView tvRopeHeartBlockValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeHeartBlockValue == null) {
        break missingId;
      }

      id = R.id.tv_rope_heart_block_value_unit;
      TextView tvRopeHeartBlockValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeHeartBlockValueUnit == null) {
        break missingId;
      }

      // The keep block's value and unit are looked up before its label, in field-declaration order
      // rather than on-screen order; order only affects which ID is reported when several are
      // missing.
      id = R.id.tv_rope_keep_block_value;
      TextView tvRopeKeepBlockValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeKeepBlockValue == null) {
        break missingId;
      }

      id = R.id.tv_rope_keep_block_value_unit;
      TextView tvRopeKeepBlockValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeKeepBlockValueUnit == null) {
        break missingId;
      }

      id = R.id.tv_rope_keep_count_block;
      TextView tvRopeKeepCountBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeKeepCountBlock == null) {
        break missingId;
      }

      id = R.id.tv_rope_speed_block;
      TextView tvRopeSpeedBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeSpeedBlock == null) {
        break missingId;
      }

      id = R.id.tv_rope_speed_block_value;
      TextView tvRopeSpeedBlockValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeSpeedBlockValue == null) {
        break missingId;
      }

      id = R.id.tv_rope_speed_block_value_unit;
      TextView tvRopeSpeedBlockValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeSpeedBlockValueUnit == null) {
        break missingId;
      }

      // Resolves to the tvRalviVoTargetInfo field, so a missing tv_rope_train_target_info reports
      // that resource name rather than the field name.
      id = R.id.tv_rope_train_target_info;
      TextView tvRalviVoTargetInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRalviVoTargetInfo == null) {
        break missingId;
      }

      id = R.id.tv_rope_trip_count_block;
      TextView tvRopeTripCountBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeTripCountBlock == null) {
        break missingId;
      }

      id = R.id.tv_rope_trip_count_block_value;
      TextView tvRopeTripCountBlockValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeTripCountBlockValue == null) {
        break missingId;
      }

      id = R.id.tv_rope_trip_count_block_value_unit;
      TextView tvRopeTripCountBlockValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeTripCountBlockValueUnit == null) {
        break missingId;
      }

      // The last four lookups use R.id.tv_dralerex_train_* IDs for the tvRopev2Train* labels.
      id = R.id.tv_dralerex_train_challenge_end;
      TextView tvRopev2TrainChallengeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvRopev2TrainChallengeEnd == null) {
        break missingId;
      }

      id = R.id.tv_dralerex_train_continue;
      TextView tvRopev2TrainContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvRopev2TrainContinue == null) {
        break missingId;
      }

      id = R.id.tv_dralerex_train_end;
      TextView tvRopev2TrainEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvRopev2TrainEnd == null) {
        break missingId;
      }

      id = R.id.tv_dralerex_train_pause;
      TextView tvRopev2TrainPause = ViewBindings.findChildViewById(rootView, id);
      if (tvRopev2TrainPause == null) {
        break missingId;
      }

      // Reached only when all 59 lookups succeeded; the cast of rootView throws ClassCastException
      // here if the given root is not a ConstraintLayout, even when every child was found.
      return new TrainFragmentChildBinding((ConstraintLayout) rootView, clRopeBurnBlock,
          clRopeCountOrDurationBlock, clRopeHeartBlock, clRopeKeepCountBlock, clRopeSpeedBlock,
          clRopeTripCountBlock, groupTargetInfo, ivFreedomFlash, ivHeartBurnHighLightBg,
          ivRopeBurnBlock, ivRopeBurnBlockLogo, ivRopeCountOrDurationBlock,
          ivRopeCountOrDurationBlockLogo, ivRopeHeartBlock, ivRopeKeepCountBlock,
          ivRopeModeSetting2, ivRopeSpeedBlock, ivRopeTripCountBlock, pagRopev2TrainHeartBurn,
          pbRalviVoCurrentProgress, ropeModeRedDot2, ropev2TrainButtonLayout,
          ropev2TrainChallengeEndBtn, ropev2TrainContinueBtn, ropev2TrainContinueIcon,
          ropev2TrainEndBtn, ropev2TrainEndIcon, ropev2TrainHeartBurnLayout,
          ropev2TrainHeartRateBurnIcon, ropev2TrainPauseBtn, ropev2TrainPauseIcon, spaceView,
          trainFragmentChildRoot, tvRopeBurnBlock, tvRopeBurnBlockValue, tvRopeBurnBlockValueUnit,
          tvRopeCountOrDurationBlock, tvRopeCountOrDurationBlockValue,
          tvRopeCountOrDurationBlockValueUnit, tvRopeDurationOrCount, tvRopeDurationOrCountTitle,
          tvRopeDurationOrCountUnit, tvRopeHeartBlock, tvRopeHeartBlockValue,
          tvRopeHeartBlockValueUnit, tvRopeKeepBlockValue, tvRopeKeepBlockValueUnit,
          tvRopeKeepCountBlock, tvRopeSpeedBlock, tvRopeSpeedBlockValue,
          tvRopeSpeedBlockValueUnit, tvRalviVoTargetInfo, tvRopeTripCountBlock,
          tvRopeTripCountBlockValue, tvRopeTripCountBlockValueUnit, tvRopev2TrainChallengeEnd,
          tvRopev2TrainContinue, tvRopev2TrainEnd, tvRopev2TrainPause);
    }
    // Turns the last attempted ID into its full resource name; example: if every view up to
    // tv_rope_heart_block was found and that one was not, id still holds R.id.tv_rope_heart_block,
    // and the name has the form package:id/tv_rope_heart_block.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with some fields
    // unset; the message joins the fixed prefix with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
