/*
 * Binds the layout_dralerex_challenge_main_data layout. inflate creates the tree, optionally adds
 * it to a parent, then calls bind. bind looks up eleven descendants by ID and passes them with the
 * root to the private constructor. The lookups run in field order, and the first absent ID ends
 * the search with a NullPointerException naming it, so a binding exists only when every view was
 * found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ProgressView;

/**
 * Binding for layout_dralerex_challenge_main_data. Every field is a required descendant, including
 * groupHasTarget, which here is a ConstraintLayout rather than a Group.
 */
public final class LayoutRopev2ChallengeMainDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addTargetLayout;

  @NonNull
  public final TextView countTv;

  /**
   * Looked up by ID rather than taken from the root, unlike the root-aliasing fields in the other
   * bindings here.
   */
  @NonNull
  public final ConstraintLayout dataBgLayout;

  @NonNull
  public final RecyclerView dateRv;

  @NonNull
  public final ConstraintLayout groupHasTarget;

  /**
   * Declared here as a LinearLayout, while the field of the same name in the challenge level
   * binding is a GeneralRoundConstraintLayout. The two are not interchangeable.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout noTargetLayout;

  @NonNull
  public final ProgressView pvLoading;

  /**
   * Typed only as View, so bind accepts any view class under this ID, and callers get only the
   * base View methods.
   */
  @NonNull
  public final View pvLoadingScale;

  @NonNull
  public final ImageView targetImg;

  @NonNull
  public final TextView tipsTv;

  private LayoutRopev2ChallengeMainDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addTargetLayout, @NonNull TextView countTv,
      @NonNull ConstraintLayout dataBgLayout, @NonNull RecyclerView dateRv,
      @NonNull ConstraintLayout groupHasTarget, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout noTargetLayout, @NonNull ProgressView pvLoading,
      @NonNull View pvLoadingScale, @NonNull ImageView targetImg, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.addTargetLayout = addTargetLayout;
    this.countTv = countTv;
    this.dataBgLayout = dataBgLayout;
    this.dateRv = dateRv;
    this.groupHasTarget = groupHasTarget;
    this.infoLayout = infoLayout;
    this.noTargetLayout = noTargetLayout;
    this.pvLoading = pvLoading;
    this.pvLoadingScale = pvLoadingScale;
    this.targetImg = targetImg;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRopev2ChallengeMainDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev2ChallengeMainDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below so the returned root is
    // the layout itself.
    View root = inflater.inflate(R.layout.layout_dralerex_challenge_main_data, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2ChallengeMainDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so after a break it holds the ID of the first view that
    // came back null. The lookups after it are never tried.
    missingId: {
      id = R.id.addTargetLayout;
      LinearLayout addTargetLayout = ViewBindings.findChildViewById(rootView, id);
      if (addTargetLayout == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.dataBgLayout;
      ConstraintLayout dataBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataBgLayout == null) {
        break missingId;
      }

      id = R.id.dateRv;
      RecyclerView dateRv = ViewBindings.findChildViewById(rootView, id);
      if (dateRv == null) {
        break missingId;
      }

      id = R.id.groupHasTarget;
      // The lookup is typed as ConstraintLayout, so a layout with a Group or any other class under
      // this ID fails with ClassCastException here.
      ConstraintLayout groupHasTarget = ViewBindings.findChildViewById(rootView, id);
      if (groupHasTarget == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.noTargetLayout;
      LinearLayout noTargetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noTargetLayout == null) {
        break missingId;
      }

      id = R.id.pvLoading;
      // ProgressView is a project view type and must match the class used under pvLoading in the
      // layout.
      ProgressView pvLoading = ViewBindings.findChildViewById(rootView, id);
      if (pvLoading == null) {
        break missingId;
      }

      id = R.id.pvLoadingScale;
      View pvLoadingScale = ViewBindings.findChildViewById(rootView, id);
      if (pvLoadingScale == null) {
        break missingId;
      }

      id = R.id.targetImg;
      ImageView targetImg = ViewBindings.findChildViewById(rootView, id);
      if (targetImg == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root of another type then fails with
      // ClassCastException rather than the missing-view message.
      return new LayoutRopev2ChallengeMainDataBinding((ConstraintLayout) rootView, addTargetLayout,
          countTv, dataBgLayout, dateRv, groupHasTarget, infoLayout, noTargetLayout, pvLoading,
          pvLoadingScale, targetImg, tipsTv);
    }
    // Reached only through a break. The resource name makes the message readable; getResourceName
    // throws Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
