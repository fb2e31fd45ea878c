/*
 * Shows one row of body-composition information. After inflation the child views are looked up
 * once. bindInfo then fills them from a BaseInfoItemData, using one index to pick both the icon
 * and the label from two matching tables. The target badge is shown only when the data has target
 * text, and the data also sets the gravity and text of the number.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.bean.BaseInfoItemData;

public class NormalUserBaseInfoItemView extends RelativeLayout {

	private ImageView iconView;

	private CustomTextView typeText;
	private CustomTextView targetText;
	private CustomTextView targetNumberText;
	
	/**
	 * iconResIds and labelTexts run in parallel: entry i of each belongs to the same metric. Both
	 * have 14 entries, so getIconIndex must return 0..13 or bindInfo throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private int[] iconResIds = {
			R.drawable.main_faticon, R.drawable.main_muscleicon,R.drawable.main_moistureicon,
			R.drawable.main_proteinicon, R.drawable.main_visceralicon,R.drawable.main_boneicon,
			R.drawable.main_bmricon,R.drawable.main_bodyageicon,R.drawable.main_visitor_ic_fat_mass,
			R.drawable.main_visitor_ic_body_fat_index,R.drawable.main_visitor_ic_fat_level,
			R.drawable.main_visitor_ic_body_shape,R.drawable.main_visitor_ic_normal_weight,
			R.drawable.main_visitor_ic_less_body_mass
			};
	
	/**
	 * This field initializer runs after the RelativeLayout constructor returns, so getResources is
	 * already usable here. The strings are resolved once per view, in the locale active when the
	 * view is built.
	 */
	private String[] labelTexts = {
			getResources().getString(R.string.mainFat), getResources().getString(R.string.listMuscleFont),
			getResources().getString(R.string.listMoistureFont), getResources().getString(R.string.listProteinFont),
			getResources().getString(R.string.listVisceralFont), getResources().getString(R.string.listBoneFont),
			getResources().getString(R.string.listBmrFont),getResources().getString(R.string.listBodyAgeFont),
            getResources().getString(R.string.fat_mass), getResources().getString(R.string.body_fay_index),
            getResources().getString(R.string.fat_level), getResources().getString(R.string.body_shape),
            getResources().getString(R.string.normal_weight), getResources().getString(R.string.less_body_mass)
			};
	

	public NormalUserBaseInfoItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public NormalUserBaseInfoItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NormalUserBaseInfoItemView(Context context) {
		super(context);
	}

	/**
	 * Every id must exist in the inflated layout. An absent id leaves its field null, and bindInfo
	 * then throws NullPointerException.
	 */
	public void initViews() {
		iconView = (ImageView) findViewById(R.id.weight_type_icon);
		typeText = (CustomTextView) findViewById(R.id.basic_infotype_tv);
		targetText = (CustomTextView) findViewById(R.id.basic_infotarget_tv);
		targetNumberText = (CustomTextView) findViewById(R.id.basic_infotarget_number_tv);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// onFinishInflate runs after the XML children have been added, so the lookups succeed
		// here. bindInfo must not be called before this point.
		initViews();
	}
	
	public void bindInfo(BaseInfoItemData info){
		iconView.setImageResource(iconResIds[info.getIconIndex()]);
		typeText.setText(labelTexts[info.getIconIndex()]);
		
		// Visibility is set in both branches, so a view bound first with a target and later
		// without one hides its badge again. GONE also removes the badge's space from the layout.
		if(info.getTargetText() != null){
			targetText.setVisibility(VISIBLE);
			targetText.setText(info.getTargetText());
			targetText.setBackgroundResource(info.getTargetBackgroundRes());
		} else {
			targetText.setVisibility(GONE);
		}
		
		targetNumberText.setGravity(info.getTargetNumberGravity());
		targetNumberText.setText(info.getTargetNumberText());
	}
	

}
