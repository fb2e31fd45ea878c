/*
 * Gives a habit row holder its card, icon and name views. The constructor looks each one up by id
 * in the source view and stores it in the holder's field. A lookup throws if the view is missing
 * or has another type. unbind nulls the fields and must follow the constructor exactly once.
 */
package com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.scale.R;

public class AddHealthSignInHabitModel$AddHealthSignInHabitHolder_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private AddHealthSignInHabitModel.AddHealthSignInHabitHolder target;

    @UiThread
    public AddHealthSignInHabitModel$AddHealthSignInHabitHolder_ViewBinding(
            AddHealthSignInHabitModel.AddHealthSignInHabitHolder target, View source) {
        this.target = target;

        target.cvParent = Utils.findRequiredViewAsType(source, R.id.cv_add_health_sign_in_habit_parent, "field 'cvParent'",
                CardView.class);
        target.sdIcon = Utils.findRequiredViewAsType(source, R.id.sd_add_health_sign_in_habit_icon, "field 'sdIcon'",
                SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_add_health_sign_in_habit_name, "field 'tvName'",
                AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddHealthSignInHabitModel.AddHealthSignInHabitHolder target = this.target;
        // A second unbind fails loudly instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvParent = null;
        target.sdIcon = null;
        target.tvName = null;
    }
}
