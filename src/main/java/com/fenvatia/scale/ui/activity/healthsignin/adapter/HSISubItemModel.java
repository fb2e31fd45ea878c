/*
 * Epoxy row model that shows one text value inside a frame and attaches a long-click handler to
 * that frame. Epoxy calls bind when the row is shown and unbind when the view is recycled, and the
 * holder gets its views through ButterKnife.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.fenvatia.scale.R;

@EpoxyModelClass(layout = R.layout.health_sign_in_list_item_sub_item_layout)
public abstract class HSISubItemModel extends EpoxyModelWithHolder<HSISubItemModel.HSISubItemHolder> {

  @EpoxyAttribute
  String value;

  /**
   * Left out of the model's hash, so passing a fresh listener object on each build does not count
   * as a change to the row.
   */
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  View.OnLongClickListener longClickListener;

  @Override
  public void bind(HSISubItemHolder holder) {
    holder.tvValue.setText(value);
    holder.flParent.setOnLongClickListener(longClickListener);
  }

  @Override
  public void unbind(HSISubItemHolder holder) {
    super.unbind(holder);
    // Cleared so a recycled view keeps no long-click handler from the row it showed before.
    holder.flParent.setOnLongClickListener(null);
  }

  static class HSISubItemHolder extends EpoxyHolder {

    @BindView(R.id.tv_health_sign_list_item_sub_item_parent)
    FrameLayout flParent;

    @BindView(R.id.tv_health_sign_list_item_sub_item_value)
    AppCompatTextView tvValue;

    @Override
    protected void bindView(View itemView) {
      ButterKnife.bind(this, itemView);
    }
  }
}
