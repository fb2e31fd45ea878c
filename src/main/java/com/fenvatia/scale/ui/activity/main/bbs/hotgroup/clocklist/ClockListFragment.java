/*
 * Shows a pull-to-refresh list of clock-in entries: a paged list of cards or of user groups,
 * picked by the list type passed in the arguments. initViews reads the arguments and sets up the
 * columns, spacing, adapter and refresh mode, then starts the first load. loadData asks the
 * adapter for a page and passes it the callback that fits the list type. Each callback hides the
 * spinner, hands the loaded entries to the adapter and ends the refresh. On success it also calls
 * showRankToast, which checks whether the current user appears in the loaded entries and may slide
 * a banner in and out.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.clocklist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import app.date.DensityUtils;
import app.util2.NetworkUtil;
import com.fenvatia.haoqing.common.UserManager;
import anim.AnimatorHelper;
import com.fenvatia.scale.logic.bean.weightcard.Card;
import com.fenvatia.scale.logic.bean.weightcard.CardUserGroupBean;
import com.fenvatia.scale.logic.bean.weightcard.Cards;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import unnamed.AnalyticsTracker;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomTextView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.RotationLoadingView;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ClockListFragment extends AbstractBaseFragment implements View.OnClickListener {

    /**
     * Argument keys read by initViews. Under cardsKey the bundle holds a Cards object for group
     * lists and a single Card for the other list types.
     */
    public static final String cardsKey = "cards";
    public static final String fromKey = "from";
    public static final String listTypeKey = "list_type";
    public static final String notificationTypeKey = "system_message_notification_type";
    public static final String hideTitleKey = "hide_title";
    /**
     * Values for listTypeKey. Group is used when the argument is absent, and only group lists get
     * pull-to-refresh in both directions.
     */
    public static final int listTypeGroup = 1;
    public static final int listTypeSingle = 2;
    public static final int listTypeTopic = 3;

    private static final String TAG2 = "HotGroupFragment";

    private PullToRefreshRecyclerView refreshRecyclerView;

    private CustomTitleView titleView;

    private LinearLayout clockLayout;

    private RelativeLayout toastContainer;

    private CustomTextView toastContent;

    private View rootView8;

    private Cards cards;
    private Card card;
    private ClockListAdapter adapter;
    public String from;
    public int listType;
    private RotationLoadingView loadingView;
    /**
     * Stays -1 when no notification type was passed, and showRankToast then returns at once.
     */
    private int notificationType = -1;

    /**
     * Used by group and topic lists. A null result shows a server-busy toast, but only while the
     * activity exists and is not finishing. With a result, the adapter gets the entries only if
     * the response succeeded with result code 0. Both paths call onRefreshComplete so the pull
     * indicator never stays stuck.
     */
    private HttpCallback<ArrayList<CardsDetailBean>> cardsCallback = new HttpCallback<ArrayList<CardsDetailBean>>() {
        @Override
        protected void onResult(ArrayList<CardsDetailBean> result, HttpResponse2 response) {
            loadingView.setVisibility(View.GONE);
            if (result != null) {
                if (response.getResponseCode() == ResponseCode.Succeed && response.getResultCode() == 0 && result != null) {
                    adapter.onDataLoaded(response.getResult(),result);
                    showRankToast(result);
                }
                refreshRecyclerView.onRefreshComplete();
            } else {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    Toast.makeText(getActivity(), getString(R.string.bindactivity_server_busy), Toast.LENGTH_SHORT).show();
                }
                refreshRecyclerView.onRefreshComplete();
            }
        }
    };
    /**
     * Used by single lists. It branches on whether the response body is present, not on the parsed
     * result. So a body whose code is not a success just ends the refresh and shows no toast.
     */
    private HttpCallback<ArrayList<CardUserGroupBean>> userGroupCallback = new HttpCallback<ArrayList<CardUserGroupBean>>() {
        @Override
        protected void onResult(ArrayList<CardUserGroupBean> result, HttpResponse2 response) {
            loadingView.setVisibility(View.GONE);
            if (response.getResponseBody() != null) {
                if (response.getResponseCode() == ResponseCode.Succeed && response.getResultCode() == 0 && result != null) {
                    adapter.onDataLoaded(response.getResult(),result);
                    showRankToast(result);
                }
                refreshRecyclerView.onRefreshComplete();
            } else {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    Toast.makeText(getActivity(), getString(R.string.bindactivity_server_busy), Toast.LENGTH_SHORT).show();
                }
                refreshRecyclerView.onRefreshComplete();
            }
        }
    };

    /**
     * The arguments must not be null, because initViews reads getArguments() with no null check.
     */
    public static ClockListFragment newInstance(Bundle args) {
        ClockListFragment fragment = new ClockListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView8 = inflater.inflate(R.layout.fragment_clock_list, container, false);
        initViews();
        return rootView8;
    }

    /**
     * The steps run in order: views, then arguments, then layout, adapter and listener. The
     * spinner is looked up just before the first loadData, because the callbacks and loadData both
     * use loadingView.
     */
    private void initViews() {
        refreshRecyclerView = (PullToRefreshRecyclerView) rootView8.findViewById(R.id.clock_list_recycler_view);
        titleView = (CustomTitleView) rootView8.findViewById(R.id.clock_list_title);
        clockLayout = (LinearLayout) rootView8.findViewById(R.id.fragment_clock_layout);
        toastContainer = (RelativeLayout) rootView8.findViewById(R.id.clock_list_toast_container);
        toastContent = (CustomTextView) rootView8.findViewById(R.id.clock_list_toast_content);
        Bundle bundle = getArguments();
        // With the title hidden, the list's margins are set to zero so it fills the freed space.
        // This cast assumes the list's parent is a RelativeLayout.
        if (bundle.getBoolean(hideTitleKey, false)) {
            clockLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) refreshRecyclerView.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            refreshRecyclerView.setLayoutParams(params);
        }
        // Cards is read only for group lists; card stays null there, and cards stays null for
        // single and topic lists.
        notificationType = bundle.getInt(notificationTypeKey, -1);
        listType = bundle.getInt(listTypeKey, listTypeGroup);
        if (listType == listTypeGroup) {
            cards = (Cards) bundle.getSerializable(cardsKey);
        } else {
            card = (Card) bundle.getSerializable(cardsKey);
        }
        from = bundle.getString(fromKey);
        titleView.setTitleResource(bundle.getString("title_text"));
        titleView.setOnClickListener(this);
        // Group and topic lists use two staggered columns with 12dp grid spacing. Single lists use
        // one column with a 6dp SpaceItemDecoration.
        RecyclerView.ItemDecoration spaceDecoration = new GridSpaceDecoration(DensityUtils.dpToPx(12f));
        int rowNum = 2;
        if (listType == listTypeSingle) {
            rowNum = 1;
            spaceDecoration = new SpaceItemDecoration(DensityUtils.dpToPx(6f), false);
        }
        refreshRecyclerView.getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(rowNum, StaggeredGridLayoutManager.VERTICAL));
        refreshRecyclerView.getRecyclerView().addItemDecoration(spaceDecoration);
        // When detached it stops here. The adapter, refresh listener and first load are then all
        // skipped, so adapter stays null.
        if(getActivity() == null){
            return;
        }
        adapter = createAdapter(listType);
        refreshRecyclerView.getRecyclerView().setAdapter(adapter);
        // Only group lists can be pulled, so onPullDownToRefresh, and with it loadData(true), can
        // only run for group lists.
        if (listType == listTypeGroup) {
            refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            refreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The from argument must be non-null by the time the user pulls up. It picks which
                // analytics event is logged before the next page loads.
                if (from.equals("ShowPeopleViewHolder")) {
                    AnalyticsTracker.onEvent("c_hg_hotperson_more_pullup");
                } else {
                    AnalyticsTracker.onEvent("c_hg_newperson_more_pullup");
                }
                loadData(false);
            }
        });

        loadingView = (RotationLoadingView) rootView8.findViewById(R.id.loadingView_clocklist);
        loadingView.setVisibility(View.VISIBLE);
        loadData(false);
    }

    /**
     * Generic so that both callbacks can share it. A CardUserGroupBean entry gives its user id and
     * a CardsDetailBean entry gives its publisher. The current user id falls back to getPUId()
     * when getUserId() returns 0.
     */
    private <T> void showRankToast(List<T> result) {
        if (result == null || result.size() == 0 || notificationType == -1) {
            return;
        }
        int userId = UserManager.getInstance().getUserId() != 0 ? UserManager.getInstance().getUserId() : UserManager.getInstance().getPUId();
        // For these types the banner shows only if the current user is missing from the loaded
        // entries and a card was passed in. The banner text is the drop message with the card
        // title.
        if (notificationType == 103 ||
                notificationType == 101 ||
                notificationType == 105 ||
                notificationType == 107 ||
                notificationType == 107) {
            boolean isOnRank = false;
            int userIdOnListBean = 0;
            // Example: the current user is 42 and the publishers are [7, 42]. The loop breaks at
            // the second entry with isOnRank true, so no banner is shown.
            for (T cardUserGroupBean : result) {
                if (cardUserGroupBean instanceof CardUserGroupBean) {
                    userIdOnListBean = ((CardUserGroupBean) cardUserGroupBean).getUserId();
                } else if (cardUserGroupBean instanceof CardsDetailBean) {
                    userIdOnListBean = ((CardsDetailBean) cardUserGroupBean).getPublisher();
                }
                if (userId == userIdOnListBean) {
                    isOnRank = true;
                    break;
                }
            }
            if (!isOnRank && card != null) {
                toastContent.setText(getString(R.string.mc_drop_rank_list, card.getTitle()));
                playToastAnimation();
            }
        } else if (notificationType == 104 ||
                notificationType == 102 ||
                notificationType == 106 ||
                notificationType == 108) {
            T dropFromTopBean = result.get(0);
            int userIdOnListBean = 0;
            if (dropFromTopBean instanceof CardUserGroupBean) {
                userIdOnListBean = ((CardUserGroupBean) dropFromTopBean).getUserId();
            } else if (dropFromTopBean instanceof CardsDetailBean) {
                userIdOnListBean = ((CardsDetailBean) dropFromTopBean).getPublisher();
            }
            // Here a user id of 0 sets isDropFromTop, which suppresses the banner. Otherwise the
            // loop finds the user or leaves both flags false.
            boolean isDropFromTop = false;
            boolean isOnRank = false;
            if (userId == 0) {
                isDropFromTop = true;
            } else {
                for (T cardUserGroupBean : result) {
                    if (cardUserGroupBean instanceof CardUserGroupBean) {
                        userIdOnListBean = ((CardUserGroupBean) cardUserGroupBean).getUserId();
                    } else if (cardUserGroupBean instanceof CardsDetailBean) {
                        userIdOnListBean = ((CardsDetailBean) cardUserGroupBean).getPublisher();
                    }
                    if (userId == userIdOnListBean) {
                        isOnRank = true;
                        isDropFromTop = false;
                        break;
                    }
                }
            }
            // For example, type 104 with the user found anywhere in the list shows the on-rank
            // message. If the user is not found and a card is set, the drop message with the card
            // title is shown.
            if (!isDropFromTop && (isOnRank || card != null)) {
                // Being on the list takes priority over the card-title drop message.
                if (isOnRank) {
                    toastContent.setText(R.string.mc_drop_from_rank_top_but_on_rank);
                } else {
                    toastContent.setText(getString(R.string.mc_drop_rank_list, card.getTitle()));
                }
                playToastAnimation();
            }
        }
    }

    /**
     * The in animation waits 500ms, makes the banner visible as it starts, and slides it from 25dp
     * above down to 0 over 300ms. The out animation then waits 2000ms, slides the banner back up
     * over 300ms and hides it when done.
     */
    private void playToastAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator inAnimator = AnimatorHelper.createFloatAnimator(toastContainer, "translationY", -DensityUtils.dpToPx(25f), 0, 300, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                toastContainer.setVisibility(View.VISIBLE);
            }
        });
        inAnimator.setStartDelay(500);
        ObjectAnimator outAnimator = AnimatorHelper.createFloatAnimator(toastContainer, "translationY", 0, -DensityUtils.dpToPx(25f), 300, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                toastContainer.setVisibility(View.GONE);
            }
        });
        outAnimator.setStartDelay(2000);
        // before() makes the out animation start only after the in animation ends, so its 2000ms
        // delay counts from then.
        animatorSet.play(inAnimator).before(outAnimator);
        animatorSet.start();
    }

    /**
     * When fromTop is true, as on a pull-down, the data reloads through refreshData. Otherwise the
     * next page is requested. For network types 0 and 5 nothing is requested; only the spinner and
     * the refresh indicator are stopped.
     */
    private void loadData(boolean fromTop) {
        int networkType = NetworkUtil.getNetworkType(getActivity());
        if (networkType == 0 || networkType == 5) {
            loadingView.setVisibility(View.GONE);
            refreshRecyclerView.onRefreshComplete();
        } else {
            // The adapter is null when initViews stopped early because there was no activity.
            if (adapter == null) {
                return;
            }
            if (!fromTop) {
                // Single lists load user groups and need userGroupCallback. Group and topic lists
                // load cards through cardsCallback.
                if (listType == listTypeSingle) {
                    // 拉取用户群组的下一页数据
                    adapter.loadNextPage(userGroupCallback);
                } else if (listType == listTypeGroup || listType == listTypeTopic) {
                    // 拉取卡片的下一页数据
                    adapter.loadNextPage(cardsCallback);
                }
            } else {
                // Non-group lists do nothing on fromTop, and their refresh mode is disabled, so
                // that case does not arise from a pull.
                if (listType == listTypeGroup) {
                    adapter.refreshData(cardsCallback);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the title scrolls the list back to the top. A second tap within 1000ms of the
        // last one is ignored.
        if (v.getId() == R.id.clock_list_title) {
            if (ClickUtils.isFastClick(R.id.clock_list_title, 1000)) {
                return;
            }
            refreshRecyclerView.getRecyclerView().scrollToPosition(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is null if initViews stopped before creating it, so it is released only when
        // present.
        if(adapter != null){
            adapter.release();
        }
    }

    /**
     * Group lists and unknown types build a ClockCardsAdapter from the from argument and the
     * Cards. Topic lists build one from the single Card. Single lists build a
     * ClockUserGroupAdapter from the Card.
     */
    private ClockListAdapter createAdapter(int listType) {
        ClockListAdapter adapter;
        switch (listType) {
            case listTypeGroup:
                adapter = new ClockCardsAdapter(getActivity(), from, cards);
                break;
            case listTypeSingle:
                adapter = new ClockUserGroupAdapter(getActivity(), card);
                break;
            case listTypeTopic:
                adapter = new ClockCardsAdapter(getActivity(), card);
                break;
            default:
                adapter = new ClockCardsAdapter(getActivity(), from, cards);
                break;
        }
        return adapter;
    }
}
