/*
 * Lists the goods tied to a course as cards showing an image, a name, a memo and a marker for
 * same-style items. Tapping a card records a course-goods click event with the adapter's source id
 * and the goods name, opens the goods URL through LinkRouter, and then reports the click to the
 * Sensors auto-tracker.
 */
package com.fenvatia.haoqing.course.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.bean.CourseGoodsBean;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import app.link.LinkRouter;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseGoodsAdapter extends RecyclerView.Adapter<CourseGoodsAdapter.EquipmentStingViewHolder> {

    private final Context context;
    private List<CourseGoodsBean> goods;
    /**
     * Source id sent with every click event; a source that StringUtils.isEmpty treats as empty is
     * stored as an empty string.
     */
    private final String sourceId;

    public CourseGoodsAdapter(Context context, String source) {
        this.context = context;
        this.sourceId = StringUtils.isEmpty(source) ? "" : source;
        goods = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EquipmentStingViewHolder holder, int position) {
        final CourseGoodsBean equipmentStingBean = goods.get(position);
        // A null entry returns early, leaving the recycled holder's previous content and click
        // listener in place.
        if (null == equipmentStingBean) {
            return;
        }
        holder.coverImage.loadImage(equipmentStingBean.getImgUrl());
        // Only IsSameStyle 1 shows the marker; INVISIBLE rather than GONE keeps its space in the
        // layout either way.
        holder.sameStyleText.setVisibility(equipmentStingBean.getIsSameStyle() == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.memoText.setText(equipmentStingBean.getMemo());
        holder.nameText.setText(equipmentStingBean.getGoodsName());
        // A new listener is set on each bind so it captures the bean for this position, not one
        // from an earlier bind of the same holder.
        holder.itemView.setOnClickListener(view -> { onGoodsClick(equipmentStingBean, view); });
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setGoods(@NonNull List<CourseGoodsBean> list) {
        this.goods = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EquipmentStingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EquipmentStingViewHolder(LayoutInflater.from(context).inflate(R.layout.course_goods_item, parent, false));
    }

    public static class EquipmentStingViewHolder extends RecyclerView.ViewHolder {

        private final ImageDraweeView coverImage;
        private final TextView sameStyleText;
        private final TextView memoText;
        private final TextView nameText;

        /**
         * The four views are looked up once per inflated row and reused while the holder is
         * recycled.
         */
        public EquipmentStingViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.course_goods_name_tv);
            sameStyleText = itemView.findViewById(R.id.course_goods_same_tv);
            memoText = itemView.findViewById(R.id.course_goods_memo_tv);
            coverImage = itemView.findViewById(R.id.course_goods_iv);
        }
    }

    @SensorsDataInstrumented
    private void onGoodsClick(CourseGoodsBean equipmentStingBean, View view) {
        SensorsTracker.getInstance().trackCourseGoodsClick(sourceId, equipmentStingBean.getGoodsName());
        LinkRouter.INSTANCE.openUrl(context, equipmentStingBean.getUrl() == null ? "" : equipmentStingBean.getUrl(), -1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
