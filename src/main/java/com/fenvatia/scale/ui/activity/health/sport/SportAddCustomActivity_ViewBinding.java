/*
 * Connects SportAddCustomActivity's annotated fields to views found under a root view, and sends
 * clicks on the picture and delete icons to onSelectImgClick and onDelectImgClick through
 * debouncing listeners. unbind undoes this: it nulls the fields, removes both listeners and marks
 * the binding as cleared.
 */
package com.fenvatia.scale.ui.activity.health.sport;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class SportAddCustomActivity_ViewBinding implements Unbinder {
	private SportAddCustomActivity target;

	/**
	 * The two clickable views are kept so that unbind can remove their listeners.
	 */
	private View viewDietImg;
	private View viewDelectImg;

	@UiThread
	public SportAddCustomActivity_ViewBinding(SportAddCustomActivity target) {
		// Searches from the window's decor view, so the layout must already be set, or the
		// required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SportAddCustomActivity_ViewBinding(final SportAddCustomActivity target, View source) {
		this.target = target;

		View view;
		target.mSportNameEd = Utils.findRequiredViewAsType(source, R.id.ed_sport_name, "field 'mSportNameEd'", EditText.class);
		target.mSportUnitEd = Utils.findRequiredViewAsType(source, R.id.ed_sport_unit, "field 'mSportUnitEd'", EditText.class);
		target.mSportNumEd = Utils.findRequiredViewAsType(source, R.id.ed_sport_num, "field 'mSportNumEd'", EditText.class);
		target.mSportCalorieEd = Utils.findRequiredViewAsType(source, R.id.ed_sport_calorie, "field 'mSportCalorieEd'", EditText.class);
		// A single lookup serves both the field and the click handler.
		view = Utils.findRequiredView(source, R.id.iv_diet_img, "field 'mDietImgIv' and method 'onSelectImgClick'");
		target.mDietImgIv = Utils.castView(view, R.id.iv_diet_img, "field 'mDietImgIv'", ImageDraweeView.class);
		viewDietImg = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onSelectImgClick();
			}
		});

		view = Utils.findRequiredView(source, R.id.iv_delect_img, "field 'mDietImgDelectIv' and method 'onDelectImgClick'");
		target.mDietImgDelectIv = Utils.castView(view, R.id.iv_delect_img, "field 'mDietImgDelectIv'", ImageView.class);
		viewDelectImg = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onDelectImgClick();
			}
		});

		target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CustomTitleView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SportAddCustomActivity target = this.target;
		// A second unbind throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mSportNameEd = null;
		target.mSportUnitEd = null;
		target.mSportNumEd = null;
		target.mSportCalorieEd = null;
		target.mDietImgIv = null;
		target.mDietImgDelectIv = null;
		target.titleView = null;

		// Removing the listeners drops their hold on the activity through target.
		viewDietImg.setOnClickListener(null);
		viewDietImg = null;
		viewDelectImg.setOnClickListener(null);
		viewDelectImg = null;
	}
}
