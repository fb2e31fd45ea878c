/*
 * Lists WeightInfo records on a ListView, one row per weighing with its time of day and its weight
 * in the unit given at construction. Rows work as check toggles only in select mode, collecting
 * records in the checked list. deleteSelected shows a ConfirmDialog and, once confirmed, hands a
 * snapshot of the checked records to ReportDetailManager; its callback removes them from the
 * caller's list, which the adapter keeps rather than copies, and reports the result to
 * OnDeleteListener.
 */
package com.fenvatia.scale.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.report.manager.ReportDetailManager;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The older weighing detail's list of one day's weighings (older-version adapter, written from its
 * caller WeightDataDetailFragment): a row a weighing, its time and its weight in the user's unit; in
 * select mode a tap checks a row, and deleteSelected asks for a confirmation and deletes the checked
 * weighings (ReportDetailManager), telling the listener whether any went and whether it was
 * confirmed.
 */
public class WeightDetailAdapter extends BaseAdapter {

    public interface OnDeleteListener {
        void onDelete(boolean hasDeleted, boolean isClickOk);
    }

    private final Context context;
    /**
     * The caller's own list; successful deletes remove from it, so the caller sees them gone.
     */
    private final List<WeightInfo> items;
    private final EnumWeightUnit unit;
    /**
     * Checked records in tap order; being a list, membership goes by equals.
     */
    private final List<WeightInfo> checked = new ArrayList<>();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private boolean selectMode;
    private OnDeleteListener onDeleteListener;

    public WeightDetailAdapter(Context context, List<WeightInfo> items, short unit) {
        this.context = context;
        this.items = items;
        // The unit code is turned into an EnumWeightUnit once; every row uses it for the adapter's
        // life.
        this.unit = EnumWeightUnit.get(unit);
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Switching mode either way drops all checks.
        checked.clear();
        notifyDataSetChanged();
    }

    public void deleteSelected() {
        // With nothing checked no dialog opens and the listener is not called.
        if (checked.isEmpty()) {
            return;
        }
        // The snapshot is taken before the dialog, so checks changed while it is open do not
        // change what is deleted.
        final List<WeightInfo> toDelete = new ArrayList<>(checked);
        ConfirmDialog dialog = new ConfirmDialog(context, context.getString(R.string.menberDeltitle),
                context.getString(R.string.delete_record_desc));
        dialog.setNegativeButton(context.getString(R.string.btnCancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // Cancelling reports nothing deleted and not confirmed.
                notifyDeleted(false, false);
            }
        });
        dialog.setPositiveButton(context.getString(R.string.btnYes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                ReportDetailManager.getInstance(context).deleteWeights(toDelete, new ReportDetailManager.DeleteCallback() {
                    @Override
                    public void onDeleted(boolean success) {
                        // On success the deleted records leave both lists; records checked after
                        // the snapshot stay checked.
                        if (success) {
                            items.removeAll(toDelete);
                            checked.removeAll(toDelete);
                            notifyDataSetChanged();
                        } else {
                            // On failure the list and the checks stay as they were.
                            Toast.makeText(context, R.string.noNetwork, Toast.LENGTH_SHORT).show();
                        }
                        // The listener hears the result either way, with confirmed true.
                        notifyDeleted(success, true);
                    }
                });
            }
        });
        dialog.show();
    }

    private void notifyDeleted(boolean hasDeleted, boolean isClickOk) {
        if (onDeleteListener != null) {
            onDeleteListener.onDelete(hasDeleted, isClickOk);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public WeightInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.weight_detail_list_item, parent, false);
        final WeightInfo info = items.get(position);
        TextView time = view.findViewById(R.id.weight_detail_item_time);
        TextView weight = view.findViewById(R.id.weight_detail_item_weight);
        CheckBox check = view.findViewById(R.id.weight_detail_item_check);
        time.setText(info.getCreateTime() == null ? "" : timeFormat.format(info.getCreateTime()));
        weight.setText(NumberUtils.convertWeight(unit, info.getWeight(), 1) + context.getString(unit.getName()));
        check.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        check.setChecked(checked.contains(info));
        // A listener is set only in select mode and cleared otherwise, since a recycled row may
        // still carry one from an earlier bind.
        view.setOnClickListener(selectMode ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the record was not checked, so a tap toggles it; the
                // redraw then updates the box.
                if (!checked.remove(info)) {
                    checked.add(info);
                }
                notifyDataSetChanged();
            }
        } : null);
        return view;
    }
}
