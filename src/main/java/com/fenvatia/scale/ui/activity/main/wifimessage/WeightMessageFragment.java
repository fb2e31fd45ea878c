/*
 * Shows the user's weight messages from the local message store and lets the user delete them in
 * batches or confirm or reject pending readings. `onCreateView` builds the view once, then runs
 * `initViews` and `initData` in that order. `initViews` wires the list and the delete listener.
 * `initData` loads type-4 messages, wraps each in a `MessageCheckCallback` and appends it to
 * `messageList`. `httpCallBackRefresh` then inserts day header rows through `createTitleHead` and
 * refreshes the adapter, which shares `messageList` and calls back through `OnMessageCallback`.
 * The confirm callbacks call `QqHealthApi`, save the returned weight through
 * `WeightInfoPresenter`, rewrite the stored message and may pass the weight to
 * `SHealthWeightSync`.
 */
package com.fenvatia.scale.ui.activity.main.wifimessage;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ColorUtil;
import app.date.DensityUtils;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.eventbus.AppEvents;
import logging.Logger;
import com.fenvatia.scale.lib.util.DateUtil;
import com.fenvatia.scale.lib.util.StringUtils2;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.WeightInfo;
import com.fenvatia.scale.logic.http.app.QqHealthApi;
import com.fenvatia.scale.logic.weight.OnMessageCallback;
import com.fenvatia.scale.logic.weight.WeightInfoPresenter;
import com.fenvatia.scale.ui.activity.main.wifimessage.model.MessageCenterModel;
import com.fenvatia.scale.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.scale.ui.activity.main.wifimessage.model.MessageCheckCallback;
import com.fenvatia.scale.ui.base.BaseMVPFragment;
import com.fenvatia.scale.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import toast.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements `OnMessageCallback` so the adapter, which receives this fragment in its constructor,
 * can route item taps and confirm or reject actions back here.
 */
public class WeightMessageFragment extends  BaseMVPFragment implements OnMessageCallback{

    private static final String TAG = "WeightMessageFragment";
    private SelectLayout selectLayout;
    private PullToRefreshRecyclerView refreshRecyclerView;
    private WeightMessageAdapter adapter;
    /**
     * Passed to the adapter by reference, so every insert or removal here must be followed by
     * `notifyDataSetChanged`. Holds message rows and header rows of view type 15; header rows have
     * no `MessageCenterTable`.
     */
    private List<MessageCheckCallback> messageList = new ArrayList<>();

