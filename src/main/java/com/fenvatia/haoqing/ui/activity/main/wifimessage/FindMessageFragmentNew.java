package com.fenvatia.haoqing.ui.activity.main.wifimessage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.date.DensityUtils;
import app.util7.ResourceUtils;
import events.AppEventTypes;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.holder.ArcitleCommentMsgViewHolder;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.holder.ArcitleZanMsgViewHolder;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.holder.FollowMessageViewHolder;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.holder.MomentCommentMsgViewHolder;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.holder.MomentCommentZanMsgViewHolder;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.holder.MomentRankZanMsgViewHolder;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.holder.MomentZanMsgViewHolder;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterItem;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterRepository;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.base.BaseMVPFragment;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.scale.R;

import toast.ToastHelper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import weightmessage.IWeightMessageView;
import logging.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Lists message-center rows for the ids given to setSource, with unread rows first. setSource must
 * run before onCreateView, because initData reads messageIds there.
 */
public class FindMessageFragmentNew extends BaseMVPFragment {

    private static final String TAG = "FindMessageFragmentNew";

    /**
     * Row type of the entry separating the unread block. cleanupDivider, markAllRead and the
     * decoration all find that entry by this value.
     */
    private static final int ITEM_TYPE_DIVIDER = 101;

    private int messageType;
    private int[] messageIds;

    private MessageCenterRepository messageRepository;

    private FindAdapter adapter;
    private RecyclerView recyclerView;
    private SelectLayout selectLayout; // 选择模式布局
    private View noMessageTip;
    private DividerDecoration dividerDecoration;


    /**
     * The view type of each row is the type of its MessageCenterTable, so the cases below must
     * match the stored type numbers.
     */
    public static class FindAdapter extends SelectableMessageAdapter implements IWeightMessageView {

        private Context context;
        private LayoutInflater inflater;
        List<MessageCenterTable> messages;

