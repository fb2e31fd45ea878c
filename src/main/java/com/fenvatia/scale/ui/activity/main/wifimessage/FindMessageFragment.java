/*
 * Lists comment, like and fan messages (types 1, 2 and 3) from MessageCenterModel in a
 * pull-to-refresh list with pulling turned off. initData reorders the loaded list so unread
 * messages come first, with a synthetic history row (type 101) after them, and only then creates
 * MessageAdapter. SelectLayout, bound to the adapter, reports chosen positions; onDelete deletes
 * them through the model and prunes the adapter's list only after the deletions emit. setAllRead
 * and removeRedundantTip keep the history row only while it still separates unread from read rows.
 * DividerDecoration reads the same view types to decide which rows get full-width separators.
 */
package com.fenvatia.scale.ui.activity.main.wifimessage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ColorUtil;
import app.date.DensityUtils;
import com.fenvatia.scale.common.event.AppEvents;
import logging.Logger;
import com.fenvatia.scale.logic.message.OnMessageCallback;
import com.fenvatia.scale.ui.activity.main.wifimessage.holder.CommentMessageViewHolder;
import com.fenvatia.scale.ui.activity.main.wifimessage.holder.FansMessageViewHolder;
import com.fenvatia.scale.ui.activity.main.wifimessage.holder.HistoryTextViewHolder;
import com.fenvatia.scale.ui.activity.main.wifimessage.holder.LikeMessageViewHolder;
import com.fenvatia.scale.ui.activity.main.wifimessage.model.MessageCenterModel;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.scale.ui.activity.main.wifimessage.model.MessageCheckCallback;
import com.fenvatia.haoqing.ui.base.BaseMVPFragment;
import com.fenvatia.scale.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import toast.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FindMessageFragment extends BaseMVPFragment {

    /**
     * View type of the synthetic history divider row; kept apart from the real message types 1 to
     * 3 that the adapter maps to holders.
     */
    private static final int TYPE_HISTORY = 101;
    private static final String TAG = "WeightMessageFragment";
    private PullToRefreshRecyclerView recyclerView;

    private View noMessageTip;

    private SelectLayout selectLayout;

    private MessageAdapter adapter;
    private MessageCenterModel model;

    private DividerDecoration decoration;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in mainView, so views and data are set up only on the first
        // call and reused when the view is recreated.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_find_message, container, false);
            initViews();
            initData();
        }
        return mainView;
    }

    @Override
    public void setPresenter(IBasePresenter presenter) {
        super.setPresenter(presenter);
    }

    private void initViews() {
        noMessageTip = mainView.findViewById(R.id.find_no_message_tip);
        selectLayout = mainView.findViewById(R.id.select_model_ll);
        decoration = new DividerDecoration();
        recyclerView = mainView.findViewById(R.id.weight_message_recyclerview);
        recyclerView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        recyclerView.getRecyclerView().addItemDecoration(decoration);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);

        selectLayout.setOnDeleteListener(new SelectLayout.OnDeleteListener() {
            @Override
            public void onDelete(final int[] ints) {
                // getMessagesAt returns an empty list if any position is out of range, so size can
                // be zero even when positions were chosen.
                List<MessageCenterTable> messages = adapter.getMessagesAt(ints);
                int size = messages.size();
                Observable[] observables = new Observable[size];
                for (int i = 0; i < size; i++) {
                    observables[i] = model.deleteMessage(getActivity(), messages.get(i));
                    if (!messages.get(i).isRead()) {
                        // One unread-change event is posted per unread message as its delete is
                        // requested, before the delete itself finishes.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AppEvents.MessageEvent(0));
                    }
                }
                // With nothing to delete through the model, the rows are removed from the adapter
                // at once and no toast is shown.
                if (size == 0) {
                    adapter.deleteMessages(ints);
                    selectLayout.reset();
                    return;
                }
                // combineLatest emits only after every delete observable has produced a value; the
                // combiner returns the last source's latest value as the Boolean result.
                Observable.combineLatest(observables, new Function<Object[], Boolean>() {
                    @Override
                    public Boolean apply(Object[] objects) throws Exception {
                        return (Boolean) objects[objects.length - 1];
                    }
                })
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.observers.DisposableObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean o) {
                                // The deletes finish asynchronously, so the fragment may already
                                // be detached; the adapter is then left untouched.
                                if (getActivity() == null) {
                                    return;
                                }
                                adapter.deleteMessages(ints);
                                selectLayout.reset();
                                ToastUtil.show(R.string.message_center_tips_delete, getActivity());
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    public void initData() {
        model = new MessageCenterModel();
        // Only types 1, 2 and 3 are requested, matching the view types MessageAdapter can create
        // holders for.
        model.getMessages(getActivity().getApplicationContext(), new int[]{1, 2, 3})
                .doOnNext(new Consumer<List<MessageCenterTable>>() {
                    @Override
                    public void accept(List<MessageCenterTable> messageCenterTables) throws Exception {
                        // Move unread messages to the top and put a history divider after them
                        int size = messageCenterTables.size();
                        int topCount = 0;
                        // Removing index i and reinserting it at topCount (never past i) shifts
                        // only earlier entries, so later indices keep their place. For example
                        // read, unread, read, unread becomes unread, unread, read, read with
                        // topCount 2.
                        for (int i = 0; i < size; i++) {
                            if (!messageCenterTables.get(i).isRead()) {
                                messageCenterTables.add(topCount, messageCenterTables.remove(i));
                                topCount++;
                            }
                        }
                        // The history row is added only when both unread and read messages exist;
                        // in the example above it lands at index 2, giving unread, unread,
                        // history, read, read.
                        if (topCount > 0 && topCount < size) {
                            MessageCenterTable table = new MessageCenterTable();
                            table.setType(TYPE_HISTORY);
                            messageCenterTables.add(topCount, table);
                        }
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<List<MessageCenterTable>>() {

                    @Override
                    public void onNext(List<MessageCenterTable> value) {
                        // Results arrive asynchronously; if the views were not built or the
                        // fragment is detached, nothing is updated.
                        if (noMessageTip == null || getActivity() == null) {
                            return;
                        }
                        // An empty result creates no adapter, so adapter stays null and setAllRead
                        // does nothing until messages exist.
                        if (value.size() > 0) {
                            adapter = new MessageAdapter(getActivity(), value, selectLayout);
                            recyclerView.getRecyclerView().setAdapter(adapter);
                            noMessageTip.setVisibility(View.GONE);
                        } else {
                            noMessageTip.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(e.toString());
                        noMessageTip.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Walks from the end so removing the history row does not shift positions not yet visited;
     * notifyDataSetChanged then refreshes every row in one pass.
     */
    public void setAllRead() {
        if (adapter != null) {
            for (int i = (adapter.getItemCount() - 1); i >= 0; i--) {
                adapter.getMessage(i).setRead(true);
                if (adapter.getItemViewType(i) == TYPE_HISTORY) {
                    adapter.removeMessage(i);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Draws one-pixel separators over each visible row and adds bottom space after the last row;
     * the adapter must be a BaseMessageAdapter, which onDrawOver casts to.
     */
    private static class DividerDecoration extends RecyclerView.ItemDecoration {

        private final static int paddingStart = DensityUtils.dpToPx(15);
        private final static int bottomPadding = DensityUtils.dpToPx(55);
        private final static int TYPE_COMMENT = 1;
        private final Paint dividerPaint;

        DividerDecoration() {
            super();
            dividerPaint = new Paint();
            dividerPaint.setColor(ColorUtil.getColor(R.color.divide_color));
        }

        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            super.getItemOffsets(outRect, itemPosition, parent);
            if (parent.getAdapter() == null) {
                return;
            }
            // Only the last item gets the 55 dp bottom gap; all other rows get no extra offset.
            if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                outRect.set(0, 0, 0, bottomPadding);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
            if (parent.getAdapter() == null) {
                return;
            }
            int count = parent.getChildCount();
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int size = parent.getAdapter().getItemCount();
            // In select mode separators start 40 dp further right.
            if (((BaseMessageAdapter) parent.getAdapter()).isSelectMode()) {
                left = left + DensityUtils.dpToPx(40);
            }
            for (int i = 0; i < count; i++) {

                View child = parent.getChildAt(i);

                int childPos = parent.getChildAdapterPosition(child);
                int nextType = -1;
                int currentType = parent.getAdapter().getItemViewType(childPos);
                if ((childPos + 1) < size) {
                    nextType = parent.getAdapter().getItemViewType(childPos + 1);
                }

                float top = child.getBottom();
                float bottom = child.getBottom() + 1;
                // Full-width lines go under the history row, under the row just before it, and
                // under the last row; every other line is indented a further 15 dp, so rows inside
                // a group look joined.
                if (currentType == TYPE_HISTORY || nextType == TYPE_HISTORY || childPos == size - 1) {
                    c.drawRect(left, top, right, bottom, dividerPaint);
                } else {
                    c.drawRect(left + paddingStart, top, right, bottom, dividerPaint);
                }
            }
        }
    }

    /**
     * Backs the list with the caller's message list, changed in place by the delete and remove
     * methods, and hands itself to the SelectLayout on construction so selections and deletes act
     * on this list.
     */
    public static class MessageAdapter extends BaseMessageAdapter implements OnMessageCallback {

        List<MessageCenterTable> messages;
        private Context context;
        private LayoutInflater inflater;

        public MessageAdapter(Context context, List<MessageCenterTable> messages, SelectLayout selectLayout) {
            this.messages = messages;
            this.context = context;
            this.selectLayout = selectLayout;
            inflater = LayoutInflater.from(this.context);
            selectLayout.setup(this);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any type other than 1, 2, 3 or TYPE_HISTORY yields no holder.
            switch (viewType) {
                case 1:
                    return new CommentMessageViewHolder(
                            createItemView(context, parent,
                                    R.layout.mc_comment_message_item_layout), this);
                case 2:
                    return new LikeMessageViewHolder(
                            createItemView(context, parent,
                                    R.layout.mc_like_message_item_layout), this);
                case 3:
                    return new FansMessageViewHolder(
                            createItemView(context, parent,
                                    R.layout.mc_fans_message_item_layout), this);
                case TYPE_HISTORY:
                    return new HistoryTextViewHolder(
                            inflater.inflate(R.layout.message_center_history_text,
                                    parent, false));
                default:
                    return null;
            }

        }

        @Override
        public void onItemCLick(int position) {
        }

        @Override
        public void comfirmAccurate(final boolean isAccurate, int position, final MessageCheckCallback messageCheckCallback) {

        }

        @Override
        public void comfirmFuzzy(final boolean isRecheckFuzzy, int position, final MessageCheckCallback messageCheckCallback) {

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int type = getItemViewType(position);
            switch (type) {
                case 1:
                    ((CommentMessageViewHolder) holder).bind(messages.get(position), position, getItemCount());
                    break;
                case 2:
                    ((LikeMessageViewHolder) holder).bind(messages.get(position), position, getItemCount());
                    break;
                case 3:
                    ((FansMessageViewHolder) holder).bind(messages.get(position), position, getItemCount());
                    break;
                default:
                    break;
            }
            // The history row is skipped by the base binding, so it takes part in neither
            // selection nor click handling there.
            if (type != TYPE_HISTORY) {
                super.onBindViewHolder(holder, position);
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public int getItemViewType(int position) {
            return messages.get(position).getType();
        }

        public MessageCenterTable getMessage(int position) {
            return messages.get(position);
        }

        /**
         * All-or-nothing: one position at or past the item count makes the whole result empty
         * rather than partial.
         */
        public List<MessageCenterTable> getMessagesAt(int[] position) {
            int size = position.length;
            List<MessageCenterTable> messageCenterTables = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                if (position[i] >= getItemCount()) {
                    return new ArrayList<>();
                }
                messageCenterTables.add(messages.get(position[i]));
            }
            return messageCenterTables;
        }

        public MessageCenterTable removeMessage(int position) {
            return messages.remove(position);
        }

        /**
         * Positions are sorted and removed from the highest down, so each removal leaves the lower
         * indices still to be removed valid; for [3, 1] index 3 goes first, then 1. The caller's
         * array is sorted in place.
         */
        public void deleteMessages(int[] position) {
            Arrays.sort(position);
            for (int i = position.length - 1; i >= 0; i--) {
                messages.remove(position[i]);
            }
            removeRedundantTip();
            notifyDataSetChanged();
        }

        /**
         * Counts the leading run of unread rows, stopping at the first read row, and remembers the
         * history row if it is reached before the loop stops. If that run holds at most one unread
         * row and a history row was found, the history row is dropped.
         */
        public void removeRedundantTip() {
            int size = getItemCount();
            int i = 0;
            int deletePos = -1;
            for (int pos = 0; pos < size; pos++) {
                if (getItemViewType(pos) == TYPE_HISTORY) {
                    deletePos = pos;
                }
                if (!messages.get(pos).isRead()) {
                    i++;
                } else {
                    break;
                }
            }
            if (i <= 1 && deletePos >= 0) {
                messages.remove(deletePos);
            }
            notifyDataSetChanged();
        }
    }
}
