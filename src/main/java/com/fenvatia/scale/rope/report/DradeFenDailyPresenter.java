/*
 * Presenter for a daily rope view, used through its contract. deleteData logs the row and hands it
 * to RopeHistoryRepository, which is built from the view's context. The constructor passes the
 * presenter to EventBus's e, and clear passes it to g. While it is subscribed, each
 * RopeDeleteEvent arrives on the main thread and removes the row at the event's position from the
 * view.
 */
package com.fenvatia.scale.rope.report;

import com.fenvatia.scale.rope.RopeEvents.RopeDeleteEvent;
import com.fenvatia.scale.rope.data.RopeHistoryRepository;
import com.fenvatia.haoqing.rope.db.RopeRowDetailBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class DradeFenDailyPresenter implements DradeFenDailyContract.Presenter {
    private DradeFenDailyContract.DailyView view;

    public DradeFenDailyPresenter(DradeFenDailyContract.DailyView rope) {
        view = rope;
        EventBus.getDefault().e(this);
    }

    @Override
    public void initData() {

    }


    @Override
    public void deleteData(RopeRowDetailBean bean) {
        Timber.d("删除数据" + bean.toString(), new Object[0]);
        RopeHistoryRepository.getInstance(view.getContext()).deleteData(bean);
    }

    @Override
    public void clear() {
        EventBus.getDefault().g(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delectDataEvent(RopeDeleteEvent event) {
        Timber.d("delectDataEvent: report ", new Object[0]);
        int position = event.getPosition();
        view.removeData(position);
    }
}
