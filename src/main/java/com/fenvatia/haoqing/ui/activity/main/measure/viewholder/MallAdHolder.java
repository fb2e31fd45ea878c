/*
 * Holds references to the views of a mall ad list row: title texts, a right-side icon, group and
 * goods images, a group layout, a slide view and the title layout. The constructor only stores the
 * row view, and findViews fills every field by id, so findViews must run before any field is read.
 */
package com.fenvatia.haoqing.ui.activity.main.measure.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.ui.activity.main.measure.view.MallSlideView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;

public class MallAdHolder extends RecyclerView.ViewHolder {
    /**
     * Each field stays null until findViews runs, and it stays null afterwards if the inflated
     * layout has no view with that id.
     */
    public TextView titleTv = null;
    public TextView titleRightTv = null;
    public TextView goodsTitleTv = null;
    public TextView groupTitleTv = null;
    public ImageView titleRightIcon = null;
    public ImageDraweeView groupImage = null;
    public ImageDraweeView goodsImage = null;
    public ImageDraweeView onlyGoodsImage = null;
    public LinearLayout groupLayout = null;
    public MallSlideView slideView = null;

    public View itemTitleLayout = null;

    public MallAdHolder(View itemView) {
        super(itemView);
    }

    public void findViews() {
        titleTv = itemView.findViewById(R.id.id_title_tv);
        titleRightTv = itemView.findViewById(R.id.id_title_right_tv);
        goodsTitleTv = itemView.findViewById(R.id.goods_title_tv);
        groupTitleTv = itemView.findViewById(R.id.group_title_tv);
        groupImage = itemView.findViewById(R.id.id_group_iv);
        goodsImage = itemView.findViewById(R.id.id_goods_iv);
        onlyGoodsImage = itemView.findViewById(R.id.id_only_goods_iv);
        titleRightIcon = itemView.findViewById(R.id.id_title_right_icon);
        groupLayout = itemView.findViewById(R.id.group_layout);

        slideView = itemView.findViewById(R.id.mall_ad_slideview);
        itemTitleLayout = itemView.findViewById(R.id.item_title_layout);
    }
}