        public FindAdapter(Context context, SelectLayout selectLayout) {
            this.context = context;
            this.selectLayout = selectLayout;
            this.inflater = LayoutInflater.from(context);
            this.messages = new ArrayList<>();
            selectLayout.setup(this);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Logger.tagDebug(TAG, " onCreateViewHolder " + viewType);
            // A type listed here must also be listed in onBindViewHolder, or its holder is created
            // but never bound.
            switch (viewType) {
                case 7: // 关注信息
                    return new FollowMessageViewHolder(createItemViewWithParent(context, parent, R.layout.message_find_follow_item), this);
                case 9: // 评论动态反馈
                    return new MomentCommentMsgViewHolder(createItemViewWithParent(context, parent, R.layout.message_find_bbs_item), this);
                case 8:// 动态收到赞
                    return new MomentZanMsgViewHolder(createItemViewWithParent(context, parent, R.layout.message_find_bbs_item), this);
                case 10:// 评论收到赞
                    return new MomentCommentZanMsgViewHolder(createItemViewWithParent(context, parent, R.layout.message_find_bbs_item), this);
                case 13:// 排行榜收到赞
                    return new MomentRankZanMsgViewHolder(createItemViewWithParent(context, parent, R.layout.message_rank_item));
                case 12: // 收到点赞
                    return new ArcitleZanMsgViewHolder(createItemViewWithParent(context, parent, R.layout.message_find_bbs_item), this);
                case 11:// 评论文章反馈
                    return new ArcitleCommentMsgViewHolder(createItemViewWithParent(context, parent, R.layout.message_find_bbs_item), this);
                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            if (messages == null || position > messages.size() - 1) {
                return;
            }
            Logger.tagDebug(TAG, " onBindViewHolder " + viewType + " position = " + position + " size = " + getItemCount());

            switch (viewType) {
                case 7: // 关注信息
                    ((FollowMessageViewHolder) holder).bind(messages.get(position), position);
                    break;
                case 9: // 评论动态反馈
                    ((MomentCommentMsgViewHolder) holder).bind(messages.get(position), position);
                    break;
                case 8:// 动态收到赞
                    ((MomentZanMsgViewHolder) holder).bind(messages.get(position), position);
                    break;
                case 10:// 评论收到赞
                    ((MomentCommentZanMsgViewHolder) holder).bind(messages.get(position), position);
                    break;
                case 13:// 排行榜收到赞
                    ((MomentRankZanMsgViewHolder) holder).bind(messages.get(position), position);
                    break;
                case 12: // 收到点赞
                    ((ArcitleZanMsgViewHolder) holder).bind(messages.get(position), position);
                    break;
                case 11:// 评论文章反馈
                    ((ArcitleCommentMsgViewHolder) holder).bind(messages.get(position), position);
                    break;
            }
            // Divider rows skip the base adapter's binding; every other row goes through it after
            // its own bind.
            if (viewType != ITEM_TYPE_DIVIDER) {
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

        /**
         * Keeps the given list itself, not a copy. deleteMessages, removeMessage and
         * cleanupDivider change it in place.
         */
        public void setMessages(List<MessageCenterTable> messages) {
            this.messages = messages;
            notifyDataSetChanged();
        }

        public MessageCenterTable getMessage(int position) {
            return messages.get(position);
        }

        public void deleteMessages(int[] selectedIndexes) {
            // The caller's array is sorted in place. Removal then runs from the highest index
            // down, so earlier removals don't shift the indexes still to come. Example: {3, 1}
            // becomes {1, 3}; row 3 is removed, then row 1. The int overload of remove deletes by
            // index.
            Arrays.sort(selectedIndexes);
            for (int i = selectedIndexes.length - 1; i >= 0; i--) {
                messages.remove(selectedIndexes[i]);
            }
            // Removing rows can leave a single unread row, in which case the divider is dropped.
            cleanupDivider();
            notifyDataSetChanged();
        }

        // 根据选中的位置获取被选中的消息对象
        public List<MessageCenterTable> getSelectedMessages(int[] selectedIndexes) {
            int size = selectedIndexes.length;
            List<MessageCenterTable> temp = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                // One out-of-range index discards the whole selection. The empty list sends the
                // caller to its remove-only path.
                if (selectedIndexes[i] >= getItemCount()) {
                    return new ArrayList<>();
                }
                temp.add(messages.get(selectedIndexes[i]));
            }
            return temp;
        }


        // 点击消息条目时设置消息为已读并交给 MessageCenterModel 更新
        @Override
        public void onSystemMessageClick(int position) {
            MessageCenterTable table = messages.get(position);
            if (!table.isRead()) {
                table.setRead(true);
            }
            // FindAdapter is static and cannot reach the fragment's messageRepository, so it makes
            // its own model. The update is sent on every click, read or not.
            new MessageCenterRepository().updateMessage(context, table).subscribe();
        }


        // 未读消息不足两条时移除分割条目
        public void cleanupDivider() {

            if (messages == null) return;

            int count = getItemCount();
            int unreadCount = 0;
            int dividerIndex = -1;

            // Only the leading rows up to the first read row are scanned, so a divider is found
            // only inside that run.
            for (int i = 0; i < count; i++) {
                if (getItemViewType(i) == ITEM_TYPE_DIVIDER) {
                    dividerIndex = i;
                }
                if (messages.get(i) != null && messages.get(i).isRead()) {
                    break;
                }
                unreadCount++;
            }

            // With zero or one unread rows, the divider is removed.
            if (unreadCount <= 1) {
                if (dividerIndex >= 0 && dividerIndex < messages.size()) {
                    messages.remove(dividerIndex);
                }
            }

            notifyDataSetChanged();
        }

        @Override
        public void onIsYouClick(boolean allSelected, int selectionCount, MessageCenterItem messageCenterItem) {

        }

        @Override
        public void onNoFatClick(boolean allSelected, int selectionCount, MessageCenterItem messageCenterItem) {

        }

        public MessageCenterTable removeMessage(int position) {
            return messages.remove(position);
        }
    }

    /**
     * Adds space under the last row and paints a strip at the bottom edge of each visible row.
     */
    private static class DividerDecoration extends RecyclerView.ItemDecoration {
        private static final int dividerHeight = DensityUtils.dpToPx(0.0F); // 分割线高度
        private static final int dividerIndent = DensityUtils.dpToPx(0.0F); // 文本缩进
        private static final int lastItemBottomMargin = DensityUtils.dpToPx(55.0F); // 最后一项底部边距
        private final Paint paint;

        DividerDecoration() {
            this.paint = new Paint();
            this.paint.setColor(ResourceUtils.getColor(R.color.new_bg_color));
        }

        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            super.getItemOffsets(outRect, itemPosition, parent);
            if (parent.getAdapter() == null) return;
            // Only the last row gets extra bottom space (55 dp); every other row gets none.
            if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                outRect.set(0, 0, 0, lastItemBottomMargin);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
            if (parent.getAdapter() == null) return;

            int childCount = parent.getChildCount();
            int parentPaddingLeft = parent.getPaddingLeft();
            int parentPaddingRight = parent.getWidth() - parent.getPaddingRight();
            int itemCount = parent.getAdapter().getItemCount();

            // The cast requires the attached adapter to be a CheckboxAdapter. In edit mode the
            // strip starts 40 dp further right.
            if (((CheckboxAdapter) parent.getAdapter()).isEditMode()) {
                parentPaddingLeft = parentPaddingLeft + DensityUtils.dpToPx(40.0F);
            }

            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(view);
                int viewType = parent.getAdapter().getItemViewType(position);
                // -1 means there is no next row.
                int nextViewType = position + 1 < itemCount ? parent.getAdapter().getItemViewType(position + 1) : -1;
                float top = view.getBottom();
                float bottom = view.getBottom() + dividerHeight;
                // The indented strip is used only between two ordinary rows that are not the last.
                // Next to a divider, or under the last row, the strip spans the full width.
                if (viewType != ITEM_TYPE_DIVIDER && nextViewType != ITEM_TYPE_DIVIDER && position != itemCount - 1) {
                    c.drawRect(parentPaddingLeft + dividerIndent, top, parentPaddingRight, bottom, this.paint);
                } else {
                    c.drawRect(parentPaddingLeft, top, parentPaddingRight, bottom, this.paint);
                }

            }
        }
    }

