/*
 * Shows a list of collected recommendations in a RecyclerView and lets the user toggle each one's
 * favorite state. Binding fills in the title and content, the favorite state from isFavorite, and
 * a category icon from the bean type. A click on the favorite view passes a click gate, then sends
 * the flipped favorite value to the server. Only a successful response shows the toast, animates
 * the icon and updates the bean and row. The success handler looks the bean up again because the
 * list may have changed while the request was in flight.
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
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.logic.http.body.IBodyHttpService;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.activity.setting.collect.CollectBean;
import com.fenvatia.haoqing.ui.base.DatabaseProvider;
import com.fenvatia.haoqing.ui.view.CollectAnimView;
import com.fenvatia.utils.common.StringUtils;

import toast.ToastUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BodyRecommendCollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private int collectType;
    /**
     * Starts empty, so getItemCount returns zero until setCollectList is called.
     */
    private List<CollectBean> collectList;


    public BodyRecommendCollectAdapter(Context context, int collectType) {
        this.context = context;
        this.collectType = collectType;
        this.collectList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // A null list passed to setCollectList counts as empty.
        return collectList != null ? collectList.size() : 0;
    }

    public List<CollectBean> getCollectList() {
        return collectList;
    }

    /**
     * Replaces the list reference instead of copying it and redraws every row.
     */
    public void setCollectList(List<CollectBean> collectList) {
        this.collectList = collectList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CollectBean collectBean = collectList.get(position);
        CollectViewHolder collectHolder = (CollectViewHolder) holder;
        collectHolder.contentView.setText(collectBean.getContent());
        collectHolder.titleView.setText(collectBean.getTitle());
        // The favorite state is shown only when isFavorite is exactly 1.
        collectHolder.collectView.setCollectState(collectBean.getIsFavorite() == 1, false);

        // Types 1 to 4 pick the sport, diet, science and habit icons; any other type leaves the
        // image view as it was.
        int collectType = collectBean.getType();
        if (collectType == 1) {
            collectHolder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.collect_icon_sport));
        } else if (collectType == 2) {
            collectHolder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.collect_icon_diet));
        } else if (collectType == 3) {
            collectHolder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.collect_icon_science));
        } else if (collectType == 4) {
            collectHolder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.collect_icon_habit));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CollectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_body_detail_collect, parent, false));
    }

    /**
     * The click listener is wired once per holder. The row is found through getAdapterPosition at
     * click time, not captured at bind time, so a recycled holder acts on its current row.
     */
    private class CollectViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        ImageView iconView;
        TextView titleView;
        TextView contentView;

        CollectAnimView collectView;

        public CollectViewHolder(@NonNull View itemView) {
            super(itemView);
            collectView = itemView.findViewById(R.id.iv_collect);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            contentLayout = itemView.findViewById(R.id.ll_content);
            collectView.setOnClickListener(view -> {
                // When ClickUtils rejects the click, no request is sent, but the click is still
                // reported to SensorsData tracking, as on the normal path below.
                if (!ClickUtils.canClick(view.getId())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the holder is
                // being removed, so the range check skips such clicks.
                if (getAdapterPosition() >= 0 && getAdapterPosition() < collectList.size()) {
                    CollectBean bean = collectList.get(getAdapterPosition());
                    requestCollect(collectView, bean, getAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

    }

    private void requestCollect(CollectAnimView collectView, final CollectBean bean, final int position) {
        // Flips the stored value: 0 becomes 1, and any other value becomes 0.
        final int newFavorite = bean.getIsFavorite() == 0 ? 1 : 0;
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the view and adapter updates below run on the UI thread.
        new DatabaseProvider() {
        }.getRetrofitService(IBodyHttpService.class)
                .bodyDetailCollect(bean.getId(), newFavorite)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(context) {
                    @Override
                    public void onNext(HttpResponse<JSONObject> jsonObjectHttpRespon) {
                        super.onNext(jsonObjectHttpRespon);
                        // Only a present result with code 0 counts as success; any other response
                        // leaves the icon and bean unchanged.
                        if (null != jsonObjectHttpRespon
                                && null != jsonObjectHttpRespon.getResult()
                                && jsonObjectHttpRespon.getResult().getCode() == 0
                        ) {
                            String msg = "";

                            // The toast text follows the new state: a collected message when it
                            // became 1, a cancelled message when it became 0.
                            if (newFavorite == 1) {
                                msg = context.getResources().getString(R.string.collect_succ);
                            } else {
                                msg = context.getResources().getString(R.string.cancle_collect_succ);
                            }

                            if (StringUtils.isNotEmpty(msg)) {
                                ToastUtil.INSTANCE.showToast(msg);
                            }

                            // The icon animates and the bean changes only after the server
                            // confirmed, so a failed request keeps the old state.
                            collectView.setCollectState(newFavorite == 1, true);
                            bean.setIsFavorite(newFavorite);
                            // The list may have changed since the click, so the bean's current
                            // index is looked up, and nothing is written if it is gone.
                            int current = collectList != null ? collectList.indexOf(bean) : -1;
                            if (current >= 0) {
                                collectList.set(current, bean);
                                notifyItemChanged(current);
                            }

                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
