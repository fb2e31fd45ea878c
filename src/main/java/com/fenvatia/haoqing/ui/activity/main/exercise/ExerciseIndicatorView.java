/*
 * RelativeLayout tab indicator that inflates exercise_home_tab_child into itself and keeps its
 * name text and index marker. Every constructor calls initViews, so setTabName can rely on
 * tabNameView being set. The position field carries the page index assigned by the code laying out
 * the tabs, and click handlers read it back to select that page.
 */
package com.fenvatia.haoqing.ui.activity.main.exercise;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;

public class ExerciseIndicatorView extends RelativeLayout {
	
	public int position;
	public View  tabIndexView;
	public TextView tabNameView;
	
	public ExerciseIndicatorView(Context context) {
		super(context);
		initViews(context);
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public final void initViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Passing this as the root attaches the inflated children to the indicator itself.
		View view = inflater.inflate(R.layout.exercise_home_tab_child, this);
		tabNameView = view.findViewById(R.id.tab_name);
		tabIndexView = view.findViewById(R.id.tab_index);
	}
	
	public void setTabName(String name) {
		tabNameView.setText(name);
	}
	
	public ExerciseIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}
	
	public ExerciseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}
}
