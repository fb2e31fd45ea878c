/*
 * Builds the pages of a body-detail pager, one fragment per metric slot from 0 to 14. newInstance
 * picks the page type from the current user and the weight record, clamps the slot and stores it
 * with the record in the arguments. Subclasses bind the icon, title and description views and then
 * call initBasicData, which fills them from the per-slot tables. Visibility hints and resume are
 * passed to an optional listener, and page start and end events are tracked only while this slot
 * is the one CurrentPageHolder reports as current.
 */
package com.fenvatia.scale.ui.activity.main;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.app.CurrentPageHolder;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.scale.logic.stats.event.EventTracker;
import com.fenvatia.haoqing.ui.view.BodyDetailCardView;

/**
 * 详细数据fragment的抽象类
 */
public class AbstractBodyDetailFragment extends AbstractBaseFragment {
    private static final String TAG = AbstractBodyDetailFragment.class.getSimpleName();

    /*  详细信息指标资源和信息  */
    // BMI
    public static final int INDEX_BMI               = 0;
    // 脂肪率
    public static final int INDEX_FAT               = 1;
    // 肌肉率
    public static final int INDEX_MUSCLE            = 2;
    // 水分
    public static final int INDEX_WATER             = 3;
    // 蛋白质
    public static final int INDEX_PROTEIN           = 4;
    // 内脏脂肪
    public static final int INDEX_VISCERAL_FAT      = 5;
    // 体脂等级
    public static final int INDEX_FAT_LEVEL         = 6;
    // BMR
    public static final int INDEX_BMR               = 7;
    // 身体年龄
    public static final int INDEX_BODY_AGE          = 8;
    // 骨量
    public static final int INDEX_BONE              = 9;
    public static final int INDEX_SLOT_10           = 10;
    public static final int INDEX_SLOT_11           = 11;
    public static final int INDEX_SLOT_12           = 12;
    public static final int INDEX_SLOT_13           = 13;
    public static final int INDEX_SLOT_14           = 14;

    /**
     * Tracking keys by slot, read by onResume and onPause; with the source-7 shift a slot reads
     * the key two places further on, e.g. slot 5 reads index 7, "card_bmr".
     */
    public static final String[] cardKeys = {
            "card_bmi",                 // BMI
            "card_fat",                 // 脂肪率
            "card_muscle",              // 肌肉率
            "card_water",               // 水分
            "card_protein",             // 蛋白质
            "card_visfat",              // 内脏脂肪
            "",                         // 体脂等级
            "card_bmr",                 // BMR
            "card_bodyage",             // 身体年龄
            "card_bone",                // 骨量
            "",
            "",
            "",
            "",
            ""
    };
    // 详细信息icon
    public static int[] iconResIds = {
            R.drawable.body_bmiicon,
            R.drawable.body_faticon,
            R.drawable.body_muscleicon,
            -1,
            R.drawable.body_visceralicon,
            R.drawable.list_body_fat_index_notdata,
            R.drawable.list_fat_level_notdata,
            R.drawable.body_bmricon,
            R.drawable.body_moistureicon,
            R.drawable.body_page_fat_mass,
            R.drawable.body_proteinicon,
            R.drawable.body_boneicon,
            R.drawable.body_bodyageicon,
            R.drawable.body_page_less_body_mass,
            R.drawable.list_normal_weight_notdata
    };
    /**
     * Description strings by slot; the -1 entry fails the greater-than-zero test in initBasicData,
     * so that slot keeps whatever text its layout already shows.
     */
    public static int[] descResIds = {
            R.string.userBmiDesc,
            R.string.userFatDesc,
            R.string.userMuscleDesc,
            -1,
            R.string.userVisceralDesc,
            R.string.userBodyFatIndexDesc,
            R.string.userFatLevelDesc,
            R.string.userBmrDesc,
            R.string.userWaterDesc,
            R.string.userFatMassDesc,
            R.string.userProteinDesc,
            R.string.userBoneDesc,
            R.string.userBodyAgeDesc,
            R.string.userLessBodyMassDesc,
            R.string.userNormalWeightDesc
    };
    
