/*
 * A card view that draws a picture, a bottom strip of score digits and body values, and movable
 * text tags, and can save itself as a PNG. initViews builds the child tree once: the picture fills
 * the view and bottomView holds numberLayout, extraLayout, appLogoView and valueLayout. The show
 * and fill methods clear these strips and refill them, and each show method sets which strips are
 * visible. onLayout keeps bottomView at 20% of the height and records the content size.
 * addTagLayout and setTagsView place tags by that size, and saveTags and saveTagList write the
 * live tags through BodyDataHelper as JSON.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.haoqing.common.UserManager;
import logging.AppLogger;
import com.fenvatia.scale.preferences.BodyDataHelper;
import display.DensityUtil;
import app.util7.StatusBarUtils;
import app.date.StringUtil;
import app.util7.UserInfoUtil;
import app.util2.ShareImageUtil;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.logic.bean.weightcard.Tags;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.CustomTagLayout;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A RelativeLayout whose children, in add order, are the picture, bottomView, and any tag and
 * recommendation views added later; removeTagViews relies on tags being direct children of this
 * view.
 */
public class CustomSignPhotoView extends RelativeLayout {
    private final static String TAG = "CustomSignPhotoView";
    private ImageDraweeView imageView; //设置背景图
    private CustomTagLayout editingTagLayout; //当前编辑tasgLayout
    /**
     * Holds only tags added with inParent true. Its entries that are not deleted count toward the
     * ten-tag limit and are the ones written by saveTags and saveTagList.
     */
    public ArrayList<CustomTagLayout> tagLayouts = new ArrayList<CustomTagLayout>();
    private Context context;
    private RelativeLayout bottomView;

    private LinearLayout numberLayout;      //显示卡牌分数区域
    private LinearLayout valueLayout;  //显示卡牌value
    private ArrayList<ImageView> numberImages = new ArrayList<>();
    private LinearLayout extraLayout;
    private TextView appLogoView;
    /**
     * Starts true and is only stored and read here through setInLists and isInLists.
     */
    private boolean inLists = true; //判断是否是在预览页面

    private TextView recomView; //显示推荐

    /**
     * contentWidth and contentHeight stay 0 until the first onLayout. Until then setTagsView
     * places every tag at 0,0 and randomX and randomY never accept a value.
     */
    private int contentWidth;
    private int contentHeight;
    /**
     * Status bar height plus the title bar height. It is passed to each tag as a draw margin and
     * is the lower bound for randomY.
     */
    private int topOffset; //距离顶部的高度

    private static final float HEIGHT_RATIO = 0.2f;

    /**
     * Static, so shared by every instance. addTagLayout zeroes both counts before each random
     * placement so that randomX and randomY each give up after ten tries.
     */
    public static int yRetryCount;
    public static int xRetryCount;

