/*
 * Shows a list of CollectBean rows in a RecyclerView, each with a title, a content text, a
 * favorite toggle and an icon chosen by type. A toggle click in a view holder looks up the bean at
 * the holder's current adapter position and passes it through dispatchToggleCollect to
 * toggleCollect. toggleCollect sends the flipped favorite state to the body-detail collect
 * endpoint on an IO thread and handles the reply on the main thread. On a zero result code it
 * shows a toast, switches the toggle, stores the new state in the bean and refreshes that row. The
 * items list is shared by binding, the click handler and the network callback.
 */
package com.fenvatia.haoqing.ui.activity.main.body;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.logic.http.body.IBodyHttpService;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.activity.setting.collect.CollectBean;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.haoqing.ui.view.CollectAnimView;

import java.util.ArrayList;
import java.util.List;

import app.date.StringUtil;

import app.util7.TouchAreaHelper;

import jaldelio.JaldeLio;

import schedulers.RxSchedulers;

import io.reactivex.schedulers.Schedulers;

public class CollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    public int pageType;

    /**
     * Replaced as a whole by setItems; getItemCount reports 0 when it is null.
     */
    public List<CollectBean> items;

    public CollectAdapter(Context context, int pageType) {
        this.context = context;
        this.pageType = pageType;
        this.items = new ArrayList<>();
    }

    /**
     * These static accessors let the view holder and the anonymous response observer reach the
     * adapter's list and context.
     */
    public static List<CollectBean> getItemsOf(CollectAdapter adapter) {
        return adapter.items;
    }

    public static Context getContext(CollectAdapter adapter) {
        return adapter.context;
    }

    public static void dispatchToggleCollect(CollectAdapter adapter, CollectAnimView animView, CollectBean item, int position) {
        adapter.toggleCollect(animView, item, position);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public List<CollectBean> getItems() {
        return items;
    }

    /**
     * Stores the caller's list reference, so later edits the caller makes to that list reach the
     * adapter. notifyDataSetChanged then rebinds every visible row.
     */
    public void setItems(List<CollectBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CollectBean bean = items.get(position);
        CollectAdapter.CollectViewHolder viewHolder = (CollectAdapter.CollectViewHolder) holder;
        viewHolder.contentView.setText(bean.getContent());
        viewHolder.titleView.setText(bean.getTitle());
        // Only isFavorite 1 counts as favorited. The second argument is false when binding and
        // true after a confirmed toggle, so a rebind is told apart from a user action.
        viewHolder.animView.setCollectState(bean.getIsFavorite() == 1, false);

        // Types 1 to 4 select the sport, diet, science and habit icons. Any other type sets no
        // icon, so a recycled view keeps whatever icon it showed before.
        switch (bean.getType()) {
            case 1:
                viewHolder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.collect_icon_sport));
                break;
            case 2:
                viewHolder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.collect_icon_diet));
                break;
            case 3:
                viewHolder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.collect_icon_science));
                break;
            case 4:
                viewHolder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.collect_icon_habit));
                break;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new CollectAdapter.CollectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_body_detail_collect, parent, false));
    }


    /**
     * 切换收藏状态，由列表项的收藏按钮点击触发。
     *
     * @param animView   当前icon
     * @param item       数据实体
     * @param position   所在数组的位置
     */
    public final void toggleCollect(CollectAnimView animView, CollectBean item, int position) {
        // 未收藏则请求收藏，已收藏则请求取消收藏
        int collectState = item.getIsFavorite() == 0 ? 1 : 0;
        // An anonymous BaseModel subclass supplies the Retrofit service. Work is subscribed on the
        // IO scheduler and observed on the main thread, so the callbacks below can touch views.
        new BaseModel() {
        }.getRetrofitService(IBodyHttpService.class)
                .bodyDetailCollect(item.getId(), collectState)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(context) {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<JSONObject> response) {
                        super.onNext(response);
                        // A null response, a null result or any nonzero code leaves the bean and
                        // the toggle unchanged. The superclass onNext has already run by this
                        // point.
                        if (response == null || response.getResult() == null || response.getResult().getCode() != 0) {
                            return;
                        }
                        String messageText;
                        // collectState 1 means the request added the favorite, so the
                        // collect-success string is chosen. 0 means it was removed.
                        if (collectState == 1) {
                            messageText = CollectAdapter.getContext(CollectAdapter.this).getResources().getString(R.string.collect_succ);
                        }else{
                            messageText = CollectAdapter.getContext(CollectAdapter.this).getResources().getString(R.string.cancle_collect_succ);
                        }
                        if (StringUtil.hasValue(messageText)) {
                            JaldeLio.INSTANCE.makeShortToast(messageText);
                        }
                        // 更新收藏UI
                        animView.setCollectState(collectState == 1, true);
                        // The bean changes only after the server reports code 0. For example,
                        // isFavorite 0 sends 1, and the bean becomes 1 here; a failed request
                        // leaves it at 0.
                        item.setIsFavorite(collectState);

                        // 更新列表item数据和UI
                        // The row is looked up again here because the list may have changed
                        // since the click.
                        int current = getItemsOf(CollectAdapter.this).indexOf(item);
                        // indexOf returns -1 when the list no longer holds the item, for instance
                        // after setItems swapped it out. In that case only the bean and the toggle
                        // view are updated.
                        if (current >= 0) {
                            getItemsOf(CollectAdapter.this).set(current, item);
                            notifyItemChanged(current);
                        }
                    }
                });

    }

    /**
     * 收藏列表项的ViewHolder
     */
    public class CollectViewHolder extends RecyclerView.ViewHolder {

        /**
         * These views are looked up once per holder and reused on every bind.
         */
        public CollectAnimView animView;
        public ImageView iconView;
        public TextView titleView;
        public TextView contentView;
        public LinearLayout contentLayout;

        public CollectViewHolder(View itemView) {
            super(itemView);
            animView = itemView.findViewById(R.id.iv_collect);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            contentLayout = itemView.findViewById(R.id.ll_content);

            animView.setOnClickListener(v -> {
                // tryAcquireDefault, keyed by the view id, gates the request. When it returns
                // false nothing is sent.
                if (TouchAreaHelper.tryAcquireDefault(v.getId())) {
                    // getAdapterPosition is -1 (NO_POSITION) while the row is being removed or
                    // before layout, and the list may be shorter than expected. Both bounds are
                    // checked before get.
                    if(getAdapterPosition() >= 0 && getAdapterPosition() < getItemsOf(CollectAdapter.this).size()){
                        CollectBean item = getItemsOf(CollectAdapter.this).get(getAdapterPosition());
                        dispatchToggleCollect(CollectAdapter.this,animView, item, getAdapterPosition());
                    }
                }
                // Tracking runs for every click, whether or not a request was sent.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

    }

}
