/*
 * Shows a drop-down grid of period labels loaded from a string-array resource, three per row, with
 * one label highlighted. The popup and its adapter share selectedIndex through the static
 * accessors. A tap stores the tapped position, redraws every cell and passes the position to the
 * optional listener. setSelectedIndex only stores the value; it shows once cells are bound again,
 * which showAsDropDown forces. The label array must exist before the content view is built, as the
 * constructor's order ensures.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public class PeriodPopu extends PopupWindow {

    public Context context;
    /**
     * Position in zalvaDexDateRenge that is drawn highlighted; 0 highlights the first label, and a
     * value matching no position highlights none.
     */
    public int selectedIndex = 0;
    public PeriodAdapter adapter;

    public OnPeriodSelectedListener listener;
    public RecyclerView recyclerView;

    public String[] zalvaDexDateRenge;

    public PeriodPopu(Context context) {
        super(context);
        this.context = context;
        // The array must be loaded before createContentView. The adapter is built from
        // zalvaDexDateRenge there, and a null array would fail in getItemCount.
        this.zalvaDexDateRenge = context.getResources().getStringArray(R.array.weight_summary_period);
        setContentView(createContentView());
    }

    /**
     * Static accessors let the inner adapter and holder read and write the popup's state through
     * PeriodPopu.this.
     */
    public static Context contextOf(PeriodPopu popu) {
        return popu.context;
    }

    public static int selectedIndexOf(PeriodPopu popu) {
        return popu.selectedIndex;
    }

    public static OnPeriodSelectedListener listenerOf(PeriodPopu popu) {
        return popu.listener;
    }

    public static void applySelectedIndex(PeriodPopu popu, int selectedIndex) {
        popu.selectedIndex = selectedIndex;
    }

    /**
     * Binds one label per array entry, coloured according to whether its position equals the
     * popup's selectedIndex.
     */
    public class PeriodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public String[] periods;

        public PeriodAdapter(String[] periods) {
            this.periods = periods;
        }

        @Override
        public int getItemCount() {
            return this.periods.length;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            PeriodViewHolder holder = (PeriodViewHolder) viewHolder;
            String periodStr = this.periods[position];
            holder.label.setText(periodStr);
            // Example: with selectedIndex 1 and three labels, cell 1 gets white text on the
            // theme-blue block, while cells 0 and 2 get gray text on the light background.
            if (position == PeriodPopu.selectedIndexOf(PeriodPopu.this)) {
                holder.label.setTextColor(PeriodPopu.contextOf(PeriodPopu.this).getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white));
                holder.colorView.setmBackgroundColor(PeriodPopu.contextOf(PeriodPopu.this).getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue));
            } else {
                holder.label.setTextColor(PeriodPopu.contextOf(PeriodPopu.this).getResources().getColor(com.fenvatia.haoqing.base.view.R.color.gray33_50));
                holder.colorView.setmBackgroundColor(PeriodPopu.contextOf(PeriodPopu.this).getResources().getColor(com.fenvatia.haoqing.base.view.R.color.color_F4F6FA));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching it, so the item takes the
            // RecyclerView's layout params and the RecyclerView adds it itself.
            View view = LayoutInflater.from(PeriodPopu.contextOf(PeriodPopu.this)).inflate(R.layout.popu_weight_summary_period_more_item, parent, false);
            return new PeriodViewHolder(view);
        }

        public class PeriodViewHolder extends RecyclerView.ViewHolder {
            public TextView label;

            public CustomBlockLayout colorView;

            public PeriodViewHolder(View itemView) {
                super(itemView);
                this.label = (TextView) itemView.findViewById(R.id.tv_type);
                this.colorView = (CustomBlockLayout) itemView.findViewById(R.id.colorView);
                itemView.setOnClickListener(view -> {
                    // The position is read at click time, so it reflects where the holder
                    // currently sits in the adapter.
                    int adapterPosition = getAdapterPosition();
                    PeriodPopu.applySelectedIndex(PeriodPopu.this, adapterPosition);
                    // A full refresh is needed because the previously highlighted cell must also
                    // be redrawn in the plain colours.
                    PeriodAdapter.this.notifyDataSetChanged();
                    // The listener is optional; without one a tap only moves the highlight, and
                    // the popup itself is not dismissed here.
                    if (PeriodPopu.listenerOf(PeriodPopu.this) != null) {
                        PeriodPopu.listenerOf(PeriodPopu.this).onPeriodSelected(adapterPosition);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        }
    }

    /**
     * Does not refresh the grid; the new highlight appears on the next bind, such as the one
     * forced in showAsDropDown.
     */
    public void setSelectedIndex(int position) {
        this.selectedIndex = position;
    }

    public void setListener(OnPeriodSelectedListener listener) {
        this.listener = listener;
    }

    public View createContentView() {
        // Inflated with no root, so the popup's size comes from setWidth here and not from the
        // layout's root attributes.
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.popu_weight_summary_period, (ViewGroup) null);
        initRecyclerView(contentView);
        // The popup spans the anchor's window width.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside-touchable plus focusable lets a tap outside the popup or the back key dismiss
        // it.
        setOutsideTouchable(true);
        setFocusable(true);
        Context context = this.context;
        ColorDrawable colorDrawable = new ColorDrawable(context.getResources().getColor(com.fenvatia.haoqing.base.view.R.color.transparent));
        // A transparent background drawable, so only the inflated layout's own background shows.
        setBackgroundDrawable(colorDrawable);
        return contentView;
    }

    public final void initRecyclerView(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        this.recyclerView = recyclerView;
        // Three columns; for example, five labels lay out as a row of three and a row of two.
        recyclerView.setLayoutManager(new GridLayoutManager(this.context, 3));
        PeriodAdapter periodAdapter = new PeriodAdapter(this.zalvaDexDateRenge);
        this.adapter = periodAdapter;
        this.recyclerView.setAdapter(periodAdapter);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        // Rebinding after showing makes any selectedIndex set while hidden appear in the grid.
        this.adapter.notifyDataSetChanged();
    }

    public interface OnPeriodSelectedListener {
        void onPeriodSelected(int selectIndex);
    }
}
