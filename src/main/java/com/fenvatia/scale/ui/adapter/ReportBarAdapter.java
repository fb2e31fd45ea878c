package com.fenvatia.scale.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.common.DateCalculator;
import com.fenvatia.scale.logic.bean.UserReportItemVo;
import com.fenvatia.scale.ui.view.main.BaseBarView;

/**
 * The older user report's bar list (older-version adapter, written from its caller
 * UserReportFragment): a bar a day, week or month of the report's items (the weight tab's bars show
 * weight and body fat, the sport tab's steps and calories, as the items' texts and heights say; the
 * type and tab the caller passes change nothing here), each a seventh of the screen wide and
 * tagged with its item; the bar views on screen are found by position, and a tap goes to the item
 * listener.
 */
public class ReportBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final SparseArray<UserReportItemVo> items;
    private final SparseArray<BaseBarView> barViews = new SparseArray<>();
    private ItemListener itemListener;

    public ReportBarAdapter(Context context, SparseArray<UserReportItemVo> items, int type, int tab) {
        this.context = context;
        this.items = items;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /** The bar view showing a position, or null when it is not on screen. */
    public BaseBarView getBarView(int position) {
        BaseBarView view = barViews.get(position);
        return view != null && view.getTag() == items.get(position) ? view : null;
    }

    public void setItemSelected(int position, boolean selected) {
        BaseBarView view = getBarView(position);
        if (view != null) {
            view.setIsSelected(selected);
            view.postInvalidate();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseBarView bar = new BaseBarView(context, false, BaseBarView.CHART_MODE_DOUBLE);
        bar.setLayoutParams(new RecyclerView.LayoutParams(
                context.getResources().getDisplayMetrics().widthPixels / DateCalculator.BARS_PER_SCREEN,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(bar) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        BaseBarView bar = (BaseBarView) holder.itemView;
        UserReportItemVo item = items.get(position);
        bar.setTag(item);
        bar.setIsSelected(false);
        if (item != null) {
            bar.setReportData(item);
        }
        barViews.put(position, bar);
        bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClick(position);
                }
            }
        });
        bar.postInvalidate();
    }
}
