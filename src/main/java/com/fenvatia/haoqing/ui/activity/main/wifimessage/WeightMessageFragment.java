/*
 * Loads stored message-center rows of a fixed set of types, reshapes them into display beans and
 * shows them in a single-column RecyclerView. initData subscribes to the repository and orders
 * each delivered batch oldest first. Ungrouped rows become NormalMessageBean items, type 6 and 23
 * rows that share a group id merge into one GroupMessageBean per id, and rows of group 100005 fold
 * into a single SystemMessageGroupBean of type 14. The nested SystemMessageAdapter picks a view
 * holder from each bean's type, and SpacingDecoration draws one-pixel dividers and pads the last
 * row. onCreateView runs initView before initData, so the empty view and adapter exist before any
 * results arrive; onDestroy disposes the load subscription.
 */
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.date.DateUtils2;
import app.logging.FileLogger;
import app.message.GroupMessageViewHolder;
import app.message.SystemMessageGroupViewHolder;
import app.message.SystemNoticeViewHolder;
import schedulers.RxSchedulers;
import app.util7.DisplayUtils;
import app.util7.ResourceUtils;
import app.util7.UserInfoUtil;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.GroupMessageBean;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterDao;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterRepository;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.NormalMessageBean;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.SystemMessageBean;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.SystemMessageGroupBean;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.WeightMessageAdapterBean;
import com.fenvatia.haoqing.ui.base.BaseMVPFragment;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import wifimessage.WifiMessageCallback;

public class WeightMessageFragment extends BaseMVPFragment{

    public static final String TAG = "WeightMessageFragment";

    /**
     * Created in initView. markAllRead checks it for null because it can be called before
     * onCreateView has run.
     */
    public SystemMessageAdapter adapter;
    public RecyclerView recyclerView;

    public MessageCenterRepository repository;

    /**
     * SpacingDecoration draws a full-width divider under any item of this view type and under the
     * item just before one.
     */
    public static final int VIEW_TYPE_SPECIAL = 101;
    public SelectLayout selectLayout;
    public UserBase user;
    public View emptyView;
    public SpacingDecoration itemDecoration;
    /**
     * Kept so that onDestroy can stop delivery to a destroyed fragment. It stays null if the view
     * was never created.
     */
    private io.reactivex.disposables.Disposable loadDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is reused when the view is recreated, so inflation, the view setup and the load
        // subscription happen only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_system_message, container, false);

