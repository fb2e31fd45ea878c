/*
 * Binds the annotated fields of DietAddCustomActivity to views found by id under a root view, and
 * routes clicks on the photo and its delete icon to the activity's handlers. The two clickable
 * views are also kept here, so that unbind can detach their listeners after it clears every bound
 * field. unbind may run only once.
 */
package com.fenvatia.scale.ui.activity.health.diet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class DietAddCustomActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which checks it to detect a second call.
     */
    private DietAddCustomActivity target;

    /**
     * Held only so that unbind can remove the click listeners attached below.
     */
    private View selectImgView;
    private View delectImgView;

    @UiThread
    public DietAddCustomActivity_ViewBinding(DietAddCustomActivity target) {
        // When an activity is bound, its window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DietAddCustomActivity_ViewBinding(final DietAddCustomActivity target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted field description if the id is missing from
        // the layout or the view has the wrong type.
        target.mDietNameEd = Utils.findRequiredViewAsType(source, R.id.ed_diet_name, "field 'mDietNameEd'",
                EditText.class);
        target.mDietUnitEd = Utils.findRequiredViewAsType(source, R.id.ed_diet_unit, "field 'mDietUnitEd'",
                EditText.class);
        target.mDietNumEd = Utils.findRequiredViewAsType(source, R.id.ed_diet_num, "field 'mDietNumEd'",
                EditText.class);
        target.mDietCalorieEd = Utils.findRequiredViewAsType(source, R.id.ed_diet_calorie, "field 'mDietCalorieEd'",
                EditText.class);
        // The photo view is both a field and a click target, so it is found once as a plain View
        // and then cast.
        View view = Utils.findRequiredView(source, R.id.iv_diet_img, "field 'mDietImgIv' and method 'onSelectImgClick'");
        target.mDietImgIv = Utils.castView(view, R.id.iv_diet_img,
                "field 'mDietImgIv'",
                ImageDraweeView.class);
        selectImgView = view;
        // Debouncing drops repeated taps that arrive before the first one is handled, so the
        // gallery is not opened twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectImgClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delect_img, "field 'mDietImgDelectIv' and method 'onDelectImgClick'");
        target.mDietImgDelectIv = Utils.castView(view, R.id.iv_delect_img,
                "field 'mDietImgDelectIv'", ImageView.class);
        delectImgView = view;
        // The delete icon calls onDelectImgClick, which clears the stored photo path.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDelectImgClick();
            }
        });
        target.mDietProteinEd = Utils.findRequiredViewAsType(source, R.id.ed_diet_protein, "field 'mDietProteinEd'",
                EditText.class);
        target.mDietCarbohyEd = Utils.findRequiredViewAsType(source, R.id.ed_diet_carbohy, "field 'mDietCarbohyEd'",
                EditText.class);
        target.mDietfatEd = Utils.findRequiredViewAsType(source, R.id.ed_diet_fat, "field 'mDietfatEd'",
                EditText.class);
        target.mSelectKaclUnit2Tv = Utils.findRequiredViewAsType(source, R.id.tv_select_kcal_2, "field 'mSelectKaclUnit2Tv'",
                TextView.class);
        target.unitLayout = Utils.findRequiredViewAsType(source, R.id.unitLayout, "field 'unitLayout'",
                LinearLayout.class);
        target.unitTv = Utils.findRequiredViewAsType(source, R.id.unitTv, "field 'unitTv'",
                TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'",
                com.fenvatia.scale.ui.view.CustomTitleView.class);
        target.unitImg = Utils.findRequiredViewAsType(source, R.id.unitImg, "field 'unitImg'",
                ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DietAddCustomActivity target = this.target;
        // A second unbind throws, because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDietNameEd = null;
        target.mDietUnitEd = null;
        target.mDietNumEd = null;
        target.mDietCalorieEd = null;
        target.mDietImgIv = null;
        target.mDietImgDelectIv = null;
        target.mDietProteinEd = null;
        target.mDietCarbohyEd = null;
        target.mDietfatEd = null;
        target.mSelectKaclUnit2Tv = null;
        target.unitLayout = null;
        target.unitTv = null;
        target.titleView = null;
        target.unitImg = null;

        // The listeners are removed as well, so these views stop calling back into the released
        // activity.
        selectImgView.setOnClickListener(null);
        selectImgView = null;
        delectImgView.setOnClickListener(null);
        delectImgView = null;
    }
}
