/*
 * Turns feed data into item models, and view-type codes into ViewHolders, for the moment list.
 * buildItems maps each MomentBean type to a DynamicVideoBaseItem subclass built on the given video
 * object. createViewHolder inflates a layout for an adapter view type and wraps it in the matching
 * holder. The type values buildItems checks are MomentBean types; createViewHolder's cases are
 * adapter view types.
 */
package app.community.moment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.video.BaseVideoItem;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.export.bean.MomentBean;

import com.volokh.danylo.video_player_manager.meta.MetaData;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed 数据工厂
 * <p>
 * 根据 MomentBean 类型创建对应的 UI 数据模型
 */
public class FeedItemFactory {

    /**
     * 根据数据类型创建对应的 UI 模型
     *
     * @param loadItem       传给各条目的视频对象
     * @param rawData        后端返回的原始数据
     * @param startPosition 列表起始位置
     * @return UI 数据模型列表
     */
    public static List<DynamicVideoBaseItem> buildItems(BaseVideoItem<MetaData> loadItem, List<MomentBean> rawData, int startPosition) {
        // rawData must be non-null, since it is iterated directly.
        List<DynamicVideoBaseItem> items = new ArrayList<>();

        for (MomentBean momentBean : rawData) {
            DynamicVideoBaseItem item;

            // Type 2 is the only case that passes a URL, taken from getVideoHdUrl; each negative
            // type picks another item class, and any other type becomes a MomentItem.
            if (momentBean.getType() == 2) {
                item = new DynamicVideoItem(loadItem, momentBean.getVideoHdUrl());
            } else if (momentBean.getType() == -100) {
                item = new MomentVideoItem(loadItem);
            } else if (momentBean.getType() == -200) {
                item = new SmallVideoItem(loadItem);
            } else if (momentBean.getType() == -300) {
                item = new DefaultVideoItem(loadItem);
            } else if (momentBean.getType() == -400) {
                item = new LargeVideoItem(loadItem);
            } else if (momentBean.getType() == -500) {
                item = new AutoPlayVideoItem(loadItem);
            } else {
                item = new MomentItem(loadItem);
            }

            item.setData(momentBean);
            // Every item from one call gets the same startPosition, not startPosition plus its
            // index; for example, startPosition 20 with three beans gives three items all at 20.
            item.setPosition(startPosition);
            items.add(item);
        }

        return items;
    }

    /**
     * 根据数据类型创建对应的 ViewHolder
     *
     * @param context  Activity 上下文
     * @param parent   父容器
     * @param viewType 视图类型
     * @return ViewHolder
     */
    public static RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // Both stay null for a view type with no case, and the method then returns null.
        View view = null;
        BaseVideoHolder holder = null;

        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_bbs_dynamic_header, parent, false);
                // Building this holder starts its banner and topic requests at once, because its
                // constructor calls reload.
                holder = new DynamicHeaderHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_follow_home_header, parent, false);
                holder = new TopicViewHolder(view);
                break;
            case 4:
                view = LayoutInflater.from(context).inflate(R.layout.item_recommend_follow_user_layout, parent, false);
                holder = new RecommendFollowHolder(view);
                break;
            case 5:
                view = LayoutInflater.from(context).inflate(R.layout.item_follow_home_recommend_title_header, parent, false);
                holder = new EmptyViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_bbs_dynamic_photo, parent, false);
                holder = new MomentViewHolder(view);
                break;
            case 6:
                view = LayoutInflater.from(context).inflate(R.layout.bbs_recomment_user_item, parent, false);
                holder = new RecommendUserHolder(view);
                break;
            case 7:
                view = LayoutInflater.from(context).inflate(R.layout.item_bbs_dynamic_self_render_ad, parent, false);
                holder = new NativeAdHolder(view);
                break;
            case 100:
                view = LayoutInflater.from(context).inflate(R.layout.item_bbs_dynamic_outcomes, parent, false);
                holder = new OutcomesViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_bbs_dynamic_vedio, parent, false);
                holder = new DynamicVideoHolder(view);
                break;
        }

        if (view != null && holder != null) {
            // The holder is stored as the view's tag, so code holding only the view can get back
            // its holder.
            view.setTag(holder);
        }

        return holder;
    }
}
