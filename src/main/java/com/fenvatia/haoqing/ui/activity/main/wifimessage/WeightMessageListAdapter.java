/*
 * Adapter for the weight-message list, whose rows are WeightMessageAdapterBean items and whose
 * view type is each item's local card type. onCreateViewHolder maps card types 10 to 15 to
 * dedicated layouts and leaves other types to WeightMessageViewHolders, passing the same
 * WifiMessageCallback to every holder. Selection is driven by the SelectLayout registered in the
 * constructor. getMessageTables and removeItems use the selected indexes to read or delete rows.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.message.BaseViewHolder2;
import app.message.EmptyMessageViewHolder;
import app.message.IsYouWeightViewHolder;
import app.message.NoFatWeightViewHolder;
import app.message.WeightMessageViewHolder;
import app.message.WeightMessageViewHolders;

import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.WeightMessageAdapterBean;
import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wifimessage.WifiMessageCallback;

public class WeightMessageListAdapter extends SelectableMessageAdapter<BaseViewHolder2<WeightMessageAdapterBean>> {

    public List<WeightMessageAdapterBean> items = new ArrayList<>();

    public LayoutInflater inflater;

    public WifiMessageCallback listener;

    /**
     * Keeps the caller's list, so clear and removeItems change that same list.
     */
    public WeightMessageListAdapter(List<WeightMessageAdapterBean> items, WifiMessageCallback listener, SelectLayout selectLayout) {
        this.items = items;
        this.selectLayout = selectLayout;
        this.listener = listener;
        selectLayout.setup(this);
    }

    /**
     * Does not notify the RecyclerView, so the caller must refresh it.
     */
    public void clear() {
        if (items != null) {
            items.clear();
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLocalCardType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        int viewType = getItemViewType(position);
        WeightMessageAdapterBean item = items.get(position);
        ((BaseViewHolder2) holder).bindData(item, position);
        if (viewType == 15) {
            // ignore
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Returns an empty list if any index is out of range. Rows without a table are skipped, so the
     * result can be shorter than the index array.
     */
    public List<MessageCenterTable> getMessageTables(int[] selectedIndexes) {

        final int length = selectedIndexes.length;
        List<MessageCenterTable> rets = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            if (selectedIndexes[i] >= getItemCount()) {
                return new ArrayList<>();
            } else {
                MessageCenterTable table = items.get(selectedIndexes[i]).getMessageCenterTable();
                if (table != null) {
                    rets.add(table);
                }
            }
        }
        return rets;
    }

    @Override
    public BaseViewHolder2<WeightMessageAdapterBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created once, from the first parent's context.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        switch (viewType) {
            case 10:
            case 11:
                View viewChars = createItemViewWithParent(parent.getContext(), parent, R.layout.weight_message_normal);
                return new WeightMessageViewHolder(viewChars, listener);
            case 12:
                View viewCharsYou = createItemViewWithParent(parent.getContext(),parent, R.layout.weight_message_is_you);
                return new IsYouWeightViewHolder(viewCharsYou, listener);
            case 13:
            case 14:
                View viewCharsNoFat = createItemViewWithParent(parent.getContext(), parent, R.layout.weight_message_no_fat);
                return new NoFatWeightViewHolder(viewCharsNoFat, listener);
            case 15:
                View inflate = inflater.inflate(R.layout.weight_message_title, parent, false);
                return new EmptyMessageViewHolder(inflate, listener);
            default:
                return WeightMessageViewHolders.createViewHolder(parent, viewType, listener);
        }
    }

    public void removeItems(int[] selectedIndexes) {
        // Sorts the caller's array in place, then removes from the highest index down so earlier
        // removals do not shift later ones; e.g. {3, 1} on five items removes index 3, then index
        // 1.
        Arrays.sort(selectedIndexes);
        for (int i = selectedIndexes.length - 1; i >= 0; i--) {
            this.items.remove(selectedIndexes[i]);
        }
        notifyDataSetChanged();
    }
}
