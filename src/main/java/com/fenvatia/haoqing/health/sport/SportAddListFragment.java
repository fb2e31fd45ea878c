/*
 * Shows a list of sports fetched from the health model in a pull-to-refresh list. When the view is
 * created, `init` builds the model and the adapter and then starts the network load, whose result
 * replaces the adapter's items. The host must call `setBmr` and `setItemClickListener` before
 * `onViewCreated`, because `init` reads both values only once.
 */
package com.fenvatia.haoqing.health.sport;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.haoqing.health.databinding.FragmentHealthAddDietListBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import java.util.List;

public class SportAddListFragment extends BaseMVPViewBindingFragment<IBasePresenter, FragmentHealthAddDietListBinding> {

    /**
     * Created in `init` with the `bmr` value current at that moment; changing `bmr` later has no
     * effect on it.
     */
    private SportAddItemAdapter adapter;

    /**
     * Passed only to the adapter's constructor; if `setBmr` has not been called before the view is
     * created, the adapter receives 0.
     */
    private int bmr;
    private HealthSportAddActivity.SportItemClickListener itemClickListener;

    PullToRefreshRecyclerView recyclerView;

    HealthModel repository;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pull-to-refresh wrapper is taken from the binding before `init` runs, because `init`
        // configures its inner RecyclerView.
        recyclerView = getBinding().recyclerView;
        init();
    }

    /**
     * A null response or null data leaves the adapter's current items untouched; errors and
     * completion fall through to the base observer.
     */
    private void loadSportList() {
        repository.getSportList()
             .subscribe(new SimpleDisposableObserver<HttpResponse<List<SportBean>>>(getContext()){
                 @Override
                 public void onNext(HttpResponse<List<SportBean>> response) {
                     if(response != null && response.getData() != null) {
                         List<SportBean> data = response.getData();
                         adapter.setItems(data);
                     }
                 }

                 @Override
                 public void onComplete() {
                     super.onComplete();
                 }

                 @Override
                 public void onError(Throwable e) {
                     super.onError(e);
                 }

             });

    }

    private void init() {
        repository = new HealthModel();
        // The adapter captures `bmr` here, so this line fixes the value for the whole life of the
        // view.
        adapter = new SportAddItemAdapter(bmr, getLifecycleActivity());

        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.getRecyclerView().setAdapter(adapter);
        // Forwards the listener the host set earlier; a listener set after this line never reaches
        // the adapter.
        adapter.setItemClickListener(itemClickListener);
        loadSportList();
    }

    public void setBmr(int bmr) {
        this.bmr = bmr;
    }

    public void setItemClickListener(HealthSportAddActivity.SportItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
