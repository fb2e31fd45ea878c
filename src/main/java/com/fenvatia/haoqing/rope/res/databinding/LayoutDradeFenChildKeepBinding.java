/*
 * Binds the keep section's RecyclerView and six text views: a section title, an expand label, and
 * title/value pairs for average and max. inflate adds the layout into a caller's parent and binds
 * that parent, so getRoot is the parent. bind resolves the ids one by one and throws at the first
 * absent id, so every field of a returned binding is set.
 */
package com.fenvatia.haoqing.rope.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutDradeFenChildKeepBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRopeKeepBlock;

  @NonNull
  public final TextView tvRopeKeepBlockAverageKeep;

  @NonNull
  public final TextView tvRopeKeepBlockAverageKeepTitle;

  /**
   * Bound like the other text views; no click listener or expand behaviour is attached here.
   */
  @NonNull
  public final TextView tvRopeKeepBlockExpand;

  @NonNull
  public final TextView tvRopeKeepBlockMaxKeep;

  @NonNull
  public final TextView tvRopeKeepBlockMaxKeepTitle;

  @NonNull
  public final TextView tvRopeKeepBlockTitle;

  private LayoutDradeFenChildKeepBinding(@NonNull View rootView,
      @NonNull RecyclerView rvRopeKeepBlock, @NonNull TextView tvRopeKeepBlockAverageKeep,
      @NonNull TextView tvRopeKeepBlockAverageKeepTitle,
      @NonNull TextView tvRopeKeepBlockExpand, @NonNull TextView tvRopeKeepBlockMaxKeep,
      @NonNull TextView tvRopeKeepBlockMaxKeepTitle, @NonNull TextView tvRopeKeepBlockTitle) {
    this.rootView = rootView;
    this.rvRopeKeepBlock = rvRopeKeepBlock;
    this.tvRopeKeepBlockAverageKeep = tvRopeKeepBlockAverageKeep;
    this.tvRopeKeepBlockAverageKeepTitle = tvRopeKeepBlockAverageKeepTitle;
    this.tvRopeKeepBlockExpand = tvRopeKeepBlockExpand;
    this.tvRopeKeepBlockMaxKeep = tvRopeKeepBlockMaxKeep;
    this.tvRopeKeepBlockMaxKeepTitle = tvRopeKeepBlockMaxKeepTitle;
    this.tvRopeKeepBlockTitle = tvRopeKeepBlockTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDradeFenChildKeepBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the call below, which would otherwise inflate with a null root and then bind a null
    // view.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the keep layout's content to parent, because the root argument is non-null and no
    // attach flag is given.
    inflater.inflate(R.layout.layout_rope_report_child_keep, parent);
    // Binds the parent itself, so calling inflate again on the same parent would bind whichever
    // matching views the lookup finds first.
    return bind(parent);
  }

  @NonNull
  public static LayoutDradeFenChildKeepBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order listed. The first null breaks to the throw, and the later
    // lookups are skipped.
    missingId: {
      id = R.id.rv_rope_keep_block;
      RecyclerView rvRopeKeepBlock = ViewBindings.findChildViewById(rootView, id);
      if (rvRopeKeepBlock == null) {
        break missingId;
      }

      id = R.id.tv_rope_keep_block_average_keep;
      TextView tvRopeKeepBlockAverageKeep = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeKeepBlockAverageKeep == null) {
        break missingId;
      }

      id = R.id.tv_rope_keep_block_average_keep_title;
      TextView tvRopeKeepBlockAverageKeepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeKeepBlockAverageKeepTitle == null) {
        break missingId;
      }

      id = R.id.tv_rope_keep_block_expand;
      TextView tvRopeKeepBlockExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeKeepBlockExpand == null) {
        break missingId;
      }

      id = R.id.tv_rope_keep_block_max_keep;
      TextView tvRopeKeepBlockMaxKeep = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeKeepBlockMaxKeep == null) {
        break missingId;
      }

      id = R.id.tv_rope_keep_block_max_keep_title;
      TextView tvRopeKeepBlockMaxKeepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeKeepBlockMaxKeepTitle == null) {
        break missingId;
      }

      id = R.id.tv_rope_keep_block_title;
      TextView tvRopeKeepBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeKeepBlockTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null. The cast to View adds nothing
      // because rootView is already a View.
      return new LayoutDradeFenChildKeepBinding((View) rootView, rvRopeKeepBlock,
          tvRopeKeepBlockAverageKeep, tvRopeKeepBlockAverageKeepTitle, tvRopeKeepBlockExpand,
          tvRopeKeepBlockMaxKeep, tvRopeKeepBlockMaxKeepTitle, tvRopeKeepBlockTitle);
    }
    // Turns the numeric id into a readable resource name. For example, a layout missing only
    // tv_rope_keep_block_title fails here with that name after the other six lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
