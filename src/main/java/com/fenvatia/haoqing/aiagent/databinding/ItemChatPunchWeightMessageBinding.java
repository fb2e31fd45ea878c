/*
 * Binds the item_chat_punch_weight_message layout to fourteen typed view fields plus its root,
 * covering backgrounds, a Group, a logo, spacers and several text views. Callers either inflate
 * the layout or pass an existing root to bind. bind resolves each id in a fixed order, and only a
 * full set of non-null views reaches the private constructor. A missing view makes bind throw a
 * NullPointerException that names the first absent id, so the layout and this class must change
 * together. The declared field types must match the real view types, because each lookup result is
 * assigned to a typed local.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.aiagent.R;
import com.fenvatia.haoqing.aiagent.view.AiChatSessionWidgetView;

public final class ItemChatPunchWeightMessageBinding implements ViewBinding {
  /**
   * Backs getRoot; bind casts its argument to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ConstraintLayout, so the view with id bg_message_content must be one. Otherwise
   * the typed assignment in bind throws ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout bgMessageContent;

  @NonNull
  public final View bgPunchWeightInfo;

  @NonNull
  public final View bgPunchWeightMessage;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so changing its
   * visibility also changes theirs.
   */
  @NonNull
  public final Group groupWeightInfo;

  @NonNull
  public final TextView idChatTyperTextView;

  @NonNull
  public final AiChatSessionWidgetView idChatWidgetLayout;

  @NonNull
  public final ImageView ivChatWeightLogo;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvWeightInfo;

  @NonNull
  public final TextView tvWeightInfoUnit;

  @NonNull
  public final TextView tvWeightSave;

  @NonNull
  public final TextView tvWeightSaveSuccess;

  @NonNull
  public final TextView tvWeightTime;

  @NonNull
  public final Space weightInfoSpace;

  /**
   * Called only from bind, after every lookup has succeeded, so every argument is non-null.
   */
  private ItemChatPunchWeightMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgMessageContent, @NonNull View bgPunchWeightInfo,
      @NonNull View bgPunchWeightMessage, @NonNull Group groupWeightInfo,
      @NonNull TextView idChatTyperTextView, @NonNull AiChatSessionWidgetView idChatWidgetLayout,
      @NonNull ImageView ivChatWeightLogo, @NonNull Space spaceBottom,
      @NonNull TextView tvWeightInfo, @NonNull TextView tvWeightInfoUnit,
      @NonNull TextView tvWeightSave, @NonNull TextView tvWeightSaveSuccess,
      @NonNull TextView tvWeightTime, @NonNull Space weightInfoSpace) {
    this.rootView = rootView;
    this.bgMessageContent = bgMessageContent;
    this.bgPunchWeightInfo = bgPunchWeightInfo;
    this.bgPunchWeightMessage = bgPunchWeightMessage;
    this.groupWeightInfo = groupWeightInfo;
    this.idChatTyperTextView = idChatTyperTextView;
    this.idChatWidgetLayout = idChatWidgetLayout;
    this.ivChatWeightLogo = ivChatWeightLogo;
    this.spaceBottom = spaceBottom;
    this.tvWeightInfo = tvWeightInfo;
    this.tvWeightInfoUnit = tvWeightInfoUnit;
    this.tvWeightSave = tvWeightSave;
    this.tvWeightSaveSuccess = tvWeightSaveSuccess;
    this.tvWeightTime = tvWeightTime;
    this.weightInfoSpace = weightInfoSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are
   * ignored and the view is not attached.
   */
  @NonNull
  public static ItemChatPunchWeightMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatPunchWeightMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching, so the parent is used only to make
    // layout params. Attaching is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_punch_weight_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPunchWeightMessageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block with id still holding the failing id. Falling
    // past the block is therefore the error path, and the normal path returns from inside it.
    missingId: {
      id = R.id.bg_message_content;
      // findChildViewById is generic, so the assignment target chooses the cast. A view of the
      // wrong class surfaces here as ClassCastException.
      ConstraintLayout bgMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (bgMessageContent == null) {
        break missingId;
      }

      id = R.id.bg_punch_weight_info;
      View bgPunchWeightInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgPunchWeightInfo == null) {
        break missingId;
      }

      id = R.id.bg_punch_weight_message;
      View bgPunchWeightMessage = ViewBindings.findChildViewById(rootView, id);
      if (bgPunchWeightMessage == null) {
        break missingId;
      }

      id = R.id.group_weight_info;
      Group groupWeightInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupWeightInfo == null) {
        break missingId;
      }

      id = R.id.id_chat_typer_text_view;
      TextView idChatTyperTextView = ViewBindings.findChildViewById(rootView, id);
      if (idChatTyperTextView == null) {
        break missingId;
      }

      id = R.id.id_chat_widget_layout;
      AiChatSessionWidgetView idChatWidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (idChatWidgetLayout == null) {
        break missingId;
      }

      id = R.id.iv_chat_weight_logo;
      ImageView ivChatWeightLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChatWeightLogo == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_weight_info;
      TextView tvWeightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightInfo == null) {
        break missingId;
      }

      id = R.id.tv_weight_info_unit;
      TextView tvWeightInfoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightInfoUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_save;
      TextView tvWeightSave = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightSave == null) {
        break missingId;
      }

      id = R.id.tv_weight_save_success;
      TextView tvWeightSaveSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightSaveSuccess == null) {
        break missingId;
      }

      id = R.id.tv_weight_time;
      TextView tvWeightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTime == null) {
        break missingId;
      }

      // Last lookup. If only this view is missing, all thirteen earlier lookups have already run
      // before the exception names weight_info_space.
      id = R.id.weight_info_space;
      Space weightInfoSpace = ViewBindings.findChildViewById(rootView, id);
      if (weightInfoSpace == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ItemChatPunchWeightMessageBinding((ConstraintLayout) rootView, bgMessageContent,
          bgPunchWeightInfo, bgPunchWeightMessage, groupWeightInfo, idChatTyperTextView,
          idChatWidgetLayout, ivChatWeightLogo, spaceBottom, tvWeightInfo, tvWeightInfoUnit,
          tvWeightSave, tvWeightSaveSuccess, tvWeightTime, weightInfoSpace);
    }
    // getResourceName gives the full resource name (package, type and entry), which is more
    // readable in a crash log than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
