/*
 * Bottom-anchored dialog fragment that lists the goods for one course. newInstance puts the course
 * name, course number and goods name into the arguments and shows the dialog at once. onCreateView
 * inflates the layout, and init reads those arguments and binds the views. onActivityCreated then
 * sizes the window by orientation. A caller later supplies the result through showGoods or
 * showLoadFailed, which do nothing until the views are bound.
 */
package com.fenvatia.haoqing.course.view;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.course.bean.CourseGoodsBean;
import com.fenvatia.haoqing.course.detail.CourseGoodsAdapter;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.utils.common.DensityUtils;

import java.util.List;

/**
 * 课程商品列表dialog
 */
public class CourseGoodsDialog extends BaseDialogFragment {
    private View rootView;

    private TextView tipsView;
    private RecyclerView recyclerView;
    private ImageView closeView;
    private TextView nameView;
    private String courseNo, goodsName, courseName;

    /**
     * @param courseName 课程名称
     * @param courseNo   课程
     * @param goodsName  商品名称
     */
    public static CourseGoodsDialog newInstance(FragmentActivity activity, String courseName, String courseNo, String goodsName) {
        // The dialog is shown before it is returned, but its views exist only after the fragment
        // manager runs onCreateView, so showGoods or showLoadFailed called straight away return
        // without effect.
        CourseGoodsDialog courseGoodsDialog = new CourseGoodsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("courseName", courseName);
        bundle.putString("courseNo", courseNo);
        bundle.putString("goodsName", goodsName);
        courseGoodsDialog.setArguments(bundle);
        courseGoodsDialog.show(activity.getSupportFragmentManager(), "CourseGoodsDialog");
        return courseGoodsDialog;
    }

    private void init() {
        closeView = rootView.findViewById(R.id.course_goods_dialog_close);
        nameView = rootView.findViewById(R.id.course_goods_dialog_name);
        tipsView = rootView.findViewById(R.id.course_goods_dialog_tips);
        recyclerView = rootView.findViewById(R.id.course_goods_dialog_rv);
        // The list scrolls vertically and is not reversed, so goods appear in the order of the
        // list given to showGoods.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        closeView.setOnClickListener(v -> {
            dismiss();
        });
        if (getArguments() != null) {
            courseNo = getArguments().getString("courseNo");
            goodsName = getArguments().getString("goodsName");
            courseName = getArguments().getString("courseName");
            // The title is set only when a course number was passed; a null goods name falls back
            // to the default label, and a missing course number leaves the layout's own text.
            if (courseNo != null) {
                nameView.setText(goodsName == null ? "商品" : goodsName);
            }
        }
    }

    public void showLoadFailed() {
        // Guards against calls made before onCreateView has bound the views, for example a load
        // result arriving right after newInstance.
        if (tipsView == null) return;
        tipsView.setText("加载失败");
    }

    public void showGoods(List<CourseGoodsBean> data) {
        if (data == null || tipsView == null || recyclerView == null) return;
        // An empty list is treated like a failed load, so the tips view stays visible with the
        // failure message and the list stays hidden.
        if (data.size() == 0) {
            showLoadFailed();
            return;
        }
        // A new adapter replaces any earlier one on each call, and it receives the course name
        // read from the arguments.
        CourseGoodsAdapter adapter = new CourseGoodsAdapter(getContext(),courseName);
        adapter.setGoods(data);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
        tipsView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // The height is the screen height minus a margin: 10dp in landscape and 50dp in portrait.
        // For example, a 1920px screen at density 3 in portrait gives 1920 - 150 = 1770. Any other
        // orientation value keeps the window's existing height.
        int currentOrientation = getResources().getConfiguration().orientation;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.height = DensityUtils.getScreenHeight(getContext()) - DensityUtils.dp2px(getContext(), 10.0f);
        } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            lp.height = DensityUtils.getScreenHeight(getContext()) - DensityUtils.dp2px(getContext(), 50.0f);
        }
        window.setAttributes(lp);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its size comes from the window attributes
        // set in onActivityCreated.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.course_goods_dialog, null);
        init();
        // requestFeature only takes effect before the window's content is set, which the dialog
        // does after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }
}
