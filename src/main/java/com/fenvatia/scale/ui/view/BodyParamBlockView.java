/*
 * Shows one body-parameter block made of a name, a value, a coloured result chip and an up/down
 * status row, coloured from the skin manager. isNormal, masked and paramStyle are shared state:
 * setResult records isNormal, while setParamStyle and onSkinUpdate recolour from it and from
 * paramStyle. Masking replaces the value with asterisks and hides the chip and status row. It
 * saves the text and chip visibility so unmasking can restore them, and setResult re-applies the
 * mask while masked is set.
 */
package com.fenvatia.scale.ui.view;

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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatia.scale.R;
import com.fenvatia.skin.lib.SkinUpdateListener;

import colorutil.SkinManager;

/**
 * 身体数据块
 *
 */
public class BodyParamBlockView extends FrameLayout implements SkinUpdateListener {

    /**
     * Shown as the result and value text until real data arrives; setParamStyle greys the block
     * while the result still equals it.
     */
    public static final String PLACEHOLDER = "--";

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_result)
    TextView tvResultText;
    @BindView(R.id.bg_result)
    CustomBlockLayout bgResult;

    @BindView(R.id.tv_value)
    TextView tvValue;

    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.tv_status_value)
    TextView tvStatusValue;
    @BindView(R.id.iv_stauts)
    ImageView ivStatus;

    private final int colorWhite = Color.parseColor("#ffffffff");
    /**
     * Skin-dependent colours are re-read in initView and onSkinUpdate, so a skin switch recolours
     * the text.
     */
    private int normalTextColor = SkinManager.getInstance().getColor(R.color.skin_main_body_param_block_normal_text);
    private final int highlightColor = Color.parseColor("#ffca57");
    private final int lightTextColor = Color.parseColor("#e6ffffff");

    /**
     * Used only for the chip in reference style: green when normal, yellow otherwise.
     */
    private final int greenColor = getResources().getColor(R.color.vis_green);
    private final int yellowColor = getResources().getColor(R.color.vis_yellow);
    private int cardTextColor = SkinManager.getInstance().getColor(R.color.skin_main_card_text_color);
    private boolean isNormal = true;    //数值是否正常，背景不为白色为异常，否则正常
    /**
     * Whether the value is currently masked; setResult and setMasked both read it.
     */
    private boolean masked = false;
    /**
     * The last style passed to setParamStyle; onSkinUpdate uses it to keep the result text light
     * in reference style.
     */
    private boolean paramStyle;

    /**
     * Value text and chip visibility captured when masking, and written back when unmasking.
     */
    private String savedValue;
    private int savedVisibility;

    /**
     * Every constructor chains to the three-argument one, so initView runs exactly once per
     * instance.
     */
    public BodyParamBlockView(@androidx.annotation.NonNull Context context) {
        this(context, null);
    }

    private void initView(AttributeSet attrs) {
        // Inflates the layout into this view first, because ButterKnife.bind needs the child views
        // to exist.
        LayoutInflater.from(getContext()).inflate(R.layout.body_param_block, this);
        ButterKnife.bind(this);
        normalTextColor = SkinManager.getInstance().getColor(R.color.skin_main_body_param_block_normal_text);

        tvValue.setTextColor(cardTextColor);
        tvName.setTextColor(cardTextColor);
        tvStatusValue.setTextColor(cardTextColor);
        ivStatus.setColorFilter(cardTextColor);
        bgResult.setmBackgroundColor(colorWhite);

        // The status row starts at 0.85 alpha, the same value the accurate style uses in
        // setParamStyle.
        ivStatus.setAlpha(0.85f);
        tvStatusValue.setAlpha(0.85f);

        tvResultText.setText(PLACEHOLDER);
        tvValue.setText(PLACEHOLDER);

        applyStyleAttrs(attrs);
    }

    private void applyStyleAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BodyParamBlockView);
            // Reads index 0 of the BodyParamBlockView styleable as the title; recycling returns
            // the TypedArray for reuse.
            String name = ta.getString(0);
            tvName.setText(name);
            ta.recycle();
        }
    }

    public BodyParamBlockView(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public BodyParamBlockView(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    @Override
    public void onSkinUpdate() {

        // Re-reads both skin colours, then recolours the name, value and status in the card
        // colour. The result text follows setResult's rule unless reference style is on.
        normalTextColor = SkinManager.getInstance().getColor(R.color.skin_main_body_param_block_normal_text);
        cardTextColor = SkinManager.getInstance().getColor(R.color.skin_main_card_text_color);

        tvValue.setTextColor(cardTextColor);
        tvName.setTextColor(cardTextColor);
        tvStatusValue.setTextColor(cardTextColor);
        ivStatus.setColorFilter(cardTextColor);

        int resultColor = 0;
        if (paramStyle) {
            tvResultText.setTextColor(lightTextColor);
        } else {
            resultColor = isNormal ? normalTextColor : lightTextColor;
            tvResultText.setTextColor(resultColor);
        }
    }

    /**
     * 设置显示肌肉率
     */
    public void showMuscleRatio() {
        // Shows the chip and resets the value to the placeholder at size 17, larger than the 14
        // used by setNameAndValue.
        tvName.setText(getResources().getString(R.string.muscleRatio));
        bgResult.setVisibility(VISIBLE);
        tvValue.setText(PLACEHOLDER);
        tvValue.setTextSize(17);
    }


    /**
     * 设置状态
     *
     * @param isShow 是否显示
     * @param isUp   上升或下降
     * @param value  数值
     */
    public void setStatus(boolean isShow, boolean isUp, String value) {
        if (isShow) {
            ivStatus.setVisibility(VISIBLE);
            tvStatusValue.setVisibility(VISIBLE);
            // isUp picks the up or down arrow, and the text is shown as given.
            ivStatus.setImageResource(isUp ? R.drawable.hq_main_bmi_up : R.drawable.hq_main_bmi_down);
            tvStatusValue.setText(value);
        } else {
            ivStatus.setVisibility(GONE);
            tvStatusValue.setVisibility(GONE);
        }
    }

    /**
     * 设置标题名称、值
     */
    public void setNameAndValue(String name, String value) {
        tvName.setText(name);
        // Hides the chip, so a plain name/value block shows no result colour; a later mask
        // snapshot records the chip as GONE.
        bgResult.setVisibility(GONE);
        tvValue.setText(value);

        tvValue.setTextSize(14);
    }

    /**
     * 设置测量结果
     */
    public void setResult(boolean isNormal, String weightText) {
        // Normal results get a white chip with the skin text colour; others get the #ffca57
        // highlight chip with light text.
        tvResultText.setText(weightText);
        int backgroundColor = isNormal ? colorWhite : highlightColor;
        int textColor = isNormal ? normalTextColor : lightTextColor;
        bgResult.setmBackgroundColor(backgroundColor);
        tvResultText.setTextColor(textColor);

        // Stored so that onSkinUpdate and setParamStyle can choose colours from it later.
        this.isNormal = isNormal;

        // Calling setMasked again keeps the value hidden and the chip and status row gone. Because
        // the text is still the asterisks, the earlier snapshot is kept.
        if (masked) {
            setMasked(masked);
        }
    }

    /**
     * 遮罩
     *
     * @param masked 是否显示遮罩
     */
    public void setMasked(boolean masked) {
        // Example: value 65.2 with the chip visible is masked to ****, with the chip and status
        // hidden; unmasking writes 65.2 back and shows both again. If setValue changed the text
        // while masked, a second masking call saves that new text instead.
        boolean wasMasked = this.masked;
        this.masked = masked;
        if (masked) {
            // Saves the value text and chip visibility so unmasking can restore them, unless the
            // block still shows the mask from before. A value of "身体数据" is left readable.
            if (!wasMasked || !tvValue.getText().toString().equals("****")) {
                savedValue = tvValue.getText().toString();
                savedVisibility = bgResult.getVisibility();
            }
            if (!tvValue.getText().toString().equals("身体数据")) {
                tvValue.setText("****");
            }
            bgResult.setVisibility(GONE);
            llStatus.setVisibility(GONE);
        } else {
            // An empty or missing snapshot leaves the current text in place.
            if (!TextUtils.isEmpty(savedValue)) {
                tvValue.setText(savedValue);
            }
            // The chip returns only when this call ends a mask and the chip was visible at masking
            // time. The status row is shown on every unmask call.
            if (wasMasked && savedVisibility == VISIBLE) {
                bgResult.setVisibility(VISIBLE);
            }
            llStatus.setVisibility(VISIBLE);
        }
    }

    /**
     * <p>设置参考值样式</p>
     * <p>设置前需要先SetResult，SetValue才能生效(字体颜色)</p>
     *
     * @param isParamStyle true:设置为参考值样式（字体颜色黑色） false:设置为准确值样式
     */
    public void setParamStyle(boolean isParamStyle) {
        if (isParamStyle) {
            // Reference style uses black name and value text, grey status at 0.7 alpha, and a chip
            // coloured green or yellow from isNormal.
            tvName.setTextColor(Color.BLACK);
            tvValue.setTextColor(Color.BLACK);
            tvResultText.setTextColor(lightTextColor);
            tvStatusValue.setTextColor(getContext().getResources().getColor(R.color.gray_text));
            ivStatus.setColorFilter(getContext().getResources().getColor(R.color.gray_text));

            ivStatus.setAlpha(0.7f);
            tvStatusValue.setAlpha(0.7f);

            int backgroundColor = isNormal ? greenColor : yellowColor;
            // While the result is still the placeholder, the chip and the value both turn the same
            // grey.
            if(tvResultText.getText().equals(PLACEHOLDER)){
                bgResult.setmBackgroundColor(Color.parseColor("#d4d7de"));
                tvValue.setTextColor(Color.parseColor("#d4d7de"));
            }else {
                bgResult.setmBackgroundColor(backgroundColor);
            }
        } else {
            // Accurate style restores the 0.85 alpha and light text, with chip and result colours
            // chosen as in setResult.
            ivStatus.setAlpha(0.85f);
            tvStatusValue.setAlpha(0.85f);

            tvName.setTextColor(lightTextColor);
            tvValue.setTextColor(lightTextColor);
            tvStatusValue.setTextColor(lightTextColor);
            ivStatus.setColorFilter(lightTextColor);
            int resultColor = isNormal ? normalTextColor : lightTextColor;
            tvResultText.setTextColor(resultColor);
            int backgroundColor = isNormal ? colorWhite : highlightColor;
            bgResult.setmBackgroundColor(backgroundColor);
        }
        // Recorded so that onSkinUpdate can keep this style's result colour.
        paramStyle = isParamStyle;
    }

    public void setStatusBgVisibility(int visibility) {
        // Changes the chip directly; a later unmask may still show it again if it was visible when
        // the mask was set.
        bgResult.setVisibility(visibility);
    }

    /**
     * 设置数值
     */
    public void setValue(String value) {
        // Writes the text directly, so a call while masked replaces the asterisks until the mask
        // is set again.
        tvValue.setText(value);
    }
}
