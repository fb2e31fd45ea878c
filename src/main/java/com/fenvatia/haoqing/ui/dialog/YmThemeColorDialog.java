/*
 * Builds a full-width confirmation dialog with a title, content text, bottom text, header image,
 * outside image, extra content list and two buttons. Each setter makes its view visible, fills it
 * and returns this, so calls can be chained. Both constructors inflate the layout and bind every
 * view in initView, and showWithAnim then shows the dialog with a pop-in animation. Back key and
 * outside touch cannot cancel it, and the button handlers installed by setButtonListener dismiss
 * it.
 */
package com.fenvatia.haoqing.ui.dialog;

import app.dialog.MultiContentAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.base.common.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.MaxHeightWidthRecyclerView;

import java.util.List;

import app.date.DensityUtils;

import app.util7.TouchAreaHelper;

public class YmThemeColorDialog extends Dialog {
    /**
     * Must be an Activity when showWithAnim is called, since it is cast there to check
     * isFinishing.
     */
    private final Context mContext;
    //窗口内容主要布局
    private ConstraintLayout contentLayout;
    private TextView titleTv;   //标题
    private TextView contentTv; //内容文案
    private TextView subContentTv;  //底部文案
    private TextView yesBtn;    //按钮的文字
    private TextView noBtn;      //取消按钮
    private ImageDraweeView headImg;   //标题图片
    private ImageDraweeView outImg;   //隔着内容盒子的图片
    private LinearLayout llMultiContent;   //多文案父布局
    private MaxHeightWidthRecyclerView rvMultiContent;   //多文案列表
    private MultiContentAdapter multiContentAdapter;


    public interface ButtonListener{
        void onYesClick();
        void onNoClick();
    }

