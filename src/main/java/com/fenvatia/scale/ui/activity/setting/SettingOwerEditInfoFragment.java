/*
 * Shows the signed-in user's profile header (avatar, name, description, tag labels, background
 * image and card count) above a three-column, page-by-page grid of that user's cards, and lets the
 * user replace the avatar or the background. onCreateView copies the current user into userBase,
 * builds the views once, registers for card events and creates the permission requester. loadCards
 * asks for page mShowingPages + 1; responseCallback hands a good result to handleCardResult, which
 * appends cards and advances mShowingPages, or puts a single placeholder item in the grid. A tap
 * on the avatar or background records permissionRequestType, requests camera and storage access,
 * then opens the image picker. The uploaded URL goes into the userBase copy, and submitChange
 * sends that copy to the server; on success it stores the copy in UserManager and redraws the
 * header.
 */
package com.fenvatia.scale.ui.activity.setting;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.api.ApiCallback;
import app.locator.UserApi;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.HttpResponse;
import app.util2.NetworkUtil;
import com.fenvatia.scale.common.TextWidthUtils;
import com.fenvatia.haoqing.common.UserManager;
import logging.Logger;
import app.date.DisplayUtil;
import app.date.StringUtil;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.logic.appImage.ImageSelectListener;
import com.fenvatia.scale.logic.appImage.oss.BlucktType;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.weightcard.CardActionInfo;
import com.fenvatia.scale.logic.bean.weightcard.CardListResponse;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.logic.card.CardDataManager;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.logic.stats.event.EventTracker;
import app.permission.PermissionRequester;
import unnamed.PermissionResult;
import com.fenvatia.scale.prefs.AlertPrefs;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.myinfo.BaseCardListFragment;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.myinfo.CardListAdapter;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.HotgroupCardColorBlockLayout;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.RecyclerViewHeader;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.dialog.BaseDialog;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.BaseGridLayoutManager;
import com.fenvatia.scale.ui.view.MCIdentifyLabelLayout;
import com.fenvatia.scale.ui.view.RotationLoadingView;
import com.fenvatia.scale.ui.view.RoundAvatarImageView;
import com.fenvatia.scale.ui.view.UserTagsDialog;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

public class SettingOwerEditInfoFragment extends BaseCardListFragment implements View.OnClickListener, CardDataManager.CardEventListener {
    private static final String TAG4 = "SettingOwerEditInfoFragment";

    /**
     * 21 items fill exactly seven rows of the three-column grid set up in initViews.
     */
    private static final int PAGE_SIZE = 21;
    /**
     * Stays non-null after the first inflate, so later onCreateView calls reuse the same view and
     * skip initViews, the listener registration and the permission requester setup.
     */
    private View rootView11;

    private RotationLoadingView loadingView;
    private RoundAvatarImageView avatarView;
    private TextView nameText;
    private TextView descriptionText;
    private MCIdentifyLabelLayout identifyLabelLayout;
    private TextView dakaCountText;
    private RecyclerViewHeader headerView;
    private boolean isMale;
    private HotgroupCardColorBlockLayout bgLayout;
    private ImageView bgImageView;
    /**
     * Cleared in refreshAvatar after its first call, so the avatar guide fires at most once for
     * each listener that is set.
     */
    EditInfoGuideListener editInfoGuideListener;

