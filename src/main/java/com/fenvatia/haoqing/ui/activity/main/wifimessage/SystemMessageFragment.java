/*
 * Shows the system-message list. initData loads message types 5, 6, 14, 15, 16 and 17 from the
 * repository and sorts them by creation time, oldest first. It then folds them into display beans
 * and gives them to SystemMessageAdapter. Type-6 rows that carry both a group bean and an
 * announcement bean are merged into one GroupMessageBean per group id. Rows of group 100005 become
 * a single type-14 SystemMessageGroupBean, and every other row becomes a NormalMessageBean.
 * DividerDecoration draws lines using the adapter's edit mode, and markAllRead changes read flags
 * on the beans the adapter already holds.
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

import com.alibaba.fastjson.JSON;
import app.date.DensityUtils;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.holder.MessageGroupHolder;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.holder.SystemMessageGroupHolder;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.holder.SystemMessageItemViewHolder;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.GroupMessageBean;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterDao;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterItem;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterRepository;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.NormalMessageBean;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.SystemMessageBean;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.SystemMessageGroupBean;
import com.fenvatia.haoqing.ui.base.BaseMVPFragment;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DateUtils;

import weightmessage.IWeightMessageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logging.Logger;

import kotlin.Pair;

public class SystemMessageFragment extends BaseMVPFragment {

    private static final String TAG = "WeightMessageFragment";


    /**
     * View type that DividerDecoration treats as a section boundary: a row of this type, or a row
     * directly above one, gets a line without the extra left inset.
     */
    private final static int SECTION_VIEW_TYPE = 101;


    /**
     * Created in initView; markAllRead checks it for null because it can be called before the view
     * exists.
     */
    private SystemMessageAdapter adapter;
    /**
     * A new repository is created on every initData call.
     */
    private MessageCenterRepository messageModel;

    private RecyclerView recyclerView;
    private SelectLayout selectLayout;
    private DividerDecoration decoration;

    private UserBase userBase;

    /**
     * Made visible when the query returns no rows or fails, and hidden once rows arrive.
     */
    private View noMessageTip;





    /**
     * Adds 55dp of space below the last row and draws a one-pixel line under each laid-out child.
     * It casts the attached adapter to CheckboxAdapter to read edit mode, so it only works with
     * adapters of that kind.
     */
    private static class DividerDecoration extends RecyclerView.ItemDecoration {

        private static final int VIEW_TYPE_NONE = 1;

        /**
         * Extra left offset for lines between two ordinary rows; section boundaries and the last
         * row start their line at lineLeft without it.
         */
        private static final int LEFT_INSET = DensityUtils.dpToPx(15.0F);

        /**
         * Bottom space given only to the last item.
         */
        private static final int BOTTOM_INSET = DensityUtils.dpToPx(55.0F);

        private final Paint paint = new Paint();

        DividerDecoration() {
            paint.setColor(ResourceUtils.getColor(R.color.divide_color));
        }

        /**
         * Uses the overload that takes an adapter position. Example: with 8 items, position 7 gets
         * BOTTOM_INSET at the bottom and positions 0 to 6 get no offset.
         */
        @Override
        public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
            super.getItemOffsets(outRect, position, parent);

            if (parent.getAdapter() == null) {
                return;
            }

            if (position == parent.getAdapter().getItemCount() - 1) {
                //最后一个item，往下偏移55dp
                outRect.set(0, 0, 0, BOTTOM_INSET);
            } else {
                outRect.set(0, 0, 0, 0);
            }

        }

        /**
         * Runs after the children are drawn, so the lines sit on top of the item content.
         */
        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(canvas, parent, state);
            if (parent.getAdapter() == null) {
                return;
            }
            final int childCount = parent.getChildCount();
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            final int itemCount = parent.getAdapter().getItemCount();
            // In edit mode every line starts 40dp further right than the parent's left padding.
            final boolean isEditMode = ((CheckboxAdapter) parent.getAdapter()).isEditMode();
            int lineLeft = isEditMode? left + DensityUtils.dpToPx(40.0F) : left;

            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                // The adapter position is looked up per child, because child index i and adapter
                // position differ once the list scrolls.
                int position = parent.getChildAdapterPosition(child);
                // A child without an adapter position is skipped, and the remaining children are
                // still drawn.
                if (position < 0) {
                    continue;
                }
                int viewType = parent.getAdapter().getItemViewType(position);
                // Stays -1 when there is no next item, and -1 never equals SECTION_VIEW_TYPE.
                int viewTypeNext = -1;
                if (position + 1 < itemCount) {
                    viewTypeNext = parent.getAdapter().getItemViewType(position + 1);
                }
                // Each line is one pixel tall and starts at the child's bottom edge.
                float top = child.getBottom();
                float bottom = child.getBottom() + 1;

              /*
               判断两个item之间是否可以绘制divider
                1. position为itemCount - 1, 最后一个Item，直接绘制
                2. type为SectionType
               */
                if (viewType == SECTION_VIEW_TYPE || viewTypeNext == SECTION_VIEW_TYPE || position == itemCount - 1) {
                    canvas.drawRect(lineLeft, top, right, bottom, paint);
                } else {
                    // Example: with edit mode off and paddingLeft 0, a row above a section row
                    // draws from x=0, while a row between two ordinary rows draws from 15dp.
                    canvas.drawRect(lineLeft + LEFT_INSET, top, right, bottom, paint);
                }
            }


        }
    }

    /**
     * Holds a flat list of SystemMessageBean, and each bean's getType value is also its
     * RecyclerView view type. The constructor registers the adapter with the given SelectLayout
     * through setup. The three IWeightMessageView callbacks do nothing here.
     */
    public static class SystemMessageAdapter extends SelectableMessageAdapter implements IWeightMessageView {

        private final LayoutInflater inflater;
        private final Context context;

        /**
         * Swapped out as a whole by setMessages; getItem and getItemsAt index into it directly.
         */
        List<SystemMessageBean> messages = new ArrayList<>();
        public SystemMessageAdapter(Context context, SelectLayout selectLayout) {
            this.context = context;
            this.selectLayout = selectLayout;
            selectLayout.setup(this);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }


        @Override
        public int getItemViewType(int position) {
            // Example: a merged group bean reports 6, and the system-group bean built in initData
            // reports 14.
            return messages.get(position).getType();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A row is bound only when the holder class matches the bean class; any other pairing
            // leaves the holder as it was. Only normal rows go through the superclass binding.
            if(holder instanceof SystemMessageItemViewHolder && (messages.get(position) instanceof NormalMessageBean)){
                ((SystemMessageItemViewHolder)holder).bindData(((NormalMessageBean)messages.get(position)).getCenterTable(),position,getItemCount());
                super.onBindViewHolder(holder, position);
            }else if(holder instanceof MessageGroupHolder && (messages.get(position) instanceof GroupMessageBean)){
                ((MessageGroupHolder)holder).bind(this,(GroupMessageBean)messages.get(position),position);
            }else if(holder instanceof SystemMessageGroupHolder && (messages.get(position) instanceof SystemMessageGroupBean)){
                ((SystemMessageGroupHolder)holder).bind((SystemMessageGroupBean)(messages.get(position)));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 6 is the merged group row built in initData.
            if(viewType == 6){
                return  new MessageGroupHolder(inflater.inflate(R.layout.item_message_account_group,null));
            }
            // Any type returned by getSystemGroupTypes gets the system-group layout. Every
            // remaining type falls through to the notice row.
            int[] systemGroupTypes = MessageCenterUtils.getSystemGroupTypes();
            for (int groupType : systemGroupTypes) {
                if (groupType == viewType) {
                    return   new SystemMessageGroupHolder(inflater.inflate(R.layout.item_message_system_group,null));
                }
            }
            View itemView = createItemView(context, R.layout.mc_system_notice_layout);
            return  new SystemMessageItemViewHolder(itemView,this);
        }

        @Override
        public void onIsYouClick(boolean deleteAll, int position, MessageCenterItem item) {

        }

        @Override
        public void onNoFatClick(boolean needUpdate, int position, MessageCenterItem item) {

        }

        @Override
        public void onSystemMessageClick(int position) {

        }

        public SystemMessageBean getItem(int position) {
            return messages.get(position);
        }

        /**
         * Returns beans in the same order as positions. If any position is at or past the item
         * count, it returns an empty list rather than a partial one.
         */
        public List<SystemMessageBean> getItemsAt(int[] positions) {
            int len = positions.length;
            List<SystemMessageBean> items = new ArrayList<>();
            for (int pos = 0; pos < len; pos++) {
                if (positions[pos] >= getItemCount()) {
                    // Example: with 3 items, positions {0, 3} return an empty list, not just the
                    // first bean.
                    return new ArrayList<>();
                }
                SystemMessageBean id = messages.get(positions[pos]);
                items.add(id);
            }
            return items;
        }



        /**
         * 标记指定位置的项为已读状态，并刷新该项
         */
        public void markItemRead(int position) {
            // The bean at this position must be a GroupMessageBean. Only its unread count is
            // cleared; the read flags on its tables stay as they were.
            GroupMessageBean tempBean = ((GroupMessageBean)(messages.get(position)));
            tempBean.setUnReadNum(0);
            notifyItemChanged(position);
        }



        public void setMessages(List<SystemMessageBean> messages) {
            // Keeps the caller's list itself rather than a copy, then redraws all rows.
            this.messages = messages;
            notifyDataSetChanged();
        }
    }

    /**
     * Changes only the in-memory beans. Normal rows get their table marked read, and group rows
     * get every table marked read and their unread count set to 0. A SystemMessageGroupBean
     * matches neither branch and is left as it is.
     */
    public void markAllRead(){
        //设置消息已读
        if(adapter != null){
            int visibleMessageSize = adapter.getItemCount();
            for (int pos = 0; pos <= visibleMessageSize - 1; pos++) {
                SystemMessageBean item = adapter.getItem(pos);
                if(item instanceof NormalMessageBean){
                    ((NormalMessageBean)item).getCenterTable().setRead(true);
                }else if(item instanceof GroupMessageBean){
                    GroupMessageBean groupMessageBean = (GroupMessageBean) item;
                    List<MessageCenterTable> centerTableList = groupMessageBean.getCenterTableList();
                    for (MessageCenterTable centerTable:centerTableList){
                        centerTable.setRead(true);
                    }
                    groupMessageBean.setUnReadNum(0);
                }
            }
            // One full refresh after all beans change, instead of one notification per row.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 插入一条测试用的系统公告消息
     */
    private void insertTestData() {
        // An anonymous BaseModel subclass is created only to reach getDatabase for the
        // MessageCenterDao.
        MessageCenterDao database = new BaseModel() {}.getDatabase(getContext(), MessageCenterDao.class);
        MessageCenterTable table = new MessageCenterTable();
        table.setContent("\u6d4b\u8bd5\u6570\u636e\u4eac\u6d25\u51800000000000000000\u7c7b\u578b5");
        table.setType(5);
        table.setCreateTime(DateUtils.getCurrentSeconds());
        table.setRead(false);
        table.setSystemAnnouncementMessageType("A_Web");
        MessageCenterTable.SystemAnnouncementMessageBean announcement = new MessageCenterTable.SystemAnnouncementMessageBean();
        announcement.setDesc("\u6d4b\u8bd5\u60f3\u60f3\u60f3\u60f3\u60f3\u60f3\u60f3\u60f3\u60f3\u60f3\u60f3\u60f3\u60f3");
        announcement.setImgUrl("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1830914723,3154965800&fm=26&gp=0.jpg");
        announcement.setUrl("https://www.baidu.com");
        // The announcement bean is stored as a JSON string produced by fastjson.
        table.setSystemAnnouncementMessage(JSON.toJSONString(announcement));
        table.setUserId(UserManager.getInstance().getUserId());
        // Subscribing with no callbacks starts the insert and discards its outcome.
        database.insert(table).subscribe();
        Logger.debug("tester", " \u6d88\u606f\u6d4b\u8bd5\u6570\u636e\u63d2\u5165");
    }

    /**
     * Called from onCreateView only when the root view is first inflated, so getActivity() is
     * non-null there. Results arrive on the main thread because the observer touches views and the
     * adapter.
     */
    public void initData() {
        messageModel = new MessageCenterRepository();
        messageModel.getMessagesByType(getActivity().getApplicationContext(), new int[]{5, 6, 14, 15, 16, 17})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<List<MessageCenterTable>>() {
                    @Override
                    public void onNext(List<MessageCenterTable> messageCenterTables) {
                        // A null or empty result shows the empty tip and leaves the adapter's
                        // current list unchanged.
                        if (messageCenterTables == null || messageCenterTables.size() == 0) {
                            noMessageTip.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Sorting oldest first means each later table in a group overwrites
                        // lastContent and creatTime, so the group ends up showing its newest
                        // message.
                        Collections.sort(messageCenterTables, (o1, o2) -> compareByCreateTime(o1, o2));
                        noMessageTip.setVisibility(View.GONE);
                        //1.得到指定次数据
                        List<SystemMessageBean> messages = new ArrayList<>();
                        // Pairs of create time and image URL for the group-100005 rows, kept in
                        // sorted order.
                        List<Pair<Integer,String>> systemGroup = new ArrayList<>();
                        // Keyed by group id. HashMap iteration order does not follow create time,
                        // so groups are appended in no time order.
                        Map<Integer,GroupMessageBean> messageGroup = new HashMap<>();

                        for (MessageCenterTable table:messageCenterTables) {
                            if(table.getType() == 6){
                                MessageCenterTable.GroupBean groupBean = table.getGroupBean();
                                if(groupBean == null || table.getSystemAnnouncementMessageBean()==null){
                                    //如果数据缺失，就当普通项目处理
                                    messages.add(new NormalMessageBean(table,table.getType(),table.getCreateTime()));
                                    continue;
                                }
                                //分组消息，需要合并
                                if(messageGroup.containsKey(groupBean.getGroupId())){
                                    //应该聚合该分组
                                    GroupMessageBean mapResult = messageGroup.get(groupBean.getGroupId());
                                    // Appends the table to the existing group and overwrites type,
                                    // group bean, last content and time with this newer row's
                                    // values. The unread count goes up by one only for unread
                                    // rows.
                                    List<MessageCenterTable> centerTableList = mapResult.getCenterTableList();
                                    centerTableList.add(table);
                                    mapResult.setType(table.getType());
                                    mapResult.setGroupBean(groupBean);
                                    mapResult.setLastContent(table.getSystemAnnouncementMessageBean().getDesc());
                                    mapResult.setCreatTime(table.getCreateTime());
                                    mapResult.setCenterTableList(centerTableList);
                                    if(!table.isRead()) {
                                        mapResult.setUnReadNum(mapResult.getUnReadNum() + 1);
                                    }
                                    // Puts back the same bean object that is already stored under
                                    // this key.
                                    messageGroup.put(groupBean.getGroupId(),mapResult);
                                }else {
                                    GroupMessageBean temp = new GroupMessageBean();
                                    List<MessageCenterTable> tables = new ArrayList<>();
                                    tables.add(table);
                                    temp.setType(table.getType());
                                    temp.setGroupBean(groupBean);
                                    temp.setLastContent(table.getSystemAnnouncementMessageBean().getDesc());
                                    temp.setCreatTime(table.getCreateTime());
                                    temp.setCenterTableList(tables);
                                    // A new group starts with an unread count of 1 or 0 based on
                                    // its first table. Example: read, unread and unread tables in
                                    // one group give an unread count of 2 and lastContent from the
                                    // third.
                                    temp.setUnReadNum(table.isRead()?0:1);
                                    messageGroup.put(groupBean.getGroupId(),temp);
                                }
                            }else{
                                // Rows of group 100005 that are not type 6 are not listed one by
                                // one; together they feed one combined system-group entry.
                                if(table.getGroupBean() != null && table.getGroupBean().getGroupId() == 100005){
                                    systemGroup.add(new Pair<>(table.getCreateTime(),table.getGroupBean().getImgUrl()));
                                }else{
                                    messages.add(new NormalMessageBean(table,table.getType(),table.getCreateTime()));
                                }
                            }
                        }

                        // Groups are appended after all normal rows, and the single system-group
                        // bean comes after them, so the final list is not one time-ordered
                        // sequence.
                        Set<Integer> keySet = messageGroup.keySet();
                        for (Integer id:keySet){
                            messages.add(messageGroup.get(id));
                        }
                        if(systemGroup.size() > 0){
                            SystemMessageGroupBean tempSystemGroupBean = new SystemMessageGroupBean();
                            // Type 14 is the view type the adapter is asked to build a holder for
                            // this bean.
                            tempSystemGroupBean.setType(14);
                            tempSystemGroupBean.setInfoList(systemGroup);
                            messages.add(tempSystemGroupBean);
                        }
                        adapter.setMessages(messages);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any query error shows the empty tip, and the list keeps whatever it
                        // showed before.
                        noMessageTip.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {
                    }

                    private int compareByCreateTime(MessageCenterTable t1, MessageCenterTable t2) {
                        // The sign of the time difference gives oldest-first order. Example: 100
                        // against 160 gives -1, so the row created at 100 sorts first.
                        return Integer.compare(t1.getCreateTime() - (t2.getCreateTime()), 0);
                    }
                });
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView persists across view recreation, so initView and initData run only on the first
        // inflation and later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_system_message, container, false);
            initView();
            initData();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        noMessageTip = rootView.findViewById(R.id.system_no_message_tip);
        // selectLayout must be found before the adapter is built, because the adapter constructor
        // calls selectLayout.setup.
        selectLayout = rootView.findViewById(R.id.select_model_ll);
        decoration = new DividerDecoration();
        recyclerView = rootView.findViewById(R.id.weight_message_recyclerview);
        recyclerView.setItemAnimator(new DefaultItemAnimator()); //能增加数据插入和删除的动画
        recyclerView.addItemDecoration(decoration);
        // A single-column vertical staggered grid, so rows stack like a plain list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new SystemMessageAdapter(getContext(),selectLayout);
        recyclerView.setAdapter(adapter);


        userBase = UserManager.getInstance().getCurrentUser();
    }



    @Override
    public void setPresenter(BasePresenter2 presenter) {
        super.setPresenter(presenter);
    }


}
