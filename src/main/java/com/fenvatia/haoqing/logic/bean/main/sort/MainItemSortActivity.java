/*
 * Builds the sort list in onCreate and asks the presenter for the module rank, which comes back
 * through getModuleRank. A sort event only raises a flag, and finish reads the adapter's rows at
 * that moment, so the order sent is whatever the list shows when the screen closes. Registration
 * on EventBus lasts from onCreate to onDestroy.
 */
package com.fenvatia.haoqing.logic.bean.main.sort;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.app.databinding.ActivityMainItemSortBinding;
import com.fenvatia.haoqing.logic.bean.main.bean.MainDataBean;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;


import app.contract.ModuleRankPresenter;
import app.contract.TrainGroupContract;
import list.drag.DragItemCallback;
import list.drag.DragStartListener;
import sortevents.SortEvents;

/**
 * Order of the home cards, opened from the tips card's sort icon. The rows come from the server's
 * module rank; a row moves by dragging its edit handle. A changed order is sent as the module
 * types in row order when the screen is left.
 */
public class MainItemSortActivity extends YmBasicActivity implements TrainGroupContract.ModuleRankView, DragStartListener {

    private ActivityMainItemSortBinding binding;
    private ItemSortListAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    private ModuleRankPresenter presenter;
    /**
     * Set by any SortChangedEvent and cleared before sending, so a second finish call does not
     * post the order again.
     */
    private boolean orderChanged;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainItemSortBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleView.setBackOnClickListener(v -> onBackPressed());
        adapter = new ItemSortListAdapter(this, this, true);
        binding.sortListView.setLayoutManager(new LinearLayoutManager(this));
        binding.sortListView.setAdapter(adapter);
        // DragItemCallback moves rows within the adapter, and onStartDrag hands a row to this
        // helper, so the helper is attached before any handle can be touched.
        itemTouchHelper = new ItemTouchHelper(new DragItemCallback(adapter));
        itemTouchHelper.attachToRecyclerView(binding.sortListView);
        EventBus.getDefault().register(this);
        presenter = new ModuleRankPresenter(this);
        // showRetry is the presenter's module-rank request; the rows arrive in getModuleRank.
        presenter.showRetry();
    }

    @Override
    public void onStartDrag(@NonNull RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwapMainItemEvent(SortEvents.SortChangedEvent event) {
        orderChanged = true;
    }

    @Override
    public void finish() {
        if (orderChanged) {
            orderChanged = false;
            // Each adapter item is a list of beans, and their types are flattened row by row: rows
            // [[3],[1,2]] give [3,1,2].
            ArrayList<Integer> moduleTypes = new ArrayList<>();
            for (List<MainDataBean.ModuleRankBean> row : adapter.getItems()) {
                for (MainDataBean.ModuleRankBean bean : row) {
                    moduleTypes.add(bean.getModuleType());
                }
            }
            presenter.setModuleOrder(moduleTypes);
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @NonNull
    @Override
    public Context context() {
        return this;
    }

    @Override
    public boolean isFinish() {
        return isFinishing();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getModuleRank(@NonNull List<? extends List<MainDataBean.ModuleRankBean>> list) {
        // Replaces the rows with the presenter's list; the unchecked cast only narrows the
        // wildcard element type to what the adapter takes.
        adapter.setItems((List<List<MainDataBean.ModuleRankBean>>) list);
    }
}
