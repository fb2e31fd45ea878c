/*
 * Shows two activity lists, sign-up and hot, from one repository response, with an empty-state
 * layout when both are empty. onViewCreated binds the views and then init() builds the repository,
 * adapters and pull-to-refresh hook, so every load path must run after init. A load can start from
 * three places: pull-to-refresh (silent), loadData (with spinner) or an account change (with
 * spinner). Each request's subscription goes into disposables, which onDestroyView clears. The
 * account listener lives from onCreate to onDestroy.
 */
package community.ui2;

import observer.HttpObserver;

import account.AccountChangeNotifier;
import account.UserChangeListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.community.CommunityRepository;
import com.fenvatia.haoqing.community.adapter.ActiviesItemAdapter;
import com.fenvatia.haoqing.community.bean.ActiviesBean;
import com.fenvatia.haoqing.community.databinding.FragmentBbsActiviesBinding;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshScrollView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@dagger.hilt.android.AndroidEntryPoint
public class ActivitiesFragment
    extends HiltFragment<BasePresenter2, FragmentBbsActiviesBinding>
    implements UserChangeListener {

    /**
     * Set by ActivitiesFragmentMembersInjector during Hilt injection, which happens before
     * onCreate registers this fragment with it.
     */
    @Inject
    public AccountChangeNotifier loginManager;

    public boolean isFirstLoad = true;

    public RecyclerView signupRecycler;

    public PullToRefreshScrollView scrollView;

    public ProgressBar loadingView;

    public RecyclerView hotRecycler;

    public TextView signupTitle;

    public View signupLine;

    public TextView hotTitle;

    public ActiviesItemAdapter signupAdapter;

    public ActiviesItemAdapter hotAdapter;

    public CommunityRepository repository;

    public LinearLayout noDataLayout;

    /**
     * Holds every in-flight request subscription, so that tearing down the view can cancel
     * callbacks that would otherwise touch views that no longer exist.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ActivitiesFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeAccountListener in onDestroy, so the notifier calls resetUser only
        // while this fragment is alive.
        loginManager.addAccountListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view,
        @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are cached before init(), because init configures these references.
        signupRecycler = getBinding().signupRecycle;
        scrollView = getBinding().scrollView;
        loadingView = getBinding().loadingView;
        hotRecycler = getBinding().hotRecycle;
        signupTitle = getBinding().tvSiginTitle;
        signupLine = getBinding().siginLine;
        hotTitle = getBinding().tvHotTitle;
        noDataLayout = getBinding().llNoData;
        init();
    }

    @Override
    public void onDestroyView() {
        // clear() disposes pending requests but leaves the composite usable, unlike dispose(), so
        // loads started after a new view is created can still be added.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loginManager.removeAccountListener(this);
        hotAdapter.clear();
        signupAdapter.clear();
    }

    /**
     * Both lists get vertical layout managers. Nested scrolling is turned off so they move with
     * the outer pull-to-refresh scroll view instead of scrolling on their own.
     */
    private void init() {
        repository = new CommunityRepository();
        signupRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        signupAdapter = new ActiviesItemAdapter(getContext());
        signupRecycler.setAdapter(signupAdapter);
        signupRecycler.setNestedScrollingEnabled(false);
        hotRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        hotAdapter = new ActiviesItemAdapter(getContext());
        hotRecycler.setAdapter(hotAdapter);
        hotRecycler.setNestedScrollingEnabled(false);

        scrollView.setOnRefreshListener(
            new PullToRefreshBase.g<NestedScrollView>() {
                @Override
                public void a(PullToRefreshBase<NestedScrollView> refreshView) {
                    loadActivities(true);
                }

                @Override
                public void b(PullToRefreshBase<NestedScrollView> refreshView) {

                }
            });
    }

    /**
     * When isSlient is false, the spinner is shown here and hidden again in onComplete or onError.
     * The pull indicator is ended by onRefreshComplete in onNext or onError.
     */
    private void loadActivities(boolean isSlient) {
        if (!isSlient) {
            loadingView.setVisibility(View.VISIBLE);
        }
        repository.loadActivitiesHome()
            .subscribe(new HttpObserver<HttpResponse<JSONObject>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(HttpResponse<JSONObject> jsonObjectHttpResponse) {
                    // A null response or null data skips all parsing and leaves the lists as they
                    // are, but still reaches onRefreshComplete below.
                    if (jsonObjectHttpResponse != null && jsonObjectHttpResponse.getData() != null) {
                        JSONObject result = jsonObjectHttpResponse.getData();
                        List<ActiviesBean> signUpList = new ArrayList<>();
                        List<ActiviesBean> hotList = new ArrayList<>();
                        // Each array is turned back into JSON text and parsed into ActiviesBean
                        // objects. When a key is missing, null is passed on so the section is
                        // hidden, and the local list stays an empty ArrayList.
                        if (result.containsKey("signUpList")) {
                            signUpList = JSON.parseArray(
                                result.getJSONArray("signUpList").toJSONString(),
                                ActiviesBean.class);
                            passSignUpList(signUpList);

                        } else {
                            passSignUpList(null);
                        }

                        if (result.containsKey("hotList")) {
                            hotList = JSON.parseArray(result.getJSONArray("hotList").toJSONString(),
                                ActiviesBean.class);
                            passHotList(hotList);
                        } else {
                            passHotList(null);
                        }
                        if (noDataLayout == null || scrollView == null) {
                            return;
                        }
                        // The empty-state layout shows only when both lists are null or empty. For
                        // example, 0 sign-ups and 3 hot items hides it, and 0 and 0 shows it.
                        if ((hotList != null && hotList.size() != 0) || (signUpList != null
                            && signUpList.size() != 0)) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    scrollView.onRefreshComplete();
                }

                @Override
                public void onError(Throwable e) {
                    // The null checks let errors arrive after the views are released. The current
                    // list content stays on screen.
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                    if (scrollView != null) {
                        scrollView.onRefreshComplete();
                    }
                }

                @Override
                public void onComplete() {
                    // Only the spinner is handled here, because onNext already ended the
                    // pull-to-refresh state.
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                }
            });
    }

    @Override
    public void loadData() {
        // Explicit loads are not silent, so the spinner is shown.
        loadActivities(false);
    }

    /**
     * The divider line, title and list are shown or hidden together. An empty or null list does
     * not touch the adapter, so old items stay in it but are hidden.
     */
    public final void passSignUpList(List<ActiviesBean> signUpList) {
        if (signupLine == null || signupTitle == null || signupRecycler == null) {
            return;
        }
        if (signUpList != null && signUpList.size() > 0) {
            signupLine.setVisibility(View.VISIBLE);
            signupTitle.setVisibility(View.VISIBLE);
            signupRecycler.setVisibility(View.VISIBLE);
            signupAdapter.setActivities(signUpList);
        } else {
            signupLine.setVisibility(View.GONE);
            signupTitle.setVisibility(View.GONE);
            signupRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Works like passSignUpList, with no divider line: the title and list toggle together, and the
     * adapter is only updated for a non-empty list.
     */
    public final void passHotList(List<ActiviesBean> hotList) {
        if (hotRecycler == null || hotTitle == null) {
            return;
        }
        if (hotList != null && hotList.size() > 0) {
            hotRecycler.setVisibility(View.VISIBLE);
            hotTitle.setVisibility(View.VISIBLE);
            hotAdapter.setActivities(hotList);
        } else {
            hotTitle.setVisibility(View.GONE);
            hotRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void resetUser(UserBase user, USER_ACTION_TYPE type) {
        // Only a non-null user with RESET_PRECISION is ignored. Any other change, including a null
        // user, reloads with the spinner.
        if (user != null && type == USER_ACTION_TYPE.RESET_PRECISION) {
            return;
        }
        loadActivities(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
