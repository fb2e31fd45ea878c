/*
 * Shows one day cell in a run of ask/answer days, with a day-number circle, a tips label and a
 * package image. setData restyles these from an AskAnswerDaysBean and the cell's index. Status 1
 * gets a white circle with gray text; any other status gets a green circle with white text. Index
 * 2 shows the tips label. Index 6 replaces the day number with a package image, which is small
 * when status is 1 and large otherwise.
 */
package com.fenvatia.scale.ui.activity.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatia.scale.R;
import app.date.DensityUtils;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.community.bean.AskAnswerDaysBean;
import com.fenvatia.utils.common.DateUtil;

import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class BBSAskDateView extends FrameLayout {
    /**
     * ButterKnife.bind in the constructor assigns these three fields, so they are null in any code
     * that runs before the layout is inflated and bound.
     */
    @BindView(R.id.tv_ask_date)
    TextView mAskDateTv;
    @BindView(R.id.tv_ask_tips)
    TextView mAskTipsTv;
    @BindView(R.id.img_package)
    ImageView mAskPackageImg;

    /**
     * Package image edge lengths in pixels, converted once from 30dp and 18dp. setData writes them
     * into the image's layout params for index 6.
     */
    private final int bigPackageSize = DensityUtils.dpToPx(30f);
    private final int smallPackageSize = DensityUtils.dpToPx(18f);

    public BBSAskDateView(@NonNull Context context) {
        this(context, null);
    }

    public BBSAskDateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BBSAskDateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.bbs_dynamic_heard_ask_date, this);
        ButterKnife.bind(view, this);
    }

    /**
     * Each call sets backgrounds, colours and the index-6 image again, so a reused cell takes the
     * look of its new bean.
     */
    public void setData(int index, AskAnswerDaysBean mBean) {
        Timber.e("lumo:DATE View setData index " + index);


        // The daystamp is in seconds. Multiplying by 1000L turns it into milliseconds and makes
        // the product a long, so a large stamp does not overflow int.
        int day = DateUtil.getCalendar(new Date(mBean.getDaystamp() * 1000L)).get(Calendar.DAY_OF_MONTH);

        mAskDateTv.setText(day+"");

        if (index == 2) {
            mAskTipsTv.setVisibility(VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the image's space in the layout on cells other than
        // index 6.
        mAskPackageImg.setVisibility(index == 6 ? VISIBLE : INVISIBLE);

        if (mBean.getStatus() == 1) {//未完成
            Timber.e("lumo:DATE View 未完成 ");
            mAskTipsTv.setBackgroundResource(R.drawable.shape_f3f3f7_corner_4);
            mAskDateTv.setBackgroundResource(R.drawable.shape_white_circle);
            mAskDateTv.setTextColor(ResourceUtils.getColor(R.color.gray33));

            // On index 6 the circle stays visible but its text is cleared, and the package image
            // is set to the 18dp size.
            if (index == 6) {
                mAskDateTv.setVisibility(VISIBLE);
                mAskDateTv.setText("");
                mAskPackageImg.getLayoutParams().height = smallPackageSize;
                mAskPackageImg.getLayoutParams().width = smallPackageSize;
                mAskPackageImg.setBackgroundResource(R.drawable.bbs_moment_heard_ask_small_package);
                Timber.e("lumo:DATE View 设置小兔 ");
            }
        } else {
            Timber.e("lumo:DATE View 完成 ");
            mAskTipsTv.setVisibility(GONE);
            mAskDateTv.setBackgroundResource(R.drawable.shape_green_circle_bg);
            mAskDateTv.setTextColor(ResourceUtils.getColor(R.color.white));

            // On index 6 the day circle is taken out of the layout and the package image grows to
            // the 30dp size.
            if (index == 6) {
                mAskDateTv.setVisibility(GONE);
                mAskPackageImg.getLayoutParams().height = bigPackageSize;
                mAskPackageImg.getLayoutParams().width = bigPackageSize;
                mAskPackageImg.setBackgroundResource(R.drawable.bbs_moment_heard_ask_big_package);
                Timber.e("lumo:DATE View 设置大兔 ");
            }
        }
    }
}
