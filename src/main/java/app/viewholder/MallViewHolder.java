/*
 * Holds references to the views of a mall item in a RecyclerView list: a title row, right-side
 * text and icon, goods and group images and titles, a group layout and a slide view. The
 * constructor only stores itemView, and every field stays null until bindViews looks the views up.
 * bindViews must therefore run before an adapter reads any field.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.ui.activity.main.measure.view.MallSlideView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;

public class MallViewHolder extends RecyclerView.ViewHolder {
    public TextView   titleText       = null;
    public TextView   titleRightText  = null;
    public TextView   goodsTitleText  = null;
    public TextView   groupTitleText  = null;
    public ImageView  titleRightIcon  = null;
    public ImageDraweeView groupImage       = null;
    public ImageDraweeView goodsImage       = null;
    public ImageDraweeView onlyGoodsImage   = null;
    public LinearLayout groupLayout     = null;
    public MallSlideView mallSlideView  = null;
    public View         titleLayout    = null;

    public MallViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * findViewById returns null for any id missing from the inflated layout, so a field can remain
     * null after binding and callers should check before use.
     */
    public void bindViews() {
        titleText = itemView.findViewById(R.id.id_title_tv);
        titleRightText = itemView.findViewById(R.id.id_title_right_tv);
        goodsTitleText = itemView.findViewById(R.id.goods_title_tv);
        groupTitleText = itemView.findViewById(R.id.group_title_tv);
        groupImage = itemView.findViewById(R.id.id_group_iv);
        goodsImage = itemView.findViewById(R.id.id_goods_iv);
        onlyGoodsImage = itemView.findViewById(R.id.id_only_goods_iv);

        titleRightIcon = itemView.findViewById(R.id.id_title_right_icon);
        groupLayout = itemView.findViewById(R.id.group_layout);
        mallSlideView = itemView.findViewById(R.id.mall_ad_slideview);
        titleLayout = itemView.findViewById(R.id.item_title_layout);
    }

}