    public YmThemeColorDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        initView();
    }


    public YmThemeColorDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        initView();
    }

    /**
     * Gives the recycler a vertical linear layout and the adapter that setMultiContent later hands
     * its list to.
     */
    private void initMultiContent(){
        multiContentAdapter = new MultiContentAdapter();
        rvMultiContent.setLayoutManager(new LinearLayoutManager(mContext));
        rvMultiContent.setAdapter(multiContentAdapter);
    }

    private void initView() {

        // With a null context nothing is inflated and every view field stays null.
        if (mContext == null) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        View layout = inflater.inflate(com.fenvatia.haoqing.base.view.R.layout.ym_theme_color_dialog_layout, null);
        // The content view must be set before the findViewById calls below, because Dialog looks
        // up ids in its content view.
        setContentView(layout);
        titleTv = this.findViewById(com.fenvatia.scale.R.id.title_tv);
        contentTv = this.findViewById(com.fenvatia.scale.R.id.content_tv);
        subContentTv = this.findViewById(com.fenvatia.scale.R.id.sub_content_tv);
        yesBtn = this.findViewById(com.fenvatia.scale.R.id.yes_btn);
        noBtn = this.findViewById(com.fenvatia.scale.R.id.no_btn);
        headImg = this.findViewById(com.fenvatia.scale.R.id.img);
        contentLayout= this.findViewById(com.fenvatia.scale.R.id.content_layout);
        llMultiContent = this.findViewById(com.fenvatia.scale.R.id.ll_multi_content);
        rvMultiContent = this.findViewById(com.fenvatia.scale.R.id.rv_multi_content);
        outImg = findViewById(com.fenvatia.scale.R.id.out_img);
        initMultiContent();


        // Sets the window width to match the parent, while the height keeps whatever the theme
        // gives.
        WindowManager.LayoutParams arg = getWindow().getAttributes();
        arg.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(arg);

        // With both flags off, neither the back key nor an outside touch closes the dialog, and
        // the button handlers from setButtonListener call dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**添加自定义的view*/
    public YmThemeColorDialog addView(View view){
        // A null view is ignored. Any other view is appended as the last child of the
        // multi-content container, which is made visible.
        if(view == null){
            return this;
        }
        llMultiContent.setVisibility(View.VISIBLE);
        llMultiContent.addView(view);
        return this;
    }

    /**设置内容窗口的背景*/
    public YmThemeColorDialog setBackground(Drawable dr){
        contentLayout.setBackground(dr);
        return this;
    }

    /**设置按钮的监听*/
    public YmThemeColorDialog setButtonListener(ButtonListener listener){
        // A null listener leaves both buttons without click handlers.
        if(listener == null){
            return this;
        }
        yesBtn.setClickable(true);
        noBtn.setClickable(true);
        yesBtn.setOnClickListener(v -> {
            // isRapidRepeat, keyed by the button's view id, filters out quick repeat taps. A tap
            // that passes calls the listener before dismissing, while the analytics tracking below
            // runs for every tap.
            if(!TouchAreaHelper.isRapidRepeat(v.getId())){
                listener.onYesClick();
                this.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        noBtn.setOnClickListener(v -> {
            if(!TouchAreaHelper.isRapidRepeat(v.getId())){
                listener.onNoClick();
                this.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return this;
    }

    /**设置窗口的内容信息*/
    public YmThemeColorDialog setContent(String contentStr){
        contentTv.setVisibility(View.VISIBLE);
        contentTv.setText(contentStr);
        return this;
    }

    public YmThemeColorDialog setContentColor(@ColorInt int color){
        contentTv.setVisibility(View.VISIBLE);
        contentTv.setTextColor(color);
        return this;
    }

    /**设置内容的图片的上边距*/
    public YmThemeColorDialog setImageMarginTop(int marginTop){
        // The margin is in raw pixels, unlike the dp-based setters. The layout params are changed
        // in place without setLayoutParams, so the change relies on a later layout pass, such as
        // the one when the dialog is shown.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) headImg.getLayoutParams();
        layoutParams.topMargin = marginTop;
        return this;
    }
    public YmThemeColorDialog setImageRadius(float cornerRadius){
        headImg.setCornerRadii(cornerRadius,cornerRadius,0,0);
        return this;
    }


    /**设置标题头图*/
    public YmThemeColorDialog setImgDrawable(@DrawableRes int imgDr) {
        headImg.setVisibility(View.VISIBLE);
        headImg.setImageResourceId(imgDr);
        return this;
    }

    public YmThemeColorDialog setImgHeight(float imgH){
        // imgH is in dp and is converted to pixels, so 100 dp on a 2.0-density screen gives about
        // 200 px. setImgTrulyHeight takes pixels directly.
        headImg.getLayoutParams().height = DensityUtils.dip2px(getContext(),imgH);
        return this;
    }
    public YmThemeColorDialog setImgTrulyHeight(int imgH){
        headImg.getLayoutParams().height = imgH;
        return this;
    }
    public YmThemeColorDialog setImgTrulyWidth(int imgWidth){
        headImg.getLayoutParams().width = imgWidth;
        return this;
    }

    public YmThemeColorDialog setImgUrl(String imgUrl){
        headImg.setVisibility(View.VISIBLE);
        headImg.loadImage(imgUrl);
        return this;
    }

    public YmThemeColorDialog setImgWidth(float imgW){
        headImg.getLayoutParams().width = DensityUtils.dip2px(getContext(),imgW);
        return this;
    }

    /**设置内容窗口的多文案*/
    public YmThemeColorDialog setMultiContent(List<String> contentList){
        llMultiContent.setVisibility(View.VISIBLE);
        multiContentAdapter.setList(contentList);
        return this;
    }

    public YmThemeColorDialog setNoBtnText(String noBtnText){
        noBtn.setVisibility(View.VISIBLE);
        noBtn.setText(noBtnText);
        return this;
    }

    /**
     * Takes a View visibility constant such as View.GONE, letting callers hide the cancel button
     * that setNoBtnText shows.
     */
    public YmThemeColorDialog setNoBtnVisible(int visible){
        noBtn.setVisibility(visible);
        return this;
    }

    /**设置隔着盒子的图片*/
    public YmThemeColorDialog setOutHeadImg(@DrawableRes int headImage){
        // If the layout has no out_img view, nothing changes. Otherwise the title's top margin is
        // set to 76 dp, about 228 px at density 3.0, so the title sits below the outside image.
        if(outImg != null){
            outImg.setVisibility(View.VISIBLE);
            outImg.setImageResourceId(headImage);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleTv.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dip2px(getContext(),76);
            titleTv.setLayoutParams(layoutParams);
        }
        return this;
    }

    /**
     * Works like the resource overload, but loads the image from a URL.
     */
    public YmThemeColorDialog setOutHeadImg(String headUrl){
        if(outImg != null){
            outImg.setVisibility(View.VISIBLE);
            outImg.loadImage(headUrl);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleTv.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dip2px(getContext(),76);
            titleTv.setLayoutParams(layoutParams);
        }
        return this;
    }

    public YmThemeColorDialog setSubContent(String subContentStr){
        subContentTv.setVisibility(View.VISIBLE);
        subContentTv.setText(subContentStr);
        return this;
    }

    public YmThemeColorDialog setSubContentColor(@ColorInt int color){
        subContentTv.setVisibility(View.VISIBLE);
        subContentTv.setTextColor(color);
        return this;
    }

    /**设置窗口的标题*/
    public YmThemeColorDialog setTitle(String title){
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(title);
        return this;
    }

    public YmThemeColorDialog setTitleColor(@ColorInt int color){
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setTextColor(color);
        return this;
    }


    /**设置确定按钮的文字*/
    public YmThemeColorDialog setYesBtnText(String yesBtnText){
        yesBtn.setVisibility(View.VISIBLE);
        yesBtn.setText(yesBtnText);
        return this;
    }

    /**展示弹窗*/
    public void showWithAnim(){
        if (mContext == null) {
            return;
        }

        // show is skipped when the dialog is already showing or its Activity is finishing.
        if (!isShowing()&& !((Activity) mContext).isFinishing()) {
            show();
        }

        // The animation runs on every call, even when show was skipped. contentLayout is reset to
        // transparent at 10% scale and grows to full size and opacity over 500 ms.
        contentLayout.setAlpha(0);
        contentLayout.setScaleX(0.1f);
        contentLayout.setScaleY(0.1f);
        contentLayout.animate().scaleX(1).scaleY(1).alpha(1).setDuration(500);

    }

}