    /**
     * Current user, read once in `initViews`; `uploadToSHealth` uses its `getPUId` to decide
     * whether to upload.
     */
    private UserBase userBase;
    private WeightInfoPresenter weightInfoPresenter;
    /**
     * Created in `initData`. The delete listener and both confirm callbacks use it, so `initData`
     * must have run first. The confirm methods have a parameter with the same name, so they reach
     * this field through `WeightMessageFragment.this`.
     */
    private MessageCenterModel messageModel;
    private View noMessageView;
    /**
     * Subscription of the initial load; `onDestroy` disposes it so a late result cannot touch
     * released views.
     */
    private Disposable loadDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating and initializing only when `mainView` is null means a recreated view reuses
        // the old hierarchy. Loading only once also keeps `initData` from appending the same
        // messages to `messageList` a second time.
        if(mainView == null){
            mainView = inflater.inflate(R.layout.fragment_weight_message,container,false);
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
        // Empty-list tip; `onMessagesLoaded` also treats it being null as a signal to drop the
        // result.
        noMessageView = mainView.findViewById(R.id.weight_no_message_tip);
        selectLayout = (SelectLayout) mainView.findViewById(R.id.select_model_ll);
        refreshRecyclerView = (PullToRefreshRecyclerView) mainView.findViewById(R.id.weight_message_recyclerview);
        refreshRecyclerView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        refreshRecyclerView.getRecyclerView().addItemDecoration(new DividerDecoration());
        // A staggered grid with one vertical span lays rows out as a plain single-column list.
        refreshRecyclerView.getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Pull-to-refresh is off, yet `httpCallBackRefresh` still calls `onRefreshComplete` to
        // settle the widget's state.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);

        userBase = UserManager.getInstance().getCurrentUser();
        weightInfoPresenter = new WeightInfoPresenter();
        adapter = new WeightMessageAdapter(messageList,this,selectLayout);
        refreshRecyclerView.getRecyclerView().setAdapter(adapter);

        // Batch delete: for every selected message, issues a store delete, then removes the rows
        // from the adapter once the deletes report back.
        selectLayout.setOnDeleteListener(new SelectLayout.OnDeleteListener() {
            @Override
            public void onDelete(final int[] ids) {
                // The adapter maps the selected ids to their stored `MessageCenterTable` rows.
                List<MessageCenterTable> deleteList = adapter.getSelectedMessages(ids);
                int deleteNum = deleteList.size();
                // One delete `Observable` per selected message, indexed like `deleteList`.
                Observable[] zs = new Observable[deleteNum];

                for(int i = 0 ;i< deleteNum ;i++){
                    if(deleteList.get(i) != null ){
                        zs[i] = messageModel.deleteMessage(getActivity(),deleteList.get(i));

                        if( !deleteList.get(i).isRead()) {
                            // Posts one `MessageEvent(2)` for each unread message being deleted,
                            // right when the delete is issued rather than after it finishes.
                            EventBus.getDefault().post(new AppEvents.MessageEvent(2));
                        }
                    }
                }
                // With nothing selected, no store call is made and the UI simply leaves select
                // mode.
                if(deleteNum == 0){
                    adapter.removeSelected(ids);
                    selectLayout.exitSelectMode();

                }else {
                    // `combineLatest` emits only after every delete source has emitted at least
                    // once; the combiner returns the last source's `Boolean`. For example, with
                    // three deletes, the first emission comes after all three answer. Any later
                    // emission would run `onDeleteDone` again.
                    Observable.combineLatest(zs, new Function<Object[], Boolean>() {
                        @Override
                        public Boolean apply(@NonNull Object[] objects) throws Exception {
                            return (Boolean) objects[objects.length - 1];
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean value) {
                            onDeleteDone(value);
                        }

                        private void onDeleteDone(Boolean value) {
                            // The result can arrive after the fragment has detached; `getActivity`
                            // and the toast need an activity.
                            if(getActivity() == null){
                                return;
                            }

                            adapter.removeSelected(ids);
                            selectLayout.exitSelectMode();

                            ToastUtil.show(R.string.message_center_tips_delete,getActivity());

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the error is only logged, and the selection and select
                            // mode stay as they were.
                            Logger.error(e + "");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }
        });
    }

    /**
     * Item taps are ignored in this screen.
     */
    @Override
    public void onItemCLick(int position) {

    }

    /**
     * Requests messages of type 4 from the store. It uses `getActivity()`, so it must be called
     * while attached, as it is from `onCreateView`.
     */
    public void initData() {

        messageModel = new MessageCenterModel();
        loadDisposable = messageModel.queryMessages(getActivity().getApplicationContext(),new int[] {4})
                .map(new Function<List<MessageCenterTable>, List<MessageCheckCallback>>() {
            @Override
            public List<MessageCheckCallback> apply(@NonNull List<MessageCenterTable> messageCenterTables)
                    throws Exception {
                // Wraps each stored row in a `MessageCheckCallback` and lets `initViewType` pick
                // its list view type from the row.
                int size = messageCenterTables.size();

                MessageCenterTable tableItem;
                MessageCheckCallback messageItem;
                List<MessageCheckCallback> messageModels = new ArrayList<>();

                for (int i = 0; i < size; i++) {
                    tableItem = messageCenterTables.get(i);
                    messageItem = new MessageCheckCallback();
                    messageItem.setMessageCenterTable(tableItem);
                    messageItem.initViewType();
                    messageModels.add(messageItem);
                }
                return messageModels;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<List<MessageCheckCallback>>() {
            @Override
            public void onNext(List<MessageCheckCallback> messageCheckCallbacks) {
                onMessagesLoaded(messageCheckCallbacks);
            }

            public void onMessagesLoaded( List<MessageCheckCallback> messageCheckCallbacks){
                // If the tip view is missing the views are not usable, so the result is dropped
                // and nothing is refreshed.
                if (noMessageView == null) {
                    return;
                }
                int size = messageCheckCallbacks.size();
                // Appends rather than replaces, so any items already in `messageList` are kept.
                for(int i = 0 ;i < size ;i++){
                    messageList.add(messageCheckCallbacks.get(i));
                }

                httpCallBackRefresh();
            }
            @Override
            public void onError(Throwable e) {
                Logger.error(e.toString());
                // A failed load still refreshes, so the empty tip is shown when there is nothing
                // to list.
                httpCallBackRefresh();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void httpCallBackRefresh() {
        refreshRecyclerView.onRefreshComplete();
        // An empty list shows the tip. Otherwise header rows are inserted first, so the adapter is
        // notified only once the list holds its final rows.
        if (messageList.size() == 0) {
            noMessageView.setVisibility(View.VISIBLE);
        } else {
            noMessageView.setVisibility(View.GONE);
            //标题时间分割head
            createTitleHead();
            adapter.notifyDataSetChanged();
        }

        Logger.debug("alex", " WeightMessageAdapter = " + messageList.toString());
    }

    /**
     * 创建时间分割头
     */
    public void createTitleHead() {
        // `Integer.MAX_VALUE` marks that no message has been seen yet, so no header goes above the
        // first item. A header is inserted when an item's day number is smaller than the previous
        // item's. Example with days [100,100,99]: at i=2 a header is inserted, giving [a,b,H,c].
        // `latestDay` becomes 99, and at i=3 item c compares 99 to 99, so no second header is
        // added.
        int latestDay = Integer.MAX_VALUE;
        MessageCheckCallback messageModel;

        for (int i = 0; i < messageList.size(); i++) {
            MessageCenterTable messageCenterTable = messageList.get(i).getMessageCenterTable();
            //非第一个Item
            if (latestDay != Integer.MAX_VALUE && messageCenterTable != null
                    && latestDay > DateUtil.toDayNumber(new Date(messageCenterTable.getCreateTime() * 1000L))) {
                messageModel = new MessageCheckCallback();
                //时间分割头类型
                messageModel.setViewType(15);
                messageList.add(i, messageModel);
            }
            // Uses the table fetched before any insertion, so after a header goes in at i,
            // `latestDay` still holds the day of the shifted message.
            latestDay = DateUtil.toDayNumber(new Date(messageCenterTable.getCreateTime() * 1000L));
        }
    }

    /**
     * Confirms or rejects a fuzzy reading. It exits silently when the presenter, message, table,
     * table key or temp bean is missing, or when `position` is out of range; `position` is used
     * only for that check. The server gets the temp bean id and 1 for confirm or 2 for reject.
     */
    @Override
    public void comfirmFuzzy(final boolean confirm, final int position, final MessageCheckCallback messageModel) {
        if (weightInfoPresenter == null
                || messageModel == null
                || messageModel.getMessageCenterTable() ==null
                || StringUtils2.isEmpty(messageModel.getMessageCenterTable().getKey())
                || position >= messageList.size()) {
            return;
        }
        final MessageCenterTable.WeightInfoTempBean weightInfoTempBean = messageModel.getMessageCenterTable().getWeightInfoTempBean();
        if (weightInfoTempBean == null
                || getActivity() == null) {
            return;
        }
        int hasFatInt = confirm ? 1 : 2;

        new QqHealthApi().confirmFuzzyWeight(weightInfoTempBean.getId() + "", hasFatInt)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object resultData) {
                        // The API emits untyped objects; the result is treated as an
                        // `HttpResponse` whose data is a JSON string.
                        handleFuzzyResult((HttpResponse) resultData);
                    }


                    public void handleFuzzyResult(HttpResponse<String> resultData) {
                        // Only a response with code 0 counts as success. A null response, a null
                        // result or any other code shows the no-network toast.
                        if (resultData != null && resultData.getResult() != null
                                && resultData.getResult().getCode() == 0) {
                                if (weightInfoTempBean == null
                                        || getActivity() == null) {
                                    return;
                                }
                                try {
                                    // On confirm, the server JSON becomes a `WeightInfo`. It is
                                    // saved and written into the message only if its weight is
                                    // above 0. The message is then marked read with weight message
                                    // type 0, and its stored weight JSON is replaced with a bean
                                    // copied from the saved weight.
                                    if (confirm) {
                                        String jsonData = resultData.getData();
                                        JSONObject jsonObject = null;
                                        jsonObject = new JSONObject(jsonData);
                                        WeightInfo weightInfo = new WeightInfo(jsonObject);

                                        if (weightInfo != null) {
                                            if(weightInfo.getWeight() > 0) {
                                                //插入体重数据
                                                weightInfo.setSyncCloud(true);
                                                weightInfoPresenter.saveWeightInfo(weightInfo);

                                                //修改消息状态
                                                MessageCenterTable.WeightInfoBean bean = new MessageCenterTable.WeightInfoBean();
                                                bean.clone(weightInfo);

                                                messageModel.getMessageCenterTable().setWeightMessageType(0);
                                                messageModel.getMessageCenterTable().setRead(true);
                                                messageModel.getMessageCenterTable().setWeightInfo(JSON.toJSONString(bean));//覆盖temp数据

                                                // In this fuzzy path the row layout follows the temp
                                                // bean's fat: 0 gives type 11 (weight only),
                                                // anything else type 10 (with fat).
                                                if(weightInfoTempBean.getFat() == 0) {
                                                    //没有脂肪值
                                                    messageModel.setViewType(11);
                                                }else {
                                                    //插入带脂肪值
                                                    messageModel.setViewType(10);

                                                }
                                                // The store update is fired without waiting for or
                                                // checking its result.
                                                WeightMessageFragment.this.messageModel.updateMessage(getActivity().getApplicationContext(),messageModel.getMessageCenterTable()).subscribe();

                                            }

                                            // The upload reads whatever weight bean the table now
                                            // holds. It runs even when the weight was not above 0
                                            // and nothing was saved.
                                            if( messageModel.getMessageCenterTable().getWeightInfoBean() != null ){
                                                uploadToSHealth(
                                                        messageModel.getMessageCenterTable().getWeightInfoBean().toWeightInfo());
                                            }
                                        }
                                    } else {
                                        // On reject, the message is deleted from the store and its
                                        // row removed from the shared list by identity.
                                        WeightMessageFragment.this.messageModel.deleteMessage(getActivity().getApplicationContext(),messageModel.getMessageCenterTable()).subscribe();
                                        messageList.remove(messageModel);
                                    }
                                    adapter.notifyDataSetChanged();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                        } else {
                            showToast(getString(R.string.ym_nonet));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors show the toast only while attached, since `getString`
                        // needs a context.
                        if (getActivity() != null) {
                            showToast(getString(R.string.ym_nonet));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as `comfirmFuzzy` with three differences. There is no attachment check before the
     * request. The parsed weight is saved whatever its value. The layout type follows the server
     * weight's fat instead of the temp bean's.
     */
    @Override
    public void comfirmAccurate(final boolean confirm, final int position,
                                final MessageCheckCallback messageModel) {
        if (weightInfoPresenter == null
                || messageModel == null
                || messageModel.getMessageCenterTable() ==null
                || StringUtils2.isEmpty(messageModel.getMessageCenterTable().getKey())
                || position >= messageList.size()) {
            return;
        }
        final MessageCenterTable.WeightInfoTempBean weightInfoTempBean = messageModel.getMessageCenterTable().getWeightInfoTempBean();
        if (weightInfoTempBean == null ) {
            return;
        }
        int hasFatInt = confirm ? 1 : 2;

        new QqHealthApi().confirmAccurateWeight(weightInfoTempBean.getId() + "", hasFatInt)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object resultData) {
                        handleAccurateResult((HttpResponse) resultData);
                    }

                    public void handleAccurateResult(HttpResponse<String> resultData) {
                        if (resultData != null && resultData.getResult() != null
                                && resultData.getResult().getCode() == 0) {
                            // Attachment is checked here instead, because the success path needs
                            // the activity's application context.
                            if (weightInfoTempBean == null || getActivity() == null) {
                                        return;
                                    }
                            try {
                                if (confirm) {
                                    String jsonData = resultData.getData();
                                    JSONObject jsonObject = null;
                                    jsonObject = new JSONObject(jsonData);
                                    WeightInfo weightInfo = new WeightInfo(jsonObject);

                                    if (weightInfo != null) {
                                        //插入体重数据
                                        weightInfo.setSyncCloud(true);
                                        weightInfoPresenter.saveWeightInfo(weightInfo);

                                        //修改消息状态
                                        MessageCenterTable.WeightInfoBean bean = new MessageCenterTable.WeightInfoBean();
                                        bean.clone(weightInfo);

                                        messageModel.getMessageCenterTable().setWeightMessageType(0);
                                        messageModel.getMessageCenterTable().setRead(true);
                                        messageModel.getMessageCenterTable().setWeightInfo(JSON.toJSONString(bean));//覆盖temp数据

                                        // Fat of 0 selects the weight-only row type 11; any other
                                        // value selects type 10.
                                        if(weightInfo.getFat() == 0) {
                                            //没有脂肪值
                                            messageModel.setViewType(11);
                                        }else {
                                            //插入带脂肪值
                                            messageModel.setViewType(10);

                                        }
                                        WeightMessageFragment.this.messageModel.updateMessage(getActivity().getApplicationContext(),messageModel.getMessageCenterTable()).subscribe();
                                    }

                                    if( messageModel.getMessageCenterTable().getWeightInfoBean() != null ){
                                        uploadToSHealth(
                                                messageModel.getMessageCenterTable().getWeightInfoBean().toWeightInfo());
                                    }
                                } else {
                                    WeightMessageFragment.this.messageModel.deleteMessage(getActivity().getApplicationContext(),messageModel.getMessageCenterTable()).subscribe();
                                    messageList.remove(messageModel);
                                }
                                adapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            showToast(getString(R.string.ym_nonet));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getActivity() != null) {
                            showToast(getString(R.string.ym_nonet));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        if (adapter != null) {
            adapter.release();
        }
    }

    /**
     * Draws one-pixel dividers under rows and adds empty space below the last row. Header rows get
     * a divider that starts at a fixed inset.
     */
    private static class DividerDecoration extends RecyclerView.ItemDecoration {

        private static final int DEFAULT_TYPE = 1;
        /**
         * Left start of the divider under header rows, in absolute pixels, ignoring padding and
         * select mode.
         */
        private static final int LEFT_INSET = DensityUtils.dpToPx(15);//时间分割头的分割线左边距

        /**
         * Extra bottom space for the last row.
         */
        private static final int LAST_ITEM_BOTTOM = DensityUtils.dpToPx(55);//list最后一项列表底部留出空间

        private final Paint dividerPaint = new Paint();

        DividerDecoration() {
            dividerPaint.setColor(ColorUtil.getColor(R.color.divide_color));
        }

        /**
         * Uses the overload that receives the adapter position directly. Only the last position
         * gets a bottom offset; every other row gets zero so rows sit flush against their
         * dividers.
         */
        @Override
        public void getItemOffsets(Rect outRect,// Item的位置偏移矩形，用于设置间距
                                   int itemPosition, RecyclerView parent) {
            super.getItemOffsets(outRect, itemPosition, parent);
            // Without an adapter there is no item count to compare against.
            if (parent.getAdapter() == null) {
                return;
            }
            if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                outRect.set(0, 0, 0, LAST_ITEM_BOTTOM);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }

        /**
         * Draws a divider at the bottom edge of each visible child except the last. For example,
         * five visible children get four dividers. The adapter must be a `BaseMessageAdapter`,
         * because its select-mode flag is read through a cast.
         */
        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {//Canvas是绘制画布，RecyclerView整个滑动的控件，RecyclerView.State一个数据对象
            super.onDrawOver(c, parent, state);
            final int total = parent.getChildCount();
            int start = parent.getPaddingLeft();//subItem开始位置
            int end = parent.getWidth() - parent.getPaddingRight();//subItem结束的位置

            // In select mode, ordinary dividers start 40dp further right to clear the selection
            // column.
            if (((BaseMessageAdapter) parent.getAdapter()).isSelectMode()) {
                start = start + DensityUtils.dpToPx(40);
            }

            int currentIndex = 0;
            while (currentIndex < total - 1) {
                final View child = parent.getChildAt(currentIndex);//当前subItem的View

                // The child is mapped back to its adapter position to learn whether it is a header
                // row (type 15).
                int type = parent.getAdapter().getItemViewType(
                        parent.getChildAdapterPosition(child));

                final float top = child.getBottom();//Item子项的底部位置
                // The divider is drawn on top of the rows, from the child's bottom edge one pixel
                // down.
                final float bottom = top + 1;//分割线高度为1
                if (type == 15) {
                    c.drawRect(LEFT_INSET, top, end, bottom, dividerPaint);

                } else {
                    c.drawRect(start, top, end, bottom, dividerPaint);
                }
                ++currentIndex;
            }
        }

    }

    /**
     * Passes one weight to `SHealthWeightSync` only when `SHealthManager` reports support and a
     * connection, and the current user's `getPUId` is 0. A null weight is logged but not sent.
     */
    private void uploadToSHealth(WeightInfo weightInfo){
        //上传到samsung
        if(com.fenvatia.scale.logic.shealth.SHealthManager.isSupported()
                && com.fenvatia.scale.logic.shealth.SHealthManager.isConnected()
                && userBase.getPUId() == 0){
            Logger.debug(TAG,"weightInfo = " + weightInfo);

            if( weightInfo != null ) {
                List<WeightInfo> weightInfos = new ArrayList<>();
                weightInfos.add(weightInfo);
                com.fenvatia.scale.logic.shealth.SHealthWeightSync.insertWeights(1, weightInfos);
            }


        }
    }

}