    /**
     * selectLayout must be looked up before FindAdapter is built, because the adapter's
     * constructor calls selectLayout.setup.
     */
    private void initView() {
        noMessageTip = rootView.findViewById(R.id.find_no_message_tip);
        selectLayout = rootView.findViewById(R.id.select_model_ll);
        dividerDecoration = new DividerDecoration();

        recyclerView = rootView.findViewById(R.id.weight_message_recyclerview);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FindAdapter(getActivity(), selectLayout);
        recyclerView.setAdapter(adapter);

        selectLayout.setOnDeleteListener(new SelectLayout.DeleteListener() {
            @Override
            public void onDelete(int[] ids) {
                // 根据 ids 获取被选中的消息对象
                List<MessageCenterTable> selectedMessages = adapter.getSelectedMessages(ids);
                // The ids are list positions, since getSelectedMessages indexes messages with
                // them. One UnreadChangedEvent is posted per unread message, before any delete has
                // finished.
                int size = selectedMessages.size();
                Observable[] observables = new Observable[size];
                // 遍历删除所有被选择的条目
                for (int i = 0; i < size; i++) {
                    observables[i] = messageRepository.deleteMessage(getActivity(), selectedMessages.get(i));
                    boolean read = selectedMessages.get(i).isRead();
                    if (!read) { // 未读信息被删除时发布未读信息数目改变的Eventbus
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AppEventTypes.MessageReadEvent(messageType));
                    }
                }
                // Reached when ids is empty or holds an out-of-range position. Only the list is
                // changed, and no delete is issued.
                if (size == 0) { // 没有找到消息对象时直接从列表中移除
                    adapter.deleteMessages(ids);
                    selectLayout.exitSelectMode();
                    return;
                }
                // combineLatest emits only once every delete has emitted at least once. The result
                // is just the last delete's Boolean, and onNext does not read it.
                Observable.combineLatest(observables, new Function<Object[], Boolean>() {
                    @Override
                    public Boolean apply(Object[] objects) throws Exception {
                        return (Boolean) objects[objects.length - 1];
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                // The fragment may be detached by the time the deletes finish.
                                if (getActivity() == null) {
                                    return;
                                }
                                adapter.deleteMessages(ids);
                                selectLayout.exitSelectMode();
                                ToastHelper.ToastUtil.showToast(R.string.message_center_tips_delete);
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
        if (getActivity() == null) return;
        if (messageIds == null || messageIds.length <= 0) return;
        messageRepository = new MessageCenterRepository();
        // Does nothing until setSource has supplied at least one id.
        messageRepository.getMessagesByType(getActivity(), messageIds)
                .doOnNext(new Consumer<List<MessageCenterTable>>() {
                    // 未读排序
                    @Override
                    public void accept(List<MessageCenterTable> list) throws Exception {
                        // Moves unread rows to the front and keeps the original order within each
                        // group. Example: [R1, U1, R2, U2] becomes [U1, R1, R2, U2] and then [U1,
                        // U2, R1, R2]. The list must allow add and remove. This runs before
                        // observeOn, on the thread queryMessages emits on.
                        int countUnread = 0; // 未读计数,用于归位

                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            if (!list.get(i).isRead()) {
                                list.add(countUnread++, list.remove(i));
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<List<MessageCenterTable>>() {
                    @Override
                    public void onNext(List<MessageCenterTable> rows) {
                        // A null tip means initView has not run.
                        if (noMessageTip == null) return;
                        if (rows != null) {
                            if (rows.size() > 0) {
                                Logger.debug("kira findMessage = " + rows.toString());
                                adapter.setMessages(rows);
                                noMessageTip.setVisibility(View.GONE);
                            } else {
                                // An empty result shows the tip but leaves any rows already in the
                                // adapter.
                                noMessageTip.setVisibility(View.VISIBLE);
                            }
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


    @Override
    public void setPresenter(BasePresenter2 presenter) {
        super.setPresenter(presenter);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so initView and initData run once per
        // fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_find_message, container, false);
            initView();
            initData();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Walks from the end so that removing the divider doesn't shift positions not yet visited.
     * Only the in-memory rows change; nothing is written through MessageCenterModel here.
     */
    public void markAllRead() {
        if (adapter != null) {
            int position = adapter.getItemCount() - 1;
            while (position >= 0) {
                adapter.getMessage(position).setRead(true);
                if (adapter.getItemViewType(position) == ITEM_TYPE_DIVIDER) {
                    adapter.removeMessage(position);
                }
                position--;
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void setSource(int[] messageIds, int messageType) {
        this.messageIds = messageIds;
        // messageType is the value posted in UnreadChangedEvent when unread rows are deleted.
        this.messageType = messageType;
    }
}
