/*
 * Shows the user's skins in a three-column grid, with a preview, a description and one bottom
 * button whose label, hint and progress bar follow the selected skin, and turns taps on that
 * button into using, receiving or downloading a skin. Requests go through SkinPresenter, which
 * answers through the SkinView callbacks showSkinList, showReceiveSuccess, useSkin,
 * showBottomLoadStatus and showInsufficientCoin. The grid adapter's beans carry the selected and
 * used flags and are changed in place, with selectedSkin pointing at the chosen bean; userId is
 * read in initView before onResume first asks for the list.
 */
package com.fenvatia.scale.ui.activity.skin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import decoration.GridSpacingItemDecoration;
import com.fenvatia.scale.R;
import app.date.DensityUtils;
import app.routing.ServiceLocator;
import com.fenvatia.utils.common.StatusBarUtil;
import com.fenvatia.haoqing.common.UserManager;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.activity.newtarge.home.CancelListener;
import com.fenvatia.haoqing.ui.activity.newtarge.home.ConfirmListener;
import com.fenvatia.haoqing.ui.activity.newtarge.home.NewThemeTipDialog;
import com.fenvatia.haoqing.skin.bean.ReceiveBean;
import com.fenvatia.haoqing.skin.export.bean.SkinBean;
import com.fenvatia.haoqing.skin.export.bean.SkinListBean;
import com.fenvatia.haoqing.skin.presenter.SkinContract;
import com.fenvatia.haoqing.skin.presenter.SkinPresenter;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.haoqing.integral.MyIntegralActivity;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.skin.lib.preferences.SkinModule;
import skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;
import unnamed.DateUtils2;
import unnamed.JsonUtils;
import logging.Logger;
import com.fenvatia.haoqing.skin.adapter.SkinGridAdapter;
import app.skin2.SkinDownloadManager;
import skinfile.SkinFileInfo;
import unnamed.SkinLocalStore;

public class ThemeSkinActivity extends BaseMVPActivity<BasePresenter2> implements SkinContract.SkinView<SkinListBean> {


    @BindView(R.id.title_view)
    CustomTitleView mCustomTitleView;

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;


    @BindView(R.id.iv_1)
    ImageDraweeView mImageView1;
    @BindView(R.id.iv_2)
    ImageDraweeView mImageView2;

    @BindView(R.id.pb_start_receive)
    ProgressBar mStartReceivePb;

    @BindView(R.id.tv_start_receive)
    TextView mTextViewStartReceive;

    @BindView(R.id.tv_skin_desc)
    TextView mTextViewSkinDesc;

    @BindView(R.id.tv_receive_hint)
    TextView mTextViewReceiveHint;

    /**
     * Current user's id, passed with every presenter request and used as the SkinLocalStore key.
     */
    private int userId;

    private SkinPresenter presenter;

    private SkinGridAdapter skinAdapter;

    /**
     * Skin whose details and button are shown; null until showSkinList or a grid tap picks one,
     * and repointed to the fresh bean with the same skin id whenever the list reloads.
     */
    private SkinBean selectedSkin;

    @Override
    public BasePresenter2 createPresenter() {
        // The skin presenter follows the screen's lifecycle through the calls below, not as the
        // base's lifecycle observer.
        presenter = new SkinPresenter(this);
        return null;
    }

