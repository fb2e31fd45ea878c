/*
 * Wraps the view tree of the fragment_new_target_slogan layout so callers reach its six named
 * children through final fields instead of repeated lookups. Both inflate overloads build the tree
 * and hand it to bind. bind can also be called directly on a tree that already exists. It looks up
 * each child by id in a fixed order. The root must be a ConstraintLayout and every listed child
 * must be present; otherwise bind throws instead of returning a partly filled object.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Instances cannot change after creation: every field is final and set once by the private
 * constructor, and only bind calls that constructor.
 */
public final class FragmentNewTargetSloganBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView etNewTargetDeclaration;

  @NonNull
  public final ImageView ivNewTargetDeclarationEdit;

  @NonNull
  public final ImageView newTargetDeclarationFace;

  @NonNull
  public final ConstraintLayout newTargetDeclarationLayout;

  @NonNull
  public final TextView targetSetSlogan;

  @NonNull
  public final TextView tvNext;

  private FragmentNewTargetSloganBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etNewTargetDeclaration, @NonNull ImageView ivNewTargetDeclarationEdit,
      @NonNull ImageView newTargetDeclarationFace,
      @NonNull ConstraintLayout newTargetDeclarationLayout, @NonNull TextView targetSetSlogan,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etNewTargetDeclaration = etNewTargetDeclaration;
    this.ivNewTargetDeclarationEdit = ivNewTargetDeclarationEdit;
    this.newTargetDeclarationFace = newTargetDeclarationFace;
    this.newTargetDeclarationLayout = newTargetDeclarationLayout;
    this.targetSetSlogan = targetSetSlogan;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewTargetSloganBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTargetSloganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here but always false lets the inflater take layout params from the parent
    // without attaching; attaching happens once, below. With attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_target_slogan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTargetSloganBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, so only a
    // complete set of children reaches the return.
    missingId: {
      id = R.id.et_new_target_declaration;
      TextView etNewTargetDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (etNewTargetDeclaration == null) {
        break missingId;
      }

      id = R.id.iv_new_target_declaration_edit;
      ImageView ivNewTargetDeclarationEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivNewTargetDeclarationEdit == null) {
        break missingId;
      }

      id = R.id.new_target_declaration_face;
      ImageView newTargetDeclarationFace = ViewBindings.findChildViewById(rootView, id);
      if (newTargetDeclarationFace == null) {
        break missingId;
      }

      id = R.id.new_target_declaration_layout;
      ConstraintLayout newTargetDeclarationLayout = ViewBindings.findChildViewById(rootView, id);
      if (newTargetDeclarationLayout == null) {
        break missingId;
      }

      id = R.id.target_set_slogan;
      TextView targetSetSlogan = ViewBindings.findChildViewById(rootView, id);
      if (targetSetSlogan == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentNewTargetSloganBinding((ConstraintLayout) rootView, etNewTargetDeclaration,
          ivNewTargetDeclarationEdit, newTargetDeclarationFace, newTargetDeclarationLayout,
          targetSetSlogan, tvNext);
    }
    // Reached only through a break. For example, if every view up to target_set_slogan is found
    // but tv_next is not, id is R.id.tv_next and the message ends with a name ending in
    // id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
