/*
 * Binds a reorderable list of home modules, where each row holds one module or a pair of modules,
 * and keeps the list order in step with drags. Pressing a row's edit handle hands its holder to
 * the DragStartListener, and each move reported back through onItemMove swaps the two rows in the
 * list and posts a sort-changed event on the default EventBus. When a row's second module is of
 * type 209, the holder may show a visible/hidden toggle that stores a per-user flag in the config
 * service and posts the new state on the EventBus. The user id for that flag is read once, when
 * the adapter is built.
 */
package com.fenvatia.haoqing.logic.bean.main.sort;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.main.bean.MainDataBean;
import analytics2.SensorsTracker;
import app.menstrual.MenstruationCalendarManager;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.recyclerview.sort.BaseRecyclerViewAdapter;
import com.fenvatia.scale.R;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

import list.drag.DragStartListener;
import list.drag.DragStateListener;
import list.drag.ItemMoveListener;

import app.registry.ServiceRegistry;
import app.ui.state.StateHolders;
import sortevents.SortEvents;

public class ItemSortListAdapter extends BaseRecyclerViewAdapter<ItemSortListAdapter.SortItemViewHolder, List<MainDataBean.ModuleRankBean>> implements ItemMoveListener {

    /**
     * Receives the holder whose drag handle was pressed, so the drag starts from the handle rather
     * than from a long press.
     */
    private final DragStartListener dragListener;

    private Context context;

    /**
     * Captured in the constructor; every later read and write of the period-card flag uses this
     * value.
     */
    private int userId;

    /**
     * When false, each bound row has its root background removed.
     */
    private boolean backgroundEnabled;

