/*
 * Builds a title bar by inflating a fixed layout into itself, then sets it up from the CustomTitle
 * XML attributes or from setter calls. bindViews looks up the child views and ends in
 * applyAttributes, which pushes each attribute through the same public setters callers use and
 * then recycles the attribute array. The right side is one container whose children are switched
 * on and off by the setShow methods. setRightShowMode first hides all of them and then calls one
 * of those methods, so whichever call runs last decides what is visible. The XML constructor
 * leaves binding to onFinishInflate, while the code-only constructor binds at once.
 */
package com.fenvatia.haoqing.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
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

import androidx.appcompat.widget.AppCompatTextView;

import com.fenvatia.scale.R;

import app.date.DensityUtils;

public class CustomTitleView extends RelativeLayout {
    /**
     * Sentinel meaning no right-side mode was given. applyAttributes uses it as the default, and
     * setRightShowMode leaves the views untouched for it. normalizeShowMode also maps any value
     * outside the modes below to it.
     */
    public static final int MODE_UNSET = 888;
    /**
     * 右侧什么都没有
     */
    public static final int MODE_NONE = 0;
    /**
     * 展示文字
     */
    public static final int MODE_RIGHT_TEXT = 1;
    /**
     * 仅展示保存按钮
     */
    public static final int MODE_SAVE = 2;
    /**
     * 右侧展示avatar头像
     */
    public static final int MODE_AVATAR = 3;
    /**
     * 右侧展示..操作按钮图片（...）
     */
    public static final int MODE_RIGHT_IMAGE = 4;
    /**
     * 相机和名字
     */
    public static final int MODE_CAMERA = 5;
    /**
     * 仅展示相机图标
     */
    public static final int MODE_DEFAULT_SAVE_HIDDEN = 6;



    /**
     * 上下文对像
     */
    public Context context;
    /**
     * 关闭按钮
     */
    public ImageView btnBack;
    /**
     * 关闭按钮响应区域
     */
    public LinearLayout backClickArea;
    /**
     * 标题
     */
    public CustomTextView titleText;
    /**
     * 右侧按钮容器
     */
    public LinearLayout saveContainer;
    /**
     * 加载显示
     */
    public ProgressBar loadingProgress;
    /**
     * 右侧文本
     */
    public TextView rightText;
    /**
     * 保存图标
     */
    public ImageView saveIcon;
    /**
     * 相机图标
     */
    public ImageView cameraIcon;
    /**
     * 展示在相机左边的字
     */
    public TextView rightTextCamera;
    /**
     * 头像布局
     */
    public RelativeLayout avatarLayout = null;
    /**
     * 右侧的头像
     */
    public AvatarView rightAvatar;
    /**
     * 右侧...操作按钮
     */
    public ImageView rightImageMore;
    /**
     * 自定义参数集合
     */
    public TypedArray styledAttributes;
    /**
     * 总体父布局
     */
    public RelativeLayout rootLayout = null;
    /**
     * 为true时隐藏头像不会隐藏右侧按钮容器，默认false
     */
    public Boolean nameStyleBold = false;
    /**
     * 家庭管理小红点布局
     */
    public FrameLayout familyLayout = null;
    /**
     * 消息未读小红点
     */
    public ImageView messageRedDot = null;
    /**
     * 消息小红点背景
     */
    public ImageView messageRedDotBg = null;