    /**
     * Told true on resume when the last hint was visible, the hint itself while resumed, and false
     * for any hint that arrives while not resumed.
     */
    public interface OnVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    protected Context context;
    protected View rootView;
    protected int pageIndex;
    /**
     * Set only on the instance in newInstance and not put in the arguments bundle; a value of 7
     * shifts the tracking key lookup.
     */
    protected int source;
    protected ImageView iconView;
    protected TextView titleView;
    protected TextView descView;
    protected BodyDetailCardView cardView;


    private OnVisibilityListener visibilityListener;
    /**
     * Starts true so a page that never receives a visibility hint still reports itself visible on
     * its first resume.
     */
    private boolean visibleToUser = true;


    /**
     * Returns null when there is no current user, so callers must handle a missing page; for slots
     * other than 0 and 14, weightChart must be non-null because its fat and protein are read.
     */
    public static AbstractBodyDetailFragment newInstance(int pageIndex, WeightChart weightChart, int source) {
        AbstractBodyDetailFragment fragment = null;
        UserBase userInfo = null;
        userInfo = UserManager.getInstance().getCurrentUser();
        if (userInfo == null) return null;

        // 第一页和最后一页始终使用有数据的页面
        if (pageIndex == 0 || pageIndex == INDEX_SLOT_14) {
            fragment = new BodyDetailHaveWeightFragment();
        } else {
            // Zero fat, zero protein or a user under 18 selects the no-data page; e.g. fat 22.5
            // with protein 0 gives BodyDetailNoWeightFragment even for an adult.
            if (weightChart.getFat() == 0.00f  || weightChart.getProtein() == 0.00f || userInfo.getAge() < 18) {
                fragment = new BodyDetailNoWeightFragment();
            } else {
                fragment = new BodyDetailHaveWeightFragment();
            }
        }
        // Clamping comes after the type is chosen, so a slot of 20 goes through the data check and
        // is then stored as 14; a negative slot becomes 0.
        pageIndex = pageIndex > INDEX_SLOT_14 ? INDEX_SLOT_14 : pageIndex;
        pageIndex = pageIndex < INDEX_BMI ? INDEX_BMI : pageIndex;

        fragment.pageIndex = pageIndex;
        fragment.source = source;

        Bundle args = new Bundle();
        args.putInt("curr", pageIndex);
        args.putSerializable("weightChart", weightChart);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Must run after a subclass has bound iconView, titleView and descView; if any is null nothing
     * is set, and a -1 icon entry leaves the icon as it is.
     */
    public void initBasicData() {
        context = getContext();

        if (iconView == null || titleView == null || descView == null) return;

        if (iconResIds[pageIndex] > 0) {
            iconView.setImageResource(iconResIds[pageIndex]);
        }

        // The title comes from message_flow_body_detail at this slot, the same array the activity
        // uses for tab labels; the TypedArray is recycled once read.
        TypedArray array = context.getResources().obtainTypedArray(R.array.message_flow_body_detail);
        titleView.setText(context.getString(array.getResourceId(pageIndex, 0)));
        array.recycle();

        if (descResIds[pageIndex] > 0) {
            descView.setText(context.getResources().getString(descResIds[pageIndex]));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;

        // Before resume the listener hears false; onResume later sends true if the stored hint is
        // visible.
        if (visibilityListener != null && isResumed()) {
            visibilityListener.onVisibilityChanged(isVisibleToUser);
        } else {
            if (visibilityListener != null) visibilityListener.onVisibilityChanged(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (visibilityListener != null && visibleToUser) {
            visibilityListener.onVisibilityChanged(true);    // onResume的时候  自己变成可见的
        }

        // Only the slot CurrentPageHolder names records time, so neighbouring pages the pager
        // keeps resumed do not.
        if (CurrentPageHolder.getCurrentPage() == pageIndex) {
            // 来源为7且页面序号大于3时，卡片键向后偏移两位
            if (source == 7 && pageIndex > 3) {
                EventTracker.onPageStart(cardKeys[pageIndex + 2]);
            } else {
                EventTracker.onPageStart(cardKeys[pageIndex]);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Uses the same key choice as onResume so each onPageStart is paired with an onPageEnd
        // under the same key.
        if (CurrentPageHolder.getCurrentPage() == pageIndex) {
            if (source == 7 && pageIndex > 3) {
                EventTracker.onPageEnd(cardKeys[pageIndex + 2]);
            } else {
                EventTracker.onPageEnd(cardKeys[pageIndex]);
            }
        }

    }

    public void setVisibleInterface(OnVisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

}