    public ItemSortListAdapter(Context context, DragStartListener dragListener, boolean backgroundEnabled) {
        super(context);
        this.context = context;
        this.dragListener = dragListener;
        this.backgroundEnabled = backgroundEnabled;
        this.userId = UserManager.getInstance().getUser().getUserId();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // The backing list is swapped before notifying, so the row drawn at each position matches
        // getItems() by the time the move animates.
        Collections.swap(getItems(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // Posted on every single step of a drag, not once when the drag ends.
        EventBus.getDefault().post(new SortEvents.SortChangedEvent());
    }

    /**
     * Returns a whole row, which is a list of one or two beans, not a single module.
     */
    public List<MainDataBean.ModuleRankBean> getItem(int position) {
        return getItems().get(position);
    }

    @Override
    public SortItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SortItemViewHolder(inflateView(R.layout.item_main_sort, parent));
    }

    @Override
    public void onBindViewHolder(SortItemViewHolder holder, int position) {
        holder.bindData(getItems().get(position));
        if (!backgroundEnabled) {
            // Nothing sets a background back here; a single adapter never changes the flag, so its
            // rows stay alike either way.
            holder.getItemRoot().setBackground(null);
        }
    }

    public void setItems(List<List<MainDataBean.ModuleRankBean>> items) {
        // The base only swaps the list; the rows are redrawn here, as the rank arrives after the
        // adapter is attached.
        super.setItems(items);
        notifyDataSetChanged();
    }

    class SortItemViewHolder extends RecyclerView.ViewHolder implements DragStateListener {
        View itemView;
        ImageDraweeView iconView;
        TextView nameView;
        ImageDraweeView icon2View;
        TextView name2View;
        ImageView visibleSwitch;
        ImageView invisibleSwitch;
        Group groupView;
        ImageView editView;
        ConstraintLayout contentLayout;

        private SortItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            icon2View = itemView.findViewById(R.id.iv_icon2);
            name2View = itemView.findViewById(R.id.tv_name2);
            visibleSwitch = itemView.findViewById(R.id.iv_menstrual_visible);
            invisibleSwitch = itemView.findViewById(R.id.iv_menstrual_invisible);
            groupView = itemView.findViewById(R.id.group2);
            editView = itemView.findViewById(R.id.iv_edit);
            contentLayout = itemView.findViewById(R.id.cl_content);
        }

        private void bindData(List<MainDataBean.ModuleRankBean> data) {
            // A one-module row hides the second slot and both switches, since a recycled holder
            // may still show them from a pair row.
            if (data.size() == 1) {
                groupView.setVisibility(View.GONE);
                visibleSwitch.setVisibility(View.GONE);
                invisibleSwitch.setVisibility(View.GONE);
                MainDataBean.ModuleRankBean curBean = data.get(0);
                iconView.loadImageResized(curBean.getIconUrl(), DensityUtils.dp2px(24));
                nameView.setText(curBean.getModuleDesc());
            } else if (data.size() == 2) {
                // In a pair row the first bean always fills the first slot; what the second slot
                // shows depends on the second bean's type.
                MainDataBean.ModuleRankBean bean1 = data.get(0);
                iconView.loadImageResized(bean1.getIconUrl(), DensityUtils.dp2px(24));
                nameView.setText(bean1.getModuleDesc());
                MainDataBean.ModuleRankBean bean2 = data.get(1);
                // Type 209 shows the second slot with the visibility switches. For a female user
                // the period card always shows, so the switches stay hidden; otherwise exactly one
                // of the pair shows, chosen by the stored flag.
                if (bean2.getModuleType() == 209) {
                    groupView.setVisibility(View.VISIBLE);
                    icon2View.loadImageResized(bean2.getIconUrl(), DensityUtils.dp2px(24));
                    name2View.setText(bean2.getModuleDesc());
                    if (MenstruationCalendarManager.getInstance().isFemale()) {
                        visibleSwitch.setVisibility(View.GONE);
                        invisibleSwitch.setVisibility(View.GONE);
                    } else {
                        // True means the card is shown, so the visible icon is displayed; tapping
                        // it calls onSwitchOn, which hides the card.
                        if (ServiceRegistry.getInstance().getConfig().isMalePeriodCardShown(userId)) {
                            visibleSwitch.setVisibility(View.VISIBLE);
                            invisibleSwitch.setVisibility(View.GONE);
                        } else {
                            visibleSwitch.setVisibility(View.GONE);
                            invisibleSwitch.setVisibility(View.VISIBLE);
                        }

                        // Listeners are set only in the non-female case, because the switches stay
                        // hidden otherwise.
                        visibleSwitch.setOnClickListener(view -> onSwitchOn(view));
                        invisibleSwitch.setOnClickListener(view -> onSwitchOff(view));
                    }
                } else if (bean2.getModuleType() == 211) {
                    // Type 211 fills the second slot like 209 does, but never shows the switches.
                    visibleSwitch.setVisibility(View.GONE);
                    invisibleSwitch.setVisibility(View.GONE);
                    groupView.setVisibility(View.VISIBLE);
                    icon2View.loadImageResized(bean2.getIconUrl(), DensityUtils.dp2px(24));
                    name2View.setText(bean2.getModuleDesc());
                }
            }
            // Set on every bind, so a recycled holder's handle always refers to this holder.
            editView.setOnTouchListener((v, event) -> onTouchDrag(v, event));
        }

        private View getItemRoot() {
            return itemView;
        }

        /**
         * Drag-state hooks called through DragStateListener; rows make no visual change when
         * picked up or dropped.
         */
        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemCleared() {

        }

        @SensorsDataInstrumented
        private void onSwitchOn(View view) {
            // Swaps the icons at once so the row shows the new state without a rebind.
            visibleSwitch.setVisibility(View.GONE);
            invisibleSwitch.setVisibility(View.VISIBLE);
            // Writes false for the captured user, so the visible icon turns the card off;
            // onSwitchOff below is its exact mirror.
            ServiceRegistry.getInstance().getConfig().setMalePeriodCardShown(userId, false);
            //update menstrual card visibility
            EventBus.getDefault().post(new StateHolders.BooleanState(false));
            // Records a named analytics event, then reports the click to the auto-tracking helper.
            SensorsTracker.getInstance().track("开");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onSwitchOff(View view) {
            visibleSwitch.setVisibility(View.VISIBLE);
            invisibleSwitch.setVisibility(View.GONE);
            // Stores true and posts a true state, undoing what onSwitchOn does.
            ServiceRegistry.getInstance().getConfig().setMalePeriodCardShown(userId, true);
            EventBus.getDefault().post(new StateHolders.BooleanState(true));
            SensorsTracker.getInstance().track("关");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        private boolean onTouchDrag(View v, MotionEvent event) {
            // Only the first touch of a gesture starts a drag; later move and up events are
            // ignored here.
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                dragListener.onStartDrag(this);
            }
            // Returning false leaves the event unconsumed, so the handle view still gets its own
            // touch handling.
            return false;
        }
    }
}