    /**
     * Only the close button id finishes the screen; the analytics click is recorded for any view.
     */
    private final View.OnClickListener backClickListener = v -> {
        int id = v.getId();
        if (id == R.id.ll_close_button) {
            finish();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    };

    @OnClick({R.id.tv_start_receive})
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.tv_start_receive) {
            SkinBean curSelectedSkinBean = selectedSkin;

            // Null before the first list has arrived; the tap is then only logged.
            if (curSelectedSkinBean == null) {
                Timber.e(ThemeSkinActivity.class.getSimpleName() +
                        " onClickEvent() " + "curSelectedSkinBean == null");
                return;
            }

            handleSkinClick(curSelectedSkinBean);
        }
    }

    /**
     * The STANDARD skin is switched to locally. Other skins are received when isReceive is 0. When
     * isReceive is 1 they are downloaded through getThemeDownloadInfo2 if free or inside their
     * valid period, and received again otherwise. A skin already in use, or any other isReceive
     * value, does nothing. getUniqueCode() must not be null, since equals is called on it.
     */
    private void handleSkinClick(SkinBean curSelectedSkinBean) {
        String uniqueCode = curSelectedSkinBean.getUniqueCode();
        if (uniqueCode.equals("STANDARD")) {
            if (curSelectedSkinBean.isUsed()) {
                Timber.e(ThemeSkinActivity.class.getSimpleName() +
                        " onClickEvent() " + "原皮使用中,不做处理");
            } else {
                Timber.e(ThemeSkinActivity.class.getSimpleName() +
                        " onClickEvent() " + "使用原皮");
                // Flags are updated before loading so the grid shows the new used skin at once.
                // As in useSkin, the used bean is written to SkinLocalStore here.
                markSkinUsed(curSelectedSkinBean.getSkinId());
                SkinLocalStore.getInstance().saveUsedSkin(JsonUtils.toJson(curSelectedSkinBean), String.valueOf(userId));
                // The STANDARD skin is applied with an empty resource path, while useSkin passes
                // the downloaded file path.
                SkinManager.getInstance().setModuleSkin(userId, SkinModule.GLOBAL, "");
                SensorsTracker.getInstance().trackSkinUsed(curSelectedSkinBean.getName());
                SensorsTracker.getInstance().trackCurrentSkin(curSelectedSkinBean.getName());
                // The button is set straight to in use and dimmed to alpha 0.3, the same look
                // refreshSkinItem gives a used skin.
                mTextViewStartReceive.setText(getResources().getString(R.string.in_use));
                mStartReceivePb.setAlpha(0.3f);
                showToast(getResources().getString(R.string.use_skin_success));
            }
        } else {
            int receiveStatus = curSelectedSkinBean.getIsReceive();
            if (receiveStatus == 0) {
                this.receive(curSelectedSkinBean);
            } else if (receiveStatus == 1) {
                Timber.e(ThemeSkinActivity.class.getSimpleName() +
                        " onClickEvent() " + "skinId：" + curSelectedSkinBean.getSkinId());
                if (!curSelectedSkinBean.isUsed()) {
                    int validStartTime = curSelectedSkinBean.getValidStartTime();
                    int validEndTime = curSelectedSkinBean.getValidEndTime();
                    long currentTimeSeconds = System.currentTimeMillis();
                    // Condition 1 counts as free and skips the validity-window check.
                    if (this.isFreeCondition(curSelectedSkinBean.getReceiveCondition()) ||
                            DateUtils2.isInValidPeriod(validStartTime, validEndTime, currentTimeSeconds)) {
                        presenter.getThemeDownloadInfo2(userId, curSelectedSkinBean.getSkinId());
                    } else {
                        this.receive(curSelectedSkinBean);
                    }

                } else {
                    Timber.e(ThemeSkinActivity.class.getSimpleName() +
                            " onClickEvent() " + "皮肤使用中,不做处理");
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarMode(this, true);
        initView();
        SensorsTracker.getInstance().trackSkinPageView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is requested on every resume, not once, so receive and use states are reloaded
        // whenever the screen returns to the front.
        presenter.getSkinList(userId);
    }

    private void initView() {
        mCustomTitleView.setBackOnClickListener(backClickListener);

        // Span count 3 must match the GridSpacingItemDecoration below, or spacing is computed for the
        // wrong column count.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));

        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dpToPx(20.0f), false));

        // The adapter starts empty and is filled by showSkinList; itemClickListener is a field
        // initialised at construction, so it is already set here.
        skinAdapter = new SkinGridAdapter(this, new ArrayList<SkinBean>(), itemClickListener);
        recyclerView.setAdapter(skinAdapter);
        // Set here, before onResume issues the first getSkinList.
        userId = UserManager.getInstance().getCurrentUser().getUserId();
    }

    public static void goActivity(Context context) {
        Intent intent = new Intent(context, ThemeSkinActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme_skin;
    }

    /**
     * A null or empty row list leaves the grid untouched. The used skin stored for userId picks
     * the row flagged used. With none stored, or skin id 0, the STANDARD row is flagged. Otherwise
     * the stored row is flagged if it is free or still in its period, and an expired one falls
     * back to STANDARD through selectCurrentSkin.
     */
    @Override
    public void showSkinList(SkinListBean skinListBean) {
        List<SkinBean> rows = skinListBean.getRows();
        if (rows != null && rows.size() > 0) {
            String skinBeanStr = SkinLocalStore.getInstance().getUsedSkin(userId);
            SkinBean currentSkinBean = (SkinBean) JsonUtils.fromJson(skinBeanStr, SkinBean.class);
            if (currentSkinBean == null || currentSkinBean.getSkinId() == 0) {
                rows = selectCurrentSkin(rows);
            } else {
                for (int i = 0; i < rows.size(); i++) {
                    SkinBean skinBean = rows.get(i);
                    if (skinBean.getSkinId() == currentSkinBean.getSkinId()) {
                        int validStartTime = skinBean.getValidStartTime();
                        int validEndTime = skinBean.getValidEndTime();
                        long currentTimeSeconds = System.currentTimeMillis();
                        if (isFreeCondition(skinBean.getReceiveCondition()) ||
                                DateUtils2.isInValidPeriod(validStartTime, validEndTime, currentTimeSeconds)) {
                            Timber.e(ThemeSkinActivity.class.getSimpleName() +
                                    " initData() " + "当前皮肤有效 skinId" + currentSkinBean.getSkinId());
                            skinBean.setUsed(true);
                        } else {
                            Timber.e(ThemeSkinActivity.class.getSimpleName() +
                                    " initData() " + "皮肤已过期 skinId" + currentSkinBean.getSkinId());
                            // selectCurrentSkin walks the whole list again, so breaking here does
                            // not lose the selection restore for the remaining rows.
                            rows = selectCurrentSkin(rows);
                            break;
                        }
                    }
                    // Selection is restored row by row: with no prior selection the STANDARD row
                    // is picked, otherwise the row with the previously selected id. For example,
                    // with rows [A id 5, STANDARD id 1, B id 7] and selectedSkin null, A is
                    // skipped, STANDARD becomes selectedSkin, and B is compared with id 1 and left
                    // unselected.
                    if (selectedSkin == null) {
                        String uniqueCode = skinBean.getUniqueCode();
                        if (uniqueCode.equals("STANDARD")) {
                            skinBean.setSelected(true);
                            selectedSkin = skinBean;
                            refreshSkinItem(skinBean);
                        }
                    } else {
                        if (selectedSkin.getSkinId() == skinBean.getSkinId()) {
                            skinBean.setSelected(true);
                            selectedSkin = skinBean;
                            refreshSkinItem(skinBean);
                        }
                    }
                }
            }
            // The rows, with flags already set, replace the adapter's contents; the bottom panel
            // was already refreshed during the loop.
            skinAdapter.setSkinList(rows);
        }

    }

    @Override
    public void showLoadingDialog(boolean display) {
    }

    /**
     * The receive result is copied into the matching grid bean first. The button and hint change
     * only when the received skin is the selected one: no dates for a free skin, the formatted
     * validity range otherwise.
     */
    @Override
    public void showReceiveSuccess(ReceiveBean bean) {
        updateReceivedSkin(bean);

        if (selectedSkin != null) {
            if (bean.getSkinId() == selectedSkin.getSkinId()) {
                mTextViewStartReceive.setText(getResources().getString(R.string.use_now));
                if (isFreeCondition(bean.getReceiveCondition())) {
                    mTextViewReceiveHint.setText("");
                } else {
                    mTextViewReceiveHint.setText(getResources().getString(R.string.term_of_validity,
                            DateUtils2.formatTime(bean.getValidStartTime(), "yyyy.MM.dd"),
                            DateUtils2.formatTime(bean.getValidEndTime(), "yyyy.MM.dd")));
                }

            }
        }

    }


    /**
     * markSkinUsed moves the used flag to data's skin. Only if that skin is in the grid is it
     * saved as the user's used skin, applied from data's file path and tracked. A skin id missing
     * from the grid applies nothing and is only logged.
     */
    @Override
    public void useSkin(SkinFileInfo data) {
        SkinBean usedSkinBean = markSkinUsed(data.getSkinId());
        if (usedSkinBean != null) {
            String resPath = data.getFilePath();
            SkinLocalStore.getInstance().saveUsedSkin(JsonUtils.toJson(usedSkinBean), String.valueOf(userId));

            SkinManager.getInstance().setModuleSkin(userId, SkinModule.GLOBAL, resPath);
            SensorsTracker.getInstance().trackSkinUsed(usedSkinBean.getName());
            SensorsTracker.getInstance().trackCurrentSkin(usedSkinBean.getName());
            if (usedSkinBean.getSkinId() == data.getSkinId()) {
                mTextViewStartReceive.setText(getResources().getString(R.string.in_use));
                mStartReceivePb.setAlpha(0.3f);
            }
            showToast(getResources().getString(R.string.use_skin_success));
        } else {
            Timber.e(ThemeSkinActivity.class.getSimpleName() +
                    " useSkin() " + "usedSkinBean == null");
        }
    }


    /**
     * 根据下载/压缩状态更新底部按钮与进度
     */
    @Override
    public void showBottomLoadStatus(int status, int progress) {

        // Statuses 0 and 5 only fill the bar, leaving the label. Status 2 with progress 40 sets
        // the bar to 40 and formats the label with "40%". Status 8 refills the bar so no partial
        // progress stays after a failure. Status 7 and unlisted values change nothing.
        switch (status) {
            case 0:
            case 5:
                mStartReceivePb.setProgress(100);
                break;
            case 1: //开始下载
                mTextViewStartReceive.setText(R.string.skin_start_download);
                break;
            case 2: //下载中
                mStartReceivePb.setProgress(progress);
                mTextViewStartReceive.setText(getResources().getString(R.string.skin_downloading, progress + "%"));
                break;
            case 3: //下载成功
                mTextViewStartReceive.setText(R.string.skin_down_succ);
                break;
            case 4:  //  压缩中
                mTextViewStartReceive.setText(R.string.skin_zip_ing);
                break;
            case 6: //下载暂停
                mTextViewStartReceive.setText(getResources().getString(R.string.skin_pause, progress + "%"));
                break;
            case 8: //下载失败
                mTextViewStartReceive.setText(R.string.skin_down_error);
                mStartReceivePb.setProgress(100);
                break;
            default:
        }
    }

    /**
     * A new dialog is built showing the user's balance and the amount needed, and its positive
     * button opens MyIntegralActivity; nothing is shown once the activity is finishing.
     */
    @Override
    public void showInsufficientCoin(int countCoin, int needCoin) {
        ConfirmDialog mIntegralDialog = new ConfirmDialog(this, "积分不足，去获得积分？",
                String.format(getString(R.string.skin_need_integral_tips), countCoin, needCoin));
        mIntegralDialog.setPositiveButton("去获得积分", (dialog, which) -> MyIntegralActivity.to(getContext()));
        mIntegralDialog.setNegativeButton(getString(R.string.cancel), null);

        if (!isFinishing() && !mIntegralDialog.isShowing()) {
            mIntegralDialog.show();
        }
    }

    private final SkinGridAdapter.OnItemClickListener itemClickListener = new SkinGridAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position, RecyclerView.Adapter adapter) {

            // Taps are ignored while a download is flagged, so the selection cannot change under a
            // running download.
            if (SkinDownloadManager.getInstance().downloading) {
                Timber.e(ThemeSkinActivity.class.getSimpleName() +
                        " " + "皮肤资源包正在下载中,不可选择皮肤");
                return;
            }

            if (adapter instanceof SkinGridAdapter) {
                SkinGridAdapter itemAdapter = (SkinGridAdapter) adapter;

                SkinBean itemSkinBean = itemAdapter.getItem(position);
                // Tapping a different skin refills the bar to 100 so the previous skin's partial
                // progress is not shown; re-tapping the selected skin leaves the bar as is.
                if (selectedSkin == null || selectedSkin.getSkinId() != itemSkinBean.getSkinId()) {
                    mStartReceivePb.setProgress(100);
                }

                SensorsTracker.getInstance().trackSkinClick(itemSkinBean.getName());

                // Leaves exactly one selected item: the tapped bean is selected and every other
                // selected bean is cleared, each changed row being pushed back with setItem.
                for (int index = 0; index < itemAdapter.getItemCount(); index++) {

                    if (index == position) {
                        itemSkinBean.setSelected(true);
                        selectedSkin = itemSkinBean;
                        skinAdapter.setItem(itemSkinBean, position);
                    } else {
                        SkinBean otherSkinBean = itemAdapter.getItem(index);
                        if (otherSkinBean.isSelected()) {
                            otherSkinBean.setSelected(false);
                            skinAdapter.setItem(otherSkinBean, index);
                        }
                    }
                }
                refreshSkinItem(itemSkinBean);
            }
        }
    };


    /**
     * 刷新选中皮肤的底部状态、描述与预览图
     *
     * @param selectedSkin 选中的皮肤
     */
    private void refreshSkinItem(SkinBean selectedSkin) {
        // The parameter shadows the selectedSkin field. In use is dimmed to alpha 0.3, while use
        // now and receive now are at full alpha. A received skin that is not free and is outside
        // its period is shown as receivable again through showReceiveState.
        if (selectedSkin.getUniqueCode().equals("STANDARD")) {
            mTextViewReceiveHint.setText("");
            if (selectedSkin.isUsed()) {
                mTextViewStartReceive.setText(getResources().getString(R.string.in_use));
                mStartReceivePb.setAlpha(0.3f);
            } else {
                mTextViewStartReceive.setText(getResources().getString(R.string.use_now));
                mStartReceivePb.setAlpha(1.0f);
            }
        } else {
            int receiveStatus = selectedSkin.getIsReceive();
            if (receiveStatus == 0) {
                showReceiveState(selectedSkin);
            } else if (receiveStatus == 1) {
                int validStartTime = selectedSkin.getValidStartTime();
                int validEndTime = selectedSkin.getValidEndTime();
                long currentTimeSeconds = System.currentTimeMillis();
                if (isFreeCondition(selectedSkin.getReceiveCondition()) ||
                        DateUtils2.isInValidPeriod(validStartTime, validEndTime, currentTimeSeconds)) {
                    if (isFreeCondition(selectedSkin.getReceiveCondition())) {
                        mTextViewReceiveHint.setText("");
                    } else {
                        mTextViewReceiveHint.setText(getResources().getString(R.string.term_of_validity,
                                DateUtils2.formatTime(validStartTime, "yyyy.MM.dd"),
                                DateUtils2.formatTime(validEndTime, "yyyy.MM.dd")));
                    }
                    if (selectedSkin.isUsed()) {
                        mTextViewStartReceive.setText(getResources().getString(R.string.in_use));
                        mStartReceivePb.setAlpha(0.3f);
                    } else {
                        mTextViewStartReceive.setText(getResources().getString(R.string.use_now));
                        mStartReceivePb.setAlpha(1.0f);
                    }
                } else {
                    showReceiveState(selectedSkin);
                }
            }
        }

        // The description is only replaced when non-empty, so a skin without one keeps the
        // previous skin's text.
        String skinDesc = selectedSkin.getDesc();
        if (!TextUtils.isEmpty(skinDesc)) {
            mTextViewSkinDesc.setText(skinDesc);
        }
        List<String> previewList = selectedSkin.getPreviewImgs();
        // Previews need at least two URLs; only the first two are loaded, both sized to 143 dp,
        // and fewer leave the old images in place.
        if (previewList != null && previewList.size() >= 2) {
            String one = previewList.get(0);
            mImageView1.loadImageResized(one, DensityUtils.dpToPx(143.0f));
            String two = previewList.get(1);
            mImageView2.loadImageResized(two, DensityUtils.dpToPx(143.0f));
        }
    }

    /**
     * Flags the STANDARD row as used and restores the selection the same way showSkinList does;
     * the list is changed in place and returned.
     */
    private List<SkinBean> selectCurrentSkin(List<SkinBean> skinListBean) {
        for (int i = 0; i < skinListBean.size(); i++) {
            SkinBean skinBean = skinListBean.get(i);
            String uniqueCode = skinBean.getUniqueCode();
            if (uniqueCode.equals("STANDARD")) {
                skinBean.setUsed(true);
            }

            if (selectedSkin == null) {
                if (skinBean.getUniqueCode().equals("STANDARD")) {
                    skinBean.setSelected(true);
                    selectedSkin = skinBean;
                    refreshSkinItem(skinBean);
                }
            } else {
                if (selectedSkin.getSkinId() == skinBean.getSkinId()) {
                    skinBean.setSelected(true);
                    selectedSkin = skinBean;
                    refreshSkinItem(skinBean);
                }
            }
        }
        return skinListBean;
    }


    /**
     * 更新已领取皮肤的信息
     *
     * @param receiveBean 领取结果
     */
    private SkinBean updateReceivedSkin(ReceiveBean receiveBean) {
        // Each bean with the result's skin id is marked received (isReceive 1) and given the new
        // validity window and condition; the last such bean is returned, or null if the id is not
        // in the grid.
        SkinBean usedSkinBean = null;
        for (int i = 0; i < skinAdapter.getItemCount(); i++) {
            SkinBean skinBean = skinAdapter.getItem(i);
            if (skinBean.getSkinId() == receiveBean.getSkinId()) {
                skinBean.setIsReceive(1);
                skinBean.setValidStartTime(receiveBean.getValidStartTime());
                skinBean.setValidEndTime(receiveBean.getValidEndTime());
                skinBean.setReceiveCondition(receiveBean.getReceiveCondition());
                usedSkinBean = skinBean;
                skinAdapter.setItem(skinBean, i);
            }
        }
        return usedSkinBean;
    }

    /**
     * Moves the used flag to the bean with skinId and clears it from every other, pushing only
     * changed rows to the adapter. It returns the matching bean or null; with a missing id, all
     * used flags are still cleared.
     */
    private SkinBean markSkinUsed(int skinId) {
        SkinBean usedSkinBean = null;
        for (int i = 0; i < skinAdapter.getItemCount(); i++) {
            SkinBean skinBean = skinAdapter.getItem(i);
            if (skinBean.getSkinId() == skinId) {
                skinBean.setUsed(true);
                usedSkinBean = skinBean;
                skinAdapter.setItem(skinBean, i);
            } else if (skinBean.isUsed()) {
                skinBean.setUsed(false);
                skinAdapter.setItem(skinBean, i);
            }
        }
        return usedSkinBean;
    }

    /**
     * Conditions 1, 2 and 5 are received through the presenter. Condition 3 opens a dialog whose
     * confirm button opens the skin's activity page, passing 33. Any other condition does nothing.
     */
    public void receive(SkinBean skinBean) {

        int receiveCondition = skinBean.getReceiveCondition();
        if (receiveCondition == 1) {
            presenter.receive2(skinBean.getName(), userId, skinBean.getSkinId());
        } else if (receiveCondition == 2) {
            presenter.receive2(skinBean.getName(), userId, skinBean.getSkinId());
        } else if (receiveCondition == 3) {
            NewThemeTipDialog dialog2 = NewThemeTipDialog.newInstanceWithCancelListener("", false, 0, false, getString(R.string.need_go_active, TextUtils.isEmpty(skinBean.getName()) ? "" : skinBean.getName()),
                    null, getString(R.string.go_now), getString(R.string.go_later), Gravity.START, true, true, true, true,
                    new ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            ServiceLocator.serviceOf().openWebActivity(ThemeSkinActivity.this, skinBean.getActivityUrl(), 33);
                        }
                    }, new CancelListener() {
                        @Override
                        public void cancel() {

                        }
                    });
            dialog2.show(getSupportFragmentManager(), "ReceiveActiveSkinDialog");

        } else if (receiveCondition == 5) { //新用户福利
            presenter.receive2(skinBean.getName(), userId, skinBean.getSkinId());
        }
    }

    /**
     * Only condition 1 counts as free; such skins skip the validity-period checks and show no date
     * hint.
     */
    private boolean isFreeCondition(int receiveCondition) {
        return receiveCondition == 1;
    }

    /**
     * Sets the receive-now button and a hint with the skin's valid day count. For condition 5,
     * isNewUser 1 puts the welfare text on the button and strikes through the hint from the first
     * "原" to its end; isNewUser 2 shows the credit points needed.
     */
    private void showReceiveState(SkinBean skinBean) {
        if (skinBean == null) {
            return;
        }
        mTextViewStartReceive.setText(getResources().getString(R.string.medal_now_receive));
        mStartReceivePb.setAlpha(1.0f);
        int validDayCount = skinBean.getVaildDayCount();
        mTextViewReceiveHint.setText(getResources().getString(R.string.skin_receive_hint,
                String.valueOf(validDayCount)));

        int receiveCondition = skinBean.getReceiveCondition();

        if (receiveCondition == 5) {
            if (skinBean.getIsNewUser() == 1) {
                try {
                    String useHint = String.format(getString(R.string.skin_new_user_welfare), skinBean.getNewUserExpDays());
                    mTextViewStartReceive.setText(useHint);

                    String hint = String.format(getString(R.string.skin_new_user_welfare_tips), skinBean.getNeedCreditPoint());

                    SpannableString ss = new SpannableString(hint);


                    String operationHint = "原";

                    if(hint == null) return;
                    // Without the marker the method returns here, keeping the day-count hint
                    // although the button text has already changed.
                    if(!hint.contains(operationHint)) return;
                    int start = hint.indexOf(operationHint);
                    int end = hint.length();

                    if(end < start) return;

                    ss.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            ds.setAntiAlias(true);
                            ds.setColor(ContextCompat.getColor(getContext(), R.color.theme_text_color_50));
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTextViewReceiveHint.setText(ss);
                } catch (Exception e) {
                    Logger.e(getTag(), "设置新人用户皮肤领取内容异常" + e.getMessage());
                }
            }
            if (skinBean.getIsNewUser() == 2) {
                String useHint = String.format(getString(R.string.skin_need_integral), skinBean.getNeedCreditPoint());
                mTextViewStartReceive.setText(useHint);
            }
        }
    }
}
