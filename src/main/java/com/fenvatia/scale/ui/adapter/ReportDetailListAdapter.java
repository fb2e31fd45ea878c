/*
 * Builds a sectioned list of weighings for a PinnedSectionListView: rows holds month header
 * strings between WeightInfo rows, and a row's class decides both whether it is pinned and which
 * view getView builds. The adapter is also the list's item click listener, toggling weighings in
 * the checked set only while delete mode is on and reporting the checked count through
 * CheckListener. Deletion goes through ReportDetailManager with a callback; on success the rows
 * are rebuilt from the manager by load.
 */
package com.fenvatia.scale.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.report.manager.ReportDetailManager;
import com.fenvatia.scale.ui.view.PinnedSectionListView;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The older weighing history's edit list (older-version adapter, written from its caller
 * ReportDetailFragment): the signed-in user's weighings newest first (ReportDetailManager) under a
 * pinned header a month, a row a weighing with its day, time and weight in the user's unit. In delete
 * mode a tap checks or unchecks a row (the check listener hears the count) and deleteCheckedItems
 * deletes the checked weighings, the delete listener hearing whether they went.
 */
public class ReportDetailListAdapter extends BaseAdapter
        implements PinnedSectionListView.PinnedSectionListAdapter, AdapterView.OnItemClickListener {

    public interface CheckListener {
        void onCheckedCountChanged(int count);
    }

    public interface DeleteListener {
        void onDeleted(boolean success);
    }

    /**
     * Row types; getViewTypeCount must stay equal to their number so the list recycles headers and
     * weighing rows separately.
     */
    private static final int TYPE_ROW = 0;
    private static final int TYPE_SECTION = 1;

    private final Activity activity;
    /**
     * Holds String month headers and WeightInfo weighings together; getItemViewType tells them
     * apart by class.
     */
    private final List<Object> rows = new ArrayList<>();
    private final Set<WeightInfo> checked = new HashSet<>();
    private final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    private boolean deleteMode;
    private CheckListener checkListener;
    private DeleteListener deleteListener;

    public ReportDetailListAdapter(Activity activity) {
        this.activity = activity;
        load();
    }

    /**
     * A header goes in whenever a weighing's month differs from the one before, so grouping relies
     * on the records' order: two weighings in one month then one in the month before give five
     * rows, header, row, row, header, row. Weighings without a time fall under an empty header.
     */
    private void load() {
        rows.clear();
        String month = null;
        for (WeightInfo info : ReportDetailManager.getInstance(activity).getRecords()) {
            String itsMonth = info.getCreateTime() == null ? "" : monthFormat.format(info.getCreateTime());
            if (!itsMonth.equals(month)) {
                rows.add(itsMonth);
                month = itsMonth;
            }
            rows.add(info);
        }
        notifyDataSetChanged();
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setDeleteMode(boolean on) {
        deleteMode = on;
        // Entering or leaving delete mode drops all checks and tells the check listener the count
        // is now 0.
        checked.clear();
        notifyChecked();
        notifyDataSetChanged();
    }

    public void deleteCheckedItems() {
        // With nothing checked no deletion starts and the delete listener is not called.
        if (checked.isEmpty()) {
            return;
        }
        // A copy is passed so the manager works on a fixed list even if checks change before the
        // callback.
        ReportDetailManager.getInstance(activity).deleteWeights(new ArrayList<>(checked),
                new ReportDetailManager.DeleteCallback() {
                    @Override
                    public void onDeleted(boolean success) {
                        // Only on success are checks cleared and rows reloaded; after a failure
                        // the checks stay, so the same weighings can be deleted again.
                        if (success) {
                            checked.clear();
                            notifyChecked();
                            load();
                        }
                        if (deleteListener != null) {
                            deleteListener.onDeleted(success);
                        }
                    }
                });
    }

    private void notifyChecked() {
        if (checkListener != null) {
            checkListener.onCheckedCountChanged(checked.size());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object row = getItem(position);
        // Headers, and any tap outside delete mode, are ignored.
        if (!deleteMode || !(row instanceof WeightInfo)) {
            return;
        }
        // remove returns false when the weighing was not checked, so one tap toggles it.
        if (!checked.remove(row)) {
            checked.add((WeightInfo) row);
        }
        notifyChecked();
        // The redraw updates the row's check box to the new state.
        notifyDataSetChanged();
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == TYPE_SECTION;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof WeightInfo ? TYPE_ROW : TYPE_SECTION;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object row = rows.get(position);
        if (!(row instanceof WeightInfo)) {
            // Headers are plain TextViews made in code; a recycled view is reused only when it is
            // one.
            TextView header = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
            header.setPadding(40, 16, 40, 16);
            header.setBackgroundColor(0xFFEEEEEE);
            header.setTextColor(0xFF666666);
            header.setText((String) row);
            return header;
        }
        WeightInfo info = (WeightInfo) row;
        // A recycled TextView would be a header, so only other recycled views are taken as
        // weighing rows.
        View view = convertView != null && !(convertView instanceof TextView) ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.weight_detail_list_item, parent, false);
        // The unit is read on each bind, so a changed unit shows on the next redraw.
        EnumWeightUnit unit = UserManager.getInstance().getWeightUnit();
        ((TextView) view.findViewById(R.id.weight_detail_item_time)).setText(
                info.getCreateTime() == null ? "" : timeFormat.format(info.getCreateTime()));
        ((TextView) view.findViewById(R.id.weight_detail_item_weight)).setText(
                NumberUtils.convertWeight(unit, info.getWeight(), 1) + activity.getString(unit.getName()));
        CheckBox check = view.findViewById(R.id.weight_detail_item_check);
        // Check boxes appear only in delete mode and are ticked from the checked set.
        check.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
        check.setChecked(checked.contains(info));
        return view;
    }
}
