/*
 * Binds the item_menstruation_reprot layout to a holder with typed references to its checkbox, the
 * checkbox's RelativeLayout wrapper, a divider view, two text views, a nested RecyclerView and the
 * root ConstraintLayout. inflate creates the view tree and delegates to bind. bind looks up six
 * children in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id. The root is reachable both through getRoot and through
 * fenvatiaItemRootlayout, and both refer to the same object.
 */
package com.fenvatia.haoqing.menstruation.databinding;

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

import com.fenvatia.haoqing.menstruation.R;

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
   * This is the same object as rootView, since bind passes the root view for both arguments; it is
   * not a separate child.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenstruationReprotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by addView below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_menstruation_reprot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenstruationReprotBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id last looked up.
    int id;
    // Lookups run in declaration order, and the first failure leaves id at its value and breaks
    // out. For example, if both the checkbox and the RecyclerView are missing, only item_checkbox
    // is reported.
    missingId: {
      id = com.fenvatia.scale.R.id.item_checkbox;
      CheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.item_checkbox_layout;
      RelativeLayout itemCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckboxLayout == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.report_item_cutoff_line;
      View reportItemCutoffLine = ViewBindings.findChildViewById(rootView, id);
      if (reportItemCutoffLine == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.report_item_cycle_current_tv;
      TextView reportItemCycleCurrentTv = ViewBindings.findChildViewById(rootView, id);
      if (reportItemCycleCurrentTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.reprot_item_cycle_allday_tv;
      TextView reprotItemCycleAlldayTv = ViewBindings.findChildViewById(rootView, id);
      if (reprotItemCycleAlldayTv == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.rv_menstruation_report;
      RecyclerView rvMenstruationReport = ViewBindings.findChildViewById(rootView, id);
      if (rvMenstruationReport == null) {
        break missingId;
      }

      // No lookup is needed, because the root itself fills this role; once the cast succeeds it
      // cannot be missing.
      ConstraintLayout fenvatiaItemRootlayout = (ConstraintLayout) rootView;

      // Both root arguments are the same cast of rootView, so a root that is not a
      // ConstraintLayout fails with a ClassCastException.
      return new ItemMenstruationReprotBinding((ConstraintLayout) rootView, itemCheckbox,
          itemCheckboxLayout, reportItemCutoffLine, reportItemCycleCurrentTv, reprotItemCycleAlldayTv,
          rvMenstruationReport, fenvatiaItemRootlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
