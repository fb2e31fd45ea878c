/*
 * Shows one tab of foods the user can add to a diet record. newInstance stores a tab type and a
 * punch type in the arguments. onCreateView inflates and binds the layout, then init reads those
 * values back, puts a FoodListAdapter into the pull-to-refresh list and loads the foods once. The
 * food action listener must be set before the view is created, because init hands it to the
 * adapter only at that moment.
 */
package com.fenvatia.scale.ui.activity.health.diet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.activity.health.bean.FoodBean;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DietAddListFragment extends BaseFragment {

    @BindView(R.id.pd_loading)
    ProgressBar progressBar;

    @BindView(R.id.recyclerView)
    PullToRefreshRecyclerView refreshRecyclerView;

    HealthModel healthRepository;
    private FoodListAdapter foodAdapter;

    /**
     * Tab type from the arguments, defaulting to 1; it is sent with the food request and given to
     * the adapter.
     */
    int tabType;

    /**
     * Punch type from the arguments, defaulting to 6; loadFoods maps some values to another type
     * before sending it.
     */
    int punchType;

    private final static String PUNCH_TYPE_KEY = "key_punch_type";
    private final static String TAB_TYPE_KEY = "key_tab_type";

    HealthDietAddActivity.FoodActionListener listener;


    private void loadFoods() {

        progressBar.setVisibility(View.VISIBLE);
        // The mapping works on a copy, so punchType keeps its stored value; for example, 1007 is
        // sent as 9 while 6 is sent unchanged.
        int ctp = punchType;
        // punch types 1006, 1007 and 1008 are requested as type 9
        if (ctp == 1006 || ctp == 1007 || ctp == 1008){ctp = 9;}
      Observable<HttpResponse<List<FoodBean>>> foods =  healthRepository.getFoodList(tabType, ctp);

        foods.subscribe(new Observer<HttpResponse<List<FoodBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<List<FoodBean>> listHttpResponse) {

                // A null response or null data leaves the current list as it is; the spinner is
                // hidden later by onComplete or onError.
                if (listHttpResponse != null && listHttpResponse.getData() != null) {
                    foodAdapter.setData(listHttpResponse.getData());


                }

            }

            @Override
            public void onError(Throwable e) {
                // The null check covers an error arriving after unbind has cleared this field.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onComplete() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    public static DietAddListFragment newInstance(int tabType, int punchType) {
        DietAddListFragment fragment = new DietAddListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAB_TYPE_KEY, tabType);
        bundle.putInt(PUNCH_TYPE_KEY, punchType);

        fragment.setArguments(bundle);
        return fragment;
    }

    private void init() {
        Bundle bundle = getArguments();
        // The defaults apply only when a key is missing from the arguments, as with a fragment not
        // built through newInstance.
        punchType = bundle.getInt(PUNCH_TYPE_KEY, 6);
        tabType = bundle.getInt(TAB_TYPE_KEY, 1);

        healthRepository = new HealthModel();
        foodAdapter = new FoodListAdapter(getActivity());

        refreshRecyclerView.getRecyclerView().setLayoutManager(
                new LinearLayoutManager(getActivity()));
        refreshRecyclerView.getRecyclerView().setAdapter(foodAdapter);

        // The listener is read here once; a later setOnFoodSelectListener call only updates the
        // field and does not reach the adapter.
        foodAdapter.setFoodActionListener(listener);

        foodAdapter.setTabType(tabType);

        loadFoods();

    }

    public void setOnFoodSelectListener(HealthDietAddActivity.FoodActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_health_add_diet_list, container, false);

        bindViews(rootView);

        // init runs after bindViews because it uses the bound recycler view and spinner.
        init();
        return rootView;
    }
}
