/*
 * Renders one card per meal in a RecyclerView. Each card shows the meal name, eaten versus
 * recommended calories, one row per recorded food and, when present, a horizontal strip of
 * AI-recognised food photos. setData takes the daily calorie target, the raw meal list and the
 * recognition-image bean, rebuilds the displayed list through
 * HealthPunchDietDisplayUtil.buildDietList, and redraws every card. Taps and long presses on
 * photos, food rows, the add-package button and the meal-detail area go to the single
 * DietActionListener set by setCallback, and the adapter changes no data itself. Food rows are
 * inflated by hand into a LinearLayout on each bind rather than through a nested adapter.
 */
package com.fenvatia.haoqing.health.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.health.HealthCalculationHelper;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodsTypeBean;
import com.fenvatia.haoqing.health.bean.HealthDayAIRecognitionImgBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.lib.application.BaseApplication;

import com.fenvatia.haoqing.ui.ActivityStack;
import app.dialog2.BottomTipDialog;
import display.DensityUtil;
import app.health.punch.FoodImageAdapter;
import app.health.punch.HealthPunchDietDisplayUtil;
import app.util7.ResourceUtils;
import app.util7.TouchAreaHelper;

import java.util.ArrayList;
import java.util.List;

import app.date.DensityUtils;
import app.date.StringUtil;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

/**
 * 首页打卡食物3餐 - 早、中、晚
 */
