/*
 * Shows the weight-related message-center entries in a pull-to-refresh list and lets the user
 * accept, reject or bulk-delete them. initData loads type-4 messages from MessageCenterRepository,
 * wraps each in a WeightMessageAdapterBean, appends them to the shared items list, and refreshView
 * then inserts day dividers and redraws. The adapter calls back into onDeviceMessage or
 * onMessageResult with a bean. These confirm the reading with the server, then either save the
 * weight locally, update the stored message and report it to the health platform, or delete the
 * message and drop it from items. initView must run before initData, since the load callback fills
 * items and refreshView uses the views and adapter that initView creates.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage;

import observer.HttpObserver;
import io.reactivex.Observable;

import android.app.Activity;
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
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.weight.WeightInfoService;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterRepository;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.WeightMessageAdapterBean;
import com.fenvatia.haoqing.ui.base.BaseMVPFragment;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.R;

import io.reactivex.functions.Function;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.date.DateUtils2;
import app.date.StringUtil;

import app.util7.DisplayUtils;
import app.util7.ResourceUtils;
import app.util7.UserInfoUtil;

import app.logging.FileLogger;
import app.remote.api.AppApiClient;
import events.AppEventTypes;
import jaldelio.JaldeLio;
import schedulers.RxSchedulers;
import shealth.SHealthDataController;
import shealth.SHealthManager;
import io.reactivex.disposables.Disposable;
import wifimessage.WifiMessageCallback;

public class WeightMessageFragment2 extends BaseMVPFragment
        implements
        WifiMessageCallback {
    /**
     * Log tag passed to FileLogger; its text differs from the class name.
     */
    public static final String TAG = "WeightMessageFragment";
    public PullToRefreshRecyclerView recyclerView;
    public WeightMessageListAdapter adapter;
    public View emptyView;
    /**
     * Backing list shared by reference with the adapter, so each add or remove here needs a notify
     * on the adapter to stay in sync. It holds message beans plus the date-divider beans inserted
     * by refreshInsertDates.
     */
    public final List<WeightMessageAdapterBean> items = new ArrayList<>();
    /**
     * Read once in initView; reportToHealth checks its PUId.
     */
    public UserBase user;
    /**
     * Created in initData, so the delete listener and the confirm callbacks rely on initData
     * having run first.
     */
    public MessageCenterRepository repository;
    public SelectLayout selectLayout;
    /**
     * Subscription for the initial message load, disposed in onDestroy so its callback does not
     * touch items after the fragment is destroyed.
     */
    private Disposable loadDisposable;

    /**
     * Wires the views, list adapter and delete handler; needs rootView to be inflated already.
     */
    private void initView() {
        emptyView = rootView.findViewById(R.id.weight_no_message_tip);
        selectLayout = rootView.findViewById(R.id.select_model_ll);
        recyclerView = rootView.findViewById(R.id.weight_message_recyclerview);
        recyclerView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        recyclerView.getRecyclerView().addItemDecoration(new DividerDecoration());
        // A one-column staggered grid, which lays rows out as a plain vertical list.
        recyclerView.getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Pull gestures are off, so refreshView's onRefreshComplete only resets the widget state.
        recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        user = UserInfoUtil.getInstance().getCurrentUser();
        adapter = new WeightMessageListAdapter(items, this, selectLayout);
        recyclerView.getRecyclerView().setAdapter(adapter);
        selectLayout.setOnDeleteListener(new SelectLayout.DeleteListener() {
            @Override
            public void onDelete(final int[] selectedItems) {
                // Maps the selected positions to their stored message rows; null entries are
                // skipped by the loop below.
                List<MessageCenterTable> messageCenterTables = adapter.getMessageTables(selectedItems);
                int length = messageCenterTables.size();
                Observable<Boolean>[] observable2s = new Observable[length];
                for (int i = 0; i < length; i++) {
                    if (messageCenterTables.get(i) == null) {
                        continue;
                    }
                    observable2s[i] = repository.deleteMessage(getLifecycleActivity(), messageCenterTables.get(i));
                    if (!messageCenterTables.get(i).isRead()) {
                        // One read event per unread deleted message, posted before the deletes
                        // finish, so the unread count drops even if a delete later fails.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AppEventTypes.MessageReadEvent(0));
                    }
                }
                // With no rows to delete in storage, the items are removed from the list directly
                // without any repository call.
                if (length == 0) {
                    adapter.removeItems(selectedItems);
                    selectLayout.exitSelectMode();
                    return;
                }

                // combineLatest emits only after every source has emitted at least once, so the
                // list changes only once all deletes have reported; the combiner keeps just the
                // last source's Boolean.
                Observable.combineLatest(observable2s, new Function<Object[], Boolean>() {
                    @Override
                    public Boolean apply(Object[] objects) throws Exception {
                        return (Boolean) objects[objects.length - 1];
                    }
                }).observeOn(RxSchedulers.mainThread())
                        .subscribe(new io.reactivex.observers.DisposableObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                // The deletes finish asynchronously; if the fragment has left its
                                // activity by then, the list update and toast are skipped.
                                Activity activity = getLifecycleActivity();
                                if (activity == null) {
                                    return;
                                }
                                // The rows are removed whatever Boolean value arrived.
                                adapter.removeItems(selectedItems);
                                selectLayout.exitSelectMode();
                                JaldeLio.INSTANCE.makeShortToast(R.string.message_center_tips_delete);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are only logged; selection mode stays open and the rows
                                // remain in the list.
                                FileLogger.logError(e + "");

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    // Inserts a date divider wherever the day changes between consecutive messages.
    public void refreshInsertDates() {
        // MAX_VALUE marks that no message has been seen yet, so no divider is placed before the
        // first item.
        int pre = Integer.MAX_VALUE;
        for (int i = 0; i < items.size(); i++) {
            MessageCenterTable messageCenterTable = items.get(i).getMessageCenterTable();
            // The list is expected newest-first: a divider goes in when the previous day number is
            // greater than this message's, e.g. a previous day number of 9 followed by 8 inserts
            // one divider at i. CreateTime is in seconds and is multiplied by 1000L for Date; the
            // long literal keeps the product from overflowing int.
            if (pre != Integer.MAX_VALUE && messageCenterTable != null && pre > DateUtils2.getDateNum(new Date(messageCenterTable.getCreateTime() * 1000L))) {
                WeightMessageAdapterBean weightMessageAdapterBean = new WeightMessageAdapterBean();
                weightMessageAdapterBean.setLocalCardType(15);
                // Inserting at i shifts the current message to i+1; the next pass sees that same
                // message with pre already equal to its day, so no second divider is added there.
                items.add(i, weightMessageAdapterBean);
            }
            pre = DateUtils2.getDateNum(new Date(messageCenterTable.getCreateTime() * 1000L));
        }
    }

    /**
     * Shows the empty tip when items is empty; otherwise adds day dividers and redraws the whole
     * list.
     */
    public void refreshView() {
        recyclerView.onRefreshComplete();
        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            refreshInsertDates();
            adapter.notifyDataSetChanged();

        }
        FileLogger.debug("mira", " WeightMessageAdapter = " + items);
    }

    /**
     * Stores the weight through WeightInfoService; a SQLException is printed and swallowed, so
     * callers carry on as if the save succeeded.
     */
    public void saveWeightInfo(WeightInfo weightInfo) {
        if (weightInfo == null) {
            return;
        }
        try {
            FileLogger.info(TAG, "weightmessage 保存体重 " + weightInfo.getCreateTime() + " " + weightInfo.getWeight());
            new WeightInfoService(BaseApplication.mContext).save(weightInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    // Reports the weight to the health platform when it is installed and connected, for the main user only.
    public final void reportToHealth(WeightInfo weightInfo) {
        if (!SHealthDataController.isSHealthInstalled() || !SHealthDataController.isSHealthConnected()) {
            return;
        }
        // A non-zero PUId stops the report.
        if (user.getPUId() != 0) {
            return;
        }
        FileLogger.debug(TAG, "weightInfo = " + weightInfo);
        if (weightInfo != null) {
            List<WeightInfo> reportList = new ArrayList<>();
            reportList.add(weightInfo);
            // The single reading is passed to the health manager as a one-element list.
            SHealthManager.report(1, reportList);
        }
    }


    /**
     * Starts the asynchronous load of the stored messages; the result is applied on the main
     * thread.
     */
    public void initData() {
        repository = new MessageCenterRepository();
        // The int array passed here holds only type 4.
        loadDisposable = repository.getMessagesByType(getLifecycleActivity().getApplicationContext(), new int[]{4})
                .map(new Function<List<MessageCenterTable>, List<WeightMessageAdapterBean>>() {
                    @Override
                    public List<WeightMessageAdapterBean> apply(List<MessageCenterTable> messageCenterTables) throws Exception {
                        int size = messageCenterTables.size();
                        List<WeightMessageAdapterBean> weightMessageAdapterBeans = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            MessageCenterTable messageCenterTable = messageCenterTables.get(i);

                            WeightMessageAdapterBean weightMessageAdapterBean = new WeightMessageAdapterBean();
                            weightMessageAdapterBean.setMessageCenterTable(messageCenterTable);
                            // Lets each bean derive its own card type from the wrapped row before
                            // it reaches the adapter.
                            weightMessageAdapterBean.updateCardType();
                            weightMessageAdapterBeans.add(weightMessageAdapterBean);
                        }
                        return weightMessageAdapterBeans;
                    }
                })
                .observeOn(RxSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<List<WeightMessageAdapterBean>>() {
                    @Override
                    public void onNext(List<WeightMessageAdapterBean> results) {
                        // A null emptyView means the views were never set up, so the results are
                        // dropped rather than touching missing views.
                        if (emptyView == null) {
                            return;
                        }
                        int size = results.size();
                        for (int i = 0; i < size; i++) {
                            // Results are appended, not swapped in, so items keeps anything
                            // already in it.
                            items.add(results.get(i));
                        }
                        refreshView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        FileLogger.logError(e.toString());
                        // On failure the list is still refreshed, so an empty list shows the empty
                        // tip and the refresh widget is reset.
                        refreshView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onDeviceMessage(final boolean isOk, final int index, final WeightMessageAdapterBean weightMessageAdapterBean) {
        // Beans without a row or key, or an index at or beyond the current list size, are ignored
        // without calling the server.
        if (weightMessageAdapterBean == null || weightMessageAdapterBean.getMessageCenterTable() == null || StringUtil.isNullOrEmpty(weightMessageAdapterBean.getMessageCenterTable().getKey()) || index >= items.size()) {
            return;
        }
        final MessageCenterTable.WeightInfoTempBean wifeTempBean = weightMessageAdapterBean.getMessageCenterTable().getWeightInfoTempBean();
        if (wifeTempBean == null || getLifecycleActivity() == null) {
            return;
        }

        int status = isOk ? 1 : 2;
        new AppApiClient().confirmSelfWeight(wifeTempBean.getId() + "", status)
                .subscribe(new HttpObserver<HttpResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<String> stringHttpResponse) {
                        // A non-zero result code shows the same toast as a failed request.
                        if (stringHttpResponse == null || stringHttpResponse.getResult() == null || stringHttpResponse.getResult().getCode() != 0) {
                            showToast(R.string.ym_nonet);
                            return;
                        }
                        // The reply may arrive after the fragment has detached; the repository
                        // calls below need its activity.
                        if (wifeTempBean == null || getLifecycleActivity() == null) {
                            return;
                        }
                        try {
                            if (isOk) {

                                JSONObject jsonData = new JSONObject(stringHttpResponse.getData());
                                WeightInfo weightInfo = new WeightInfo(jsonData);
                                // Only a positive weight from the server is saved and applied to
                                // the message; with zero or less the row keeps its state but may
                                // still be reported below.
                                if (weightInfo.getWeight() > 0) {
                                    weightInfo.setSyncCloud(true);
                                    saveWeightInfo(weightInfo);
                                    MessageCenterTable.WeightInfoBean weightInfoBean = new MessageCenterTable.WeightInfoBean();
                                    // Copies the server weight into the bean that is stored as
                                    // JSON in the message row.
                                    weightInfoBean.clone(weightInfo);
                                    weightMessageAdapterBean.getMessageCenterTable().setWeightMessageType(0);
                                    weightMessageAdapterBean.getMessageCenterTable().setRead(true);
                                    weightMessageAdapterBean.getMessageCenterTable().setWeightInfo(JSON.toJSONString(weightInfoBean));
                                    // The card type is chosen from the fat value of the pending
                                    // temp reading, not of the server reply: zero fat gives type
                                    // 11, any other value 10.
                                    if(wifeTempBean.getFat() == 0.0f) {
                                        weightMessageAdapterBean.setLocalCardType(11);
                                    }else {
                                        weightMessageAdapterBean.setLocalCardType(10);
                                    }
                                    // Persists the updated row; subscribe() is called without an
                                    // observer, so a failed update is not reported here.
                                    repository.updateMessage(getLifecycleActivity().getApplicationContext(), weightMessageAdapterBean.getMessageCenterTable()).subscribe();
                                }
                                if (weightMessageAdapterBean.getMessageCenterTable().getWeightInfoBean() != null) {
                                    // Reports whatever weight the row now carries, read back from
                                    // its stored JSON.
                                    reportToHealth(weightMessageAdapterBean.getMessageCenterTable().getWeightInfoBean().toWeightInfo());
                                }
                            } else {
                                // Rejecting deletes the stored row and drops the bean from items;
                                // the notify below redraws the list.
                                repository.deleteMessage(getLifecycleActivity().getApplicationContext(), weightMessageAdapterBean.getMessageCenterTable()).subscribe();
                                items.remove(weightMessageAdapterBean);
                            }
                            // Runs for both branches, but not when parsing the reply throws.
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply whose data is not valid JSON shows the same toast as a
                            // failed request.
                            showToast(R.string.ym_nonet);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getLifecycleActivity() != null) {
                            showToast(getString(R.string.ym_nonet));
                        }
                    }

                    @Override
                    public void onComplete() {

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
        // rootView is kept across view recreation, so initView and initData run once per fragment
        // instance and later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_weight_message, container, false);
            initView();
            initData();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending load so its callback no longer reaches items or the views.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        if (adapter != null) {
            adapter.clear();
        }
    }

    @Override
    public void setPresenter(BasePresenter2 presenter) {
        super.setPresenter(presenter);
    }

    @Override
    public void onMessageResult(final boolean isOk, final int index, final WeightMessageAdapterBean weightMessageAdapterBean) {
        if (weightMessageAdapterBean == null || weightMessageAdapterBean.getMessageCenterTable() == null || StringUtil.isNullOrEmpty(weightMessageAdapterBean.getMessageCenterTable().getKey()) || index >= items.size()) {
            return;
        }

        final MessageCenterTable.WeightInfoTempBean wifeTempBean = weightMessageAdapterBean.getMessageCenterTable().getWeightInfoTempBean();
        if (wifeTempBean == null) {
            return;
        }
        int status = isOk ? 1 : 2;
        new AppApiClient().confirmNoFatWeight(wifeTempBean.getId() + "", status)
                .subscribe(new HttpObserver<HttpResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<String> stringHttpResponse) {
                        if (stringHttpResponse == null || stringHttpResponse.getResult() == null || stringHttpResponse.getResult().getCode() != 0) {
                            showToast(R.string.ym_nonet);
                            return;
                        }
                        if (wifeTempBean == null || getLifecycleActivity() == null) {
                            return;
                        }
                        try {
                            if (isOk) {
                                JSONObject jsonData = new JSONObject(stringHttpResponse.getData());
                                WeightInfo weightInfo = new WeightInfo(jsonData);
                                weightInfo.setSyncCloud(true);
                                saveWeightInfo(weightInfo);
                                MessageCenterTable.WeightInfoBean weightInfoBean = new MessageCenterTable.WeightInfoBean();
                                weightInfoBean.clone(weightInfo);
                                weightMessageAdapterBean.getMessageCenterTable().setWeightMessageType(0);
                                weightMessageAdapterBean.getMessageCenterTable().setRead(true);
                                weightMessageAdapterBean.getMessageCenterTable().setWeightInfo(JSON.toJSONString(weightInfoBean));
                                // Here the card type follows the fat value in the server reply:
                                // zero gives 11, other values 10.
                                if(weightInfo.getFat() == 0.0f) {
                                    weightMessageAdapterBean.setLocalCardType(11);
                                }else {
                                    weightMessageAdapterBean.setLocalCardType(10);
                                }
                                repository.updateMessage(getLifecycleActivity().getApplicationContext(), weightMessageAdapterBean.getMessageCenterTable()).subscribe();
                                if (weightMessageAdapterBean.getMessageCenterTable().getWeightInfoBean() != null) {
                                    reportToHealth(weightMessageAdapterBean.getMessageCenterTable().getWeightInfoBean().toWeightInfo());
                                }
                            } else {
                                repository.deleteMessage(getLifecycleActivity().getApplicationContext(), weightMessageAdapterBean.getMessageCenterTable()).subscribe();
                                items.remove(weightMessageAdapterBean);
                            }
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast(R.string.ym_nonet);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getLifecycleActivity() != null) {
                            showToast(getString(R.string.ym_nonet));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Draws one-pixel lines under list rows and leaves extra space below the last row.
     */
    public static class DividerDecoration extends RecyclerView.ItemDecoration {
        public final Paint paint = new Paint();
        public static final int SPAN_COUNT = 1;
        /**
         * Left edge for lines under date-divider rows, 15 dp converted to pixels.
         */
        public static final int LEFT_INSET = DisplayUtils.dpToPx(15.0F);
        /**
         * Bottom space after the last item, 55 dp converted to pixels.
         */
        public static final int BOTTOM_INSET = DisplayUtils.dpToPx(55.0F);

        public DividerDecoration() {
            paint.setColor(ResourceUtils.getAppColor(R.color.divide_color));
        }

        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            super.getItemOffsets(outRect, itemPosition, parent);
            if (parent.getAdapter() == null) return;
            // Only the last adapter position gets the bottom inset, e.g. with 10 items position 9
            // gets BOTTOM_INSET and positions 0 to 8 get none.
            if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                outRect.set(0, 0, 0, BOTTOM_INSET);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
            int count = parent.getChildCount();
            int startX = parent.getPaddingLeft();
            int endX = parent.getWidth() - parent.getPaddingRight();
            // The cast requires the attached adapter to be a SelectableMessageAdapter.
            SelectableMessageAdapter adapter = (SelectableMessageAdapter) parent.getAdapter();
            if (adapter.isSelectionMode()) {
                // In selection mode, lines under message rows start 40 dp further right.
                startX += DisplayUtils.dpToPx(40.0F);
            }
            // Loops to count - 1, so the last visible child gets no line under it.
            for (int i = 0; i < count - 1; i++) {
                View child = parent.getChildAt(i);
                int viewType = parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(child));
                // View type 15 matches the card type set on divider beans in refreshInsertDates.
                boolean isDateTag = viewType == 15;
                int left = startX;
                int right = endX;
                int bottom = child.getBottom();
                if (isDateTag) {
                    // Divider rows use the fixed 15 dp start, ignoring padding and the
                    // selection-mode shift.
                    left = LEFT_INSET;
                    right = endX;
                    bottom = child.getBottom() + 1;
                    c.drawRect(left, child.getBottom(), right, bottom, paint);
                    continue;
                }
                c.drawRect(left, child.getBottom(), right, child.getBottom() + 1, paint);
            }
        }
    }
}
