/*
 * Fragment where the user compares their latest weight with a target and picks a new target weight
 * from a scrolling gallery. init loads the current user, the latest health record and the stored
 * target record, then loads animations, binds views and sets the gallery range around the latest
 * weight. The toggle expands or collapses the picker with animations. While it is expanded, each
 * gallery selection updates targetValue, the direction indicator, the messages and the circle
 * view. saveTarget turns targetValue into a TargetRecord for TargetService, and onDataRefresh and
 * reload repeat the loading for the current user.
 */
package com.fenvatia.scale.ui.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.AppLog;
import com.fenvatia.scale.common.NumberFormatter;
import com.umeng.analytics.MobclickAgent;
import app.date.StringUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.WeightUnit;
import com.fenvatia.scale.component.CustomGallery;
import com.fenvatia.scale.logic.bean.HealthData;
import com.fenvatia.scale.logic.bean.TargetRecord;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.query.RecordQuery;
import com.fenvatia.scale.service.TargetService;
import com.fenvatia.scale.service.UserRepository;
import com.fenvatia.scale.ui.view.CustomTextView;
import com.fenvatia.scale.ui.view.customcircleview.FlipCircleView;

public class UserTargetFragment extends UserBaseFragment implements
		CompoundButton.OnCheckedChangeListener, CustomGallery.GalleryScrollListener {
	private static final String TAG = "UserTargetFragment";
	/**
	 * Latest recorded weight converted to the user's unit with one decimal; it stays 0 while no
	 * health record exists.
	 */
	private float baseWeight;
	/**
	 * Whole-number target in the user's unit: the stored target if there is one, else the latest
	 * weight, truncated.
	 */
	private int currentTarget;
	private WeightGalleryAdapter weightAdapter;
	CustomGallery weightGallery;

	LinearLayout selectedLayout;
	LinearLayout selectingLayout;
	private LinearLayout weightLayout;
	private FlipCircleView circleView;
	private CustomTextView noWeightedTips;

	private Animation selectedOutAnim;
	private Animation selectedInAnim;
	private Animation selectingOutAnim;
	private Animation selectingInAnim;
	private Animation fadeOutAnim;
	private Animation fadeInAnim;
	private TranslateAnimation indicatorAnimation;

	private CustomTextView weightValueText;
	private CustomTextView selectingDescText;
	private CustomTextView bestWeightText;
	private CustomTextView selectedTargetDesc;
	private View indicatorView;

	private ToggleButton targetToggle;

	private UserBase userInfo;
	private HealthData latestRecord;
	private UserRepository userRepo;
	public TargetService targetService;

	/**
	 * Selected target as text; it stays empty until loadTargetData finds a record, and while it is
	 * empty updateTargetType does nothing.
	 */
	String targetValue = "";
	/**
	 * True while the picker is shown; gallery selections only redraw the circle while this is set.
	 */
	boolean isExpanded = false;
	/**
	 * Type values 0, 1 and 2 become indicator offsets -1, 0 and 1 in getIndicatorAnimation, and
	 * stored types 1, 2 and 3 in saveTarget.
	 */
	private final int TYPE_DECREASE = 0;
	private final int TYPE_KEEP = 1;
	private final int TYPE_INCREASE = 2;
	private int targetType = TYPE_KEEP;
	/**
	 * The type the indicator currently rests on, so the next indicator animation starts from
	 * there.
	 */
	private int lastTargetType = targetType;

	private View rootView;

	public TargetRecord targetBean;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// init reads its views from rootView, so the inflated view must be stored first.
		rootView = inflater.inflate(R.layout.fragment_user_target, null);
		init();
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(TAG);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(TAG);

	}

	private void initViewsAndGallery() {
		indicatorView = rootView.findViewById(R.id.targettype_indicator);
		weightAdapter = new WeightGalleryAdapter(getActivity().getBaseContext());
		weightGallery = (CustomGallery) rootView.findViewById(R.id.targetweight_gallery);
		weightGallery.setAdapter(weightAdapter);
		targetToggle = (ToggleButton) rootView.findViewById(R.id.tb_setTarget_weight);
		targetToggle.setOnCheckedChangeListener(this);
		selectedLayout = (LinearLayout) rootView.findViewById(R.id.selected_target_layout);
		selectingLayout = (LinearLayout) rootView.findViewById(R.id.selecting_target_layout);
		weightLayout = (LinearLayout)rootView.findViewById(R.id.targetweight_layout);
		circleView = (FlipCircleView)rootView.findViewById(R.id.targetweight_circleview);
		noWeightedTips = (CustomTextView)rootView.findViewById(R.id.noweighted_tips);
		weightValueText = (CustomTextView) rootView.findViewById(R.id.targetweight_textview);
		selectingDescText = (CustomTextView) rootView.findViewById(R.id.selecting_targetdes_textview);
		selectedTargetDesc = (CustomTextView) rootView.findViewById(R.id.selected_targetdes_textview);
		bestWeightText = (CustomTextView) rootView.findViewById(R.id.targetbestweight);
		
		weightGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				// Reads the value from the adapter rather than from the position, so targetValue
				// follows the adapter's own mapping.
				targetValue = String.valueOf(weightAdapter.getSelectValue());
				if (isExpanded) {
					showTargetWeight();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		weightGallery.setGalleryScrollListener(this);
		// The gallery spans half the base weight on either side, truncated: a base of 65.3 gives
		// 65.3 + 32.65 = 97.95, so 97, and 32.65, so 32. setRange takes the maximum first.
		int maxW = (int) (baseWeight + (float) baseWeight / 2.0f);
		int minW = (int) (baseWeight - (float) baseWeight / 2.0f);
		weightAdapter.setRange(maxW, minW); 
		refreshViews();
	}

	/**
	 * Data must load before initViewsAndGallery computes the gallery range from baseWeight, and
	 * the animations must exist before the toggle can run animateSelection.
	 */
	private void init() {
		userRepo = new UserRepository(getActivity().getBaseContext());
		targetService = new TargetService(getActivity().getBaseContext());
		loadTargetData();
		loadAnimations();
		initViewsAndGallery();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		animateSelection(isChecked);
		// Collapsing writes the chosen target to the label with ".0" removed ("65.0" becomes "65")
		// and shows the latest weight again.
		if (!isChecked) {
			weightValueText.setText(targetValue.replace(".0", ""));
			showCurrentWeight();
		} else {
			AppLog.Logger.debug("target - " + currentTarget);
			// Expanding scrolls the gallery to the saved target as an offset from the adapter's
			// minimum; for example, target 55 with minimum 32 selects position 23.
			weightGallery.setSelection(currentTarget-weightAdapter.getMinValue());
			weightAdapter.notifyDataSetChanged();
			showTargetWeight();
		}
	}

	private void animateSelection(boolean isChecked) {
		// Running animations are stopped first so that a quick re-toggle does not overlap the
		// previous animations.
		clearAnimations();
		if (isChecked) {
			// All three views are made visible before animating so the incoming ones can be seen;
			// the listener hides the selected layout when selectedOutAnim ends.
			selectedLayout.setVisibility(View.VISIBLE);
			selectingLayout.setVisibility(View.VISIBLE);
			weightGallery.setVisibility(View.VISIBLE);
			isExpanded = true;
			selectedLayout.startAnimation(selectedOutAnim);
			selectingLayout.startAnimation(selectingInAnim);
			weightGallery.startAnimation(fadeInAnim);
		} else {
			isExpanded = false;
			// Collapsing leaves the picker views visible until selectedInAnim ends, and then the
			// listener hides them.
			selectedLayout.setVisibility(View.VISIBLE);
			selectedLayout.startAnimation(selectedInAnim);
			selectingLayout.startAnimation(selectingOutAnim);
			weightGallery.startAnimation(fadeOutAnim);
		}
	}

	private void clearAnimations() {
		selectedLayout.clearAnimation();
		selectingLayout.clearAnimation();
		weightGallery.clearAnimation();
	}

	private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		// Only selectedOutAnim and selectedInAnim carry this listener, so these visibility changes
		// happen only when one of those two animations ends.
		@Override
		public void onAnimationEnd(Animation animation) {
			if (animation == selectedOutAnim) {
				selectedLayout.setVisibility(View.GONE);
			} else if (animation == selectedInAnim) {
				selectingLayout.setVisibility(View.GONE);
				weightGallery.setVisibility(View.GONE);
			}
		}
	};

	@Override
	public void disableToggleButton() {
		// Dims the toggle to 30% opacity; saveTarget re-enables it at full opacity.
		targetToggle.setEnabled(false);
		targetToggle.setAlpha(0.3f);
	}

	private void updateTargetType() {
		// getString needs the fragment attached, and an empty targetValue cannot be parsed.
		if (targetValue.equals("") || !isAdded()) {
			return;
		}
		String targetTypeString = "";

		// A difference of less than one unit counts as keeping: with a base of 60.0, "60" is keep,
		// while "59" differs by exactly 1.0 and is decrease.
		if (Math.abs(Float.valueOf(targetValue) - baseWeight) < 1.0f) {
			targetType = TYPE_KEEP;
			targetTypeString = null;
		} else if (Float.valueOf(targetValue) < baseWeight) {
			targetType = TYPE_DECREASE;
			targetTypeString = getString(R.string.targettype_decrease);
		} else if (Float.valueOf(targetValue) > baseWeight) {
			targetType = TYPE_INCREASE;
			targetTypeString = getString(R.string.targettype_increase);
		}
		startIndicatorAnimation();
		// The signed change is truncated for the message but not for the tip: a base of 65.3 and a
		// target of 60 give -5.3, so the message for -5 and a tip built from 5.3.
		float changeValue = Float.valueOf(targetValue) - baseWeight;
		showTargetMessage((int) changeValue);
		showChangeTip(targetTypeString, Math.abs(changeValue));
	}

	@Override
	public void saveTarget() {
		targetToggle.setEnabled(true);
		targetToggle.setAlpha(1.0f);
		// The target is truncated to a whole number, for example "65.0" becomes 65, before the
		// type and the record are derived. userInfo must already be loaded by loadTargetData.
		currentTarget = (int) Float.valueOf(targetValue).floatValue();
		updateTargetType();
		 TargetRecord targetRecord = new TargetRecord();
		 targetRecord.setWeight(NumberFormatter.format(WeightUnit.get(userInfo.getUnit()),
				 Float.valueOf(targetValue), 1));
		 targetRecord.setUserId(userInfo.getUserId());
		 // Stored as type + 1 (decrease 1, keep 2, increase 3); refreshViews subtracts 1 before
		 // calling getTargetTypeString.
		 targetRecord.setType(Short.valueOf((short) (targetType + 1)));

		targetService.save(targetRecord);
	}

	private void startIndicatorAnimation() {
		// Built from lastTargetType to targetType, after which targetType becomes the next
		// starting point.
		indicatorAnimation = getIndicatorAnimation();
		indicatorView.startAnimation(indicatorAnimation);
		lastTargetType = targetType;
	}

	private void showChangeTip(String targetTypeString, float changeNum) {
		if (!isAdded()) {
			return;
		}
		// Picks the text by comparing it with the resolved increase label. Increase uses tip one,
		// and any other non-null label (decrease) uses tip two, both with the truncated change.
		// Null means keep and shows currentTarget instead.
		String tipString = targetTypeString != null
				&& targetTypeString
						.equals(getString(R.string.targettype_increase)) ? getString(
				R.string.targetchangetipOne, (int) changeNum
						+ StringUtil.getUnitString(getActivity()
								.getBaseContext()))
				: targetTypeString != null ? getString(
						R.string.targetchangetipTwo, (int) changeNum
								+ StringUtil.getUnitString(getActivity()
										.getBaseContext()))
						: getString(R.string.targetchangetipskeep, currentTarget
								+ StringUtil.getUnitString(getActivity()
										.getBaseContext()));

		selectedTargetDesc.setText(tipString);

	}

	private void showCurrentWeight() {
		circleView.setTopText(getString(R.string.nowTargerDesc));
		// latestRecord must be non-null here; the weight is shown in the user's unit with one
		// decimal.
		String weightString = String.valueOf(NumberFormatter.format(WeightUnit.get(userInfo.getUnit()), latestRecord.getWeight(),1));
		circleView.setMidText(weightString);
		circleView.postInvalidate();
	}

	final void showTargetWeight() {
		// The type is updated first so that the indicator and the messages match the value now
		// shown.
		updateTargetType();
		circleView.setTopText(getString(R.string.targetWeightDesc));
		circleView.setMidText(targetValue);
		circleView.postInvalidate();
	}

	private void loadAnimations() {
		selectedOutAnim = AnimationUtils.loadAnimation(getActivity()
				.getBaseContext(),
				R.anim.newtarget_selectedlayout_out);
		selectedInAnim = AnimationUtils.loadAnimation(getActivity()
				.getBaseContext(),
				R.anim.newtarget_selectedlayout_in);
		selectingOutAnim = AnimationUtils.loadAnimation(getActivity()
				.getBaseContext(),
				R.anim.newtarget_selectinglayout_out);
		selectingInAnim = AnimationUtils.loadAnimation(getActivity()
				.getBaseContext(),
				R.anim.newtarget_selectinglayout_in);
		fadeOutAnim = AnimationUtils.loadAnimation(getActivity()
				.getBaseContext(),
				R.anim.newtarget_fade_out);
		fadeInAnim = AnimationUtils.loadAnimation(getActivity()
				.getBaseContext(),
				R.anim.newtarget_fade_in);
		// Only these two need end callbacks, for the visibility changes; the other animations just
		// play.
		selectedOutAnim.setAnimationListener(animationListener);
		selectedInAnim.setAnimationListener(animationListener);
	}

	private TranslateAnimation getIndicatorAnimation() {
		// RELATIVE_TO_SELF with type - 1 slides the indicator by whole multiples of its own width:
		// decrease sits at -1, keep at 0 and increase at +1, so keep to increase moves from 0 to
		// 1.
		int fromPosition = lastTargetType - 1;
		int toPosition = targetType - 1;
		TranslateAnimation anim = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, fromPosition,
				TranslateAnimation.RELATIVE_TO_SELF, toPosition,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0);
		anim.setDuration(500);
		// Fill-after keeps the indicator drawn at the end offset after the animation finishes.
		anim.setFillAfter(true);
		return anim;
	}

	// Healthy weight range for the user's height, from BMI 18.5 to 24.
	private String getBestWeight() {
		// Height is treated as centimetres: 170 gives 1.7² = 2.89, so 53.465 to 69.36 before unit
		// formatting.
		float height = (float) userInfo.getHeight();
		float minWeight = (float) (18.5 * Math.pow(height * 0.01f, 2));
		float maxWeight = (float) (24.0 * Math.pow(height * 0.01f, 2));
		// Each end is formatted to the user's unit with no decimals, then 0.5 is added and the
		// result truncated to round it.
		String bestWeightString = "" + (int) (NumberFormatter.format(WeightUnit.get(userInfo.getUnit()), minWeight, 0) + 0.5f) + "~"
				+ (int) (NumberFormatter.format(WeightUnit.get(userInfo.getUnit()), maxWeight, 0) + 0.5f);
		
		return bestWeightString;
	}

	@Override
	public void onDataRefresh() {
		// The range is recomputed with the same half-of-base rule as in initViewsAndGallery.
		loadTargetData();
		weightAdapter.setRange((int) (baseWeight + (float) baseWeight / 2.0f),
				(int) (baseWeight - (float) baseWeight / 2.0f));
		weightAdapter.notifyDataSetChanged();
		refreshViews();
	}

	private void refreshViews() {
		circleView.setTopText(getString(R.string.nowTargerDesc));
		// Without a record, the no-weight tip is shown instead of the weight panel.
		if (latestRecord == null){
			noWeightedTips.setVisibility(View.VISIBLE);
			weightLayout.setVisibility(View.GONE);
		}else{
			noWeightedTips.setVisibility(View.GONE);
			weightLayout.setVisibility(View.VISIBLE);
			float weight = NumberFormatter.format(WeightUnit.get(userInfo.getUnit()), latestRecord.getWeight(), 1);
			String nowWeightString = String.valueOf(weight);
			circleView.setMidText(nowWeightString);
			circleView.setBottomText(StringUtil.getUnitString(getActivity().getBaseContext()));
			circleView.postInvalidate();
			bestWeightText.setText(getString(R.string.bestdesc, ("" + getBestWeight())) + StringUtil.getUnitString(getActivity().getBaseContext()));
			weightValueText.setText(String.valueOf(currentTarget).replace(".0", ""));
			// With a stored target, the tip uses the gap between the target and the latest weight
			// rounded to one decimal (60.0 and 65.3 give 5.3), and the stored type minus 1 picks
			// the label.
			if (targetBean != null) {
				float targetWeight = NumberFormatter.format(WeightUnit.get(userInfo.getUnit()), targetBean.getWeight(), 1);
				showChangeTip(
						getTargetTypeString(targetBean.getType() - 1),
						NumberFormatter.round(Math.abs(targetWeight -weight), 1));
			}
		}
	}

	private void loadTargetData() {
		userInfo = UserManager.getInstance().getCurrentUser();
		// The target, base weight and targetValue are only updated when a health record exists;
		// otherwise they keep their previous values.
		latestRecord = userRepo.getHealthData(userInfo.getUserId());
		if (latestRecord != null) {
			targetBean = new RecordQuery(getActivity()
			.getBaseContext(),0,new Object[] { 
					userInfo.getUserId() }).query(TargetRecord.class);
		if (targetBean != null) {
			// currentTarget truncates the formatted value, so 65.3 becomes 65 and targetValue
			// becomes "65".
			currentTarget = (int) NumberFormatter.format(WeightUnit.get(userInfo.getUnit()), targetBean.getWeight(), 1);
		} else {
			currentTarget = (int) NumberFormatter.format(WeightUnit.get(userInfo.getUnit()), latestRecord.getWeight(), 1);
		}
		
		baseWeight = NumberFormatter.format(WeightUnit.get(userInfo.getUnit()), latestRecord.getWeight(), 1);
		targetValue = String.valueOf(currentTarget);
		
		}

	}

	private void showTargetMessage(int changeValue) {

		// Changes of -1 and 1 fall through their cases and keep this default message.
		int stringId = R.string.targetMsgOne;
		switch (changeValue) {
		case -4:
			stringId = R.string.targetMsgThree;
			break;
		case -3:
			stringId = R.string.targetMsgThree;
			break;
		case -2:
			stringId = R.string.targetReduceTwoMsg;
			break;
		case -1:
			break;
		case 0:
			stringId = R.string.TargetDeflutMsg;
			break;
		case 1:
			break;
		case 2:
			stringId = R.string.targetAddTwoMsg;
			break;
		case 3:
			stringId = R.string.targetMsgThree;
			break;
		case 4:
			stringId = R.string.targetMsgThree;
			break;
		// The 0 set here is replaced below for changes beyond ±4, which get their own reduce and
		// add messages; -6, for example, ends with targetReduceFourMsg.
		default:
			stringId = 0;
			break;
		}

		if (changeValue < -4)
			stringId = R.string.targetReduceFourMsg;
		if (changeValue > 4)
			stringId = R.string.targetAddFourMsg;
		// The text is only set when the fragment is attached and a message id was chosen.
		if (isAdded() && stringId > 0){
		selectingDescText.setText(getString(stringId));			
		}

	}
	
	/**
	 * Receives the stored type minus 1; keep (1) and any other unlisted value give null, which
	 * showChangeTip treats as keep.
	 */
	private String getTargetTypeString(int targetType){
		String str = null;
		switch (targetType) {
		case 0:

			str = getString(R.string.targettype_decrease);
			break;
		case 2:
			str = getString(R.string.targettype_increase);
			break;
		default:
			break;
		}

		return str;
	}
	
	public void reload() {
		// init rebuilds the services, reloads the data and re-binds the views; setChecked then
		// fires onCheckedChanged only if the toggle was unchecked, which expands the picker.
		init();
		targetToggle.setChecked(true);
	}

}