public class HealthPunchHomeDietAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used for inflation, for resources and for the layout manager of the photo strip.
     */
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setData. After setData it holds the output of
     * buildDietList, not the caller's list.
     */
    private List<FoodsTypeBean> foodTypeList;
    /**
     * Daily calorie target from which each meal's recommended share is computed.
     */
    private float targetCalory;

    /**
     * Kept so getRecognitionImages can look up photos by meal type at bind time. When it is null,
     * every photo strip is hidden.
     */
    private HealthDayAIRecognitionImgBean aiRecognitionImg;
    /**
     * May be null. Every forward checks it first, so events are dropped until setCallback is
     * called.
     */
    private DietActionListener callback;

    /**
     * Positions are the meal card index and the food row index within that card, as they were when
     * the card was bound.
     */
    public interface DietActionListener {
        void onChangeDiet(int foodTypePos, int foodAddItemPos, FoodsTypeBean typeBean, FoodAddBean foodAddBean);

        void onDelectDiet(int foodTypePos, int foodAddItemPos, FoodsTypeBean typeBean, FoodAddBean foodAddBean);

        void onAddPackage(FoodsTypeBean typeBean);

        void onMealDetailClick(FoodsTypeBean typeBean);

        /**
         * pos is an index into recognitionImages, and that whole list is passed along with the
         * tapped URL.
         */
        void onClickRecognitionImage(FoodsTypeBean typeBean, int pos, String imageUrl, List<String> recognitionImages);

        /**
         * 移除AI识别的图片
         */
        void onDeleteRecognitionImage(FoodsTypeBean typeBean, String imageUrl, List<String> recognitionImages);
    }

    public HealthPunchHomeDietAdapter(Context context) {
        this.context = context;
        foodTypeList = new ArrayList<>();
    }

    public void setCallback(DietActionListener callback) {
        this.callback = callback;
    }

    /**
     * Replaces all data at once and calls notifyDataSetChanged, so every visible card rebinds;
     * there is no per-item update.
     */
    public void setData(float targetCalory, List<FoodsTypeBean> list, HealthDayAIRecognitionImgBean aiRecognitionImg) {
        this.targetCalory = targetCalory;
        this.aiRecognitionImg = aiRecognitionImg;
        foodTypeList = HealthPunchDietDisplayUtil.buildDietList(list, aiRecognitionImg);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return foodTypeList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DietViewHolder foodViewHolder = (DietViewHolder) holder;

        FoodsTypeBean foodTypeBean = foodTypeList.get(position);
        // A null or empty result hides the photo group. Otherwise a fresh FoodImageAdapter is
        // attached on every bind, so a recycled holder never shows the previous meal's photos.
        List<String> recognitionImagesInner = getRecognitionImages(foodTypeBean.getPunchType());
        if (null != recognitionImagesInner && !recognitionImagesInner.isEmpty()) {
            FoodImageAdapter foodImageAdapterTemp = new FoodImageAdapter();
            foodViewHolder.groupAiRecognition.setVisibility(View.VISIBLE);
            foodViewHolder.rvAiRecognitionFoodImg.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            foodViewHolder.rvAiRecognitionFoodImg.setAdapter(foodImageAdapterTemp);
            foodImageAdapterTemp.setList(recognitionImagesInner);
            foodImageAdapterTemp.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int positionInner) {
                    // getItemOrNull returns null for an out-of-range index, and clicks on null or
                    // empty URLs are ignored.
                    String item = foodImageAdapterTemp.getItemOrNull(positionInner);
                    if (!StringUtil.isNullOrEmpty(item) && null != callback) {
                        callback.onClickRecognitionImage(foodTypeBean, positionInner, item, recognitionImagesInner);
                    }
                }
            });

            foodImageAdapterTemp.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int positionInner) {
                    // Unlike the click handler, this forwards even a null item. It always returns
                    // true, so the press is consumed whether or not a callback is set.
                    String item = foodImageAdapterTemp.getItemOrNull(positionInner);
                    if (null != callback) {
                        callback.onDeleteRecognitionImage(foodTypeBean, item, recognitionImagesInner);
                    }
                    return true;
                }
            });
        } else {
            foodViewHolder.groupAiRecognition.setVisibility(View.GONE);
        }

        foodViewHolder.tvDietType.setText(HealthCalculationHelper.getMealName(foodTypeBean.getPunchType()));
        // ints[0] is this meal's recommended calories, shown in the recommend text. ints[1] is a
        // status, and only the value 3 turns the eaten figure red.
        int[] ints = HealthCalculationHelper.getMealTargetAndStatus(targetCalory, foodTypeBean.getIntake(), foodTypeBean.getPunchType());
        foodViewHolder.tvRealCalorie.setText(String.valueOf(foodTypeBean.getIntake()));
        foodViewHolder.tvRecommendCalorie.setText(String.format(context.getResources().getString(com.fenvatia.scale.R.string.health_diet_recommend_calorie), String.valueOf(ints[0])));
        if (ints[1] == 3) {
            foodViewHolder.tvRealCalorie.setTextColor(Color.parseColor("#FE3D2F"));
        } else {
            foodViewHolder.tvRealCalorie.setTextColor(Color.parseColor("#343C49"));
        }

        List<FoodAddBean> list = foodTypeBean.getFoodAddBeansByJson();
        // Clearing first is required because holders are recycled. Without it, rows from an
        // earlier bind would remain and the new rows would be appended after them.
        foodViewHolder.llDietContent.removeAllViews();
        // With no foods, the row container and both calorie texts are hidden, leaving only the
        // meal name.
        foodViewHolder.llDietContent.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        foodViewHolder.tvRealCalorie.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        foodViewHolder.tvRecommendCalorie.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        for (int i = 0; i < list.size(); i++) {
            // Inflated with a null parent, so the row's layout params come from the addView call
            // below: full width and 52dp tall.
            View item = LayoutInflater.from(context).inflate(com.fenvatia.haoqing.health.R.layout.item_health_punch_diet_item, null);

            FoodAddBean table = list.get(i);
            TextView tvDietName = item.findViewById(com.fenvatia.scale.R.id.tv_diet_name);
            TextView tvDietNum = item.findViewById(com.fenvatia.scale.R.id.tv_diet_num);
            TextView tvDietCalorie = item.findViewById(com.fenvatia.scale.R.id.tv_diet_calorie);
            ImageView ivDietMore = item.findViewById(com.fenvatia.scale.R.id.iv_diet_more);
            ImageDraweeView ivIcon = item.findViewById(com.fenvatia.scale.R.id.iv_icon);
            ImageView ivFromAi = item.findViewById(com.fenvatia.scale.R.id.iv_from_ai);

            // 判断是否是AI识别录入
            if (table.getFood().getRecordType() == 3) {
                ivFromAi.setVisibility(View.VISIBLE);
                ivFromAi.setOnClickListener(v -> {
                    showAiDisclaimer();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                ivFromAi.setVisibility(View.GONE);
            }

            String strCalory = BaseApplication.mContext.getString(R.string.kilocalorie);
            // Fast-card rows show only a name, the calories and a local icon chosen by food name.
            // Other rows show the quantity text, the more arrow and a network image resized to
            // 50dp.
            if (foodTypeBean.isFastCard()) {
                tvDietNum.setVisibility(View.GONE);
                ivDietMore.setVisibility(View.GONE);
                ivIcon.setImageResourceId(HealthCalculationHelper.getDietFastIconRes(table.getFood().getName()));
            } else {
                String strUrl = table.getFood().getImgUrl();
                tvDietNum.setText(table.toFoodAddNumStr());
                tvDietNum.setVisibility(View.VISIBLE);
                ivDietMore.setVisibility(View.VISIBLE);
                ivIcon.loadImageResized(strUrl, DensityUtils.dpToPx(context, 50));
            }

            tvDietName.setText(table.getFood().getName());
            tvDietCalorie.setText(table.getCalory() + " " + strCalory);
            // Copied because the lambdas below need an effectively final index.
            int itemPos = i;
            item.setOnClickListener(v -> {
                // Fast-card rows cannot be edited by tap; only the click is tracked.
                if (foodTypeBean.isFastCard()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (null != callback) {
                    callback.onChangeDiet(position, itemPos, foodTypeBean, table);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            });
            // Long press asks to delete this food on every row, fast card or not, and is always
            // consumed.
            item.setOnLongClickListener(v -> {
                if (null != callback) {
                    callback.onDelectDiet(position, itemPos, foodTypeBean, table);
                }
                return true;
            });
            foodViewHolder.llDietContent.addView(item, -1, DensityUtil.dp2px(52));

        }

        // The add-package button and the meal-detail entry are shown only for meals that are not
        // fast cards and have at least one food.
        if (foodTypeBean.isFastCard() || list.isEmpty()) {
            foodViewHolder.tvAddPackage.setVisibility(View.GONE);
            foodViewHolder.ivMealDetail.setVisibility(View.GONE);
            foodViewHolder.viewMealDetail.setVisibility(View.GONE);
        } else {
            foodViewHolder.tvAddPackage.setVisibility(View.VISIBLE);
            foodViewHolder.ivMealDetail.setVisibility(View.VISIBLE);
            foodViewHolder.viewMealDetail.setVisibility(View.VISIBLE);
        }
        // These listeners are attached even when the views are hidden, because GONE views receive
        // no taps.
        foodViewHolder.tvAddPackage.setOnClickListener(v -> {
            if (null != callback) {
                callback.onAddPackage(foodTypeBean);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        foodViewHolder.viewMealDetail.setOnClickListener(v -> {
            // The meal-detail tap is forwarded only when TouchAreaHelper.tryAcquireDefault returns
            // true for this view id. Tracking runs either way.
            if (TouchAreaHelper.tryAcquireDefault(v.getId())) {
                if (null != callback) {
                    callback.onMealDetailClick(foodTypeBean);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
    }

    /**
     * 显示AI生成内容的免责声明弹窗
     */
    private void showAiDisclaimer() {
        // Uses the top activity from ActivityStack rather than the adapter's context. The dialog
        // is shown only when that activity is a FragmentActivity that is not finishing; otherwise
        // nothing happens.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null && !activity.isFinishing() && activity instanceof FragmentActivity) {
            BottomTipDialog.newWithAutoDismiss(ResourceUtils.getString(R.string.tips), true,
                    0, false,
                    ResourceUtils.getString(com.fenvatia.haoqing.health.R.string.any_ingredients_ai_generate_disclaimer),
                    null,
                    ResourceUtils.getString(com.fenvatia.haoqing.health.R.string.any_ingredients_acknowledge),
                    null, Gravity.START, true, false, true, true)
                    .show(((FragmentActivity) activity).getSupportFragmentManager(),
                            "fromAIDialog");
        }
    }

    /**
     * 获取AI识别食物图片集合
     */
    public final List<String> getRecognitionImages(int punchCardType) {

        // Maps punch types 6, 7 and 8 to the breakfast, lunch and dinner photo lists, and 1006,
        // 1007 and 1008 to their extra counterparts; for example, type 1007 returns
        // getLunchExtra(). Any other type, or a null aiRecognitionImg, yields null.
        List<String> recognitionImages = null;
        if (null != aiRecognitionImg) {
            if (punchCardType == 6) {
                recognitionImages = aiRecognitionImg.getBreakfast();
            } else if (punchCardType == 7) {
                recognitionImages = aiRecognitionImg.getLunch();
            } else if (punchCardType == 8) {
                recognitionImages = aiRecognitionImg.getDinner();
            } else {
                switch (punchCardType) {
                    case 1006:
                        recognitionImages = aiRecognitionImg.getBreakfastExtra();
                        break;
                    case 1007:
                        recognitionImages = aiRecognitionImg.getLunchExtra();
                        break;
                    case 1008:
                        recognitionImages = aiRecognitionImg.getDinnerExtra();
                        break;
                }
            }
        }
        return recognitionImages;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the card keeps the layout params from
        // its XML.
        View inflate = LayoutInflater.from(context).inflate(com.fenvatia.haoqing.health.R.layout.item_health_punch_diet, parent, false);
        return new DietViewHolder(inflate);
    }

    /**
     * Holds the card's views, looked up once at creation. The food rows inside llDietContent are
     * not cached; they are rebuilt on each bind.
     */
    public class DietViewHolder extends RecyclerView.ViewHolder {
        TextView tvDietType;
        TextView tvRealCalorie;
        TextView tvRecommendCalorie;
        LinearLayout llDietContent;
        TextView tvAddPackage;
        RecyclerView rvAiRecognitionFoodImg;
        /**
         * A ConstraintLayout Group, so a single setVisibility call shows or hides the photo strip
         * together with the views grouped with it.
         */
        Group groupAiRecognition;
        View ivMealDetail;
        View viewMealDetail;

        public DietViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDietType = itemView.findViewById(com.fenvatia.scale.R.id.tv_diet_type);
            tvRealCalorie = itemView.findViewById(com.fenvatia.scale.R.id.tv_real_calorie);
            tvRecommendCalorie = itemView.findViewById(com.fenvatia.scale.R.id.tv_recommend_calorie);
            llDietContent = itemView.findViewById(com.fenvatia.scale.R.id.ll_diet_content);
            tvAddPackage = itemView.findViewById(com.fenvatia.scale.R.id.tv_add_package);
            rvAiRecognitionFoodImg = itemView.findViewById(com.fenvatia.scale.R.id.rv_ai_recognition_food_img);
            groupAiRecognition = itemView.findViewById(com.fenvatia.scale.R.id.group_ai_recognition_food_img);
            ivMealDetail = itemView.findViewById(com.fenvatia.scale.R.id.iv_meal_detail);
            viewMealDetail = itemView.findViewById(com.fenvatia.scale.R.id.view_meal_detail);

        }
    }
}
