/*
 * Lists the user's saved items in a RecyclerView and lets each row toggle its saved state.
 * onBindViewHolder fills title, content, saved state and an icon chosen by item type; a click on
 * the heart view goes through onCollectClick to toggleCollect, which sends the flipped value to
 * the server and, on success, updates the bean, redraws the row and posts a CollectEvent on the
 * default EventBus. The mode given at construction changes layout and toasts: mode 0 gives the
 * first row a top margin, and mode 1 adds a toast when an item is saved.
 */
package com.fenvatia.haoqing.ui.activity.setting.collect;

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
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.ClickUtils;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.common.eventbus.CollectEvents;
import com.fenvatia.haoqing.logic.http.body.IBodyHttpService;
import com.fenvatia.haoqing.ui.base.DatabaseProvider;
import com.fenvatia.haoqing.ui.view.CollectAnimView;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.StringUtils;

import toast.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CollectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Starts empty; setBeans swaps the reference and getBeans returns the live list, so edits made
     * through it show only after a notify call.
     */
    private List<CollectBean> beans;

    /**
     * Fixed at construction; only 0 and 1 are tested below, and any other value gets neither the
     * margin rule nor the save toast.
     */
    private int mode;

    public CollectListAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        beans = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return beans != null ? beans.size() : 0;
    }

    public List<CollectBean> getBeans() {
        return beans;
    }

    public void setBeans(List<CollectBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CollectBean collectBean = beans.get(position);
        CollectViewHolder collectHolder = (CollectViewHolder)holder;
        collectHolder.contentView.setText(collectBean.getContent());
        collectHolder.titleView.setText(collectBean.getTitle());
        // isFavorite 1 means saved; any other value draws the unsaved state.
        collectHolder.collectView.setCollectState(collectBean.getIsFavorite() == 1,false);

        // Types outside 1 to 4 set no icon, so a recycled holder keeps the icon of the row it
        // showed before.
        switch (collectBean.getType()){
            case 1:
                collectHolder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.collect_icon_sport));
                break;
            case 2:
                collectHolder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.collect_icon_diet));
                break;

            case 3:
                collectHolder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.collect_icon_science));
                break;
            case 4:
                collectHolder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.collect_icon_habit));
                break;
        }

        // The margin is set in both cases because holders are reused: a holder bound first at
        // position 0 would otherwise keep 16dp when rebound to a later row.
        if(mode == 0){
            RecyclerView.LayoutParams contentParams = (RecyclerView.LayoutParams)collectHolder.contentLayout.getLayoutParams();
            if(position == 0){
                contentParams.topMargin = DensityUtils.dp2px(16.0F);
            }else{
                contentParams.topMargin = DensityUtils.dp2px(0.0F);
            }
            collectHolder.contentLayout.setLayoutParams(contentParams);

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CollectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_setting_collect, parent, false));
    }

    private class CollectViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout contentLayout;
        private TextView titleView;
        private TextView contentView;
        private ImageView iconView;
        private CollectAnimView collectView;

        public CollectViewHolder(View itemView) {
            super(itemView);
            collectView = itemView.findViewById(R.id.iv_collect);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            contentLayout = itemView.findViewById(R.id.ll_content);
            collectView.setOnClickListener(v -> onCollectClick(v));
        }

        @SensorsDataInstrumented
        private void onCollectClick(View v) {
            // The click goes ahead only when ClickUtils allows this view id, and the bounds check
            // skips NO_POSITION (-1) during layout or after removal; the tracking call runs for
            // every click either way.
            if (ClickUtils.isClickAllowed(v.getId())) {
                if (getAdapterPosition() >= 0 && getAdapterPosition() < beans.size()) {
                    CollectBean collectBean = beans.get(getAdapterPosition());
                    toggleCollect(collectView,collectBean,getAdapterPosition());
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    private void toggleCollect(CollectAnimView v,CollectBean collectBean,int pos){
        // Flips the saved flag: 0 becomes 1 and any other value becomes 0. For example, a bean
        // with isFavorite 0 sends 1 for its id; on success the view shows saved and, in mode 1
        // only, the saved toast appears.
        int finalValue = (collectBean.getIsFavorite() == 0)?1:0;
        // The request runs on the io scheduler and the callbacks on the main thread, where the
        // view and adapter updates below must happen.
        new DatabaseProvider(){}
                .getRetrofitService(IBodyHttpService.class)
                .bodyDetailCollect(collectBean.getId(),finalValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(context) {
                    @Override
                    public void onNext(HttpResponse<JSONObject> o) {
                        super.onNext(o);
                        if(o!= null && o.getResult()!= null && o.getResult().getCode() == 0){

                            // The unsave toast shows in every mode, the save toast only in mode 1,
                            // and an empty tip shows nothing.
                            String tips = "";
                            if(finalValue == 1) {
                                if(mode == 1){
                                    tips = context.getResources().getString(R.string.collect_succ);
                                }

                            } else {
                                tips = context.getResources().getString(R.string.cancle_collect_succ);
                            }
                            if(StringUtils.isNotEmpty(tips)){
                                ToastHelper.ToastUtil.showToast(tips);
                            }
                            // State changes only after a code 0 reply; on a failed reply or an
                            // error the row keeps its old state. pos is the position read at click
                            // time, so the row written and notified is the one that position held
                            // then.
                            v.setCollectState(finalValue == 1,true);
                            collectBean.setIsFavorite(finalValue);
                            beans.set(pos,collectBean);
                            notifyItemChanged(pos);

                            // Listeners for CollectEvent receive the new value and the item id.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new CollectEvents.CollectEvent(finalValue,collectBean.getId()));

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
