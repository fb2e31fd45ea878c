/*
 * Shows a user's saved items in a RecyclerView and lets them toggle each item's saved state from
 * the row. Each row gets a title, body text, a type icon and an animated toggle view. A tap on the
 * toggle goes through TouchAreaHelper, then requestCollect sends the flipped state to the server.
 * Only a reply with code 0 changes the bean, redraws the row, may show a toast and posts a
 * CollectStatusChangeEvent on EventBus. The items list is shared by binding, the click handler and
 * the async reply. layoutMode picks between two layout and toast variants.
 */
package app.collect;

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
import com.fenvatia.haoqing.ui.activity.setting.collect.CollectBean;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.haoqing.ui.view.CollectAnimView;
import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import app.date.StringUtil;

import app.util7.TouchAreaHelper;
import app.date.DensityUtils;

import jaldelio.JaldeLio;
import events.AppEventTypes;

/**
 * @Description 收藏adapter
 */
public class CollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflating rows, loading drawables and strings, and as the context of the
     * error-toast observer.
     */
    public final Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to its list show up on the next
     * notify; binding, clicks and server replies all read this same list.
     */
    public List<CollectBean> items;
    /**
     * Mode 0 adds a top margin to the first row; mode 1 turns on the toast after a successful
     * save; other values do neither.
     */
    public int layoutMode;

    public CollectAdapter(final Context context,int layoutMode) {
        this.context = context;
        this.layoutMode = layoutMode;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // setItems can store null, so the count falls back to 0 and no row is bound.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public List<CollectBean> getItems() {
        return items;
    }

    public void setItems(List<CollectBean> items) {
        this.items = items;
        // Redraws every row because the new list may differ in any position.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new CollectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_setting_collect, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The position comes from RecyclerView and is within 0..getItemCount()-1, so no bounds
        // check is needed here.
        CollectBean collectBean = items.get(position);

        CollectViewHolder collectViewHolder = (CollectViewHolder) holder;
        collectViewHolder.contentView.setText(collectBean.getContent());
        collectViewHolder.titleView.setText(collectBean.getTitle());
        /*收藏状态 (0 未收藏 1 已收藏）*/
        collectViewHolder.collectView.setCollectState(collectBean.getIsFavorite() == 1, false);

        // Types outside 1–4 set no icon, so a recycled row keeps the icon of the item it last
        // showed.
        switch (collectBean.getType()){
            /*类型(1:运动；2:饮食；3:科学；4:习惯)*/
            case 1:
                collectViewHolder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.collect_icon_sport));
                break;

            case 2:
                collectViewHolder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.collect_icon_diet));
                break;

            case 3:
                collectViewHolder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.collect_icon_science));
                break;

            case 4:
                collectViewHolder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.collect_icon_habit));
                break;
        }

        // Rows are recycled, so non-first rows must be reset to 0; otherwise a view that once sat
        // at position 0 would keep its 16dp gap elsewhere.
        if(layoutMode == 0){
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) collectViewHolder.contentLayout.getLayoutParams();
            if(position == 0){
                layoutParams.topMargin = DensityUtils.dpToPx(16);
            }else{
                layoutParams.topMargin = DensityUtils.dpToPx(0);
            }

            collectViewHolder.contentLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Not static, so the click listener can read the adapter's items and call requestCollect.
     */
    public class CollectViewHolder extends RecyclerView.ViewHolder {

        public CollectAnimView collectView;
        public ImageView iconView;
        public TextView titleView;
        public TextView contentView;
        public LinearLayout contentLayout;

        public CollectViewHolder(@NonNull View itemView) {
            super(itemView);
            collectView = itemView.findViewById(R.id.iv_collect);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            contentLayout = itemView.findViewById(R.id.ll_content);

            // Registered once per holder; the position is read at tap time, so a recycled holder
            // acts on the row it now shows.
            collectView.setOnClickListener(view -> {
                // When tryAcquireDefault refuses the view id, no request is sent; the click is
                // still reported to SensorsData in both branches.
                if (TouchAreaHelper.tryAcquireDefault(view.getId())) {
                    // getAdapterPosition is -1 while the holder is detached or its position is
                    // pending, and the list may have shrunk since binding; either case skips the
                    // request.
                    if(getAdapterPosition() >= 0 && getAdapterPosition() < items.size()){
                        CollectBean collectBean = items.get(getAdapterPosition());
                        requestCollect(collectView,collectBean,getAdapterPosition());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            });
        }
    }

    private void requestCollect(CollectAnimView collectTv, CollectBean collectBean, int pos) {
        // Target state is the inverse of the current one: 0 becomes 1, and any other value becomes
        // 0. For example, isFavorite 1 sends collect 0, which means unsave.
        int collect = ((collectBean.getIsFavorite() == 0)?1:0);
        // The anonymous BaseModel subclass exists only to reach getRetrofitService. The call runs
        // on the io scheduler and the reply is observed on the main thread because views are
        // touched.
        new BaseModel() {}.getRetrofitService(IBodyHttpService.class)
                .bodyDetailCollect(collectBean.getId(),collect)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(context) {
                    @Override
                    public void onNext(HttpResponse<JSONObject> jsonObjectHttpResponse) {
                        super.onNext(jsonObjectHttpResponse);
                        // A missing body or result leaves the bean and toggle view unchanged.
                        if (null == jsonObjectHttpResponse || jsonObjectHttpResponse.getResult() == null) {
                            return;
                        }
                        if (jsonObjectHttpResponse.getResult().getCode() == 0) {
                            // Starts empty so that saving outside mode 1 shows no toast; unsaving
                            // always shows one.
                            String toast ="";
                            if(collect == 1){/*收藏*/
                                if(layoutMode == 1){
                                    toast=context.getResources().getString(R.string.collect_succ);
                                }


                            }else{/*取消收藏*/
                                toast=context.getResources().getString(R.string.cancle_collect_succ);
                            }
                            if(StringUtil.hasValue(toast)){
                                JaldeLio.INSTANCE.makeShortToast(toast);
                            }
                            // The view and bean change only after the server confirms, so a failed
                            // request leaves the old state displayed.
                            collectTv.setCollectState(collect == 1, true);
                            collectBean.setIsFavorite(collect);
                            // The row is looked up again here because the list may have changed
                            // since the click.
                            int current = (items == null) ? -1 : items.indexOf(collectBean);
                            // If the bean is no longer in the list, for example after setItems
                            // replaced it, only the view and bean are updated and no row is
                            // notified.
                            if (current >= 0) {
                                items.set(current,collectBean);
                                notifyItemChanged(current);
                            }
                            // Tells other screens the new state (1 saved, 0 not) for this id.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new AppEventTypes.CollectStatusChangeEvent(collect,collectBean.getId()));
                        }
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Failures go only to the base observer; no local state was changed before
                        // the request.
                        super.onError(e);

                    }
                });
    }


}
