package com.fenvatia.scale.rope.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.rope.db.RopeRowDetailBean;
import com.fenvatia.scale.R;

import app.date.DateUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * The older rope report's session list (older-version helper, written from its caller DradeFenFragment,
 * whose detail tab shows today's sessions): a row a session, its end time and its count, duration and
 * energy. A tap opens the session; a long press deletes it (chosen here: the caller names a delete but the
 * sources show no control for it).
 */
public class RopeDetailAdapter extends RecyclerView.Adapter<RopeDailyAdapter.Holder> {

    public interface OnDetailClickListener {
        void onDelete(int position, RopeRowDetailBean bean);

        void onItemClick(int position, RopeRowDetailBean bean);
    }

    private final Context context;
    private final List<RopeRowDetailBean> data = new ArrayList<>();
    private OnDetailClickListener listener;

    public RopeDetailAdapter(Context context) {
        this.context = context;
    }

    public void setOnDetailClickListener(OnDetailClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<RopeRowDetailBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RopeDailyAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RopeDailyAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_rope_report_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RopeDailyAdapter.Holder holder, int position) {
        RopeRowDetailBean bean = data.get(position);
        holder.title.setText(bean.getShowEndTime());
        holder.value.setText(bean.getCount() + " · " + DateUtils2.formatDurationHms(bean.getDuration()) + " · "
                + bean.getEnergy() + context.getString(R.string.kcal));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition(), bean);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onDelete(holder.getAdapterPosition(), bean);
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
