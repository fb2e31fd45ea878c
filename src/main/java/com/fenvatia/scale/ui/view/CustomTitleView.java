/*
 * Title bar that inflates custom_title_view into itself, with a back button, a title and a
 * right-side container, saveLayout, whose children are switched by setters and modes. Styled
 * attributes are obtained in the constructor and kept in styledAttrs. applyAttributes applies them
 * at the end of initViews, which runs from onFinishInflate for XML use or straight from the
 * one-argument constructor. applyAttributes recycles the array, so it can run only once per
 * instance. Most right-side setters make saveLayout visible and hide its siblings, and
 * setRightShowMode first clears everything with hideAllRight. The view setters need initViews to
 * have run first.
 */
package com.fenvatia.scale.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtil;

public class CustomTitleView extends RelativeLayout {
	/**
	 * These values are the integers of the TitleRightShowMode attribute that mapRightMode
	 * recognizes.
	 */
	public static final int MODE_HIDE_SAVE = 0;
	public static final int MODE_RIGHT_TEXT = 1;
	public static final int MODE_SAVE = 2;
	public static final int MODE_AVATAR = 3;
	public static final int MODE_MORE = 4;
	public static final int MODE_CAMERA = 5;
	public static final int MODE_CAMERA_TEXT = 6;
	/**
	 * MODE_NONE makes setRightShowMode leave the right area exactly as it is.
	 */
	public static final int MODE_NONE = 888;

	private RelativeLayout titleLayout = null;
	private RelativeLayout avatarLayout = null;
	public ImageView backButton;
	public LinearLayout backLayout;
	private TextView titleText;
	private LinearLayout saveLayout;
	private ProgressBar loadingBar;
	private TextView rightText;
	private ImageView finishImg;
	private ImageView cameraImg;
	private TextView rightCameraText;
	private AvatarView rightAvatar;
	private ImageView rightMoreImg;
	private Context context;

	/**
	 * When true, setAvatarVisible(false) leaves saveLayout visible.
	 */
	private Boolean saveKept = false; // 是否保持显示保存

	private FrameLayout familyLayout = null;
	// 消息红点
	private ImageView messageDot = null;
	private ImageView messageDotBg = null;

	private TypedArray styledAttrs;


