/*
 * Shows one parameter block on the main screen: a name, a value, a result badge with a coloured
 * background, and an optional up/down trend arrow with text. The setters remember what they last
 * showed in currentValue, statusBgVisibility and statusVisibility. This lets setDataHidden mask
 * the value and hide the badge and arrow, then restore them later. Two styles decide the colours.
 * The default one uses translucent white text with a white or yellow badge. The parameter style,
 * switched by setParamStyle, uses black text with a green or orange badge. setResult, applySkin2
 * and setParamStyle all choose colours from paramStyleActive and highlighted, so their results
 * depend on call order.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.resource.skin.R;
import com.fenvatia.haoqing.scale.databinding.BodyParamBlockBinding;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

import colorutil.SkinManager;
import skin.Skinnable;

public class BodyParamBlockView extends FrameLayout implements Skinnable {

    public static final String EMPTY_VALUE = "--";
    // 主页色块数据
    public TextView nameView, resultView;
    public CustomBlockLayout bgResultLayout;
    public TextView valueView;
    public LinearLayout statusLayout;
    public TextView statusValueView;
    public ImageView statusIcon;
    public String currentValue;
    public int statusBgVisibility;
    public int statusVisibility;
    public boolean dataHidden;
    public boolean paramStyleActive;


    public final int whiteColor = Color.parseColor("#ffffffff");
    /**
     * Both skin colours come from SkinManager when the view is created and are read again in
     * applySkin2 after a skin change.
     */
    public int normalTextColor = SkinManager.getInstance().getResourceId(R.color.skin_main_body_param_block_normal_text);
    public final int yellowColor = Color.parseColor("#ffca57");
    public final int translucentWhiteColor = Color.parseColor("#e6ffffff");
    /**
     * Field initializers run after the superclass constructor and before initViews, so resources
     * and cardTextColor are ready when the constructor calls initViews.
     */
    public final int greenColor = getResources().getColor(com.fenvatia.haoqing.base.view.R.color.color_41d0cb);
    public final int orangeColor =getResources().getColor(com.fenvatia.haoqing.base.view.R.color.color_fbbe19);
    public int cardTextColor =SkinManager.getInstance().getResourceId(R.color.skin_main_card_text_color);

    public boolean highlighted = true;


    public BodyParamBlockView(@NonNull Context context) {
        this(context, null);
    }

    public BodyParamBlockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyParamBlockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    @Override
    public void applySkin2() {
        normalTextColor = SkinManager.getInstance().getResourceId(R.color.skin_main_body_param_block_normal_text);
        cardTextColor   = SkinManager.getInstance().getResourceId(R.color.skin_main_card_text_color);

        // Text and icon are reset to the skin card colour in both styles. Only the result text
        // then depends on the style.
        valueView.setTextColor(cardTextColor);
        nameView.setTextColor(cardTextColor);
        statusValueView.setTextColor(cardTextColor);
        statusIcon.setColorFilter(cardTextColor);


        if (paramStyleActive){
            resultView.setTextColor(translucentWhiteColor);
            return;
        }

        int resultTextColor = highlighted ? normalTextColor : translucentWhiteColor;
        resultView.setTextColor(resultTextColor);
    }

    public BodyParamBlockBinding binding;

    public final void initViews(AttributeSet attrs) {
        // Inflates the block layout directly into this view and caches its children. Every other
        // method uses these references.
        binding = BodyParamBlockBinding.inflate(LayoutInflater.from(getContext()), this, true);
        nameView = binding.tvName;
        resultView = binding.tvResult;
        bgResultLayout = binding.bgResult;
        valueView = binding.tvValue;
        statusLayout = binding.llStatus;
        statusValueView = binding.tvStatusValue;
        statusIcon = binding.ivStauts;

        normalTextColor = SkinManager.getInstance().getResourceId(R.color.skin_main_body_param_block_normal_text);

        valueView.setTextColor(cardTextColor);
        nameView.setTextColor(cardTextColor);
        statusValueView.setTextColor(cardTextColor);
        statusIcon.setColorFilter(cardTextColor);


        bgResultLayout.setmBackgroundColor(whiteColor);
        statusIcon.setAlpha(0.85f);
        statusValueView.setAlpha(0.85f);
        resultView.setText(EMPTY_VALUE);
        valueView.setText(EMPTY_VALUE);

        // Starts the remembered value as the placeholder, so unmasking before any value is set
        // shows "--".
        currentValue = EMPTY_VALUE;
        applyAttributes(attrs);
    }

    public final void applyAttributes(AttributeSet attrs) {
        // A view built in code has null attrs and keeps an empty name. The TypedArray is recycled
        // after reading.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, com.fenvatia.scale.R.styleable.BodyParamBlockView);
            String nameText = ta.getString(com.fenvatia.scale.R.styleable.BodyParamBlockView_name);
            nameView.setText(nameText);
            ta.recycle();
        }
    }

    public void showMuscleRatio(){
        nameView.setText(getResources().getString(com.fenvatia.haoqing.scale.R.string.muscleRatio));
        bgResultLayout.setVisibility(VISIBLE);
        valueView.setText(EMPTY_VALUE);
        valueView.setTextSize(17);
        currentValue = EMPTY_VALUE;
        // Marks the badge as wanted, so setDataHidden(false) shows it again. It uses a larger
        // value text than setNameAndValue.
        statusBgVisibility = VISIBLE;
    }

    /**
     * 设置色块名字和内容
     *
     * @param name
     * @param value
     */
    public void setNameAndValue(String name, String value) {
        nameView.setText(name);
        bgResultLayout.setVisibility(GONE);
        valueView.setText(value);
        valueView.setTextSize(14);

        currentValue = value;
        // The badge is hidden here and remembered as hidden, so unmasking will not bring it back.
        statusBgVisibility = GONE;
    }

    /**
     * 设置色块右侧标准名字
     */
    public void setResult(boolean isStandard, String result) {
        resultView.setText(result);

        // Badge colour by style and result. For example, a non-standard result in parameter style
        // gives orange with translucent text, and a standard one in the default style gives white
        // with the skin's normal text colour.
        int bgColor = paramStyleActive ? (isStandard ? greenColor : orangeColor) : (isStandard ? whiteColor : yellowColor);
        int resultTextColor = (isStandard && !paramStyleActive) ? normalTextColor : translucentWhiteColor;

        bgResultLayout.setmBackgroundColor(bgColor);
        resultView.setTextColor(resultTextColor);

        // Remembered so setParamStyle and applySkin2 can pick colours later without the result.
        highlighted = isStandard;

        // Re-applies masking so a result set while data is hidden leaves the badge hidden.
        if (dataHidden) {
            setDataHidden(dataHidden);
        }
    }

    /**
     * 设置右侧带上下剪头
     */
    public void updateStatus(boolean isShow, boolean isUp, String statusContent) {
        // The icon and text change only when shown. Hiding keeps the last arrow and text for the
        // next time the status is shown.
        if (isShow) {
            statusIcon.setImageResource(isUp ? com.fenvatia.haoqing.scale.R.drawable.hq_main_bmi_up : com.fenvatia.haoqing.scale.R.drawable.hq_main_bmi_down);
            statusValueView.setText(statusContent);
        }

        // Remembered so unmasking knows whether to show the arrow again.
        statusVisibility = isShow ? VISIBLE : GONE;

        if (dataHidden) {
            statusLayout.setVisibility(GONE);
        } else {
            statusLayout.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public void setValue(String value) {
        valueView.setText(value);

        currentValue = value;

        // Re-masks at once, so the new value shows as "****" while data is hidden. currentValue
        // still keeps the real text for unmasking.
        if (dataHidden) {
            setDataHidden(dataHidden);
        }
    }

    /**
     * 设置数据可见性
     */
    public void setDataHidden(boolean hidden) {
        this.dataHidden = hidden;
        if (hidden) {
            // The fixed label text is left as it is. Any other value is replaced by "****", and
            // the real one stays in currentValue.
            if (!valueView.getText().toString().equals("身体数据")) {
                valueView.setText("****");
            }
            bgResultLayout.setVisibility(GONE);
            statusLayout.setVisibility(GONE);
        } else {
            // An empty remembered value leaves the current text, which may still be "****".
            if (!TextUtils.isEmpty(currentValue)){
                valueView.setText(currentValue);
            }

            if (valueView.getText().toString().equals("身体数据")) {
                bgResultLayout.setVisibility(GONE);
            } else {
                // Unmasking only turns parts back on. A badge or arrow that was not wanted simply
                // stays GONE from the hidden state.
                if (statusBgVisibility == VISIBLE) {
                    bgResultLayout.setVisibility(VISIBLE);
                }
            }
            if (statusVisibility == VISIBLE){
                statusLayout.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 设置参数风格
     */
    public void setParamStyle(boolean isParam) {
        if (isParam) {
            nameView.setTextColor(Color.BLACK);
            valueView.setTextColor(Color.BLACK);
            resultView.setTextColor(translucentWhiteColor);
            statusValueView.setTextColor(getContext().getResources().getColor(com.fenvatia.haoqing.base.view.R.color.gray_text));
            statusIcon.setColorFilter(getContext().getResources().getColor(com.fenvatia.haoqing.base.view.R.color.gray_text));
            statusIcon.setAlpha(0.7f);
            statusValueView.setAlpha(0.7f);


            int bgColor = highlighted ? greenColor : orangeColor ;
            // A result still at the placeholder greys out both the badge and the value, whatever
            // the highlighted state.
            if(resultView.getText().equals(EMPTY_VALUE)){
                bgColor = Color.parseColor("#d4d7de");
                bgResultLayout.setmBackgroundColor(bgColor);
                valueView.setTextColor(Color.parseColor("#d4d7de"));
            } else {
                bgResultLayout.setmBackgroundColor(bgColor);
            }
        } else {
            statusIcon.setAlpha(0.85f);
            statusValueView.setAlpha(0.85f);

            nameView.setTextColor(translucentWhiteColor);
            valueView.setTextColor(translucentWhiteColor);
            statusValueView.setTextColor(translucentWhiteColor);
            statusIcon.setColorFilter(translucentWhiteColor);


            int resultTextColor = highlighted ? normalTextColor : translucentWhiteColor;
            resultView.setTextColor(resultTextColor);

            int bgColor = highlighted ? whiteColor : yellowColor ;
            bgResultLayout.setmBackgroundColor(bgColor);
        }

        // Stored last, after the colours are set. From then on setResult and applySkin2 follow the
        // chosen style.
        paramStyleActive = isParam;
    }

    /**
     * Applies at once and remembers the choice for setDataHidden, even while data is hidden.
     */
    public void setStatusBgVisibility(int visibility) {
        bgResultLayout.setVisibility(visibility);
        statusBgVisibility = visibility;
    }
}
