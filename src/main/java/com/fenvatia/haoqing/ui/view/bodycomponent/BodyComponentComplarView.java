/*
 * One row of the comparison list: a title, each side's value and status block, and the change
 * between them with an up or down arrow. bindValues fills all of it from strings, treats zero
 * strings as missing, picks the difference format and whether to compute one by the row title, and
 * finally tints the status blocks unless showStatus is off. setShowStatus toggles both status
 * blocks at once and turns the tinting off or on for later binds.
 */
package com.fenvatia.haoqing.ui.view.bodycomponent;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.scale.databinding.ViewBodyComponentComplarItemBinding;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;
import com.fenvatia.utils.common.EnumWeightUnit;

import app.date.NumberUtils;

import app.util7.FontCache;

/**
 * 对比页面 体成分列表Item
 */
public class BodyComponentComplarView extends FrameLayout {


    public ViewBodyComponentComplarItemBinding binding;
    public TextView nameText;

    /**
     * valueText and valueIcon show the change between the sides; the start and end views show each
     * side's own value and status.
     */
    public TextView valueText;
    public ImageView valueIcon;
    /**
     * When false, bindValues skips the status tint; block visibility is set by setShowStatus and
     * by bindValues.
     */
    public boolean showStatus = true;

    public TextView startValueText;
    public TextView startStatusText;
    public CustomBlockLayout startStatusBlock;
    public TextView endValueText;
    public TextView endStatusText;
    public CustomBlockLayout endStatusBlock;


    public BodyComponentComplarView(@NonNull Context context) {
        this(context, null);
    }

    public BodyComponentComplarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyComponentComplarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = ViewBodyComponentComplarItemBinding.inflate(LayoutInflater.from(context), this, true);

        nameText = binding.nameText;
        valueText = binding.valueText;
        valueIcon = binding.valueIv;
        valueText.setTypeface(FontCache.getRegularTypeface(context));

        startValueText = binding.tvStartValue;
        startStatusText = binding.tvStartStatus;
        startStatusBlock = binding.itemStartStatus;
        endValueText = binding.tvEndValue;
        endStatusText = binding.tvEndStatus;
        endStatusBlock = binding.itemEndStatus;
    }

    /**
     * 绑定数据
     *
     * @param title             项目名称
     * @param startValue        第一条数据值
     * @param startStatus       第一条数据标准
     * @param startIsNormal     第一条是否达标
     * @param endValue          第二条数据值
     * @param endStatus         第二条数据标准
     * @param endIsNormal       第二条是否达标
     * @param unitSrt           单位
     * @param unitValue         重量单位
     * @param isTwoDecimalPlaces 是否保留两位小数
     */
    public void bindValues(String title, String startValue, String startStatus, boolean startIsNormal,
                           String endValue, String endStatus, boolean endIsNormal, String unitSrt, EnumWeightUnit unitValue, boolean isTwoDecimalPlaces) {
        // "0", "0.0" and "0.00" all mean no reading: that side shows "--" and its status block is
        // hidden.
        if (startValue.equals("0") || startValue.equals("0.0") || startValue.equals("0.00")) {
            startValueText.setText("--");
            startStatusText.setText("--");
            startStatusBlock.setVisibility(View.GONE);
        } else {
            startValueText.setText(startValue);
            startStatusText.setText(startStatus);
            startStatusBlock.setVisibility(View.VISIBLE);
        }

        if (endValue.equals("0") || endValue.equals("0.0") || endValue.equals("0.00")) {
            endValueText.setText("--");
            endStatusText.setText("--");
            endStatusBlock.setVisibility(View.GONE);
        } else {
            endValueText.setText(endValue);
            endStatusText.setText(endStatus);
            endStatusBlock.setVisibility(View.VISIBLE);
        }


        // With a unit the name reads title(unit), so title "A" with unit "%" gives "A(%)".
        if (TextUtils.isEmpty(unitSrt)) {
            nameText.setText(title);
        } else {
            nameText.setText(title + "(" + unitSrt + ")");
        }

        // Rows are recognized by their localized title. Normal weight and body shape carry no
        // numeric value, so no difference is computed and the arrow is hidden.
        if (title.equals(getResources().getString(R.string.normal_weight)) || title.equals(getResources().getString(R.string.body_shape))) {
            valueText.setText("--");
            valueIcon.setVisibility(View.GONE);
        } else {
            // The raw strings are parsed here, not the "--" shown for a missing side, so a missing
            // side counts as 0.
            float startFloatValue = Float.valueOf(startValue);
            float endFloatValue = Float.valueOf(endValue);

            String differText;
            // The change is unsigned and its direction comes from the arrow: start 60.5 and end
            // 59.0 give 1.5 with the down arrow.
            float differ = Math.abs(startFloatValue - endFloatValue);
            // Weight, fat mass and lean mass differences are formatted in the weight unit and
            // precision; every other row rounds half-up to one decimal.
            if (title.equals(getResources().getString(R.string.weights)) ||  title.equals(getResources().getString(R.string.fat_mass)) || title.equals(getResources().getString(R.string.less_body_mass))) {
                differText = NumberUtils.formatWeightDisplay(unitValue, differ, isTwoDecimalPlaces);
            } else {
                differText = NumberUtils.formatFloatHalfUp(differ, 1);
            }

            if (startFloatValue > endFloatValue) {
                valueText.setText(differText);
                valueIcon.setBackgroundResource(R.drawable.result_down_black);
            } else if (startFloatValue < endFloatValue) {
                valueText.setText(differText);
                valueIcon.setBackgroundResource(R.drawable.result_up_black);
            } else {
                // Equal values show "0" with the down arrow.
                valueText.setText("0");
                valueIcon.setBackgroundResource(R.drawable.result_down_black);
            }
        }

        if(!showStatus){
            return;
        }

        // Each status block is tinted by its own normal flag, one color for normal and another for
        // not normal.
        if (!endIsNormal) {
            endStatusBlock.setmBackgroundColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.color_fbbe19));
        } else {
            endStatusBlock.setmBackgroundColor(getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.color_00bec5));
        }

        if (!startIsNormal) {
            startStatusBlock.setmBackgroundColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.color_fbbe19));
        } else {
            startStatusBlock.setmBackgroundColor(getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.color_00bec5));
        }
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
        // Visibility changes at once, but a later bindValues makes a non-empty side's block
        // visible again, so callers hide after binding.
        startStatusBlock.setVisibility(showStatus ? VISIBLE : GONE);
        endStatusBlock.setVisibility(showStatus ? VISIBLE : GONE);
    }
}