	@SuppressLint("Recycle")
	public CustomTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		// The array stays open until applyAttributes recycles it, which is why the lint warning is
		// suppressed.
		styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.CustomTitle);
	}

	/**
	 * styledAttrs holds the default values here, and applyAttributes reads it.
	 */
	public CustomTitleView(Context context) {
		super(context);
		this.context = context;
		styledAttrs = context.obtainStyledAttributes(null, R.styleable.CustomTitle);
		// A view built in code is not inflated from XML, so onFinishInflate does not run and
		// initViews is called here instead.
		initViews();
	}

	@SuppressLint("InflateParams")
	private void initViews(){
		// inflate with this as the root attaches the layout and returns the root, so titleLayout
		// is this view itself.
		if (titleLayout == null) {
			titleLayout = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.custom_title_view, this);
		}
		backButton =  titleLayout.findViewById(R.id.close_button);
		backLayout = titleLayout.findViewById(R.id.ll_close_button);
		titleText =  titleLayout.findViewById(R.id.titleview_tv);
		saveLayout = titleLayout.findViewById(R.id.imgSave);
		loadingBar = titleLayout.findViewById(R.id.loadingPb);
		rightText = titleLayout.findViewById(R.id.rightText);
		finishImg =  titleLayout.findViewById(R.id.imgFinish);
		cameraImg =  titleLayout.findViewById(R.id.imgCamera);
		rightCameraText = titleLayout.findViewById(R.id.rightTextCamera);

		// 使头像主页
		avatarLayout = (RelativeLayout) this.findViewById(R.id.AvatarLayout);
		rightAvatar = (AvatarView) this.findViewById(R.id.user_img_Avatar);

		// 更多功能
		rightMoreImg = (ImageView) this.findViewById(R.id.rightImgMore);
		// The right area starts hidden, and applyAttributes may show parts of it again.
		saveLayout.setVisibility(GONE);

		// 家庭成员
		familyLayout = (FrameLayout) this.findViewById(R.id.id_family_red_layout);
		// 消息红点
		messageDot = (ImageView) this.findViewById(R.id.id_message_red_dot);
		messageDotBg = (ImageView) this.findViewById(R.id.id_message_red_dot_bg);

		applyAttributes();
	}

	/**
	 * Missing attributes fall back to the resource defaults read here. The mode is applied after
	 * the individual visibility flags, so it overrides them. The right text comes last and wins.
	 * Example: mode 2 (save) with TitleRightShowText set shows finishImg first, then setRightText
	 * hides it and shows rightText.
	 */
	private void applyAttributes(){
		// 参数设置
		int bgColor = styledAttrs.getColor(R.styleable.CustomTitle_customTitleBgColor, getResources().getColor(R.color.setting_title_bg));
		float titleSize = styledAttrs.getDimension(R.styleable.CustomTitle_customTextSize, getResources().getDimension(R.dimen.textSP16));
		int titleColor = styledAttrs.getColor(R.styleable.CustomTitle_customTextColor, getResources().getColor(R.color.white));
		int rightTvColor = styledAttrs.getColor(R.styleable.CustomTitle_customRightTextColor, getResources().getColor(R.color.tab_bottom_text_checked));
		float titleHeight = styledAttrs.getDimension(R.styleable.CustomTitle_customTitleHeight, getResources().getDimension(R.dimen.dp50));
		boolean showAvatar = styledAttrs.getBoolean(R.styleable.CustomTitle_customShowAvatar, false);
		boolean showName = styledAttrs.getBoolean(R.styleable.CustomTitle_customShowName, true);
		boolean showSaveIcon = styledAttrs.getBoolean(R.styleable.CustomTitle_customShowSave, false);
		boolean showRightTV = styledAttrs.getBoolean(R.styleable.CustomTitle_customShowRightTV, false);
		String titleName = styledAttrs.getString(R.styleable.CustomTitle_customTitleName);
		int rightShowMode = styledAttrs.getInt(R.styleable.CustomTitle_TitleRightShowMode, MODE_NONE);
		String rightTv = styledAttrs.getString(R.styleable.CustomTitle_TitleRightShowText);
		Drawable customBackIcon = styledAttrs.getDrawable(R.styleable.CustomTitle_customBackIcon)   ;
		Drawable customUploadIcon = styledAttrs.getDrawable(R.styleable.CustomTitle_customUploadIcon);

		// The height is a pixel value from getDimension. The new params replace the view's own
		// layout params.
		setTitleHeight(titleHeight);

		if (titleName != null)
			setTitleResource(titleName);

		setTitleSize(titleSize);
		setTitleBgColor(bgColor);
		setTitleColor(titleColor);
		setRightTextColor(rightTvColor);

		if (customBackIcon != null)
			setBackIconDrawable(customBackIcon);

		if (customUploadIcon != null)
			setUploadIcon(customUploadIcon);

		if (showAvatar) {
			setAvatarVisible(true);
		} else {
			setAvatarVisible(false);
		}

		if (!showName) {
			setNameVisible(false);
		} else {
			setNameVisible(true);
		}

		if (showSaveIcon) {
			setSaveVisible(true);
		}

		if (showRightTV) {
			setRightTextVisible(true);
		} else {
			setRightTextVisible(false);
		}

		setRightShowMode(rightShowMode);
		if (rightTv != null) {
			setRightText(rightTv);
		}
		// After this, styledAttrs is recycled and must not be read again.
		styledAttrs.recycle();
	}

	/**
	 * saveLayout and every child of it are hidden. familyLayout and the message dots are left as
	 * they are.
	 */
	private void hideAllRight() {
		saveLayout.setVisibility(GONE);
		loadingBar.setVisibility(GONE);
		rightText.setVisibility(GONE);
		finishImg.setVisibility(GONE);
		cameraImg.setVisibility(GONE);
		rightCameraText.setVisibility(GONE);
		avatarLayout.setVisibility(GONE);
		rightAvatar.setVisibility(GONE);
		rightMoreImg.setVisibility(GONE);
	}

	/**
	 * 0 shows the dot alone and 1 adds its background; 2 hides both the family layout and
	 * saveLayout. Any other value only makes saveLayout visible and hides the right text.
	 */
	public void showMessageRedDot(int show) {
		saveLayout.setVisibility(View.VISIBLE);
		rightText.setVisibility(View.GONE);
		if (show == 0) {
			familyLayout.setVisibility(View.VISIBLE);
			messageDot.setVisibility(View.VISIBLE);
			messageDotBg.setVisibility(View.GONE);
		} else if (show == 1) {
			familyLayout.setVisibility(View.VISIBLE);
			messageDot.setVisibility(View.VISIBLE);
			messageDotBg.setVisibility(View.VISIBLE);
		} else if (show == 2) {
			saveLayout.setVisibility(View.GONE);
			familyLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 使用头像
	 */
	public void setAvatarVisible(boolean b) {
		// Passing false does not hide avatarLayout or rightAvatar; it only hides saveLayout, and
		// only when saveKept is false.
		if (b) {
			saveLayout.setVisibility(View.VISIBLE);
			avatarLayout.setVisibility(View.VISIBLE);
			rightText.setVisibility(View.GONE);
			finishImg.setVisibility(View.GONE);
			cameraImg.setVisibility(View.GONE);
			rightCameraText.setVisibility(View.GONE);
			rightAvatar.setVisibility(View.VISIBLE);
		} else {
			if (!saveKept) {
				saveLayout.setVisibility(View.GONE);
			}

		}
	}

	public void setCameraVisible(boolean b) {
		if (b) {
			saveLayout.setVisibility(View.VISIBLE);
			rightText.setVisibility(View.GONE);
			finishImg.setVisibility(View.GONE);
			cameraImg.setVisibility(View.VISIBLE);
			rightCameraText.setVisibility(View.VISIBLE);
			// The cast expects cameraImg's parent to be a LinearLayout. The 6 dp margin is
			// converted to pixels.
			LinearLayout.LayoutParams cameraImgParams = (LinearLayout.LayoutParams) cameraImg.getLayoutParams();
			cameraImgParams.rightMargin = DensityUtil.dpToPx(getContext(), 6.0f);
			cameraImg.setLayoutParams(cameraImgParams);
			avatarLayout.setVisibility(View.GONE);
		} else {
			saveLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * backButton is null until the views are set up, in onFinishInflate or the one-argument
	 * constructor.
	 */
	public ImageView getBtnBack() {
		return backButton;
	}

	public AvatarView getRightAvatar() {
		return rightAvatar;
	}

	public ImageView getRightImgMore() {
		return rightMoreImg;
	}

	public ImageView getRightMore() {
		return rightMoreImg;
	}

	public TextView getRightTextView() {
		return rightText;
	}

	public ImageView getShowSaveView(){
		if(finishImg != null){
			return finishImg;
		}else {
			return null;
		}
	}

	public void setCameraTextVisible(boolean b) {
		if (b) {
			saveLayout.setVisibility(View.VISIBLE);
			rightText.setVisibility(View.GONE);
			finishImg.setVisibility(View.GONE);
			cameraImg.setVisibility(View.VISIBLE);
			rightCameraText.setVisibility(View.GONE);
			avatarLayout.setVisibility(View.GONE);
		} else {
			saveLayout.setVisibility(View.GONE);
		}
	}
	/**
	 * Passing false does nothing; hiding happens through setRightShowMode or the other setters.
	 */
	public void setRightTextVisible(boolean b) {
		if (b) {
			saveLayout.setVisibility(View.VISIBLE);
			rightText.setVisibility(View.VISIBLE);
			finishImg.setVisibility(View.GONE);
		} 
	}

	/**
	 * As with setRightTextVisible, false is ignored, and rightText and finishImg are mutually
	 * exclusive.
	 */
	public void setSaveVisible(boolean b) {
		if (b) {
			saveLayout.setVisibility(View.VISIBLE);
			rightText.setVisibility(View.GONE);
			finishImg.setVisibility(View.VISIBLE);

		}
	}

	public void setNameVisible(boolean b) {
		if (b) {
			titleText.setVisibility(View.VISIBLE);
		} else {
			titleText.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}

	public void setBackIconDrawable(Drawable drawable) {
		backButton.setImageDrawable(drawable);
	}

	/** 设置返回按钮是否可看见 */
	public void setBackIconVisibility(int visibility) {
		backButton.setVisibility(visibility);
	}

	/**
	 * 返回键点击监听
	 */
	public void setBackOnClickListener(OnClickListener onClickListener) {
		// 设置点击
		backLayout.setClickable(true);
		backLayout.setOnClickListener(onClickListener);
	}

	public void setFamilyClickListener(OnClickListener onClickListener) {
		// 设置点击
		familyLayout.setClickable(true);
		familyLayout.setOnClickListener(onClickListener);
	}

	public void setRightPaddingRight(int paddingRightDp) {
		// Only right padding is set, converted from dp; the other three sides become zero.
		rightText.setPadding(0, 0, DensityUtil.dpToPx(context, paddingRightDp), 0);
	}

	public void setRightShowMode(int mode) {

		// MODE_NONE returns before hideAllRight, so the current visibility is kept.
		if (mode == MODE_NONE) {
			return;
		}

		hideAllRight();

		// An unknown value such as 7 maps to MODE_NONE and hits the default case after
		// hideAllRight, so the whole right area ends up hidden.
		switch (mapRightMode(mode)){
			case MODE_RIGHT_TEXT:
				setRightTextVisible(true);
				break;
			case MODE_SAVE:
				setSaveVisible(true);
				break;
			case MODE_AVATAR:
				setAvatarVisible(true);
				break;
			case MODE_MORE:
				saveLayout.setVisibility(View.VISIBLE);
				rightMoreImg.setVisibility(View.VISIBLE);
				break;
			case MODE_CAMERA:
				setCameraVisible(true);
				break;
			case MODE_HIDE_SAVE:
				saveLayout.setVisibility(View.GONE);
				break;
			case MODE_CAMERA_TEXT:
				setCameraTextVisible(true);
				break;
			default:
				break;
		}
	}

	/**
	 * Values 0 to 6 map to the constant with the same number; anything else maps to MODE_NONE.
	 */
	private int mapRightMode(int mode) {

		if (mode == 1) return MODE_RIGHT_TEXT;
		if (mode == 2) return MODE_SAVE;
		if (mode == 3) return MODE_AVATAR;
		if (mode == 4) return MODE_MORE;
		if (mode == 5) return MODE_CAMERA;
		if (mode == 0) return MODE_HIDE_SAVE;
		if (mode == 6) return MODE_CAMERA_TEXT;
		return MODE_NONE;
	}

	public void setRightText(String str) {
		rightText.setText(str);
		// Setting text always makes it visible and hides finishImg.
		setRightTextVisible(true);
	}

	public void setRightTextColor(int color) {
		rightText.setTextColor(color);
	}

	/**
	 * 设置title背景
	 */
	public void setTitleBg(Drawable drawable) {
		findViewById(R.id.title).setBackground(drawable);
	}

	public void setTitleBgColor(int bgColor) {
		findViewById(R.id.title).setBackgroundColor(bgColor);
	}

	/**
	 * 设置title字体颜色
	 */
	public void setTitleColor(int c) {
		titleText.setTextColor(c);
	}

	/**
	 * 设置title的高度 h
	 */
	public void setTitleHeight(float h) {
		// titleLayout is this view, so the width passed is this view's current width in pixels.
		this.setLayoutParams(new LayoutParams(titleLayout.getWidth(), (int) h));
	}

	/**
	 * 设置title中文字显示
	 */
	public void setTitleResource(String title) {
		titleText.setText(title);
		titleText.invalidate();
	}

	/**
	 * 设置title大小 f 大小
	 */
	public void setTitleSize(float f) {
		// The unit is pixels, matching the px value that getDimension returns in applyAttributes.
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, f);
	}

	public void setTitleText(String title) {
		// The null check lets this be called before initViews, unlike setTitleResource.
		if (titleText != null) {
			titleText.setText(title);
		}
	}

	public void setUploadIcon(Drawable drawable) {
		// The drawable replaces saveLayout's background, and the right text is hidden so the icon
		// is not covered.
		saveLayout.setBackgroundDrawable(drawable);
		rightText.setVisibility(View.GONE);
	}
}
