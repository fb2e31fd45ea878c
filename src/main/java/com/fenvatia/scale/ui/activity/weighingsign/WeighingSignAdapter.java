package com.fenvatia.scale.ui.activity.weighingsign;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.bean.weighingsign.SignRecord;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the older version's weighing check-in list (written from its caller,
 * WeighingSignFragment): one row a SignRecord, its day and its weight in the user's unit, in the
 * order the pages came in.
 */
public class WeighingSignAdapter extends RecyclerView.Adapter<WeighingSignAdapter.Holder> {

    private final List<SignRecord> records = new ArrayList<>();

    public void clear() {
        records.clear();
    }

    /** Shows the list as it now stands (after clear, an empty one). */
    public void reset() {
        notifyDataSetChanged();
    }

    public void addData(List<SignRecord> data) {
        int start = records.size();
        records.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weighing_sign, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SignRecord record = records.get(position);
        holder.date.setText(DateUtils2.formatDate(record.getCreateTime(), EnumDateFormatter.DATE_STR));
        EnumWeightUnit unit = UserManager.getInstance().getWeightUnit();
        holder.weight.setText(NumberUtils.formatWeight(unit, record.getWeight(), true)
                + holder.itemView.getContext().getString(unit.getName()));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView weight;

        Holder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.weighing_sign_item_date);
            weight = itemView.findViewById(R.id.weighing_sign_item_weight);
        }
    }
}