    /**
     * 构造函数
     *
     * @param context      上下文对象
     * @param attributeSet 属性集
     */
    @SuppressLint("Recycle")
    public CustomTitleView(Context context, AttributeSet attributeSet) {
        // This constructor fills styledAttributes from the layout, which bindViews then reads
        // through applyAttributes.
        super(context, attributeSet);
        this.context = context;
        //在construct中取自定义xml标中定义的属性。并获取当前的属性值集合
        styledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CustomTitle);
    }

    /**
     * Without an attribute set every attribute falls back to the defaults in applyAttributes.
     * Views are bound right away because onFinishInflate is only called for views inflated from
     * XML.
     */
    public CustomTitleView(Context context) {
        super(context);
        this.context = context;
        styledAttributes = context.obtainStyledAttributes(null, R.styleable.CustomTitle);
        bindViews();
    }

    /**
     * 根据id来进行注入
     */
    public final void bindViews() {
        // LayoutInflater.inflate with a non-null root attaches the layout's views to this view and
        // returns that root, so rootLayout is this view itself. The null check stops a second
        // bindViews call from inflating the children again.
        if (rootLayout == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rootLayout = (RelativeLayout) inflater.inflate(R.layout.custom_title_view, this);
        }
        btnBack = (ImageView) rootLayout.findViewById(R.id.close_button);
        backClickArea = (LinearLayout) rootLayout.findViewById(R.id.ll_close_button);
        titleText = (CustomTextView) rootLayout.findViewById(R.id.titleview_tv);
        saveContainer = (LinearLayout) rootLayout.findViewById(R.id.imgSave);
        loadingProgress = (ProgressBar) rootLayout.findViewById(R.id.loadingPb);
        rightText = (TextView) rootLayout.findViewById(R.id.rightText);
        saveIcon = (ImageView) rootLayout.findViewById(R.id.imgFinish);
        cameraIcon = (ImageView) rootLayout.findViewById(R.id.imgCamera);
        rightTextCamera = (TextView) rootLayout.findViewById(R.id.rightTextCamera);
        // These lookups go through this view instead of rootLayout; since both are the same view,
        // they find the same children.
        avatarLayout = (RelativeLayout) findViewById(R.id.AvatarLayout);
        rightAvatar = (AvatarView) findViewById(R.id.user_img_Avatar);
        rightImageMore = (ImageView) findViewById(R.id.rightImgMore);
        // The right-side container starts hidden, so it only shows if an attribute or a later
        // setter turns it on.
        saveContainer.setVisibility(View.GONE);
        familyLayout = findViewById(R.id.id_family_red_layout);
        messageRedDot = findViewById(R.id.id_message_red_dot);
        messageRedDotBg = findViewById(R.id.id_message_red_dot_bg);
        //设置自定义属性到page上
        applyAttributes();
    }

    /**
     * Any status other than 0, 1 or 2 still makes the container visible and hides the right text,
     * but leaves the dot views as they were. The dot views come from the inflated layout, so
     * bindViews must have run first.
     */
    public void updateMessageRedDot(int status) {
        // 0、1 显示红点（1 同时显示红点背景），2 隐藏
        saveContainer.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
        if (status == 0) {
            familyLayout.setVisibility(View.VISIBLE);
            messageRedDot.setVisibility(View.VISIBLE);
            messageRedDotBg.setVisibility(View.GONE);
        } else if (status == 1) {
            familyLayout.setVisibility(View.VISIBLE);
            messageRedDot.setVisibility(View.VISIBLE);
            messageRedDotBg.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            saveContainer.setVisibility(View.GONE);
            familyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 从属性集中读取自定义属性并应用到标题栏上。
     */
    public final void applyAttributes() {
        // getDimension returns pixels, and the dp50 default is converted the same way, so
        // setTitleHeight always receives a pixel height.
        setTitleHeight(styledAttributes.getDimension(R.styleable.CustomTitle_customTitleHeight, getResources().getDimension(R.dimen.dp50)));
        if (styledAttributes.getString(R.styleable.CustomTitle_customTitleName) != null) {
            setTitleResource(styledAttributes.getString(R.styleable.CustomTitle_customTitleName));
        }
        setTitleSize(styledAttributes.getDimension(R.styleable.CustomTitle_customTextSize, getResources().getDimension(R.dimen.textSP16)));
        setTitleBgColor(styledAttributes.getColor(R.styleable.CustomTitle_customTitleBgColor, getResources().getColor(R.color.setting_title_bg)));
        setTitleColor(styledAttributes.getColor(R.styleable.CustomTitle_customTextColor, getResources().getColor(R.color.white)));
        setRightTextColor(styledAttributes.getColor(R.styleable.CustomTitle_customRightTextColor, getResources().getColor(R.color.tab_bottom_text_checked)));
        if (styledAttributes.getDrawable(R.styleable.CustomTitle_customBackIcon) != null) {
            setBackIconDrawable(styledAttributes.getDrawable(R.styleable.CustomTitle_customBackIcon));
        }
        if (styledAttributes.getDrawable(R.styleable.CustomTitle_customUploadIcon) != null) {
            setUploadIcon(styledAttributes.getDrawable(R.styleable.CustomTitle_customUploadIcon));
        }
        // These visibility setters run in a fixed order, and each later one overrides the earlier
        // ones. A mode other than MODE_UNSET hides everything first, and right-side text set after
        // it shows the text again. For example, TitleRightShowMode 3 plus a TitleRightShowText
        // value leaves both the avatar and the text visible.
        setShowAvatar(styledAttributes.getBoolean(R.styleable.CustomTitle_customShowAvatar, false));
        setShowName(styledAttributes.getBoolean(R.styleable.CustomTitle_customShowName, true));
        setShowSave(styledAttributes.getBoolean(R.styleable.CustomTitle_customShowSave, false));
        setShowRightText(styledAttributes.getBoolean(R.styleable.CustomTitle_customShowRightTV, false));
        setRightShowMode(styledAttributes.getInt(R.styleable.CustomTitle_TitleRightShowMode, MODE_UNSET));
        if (styledAttributes.getString(R.styleable.CustomTitle_TitleRightShowText) != null) {
            setRightText(styledAttributes.getString(R.styleable.CustomTitle_TitleRightShowText));
        }
        // When the attribute is absent the drawable is null, which setRightImageMoreIcon ignores,
        // so the layout's own image stays.
        setRightImageMoreIcon(styledAttributes.getDrawable(R.styleable.CustomTitle_customImageMoreIcon));
        setTitleNameStyle(styledAttributes.getBoolean(R.styleable.CustomTitle_customTitleNameStyle, false));
        // A recycled array must not be read again, so applyAttributes, and with it bindViews, must
        // run only once per construction.
        styledAttributes.recycle();
    }

    /**
     * Hides the container and every right-side child, but not the title, the back button or the
     * family red-dot layout.
     */
    public final void hideAllViews() {
        saveContainer.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        saveIcon.setVisibility(View.GONE);
        cameraIcon.setVisibility(View.GONE);
        rightTextCamera.setVisibility(View.GONE);
        avatarLayout.setVisibility(View.GONE);
        rightAvatar.setVisibility(View.GONE);
        rightImageMore.setVisibility(View.GONE);
    }

    /**
     * Returns the input unchanged for the seven known modes and MODE_UNSET for anything else; for
     * example, 7 becomes 888.
     */
    public final int normalizeShowMode(int mode) {
        if (mode == MODE_RIGHT_TEXT) return MODE_RIGHT_TEXT;
        if (mode == MODE_SAVE) return MODE_SAVE;
        if (mode == MODE_AVATAR) return MODE_AVATAR;
        if (mode == MODE_RIGHT_IMAGE) return MODE_RIGHT_IMAGE;
        if (mode == MODE_CAMERA) return MODE_CAMERA;
        if (mode == MODE_NONE) return MODE_NONE;
        if (mode == MODE_DEFAULT_SAVE_HIDDEN) return MODE_DEFAULT_SAVE_HIDDEN;
        return MODE_UNSET;
    }

    //-----------------------------------------------------------------------------------

    /**
     * 设置titleText的单位
     *
     * @param type 单位
     * @param size 大小
     */
    public void setTitleTextSizeUnit(int type, float size) {
        // Unlike setTitleSize, which always uses pixels, the caller picks the unit here, e.g.
        // TypedValue.COMPLEX_UNIT_SP.
        titleText.setTextSize(type, size);
    }

    /**
     * Showing the avatar hides the text, save, camera and camera-text views in the container.
     * Hiding it only hides the whole container, and skips even that when nameStyleBold is true;
     * the avatar views keep their visibility.
     */
    public void setShowAvatar(boolean show) {
        if (show) {
            saveContainer.setVisibility(View.VISIBLE);
            avatarLayout.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
            saveIcon.setVisibility(View.GONE);
            cameraIcon.setVisibility(View.GONE);
            rightTextCamera.setVisibility(View.GONE);
            rightAvatar.setVisibility(View.VISIBLE);
        } else {
            if (!nameStyleBold) {
                saveContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取back view,获取后可以添加点击事件。
     *
     * @return back view
     */
    public ImageView getBtnBack() {
        return btnBack;
    }

    /**
     * 获取右侧头像view
     */
    public AvatarView getRightAvatar() {
        return rightAvatar;
    }

    /**
     * 获取右侧More view
     */
    public ImageView getRightImgMore() {
        return rightImageMore;
    }

    /**
     * 获取右侧textview view
     */
    public TextView getRightTextView() {
        return rightText;
    }

    /**
     * 获取save view
     */
    public ImageView getShowSaveView() {
        // Both paths return saveIcon's current value, which is null only before binding.
        if (saveIcon != null) {
            return saveIcon;
        }
        return null;
    }


    /**
     * Besides showing the camera and its text, this sets a 6 dp right margin on the camera icon,
     * converted to pixels. The cast assumes the icon's parent is a LinearLayout. The margin stays
     * in place after later mode changes.
     */
    public void setShowCameraAndName(boolean show) {
        if (show) {
            saveContainer.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
            saveIcon.setVisibility(View.GONE);
            cameraIcon.setVisibility(View.VISIBLE);
            rightTextCamera.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cameraIcon.getLayoutParams();
            layoutParams.rightMargin = DensityUtils.dip2px(getContext(), 6F);
            cameraIcon.setLayoutParams(layoutParams);
            avatarLayout.setVisibility(View.GONE);
        } else {
            saveContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Same as setShowCameraAndName, but without the text next to the camera and without touching
     * the margin.
     */
    public void setShowCameraIcon(boolean show) {
        if (show) {
            saveContainer.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
            saveIcon.setVisibility(View.GONE);
            cameraIcon.setVisibility(View.VISIBLE);
            rightTextCamera.setVisibility(View.GONE);
            avatarLayout.setVisibility(View.GONE);
        } else {
            saveContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Passing false changes nothing; setRightShowMode with MODE_NONE or hideAllViews hides the
     * text instead.
     */
    public void setShowRightText(boolean show) {
        if (show) {
            saveContainer.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.VISIBLE);
            saveIcon.setVisibility(View.GONE);
        }
    }

    /**
     * As with setShowRightText, false does nothing; showing save also hides the right text.
     */
    public void setShowSave(boolean show) {
        if (show) {
            saveContainer.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
            saveIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setShowName(boolean show) {
        if (show) {
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }
    }

    /**
     * Runs once the XML children are inflated, which is where the XML constructor's binding
     * happens.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * 设置返回按钮的图标
     *
     * @param backDrawable drawable
     */
    public void setBackIconDrawable(Drawable backDrawable) {
        btnBack.setImageDrawable(backDrawable);
    }


    /**
     * 设置back按钮是否可见
     *
     * @param flag 按钮标志 View.GONE等
     */
    public void setBackIconVisibility(final int flag) {
        btnBack.setVisibility(flag);
    }


    /**
     * 设置back事件（为了扩大点击范围，点击事件手动添加上去）
     *
     * @param btnBackClick 点击事件
     */
    public void setBackOnClickListener(final OnClickListener btnBackClick) {
        // The listener goes on the wider click area around the back icon rather than on btnBack,
        // so taps near the icon also count.
        backClickArea.setClickable(true);
        backClickArea.setOnClickListener(btnBackClick);
    }

    public void setFamilyClickListener(final OnClickListener listener) {
        familyLayout.setClickable(true);
        familyLayout.setOnClickListener(listener);
    }

    public void setRightImageMoreIcon(Drawable drawable) {
        if (rightImageMore != null && drawable != null) {
            // Clearing the background first leaves only the new image visible, instead of layering
            // it over the layout's background.
            rightImageMore.setBackground(null);
            rightImageMore.setImageDrawable(drawable);
        }
    }

    /**
     * value is in dp and is converted to pixels; left, top and bottom padding are reset to zero.
     */
    public void setRightPaddingRight(int value) {//x dp
        rightText.setPadding(0, 0, DensityUtils.dip2px(context, value), 0);
    }

    /**
     * Every mode except MODE_UNSET starts from hideAllViews, so modes never mix. An unknown value
     * such as 7 is normalized to MODE_UNSET and falls to the default branch, leaving the whole
     * right side hidden.
     */
    public void setRightShowMode(final int mode) {
        if (mode != MODE_UNSET) {
            hideAllViews();
            switch (normalizeShowMode(mode)) {
                case MODE_NONE:
                    saveContainer.setVisibility(View.GONE);
                    break;
                case MODE_RIGHT_TEXT:
                    setShowRightText(true);
                    break;
                case MODE_SAVE:
                    setShowSave(true);
                    break;
                case MODE_AVATAR:
                    setShowAvatar(true);
                    break;
                case MODE_RIGHT_IMAGE:
                    // This mode has no helper method, so the container and the more image are
                    // shown directly.
                    saveContainer.setVisibility(View.VISIBLE);
                    rightImageMore.setVisibility(View.VISIBLE);
                    break;
                case MODE_CAMERA:
                    setShowCameraAndName(true);
                    break;
                case MODE_DEFAULT_SAVE_HIDDEN:
                    setShowCameraIcon(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置右侧文本内容
     *
     * @param rightText 文字
     */
    public void setRightText(String rightText) {
        // Setting text also makes it visible and hides the save icon, but leaves the other
        // right-side views as they are.
        this.rightText.setText(rightText);
        setShowRightText(true);
    }

    /**
     * 设置右侧textView的color
     *
     * @param color 颜色
     */
    public void setRightTextColor(int color) {
        this.rightText.setTextColor(color);
    }

    /**
     * 直接设置标题栏的背景
     *
     * @param background 背景
     */
    public void setTitleBg(Drawable background) {
        // The background goes on the inner view with id title rather than on this view, and that
        // view is looked up on every call.
        findViewById(R.id.title).setBackground(background);
    }

    /**
     * 设置标题栏的背景颜色
     *
     * @param color 颜色
     */
    public void setTitleBgColor(int color) {
        findViewById(R.id.title).setBackgroundColor(color);
    }

    /**
     * 设置标题栏文字的颜色
     *
     * @param color 颜色
     */
    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }

    /**
     * 设置标题栏的高度
     *
     * @param titleHeight 高度
     */
    public void setTitleHeight(float titleHeight) {
        // Replaces this view's layout params with new RelativeLayout params: the root's current
        // width and the given pixel height, with the cast dropping any fraction.
        LayoutParams layoutParams = new LayoutParams(rootLayout.getWidth(), (int) titleHeight);
        setLayoutParams(layoutParams);
    }

    public void setTitleNameStyle(boolean nameStyleBold) {
        if (titleText != null) {
            // The parameter only picks the typeface style; it does not change the nameStyleBold
            // field that setShowAvatar reads.
            titleText.setTypeface(Typeface.DEFAULT, nameStyleBold ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /**
     * 设置标题栏文字
     *
     * @param resource 文字
     */
    public void setTitleResource(String resource) {
        titleText.setText(resource);
        titleText.invalidate();
    }


    /**
     * 设置标题栏文字的大小
     *
     * @param titleSize 字体大小
     */
    public void setTitleSize(float titleSize) {
        // titleSize is taken in pixels, matching what getDimension gives applyAttributes.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
    }

    /**
     * Same as setTitleResource, but it tolerates an unbound title view and does not call
     * invalidate.
     */
    public void setTitleText(String str) {
        if (titleText != null) {
            titleText.setText(str);
        }
    }

    /**
     * 设置右侧按钮容器的背景图片
     *
     * @param drawable 图片
     */
    public void setUploadIcon(Drawable drawable) {
        // The drawable becomes the right container's background and the right text is hidden; the
        // container's own visibility does not change.
        saveContainer.setBackgroundDrawable(drawable);
        rightText.setVisibility(View.GONE);
    }
}
