/*
 * Tracks how long RecyclerView items stay on screen and reports the exposed ones each time
 * scrolling stops. Attaching a holder records its data, view and position in visibleItems, and
 * scroll callbacks move records that pass the visibility test into exposedItems. Detaching a
 * holder drops its pending record and stamps an end time on its exposed one. At idle, exposedItems
 * is drained and records meeting the minimum duration go to the ExposureCallback;
 * addExposureScrollListener must be called for the scroll steps to run.
 */
package com.fenvatia.haoqing.ui.base.exposure;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import logging.Logger;

/**
 * RecyclerView 曝光原理解析.
 * <p>
 * 1、监听 {@link RecyclerView} 的滑动
 * 2、onViewAttachedToWindow：判断 item 是否可见，若可见记录开始曝光时间
 * 3、onScrolled：遍历 item 是否可见，若可见则移入待曝光列表
 * 4、onViewDetachedFromWindow：记录结束曝光时间
 * 5、滑动停止时：收集满足最低曝光时长的 item 并回调
 * <p>
 * 一、require
 * 1、{@link RvSlidingExposureAdapter} ：曝光 Adapter
 * 2、{@link RvSlidingExposureHolder} ：ViewHolder
 * 3、{@link ExposureCallback} ： 回调函数实现
 * <p>
 * 二、note
 * 1、可曝光的满意条件为：item 可见部分的高度达到其自身高度的 {@link #exposureAreaRatio} 比例，默认：1/2
 * <p>
 * 2、item 可曝光的最小时长 {@link #exposureMinDuration}
 */
public abstract class RvSlidingExposureAdapter<R extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RvSlidingExposureHolder> {

    /**
     * Both thresholds are static, so every adapter subclass shares them.
     */
    private static float exposureAreaRatio = 0.5f; // 曝光满意条件：item 可见高度的最小比例
    private static float exposureMinDuration = 1f; // 曝光条件：最短曝光持续时间（毫秒）
    private final String tag = getClass().getSimpleName();

    /**
     * visibleItems holds attached records not yet found visible during a scroll. exposedItems
     * holds records found visible that wait for the next idle state.
     */
    private List<RunningContract> visibleItems = new ArrayList<>();
    private List<RunningContract> exposedItems = new ArrayList<>();

    /**
     * 检查当前item是否可见（可见状态就已包含在当前的recycleView）
     *
     * @return true 可见 ，false 不可见
     */
    private boolean isItemVisible(@NonNull RunningContract runningContract) {
        View itemView = runningContract.view;
        if (itemView == null) {
            return false;
        }
        Rect rect = new Rect();
        // getGlobalVisibleRect is false when nothing is on screen. Otherwise the visible height
        // must reach the ratio of the measured height: a 200px item needs 100px showing, so 120
        // passes and 80 fails.
        return runningContract.view.getGlobalVisibleRect(rect) && rect.height() >= (runningContract.view.getMeasuredHeight() * exposureAreaRatio);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RvSlidingExposureHolder holder) {
        super.onViewAttachedToWindow(holder);
        RunningContract runningContract = new RunningContract();
        runningContract.data = holder.getData();
        runningContract.view = holder.getItemView();
        runningContract.position = holder.getItemPosition();

        visibleItems.add(runningContract);
        super.onViewAttachedToWindow(holder);
        if (isItemVisible(runningContract)) {
            // startTime stays 0 for an item attached while mostly hidden; onScrolled sets it once
            // the item passes the test.
            runningContract.startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RvSlidingExposureHolder holder) {

        // 计算曝光结束时间
        Iterator<RunningContract> iterator = visibleItems.iterator();
        while (iterator.hasNext()) {
            RunningContract runningContract = iterator.next();
            // Records match on both the holder's stored position and view identity, so a view
            // reused for another position does not clear the wrong record.
            if (holder.getItemPosition() == runningContract.position && holder.getItemView() == runningContract.view) {
                iterator.remove();
            }
        }
        for (RunningContract exposedItem : exposedItems) {
            if (holder.getItemPosition() == exposedItem.position && exposedItem.view == holder.getItemView()) {
                exposedItem.endTime = System.currentTimeMillis();
            }
        }
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * 收集可以曝光的 item，已经过了可以曝光的最少时间（从开始进入可视区域时进行计数）
     *
     * @param allItems 所有的 item
     * @return 满足最低曝光时间的 item 列表
     */
    private List<RunningContract> collectExposedItems(@NonNull List<RunningContract> allItems) {
        List<RunningContract> exposedItems = new ArrayList<>();
        for (Iterator<RunningContract> iterator = allItems.iterator(); iterator.hasNext(); ) {
            RunningContract item = iterator.next();
            if (item.endTime != 0) {
                // 已经结束曝光。随之移除列表
                if (item.endTime - item.startTime >= exposureMinDuration) {
                    exposedItems.add(item);
                }
            } else { // 还未结束曝光
                // For a still-visible item, the time since start is checked and the current time
                // becomes its end. An item started at 1000 and checked at 1000 gives 0, below the
                // 1 ms minimum, so it is dropped.
                if (System.currentTimeMillis() - item.startTime >= exposureMinDuration) {
                    // 满足曝光的最低时长
                    item.endTime = System.currentTimeMillis();
                    exposedItems.add(item);
                    Logger.info(tag, "满足曝光的 item ： " + exposedItems.toString());
                }
            }
            // Every record leaves the list whether or not it qualified, so an item that fell short
            // is not checked again at a later idle.
            iterator.remove();
        }
        return exposedItems;
    }

    public void addExposureScrollListener(@NonNull RecyclerView recyclerView, @NonNull ExposureCallback callback) {
        // Each call adds another listener, and all of them share this adapter's two lists.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Draining the shared list on each idle state means the callback receives only
                    // records gathered since the last stop, possibly an empty list.
                    callback.onExposed(collectExposedItems(exposedItems));
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (visibleItems == null || exposedItems == null) return;
                Iterator<RunningContract> iterator = visibleItems.iterator();
                while (iterator.hasNext()) {
                    RunningContract visibleItem = iterator.next();
                    if (isItemVisible(visibleItem)) {
                        if (visibleItem.startTime == 0) {
                            visibleItem.startTime = System.currentTimeMillis();
                        }

                        // Moving through the iterator takes the record out of visibleItems, so it
                        // is queued only once for that attach.
                        exposedItems.add(visibleItem);
                        iterator.remove();
                    }
                }
            }
        });
    }


    public interface ExposureCallback {
        void onExposed(List<RunningContract> items);
    }
}
