/*
 * Collects a new user's gender, nickname, birth month and height on one profile step, writing each
 * choice into the UserBase loaded from UserManager when the view is created. The nickname, birth
 * and height fields each show a check icon while they hold text. checkNext reports to the
 * BaseNextListener whether all three icons are shown, while a gender tap reports enabled at once.
 * startAnimation slides the chosen gender icon up and aside, fades the other one and the title,
 * then grows the input area; backAnimation shrinks the area and restores the gender row and title.
 * Birth and height are picked in popups posted shortly after the keyboard is hidden.
 */
package com.fenvatia.scale.ui.activity.register;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import display.DensityUtil;
import app.date.KeyboardUtil;
import app.dialog.HeightPopupWindow;
import app.dialog.UserAgePicker;
import com.fenvatia.scale.storage.UserManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.content.Context;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;

import java.lang.ref.WeakReference;

public class RegisterBaseProfileFragment extends AbstractBaseFragment implements OnClickListener {

	/***日志tag***/
	private final String tag = "RegisterBaseProfileFragment";

	/***fragment视图***/
	private View rootView;

	// 性别

	RelativeLayout maleLayout;

	RelativeLayout femaleLayout;
	

	private ImageView maleIcon;

	private ImageView femaleIcon;
	//标题及标题动画
	LinearLayout titleLayout;
	//昵称
	EditText nickEdit;

	TextView titleText;




	TextView contentText;

	TextView birthText;

	TextView heightText;
	
	TextView manDescText;
	
	TextView femaleDescText;
	
	
	ImageView nickCheck;

	ImageView birthCheck;

	ImageView heightCheck;

	// 用户资料

	UserBase userBase;



	 View middleInputLayout;

	int gender;

	
	 View maleCircle;
	 
	 
	 
	 View femaleCircle;
	 

	/**
	 * Set from outside and may stay null, so each call through it is checked first.
	 */
	private BaseNextListener baseNextListener;
	public static interface BaseNextListener {
		public void onNextStateChanged(boolean enable);
	}
	public void setBaseNextListener(BaseNextListener listener){
		this.baseNextListener = listener;
		
		// userBase is loaded in onCreateView, so before the view exists this does nothing.
		// Afterwards, setText fires NickTextWatcher, which stores the trimmed name and calls
		// checkNext with the new listener.
		if(userBase != null){
			nickEdit.setText(userBase.getRealName());
		}
		
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initViews must run before initListeners, which attaches watchers to the views that
		// initViews finds.
		rootView = inflater.inflate(R.layout.fragment_guide_base_profile, null);
		initViews();
		initListeners();
		return rootView;
	}

	private void initViews() {
		maleLayout = (RelativeLayout) rootView
				.findViewById(R.id.guide_male_layout);
		maleIcon = (ImageView) rootView.findViewById(R.id.guide_gender_male);
		femaleLayout = (RelativeLayout) rootView
				.findViewById(R.id.guide_female_layout);
		femaleIcon = (ImageView) rootView.findViewById(R.id.guide_gender_female);
		maleCircle = (View) rootView.findViewById(R.id.male_cirlce);
		femaleCircle = (View) rootView.findViewById(R.id.female_cirlce);
		nickEdit = (EditText) rootView.findViewById(R.id.guide_nick);
		titleLayout = (LinearLayout) rootView.findViewById(R.id.base_title);
		titleText = (TextView) rootView.findViewById(R.id.guide_title);
		
		contentText = (TextView) rootView.findViewById(R.id.guide_content);
		birthText = (TextView) rootView.findViewById(R.id.guide_birth);
		heightText = (TextView) rootView.findViewById(R.id.guide_height);
		nickCheck = (ImageView) rootView.findViewById(R.id.guide_nick_check);
		birthCheck = (ImageView) rootView.findViewById(R.id.guide_birth_check);
		heightCheck = (ImageView) rootView.findViewById(R.id.guide_height_check);
		
		manDescText = (TextView) rootView. findViewById(R.id.manDescibleTv);
		femaleDescText = (TextView) rootView. findViewById(R.id.femaleDescibleTv);
		
		middleInputLayout = (View) rootView.findViewById(R.id.middle_input_layout);

		birthText.setOnClickListener(this);
		heightText.setOnClickListener(this);
		maleLayout.setOnClickListener(this);
		femaleLayout.setOnClickListener(this);
		nickCheck.setVisibility(View.INVISIBLE);
		birthCheck.setVisibility(View.INVISIBLE);
		heightCheck.setVisibility(View.INVISIBLE);



		// Starts the input area at zero scale so that setInputLayoutScale(true, ...) can grow it
		// in later; it stays VISIBLE but draws at zero size.
		middleInputLayout.animate().scaleX(0).scaleY(0);
		
		
	}
	
