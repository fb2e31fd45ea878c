/*
 * Shows an emoji image above a weight label, both children supplied by XML. They are looked up in
 * onFinishInflate, which then shows the no-record state; every setter except setIsShowEmoji
 * dereferences them without a check, so they need an inflated instance.
 */
package com.fenvatia.haoqing.ui.view.weightchartview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import chart.EmojiHelper;

import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.scale.R;

/**
 * 人脸
 */
public class EmojiView extends LinearLayout {

    public Context context;
    public ImageView emojiImage;
    public TextView weightText;

    public EmojiView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        if (context == null) {
            Context mContext = BaseApplication.mContext;
        }

    }

    public EmojiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public final void bindViews() {
        emojiImage = findViewById(R.id.top_emoji);
        weightText = findViewById(R.id.top_weight);
        showNoRecord();
    }


    public void showNoRecord() {
        // Emoji index 0 is used for the no-record state.
        emojiImage.setImageResource(EmojiHelper.getEmojiResource(0));
        weightText.setText(getResources().getString(R.string.no_record_weight));
    }

    public void setEmojiResource(int resource) {
        emojiImage.setImageResource(resource);
    }

    public void setWeight(float weight) {
        // A weight of exactly 0 shows the no-record string; anything else is printed with
        // String.valueOf, so 65.5 shows as 65.5.
        if (weight == 0) {
            weightText.setText(getResources().getString(R.string.no_record_weight));
        } else {
            weightText.setText(String.valueOf(weight));
        }
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    public void setIsShowEmoji(boolean isShowEmoji) {
        // Does nothing before the children are bound in onFinishInflate.
        if (null != emojiImage) {
            if (isShowEmoji) {
                emojiImage.setVisibility(VISIBLE);
            } else {
                emojiImage.setVisibility(GONE);
            }
        }
    }

    public void setWeightTextColor(int color) {
        this.weightText.setTextColor(color);
    }

}
