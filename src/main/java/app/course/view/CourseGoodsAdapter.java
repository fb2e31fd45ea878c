/*
 * Shows course goods cards, each with an image, a same-style tag, a memo and a name, and opens the
 * goods URL when a card is tapped. The source string given at construction goes with every tap
 * into the analytics event, so all clicks from one adapter share it. setGoods swaps in the
 * caller's list and rebinds every row.
 */
package app.course.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.bean.CourseGoodsBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import analytics2.SensorsTracker;

import app.date.StringUtil;
import app.link.LinkRouter;

public class CourseGoodsAdapter extends RecyclerView.Adapter<CourseGoodsAdapter.GoodsViewHolder> {
    public final Context context;
    public final String source;
    public List<CourseGoodsBean> goods;

    public CourseGoodsAdapter(Context context, String source) {
        this.context = context;
        // A null or empty source is stored as an empty string, so the tracking call receives a
        // non-null source.
        this.source = StringUtil.isNullOrEmpty(source) ? "" : source;
        this.goods = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
        final CourseGoodsBean bean = goods.get(position);
        // Null entries are skipped, leaving the holder's views and click listener unchanged.
        if (bean == null) {
            return;
        }
        GoodsViewHolder.imageOf(holder).loadImage(bean.getImgUrl());
        // INVISIBLE rather than GONE keeps the tag's space, so cards line up whether or not
        // isSameStyle is 1.
        GoodsViewHolder.sameOf(holder).setVisibility(bean.getIsSameStyle() == 1 ? View.VISIBLE : View.INVISIBLE);
        GoodsViewHolder.memoOf(holder).setText(bean.getMemo());
        GoodsViewHolder.nameOf(holder).setText(bean.getGoodsName());

        // A new listener is set on each bind and captures this position's bean, replacing any
        // listener left from a recycled holder; a click first records the goods name with the
        // source, then opens the URL with -1 as the third argument.
        holder.itemView.setOnClickListener(v -> {
            SensorsTracker.getInstance().trackCourseGoodsClick(this.source, bean.getGoodsName());
            LinkRouter.instance.openUrl(context, bean.getUrl(), -1);
        });
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsViewHolder(
                LayoutInflater.from(context).inflate(R.layout.course_goods_item, parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setGoods(@NonNull List<CourseGoodsBean> goods) {
        // The list is stored by reference, not copied.
        this.goods = goods;
        this.notifyDataSetChanged();
    }

    /**
     * Static holder, so it keeps no reference to the adapter; its static accessors just return its
     * fields.
     */
    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView sameView;
        public final TextView memoView;
        public final ImageDraweeView imageView;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.course_goods_name_tv);
            sameView = itemView.findViewById(R.id.course_goods_same_tv);
            memoView = itemView.findViewById(R.id.course_goods_memo_tv);
            imageView = itemView.findViewById(R.id.course_goods_iv);
        }

        public static ImageDraweeView imageOf(GoodsViewHolder holder) {
            return holder.imageView;
        }

        public static TextView sameOf(GoodsViewHolder holder) {
            return holder.sameView;
        }

        public static TextView memoOf(GoodsViewHolder holder) {
            return holder.memoView;
        }

        public static TextView nameOf(GoodsViewHolder holder) {
            return holder.nameView;
        }
    }
}