    public CustomSignPhotoView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CustomSignPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public void setupTouchListener(final int height, final int width) {
        if (numberLayout == null) {
            return;
        }

        // Only ACTION_DOWN is handled, to hide the soft keyboard and commit the custom tag being
        // edited. The listener returns false, so the touch still reaches the view's normal
        // handling.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Nothing happens unless the tag being edited is a custom one; touching the card
                // is how its typed name gets saved.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (null != editingTagLayout && editingTagLayout.isCustom()) {
                        InputMethodManager imm = (InputMethodManager) getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        editingTagLayout.checkTagnameAndSave();
                    }
                }
                return false;
            }
        });
        invalidate();
    }

    /**
     * 隐藏删除按钮后保存签名图片
     */
    public void saveSignPhoto(final int excludedTagId) {
        // Hides the delete buttons before capture so they do not appear in the saved image. The
        // tag whose getTagId equals excludedTagId keeps its button.
        for (CustomTagLayout customTagLayout : tagLayouts) { //去掉所有删除按钮
            if (excludedTagId == customTagLayout.getTags().getTagId()) {
            } else {
                customTagLayout.dismissDelLayout();
            }
        }
        final CustomSignPhotoView root = this;
        // Capture waits for a layout pass so the hidden buttons have been drawn away before the
        // view is copied to a bitmap.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A zero width means the view is not laid out yet. The listener stays registered
                // and tries again on the next layout pass.
                if (root.getWidth() == 0) {
                    return;
                }
                // The listener is removed before capture so later layout passes do not save the
                // image again.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // The bitmap is taken on the calling thread from the view as it is drawn. Only the
                // PNG write runs on a new thread, and only when both the file and the bitmap are
                // non-null.
                final File signFile = ShareImageUtil.getImageFile(root.getContext(), "shareSignPic.png");
                final Bitmap signBitmap = ShareImageUtil.captureView(root);
                if (signFile != null && signBitmap != null) {
                    new Thread(() -> ShareImageUtil.saveBitmapAsPng(signBitmap, signFile.getPath())).start();
                }

                // The delete buttons come back right after capture, whether or not the save was
                // started.
                for (CustomTagLayout customTagLayout : tagLayouts) {
                    if (excludedTagId == customTagLayout.getTags().getTagId()) {
                    } else {
                        customTagLayout.showDelLayout();
                    }
                }
            }
        });
    }

    /**
     * 清空图片上标签
     */
    public void clearTags() {
        // numberLayout is null only before initViews. Tag views are removed in either case.
        if (numberLayout != null) {
            numberLayout.removeAllViews();
        }
        removeTagViews();
    }

    /**
     * 初始化界面
     */
    public void initViews() {
        // Everything is rebuilt from scratch, so a second call drops all tags, strips and the
        // recommendation view. tagLayouts is also emptied at the end of this method.
        removeAllViews();
        imageView = new ImageDraweeView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Loads an empty address, so sign_default is what the picture shows until a caller sets a
        // real image.
        AppImageManager.getInstance().loadImage("", imageView, R.drawable.sign_default, R.drawable.sign_default);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(imageView, layoutParams);

        //底部操作区域
        bottomView = new RelativeLayout(getContext());
        bottomView.setPadding(0, 0, 0, DensityUtil.dip2px(getContext(), 2)); //设置与底部的间距
        RelativeLayout.LayoutParams layoutParams2;
        int bottomHeight = 0;
        // getHeight() is 0 when called from a constructor, so bottomView starts as WRAP_CONTENT
        // and onLayout later gives it 20% of the height. If the view is already laid out, for
        // example 1000 px tall, bottomView gets 200 px at once.
        if (getHeight() > 0) {
            AppLogger.log("signphoto", "initView initView height:" + bottomHeight);
            bottomHeight = (int) (getHeight() * HEIGHT_RATIO);
            layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, bottomHeight);
        } else {
            layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomView.setLayoutParams(layoutParams2);

        //显示分数区域的图片
        numberLayout = new LinearLayout(getContext());
        numberLayout.setOrientation(LinearLayout.HORIZONTAL);
        numberLayout.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        // numberHeight follows bottomView's height when it is known and is 70 dp otherwise.
        // showCardNumber reapplies numberWidth and numberHeight each time it runs.
        if (bottomHeight > 0) {
            numberHeight = bottomHeight;
        } else {
            numberHeight = DensityUtil.dip2px(getContext(), 70);
        }
        numberWidth = DensityUtil.dip2px(getContext(), 270);
        RelativeLayout.LayoutParams layoutParamsNumber = new RelativeLayout.LayoutParams(numberWidth, numberHeight);
        layoutParamsNumber.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParamsNumber.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParamsNumber.bottomMargin = DensityUtil.dip2px(context, 1.5f);
        layoutParamsNumber.leftMargin = DensityUtil.dip2px(context, 8f);
        numberLayout.setLayoutParams(layoutParamsNumber);
        bottomView.addView(numberLayout);


        //体重和脂肪卡的 获取扩展背景
        extraLayout = new LinearLayout(getContext());
        extraLayout.setOrientation(LinearLayout.HORIZONTAL);
        extraLayout.setGravity(Gravity.BOTTOM);

        RelativeLayout.LayoutParams extraLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        extraLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        extraLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        extraLayoutParams.bottomMargin = DensityUtil.dip2px(context, 2f);

        extraLayout.setLayoutParams(extraLayoutParams);
        bottomView.addView(extraLayout);

        //显示APP的图片
        appLogoView = new TextView(getContext());
        RelativeLayout.LayoutParams layoutParamsLogo = new RelativeLayout.LayoutParams(DensityUtil.dip2px(getContext(), 83), DensityUtil.dip2px(getContext(), 17));
        layoutParamsLogo.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParamsLogo.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParamsLogo.bottomMargin = DensityUtil.dip2px(context, 2f);
        layoutParamsLogo.rightMargin = DensityUtil.dip2px(context, 8f);

        appLogoView.setLayoutParams(layoutParamsLogo);
        appLogoView.setTextColor(Color.WHITE);
        appLogoView.setBackgroundResource(R.drawable.hotgroup_image_app_logo);
        appLogoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        bottomView.addView(appLogoView);


        valueLayout = new LinearLayout(getContext());
        valueLayout.setOrientation(LinearLayout.HORIZONTAL);
        valueLayout.setGravity(Gravity.BOTTOM);

        RelativeLayout.LayoutParams valueParmas = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        valueParmas.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        valueParmas.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        valueParmas.bottomMargin = DensityUtil.dip2px(context, 2f);
        valueParmas.rightMargin = DensityUtil.dip2px(context, 8f);
        valueLayout.setLayoutParams(valueParmas);
        bottomView.addView(valueLayout);
        addView(bottomView);
        tagLayouts.clear();
        // Computed once here. A status bar or title height that changes later is not picked up.
        topOffset = StatusBarUtils.getStatusBarHeight(getContext()) + getResources().getDimensionPixelOffset(R.dimen.app_title_height);

    }

    public boolean isInLists() {
        return inLists;
    }

    public synchronized void removeTagViews() { //移除所有标签视图
        // Runs from the last child to the first, so removing a child does not shift the indexes
        // still to be visited. Only child views are removed; tagLayouts is left as it is.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            } else if (child.getClass().isAssignableFrom(CustomTagLayout.class)) {
                removeView(child);
            }
        }
    }

    public RelativeLayout getBottomView() {
        return bottomView;
    }

    public ImageDraweeView getImageView() {
        return imageView;
    }

    public int getTagListSize() {
        int count = 0;
        // Counts tags not marked deleted, so deleted tags kept in tagLayouts do not use up the
        // ten-tag limit in addTagLayout.
        Iterator iterator = tagLayouts.iterator();
        while (iterator.hasNext()) {
            if (!((CustomTagLayout) iterator.next()).isdel()) {
                count++;
            }
        }
        return count;
    }

    public void resetViews() {
        // Makes all four bottom strips visible and empty, ready for one of the show methods to
        // refill them.
        numberLayout.setVisibility(VISIBLE);
        numberLayout.removeAllViews();

        extraLayout.setVisibility(VISIBLE);
        extraLayout.removeAllViews();

        valueLayout.setVisibility(VISIBLE);
        valueLayout.removeAllViews();

        appLogoView.setVisibility(VISIBLE);
        requestLayout();
        AppLogger.log("signphoto", "resetView resetView resetView ");
    }

    public void saveTags() {

        // Commits a custom tag name that is still being edited first, so its latest text is
        // included in the list written below.
        if (null != editingTagLayout && editingTagLayout.isCustom()) {
            editingTagLayout.checkTagnameAndSave();
        }

        // Nothing is written when tagLayouts is empty. If every entry is deleted or unnamed, an
        // empty JSON array is still written, which replaces earlier saved tags.
        if (tagLayouts.size() > 0) {
            ArrayList<Tags> tagsList = new ArrayList<>();
            Iterator iterator = tagLayouts.iterator();
            while (iterator.hasNext()) {
                CustomTagLayout tagLayout = (CustomTagLayout) iterator.next();
                if (!tagLayout.isdel() && tagLayout.hasTagName()) { //如果不是删除的才会添加到list
                    tagsList.add(tagLayout.getTags());
                }
            }
            //保存标签
            BodyDataHelper.saveTags(JSON.toJSON(tagsList).toString());
        }
    }

    public void addRecomText() {
        recomView = new TextView(getContext());
        RelativeLayout.LayoutParams layoutParams3;
        layoutParams3 = new RelativeLayout.LayoutParams(DensityUtil.dip2px(getContext(), 40), DensityUtil.dip2px(getContext(), 20));
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams3.topMargin = DensityUtil.dip2px(getContext(), 6);

        recomView.setLayoutParams(layoutParams3);
        recomView.setTextColor(Color.WHITE);
        recomView.setGravity(Gravity.CENTER);
        recomView.setBackgroundResource(R.drawable.hotgroup_follow_recom);
        recomView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        recomView.setText(getResources().getString(R.string.hotgroup_recom));
        addView(recomView);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (null == bottomView) {
            return;
        }
        // Setting the layout params here asks for another layout pass, so they are set only when
        // the computed height changes.
        LayoutParams layoutParams = (LayoutParams) bottomView.getLayoutParams();
        // Example: a 1000 px tall view gives a 200 px bottom strip. Setting the params again only
        // on a change keeps this from asking for layout after layout.
        int bottomHeight = (int) (getHeight() * HEIGHT_RATIO);
        if (layoutParams.height != bottomHeight) {
            layoutParams.height = bottomHeight; //重新设置底部区域的高度
            bottomView.setLayoutParams(layoutParams);
        }
        // These two values scale the fractional tag positions in setTagsView and bound the
        // clamping and random placement in addTagLayout.
        contentWidth = right - left - 1; //BUG加此偏离(-1)
        contentHeight = bottom - top;
    }


    /**
     * Card with only the score: the logo, value strip and extra strip are hidden, and text is
     * drawn as digit images between the prefix and suffix images.
     */
    public void setDefaultCardText(String text) {
        if (appLogoView != null) {
            appLogoView.setVisibility(GONE);
        }
        if (valueLayout != null) {
            valueLayout.setVisibility(GONE);
        }
        if (extraLayout != null) {
            extraLayout.setVisibility(GONE);
        }
        if (numberLayout != null) {
            numberLayout.setVisibility(VISIBLE);
        }
        showCardNumber(text);

    }

    public void setInLists(boolean inLists) {
        this.inLists = inLists;
    }

    /** Rounds the picture's corners (the card editor gives the same radius across and down). */
    public void setCornerRadius(int radiusX, int radiusY) {
        // The larger of the two radii is used for both directions.
        imageView.setCornerRadius(Math.max(radiusX, radiusY));
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // The picture gets a new RelativeLayout.LayoutParams with the same width and height as
        // this view, so setting this view to 600x600 also makes the picture 600x600.
        LayoutParams layoutParams = new LayoutParams(params.width, params.height);
        this.imageView.setLayoutParams(layoutParams);
    }

    public void setShadowLayer(TextView textView) {
        // Radius 4 with no offset gives an even dark halo, so white text stays readable on a light
        // picture.
        textView.setShadowLayer(4, 0, 0, context.getResources().getColor(R.color.black_deep));
    }

    public void setTagsView(ArrayList<Tags> tags) {
        try {
            // Existing tag views are removed first, so the given list replaces what is shown
            // rather than adding to it. Any exception while building a tag is printed and the
            // remaining tags are skipped.
            removeTagViews();
            if (tags != null && tags.size() > 0) {
                Iterator iterator = tags.iterator();
                while (iterator.hasNext()) {
                    Tags tag = (Tags) iterator.next();
                    String name = tag.getName();
                    float horX = tag.getX();
                    float horY = tag.getY();
                    int id = tag.getId();
                    int unit = tag.getType();
                    // Tag x and y are fractions of the content size. With contentWidth 800, x 0.25
                    // gives a left of 200. Tags placed here pass inParent false, so they are not
                    // added to tagLayouts.
                    int leftValue = NumberUtils.round(horX * contentWidth);
                    int topValue = NumberUtils.round(horY * contentHeight);
                    boolean isCustom = false;
                    boolean inParent = false;
                    addTagLayout(name, id, unit, leftValue, topValue, isCustom, inParent, tag.getSide());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示分数及体重、脂肪或BMI数值
     *
     * @param value
     * @param type
     */
    public void showWeightCard(String value, int type) {

        // A null value leaves every strip as it was.
        if (value == null) {
            return;
        }
        if (appLogoView != null) {
            appLogoView.setVisibility(GONE);
        }
        if (valueLayout != null) {
            valueLayout.setVisibility(VISIBLE);
        }

        if (extraLayout != null) {
            extraLayout.setVisibility(GONE);
        }

        if (numberLayout != null) {
            numberLayout.setVisibility(VISIBLE);
        }

        // The score is read from BodyDataHelper, not passed in, and drawn as digit images.
        String bodyIndex = "" + BodyDataHelper.getBodyIndex();
        showCardNumber(bodyIndex);

        /**
         * 设置显示data信息
         */
        switch (type) {
            // Type 1 draws a weight icon, the value converted to the user's unit, and the unit
            // name. Type 2 draws a fat icon and the value as given. Type 3 draws the BMI label and
            // value. Any other type leaves valueLayout as it was.
            case 1:
            case 2:
                fillValueLayout(valueLayout, value, type);
                break;
            case 3:
                fillBmiLayout(valueLayout, value);
                break;
            default:
                break;

        }
    }

    /**
     * 显示分数 数字（分数）
     *
     * @param text
     */
    private void showCardNumber(String text) {
        // The strip is emptied and its size is set again before the new digits are added, so
        // repeated calls do not stack images.
        numberLayout.removeAllViews();
        RelativeLayout.LayoutParams numberLayoutPrams = (RelativeLayout.LayoutParams) numberLayout.getLayoutParams();
        numberLayoutPrams.width = numberWidth;
        numberLayoutPrams.height = numberHeight;
        numberLayout.setLayoutParams(numberLayoutPrams);
        numberLayout.invalidate();

        // Each OR joins a pixel size with the EXACTLY mode bits. This forces an immediate measure
        // and a layout at the current bounds before the new children are added.
        numberLayout.measure(numberWidth | MeasureSpec.EXACTLY, numberHeight | MeasureSpec.EXACTLY);
        numberLayout.layout(numberLayout.getLeft(), numberLayout.getTop(), numberLayout
                .getRight(), numberLayout.getBottom());
        numberLayout.postInvalidate();
        //设置前缀图片

        prefixImage = new ImageView(getContext());
        // The prefix image goes first and the suffix image last, so the digits from addDigitImages
        // always sit between them.
        LinearLayout.LayoutParams floatingLabelLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        floatingLabelLayoutParams.rightMargin = DensityUtil.dip2px(getContext(), 3);
        prefixImage.setLayoutParams(floatingLabelLayoutParams);
        prefixImage.setImageResource(R.drawable.hotgroup_image_from_text);
        numberLayout.addView(prefixImage);
        //添加分数图片
        addDigitImages(text);
        //设置后缀图片
        suffixImage = new ImageView(getContext());
        LinearLayout.LayoutParams suffixParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        suffixParams.leftMargin = DensityUtil.dip2px(getContext(), 3);
        suffixImage.setLayoutParams(suffixParams);
        suffixImage.setImageResource(R.drawable.hotgroup_image_end_text);
        numberLayout.addView(suffixImage);
    }

    /**
     * Like showWeightCard, but the score shown is the given id, and type 6 shows value as plain
     * text.
     */
    public void showCardWithType(int id, String value, int type) {

        if (value == null) {
            return;
        }

        if (appLogoView != null) {
            appLogoView.setVisibility(GONE);
        }

        if (valueLayout != null) {
            valueLayout.setVisibility(VISIBLE);
        }

        if (extraLayout != null) {
            extraLayout.setVisibility(GONE);
        }

        if (numberLayout != null) {
            numberLayout.setVisibility(VISIBLE);
        }
        // The id is drawn through addDigitImages, so only ids of up to three digits are shown in
        // full.
        showCardNumber("" + id);

        switch (type) {
            case 1:
            case 2:
                fillValueLayout(valueLayout, value, type);
                break;
            case 3:
                fillBmiLayout(valueLayout, value);
                break;
            case 6:
                fillTextLayout(valueLayout, value);
                break;
            default:
                break;

        }
    }

    /**
     * @param weight
     * @param bodyFat
     * @param bmi     左边体重数值，中间脂肪数值，右边BMI数值
     */
    public void showCardValues(float weight, float bodyFat, float bmi) {
        // This is the only mode that uses all three strips for values. numberLayout shows weight
        // instead of a score, extraLayout shows fat, and valueLayout shows BMI.
        if (appLogoView != null) {
            appLogoView.setVisibility(GONE);
        }

        if (numberLayout != null) {
            numberLayout.setVisibility(VISIBLE);
        }

        if (extraLayout != null) {
            extraLayout.setVisibility(VISIBLE);
        }

        if (valueLayout != null) {
            valueLayout.setVisibility(VISIBLE);
        }
        // Floats turn into text such as "62.5". In the weight strip that text is parsed back and
        // converted to the current user's unit.
        fillValueLayout(numberLayout, weight + "", 1);
        fillValueLayout(extraLayout, bodyFat + "", 2);
        fillBmiLayout(valueLayout, bmi + "");
    }

    /**
     * Same as showCardWithType except the id is already a string and type 6 is not handled.
     */
    public void showCardValue(String id, String value, int type) {
        if (value == null) {
            return;
        }

        if (appLogoView != null) {
            appLogoView.setVisibility(GONE);
        }

        if (valueLayout != null) {
            valueLayout.setVisibility(VISIBLE);
        }

        if (extraLayout != null) {
            extraLayout.setVisibility(GONE);
        }

        if (numberLayout != null) {
            numberLayout.setVisibility(VISIBLE);
        }
        showCardNumber(id);

        /**
         * 设置显示data信息
         */
        switch (type) {
            case 1:
            case 2:
                fillValueLayout(valueLayout, value, type);
                break;
            case 3:
                fillBmiLayout(valueLayout, value);
                break;
            default:
                break;

        }

    }

    /**
     * 显示bmi
     *
     * @param bmiLayout
     * @param bmi
     */
    private LinearLayout fillBmiLayout(LinearLayout bmiLayout, String bmi) {
        // The strip is emptied first, so calling this again replaces the BMI label and value
        // instead of adding more.
        bmiLayout.removeAllViews();

        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams textViewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewParam.rightMargin = DensityUtil.dip2px(getContext(), 3);
        // The negative bottom margin lowers the text slightly toward the bottom edge of the strip.
        textViewParam.bottomMargin = DensityUtil.dip2px(getContext(), -2.7f);
        textView.setLayoutParams(textViewParam);

        textView.setTextColor(Color.WHITE);
        textView.setText(context.getString(R.string.mainOneBMI));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        textView.setGravity(Gravity.BOTTOM);
        textView.setGravity(Gravity.RIGHT);
        setShadowLayer(textView);
        bmiLayout.addView(textView);

        TextView valueTextView = new TextView(getContext());
        LinearLayout.LayoutParams valueTextViewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        valueTextViewParam.bottomMargin = DensityUtil.dip2px(getContext(), -2.7f);
        valueTextView.setLayoutParams(valueTextViewParam);

        valueTextView.setTextColor(Color.WHITE);
        valueTextView.setText(bmi);
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        valueTextView.setGravity(Gravity.BOTTOM);
        valueTextView.setGravity(Gravity.RIGHT);
        setShadowLayer(valueTextView);
        bmiLayout.addView(valueTextView);
        return bmiLayout;
    }


    /**
     * 显示文字
     */
    private LinearLayout fillTextLayout(LinearLayout textLayout, String text) {
        // Used only for type 6. It replaces the strip's contents with one white shadowed line of
        // text.
        textLayout.removeAllViews();

        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams textViewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewParam.bottomMargin = DensityUtil.dip2px(getContext(), -2.7f);
        textView.setLayoutParams(textViewParam);

        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        textView.setGravity(Gravity.BOTTOM);
        textView.setGravity(Gravity.RIGHT);
        setShadowLayer(textView);
        textLayout.addView(textView);
        return textLayout;
    }

    /**
     * 显示体重 ， 脂肪
     *
     * @param valueLayout
     * @param text
     * @return
     */
    private LinearLayout fillValueLayout(LinearLayout valueLayout, String text, int type) {
        // Clears whichever strip is passed in, so showCardValues can reuse this for both
        // numberLayout and extraLayout.
        valueLayout.removeAllViews();

        //添加体重图标
        if (type == 1 || type == 2) {
            // The icon is added only for types 1 and 2. Any other type gets only the value text.
            ImageView weightImage = new ImageView(getContext());

            LinearLayout.LayoutParams weightImageParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            weightImageParam.rightMargin = DensityUtil.dip2px(getContext(), 3);
            weightImageParam.bottomMargin = DensityUtil.dip2px(getContext(), 1.28f);
            weightImage.setLayoutParams(weightImageParam);

            if (type == 1) {
                weightImage.setImageResource(R.drawable.card_edit_img_watermark_weight);
                EnumWeightUnit unit = EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit());
                // The text must parse as a float, or parseFloat throws. The stored value is
                // converted to the current user's unit before display, so the number can differ
                // from the input text.
                text = String.valueOf(NumberUtils.convertWeight(unit, Float.parseFloat(text), 1));
            } else if (type == 2) {
                weightImage.setImageResource(R.drawable.card_edit_img_watermark_fat);
            }
            valueLayout.addView(weightImage);
        }

        //添加体数值
        TextView valueTextView = new TextView(getContext());
        LinearLayout.LayoutParams valueTextViewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        valueTextViewParam.topMargin = DensityUtil.dip2px(getContext(), -5f);
        valueTextView.setLayoutParams(valueTextViewParam);

        valueTextView.setTextColor(Color.WHITE);
        valueTextView.setText(text);
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        valueTextView.setGravity(Gravity.BOTTOM);
        valueTextView.setGravity(Gravity.RIGHT);
        setShadowLayer(valueTextView);
        valueLayout.addView(valueTextView);


        //添加体重单位
        if (type == 1) {
            // The unit label comes from UserInfoUtil while the conversion above uses UserManager's
            // current user. Both are read at the time of the call.
            String units = UserInfoUtil.getInstance().getWeightUnitName();
            TextView unitTextView = new TextView(getContext());
            LinearLayout.LayoutParams unitTextViewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            unitTextViewParam.topMargin = DensityUtil.dip2px(getContext(), -5f);
            unitTextViewParam.leftMargin = DensityUtil.dip2px(getContext(), 1f);
            unitTextView.setLayoutParams(unitTextViewParam);

            unitTextView.setTextColor(Color.WHITE);
            unitTextView.setText(units);
            unitTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            unitTextView.setGravity(Gravity.BOTTOM);
            unitTextView.setGravity(Gravity.RIGHT);
            setShadowLayer(unitTextView);
            valueLayout.addView(unitTextView);
        }

        return valueLayout;

    }

    /**
     * Both images are replaced on every showCardNumber call and are only used inside that method.
     */
    private ImageView prefixImage; //前缀图片"From"
    private ImageView suffixImage;
    /**
     * Set in initViews and reapplied to numberLayout by showCardNumber.
     */
    private int numberHeight;
    private int numberWidth;

    /**
     * Always adds exactly three digit slots. For text "85" the slots show 8, 5, and a hidden third
     * slot, and each slot after the first gets a 2 dp left margin because the text has more than
     * one character.
     */
    private void addDigitImages(String bodyIndex) {
        int count = bodyIndex.length(); //分数digit长度
        for (int i = 0; i < 3; i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams digitLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A one-digit score gets no gaps at all. Longer scores get a gap before the second and
            // third slots.
            if (count > 1 && i != 0) {   //2位数或者3位数
                digitLayoutParam.leftMargin = DensityUtil.dip2px(getContext(), 2);
            }
            imageView.setLayoutParams(digitLayoutParam);
            if (i < count) {
                // Each character is parsed as a decimal digit. A non-digit such as '.' or '-'
                // makes parseInt throw, and characters after the third are never shown.
                int digitIndex = Integer.parseInt(String.valueOf(bodyIndex.charAt(i)));
                int resourceId = getDigitResource(digitIndex);
                imageView.setImageResource(resourceId);
            } else {
                // Unused slots are GONE rather than INVISIBLE, so they take no width and the
                // suffix image follows the last digit directly.
                imageView.setVisibility(View.GONE);
            }
            numberLayout.addView(imageView);
            // numberImages receives every created slot and is never cleared here, so it grows by
            // three per showCardNumber call.
            numberImages.add(imageView);
        }
    }

    /**
     * 获取分数图片里面的数字子,在drawable文件里面
     *
     * @param digitValue
     * @return
     */
    private int getDigitResource(int digitValue) {
        // Maps 0 through 8 to their own drawables. Every other value, 9 included, falls to the
        // default case and gets hotgroup_image_num_9.
        int drawableId = R.drawable.hotgroup_image_num_0;
        switch (digitValue) {
            case 0:
                drawableId = R.drawable.hotgroup_image_num_0;
                break;

            case 1:
                drawableId = R.drawable.hotgroup_image_num_1;
                break;
            case 2:
                drawableId = R.drawable.hotgroup_image_num_2;
                break;
            case 3:
                drawableId = R.drawable.hotgroup_image_num_3;
                break;

            case 4:
                drawableId = R.drawable.hotgroup_image_num_4;
                break;
            case 5:
                drawableId = R.drawable.hotgroup_image_num_5;
                break;
            case 6:
                drawableId = R.drawable.hotgroup_image_num_6;
                break;

            case 7:
                drawableId = R.drawable.hotgroup_image_num_7;
                break;
            case 8:
                drawableId = R.drawable.hotgroup_image_num_8;
                break;

            default:
                drawableId = R.drawable.hotgroup_image_num_9;
                break;
        }
        return drawableId;
    }


    /**
     * 添加二级标签
     *
     * @param valueText
     * @param modelId
     * @param category
     * @param leftPadding
     * @param topPadding
     * @param hasTagName
     * @param inParent
     * @param alignPosition
     * @return
     */
    public CustomTagLayout addTagLayout(String valueText, int modelId, int category, int leftPadding, int topPadding, boolean hasTagName, boolean inParent, int alignPosition) {
        // Empty text adds nothing and returns null, so callers must handle a null result.
        if (StringUtil.isEmpty(valueText)) {
            return null;
        }
        // Allows at most ten live tags. The warning toast is posted through ActivityStack so this
        // method can be called off the UI thread, and null is returned.
        if (getTagListSize() >= 10) {
            ActivityStack.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), getResources().getString(R.string.hotgroup_card_item_tag_max_warn), Toast.LENGTH_SHORT).show();
                }
            });
            return null;
        }

        // Inflated with no parent, so the layout's own root params are not applied until addView
        // gives it this view's defaults.
        CustomTagLayout tagLayout = (CustomTagLayout) ((LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hotgroup_edit_tag_textlayout, null);
        // Each new tag becomes the one being edited. The touch listener, saveTags and saveTagList
        // later commit its name if it is custom.
        editingTagLayout = tagLayout;
        editingTagLayout.init(null, alignPosition, contentWidth, contentHeight);
        // The tag is given the bottom strip height and topOffset as margins, so it can keep clear
        // of the strip and the title area.
        editingTagLayout.setDrawMargin(bottomView.getHeight(), topOffset);
        editingTagLayout.showTagName(valueText, modelId, category, hasTagName);
        addView(editingTagLayout);
        if (hasTagName) {
            /**
             * 确保tablayout不出边界
             */
            editingTagLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int widthMeasureSpec = editingTagLayout.getMeasuredWidth();
            // Keeps a named tag inside the right edge. With contentWidth 800 and a tag 150 px
            // wide, a left of 700 becomes 650, while a left of 600 is kept.
            if (leftPadding >= (contentWidth - widthMeasureSpec)) {
                editingTagLayout.drawInParent(inParent, contentWidth - widthMeasureSpec, topPadding);
            } else {
                editingTagLayout.drawInParent(inParent, leftPadding, topPadding);
            }
        } else if (!hasTagName && !inParent) {
            // A tag with no name that stays out of tagLayouts is drawn at the given spot with its
            // delete button hidden.
            editingTagLayout.dismissDelLayout();
            editingTagLayout.drawInParent(inParent, leftPadding, topPadding);

        } else {
            // An unnamed tag tracked in tagLayouts gets a random spot. Both retry counts are reset
            // so each axis gets ten fresh tries.
            xRetryCount = yRetryCount = 0;
            editingTagLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = editingTagLayout.getMeasuredWidth();
            int h = editingTagLayout.getMeasuredHeight();
            // The measured width bounds randomX. The measured height is not used in the placement.
            editingTagLayout.drawInParent(inParent, randomX(w), randomY(bottomView.getHeight(), topOffset));
        }


        // Only tags with inParent true are tracked, and so counted, saved and found by
        // dismissTagById.
        if (inParent) {
            tagLayouts.add(editingTagLayout);
        }
        return editingTagLayout;
    }

    /**
     * 恢复被删除的tag
     *
     * @param valueText
     * @param modelId
     * @param category
     * @param leftPadding
     * @param topPadding
     * @param alignPosition
     */
    public void addDismissedTag(String valueText,  int modelId, int category, int leftPadding, int topPadding, int alignPosition) {
        // Brings a tag back as an unnamed, tracked tag at a random spot, then hides its delete
        // button.
        CustomTagLayout newTagLayout = addTagLayout(valueText, modelId, category, leftPadding, topPadding, false, true, alignPosition);
        newTagLayout.dismissDelLayout();
    }

    /**
     * Draws a whole number from 0 to 999 and accepts it when it lies strictly between topOffset
     * and contentHeight minus bottomHeight. Example: topOffset 150, contentHeight 1000 and
     * bottomHeight 200 accept 151 to 799.
     */
    public int randomY(int bottomHeight, int topOffset) {
        yRetryCount++;
        int topOffsetRandom = (int) (1000 * Math.random());
        if (topOffset < topOffsetRandom && topOffsetRandom < (contentHeight - bottomHeight)) {
            return topOffsetRandom;
        } else {
            // Tries again by recursion. The tenth failed try returns a fixed 400, which is not
            // checked against the bounds.
            if (yRetryCount == 10) {
                return 400;
            }
            topOffsetRandom = randomY(bottomHeight, topOffset);
        }

        return topOffsetRandom;
    }

    /**
     * Same as randomY across the width. A value is accepted when it is strictly between width and
     * contentWidth minus width, so a 100 px tag in 800 px of content accepts 101 to 699. No value
     * above 999 is ever picked.
     */
    public int randomX(int width) {
        xRetryCount++;
        int leftOffsetRandom = (int) (1000 * Math.random());
        if (width < leftOffsetRandom && leftOffsetRandom < (contentWidth - width)) {
            return leftOffsetRandom;
        } else {
            if (xRetryCount == 10) {
                return 400;
            }
            leftOffsetRandom = randomX(width);
        }

        return leftOffsetRandom;
    }


    /**
     * Like saveTags, but the given tag is put first and the list is written only when it has at
     * least one entry, so an empty result keeps earlier saved data.
     */
    public void saveTagList(Tags tagName) {

        if (null != editingTagLayout && editingTagLayout.isCustom()) {
            editingTagLayout.checkTagnameAndSave();
        }
        ArrayList<Tags> tagsList = new ArrayList<>();
        if (tagName != null) {
            tagsList.add(tagName);
        }
        if (tagLayouts.size() > 0) { //判断tagLayouts数组大小
            Iterator iterator = tagLayouts.iterator();
            while (iterator.hasNext()) {
                CustomTagLayout tagLayout = (CustomTagLayout) iterator.next();
                if (!tagLayout.isdel() && tagLayout.hasTagName()) {
                    tagsList.add(tagLayout.getTags());
                }
            }

        }
        if (tagsList.size() > 0) {
            BodyDataHelper.saveTags(JSON.toJSON(tagsList).toString());
        }
    }

    /**
     * The view and its tagLayouts entry are removed together. A null tag is ignored.
     */
    public void removeTagLayout(CustomTagLayout tagLayout) {
        if (tagLayouts != null && tagLayout != null) {
            removeView(tagLayout);
            tagLayouts.remove(tagLayout);
        }
    }

    /**
     * Matches on getTags().getId(), not on the getTagId used by saveSignPhoto. Only the first
     * match is removed.
     */
    public void dismissTagById(int tagId) {
        //判断tags数组
        if (tagLayouts != null && tagLayouts.size() > 0) {
            int len = tagLayouts.size();
            Iterator iterator = tagLayouts.iterator();
            while (iterator.hasNext()) {
                CustomTagLayout tagLayout = (CustomTagLayout) iterator.next();
                int id = tagLayout.getTags().getId();
                if (id == tagId) {
                    // Returning right after the removal stops the iterator from advancing over a
                    // list that has just been changed, which would throw
                    // ConcurrentModificationException.
                    removeTagLayout(tagLayout);
                    return;
                }
            }

        }
    }


}