    private UserTagsDialog tagsDialog;
    /**
     * 1 means the pending pick is for the avatar and 2 for the background; onClick sets it before
     * the permission request, and the grant handler reads it later.
     */
    private int permissionRequestType;
    private PermissionRequester permissionManager;
    /**
     * 打卡数量
     */
    public int dakaNum = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 每次进入弄一个副本，防止原对象直接改变
        cloneUser();
        if (rootView11 == null) {
            rootView11 = inflater.inflate(R.layout.fragment_ower_edit_info_recycle, container, false);
            initViews();
            // Registered only when the view is first built; onDestroy removes this listener again.
            CardDataManager.getInstance().addListener(this);
            permissionManager = new PermissionRequester(getActivity());
        }
        return rootView11;
    }

    private void initViews() {

        FragmentActivity activity = getActivity();
        // With no activity nothing is built, and every view field below stays null.
        if (activity == null) {
            return;
        }
        /**
         * 头部视图
         */
        headerView = RecyclerViewHeader.fromXml(activity, R.layout.fragment_ower_editmember_header);
        // The adapter gets both the signed-in user's id and the inherited targetUserId.
        adapter = new CardListAdapter(activity, UserManager.getInstance().getUserId(), targetUserId, this);

        /**
         * 内容视图
         */
        refreshRecyclerView = (PullToRefreshRecyclerView) rootView11.findViewById(R.id.hotgroup_recyclerview);
        refreshRecyclerView.getRecyclerView().setLayoutManager(new BaseGridLayoutManager(getActivity(), 3));
        // Only a pull from the end loads more; the pull-down handler below does nothing.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        refreshRecyclerView.getRecyclerView().setAdapter(adapter);
        refreshRecyclerView.getRecyclerView().addItemDecoration(new SpacingItemDecoration());
        headerView.attachTo(refreshRecyclerView.getRecyclerView());

        // 15dp left and right margins and a 5dp bottom margin, with no top margin.
        headerView.setHeaderMargins(DisplayUtil.dip2px(activity, 15)
                , 0
                , DisplayUtil.dip2px(activity, 15)
                , DisplayUtil.dip2px(activity, 5));

        loadingView = (RotationLoadingView) rootView11.findViewById(R.id.loadingView_mycard);
        avatarView = (RoundAvatarImageView) rootView11.findViewById(R.id.img_Avatar_round);
        avatarView.setOnClickListener(this);

        nameText = (TextView) rootView11.findViewById(R.id.current_ower_user_name);
        identifyLabelLayout = (MCIdentifyLabelLayout) rootView11.findViewById(R.id.ower_edit_identify_label_layout);
        descriptionText = (TextView) rootView11.findViewById(R.id.current_ower_description);
        dakaCountText = (TextView) rootView11.findViewById(R.id.dakaCountTv);
        bgImageView = (ImageView) rootView11.findViewById(R.id.edit_ower_bg_iv);
        bgImageView.setOnClickListener(this);
        bgLayout = (HotgroupCardColorBlockLayout) rootView11.findViewById(R.id.ower_edit_addbg_layout);
        bgLayout.setOnClickListener(this);
        // Each pull-up asks for the next page through loadCards.
        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadCards();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }
        });

        identifyLabelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tags dialog is created on the first tap and reused on later taps.
                if (tagsDialog == null) {
                    tagsDialog = new UserTagsDialog(getActivity());
                }
                tagsDialog.showTags(identifyLabelLayout.getUserTagsList());
            }
        });

        // The count shows 0 until the first response carries the real total.
        setDakaNumText(0);
        loadingView.setVisibility(View.VISIBLE);
        loadCards();
        refreshRecyclerView.getRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {

            // Latches so setBackground runs once each time the first item scrolls back into view,
            // not on every scroll event while it stays there.
            boolean shouldSetBackground = true;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 当前RecyclerView显示出来的第一个item的position
                RecyclerView itemRecyclerView = refreshRecyclerView.getRecyclerView();
                // If position 3 is on top the flag is re-armed; scrolling back until position 0 is
                // on top calls setBackground once and clears the flag.
                int position = itemRecyclerView.getChildPosition(itemRecyclerView.getChildAt(0));

                if (position == 0 && shouldSetBackground) {
                    setBackground();
                    shouldSetBackground = false;
                } else if (position != 0) {
                    shouldSetBackground = true;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reads the shared current user, not the userBase copy, so the name, description and
        // avatar shown here match what UserManager holds.
        UserBase userBase = UserManager.getInstance().getCurrentUser();

        nameText.setText(userBase.getRealName());
        if (StringUtil.isNotEmpty(userBase.getDescription())) {
            descriptionText.setText(userBase.getDescription());
        } else {
            descriptionText.setText(getContext().getString(R.string.hotgroup_my_sign_none));
        }

        setBackground();

        // A sex value of 1 uses the male placeholder; any other value uses the female one.
        if (userBase.getSex() == Short.valueOf("1")) {
            AppImageManager.getInstance().loadImage(userBase.getAvatarUrl(), avatarView, R.drawable.setting_male_bg, R.drawable.setting_male_bg);
        } else {
            AppImageManager.getInstance().loadImage(userBase.getAvatarUrl(), avatarView, R.drawable.setting_female_bg, R.drawable.setting_female_bg);
        }

    }

    public interface EditInfoGuideListener {
        void showGuideAvatar(String avatarUrl, int sex);
    }
    public void setEditInfoGuideListener(EditInfoGuideListener l) {
        this.editInfoGuideListener = l;
    }

    private String avatarUrl;
    private UserBase userBase = new UserBase();
    private String bgUrl;

    /**
     * If cloning throws, userBase keeps its previous value, which is an empty UserBase before the
     * first successful copy.
     */
    public void cloneUser() {
        UserBase u = UserManager.getInstance().getCurrentUser();
        try {
            userBase = (UserBase) u.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after an avatar upload has been saved, and reads the userBase copy that holds the new
     * URL.
     */
    private void refreshAvatar() {
        if (userBase != null) {
            avatarUrl = userBase.getAvatarUrl();
            if (userBase.getSex() == Short.valueOf("1")) {
                AppImageManager.getInstance().loadImage(userBase.getAvatarUrl(), avatarView, R.drawable.setting_male_bg, R.drawable.setting_male_bg);
                isMale = true;
            } else {
                AppImageManager.getInstance().loadImage(userBase.getAvatarUrl(), avatarView, R.drawable.setting_female_bg, R.drawable.setting_female_bg);
                isMale = false;
            }
            // The guide needs both a registered listener and the preference to allow it; the
            // listener is dropped afterwards.
            if (editInfoGuideListener != null && AlertPrefs.isShowAvatarGuide()) {
                editInfoGuideListener.showGuideAvatar(userBase.getAvatarUrl(), userBase.getSex());
                editInfoGuideListener = null;
            }
        }
    }

    /**
     * With an index image URL, shows the image and hides the no-background layout; with a null
     * URL, only the image view is hidden and the no-background layout is left as it is.
     */
    public void setBackground() {
        if (userBase != null && userBase.getIndexImgUrl() != null) {
            bgImageView.setVisibility(View.VISIBLE);
            bgUrl = userBase.getIndexImgUrl();
            rootView11.findViewById(R.id.ower_no_bg_layout).setVisibility(View.INVISIBLE);
            AppImageManager.getInstance().loadImage(userBase.getIndexImgUrl(), bgImageView, R.color.ower_edit_no_bg_title, R.color.ower_edit_no_bg_title);
        } else {
            bgImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same 284 key that loadCards sends with.
        AppOkHttpManager.getInstance().clear(284);
        if (adapter != null) {
            adapter.release();
        }
        CardDataManager.getInstance().removeListener(this);
        Logger.info(TAG4, "onDestroy");
    }

    private void loadCards() {
        // With mShowingPages at 0 this requests page "1"; after one page has been appended it
        // requests "2".
        String startPageIndex = String.valueOf(mShowingPages + 1);
        // The order of the values in this array is the order in which the request takes them: page
        // index, page size, user id.
        String[] params = {startPageIndex, String.valueOf(PAGE_SIZE), String.valueOf(UserManager.getInstance().getUserId())};

        int networkType = NetworkUtil.getNetworkType(getActivity());
        // Network types 0 and 5 read from the cache and hide the spinner at once; any other type
        // forces a network request.
        if (networkType == 0 || networkType == 5) {
            // 无网络先读缓存
            loadingView.setVisibility(View.GONE);
            AppOkHttpManager.getInstance().send(284, responseCallback, 509, params, CacheType.forcecache);
        } else {
            AppOkHttpManager.getInstance().send(284, responseCallback, 509, params, CacheType.forcenetwork);
        }
    }

    /**
     * Called whenever a placeholder item replaces the grid content; it does nothing if the
     * fragment has no activity.
     */
    public void setPhotoNumLayoutBg() {
        if (getActivity() == null) {
            return;
        }
        int color = getResources().getColor(R.color.bg_gray);
        (rootView11.findViewById(R.id.photoLayout)).setBackgroundColor(color);
        (rootView11.findViewById(R.id.edit_dividerView)).setBackgroundColor(color);
    }


    /**
     * A single marker item whose id and publisher are -1, used after a failed request;
     * setNoCardList uses 0 for the empty-list case.
     */
    public ArrayList<CardsDetailBean> setNoNetWorkList() {
        CardsDetailBean detailBean = new CardsDetailBean();
        detailBean.setId(-1);
        detailBean.setPublisher(-1);

        ArrayList<CardsDetailBean> noCard = new ArrayList<CardsDetailBean>();
        noCard.add(detailBean);

        return noCard;
    }


    /**
     * A single marker item whose id and publisher are 0, used when the first page comes back
     * empty.
     */
    public ArrayList<CardsDetailBean> setNoCardList() {
        CardsDetailBean detailBean = new CardsDetailBean();
        detailBean.setId(0);
        detailBean.setPublisher(0);

        ArrayList<CardsDetailBean> noCard = new ArrayList<CardsDetailBean>();
        noCard.add(detailBean);

        return noCard;
    }

    private HttpCallback<CardListResponse> responseCallback = new HttpCallback<CardListResponse>() {
        @Override
        protected void onResult(CardListResponse result, HttpResponse2 responseInfo) {
            loadingView.setVisibility(View.GONE);
            refreshRecyclerView.setVisibility(View.VISIBLE);
            // Counts as success only when the response code is Succeed and the error code is 0;
            // anything else takes the failure branch.
            if (responseInfo.getResponseCode() == ResponseCode.Succeed && responseInfo.getErrorCode() == 0) {
                if (result == null) {
                    refreshRecyclerView.onRefreshComplete();
                    return;
                } else {
                    handleCardResult(result);
                    identifyLabelLayout.setIdentifyLabels(result.getUserTags(), DensityUtils.dp2px(5), 0, 0, 0);
                    int maxEms;
                    // 设置固定文字展示区域
                    String name = nameText.getText().toString();
                    if (StringUtil.isNotEmpty(name)) {
                        // Space left for the name is the screen width minus 168dp minus the width
                        // of the tag labels. For example, a 1080px screen at density 3 with 100px
                        // of labels gives 1080 - 504 - 100 = 476px.
                        int width = DensityUtils.getScreenSize().x - (DensityUtils.dp2px(168) + identifyLabelLayout.getIdentifyLabelWith());
                        // Average character width: a five-character name measuring 150px gives
                        // 30px per character, so 476 / 30 gives maxEms 15. A zero width is guarded
                        // below and gives 0.
                        int textWidth = (int) (TextWidthUtils.measureTextWidth(name, nameText.getPaint()) / name.length());
                        maxEms = textWidth == 0 ? 0 : (int) (width / textWidth);
                        nameText.setMaxEms(maxEms);
                    }
                }
            } else {
                // The failure placeholder appears only when the grid is empty; cards already
                // loaded stay after a later page fails.
                if (adapter.getItemCount() == 0) {
                    adapter.clear();
                    adapter.addCards(setNoNetWorkList());
                    setPhotoNumLayoutBg();
                }
            }
            refreshRecyclerView.onRefreshComplete();
        }
    };

    /**
     * Called only for a successful, non-null response, on the same path that later calls
     * onRefreshComplete.
     */
    private void handleCardResult(CardListResponse data) {
        if (getActivity() != null) {
            // The total count from the server replaces the label value on every page.
            setDakaNumText(data.getCardCount());
        }

        if (data.getCards() == null || data.getCards().size() == 0) {
            if (getActivity() != null) {

                // If the first page is empty, the no-card placeholder goes in and the method
                // returns with mShowingPages still 0, so the next pull asks for page 1 again.
                if (mShowingPages == 0) {
                    adapter.clear();
                    adapter.addCards(setNoCardList());
                    setPhotoNumLayoutBg();
                    refreshRecyclerView.onRefreshComplete();
                    return;
                } else if (adapter.getItemCount() > 0) {
                    Toast.makeText(getActivity(), getString(R.string.hotgroup_already_last_record), Toast.LENGTH_SHORT).show();
                }
            }
        }

        if (adapter != null) {
            adapter.addCards(data.getCards());

            // Moves the page cursor only after the cards have been handed to the adapter.
            mShowingPages++;
        }

    }

    @Override
    public void onClick(View v) {
        // The avatar id asks for an avatar pick (type 1); the background layout and the background
        // image both ask for a background pick (type 2).
        int i = v.getId();
        if (i == R.id.img_Avatar_round) {//修改头像
            permissionRequestType = 1;
            checkPermissionAndPick();

        }
        if (i == R.id.ower_edit_addbg_layout) {//背景
            permissionRequestType = 2;
            checkPermissionAndPick();

        }
        if (i == R.id.edit_ower_bg_iv) {
            permissionRequestType = 2;
            checkPermissionAndPick();
        }
    }

    /**
     * Runs once both permissions are granted; the upload callback writes the new URL into the
     * userBase copy and then submits the whole copy.
     */
    public void setAvatar() {
        AppImageManager.getInstance().pickImage(getActivity(), new ImageSelectListener() {
            @Override
            public void onImageUploaded(String url, String filePath) {
                super.onImageUploaded(url, filePath);
                userBase.setAvatarUrl(url);
                hideLoadDialog();
                submitChange(BlucktType.avatar);
            }
        }, AppImageManager.AppImageType.AVATAR);
    }

    public void setUserBg() {
        EventTracker.onEvent("c_set_dakalist_addbackpic");
        // The image view becomes visible before the pick. If no background exists yet, it stays
        // unclickable until submitChange reports success.
        bgImageView.setVisibility(View.VISIBLE);
        if (userBase.getIndexImgUrl() == null) {
            bgImageView.setClickable(false);
        }
        AppImageManager.getInstance().pickImage(getActivity(), new ImageSelectListener() {
            @Override
            public void onImageUploaded(String url, String filePath) {
                super.onImageUploaded(url, filePath);
                userBase.setIndexImgUrl(url);
                submitChange(BlucktType.userInfoBg);
                hideLoadDialog();
            }
        }, AppImageManager.AppImageType.USERINFOBG);
    }


    /**
     * Sends the full userBase copy, not only the changed field. On success, type decides whether
     * the avatar or the background is redrawn.
     */
    public void submitChange(final BlucktType type) {

        UserApi userApi = new UserApi(MainApplication.mContext);
        userApi.updateUserInfo(userBase, new ApiCallback<HttpResponse>() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // Clickability is restored on any success callback, whatever result code the
                // response carries.
                bgImageView.setClickable(true);

                HttpResponse httpResponse = (HttpResponse) data;
                if (httpResponse != null && httpResponse.getResult() != null) {
                    // UserManager is updated and the copy saved only when the result code is 0;
                    // the activity update below runs even when it is not.
                    if (httpResponse.getResult().getCode() == 0) {
                        // 修改信息成功
                        int temPuid = UserManager.getInstance().getPUId();
                        UserManager.getInstance().setUserInfo(userBase.getUserId(),
                                userBase.getPUId(),
                                userBase.getUserName(),
                                userBase.getRealName(),
                                userBase.getUnit());

                        Logger.info(TAG4, "save info:puid:" + temPuid + " userbase" + userBase.toString());

                        UserManager.getInstance().saveUserBase(userBase);
                    }
                }

                // The cast requires the host activity to be a FenvatiaBaseActivity; a detached
                // fragment gives null, and the refresh is skipped.
                FenvatiaBaseActivity activity = (FenvatiaBaseActivity) getActivity();
                if (activity != null) {
                    if (!activity.isFinishing() && type == BlucktType.avatar) {
                        refreshAvatar();
                    } else if (!activity.isFinishing() && type == BlucktType.userInfoBg) {
                        setBackground();
                        EventTracker.onEvent("c_set_dakalist_addbackpic_succ");
                    }
                    activity.setCurrentUserByBle(userBase);
                }

            }

            @Override
            public void onError() {
                // Both error paths post the same toast through the shared handler and use the
                // application context, so the fragment need not be attached.
                ActivityStack.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MainApplication.mContext, MainApplication.mContext.getString(R.string.update_menber_fail), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFailure(Object data) {
                ActivityStack.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MainApplication.mContext, MainApplication.mContext.getString(R.string.update_menber_fail), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }


    /**
     * When the fragment is detached, neither the label nor dakaNum changes.
     */
    public void setDakaNumText(int num) {
        if (getActivity() != null) {
            dakaCountText.setText(getString(R.string.settingEdit_photo, num));
            dakaNum = num;
        }
    }

    @Override
    public void cardDelete(CardsDetailBean cardsDetailBean) {
        // A count of 5 becomes 4; a count of 0 stays 0.
        dakaNum = dakaNum > 0 ? dakaNum - 1 : 0;
        setDakaNumText(dakaNum);
    }

    /**
     * Card creation, comments, status and like events do not affect this screen.
     */
    @Override
    public void cardCreate(String content) {

    }

    @Override
    public void cardComment(CardActionInfo card) {
    }

    @Override
    public void cardStatusChange(CardsDetailBean cardsDetailBean) {

    }

    @Override
    public void cardCancelZan(CardActionInfo card) {

    }

    @Override
    public void cardZan(CardActionInfo card) {

    }

    @Override
    public void topicsCreate(String content) {

    }

    @Override
    public void onLikeChanged(int id, int index, boolean isLike, int likeCount) {

    }


    /**
     * Each result emitted by requestEach runs this consumer. The pick starts only once, after
     * both requested permissions are granted.
     */
    private void checkPermissionAndPick() {
        // requestEach emits one result per permission, so the count of 2 matches the two
        // permissions asked for. A new Consumer is made on each call, which resets the counter and
        // flag for every tap.
        permissionManager.requestEach(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<PermissionResult>() {
                    private int resultCount = 0;
                    private boolean allGranted = true;

                    @Override
                    public void accept(PermissionResult permissionResult) throws Exception {
                        // If camera is granted (count 1) and then storage is granted (count 2),
                        // the pick starts. If camera is denied, allGranted stays false, and a
                        // later storage grant does not start the pick.
                        resultCount++;
                        allGranted = allGranted && permissionResult.granted;
                        if (permissionResult.granted) {
                            if (allGranted && resultCount == 2) {
                                Logger.debug("SettingOwerEditInfoFragment", "granted permission success : " + permissionRequestType);
                                if (permissionRequestType == 1) {
                                    setAvatar();
                                } else if (permissionRequestType == 2) {
                                    setUserBg();
                                }
                            }
                        } else if (permissionResult.shouldShowRequestPermissionRationale) {
                            Logger.debug("SettingOwerEditInfoFragment", "shouldShowRequestPermissionRationale");
                        } else {
                            Logger.debug("SettingOwerEditInfoFragment", "denied CAMERA permission");
                            // This same camera text is shown whichever of the two permissions was
                            // permanently denied.
                            showPermissionDeniedDialog(getContext().getString(R.string.permission_camera_desc));
                        }
                    }
                });
    }

    /**
     * The dialog cannot be cancelled. Its positive button opens this app's details page in system
     * settings, in a new task.
     */
    private void showPermissionDeniedDialog(String msg) {
        BaseDialog dialog = new ConfirmDialog(getContext(), null, msg)
                .setPositiveButton(getString(R.string.btnYes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                        getActivity().startActivity(intent);
                    }
                }).setDialogCancelable(false);
        dialog.show();
    }

    /**
     * Each cell of the three-column grid gets 4dp of top space and 4dp of horizontal space in
     * total: column 0 gets 0 + 4, column 1 gets 2 + 2 and column 2 gets 4 + 0, so the cells keep
     * equal widths.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        int leftSpace = DensityUtils.dp2px(2f);
        int rightSpace = DensityUtils.dp2px(4f);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            RecyclerView.LayoutParams layoutParams = ((RecyclerView.LayoutParams) view.getLayoutParams());
            int pos = layoutParams.getViewPosition();
            int column;
            // Layout params that are not grid params count as column 0.
            if (layoutParams instanceof GridLayoutManager.LayoutParams) {
                column = ((GridLayoutManager.LayoutParams) layoutParams).getSpanIndex();
            } else {
                column = 0;
            }
            // A negative span index returns without setting any offsets.
            if (column < 0) {
                return;
            }
            if (column == 0) {
                setRectOffsets(outRect, 0, rightSpace, rightSpace, 0);
            }
            if (column == 1) {
                setRectOffsets(outRect, leftSpace, rightSpace, leftSpace, 0);
            }
            if (column == 2) {
                setRectOffsets(outRect, rightSpace, rightSpace, 0, 0);
            }
        }


        /**
         * Sets all four sides of the offset rectangle; bottom is always 0 in the calls above.
         */
        public void setRectOffsets(Rect outRect, int left, int top, int right, int bottom) {
            outRect.left = left;
            outRect.top = top;
            outRect.right = right;
            outRect.bottom = bottom;
        }
    }

}
