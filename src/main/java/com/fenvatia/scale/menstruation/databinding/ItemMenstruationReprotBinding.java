/*
 * Binds the item_menstruation_reprot layout to its children under a ConstraintLayout root: a
 * CheckBox, a RelativeLayout, a plain View, two TextViews and a RecyclerView. inflate builds the
 * tree and hands its root to bind, which looks the children up in declaration order and builds the
 * binding only when every one is found. The first absent child ends the search and is named in a
 * NullPointerException, so ids after it are never checked.
 */
package com.fenvatia.scale.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Holds the views of item_menstruation_reprot. Six child views are required, and
 * fenvatiaItemRootlayout is the root itself.
 */
public final class ItemMenstruationReprotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox itemCheckbox;

  @NonNull
  public final RelativeLayout itemCheckboxLayout;

  @NonNull
  public final View reportItemCutoffLine;

  @NonNull
  public final TextView reportItemCycleCurrentTv;

  @NonNull
  public final TextView reprotItemCycleAlldayTv;

  @NonNull
  public final RecyclerView rvMenstruationReport;

  /**
   * Refers to the same object as rootView, so getRoot and this field are interchangeable and
   * changes through either affect one view.
   */
  @NonNull
  public final ConstraintLayout fenvatiaItemRootlayout;

  private ItemMenstruationReprotBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox itemCheckbox, @NonNull RelativeLayout itemCheckboxLayout,
      @NonNull View reportItemCutoffLine, @NonNull TextView reportItemCycleCurrentTv,
      @NonNull TextView reprotItemCycleAlldayTv, @NonNull RecyclerView rvMenstruationReport,
      @NonNull ConstraintLayout fenvatiaItemRootlayout) {
    this.rootView = rootView;
    this.itemCheckbox = itemCheckbox;
    this.itemCheckboxLayout = itemCheckboxLayout;
    this.reportItemCutoffLine = reportItemCutoffLine;
    this.reportItemCycleCurrentTv = reportItemCycleCurrentTv;
    this.reprotItemCycleAlldayTv = reprotItemCycleAlldayTv;
    this.rvMenstruationReport = rvMenstruationReport;
    this.fenvatiaItemRootlayout = fenvatiaItemRootlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenstruationReprotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone; with no parent the layout's root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenstruationReprotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here, so bind gets this layout's root and can reuse it as
    // fenvatiaItemRootlayout.
    View root = inflater.inflate(R.layout.item_menstruation_reprot, parent, false);
    // When attaching, parent must be non-null since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenstruationReprotBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the break statements rely on it being set before
    // each search so the throw reports the right view.
    int id;
    missingId: {
      id = R.id.item_checkbox;
      CheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.item_checkbox_layout;
      RelativeLayout itemCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckboxLayout == null) {
        break missingId;
      }

      // For example, with the checkbox and its layout found but this view absent, the break leaves
      // id as report_item_cutoff_line and the three later lookups are skipped.
      id = R.id.report_item_cutoff_line;
      View reportItemCutoffLine = ViewBindings.findChildViewById(rootView, id);
      if (reportItemCutoffLine == null) {
        break missingId;
      }

      id = R.id.report_item_cycle_current_tv;
      TextView reportItemCycleCurrentTv = ViewBindings.findChildViewById(rootView, id);
      if (reportItemCycleCurrentTv == null) {
        break missingId;
      }

      id = R.id.reprot_item_cycle_allday_tv;
      TextView reprotItemCycleAlldayTv = ViewBindings.findChildViewById(rootView, id);
      if (reprotItemCycleAlldayTv == null) {
        break missingId;
      }

      id = R.id.rv_menstruation_report;
      RecyclerView rvMenstruationReport = ViewBindings.findChildViewById(rootView, id);
      if (rvMenstruationReport == null) {
        break missingId;
      }

      // Taken from the root directly rather than searched for, since findChildViewById looks only
      // beneath the view it is given; a non-ConstraintLayout root makes this cast throw
      // ClassCastException.
      ConstraintLayout fenvatiaItemRootlayout = (ConstraintLayout) rootView;

      return new ItemMenstruationReprotBinding((ConstraintLayout) rootView, itemCheckbox,
          itemCheckboxLayout, reportItemCutoffLine, reportItemCycleCurrentTv,
          reprotItemCycleAlldayTv, rvMenstruationReport, fenvatiaItemRootlayout);
    }
    // Turns the recorded id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
