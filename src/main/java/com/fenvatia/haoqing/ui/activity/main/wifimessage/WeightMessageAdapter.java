/*
 * Adapter for weight messages. Each MessageCenterItem's getType value is its view type. Types 10
 * to 15 map to fixed holders, all other types are built by WeightMessageHolderFactory, and every
 * holder shares one IWeightMessageView listener. The constructor registers the adapter with a
 * SelectLayout. Selected positions are turned into tables by getCenterTablesAt or removed by
 * removeItems.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.ui.activity.main.wifimessage.holder.AbstViewHolder;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.holder.WeightMessageHolderFactory;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.holder.WeightMessageIsYouHolder;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.holder.WeightMessageNoFatHolder;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.holder.WeightMessageNormalHolder;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.holder.WeightMessageTitleHolder;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterItem;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.scale.R;

import weightmessage.IWeightMessageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WeightMessageAdapter extends CheckboxAdapter<AbstViewHolder<MessageCenterItem>> {

    /**
     * Replaced in the constructor by the caller's list, so clear and removeItems change that list.
     */
    private List<MessageCenterItem> messages = new ArrayList<MessageCenterItem>();
    private IWeightMessageView listener;
    /**
     * Created lazily from the first parent's context and used only for the title layout.
     */
    private LayoutInflater inflater4;

    public WeightMessageAdapter(List<MessageCenterItem> messages, IWeightMessageView listener,SelectLayout selectLayout) {
        this.messages = messages;
        this.selectLayout = selectLayout;
        this.listener = listener;
        selectLayout.setup(this);
    }

    public void clear() {
        if (messages != null)
            messages.clear();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (messages != null) ? messages.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return messages.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        int viewType = getItemViewType(position);
        MessageCenterItem message = messages.get(position);
        ((AbstViewHolder<MessageCenterItem>) holder).bind(message, position);
        if (viewType != 15) {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public AbstViewHolder<MessageCenterItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater4 == null) {
            inflater4 = LayoutInflater.from(parent.getContext());
        }
        switch (viewType) {
            // Types 10 and 11 share the normal layout; 13 and 14 share the no-fat layout.
            case 10:
            case 11:
                View itemView = createItemViewWithParent(parent.getContext(),parent,R.layout.weight_message_normal);
                return new WeightMessageNormalHolder(itemView, listener);
            case 12:
                View itemView2 = createItemViewWithParent(parent.getContext(),parent,R.layout.weight_message_is_you);
                return new WeightMessageIsYouHolder(itemView2, listener);
            case 13:
            case 14:
                View itemView3 = createItemViewWithParent(parent.getContext(),parent,R.layout.weight_message_no_fat);
                return new WeightMessageNoFatHolder(itemView3, listener);
            case 15:
                // Only the title row is inflated directly; the other fixed types go through
                // createItemViewWithParent.
                View itemViewTitle = inflater4.inflate(R.layout.weight_message_title, parent, false);
                return new WeightMessageTitleHolder(itemViewTitle, listener);
            default:
                return WeightMessageHolderFactory.createHolder(parent, viewType, listener);
        }
    }

    public List<MessageCenterTable> getCenterTablesAt(int[] selection) {
        int len = selection.length;
        List<MessageCenterTable> cids = new ArrayList<>();
        for (int pos = 0; pos < len; pos++) {
            // Any out-of-range position empties the whole result, and items without a table are
            // skipped. Example: with 5 items, {1, 2} where item 2 has no table returns one table,
            // and {1, 5} returns none.
            if (selection[pos] >= getItemCount()) {
                return new ArrayList<>();
            }
            MessageCenterTable id = messages.get(selection[pos]).getCenterTable();
            if (id == null) {
                continue;
            } else {
                cids.add(id);
            }
        }
        return cids;
    }

    public void removeItems(int[] selection) {
        // Sorts the caller's array in place, then removes from the highest position down so
        // earlier removals do not shift the indices still to come. Example: {3, 1} becomes {1, 3},
        // and index 3 is removed before index 1.
        Arrays.sort(selection);
        for (int pos = selection.length - 1; pos >= 0; pos--) {
            messages.remove(selection[pos]);
        }
        notifyDataSetChanged();
    }
}
