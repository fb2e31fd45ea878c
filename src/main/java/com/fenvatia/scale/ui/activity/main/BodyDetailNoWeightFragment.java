/*
 * Fills the summary card for a body detail page, for a page chosen by the inherited pageIndex. It
 * uses the WeightChart from the fragment arguments and shows no title text, popup list or score
 * colouring. onCreateView binds the views, reads the chart, calls the base-class setup and then
 * initData. initData maps the page index to one calculator result and hands it to
 * cardView.bindData, always with the normal flag set to true.
 */
package com.fenvatia.scale.ui.activity.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.EnumStandardDateType;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.scale.logic.bean.BodyCompositionResult;
import com.fenvatia.scale.service.BodyIndexCalculator;
import app.bodydetail.BodyDetailAdapter;
import com.fenvatia.haoqing.ui.view.BodyDetailCardView;
import com.fenvatia.scale.ui.view.BodyShapeView;

import java.util.ArrayList;
import java.util.List;

public class BodyDetailNoWeightFragment extends AbstractBodyDetailFragment {
    private static final String TAG = "BodyDetailNoWeightFragment";
    private WeightChart weightChart;
    private BodyIndexCalculator indexCalculator = null; // 公式封装类
    private BodyCompositionResult result = null;
    private BodyShapeView bodyShapeView;
    private LinearLayout headLayout;
    private BodyDetailAdapter detailAdapter = null;
    private List<BodyDetailAdapter.BodyDetailItem> detailItems = null;
    
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        rootView = inflater.inflate(R.layout.message_flow_no_weight_body_details, null);
        initView();
        // The bundle must exist; a missing key leaves weightChart null, and initData then returns
        // without binding the card.
        weightChart = (WeightChart) bundle.getSerializable("weightChart");
        setVisibleInterface(cardView);
        detailItems = new ArrayList<>();
        initBasicData();
        // Runs after initView because it writes to bodyShapeView, headLayout and cardView.
        initData();
        
        return rootView;
    }
    
    public void initView() {
        iconView = (ImageView) rootView.findViewById(R.id.topImg);
        titleView = (TextView) rootView.findViewById(R.id.topName);
        descView = (TextView) rootView.findViewById(R.id.topDes);
        cardView = (BodyDetailCardView) rootView.findViewById(R.id.card_view);
        bodyShapeView = (BodyShapeView) rootView.findViewById(R.id.body_shape_view);
        headLayout = (LinearLayout) rootView.findViewById(R.id.body_detail_head_layout);
        detailAdapter = new BodyDetailAdapter(getContext());
    }
    
    /**
     * 卡牌数据
     */
    public void initData() {
        UserBase userBase = UserManager.getInstance().getUser();
        if (indexCalculator == null) {
            indexCalculator = new BodyIndexCalculator(context);
        }
        // The calculator is created before this check, so it exists even when the card stays
        // unbound.
        if (userBase == null || weightChart == null) {
            return;
        }
        // Several pages share one standard: pages 5, 6 and 9 reuse the fat-rate result, and page
        // 14 reuses the BMI result.
        switch (pageIndex) {
            case 0:// BMI
            case 14:// 标准体重
                result = indexCalculator.getStandardResult(EnumStandardDateType.TYPE_BMI, userBase,
                        weightChart.getBmi(), weightChart.getWeight());
                break;
            case 1:// 体脂率
            case 5:// 体脂指数
            case 6:// 脂肪等级
            case 9:// 脂肪量
                result = indexCalculator.getStandardResult(EnumStandardDateType.TYPE_FAT, userBase,
                        weightChart.getFat(), weightChart.getWeight());
                break;
            case 2:// 肌肉率
                result = indexCalculator.getStandardResult(EnumStandardDateType.TYPE_MUSCLE, userBase,
                        weightChart.getMuscle(), weightChart.getWeight());
                break;
            // The shape page sets no result and only swaps the header for the shape figure; page
            // 13 and unknown indices also leave result unchanged.
            case 3: // 身形
                bodyShapeView.setVisibility(View.VISIBLE);
                headLayout.setVisibility(View.GONE);
                break;
            case 4:// 内脏脂肪
                result = indexCalculator.getStandardResult(EnumStandardDateType.TYPE_VISCERAL, userBase,
                        weightChart.getVisfat(), weightChart.getWeight());
                break;
            // Pages 7, 11 and 12 clear result explicitly, so the card is bound with null for them.
            case 7:// 基础代谢
                result = null;
                break;
            case 8:// 水分
                result = indexCalculator.getStandardResult(EnumStandardDateType.TYPE_WATER, userBase,
                        weightChart.getWater(), weightChart.getWeight());
                break;
            case 10:// 蛋白质
                result = indexCalculator.getStandardResult(EnumStandardDateType.TYPE_PROTEIN, userBase,
                        weightChart.getProtein(), weightChart.getWeight());
                break;
            case 11:// 骨量率
                result = null;
                break;
            case 12:// 身体年龄
                result = null;
                break;
            default:
                break;
        }
        // Unlike the page with a weight, the normal flag here is always true.
        cardView.bindData(pageIndex, weightChart, result, true);
    }
}
