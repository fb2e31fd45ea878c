/*
 * Binds the view_flip_fold_voice_view layout to typed, final references to 19 of its child views,
 * so callers reach them without their own findViewById calls. The layout is inflated straight into
 * a caller-supplied parent, and that parent then serves as the binding's root. bind looks up each
 * required id in a fixed order and returns a binding only when all of them are found; the first
 * missing id stops the search and is reported by resource name in a NullPointerException.
 * Instances are created only through bind, and every field is set once in the constructor.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.flip.fold.voice.FlipFoldVoiceSpreadView;
import com.fenvatia.maiwidget.ui.text.AutoTextSwitcher;

import org.libpag.PAGView;

/**
 * Holds no state besides the root and the child views found by bind, so one instance stays tied to
 * the view tree it was built from.
 */
public final class ViewFlipFoldVoiceViewBinding implements ViewBinding {
  /**
   * This is the parent given to inflate, or the view given to bind, not a view inflated on its
   * own; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  /**
   * These three are ConstraintLayout Group helpers, which apply visibility changes to the views
   * the layout lists for them rather than holding children.
   */
  @NonNull
  public final Group groupFlipFoldSuccess;

  @NonNull
  public final Group groupFlipFoldVoiceButton;

  @NonNull
  public final Group groupVoiceSample;

  @NonNull
  public final FlipFoldVoiceSpreadView idFlipFoldVoiceViewButton;

  @NonNull
  public final AppCompatImageView ivFlipFoldMicLogo;

  @NonNull
  public final ImageView ivFlipFoldVoiceLogo;

  @NonNull
  public final LinearLayout layoutFlipFoldRecognitionSuccess;

  @NonNull
  public final ConstraintLayout layoutFlipFoldVoice;

  @NonNull
  public final ConstraintLayout loadingViewCenter;

  @NonNull
  public final PAGView pagLoadingCenter;

  @NonNull
  public final TextView tvFlipFoldVoiceContent;

  @NonNull
  public final TextView tvFlipFoldVoiceDuration;

  @NonNull
  public final ImageView tvFlipFoldVoiceFireworkLeft;

  @NonNull
  public final ImageView tvFlipFoldVoiceFireworkRight;

  @NonNull
  public final TextView tvFlipFoldVoiceRecognitionSuccessTip;

  @NonNull
  public final AutoTextSwitcher tvFlipFoldVoiceSampleSwitcher;

  @NonNull
  public final TextView tvFlipFoldVoiceSampleTitle;

  @NonNull
  public final TextView tvFlipFoldVoiceStatus;

  @NonNull
  public final TextView tvLoadingCenter;

  /**
   * Private so that a binding only comes out of bind, after all 19 lookups returned non-null
   * views; the stored references therefore keep their NonNull promise.
   */
  private ViewFlipFoldVoiceViewBinding(@NonNull View rootView, @NonNull Group groupFlipFoldSuccess,
      @NonNull Group groupFlipFoldVoiceButton, @NonNull Group groupVoiceSample,
      @NonNull FlipFoldVoiceSpreadView idFlipFoldVoiceViewButton,
      @NonNull AppCompatImageView ivFlipFoldMicLogo, @NonNull ImageView ivFlipFoldVoiceLogo,
      @NonNull LinearLayout layoutFlipFoldRecognitionSuccess,
      @NonNull ConstraintLayout layoutFlipFoldVoice, @NonNull ConstraintLayout loadingViewCenter,
      @NonNull PAGView pagLoadingCenter, @NonNull TextView tvFlipFoldVoiceContent,
      @NonNull TextView tvFlipFoldVoiceDuration, @NonNull ImageView tvFlipFoldVoiceFireworkLeft,
      @NonNull ImageView tvFlipFoldVoiceFireworkRight,
      @NonNull TextView tvFlipFoldVoiceRecognitionSuccessTip,
      @NonNull AutoTextSwitcher tvFlipFoldVoiceSampleSwitcher,
      @NonNull TextView tvFlipFoldVoiceSampleTitle, @NonNull TextView tvFlipFoldVoiceStatus,
      @NonNull TextView tvLoadingCenter) {
    this.rootView = rootView;
    this.groupFlipFoldSuccess = groupFlipFoldSuccess;
    this.groupFlipFoldVoiceButton = groupFlipFoldVoiceButton;
    this.groupVoiceSample = groupVoiceSample;
    this.idFlipFoldVoiceViewButton = idFlipFoldVoiceViewButton;
    this.ivFlipFoldMicLogo = ivFlipFoldMicLogo;
    this.ivFlipFoldVoiceLogo = ivFlipFoldVoiceLogo;
    this.layoutFlipFoldRecognitionSuccess = layoutFlipFoldRecognitionSuccess;
    this.layoutFlipFoldVoice = layoutFlipFoldVoice;
    this.loadingViewCenter = loadingViewCenter;
    this.pagLoadingCenter = pagLoadingCenter;
    this.tvFlipFoldVoiceContent = tvFlipFoldVoiceContent;
    this.tvFlipFoldVoiceDuration = tvFlipFoldVoiceDuration;
    this.tvFlipFoldVoiceFireworkLeft = tvFlipFoldVoiceFireworkLeft;
    this.tvFlipFoldVoiceFireworkRight = tvFlipFoldVoiceFireworkRight;
    this.tvFlipFoldVoiceRecognitionSuccessTip = tvFlipFoldVoiceRecognitionSuccessTip;
    this.tvFlipFoldVoiceSampleSwitcher = tvFlipFoldVoiceSampleSwitcher;
    this.tvFlipFoldVoiceSampleTitle = tvFlipFoldVoiceSampleTitle;
    this.tvFlipFoldVoiceStatus = tvFlipFoldVoiceStatus;
    this.tvLoadingCenter = tvLoadingCenter;
  }