	private void initListeners() {
		// The watchers and pickers below write into this object, so it is loaded before any of
		// them is attached.
		userBase = UserManager.getUser(getActivity());

		nickEdit.addTextChangedListener(new NickTextWatcher(this));
		
		nickEdit.setOnFocusChangeListener(new NickFocusListener(this));


		birthText.addTextChangedListener(new BirthTextWatcher(this));

		heightText.addTextChangedListener(new HeightTextWatcher(this));

	}

	public void checkNext(){

		if (baseNextListener != null) {

			// isShown is true only if the icon and every ancestor are VISIBLE and the view is
			// attached to a window. For example, with a nickname and a birth date set but no
			// height, Next is reported as disabled.
			if (nickCheck.isShown() && birthCheck.isShown()
					&& heightCheck.isShown()) {
				baseNextListener.onNextStateChanged(true);
			} else {
				baseNextListener.onNextStateChanged(false);
			}
		}

	
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.guide_male_layout:
			// Gender 1 is male and 2 is female, the same codes startAnimation reads back from
			// userBase; a gender tap enables Next without looking at the three checks.
			maleIcon.setImageResource(R.drawable.guide_male_s);
			femaleIcon.setImageResource(R.drawable.guide_female);
			userBase.setSex(Short.parseShort("1"));
			UserManager.saveSex(getActivity(),
					1);
			if (baseNextListener != null) {
				baseNextListener.onNextStateChanged(true);
			}
			break;
		case R.id.guide_female_layout:
			maleIcon.setImageResource(R.drawable.guide_male);
			femaleIcon.setImageResource(R.drawable.guide_female_s);
			userBase.setSex(Short.parseShort("2"));
			UserManager.saveSex(getActivity(),
					2);
			if (baseNextListener != null) {
				baseNextListener.onNextStateChanged(true);
			}
			break;

		case R.id.guide_birth:
			KeyboardUtil.hideKeyboard(getActivity());
			// The keyboard is hidden first and the picker is posted after a delay of 150; the task
			// checks that the fragment is still attached when it runs.
			ActivityStack.getInstance().postDelayed(new BirthPickerTask(this), 150);
			break;

		case R.id.guide_height:
			KeyboardUtil.hideKeyboard(getActivity());
			ActivityStack.getInstance().postDelayed(new HeightPickerTask(this), 150);
			break;
		}
	}

	/**
	 * 性别图标移动结束后展开输入区域
	 */
	class ProfileAnimatorListener extends AnimatorListenerAdapter{

        private WeakReference<RegisterBaseProfileFragment> reference;
        
        public ProfileAnimatorListener(RegisterBaseProfileFragment fragment){
        	reference = new WeakReference<RegisterBaseProfileFragment>(fragment);
        }
		
		@Override
		public void onAnimationEnd(Animator animation) {
			// Ends the gender slide by growing the input area; it does nothing once the reference
			// has been cleared.
			RegisterBaseProfileFragment fragment = reference.get();
			if(fragment != null){
				fragment.setInputLayoutScale(true, null);
			}
			
		}
		
	};
	
	/**
	 * Starting values for the pickers; each pick overwrites them, so reopening a picker starts at
	 * the last choice.
	 */
	int defaultBirthYear = 1991;
	int defaultBirthMonth = 6;
	int defaultHeight = 169;
	
	//滑动距离
	int slideDistanceX = DensityUtil.dpToPx(72.0f);
	/**
	 * Both distances are converted from dp when the fragment is constructed, so the chosen icon
	 * moves 72 dp sideways and 65 dp up.
	 */
	int slideDistanceY = DensityUtil.dpToPx(65.0f);
	
	/**
	 * The duration in ms of each slide, fade and scale here that sets one.
	 */
	final int animDuration = 500;
	//动画结束监听器
	AnimatorListenerAdapter animatorListener =  new ProfileAnimatorListener(this);
	
	public void startAnimation(){
		 // Reads the gender saved by the last tap. For any value other than 1 or 2, only the title
		 // fades and the input area never grows, because no listener is attached.
		 gender = userBase.getSex();
		
		
		//标题淡出
		fadeOut(titleLayout);
		if(gender == 1  ){
			
			// Male moves right and up (positive X, negative Y) and female moves left and up; only
			// the moving layout carries the listener that grows the input area.
			maleLayout.animate().translationX(slideDistanceX).translationY(-slideDistanceY).setDuration(animDuration).setListener(animatorListener);
			femaleLayout.animate().alpha(0).setDuration(animDuration);
		}else if(gender == 2 ){

			femaleLayout.animate().translationX(-slideDistanceX).translationY(-slideDistanceY).setDuration(animDuration).setListener(animatorListener);
			maleLayout.animate().alpha(0).setDuration(animDuration);

		}

		
	}

	
	/**
	 * These change alpha only; visibility is untouched, so a view faded to 0 still takes touches.
	 */
	final void fadeIn(View view){
		view.animate().alpha(1).setDuration(animDuration);
	}
	final void fadeOut(View view){
		view.animate().alpha(0).setDuration(animDuration);
	}
	
	/**
	 * Runs when the input area has shrunk. It puts both gender layouts back at their start
	 * position with unselected icons and full opacity, then fades the title in; the sex stored in
	 * userBase is left as it was.
	 */
	class BackAnimatorListener extends AnimatorListenerAdapter{
        private WeakReference<RegisterBaseProfileFragment> reference;
        
        public BackAnimatorListener(RegisterBaseProfileFragment fragment){
        	reference = new WeakReference<RegisterBaseProfileFragment>(fragment);
        }

		@Override
		public void onAnimationEnd(Animator animation) {

			RegisterBaseProfileFragment fragment = reference.get();
			if(fragment != null){
				maleLayout.setTranslationX(0);
				maleLayout.setTranslationY(0);
				femaleLayout.setTranslationX(0);
				femaleLayout.setTranslationY(0);
				maleIcon.setImageResource(R.drawable.guide_male);
				femaleIcon.setImageResource(R.drawable.guide_female);
				maleLayout.setAlpha(1);
				femaleLayout.setAlpha(1);
				fragment.fadeIn(titleLayout);
			}

		}

	};
	
	public void backAnimation(){
		// The input area shrinks first; the gender row is reset only when that shrink ends.
		setInputLayoutScale(false,new BackAnimatorListener(this));
		
	}
	
	public void setInputLayoutScale(boolean visible,AnimatorListenerAdapter listener  ){
		// The title fades out in both directions; when going back, BackAnimatorListener fades it
		// in once the shrink ends.
		fadeOut(titleLayout);
		if(visible){
			// The area is made VISIBLE before it grows; shrinking leaves it VISIBLE at zero scale
			// and alpha. A null listener clears any earlier one on this animator.
			middleInputLayout.setVisibility(View.VISIBLE);
			middleInputLayout.animate().scaleX(1).scaleY(1).alpha(1).setDuration(animDuration).setListener(listener);
		}else{
			middleInputLayout.animate().scaleX(0).scaleY(0).alpha(0).setDuration(animDuration).setListener(listener);
		}
		
	}


	// The text watchers, focus listener and picker tasks below are the older version's helpers
	// that stand nowhere else; written from their calls in this fragment. The pickers are the
	// program's own (UserAgePicker, HeightPopupWindow, as the member edit screen shows them).

	/** Keeps the nickname in the user; its check shows while it is not empty. */
	static final class NickTextWatcher implements TextWatcher {
		private final RegisterBaseProfileFragment fragment;

		NickTextWatcher(RegisterBaseProfileFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// The text is trimmed, so a name of only spaces is stored as an empty string and hides
			// the check.
			String nick = s.toString().trim();
			fragment.userBase.setRealName(nick);
			fragment.nickCheck.setVisibility(nick.isEmpty() ? View.INVISIBLE : View.VISIBLE);
			fragment.checkNext();
		}
	}

	/** Shows the keyboard while the nickname field has focus. */
	static final class NickFocusListener implements View.OnFocusChangeListener {
		private final RegisterBaseProfileFragment fragment;

		NickFocusListener(RegisterBaseProfileFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				// SHOW_IMPLICIT asks for the keyboard without forcing it; losing focus does not
				// hide it here.
				InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(fragment.nickEdit, InputMethodManager.SHOW_IMPLICIT);
			}
		}
	}

	/** A chosen birth date or height shows its check; Next follows the three checks. */
	static class CheckTextWatcher implements TextWatcher {
		private final RegisterBaseProfileFragment fragment;
		private final ImageView check;

		CheckTextWatcher(RegisterBaseProfileFragment fragment, ImageView check) {
			this.fragment = fragment;
			this.check = check;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Any non-empty text shows the check; a picker's setText fires this, so a pick shows
			// its check and rechecks Next.
			check.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
			fragment.checkNext();
		}
	}

	static final class BirthTextWatcher extends CheckTextWatcher {
		BirthTextWatcher(RegisterBaseProfileFragment fragment) {
			// Each subclass only binds the shared check logic to its own icon.
			super(fragment, fragment.birthCheck);
		}
	}

	static final class HeightTextWatcher extends CheckTextWatcher {
		HeightTextWatcher(RegisterBaseProfileFragment fragment) {
			super(fragment, fragment.heightCheck);
		}
	}

	/** The birth year and month picker; the date is kept as yyyyMM01 and shown as yyyy-MM. */
	static final class BirthPickerTask implements Runnable {
		private final RegisterBaseProfileFragment fragment;

		BirthPickerTask(RegisterBaseProfileFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void run() {
			// The task runs after a delay, so the fragment may be detached by then; in that case
			// no picker is shown.
			if (fragment.getActivity() == null) {
				return;
			}
			UserAgePicker picker = new UserAgePicker(fragment.getActivity(), fragment.defaultBirthYear, fragment.defaultBirthMonth, false);
			picker.setAgeSelectedListener((year, month) -> {
				fragment.defaultBirthYear = year;
				fragment.defaultBirthMonth = month;
				// For example, year 1991 and month 6 are stored as 19910601; the day is always 1.
				fragment.userBase.setBirthday(year * 10000 + month * 100 + 1);
				// Locale.US keeps the digits ASCII, so 1991 and 6 show as 1991-06; this setText
				// fires BirthTextWatcher, which shows the birth check and calls checkNext.
				fragment.birthText.setText(String.format(java.util.Locale.US, "%d-%02d", year, month));
			});
			picker.getPopupWindow().showBottom();
		}
	}

	/** The height picker; the height is kept in centimetres. */
	static final class HeightPickerTask implements Runnable {
		private final RegisterBaseProfileFragment fragment;

		HeightPickerTask(RegisterBaseProfileFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void run() {
			if (fragment.getActivity() == null) {
				return;
			}
			HeightPopupWindow picker = new HeightPopupWindow(fragment.getActivity(), fragment.defaultHeight, false);
			picker.setInputListener(height -> {
				fragment.defaultHeight = height;
				fragment.userBase.setHeight(height);
				// For example, 169 is stored as 169 and shown as 169 followed by the guideBodyCm
				// string; this setText fires HeightTextWatcher.
				fragment.heightText.setText(height + fragment.getString(R.string.guideBodyCm));
			});
			picker.getPopup().showBottom();
		}
	}
}
