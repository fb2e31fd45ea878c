/*
 * Exposes the views of one report row from item_menstruation_reprot as typed fields: a checkbox
 * and its container, an inner item layout, a progress bar, a divider view and two text views.
 * inflate builds the row and passes it to bind. bind finds seven children by id in a fixed order,
 * stops at the first absent one and throws naming it, then wraps the found views together with the
 * root. Both getRoot and the extra root field come from the same cast.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Binds item_menstruation_reprot. rootView and fenvatiaItemRootlayout are the same RelativeLayout,
 * exposed under both names.
 */
public final class ItemMenstruationReprotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemCheckbox;

  @NonNull
  public final RelativeLayout itemCheckboxLayout;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed only as View, so widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View reportItemCutoffLine;

  @NonNull
  public final TextView reportItemCycleCurrentTv;

  @NonNull
  public final TextView reprotItemCycleAlldayTv;

  @NonNull
  public final RelativeLayout fenvatiaItemRootlayout;

  private ItemMenstruationReprotBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox itemCheckbox, @NonNull RelativeLayout itemCheckboxLayout,
      @NonNull RelativeLayout itemLayout, @NonNull ProgressBar progressBar,
      @NonNull View reportItemCutoffLine, @NonNull TextView reportItemCycleCurrentTv,
      @NonNull TextView reprotItemCycleAlldayTv, @NonNull RelativeLayout fenvatiaItemRootlayout) {
    this.rootView = rootView;
    this.itemCheckbox = itemCheckbox;
    this.itemCheckboxLayout = itemCheckboxLayout;
    this.itemLayout = itemLayout;
    this.progressBar = progressBar;
    this.reportItemCutoffLine = reportItemCutoffLine;
    this.reportItemCycleCurrentTv = reportItemCycleCurrentTv;
    this.reprotItemCycleAlldayTv = reprotItemCycleAlldayTv;
    this.fenvatiaItemRootlayout = fenvatiaItemRootlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenstruationReprotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenstruationReprotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and the root is attached below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menstruation_reprot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenstruationReprotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; e.g. with both item_layout and progress_bar absent, the break
      // at item_layout leaves id set to it, so only that one is reported.
      id = R.id.item_checkbox;
      CheckBox itemCheckbox = rootView.findViewById(id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.item_checkbox_layout;
      RelativeLayout itemCheckboxLayout = rootView.findViewById(id);
      if (itemCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.report_item_cutoff_line;
      // findViewById searches the root and all its descendants, so these views need not be direct
      // children of the root.
      View reportItemCutoffLine = rootView.findViewById(id);
      if (reportItemCutoffLine == null) {
        break missingId;
      }

      id = R.id.report_item_cycle_current_tv;
      TextView reportItemCycleCurrentTv = rootView.findViewById(id);
      if (reportItemCycleCurrentTv == null) {
        break missingId;
      }

      id = R.id.reprot_item_cycle_allday_tv;
      TextView reprotItemCycleAlldayTv = rootView.findViewById(id);
      if (reprotItemCycleAlldayTv == null) {
        break missingId;
      }

      // Cast only after every lookup succeeds, so a wrong root type shows up as ClassCastException
      // only once all seven ids have been found.
      RelativeLayout fenvatiaItemRootlayout = (RelativeLayout) rootView;

      return new ItemMenstruationReprotBinding((RelativeLayout) rootView, itemCheckbox,
          itemCheckboxLayout, itemLayout, progressBar, reportItemCutoffLine,
          reportItemCycleCurrentTv, reprotItemCycleAlldayTv, fenvatiaItemRootlayout);
    }
    // Reached only through a break; every path that finds all seven views returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