  /**
   * Returns the parent passed to inflate, not a single inflated view, because this layout's
   * content is added into that parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no attachToParent flag or parent-less overload: the content always goes into the given
   * parent, which must already exist.
   */
  @NonNull
  public static ViewFlipFoldVoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is only an annotation and is not checked at run time, so a null parent is rejected
    // here with the message "parent" before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the new views become
    // part of the parent's tree before bind searches it.
    inflater.inflate(R.layout.view_flip_fold_voice_view, parent);
    // Binding against parent, not against the value inflate returned, keeps the search rooted at
    // the view that now holds the content.
    return bind(parent);
  }

  /**
   * Searches rootView for every required id in declaration order and either returns a complete
   * binding or throws; it never returns a partly filled one.
   */
  @NonNull
  public static ViewFlipFoldVoiceViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // A labeled block stands in for nested ifs: any break skips the return and falls through to
    // the error code below the block.
    missingId: {
      // The first lookup; if the view is absent, the search stops here and the later ids are never
      // checked.
      id = R.id.group_flip_fold_success;
      Group groupFlipFoldSuccess = ViewBindings.findChildViewById(rootView, id);
      if (groupFlipFoldSuccess == null) {
        break missingId;
      }

      id = R.id.group_flip_fold_voice_button;
      Group groupFlipFoldVoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (groupFlipFoldVoiceButton == null) {
        break missingId;
      }

      id = R.id.group_voice_sample;
      Group groupVoiceSample = ViewBindings.findChildViewById(rootView, id);
      if (groupVoiceSample == null) {
        break missingId;
      }

      id = R.id.id_flip_fold_voice_view_button;
      FlipFoldVoiceSpreadView idFlipFoldVoiceViewButton = ViewBindings.findChildViewById(rootView, id);
      if (idFlipFoldVoiceViewButton == null) {
        break missingId;
      }

      id = R.id.iv_flip_fold_mic_logo;
      AppCompatImageView ivFlipFoldMicLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFlipFoldMicLogo == null) {
        break missingId;
      }

      id = R.id.iv_flip_fold_voice_logo;
      ImageView ivFlipFoldVoiceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFlipFoldVoiceLogo == null) {
        break missingId;
      }

      id = R.id.layout_flip_fold_recognition_success;
      LinearLayout layoutFlipFoldRecognitionSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlipFoldRecognitionSuccess == null) {
        break missingId;
      }

      id = R.id.layout_flip_fold_voice;
      ConstraintLayout layoutFlipFoldVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlipFoldVoice == null) {
        break missingId;
      }

      id = R.id.loading_view_center;
      ConstraintLayout loadingViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewCenter == null) {
        break missingId;
      }

      id = R.id.pag_loading_center;
      PAGView pagLoadingCenter = ViewBindings.findChildViewById(rootView, id);
      if (pagLoadingCenter == null) {
        break missingId;
      }

      id = R.id.tv_flip_fold_voice_content;
      TextView tvFlipFoldVoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipFoldVoiceContent == null) {
        break missingId;
      }

      id = R.id.tv_flip_fold_voice_duration;
      TextView tvFlipFoldVoiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipFoldVoiceDuration == null) {
        break missingId;
      }

      id = R.id.tv_flip_fold_voice_firework_left;
      ImageView tvFlipFoldVoiceFireworkLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipFoldVoiceFireworkLeft == null) {
        break missingId;
      }

      id = R.id.tv_flip_fold_voice_firework_right;
      ImageView tvFlipFoldVoiceFireworkRight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipFoldVoiceFireworkRight == null) {
        break missingId;
      }

      id = R.id.tv_flip_fold_voice_recognition_success_tip;
      TextView tvFlipFoldVoiceRecognitionSuccessTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipFoldVoiceRecognitionSuccessTip == null) {
        break missingId;
      }

      id = R.id.tv_flip_fold_voice_sample_switcher;
      AutoTextSwitcher tvFlipFoldVoiceSampleSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipFoldVoiceSampleSwitcher == null) {
        break missingId;
      }

      id = R.id.tv_flip_fold_voice_sample_title;
      TextView tvFlipFoldVoiceSampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipFoldVoiceSampleTitle == null) {
        break missingId;
      }

      id = R.id.tv_flip_fold_voice_status;
      TextView tvFlipFoldVoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipFoldVoiceStatus == null) {
        break missingId;
      }

      id = R.id.tv_loading_center;
      TextView tvLoadingCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingCenter == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded, so every argument passed here is non-null.
      return new ViewFlipFoldVoiceViewBinding(rootView, groupFlipFoldSuccess,
          groupFlipFoldVoiceButton, groupVoiceSample, idFlipFoldVoiceViewButton, ivFlipFoldMicLogo,
          ivFlipFoldVoiceLogo, layoutFlipFoldRecognitionSuccess, layoutFlipFoldVoice,
          loadingViewCenter, pagLoadingCenter, tvFlipFoldVoiceContent, tvFlipFoldVoiceDuration,
          tvFlipFoldVoiceFireworkLeft, tvFlipFoldVoiceFireworkRight,
          tvFlipFoldVoiceRecognitionSuccessTip, tvFlipFoldVoiceSampleSwitcher,
          tvFlipFoldVoiceSampleTitle, tvFlipFoldVoiceStatus, tvLoadingCenter);
    }
    // getResourceName turns the numeric id into a readable name; for example, if only
    // tv_loading_center is missing, the first 18 lookups pass and this yields a name of the form
    // package:id/tv_loading_center.
    String missingId =
        rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message names the absent id
    // rather than returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
