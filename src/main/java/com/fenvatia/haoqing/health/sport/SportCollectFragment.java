/*
 * Shows the sports returned by getSportList2 in a single unpaged list, reusing SportAddItemAdapter
 * with the bmr passed to setBmr. onViewCreated binds the list view and calls init. init creates
 * the adapter, attaches the click listener and requests the data once. A reply with data replaces
 * the adapter's items, while a null reply or null data leaves the list as it was.
 */
package com.fenvatia.haoqing.health.sport;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.haoqing.health.databinding.FragmentHealthAddDietListBinding;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import java.util.List;

public class SportCollectFragment extends BaseMVPViewBindingFragment<BasePresenter2, FragmentHealthAddDietListBinding> {
    public PullToRefreshRecyclerView refreshRecyclerView;
    public SportAddItemAdapter adapter;
    public HealthRepository repository;
    /**
     * bmr and itemClickListener are read only in init, so both setters must run before
     * onViewCreated to take effect.
     */
    public int bmr;

    public HealthSportAddActivity.SportActionListener itemClickListener;



    private void init() {
        repository = new HealthRepository();

        adapter = new SportAddItemAdapter(bmr,  getActivity());
        refreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshRecyclerView.getRecyclerView().setAdapter(adapter);
        adapter.setItemClickListener(itemClickListener);

        loadCollectedSports();
    }

    /**
     * Each call fetches the whole list again and replaces every row; errors are left to
     * SimpleDisposableObserver's own handling.
     */
    public final void loadCollectedSports() {
        repository.getSportList2().subscribe(new SimpleDisposableObserver<HttpResponse<List<SportBean>>> (getContext()) {

            @Override
            public void onNext(HttpResponse<List<SportBean>> listHttpResponse) {
                if (listHttpResponse != null  &&  listHttpResponse.getData() != null) {
                    adapter.setItems(listHttpResponse.getData());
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshRecyclerView = getBinding().recyclerView;

        init();
    }

    public void setBmr(int bmr) {
        this.bmr = bmr;
    }

    public void setItemClickListener(HealthSportAddActivity.SportActionListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
