/*
 * Binds a list of FastSignInBean into rows showing an icon, title and message. A check mark
 * appears only on the row whose index equals selectedPosition. A row click only reports the row's
 * adapter position to the listener. The mark moves only when setSelectedPosition is called, which
 * redraws every row.
 */
package com.fenvatia.haoqing.health.diet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.FastSignInBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.List;

public class FastSignInAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts at index 2, so the third row is checked at first; with fewer than three items no row
     * shows the mark.
     */
    public int selectedPosition = 2;
    public List<FastSignInBean> items;
    public Context context;
    public OnCheckListener listener;

    /**
     * The list is kept by reference; getItemCount calls size on it, so it must not be null.
     */
    public FastSignInAdapter(List<FastSignInBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates FastSignInViewHolder.
        FastSignInViewHolder sportsViewHolder = (FastSignInViewHolder) holder;
        FastSignInBean bean = items.get(position);

        sportsViewHolder.titleView.setText(bean.getTitle());
        sportsViewHolder.messageView.setText(bean.getMessage());

        // Both branches set visibility, so a recycled row never keeps a stale check mark.
        if(selectedPosition == position){
            sportsViewHolder.checkView.setVisibility(View.VISIBLE);
        }else{
            sportsViewHolder.checkView.setVisibility(View.GONE);
        }

        sportsViewHolder.icon.setImageResourceId(bean.getImgIds());


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FastSignInViewHolder(LayoutInflater.from(context).inflate(R.layout.item_health_diet_fast_sign_in, parent, false));
    }

    public class FastSignInViewHolder extends RecyclerView.ViewHolder {
        public ImageDraweeView icon;
        public ImageView checkView;
        public TextView titleView;
        public TextView messageView;

        public FastSignInViewHolder(View itemView) {
            super(itemView);

            icon = (ImageDraweeView) itemView.findViewById(R.id.iv_icon);
            checkView = (ImageView) itemView.findViewById(R.id.iv_check);
            messageView = (TextView) itemView.findViewById(R.id.tv_message);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                        // being laid out or removed, and that value is passed on unchanged.
                        listener.onCheck(getAdapterPosition());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }


    public void setSelectedPosition(int position){
        selectedPosition = position;
        // notifyDataSetChanged rebinds every row, so the old mark clears and the new one appears
        // in one pass.
        notifyDataSetChanged();
    }

    public void setListener(OnCheckListener listener) {
        this.listener = listener;
    }

    public interface OnCheckListener{
        public void onCheck(int position);
    }

}
