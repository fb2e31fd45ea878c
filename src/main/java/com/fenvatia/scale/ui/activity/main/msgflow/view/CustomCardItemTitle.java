/*
 * Builds a card title row from XML. The two-argument constructor reads the view's styled
 * attributes. onFinishInflate then inflates the title layout into this view, looks up the icon,
 * title text and right-menu views, and applies the title, icon and right-menu settings from those
 * attributes. The attributes are held in a field only until that first setup, after which they are
 * recycled. The setters and getters work on the looked-up child views, so they rely on
 * onFinishInflate having run first.
 */
package com.fenvatia.scale.ui.activity.main.msgflow.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import display.DensityUtil;
import app.date.StringUtil;
import com.fenvatia.scale.ui.view.CustomTextView;

public class CustomCardItemTitle extends RelativeLayout {
    private static final String TAG = "CustomCardItemTitle";
    private View rootView;
    private CustomTextView tvTitleName;
    public ImageView titleIcon;
    private CustomTextView rightMenu;
    private RelativeLayout titleLayout = null;

    private Context context;
    /**
     * Holds the attributes from construction until initViews uses and recycles them; it is null
     * afterwards.
     */
    private TypedArray styledAttributes;

    public CustomCardItemTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Inflation from XML goes through this constructor, so it is the one that captures the
     * attributes initViews needs.
     */
    public CustomCardItemTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (this.context == null) {
            Context appContext = MainApplication.mContext;
        }
        //读取配置信息
        styledAttributes = this.context.obtainStyledAttributes(attrs, R.styleable.CustomCardItemTitle);
    }

    public CustomCardItemTitle(Context context) {
        super(context);
        this.context = context;
        if (this.context == null) {
            Context appContext = MainApplication.mContext;
        }
    }

    /**
     * Runs once the XML children are inflated, which is when the attribute-driven setup is
     * applied.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.initViews();
    }

    /**
     * 初始化视图信息
     */
    private void initViews() {
        // The children are inflated and looked up only once; the layout is attached to this view,
        // so the lookups search inside it.
        if (titleLayout == null) {
            rootView = ((LayoutInflater)this.context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE)).inflate
                    (R.layout.message_flow_card_item_titlelayout, this);
            titleLayout = (RelativeLayout) rootView.findViewById(R.id.card_item_titlelayout);
            titleIcon = (ImageView) titleLayout.findViewById(R.id.card_item_titleicon);
            tvTitleName = (CustomTextView) titleLayout.findViewById(R.id.card_item_tv);
            rightMenu = (CustomTextView) titleLayout.findViewById(R.id.card_item_right_menu);
        }

        // Indices are positions in R.styleable.CustomCardItemTitle: 2 gives the title text, 1 the
        // icon drawable, 5 whether the right menu shows and 0 its label. An entry that is absent
        // leaves the layout's own value.
        if (styledAttributes.getString(2) != null) {
            setTitleName(styledAttributes.getString(2));
        }

        if(styledAttributes.getDrawable(1) != null){
            setTitleIconDrawable(styledAttributes.getDrawable(1));
        }

        //判断是否显示右边按钮
        if(styledAttributes.getBoolean(5,false)){
            rightMenu.setVisibility(VISIBLE);
            String rightMenuTitle = (String) styledAttributes.getText(0);
            // An empty or missing label keeps whatever text the layout gives the right menu.
            if(!StringUtil.isEmpty(rightMenuTitle))
            rightMenu.setText(rightMenuTitle);

        }
        // recycle hands the array back for reuse, so the field is nulled to stop any later read of
        // it.
        styledAttributes.recycle();
        styledAttributes = null;
    }

    /**
     * 是否显示Icon图标
     *
     * @param isVisible
     */
    public void setIconVisible(boolean isVisible) {
        // Visibility is changed only when it differs from the requested state; hiding uses GONE,
        // so the icon gives up its space rather than leaving a gap.
        if (isVisible) {
            //处于显示/隐藏时，设置显示
            if (titleIcon.getVisibility() == View.GONE || titleIcon.getVisibility() == View.INVISIBLE)
                titleIcon.setVisibility(VISIBLE);
        } else {
            //处于显示状态，设置隐藏；
            if (titleIcon.getVisibility() == View.VISIBLE)
                titleIcon.setVisibility(GONE);
        }
    }

    /**
     * Sets full width and a height of whatever DensityUtil.dip2px(34f) returns, using LinearLayout
     * params, so this fits a LinearLayout parent.
     */
    public void applyDefaultLayout() {
        LinearLayout.LayoutParams params
                = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(34f));
        params.setMargins(0, 0, 0, 0);
        params.gravity = Gravity.CENTER_VERTICAL;
        setLayoutParams(params);
    }

    public ImageView getIcon() {
        return titleIcon;
    }

    public CustomTextView getRightMenu() {
        return rightMenu;
    }

    public String getTitleName() {
        return tvTitleName.getText().toString();
    }
    public CustomTextView getTvTitleName() {
        return tvTitleName;
    }

    /**
     * The argument goes straight to setTextColor, so it is taken as a packed color value, not a
     * resource id.
     */
    public void setTitleColor(int colorId) {
        tvTitleName.setTextColor(colorId);
    }

    public void setTitleIconDrawable(Drawable drawable){
        titleIcon.setBackgroundDrawable(drawable);
    }

    public void setTitleName(String Title) {
        if (tvTitleName != null) {
            tvTitleName.setText(Title);
        }
    }
    /**
     * The value is applied in sp, so 16 gives 16sp text; the null check skips the call until
     * initViews has found the view.
     */
    public void setTitleSize(float dip) {
        if (tvTitleName != null) {
            tvTitleName.setTextSize(TypedValue.COMPLEX_UNIT_SP, dip);
        }
    }
    /**
     * Replaces the title's layout params outright with MATCH_PARENT width, WRAP_CONTENT height and
     * vertical centring (-1 is RelativeLayout's TRUE). Any other rules from the layout file are
     * dropped.
     */
    public void setTitleMargins(int left, int top, int right, int bottom) {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        lp.setMargins(left, top, right, bottom);
        lp.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        tvTitleName.setLayoutParams(lp);
    }
}