            initView();
            initData();
        }
        return rootView;
    }

    /**
     * Changes only the read state held by the adapter's beans. A normal item marks its one table,
     * and a group item marks every table and zeroes its unread count. SystemMessageGroupBean items
     * are left untouched. A single notifyDataSetChanged then redraws every row.
     */
    public void markAllRead() {
        if(adapter != null) {
            int count = adapter.getItemCount();
            for (int i = 0; i <= count -1; i++) {
                SystemMessageBean message = adapter.getItem(i);
                if(message instanceof NormalMessageBean) {
                    ((NormalMessageBean) message).getCenterTable().setRead(true);
                } else if (message instanceof GroupMessageBean) {
                    GroupMessageBean groupMessageBean = (GroupMessageBean) message;
                    for (MessageCenterTable centerTable : groupMessageBean.getCenterTableList()) {
                        centerTable.setRead(true);
                    }
                    groupMessageBean.setUnReadNum(0);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public final void insertTestData(){
        // The anonymous BaseModel subclass exists only to reach getDatabase for the DAO.
        MessageCenterDao centerDao = new BaseModel() {}.getDatabase(getContext(), MessageCenterDao.class);
        MessageCenterTable table = new MessageCenterTable();
        table.setContent("\u6d4b\u8bd5\u6570\u636e\u4eac\u6d25\u51800000000000000000\u7c7b\u578b5");
        table.setType(5);
        table.setCreateTime(DateUtils2.nowSeconds());
        table.setRead(false);

        table.setSystemAnnouncementMessageType("A_Web");
        MessageCenterTable.SystemAnnouncementMessageBean systemAnnouncementMessageBean = new MessageCenterTable.SystemAnnouncementMessageBean();
        systemAnnouncementMessageBean.setDesc("\u6d4b\u8bd5\u60f3\u60f3\u60f3\u60f3\u60f3\u60f3\u60f3\u60f3\u60f3\u60f3\u60f3\u60f3\u60f3");
        systemAnnouncementMessageBean.setImgUrl("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1830914723,3154965800&fm=26&gp=0.jpg");
        systemAnnouncementMessageBean.setUrl("https://www.baidu.com");

        table.setSystemAnnouncementMessage(JSON.toJSONString(systemAnnouncementMessageBean));

        // The row is tied to the stored user id, so it belongs to the current account.
        table.setUserId(UserInfoUtil.getInstance().getStoredUId());

        // The returned subscription is not kept, and nothing here waits for the insert to finish.
        centerDao.insert(table).subscribe();
        FileLogger.debug("tester", " 消息测试数据插入");
    }

    /**
     * Requests rows of types 5, 6, 14, 15, 16, 17 and 23. Each onNext rebuilds the whole item list
     * and replaces the adapter's contents.
     */
    public void initData() {
        repository = new MessageCenterRepository();

        // Results are observed on the main thread because every callback touches views or the
        // adapter.
        loadDisposable = repository.getMessagesByType(getActivity().getApplicationContext(), new int[]{5, 6, 14, 15, 16, 17, 23}).observeOn(RxSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableObserver<List<MessageCenterTable>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // An error only shows the empty tip. Items already in the adapter stay in place.
                emptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(List<MessageCenterTable> messageCenterTables) {
                // A null or empty batch shows the tip and returns before setItems, so the previous
                // items remain in the adapter.
                if(messageCenterTables == null || messageCenterTables.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    return;
                }

                // Orders rows oldest first, e.g. create times 30, 10, 20 become 10, 20, 30.
                // Because rows are walked in this order, each group's summary fields end up taken
                // from its newest row.
                Collections.sort(messageCenterTables, (messageCenterTable, t1) -> Integer.compare(messageCenterTable.getCreateTime() - t1.getCreateTime(), 0));

                emptyView.setVisibility(View.GONE);
                List<SystemMessageBean> items = new ArrayList<>();
                List<Pair<Integer, String>> mGroupList = new ArrayList<>();
                // 存储 GroupMessage 用于去重
                Map<Integer, GroupMessageBean> groupMap = new HashMap<>();
                // 重新整理排列消息类型，同一类消息要把它们归入 Group 组
                for (MessageCenterTable tab : messageCenterTables) {
                    // A type 6 row is grouped only when it has both a group bean and an
                    // announcement bean. Otherwise it is shown as an ordinary item.
                    if (tab.getType() == 6) {
                        MessageCenterTable.GroupBean bean = tab.getGroupBean();
                        if (bean != null && tab.getSystemAnnouncementMessageBean() != null) {
                            // 如果已经包含此组，追加到此组
                            if (groupMap.containsKey(bean.getGroupId())) {
                                // Appends to the existing group and overwrites its type, last
                                // content and time with this newer row. The put stores the same
                                // object again. The unread count grows only for unread rows, e.g.
                                // unread, read, unread gives 1, 1, 2.
                                GroupMessageBean groupMessageBean = groupMap.get(bean.getGroupId());
                                List<MessageCenterTable> centerTableList = groupMessageBean.getCenterTableList();
                                centerTableList.add(tab);
                                groupMessageBean.setType(tab.getType());
                                groupMessageBean.setGroupBean(bean);
                                groupMessageBean.setLastContent(tab.getSystemAnnouncementMessageBean().getDesc());
                                groupMessageBean.setCreatTime(tab.getCreateTime());
                                groupMessageBean.setCenterTableList(centerTableList);
                                // 是否未读加一
                                groupMessageBean.setUnReadNum(!tab.isRead() ? groupMessageBean.getUnReadNum() + 1 : groupMessageBean.getUnReadNum());
                                groupMap.put(bean.getGroupId(), groupMessageBean);
                            } else {
                                // The first row seen for a group id starts the group, with an
                                // unread count of 1 or 0.
                                GroupMessageBean groupMessageBean = new GroupMessageBean();
                                List<MessageCenterTable> temp = new ArrayList<>();
                                temp.add(tab);
                                groupMessageBean.setType(tab.getType());
                                groupMessageBean.setGroupBean(bean);
                                groupMessageBean.setLastContent(tab.getSystemAnnouncementMessageBean().getDesc());
                                groupMessageBean.setCreatTime(tab.getCreateTime());
                                groupMessageBean.setCenterTableList(temp);
                                groupMessageBean.setUnReadNum(!tab.isRead() ? 1 : 0);
                                groupMap.put(bean.getGroupId(), groupMessageBean);
                            }
                        } else {
                            items.add(new NormalMessageBean(tab, tab.getType(), tab.getCreateTime()));
                        }
                    } else if (tab.getGroupBean() != null && tab.getGroupBean().getGroupId() == 100005) {
                        mGroupList.add(new Pair<>(tab.getCreateTime(), tab.getGroupBean().getImgUrl()));
                    } else if(tab.getType() == 23) {
                        MessageCenterTable.GroupBean groupBean = tab.getGroupBean();
                        if (groupBean != null) {
                            // 如果已经包含此组，追加到此组
                            if (groupMap.containsKey(groupBean.getGroupId())) {
                                GroupMessageBean groupMessageBean = groupMap.get(groupBean.getGroupId());
                                List<MessageCenterTable> centerTableList = groupMessageBean.getCenterTableList();
                                centerTableList.add(tab);
                                groupMessageBean.setType(tab.getType());
                                groupMessageBean.setGroupBean(groupBean);
                                // Type 23 groups take their last content from the memo, not from
                                // an announcement description.
                                groupMessageBean.setLastContent(tab.getMemo());
                                groupMessageBean.setCreatTime(tab.getCreateTime());
                                groupMessageBean.setCenterTableList(centerTableList);
                                // 是否未读加一
                                groupMessageBean.setUnReadNum(!tab.isRead() ? groupMessageBean.getUnReadNum() + 1 : groupMessageBean.getUnReadNum());
                                groupMap.put(groupBean.getGroupId(), groupMessageBean);
                            } else {
                                GroupMessageBean groupMessageBean = new GroupMessageBean();
                                List<MessageCenterTable> temp = new ArrayList<>();
                                temp.add(tab);
                                groupMessageBean.setType(tab.getType());
                                groupMessageBean.setGroupBean(groupBean);
                                groupMessageBean.setLastContent(tab.getMemo());
                                groupMessageBean.setCreatTime(tab.getCreateTime());
                                groupMessageBean.setCenterTableList(temp);
                                groupMessageBean.setUnReadNum(!tab.isRead() ? 1 : 0);
                                groupMap.put(groupBean.getGroupId(), groupMessageBean);
                            }
                        }
                    } else {
                        items.add(new NormalMessageBean(tab, tab.getType(), tab.getCreateTime()));
                    }
                }

                // 遍历分组消息数据
                for (Integer groupIds : groupMap.keySet()) {
                    items.add(groupMap.get(groupIds));
                }

                // All group-100005 rows collapse into one bean of type 14 holding (create time,
                // image URL) pairs in time order. It is added as the last item.
                if (mGroupList.size() > 0) {
                    SystemMessageGroupBean groupBean = new SystemMessageGroupBean();
                    groupBean.setType(14);
                    groupBean.setInfoList(mGroupList);
                    items.add(groupBean);
                }
                adapter.setItems(items);

            }
        });
    }

    /**
     * The select layout must be found before the adapter is built, because the adapter constructor
     * calls setup on it.
     */
    private void initView() {
        emptyView = rootView.findViewById(R.id.system_no_message_tip);
        selectLayout = rootView.findViewById(R.id.select_model_ll);
        itemDecoration = new SpacingDecoration();
        recyclerView = rootView.findViewById(R.id.weight_message_recyclerview);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(itemDecoration);
        // A staggered grid with one span behaves as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new SystemMessageAdapter(getContext(), selectLayout);
        recyclerView.setAdapter(adapter);

        user = UserInfoUtil.getInstance().getCurrentUser();
    }

    @Override
    public void setPresenter(BasePresenter2 presenter) {
        super.setPresenter(presenter);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when initData never ran, for example if the view was not created.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
    }

    /**
     * The view type of each row is its bean's type. The WifiMessageCallback methods have empty
     * bodies here.
     */
    public static class SystemMessageAdapter extends SelectableMessageAdapter implements WifiMessageCallback {

        /**
         * setItems swaps in the caller's list itself, so later changes to that list reach the
         * adapter without a notify.
         */
        public List<SystemMessageBean> messages = new ArrayList<>();

        public final Context context;

        public final LayoutInflater inflater;

        public SystemMessageAdapter(Context context, SelectLayout selectLayout) {
            this.context = context;
            this.selectLayout = selectLayout;
            // selectLayout is assigned before setup so that the layout can work with a fully wired
            // adapter.
            selectLayout.setup(this);
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public int getItemViewType(int position) {
            SystemMessageBean systemMessageBean = messages.get(position);
            return systemMessageBean.getType();
        }

        public void setItems(List<SystemMessageBean> messages) {
            this.messages = messages;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each branch needs both the holder class and the bean class to match. A mismatched
            // pair binds nothing. Only the notice branch also runs the base class binding.
            if (holder instanceof SystemNoticeViewHolder && messages.get(position) instanceof NormalMessageBean) {
                ((SystemNoticeViewHolder) holder).bind(((NormalMessageBean) messages.get(position)).getCenterTable(), position, getItemCount());
                super.onBindViewHolder(holder, position);
            } else if (holder instanceof GroupMessageViewHolder && messages.get(position) instanceof GroupMessageBean) {
                ((GroupMessageViewHolder) holder).bind(this, (GroupMessageBean) messages.get( position), position);
            } else if (holder instanceof SystemMessageGroupViewHolder && messages.get(position) instanceof SystemMessageGroupBean) {
                ((SystemMessageGroupViewHolder) holder).bind((SystemMessageGroupBean) messages.get(position));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Types 6 and 23 use the group holder, and types listed by MessageTypes.getRankTypes
            // use the system group holder. Every other type falls through to the notice holder.
            if (viewType == 6 || viewType == 23) {
                return  new GroupMessageViewHolder(inflater.inflate(R.layout.item_message_account_group, null));
            } else {
                int[] types = MessageTypes.getRankTypes();
                for (int type: types) {
                    if (type == viewType) {
                        return new SystemMessageGroupViewHolder(inflater.inflate(R.layout.item_message_system_group, null));
                    }
                }

                View view = inflateItem(context, R.layout.mc_system_notice_layout);
                return new SystemNoticeViewHolder(view, this);
            }
        }

        @Override
        public void onStatusChanged(int status) {

        }

        @Override
        public void onDeviceMessage(boolean success, int position, WeightMessageAdapterBean message) {

        }

        @Override
        public void onMessageResult(boolean success, int position, WeightMessageAdapterBean message) {
        }

        public SystemMessageBean getItem(int position) {
            return messages.get(position);
        }

        /**
         * Returns an empty list as soon as any index is at or past the end, dropping items already
         * collected; e.g. indexes {0, 5} on 3 items give an empty list.
         */
        public List<SystemMessageBean> getItemsAt(int[] itemIndexes) {
            int length = itemIndexes.length;
            List<SystemMessageBean> output = new ArrayList<>();
            for (int i=0; i < length; i++) {
                if (itemIndexes[i] >=  getItemCount()) {
                    // 防溢出
                    return new ArrayList<>();
                } else {
                    output.add(messages.get(itemIndexes[i]));
                }
            }
            return output;
        }

        /**
         * Expects a GroupMessageBean at the index. Only the displayed unread count is reset; the
         * tables' read flags are not changed.
         */
        public void markItemRead(int itemIndex) {
            ((GroupMessageBean) messages.get(itemIndex)).setUnReadNum(0);
            notifyItemChanged(itemIndex);
        }
    }

    /**
     * Adds extra bottom space under the last row and draws a one-pixel divider under each visible
     * child, using the adapter's selection mode to shift the dividers.
     */
    public static class SpacingDecoration extends RecyclerView.ItemDecoration {
        public static final int LIST_ORIENTATION = 1;

        public static final int dividerPaddingLeft = DisplayUtils.dpToPx(15.0F);

        public static final int lastItemBottomOffset = DisplayUtils.dpToPx(55.0F);

        public final Paint paint;

        public SpacingDecoration() {
            paint = new Paint();
            paint.setColor(ResourceUtils.getAppColor(R.color.divide_color));
        }
        @Override
        public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
            super.getItemOffsets(outRect, itemPosition, parent);
            if (parent.getAdapter() == null) {
                return;
            }
            // Only the last adapter position gets the bottom offset; every other item gets none.
            if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                outRect.set(0, 0, 0, lastItemBottomOffset);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
            if (parent.getAdapter() == null) {
                return;
            }
            int childCount = parent.getChildCount();
            int leftX = parent.getPaddingLeft();
            int rightX = parent.getWidth() - parent.getPaddingRight();

            int totalSize = parent.getAdapter().getItemCount();
            SelectableMessageAdapter adapter = ((SelectableMessageAdapter) parent.getAdapter());
            boolean isSelectionMode = adapter.isSelectionMode();
            // In selection mode dividers start 40dp further right.
            if (isSelectionMode) {
                leftX = leftX + DisplayUtils.dpToPx(40.0F);
            }
            for (int i = 0; i < childCount; i++) {
                View childView = parent.getChildAt(i);
                int itemPosition = parent.getChildAdapterPosition(childView);
                // A child with no adapter position, such as one being removed, stops drawing for
                // all the remaining children in this pass.
                if (itemPosition < 0) {
                    return;
                }
                int type = parent.getAdapter().getItemViewType(itemPosition);
                int nextType = -1;
                // nextType stays -1 for the last item, so only the type check and the
                // last-position check apply to it.
                if ((itemPosition + 1) < totalSize) {
                    nextType = parent.getAdapter().getItemViewType(itemPosition + 1);
                }
                // The divider is one pixel tall and sits at the child's bottom edge.
                float top = childView.getBottom();
                float bottom = childView.getBottom() + 1;
                // The divider runs full width for special items, for items before a special item
                // and for the last item. Any other divider is indented by 15dp.
                if(type == VIEW_TYPE_SPECIAL || nextType == VIEW_TYPE_SPECIAL || itemPosition == totalSize -1) {
                    c.drawRect(leftX, top, rightX, bottom, paint);
                } else {
                   c.drawRect(leftX + dividerPaddingLeft, top, rightX, bottom, paint);
                }
            }
        }
    }
}
