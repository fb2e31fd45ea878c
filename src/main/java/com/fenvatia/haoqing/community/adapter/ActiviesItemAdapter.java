/*
 * RecyclerView adapter that shows ActiviesBean items as cards with cover, date range, title, a
 * status badge and a count, and opens an item's URL on click. setActivities replaces the list
 * wholesale, and each bind reads the item at its position from it. The constructor registers the
 * adapter on the default EventBus, and it stays registered until clear() is called, so the owning
 * screen must call clear() when done.
 */
package com.fenvatia.haoqing.community.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.ActiviesBean;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.date.NumberUtils;
import com.fenvatia.utils.common.DateUtils;

import app.link.LinkRouter;
import app.util2.ClickInterceptListener;
import analytics2.SensorsTracker;

import app.util7.UserInfoUtil;

public class ActiviesItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reassigned by setActivities to the caller's own list, not a copy; a null list makes
     * getItemCount throw.
     */
    public List<ActiviesBean> activities;

    public final Context context;

    public ActiviesItemAdapter(Context context) {
        this.context = context;
        this.activities = new ArrayList<>();
        // EventBus holds a reference to each registered subscriber, so without a later clear() the
        // adapter and its context stay reachable.
        EventBus.getDefault().register(this);
    }

    public void clear() {
        EventBus.getDefault().unregister(this);
    }


    @Override
    public int getItemCount() {
        return activities.size();
    }

    public void setActivities(List<ActiviesBean> activities) {
        this.activities = activities;
        // Rebinds every row, since no finer change information is known here.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        ActiviesBean activity = activities.get(position);
        h.coverImage.loadImage(activity.getThumbnail());
        // Times are seconds; the long 1000L keeps the product in long, as a value such as
        // 1,700,000,000 times an int 1000 would overflow int.
        h.timeView.setText(DateUtils.formatDate(new Date(activity.getStartTime() * 1000L), EnumDateFormatter.DATE_DOT_MONTH)
                + " - " + DateUtils.formatDate(new Date(activity.getEndTime() * 1000l), EnumDateFormatter.DATE_DOT_MONTH));
        h.titleView.setText(activity.getActivityName());
        // Statuses 3 and 2 show the sign-up count; any other status shows the subscribe count,
        // with a badge chosen by isSubscribe.
        if(activity.getStatus() == 3){
            h.statusView.setText(context.getResources().getString(R.string.feedback_status_fiish));
            h.statusView.setTextColor(context.getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_50));
            h.blockLayout.setmBackgroundColor(context.getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_5));
            h.signUpNumView.setText(context.getResources().getString(R.string.bbs_activies_sigin_num,
                    NumberUtils.formatCountShort(activity.getSignUpNum())));
        } else if (activity.getStatus() == 2) {
            h.statusView.setText(context.getResources().getString(R.string.habit_task_underway));
            h.blockLayout.setmBackgroundColor(Color.parseColor("#26FF7600"));
            h.statusView.setTextColor(Color.parseColor("#FF7600"));
            h.signUpNumView.setText(context.getResources().getString(R.string.bbs_activies_sigin_num,
                    NumberUtils.formatCountShort(activity.getSignUpNum())));
        } else {
            // Only exactly 1 counts as subscribed; 0 or any other value gets the second badge.
            if(activity.getIsSubscribe() == 1){
                h.statusView.setText(context.getResources().getString(R.string.hotgroup_attent_person_already));
                h.blockLayout.setmBackgroundColor(Color.parseColor("#2648CE93"));
                h.statusView.setTextColor(Color.parseColor("#48CE93"));
            }else{
                h.statusView.setText(context.getResources().getString(R.string.bbs_activies_ready_open));
                h.blockLayout.setmBackgroundColor(context.getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue_10));
                h.statusView.setTextColor(context.getResources().getColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue));
            }
            h.signUpNumView.setText(context.getResources().getString(R.string.bbs_activies_follow_num,
                    NumberUtils.formatCountShort(activity.getSubscribeNum())));
        }


        // The listener captures the bound item, so each rebind installs a fresh one for the new
        // item.
        h.itemView.setOnClickListener(v -> {
            // visitor accounts are asked to log in first
            if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
                // The empty onValidClick and null view mean only ClickInterceptListener's
                // intercept step runs; the return below then skips opening the URL and the
                // trackClick event.
                new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                    @Override
                    public void onValidClick(View view) {
                    }
                }.onClick(null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Routes the item's URL through LinkRouter with 0 as the last argument, then logs a
            // click keyed by the item's id and name.
            LinkRouter.INSTANCE.openUrl(context, activity.getActivityUrl(), 0);
            SensorsTracker.getInstance().trackClick("活动栏目", "", "activity", "" + activity.getActivityId(), activity.getActivityName(), "");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One view type only, so viewType is ignored and every row inflates item_bbs_activies.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bbs_activies, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageDraweeView coverImage;
        public TextView timeView;
        public TextView titleView;
        public CustomBlockLayout blockLayout;
        public TextView statusView;
        public TextView signUpNumView;

        public ViewHolder(View v) {
            super(v);
            coverImage = v.findViewById(R.id.iv_cover);
            titleView = v.findViewById(R.id.tv_title);
            timeView = v.findViewById(R.id.tv_time);
            blockLayout = v.findViewById(R.id.block_layout);
            statusView = v.findViewById(R.id.tv_status);
            signUpNumView = v.findViewById(R.id.tv_singin_people_num);
        }

    }

    @Subscribe
    public void OnActivityPageShow(WebViewEventBusIds.PositionEvent PositionEvent) {

    }
}
