/*
 * Epoxy grid cell for one diet option. bind loads the icon from iconUrl, shows the name and, when
 * a click handler is set, attaches it to the whole cell. unbind removes the handler when the view
 * is recycled.
 */
package com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter;

import android.net.Uri;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.scale.R;

@EpoxyModelClass(layout = R.layout.add_health_sign_in_diet)
public abstract class AddHealthSignInDietModel extends EpoxyModelWithHolder<AddHealthSignInDietModel.AddHealthSignInDietHolder> {

  @EpoxyAttribute
  String iconUrl;

  @EpoxyAttribute
  String name;

  /**
   * Left out of the hash, so a new listener object on each build is not treated as a content
   * change.
   */
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  View.OnClickListener clickListener;

  @Override
  public void bind(AddHealthSignInDietHolder holder) {
    // iconUrl must not be null, because Uri.parse rejects null.
    holder.sdIcon.setImageURI(Uri.parse(iconUrl));
    holder.tvName.setText(name);
    // When no handler is given, the cell gets no click handler, because unbind has already cleared
    // any earlier one.
    if (clickListener != null) {
      holder.clParent.setOnClickListener(clickListener);
    }
  }

  @Override
  public void unbind(AddHealthSignInDietHolder holder) {
    super.unbind(holder);
    // Clearing the handler keeps a recycled cell from firing the click handler of the item it
    // showed before.
    holder.clParent.setOnClickListener(null);
  }

  static class AddHealthSignInDietHolder extends EpoxyHolder {

    @BindView(R.id.cl_add_health_sign_in_diet_parent)
    ConstraintLayout clParent;

    @BindView(R.id.sd_add_health_sign_in_diet_icon)
    SimpleDraweeView sdIcon;

    @BindView(R.id.tv_add_health_sign_in_diet_name)
    AppCompatTextView tvName;

    @Override
    protected void bindView(View itemView) {
      ButterKnife.bind(this, itemView);
    }
  }
}
