/*
 * Shows the foods of a package being built as a list of rows, each with an icon, a name and an
 * amount-and-calorie line. Row taps and delete taps go back to one OnItemActionListener. The
 * adapter keeps the caller's list by reference, so the owner changes that list and then calls
 * setItems to redraw it. Each row holder wires its own clicks when it is created and looks up its
 * current position only when a tap arrives.
 */
package com.fenvatia.haoqing.health.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import app.util7.TouchAreaHelper;

import display.DensityUtil;

public class HealthAddPackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnItemActionListener listener;
    /**
     * This is the very list passed to setItems, not a copy; it becomes null if null is passed, and
     * getItemCount then reports an empty list.
     */
    private List<FoodAddBean> items;
    /**
     * Read only in the FoodViewHolder constructor, so it must be set before rows are first
     * created; holders already built keep the delete icon state they started with.
     */
    private boolean showDelete;

    public HealthAddPackageAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    /**
     * notifyDataSetChanged redraws every row, which is also how a removal made directly on the
     * shared list becomes visible.
     */
    public void setItems(List<FoodAddBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only FoodViewHolder instances.
        FoodViewHolder mildHolder = (FoodViewHolder) holder;
        FoodAddBean foodBean = items.get(position);

        mildHolder.nameView.setText(foodBean.getFood().getName());
        mildHolder.numView.setText(foodBean.toFoodAddNumAndCalorieStr());
        // The image is requested resized to 40dp converted to pixels.
        mildHolder.icon.loadImageResized(foodBean.getFood().getImgUrl(), DensityUtil.dp2px(40));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new FoodViewHolder(LayoutInflater.from(context).inflate(R.layout.item_health_diet_add_package,
                parent, false));
    }

    public interface OnItemActionListener {
        void onItemClick(FoodAddBean item, int position);

        void onItemDelete(FoodAddBean item, int position);
    }


    public class FoodViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView numView;
        private ImageDraweeView icon;
        private ImageView deleteView;

        public FoodViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_diet_name);
            numView = itemView.findViewById(R.id.tv_diet_num);
            deleteView = itemView.findViewById(R.id.iv_diet_delect);
            if (showDelete) {
                deleteView.setVisibility(View.VISIBLE);
            } else {
                deleteView.setVisibility(View.GONE);
            }
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete taps go through TouchAreaHelper, keyed by the view id, and are
                    // dropped when it returns false; row taps have no such check.
                    if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
                        return;
                    }
                    // Position is read at tap time, not bind time, so it follows earlier removals.
                    // NO_POSITION appears while the row is being removed or the data is changing,
                    // and such taps are ignored.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemDelete(items.get(position), position);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(items.get(position), position);
                    }
                }
            });
        }
    }
}
