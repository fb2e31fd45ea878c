/*
 * Composes and publishes a community moment made of text, a media grid of photos or one video, up
 * to three topics picked through addTopic, and a privacy switch. Starting extras or a saved draft
 * fill the fields in init; after that the photo adapter owns the media list and topicBeans owns
 * the chosen topics, which refreshTopics mirrors into topicAdapter. The publish click hands both
 * lists to the presenter, which answers through publishSucc or publishFail and fills the hot and
 * recent topic rows through the view callbacks. EventBus brings in shared images and topic list
 * changes, and moments of type COMMUNITY are saved as drafts on back press and whenever instance
 * state is saved.
 */
package com.fenvatia.haoqing.community.publish;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.fenvatia.biz.config.EnumIntegralTaskV2;
import com.fenvatia.haoqing.community.CommunityDataHolder;
import com.fenvatia.haoqing.community.MomentHelper;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.PublishMomentBean;
import com.fenvatia.haoqing.community.databinding.BbsPublishDynamicActivityBinding;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.publish.topic.list.TopicChoiceActivity;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds;
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.imageselector.entity.LocalMedia;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import app.photo.PhotoMoveCallback;

import selector.ImageSelector;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.OnResultCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import core.di.IntegralTaskListener;
import core.di.ServiceLocatorKt;

import app.ui.ViewClickKt;
import app.util7.StatusBarUtils;

import app.locator.HtmlShareApiServiceKt;
import app.locator.Wrappers;

import app.share.ShareHolders;

import app.share3.HtmlShareApi;

import app.logging.FileLogger;

import app.date.DensityUtils;
import app.date.StringUtil;

import device.AndroidUtils;

import decoration.GridSpacingItemDecoration;
import mime.MimeTypeUtils;

import com.fenvatia.haoqing.ui.ActivityStack;

import logging.Logger;

import community.topic.TopicListAdapter;
import community.topic.TopicTagAdapter;

/**
 * 动态发表页面
 */
@Route(path = "/communitymodule/activity/momentpublish")
public class PublishMomentActivity extends BaseMVPViewBindingActivity<PublishContract.PublishPresenter, BbsPublishDynamicActivityBinding> implements PublishMomentAdapter.PhotoActionListener, PublishPhotoPreviewView.PhotoPreviewListener, PublishVideoPreviewView.VideoPreviewListener, PublishContract.PublishView {
    /**
     * Seed list for the media grid. It is set from a draft or a shared image, and reset to a new
     * empty list when a video is deleted. After init the adapter's getMediaList is the live list.
     */
    public List<EditPhotoBean> photoList;

    /**
     * Media grid adapter. Publishing, draft saving and enablePublish all read its getMediaList, so
     * it must exist before any of them runs.
     */
    public PublishMomentAdapter photoAdapter;
    /**
     * Recreated on every showRecentlyData call, and read by that call's item decoration to find
     * the last position.
     */
    public TopicTagAdapter recentlyAdapter;
    /**
     * Recreated on every showHotTopicList call, like recentlyAdapter.
     */
    public TopicTagAdapter hotAdapter;
    /**
     * Displays topicBeans. Its getData is the topic list that publish, saveDraft and onBackPressed
     * use.
     */
    public TopicListAdapter topicAdapter;
    /**
     * Comes from the intent or a restored draft. When it is non-empty at init, no draft is
     * restored.
     */
    public String extDataId;
    public TopicBean topicBean;
    /**
     * Read from the "fromType" extra with a default of -1. Neither starter below sets it, so it
     * stays -1 unless the intent carries it. It is only sent in the IntPair event of publishSucc.
     */
    public int fromType;
    /**
     * Source of truth for the chosen topics. addTopic refuses to add once it holds three, and
     * refreshTopics swaps a null list for a new empty one.
     */
    public List<TopicBean> topicBeans = new ArrayList<>();
    /**
     * Flipped by the privacy row. true shows the "close" icon and text through updatePrivacyView.
     */
    public boolean isPrivacy = false;
    public String publishContent; // 预设内容
    public String shareCourse;
    public String placeholderContent; // 输入框提示文字
    /**
     * Read with a default of 0 and passed unchanged to the presenter's publish.
     */
    public int ramMode;
    /**
     * Built on first use in showSaveDraftDialog and reused after that.
     */
    public YmDialogYesNo saveDraftDialog = null;
    /**
     * Built on first use in showExitDialog and reused after that.
     */
    public YmDialogYesNo exitDialog = null;
    /**
     * COMMUNITY turns on draft restore and draft saving and changes back-press handling. A
     * restored draft can overwrite this value.
     */
    public PublishTypeEnum publishType = PublishTypeEnum.NORMAL; // 发动态类型：默认

    /**
     * One handler serves five views and dispatches by view id. The throttle drops repeat clicks
     * that come within 1000 ms, so a double tap on publish sends only one request. Each branch
     * returns null because the listener type expects a return value.
     */
    private void bindClickListeners() {
        ViewClickKt.setThrottledClickListeners(
                new View[]{binding.privacyLayout, binding.clTopicsContent, binding.clTopicsDescContent, binding.imgIndexCouverage, binding.tvPublish},
                1000L, view -> {
                    if (view.getId() == R.id.privacy_layout) {
                        isPrivacy = !isPrivacy;
                        updatePrivacyView(isPrivacy);
                        return null;
                    }
                    // The current selection goes to the chooser as a JSON string, or as an empty
                    // string when no topic is chosen.
                    if (view.getId() == R.id.cl_topics_content || view.getId() == R.id.cl_topics_desc_content || view.getId() == R.id.img_index_couverage) {
                        if (topicBeans != null && topicBeans.size() > 0) {
                            TopicChoiceActivity.gotoActivity(this, JSON.toJSONString(topicBeans));
                        } else {
                            TopicChoiceActivity.gotoActivity(this, "");
                        }
                        return null;
                    }
                    if (view.getId() == R.id.tv_publish) {
                        // The emoji check happens only here. enablePublish does not look at emoji,
                        // so the button stays enabled and this toast is what blocks the request.
                        if (StringUtil.containsEmoji(binding.edContent.getText().toString())) {
                            showToast(getString(R.string.publish_fail_tip));
                            return null;
                        }
                        // The video flag and the media come from the adapter at click time. The
                        // topics come from topicAdapter, which refreshTopics keeps equal to
                        // topicBeans.
                        getMPresenter().publish(photoAdapter.getMediaList(), photoAdapter.hasVideo(), binding.edContent.getText().toString(), isPrivacy, shareCourse, ramMode, topicAdapter.getData());
                    }
                    return null;
                }
        );
    }

    /**
     * Starter for pre-filled content. The extra keys must match the ones read in init. It sets no
     * "placeholder_content" or "fromType" extra, so init falls back to no custom hint and -1.
     */
    public static void goActivity(Context context, String extId, String publishContent, String shareCourse, int ramMode, PublishTypeEnum publishType) {
        Intent intent = new Intent(context, PublishMomentActivity.class);
        intent.putExtra("extDataId", extId);
        intent.putExtra("publish_content", publishContent);
        intent.putExtra("share_course", shareCourse);
        intent.putExtra("ramMode", ramMode);
        intent.putExtra("publishType", publishType);
        context.startActivity(intent);
    }

    /**
     * Starter with a preselected topic stored under "TIPICIdS". init appends that topic to
     * topicBeans only after any draft restore, so it adds to a restored list.
     */
    public static void goActivity(Context context, TopicBean bean, int ramMode, PublishTypeEnum publishType) {
        Intent intent = new Intent(context, PublishMomentActivity.class);
        intent.putExtra("TIPICIdS", bean);
        intent.putExtra("ramMode", ramMode);
        intent.putExtra("publishType", publishType);
        context.startActivity(intent);
    }

    /**
     * EventBus registration comes before init(). EventBus hands out sticky events during register,
     * so a pending shared-image event reaches onShareHQCommunityEvent while photoAdapter is still
     * null. Its photoList is then applied by init's photoList check.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard prevents the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
        bindClickListeners();
    }


    /**
     * Reads every extra, builds the media grid and the topic row, and then restores a draft or
     * applies the preset text. The text watcher is attached only after that, which is why
     * enablePublish is also called once by hand.
     */
    private void init() {
        StatusBarUtils.setFullScreenTransparent(this, true);
        binding.closeButton.setColorFilter(getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
        publishContent = getIntent().getStringExtra("publish_content");
        placeholderContent = getIntent().getStringExtra("placeholder_content");
        extDataId = getIntent().getStringExtra("extDataId");
        ramMode = getIntent().getIntExtra("ramMode", 0);
        shareCourse = getIntent().getStringExtra("share_course");
        if (getIntent().hasExtra("TIPICIdS")) {
            topicBean = (TopicBean) getIntent().getSerializableExtra("TIPICIdS");
        }
        // A missing or null extra leaves publishType at NORMAL.
        if (getIntent().hasExtra("publishType")) {
            Serializable serializableExtra = getIntent().getSerializableExtra("publishType");
            if (serializableExtra != null) {
                publishType = (PublishTypeEnum) serializableExtra;
            }
        }
        fromType = getIntent().getIntExtra("fromType", -1);
        if (StringUtil.hasValue(placeholderContent)) {
            binding.edContent.setHint(placeholderContent);
        }
        // Four-column grid with a 4 dp gap. The false flag passed to GridSpacingItemDecoration is
        // its last constructor argument.
        binding.recycleview.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recycleview.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dip2px(this, 4), false));
        photoAdapter = new PublishMomentAdapter(this);
        // Turns off split touch dispatch, so a second finger is not routed to a different child of
        // the grid while the first is down.
        binding.recycleview.setMotionEventSplittingEnabled(false);
        binding.recycleview.setAdapter(photoAdapter);
        photoAdapter.setListener(this);
        if (photoList != null) {
            photoAdapter.setMediaList(photoList);
        }
        // ItemTouchHelper applies the drag and swipe rules of PhotoMoveCallback to the grid, which
        // is built around the same adapter.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new PhotoMoveCallback(photoAdapter));
        touchHelper.attachToRecyclerView(binding.recycleview);

        initTopicsList();
        updatePrivacyView(isPrivacy);
        // A draft is restored only for a COMMUNITY moment with no preset content and no ext id.
        // restoreDraft can replace publishType with the draft's source type, and setPublishType
        // below runs afterwards, so the presenter gets the restored type.
        if (StringUtil.isNullOrEmpty(publishContent) && StringUtil.isNullOrEmpty(extDataId) && publishType == PublishTypeEnum.COMMUNITY) {
            PublishMomentBean momentBean = MomentHelper.getDraftMoment();
            if (momentBean != null) {
                restoreDraft(momentBean);
                MomentHelper.refreshDraft();
            }
        } else {
            //带入预设文本
            if (StringUtil.hasValue(publishContent)) {
                binding.edContent.setText(publishContent);
            }
        }
        // setText calls made earlier in init happened before this watcher existed. From here on,
        // each edit re-checks the publish button.
        binding.edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                enablePublish();
            }
        });
        enablePublish();
        getMPresenter().hideLoading();
        getMPresenter().setPublishType(publishType);
        // The intent topic is appended directly, without the duplicate check and the three-topic
        // limit of addTopic.
        if (topicBean != null) {
            topicBeans.add(topicBean);
            refreshTopics();
        }
        showTopicsTip();

    }

    public final void showTopicsTip() {
        // The 500 ms delay gives the layout time to settle. The task ends early when the activity
        // is finishing or when either topic prompt view is missing or not VISIBLE. Otherwise it
        // hands rl_topics_content to the HtmlShareApi service's bindView.
        ActivityStack.getInstance().postDelayed(() -> {
            if (isFinishing()) {
                return;
            }
            View rlTopicsContent = findViewById(R.id.rl_topics_content);
            if (rlTopicsContent == null || rlTopicsContent.getVisibility() != View.VISIBLE) {
                return;
            }
            if (binding.clTopicsContent == null || binding.clTopicsContent.getVisibility() != View.VISIBLE) {
                return;
            }
            HtmlShareApi service = HtmlShareApiServiceKt.getHtmlShareApi(HtmlShareApi.INSTANCE);
            service.bindView(rlTopicsContent);
        }, 500);
    }

    // 发动态任务上报
    public final void reportSendDynamicTask() {
        // Gets the IntegralTaskListener from the service locator and shows its dialog for
        // TASK_UNLOCK_SEND_DYNAMIC. publishSucc calls this right before finish().
        IntegralTaskListener listener = ServiceLocatorKt.resolveInstance(IntegralTaskListener.Companion);
        listener.showTaskDialog(this, EnumIntegralTaskV2.TASK_UNLOCK_SEND_DYNAMIC, true);
    }

    // 隐藏话题
    public final void hideHotTopics() {
        // The isFinishing guard skips view work when a presenter callback arrives while the
        // activity is closing.
        if (isFinishing()) return;
        if (binding.clHot != null) {
            binding.clHot.setVisibility(View.GONE);
        }
    }

    /**
     * Horizontal row of the chosen topics. Example with three topics at positions 0, 1 and 2: left
     * insets are 11, 5 and 5 dp, and right insets are 0, 0 and 16 dp.
     */
    public final void initTopicsList() {
        topicAdapter = new TopicListAdapter();
        binding.rcyTopics.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = DensityUtils.dip2px(PublishMomentActivity.this, 11f);
                } else {
                    outRect.left = DensityUtils.dip2px(PublishMomentActivity.this, 5f);
                }
                if (topicAdapter != null) {
                    // The last position is computed from topicAdapter's data at layout time, so
                    // the 16 dp right inset follows whichever chip is last after each refresh.
                    if (parent.getChildAdapterPosition(view) == topicAdapter.getData().size() - 1) {
                        outRect.right = DensityUtils.dip2px(PublishMomentActivity.this, 16f);
                    } else {
                        outRect.right = 0;
                    }
                }

            }
        };
        binding.rcyTopics.addItemDecoration(itemDecoration);
        binding.rcyTopics.setAdapter(topicAdapter);
    }

    /**
     * Linear scan matching on getTopicId with ==. It returns true for an empty list.
     */
    public final boolean isTopicNotAdded(TopicBean bean) {
        boolean result = true;
        for (TopicBean item : topicBeans) {
            if (item.getTopicId() == bean.getTopicId()) {
                result = false;
                break;
            }
        }
        return result;
    }

    // 刷新话题View
    public final void refreshTopics() {
        // With one or more topics the chip row is shown and the empty prompt is hidden, and the
        // reverse with none. A null list is replaced here, so later add calls have a list to work
        // on.
        if (topicBeans != null && topicBeans.size() > 0) {
            binding.rcyTopics.setVisibility(View.VISIBLE);
            topicAdapter.setList(topicBeans);
            binding.clTopicsContent.setVisibility(View.GONE);
        } else {
            topicBeans = new ArrayList<>();
            binding.rcyTopics.setVisibility(View.GONE);
            topicAdapter.setList(topicBeans);
            binding.clTopicsContent.setVisibility(View.VISIBLE);
        }
        // 话题示例显示控制
        binding.tvAddTopicsDesc.setVisibility(View.VISIBLE);
        // Hint by count: one topic shows the topic_add_two text, two or more hide the hint and
        // show imgIndexCouverage, and zero shows add_topics_desc.
        if (topicBeans != null && topicBeans.size() == 1) {
            binding.tvAddTopicsDesc.setText(R.string.topic_add_two);
            binding.imgIndexCouverage.setVisibility(View.GONE);
        } else if (topicBeans != null && topicBeans.size() >= 2) {
            binding.tvAddTopicsDesc.setVisibility(View.GONE);
            binding.imgIndexCouverage.setVisibility(View.VISIBLE);
        } else {
            binding.tvAddTopicsDesc.setText(R.string.add_topics_desc);
            binding.tvAddTopicsDesc.setVisibility(View.VISIBLE);
            binding.imgIndexCouverage.setVisibility(View.GONE);
        }
    }

    public final void addTopic(TopicBean item) {
        // At three or more topics nothing is added; a duplicate below the cap is skipped silently
        // but still triggers a refresh.
        if (topicBeans.size() >= 3) {
            showToast("最多可选择3个话题");
        } else {
            if (isTopicNotAdded(item)) {
                topicBeans.add(item);
            }
            refreshTopics();
        }

    }

    /**
     * Back-press dialog for moments that are not COMMUNITY. The yes button calls
     * MomentHelper.refreshDraft and finishes, and the no button only dismisses. The dialog is
     * built once, so its listeners capture the first state.
     */
    public final void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new YmDialogYesNo(this, getString(R.string.exit_publish_tip), "");
            exitDialog.setBtnYesText(getString(R.string.exit_publish_finish), (dialog, which) -> {
                exitDialog.dismiss();
                MomentHelper.refreshDraft();
                finish();
            }).setBtnNoText(getString(R.string.exit_publish_continue), (dialog, which) -> {
                exitDialog.dismiss();
            }).setBtnNoTextColor(ContextCompat.getColor(this, com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue));
        }
        // The isShowing check keeps repeated back presses from stacking copies of the dialog.
        if (!this.isFinishing()) {
            if (!exitDialog.isShowing()) {
                exitDialog.show();
            }
        }
    }

    /**
     * isClose == true is the private state and shows the "close" drawable and string.
     */
    public final void updatePrivacyView(boolean isClose) {
        if (isClose) {
            binding.ivPrivacy.setImageResource(R.drawable.bbs_publish_privacy_close);
            binding.tvPrivacy.setText(getResources().getString(R.string.bbs_public_privacy_close));
        } else {
            binding.ivPrivacy.setImageResource(R.drawable.bbs_publish_privacy_open);
            binding.tvPrivacy.setText(getResources().getString(R.string.bbs_public_privacy_open));
        }
    }


    /**
     * Draft prompt for COMMUNITY moments. The yes button calls refreshDraft and finishes without
     * saving. The no button saves text, media, privacy, ext id, source type and topics through
     * MomentHelper.saveDraft, then finishes.
     */
    public final void showSaveDraftDialog() {
        if (saveDraftDialog == null) {
            saveDraftDialog = new YmDialogYesNo(this, getString(R.string.bbs_public_save_local), "");
            saveDraftDialog.setBtnYesText(getString(R.string.bbs_public_lose), (dialog, which) -> {
                saveDraftDialog.dismiss();
                MomentHelper.refreshDraft();
                finish();
            }).setBtnNoText(getString(R.string.bbs_public_use), (dialog, which) -> {
                MomentHelper.saveDraft(binding.edContent.getText().toString(), photoAdapter.getMediaList(), isPrivacy, extDataId, publishType.getSourceType(), topicAdapter.getData());
                saveDraftDialog.dismiss();
                finish();
            });
        }
        if (!this.isFinishing()) {
            if (!saveDraftDialog.isShowing()) {
                saveDraftDialog.show();
            }
        }
    }


    /**
     * Overwrites content, media, type, privacy, ext id and topics with the draft's values.
     * topicBeans takes the draft's list as is, and refreshTopics swaps it for an empty list when
     * it is null or empty.
     */
    public final void restoreDraft(PublishMomentBean momentBean) {
        if (momentBean != null) {
            publishContent = momentBean.getContent();
            photoList = momentBean.getEditPhotoBeans();
            publishType = PublishTypeEnum.getPublishType(momentBean.getSourceType());
            isPrivacy = momentBean.isPrivacy();
            extDataId = momentBean.getSourceExtId();
            topicBeans=momentBean.getTopicBeans();
            //带入预设文本
            if (StringUtil.hasValue(publishContent)) {
                binding.edContent.setText(publishContent);
            }
            // Empty draft media lists are skipped, so the adapter keeps what it already has.
            if (photoList != null && photoList.size() > 0) {
                photoAdapter.setMediaList(photoList);
            }

            refreshTopics();
            updatePrivacyView(isPrivacy);
        }
    }


    @Override
    public void onBackPressed() {
        // A COMMUNITY moment with any text, media or topic asks about the draft, and an empty one
        // just closes. Every other type always gets the exit dialog, whatever its content.
        if (publishType == PublishTypeEnum.COMMUNITY && (StringUtil.hasValue(binding.edContent.getText().toString()) || photoAdapter.getMediaList().size() > 0 || topicAdapter.getData().size() > 0)) {
            showSaveDraftDialog();
        } else {
            if (publishType == PublishTypeEnum.COMMUNITY) {
                finish();
            } else {
                showExitDialog();
            }
        }
    }


    /**
     * Only results with code 256 and non-null data are used, and their "photo_list" extra must be
     * non-empty. Request 768 comes from the editors that addPhoto opens, and 512 comes from onEdit
     * and onEditVideo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FileLogger.error("robin", " onActivityResult 0 = " + requestCode + " 1= " + resultCode);
        if (resultCode == 256 && data != null) {
            List<EditPhotoBean> mediaList = (List<EditPhotoBean>) data.getSerializableExtra("photo_list");
            if (mediaList != null && mediaList.size() > 0) {
                if (requestCode == 768) {
                    // On request 768, a grid that holds a video is replaced entirely by the new
                    // list, while a photo-only grid gets the new items appended. Example: three
                    // photos in the grid plus two edited photos gives five items.
                    if (photoAdapter.hasVideo()) {
                        photoAdapter.setMediaList(mediaList);
                    } else {
                        photoAdapter.addMedia(mediaList);
                    }
                } else if (requestCode == 512) {
                    // On request 512 the editor returns the whole edited list, so it replaces the
                    // grid.
                    photoAdapter.setMediaList(mediaList);
                }
                enablePublish();
            }
        }
    }

    @Override
    public void onDelete(int position, boolean isDeleteVideo) {
        if (isDeleteVideo) {
            photoList = new ArrayList<>();
            photoAdapter.setMediaList(photoList);
            enablePublish();
        } else {
            photoAdapter.removeMedia(position);
            enablePublish();
        }
    }

    @Override
    public void onDelect(int position) {
        photoAdapter.removeMedia(position);
        enablePublish();
    }

    @Override
    public void onEdit(int position) {
        // Opens the photo editor with the full list and the tapped position. Request code 512
        // makes onActivityResult replace the grid with the result.
        EditPhotoActivity.goActivity(this, photoAdapter.getMediaList(), position, 512);
    }

    @Override
    public void onEditVideo(EditPhotoBean editPhotoBean) {
        // The argument is not used. The video is taken from item 0 of the adapter's list.
        EditVideoActivity.goActivity(this, photoAdapter.getMediaList().get(0), 512);
    }

    @Override
    public void onPreview(List<EditPhotoBean> mediaLists, int position) {
        // When the grid holds a video, only its first item is previewed. Otherwise the photo
        // preview opens at the tapped position.
        if (photoAdapter.hasVideo()) {
            PublishVideoPreviewView.openDialog(this, mediaLists.get(0), this);
        } else {
            PublishPhotoPreviewView.openDialog(this, mediaLists, position, this);
        }
    }

    @Override
    public void onDelectVideo(EditPhotoBean editPhotoBean) {
        photoList = new ArrayList<>();
        photoAdapter.setMediaList(photoList);
        enablePublish();
    }

    @Override
    public void hideRecentlyView() {
        if (isFinishing()) return;
        if (binding.clRecently != null) {
            binding.clRecently.setVisibility(View.GONE);
        }
    }

    /**
     * An empty or null result hides the hot section. Each call builds a new adapter and
     * decoration. The first chip gets a 1 dp left inset and the others 10 dp, and the last chip
     * gets a 1 dp right inset.
     */
    @Override
    public void showHotTopicList(List<TopicBean> result) {
        if (isFinishing()) return;
        if (result == null || result.isEmpty()) {
            hideHotTopics();
            return;
        }
        hotAdapter = new TopicTagAdapter();
        binding.rcyHot.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rcyHot.setAdapter(hotAdapter);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = DensityUtils.dip2px(PublishMomentActivity.this, 1f);
                } else {
                    outRect.left = DensityUtils.dip2px(PublishMomentActivity.this, 10f);
                }
                if (hotAdapter != null) {
                    if (parent.getChildAdapterPosition(view) == hotAdapter.getData().size() - 1) {
                        outRect.right = DensityUtils.dip2px(PublishMomentActivity.this, 1f);
                    } else {
                        outRect.right = 0;
                    }
                }

            }
        };
        binding.rcyHot.addItemDecoration(itemDecoration);

        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions are checked against the current data before getItem, so a stale click
            // position is ignored.
            if (hotAdapter.getData().isEmpty() || position < 0 || position >= hotAdapter.getData().size()) {
                return;
            }
            TopicBean item = hotAdapter.getItem(position);
            FileLogger.debug("robin", "setOnItemClickListener item:" + item.toString());
            addTopic(item);
        });
        hotAdapter.setList(result);
    }


    /**
     * Unlike the hot list, this makes the recent section visible even when result is empty. The
     * layout, insets and click handling are the same as the hot list.
     */
    @Override
    public void showRecentlyData(List<TopicBean> result) {
        if (isFinishing()) return;
        binding.clRecently.setVisibility(View.VISIBLE);
        recentlyAdapter = new TopicTagAdapter();
        binding.rcyRecently.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rcyRecently.setAdapter(recentlyAdapter);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = DensityUtils.dip2px(PublishMomentActivity.this, 1f);
                } else {
                    outRect.left = DensityUtils.dip2px(PublishMomentActivity.this, 10f);
                }
                if (recentlyAdapter != null) {
                    if (parent.getChildAdapterPosition(view) == recentlyAdapter.getData().size() - 1) {
                        outRect.right = DensityUtils.dip2px(PublishMomentActivity.this, 1f);
                    } else {
                        outRect.right = 0;
                    }
                }

            }
        };
        binding.rcyRecently.addItemDecoration(itemDecoration);

        recentlyAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (recentlyAdapter.getData().isEmpty() || position < 0 || position >= recentlyAdapter.getData().size()) {
                return;
            }
            TopicBean item = recentlyAdapter.getItem(position);
            FileLogger.debug("robin", "setOnItemClickListener item:" + item.toString());
            addTopic(item);
        });
        recentlyAdapter.setList(result);
    }

    @Override
    public void addDefaultTypeTopic(TopicBean bean) {
        if (isFinishing()) return;
        if (topicBeans == null || bean == null) return;
        topicBeans.add(bean);
        refreshTopics();
    }

    @Override
    public PublishContract.PublishPresenter createPresenter() {
        return new PublishPresenter(this);
    }

    @Override
    public void isShowLoading(boolean b) {
        if (b) {
            showLoadDialog(true);
        } else {
            hideLoadDialog();
        }
    }

    @Override
    public void publishSucc(MomentBean momentBean) {
        isShowLoading(false);
        showToast(R.string.hotgroup_create_card_succ);
        if (publishType == PublishTypeEnum.COURSE || publishType == PublishTypeEnum.SPORT_PLAN) {
            EventBus.getDefault().post(new Wrappers.StringHolder(momentBean.getMomentCode()));
        } else if (publishType != PublishTypeEnum.COMMUNITY) {
            EventBus.getDefault().post(new ShareHolders.IntPair(publishType.getSourceType(), fromType));
        }
        EventBus.getDefault().post(new CommunityDataHolder.PublishItem(publishType, momentBean));
        EventBus.getDefault().post(new WebViewEventBusIds.PlainEventT());
        reportSendDynamicTask();
        MomentHelper.refreshDraft();
        finish();
    }

    @Override
    public void publishFail(String msg) {
        if (isFinishing()) return;
        isShowLoading(false);
        YmDialogYesNo dialog = new YmDialogYesNo(this, msg);
        dialog.setBtnNoVisible(false).setBtnYesText(getString(com.fenvatia.haoqing.base.view.R.string.sure), (dialog1, which) -> {
            dialog1.dismiss();
        });
        dialog.setCancelable(false);
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public boolean isLoading() {
        return isShowLoadDialog();
    }

    @Override
    public boolean isFinishActivity() {
        return isFinishing();
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    @Override
    public PublishTypeEnum getPublishType() {
        return publishType;
    }


    @Override
    public void addPhoto() {
        int type = MimeTypeUtils.TYPE_ALL;
        if (photoAdapter.getMediaList() != null && photoAdapter.getMediaList().size() > 0) {
            type = MimeTypeUtils.ofImage();
        }
        // The picker is opened from the activity on top of ActivityStack, cast to
        // FragmentActivity. The method returns if that activity is null.
        FragmentActivity activity = (FragmentActivity) ActivityStack.getInstance().getTopActivity();
        if (activity == null) return;
        ImageSelector.create(activity)
                .openGallery(type)
                .maxSelectNum(9 - photoAdapter.getMediaList().size())
                .isCamera(true)
                .forResult(new OnResultCallback<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        FileLogger.error("robin", "startSelectImg " + result.size());
                        FileLogger.error("robin", "startSelectImg " + result);
                        if (result.size() == 0) {
                            return;
                        }
                        List<EditPhotoBean> photoList = new ArrayList<>();
                        boolean hasVideo = false;
                        for (LocalMedia media : result) {
                            photoList.add(EditPhotoBean.mediaToPhoto(media));
                            if (media.isVideoItem()) {
                                hasVideo = true;
                            }
                        }
                        // If any picked item is a video, only the first item goes to the video
                        // editor. Otherwise all items go to the photo editor starting at index 0.
                        // Both use request code 768.
                        if (hasVideo) {
                            EditVideoActivity.goActivity(activity, photoList.get(0), 768);
                        } else {
                            EditPhotoActivity.goActivity(activity, photoList, 0, 768);
                        }

                    }

                    @Override
                    public void onCancel() {
                        FileLogger.error("robin", "startSelectImg cancel");
                    }

                });
    }

    public void enablePublish() {
        // The button is disabled and drawn at 30% opacity only when the text is empty and the grid
        // has no media. Text alone or media alone enables it.
        if (StringUtil.isNullOrEmpty(binding.edContent.getText().toString()) && photoAdapter.getMediaList().size() == 0) {
            binding.tvPublish.setEnabled(false);
            binding.tvPublish.setAlpha(0.3f);
        } else {
            binding.tvPublish.setEnabled(true);
            binding.tvPublish.setAlpha(1f);
        }
    }


    /**
     * Removing the sticky event right away keeps it from being delivered again on a later
     * registration. The path becomes a file Uri string when needFileUri is true, the MIME type is
     * set to image/png, and the grid is replaced by this one image.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShareHQCommunityEvent(ShareHolders.StringHolder stringHolder) {
        EventBus.getDefault().removeStickyEvent(stringHolder);
        if (StringUtil.hasValue(stringHolder.value)) {
            FileLogger.logError("收到分享图片" + stringHolder.value);
            photoList = new ArrayList<>();
            EditPhotoBean editPhotoBean = new EditPhotoBean();
            if (AndroidUtils.needFileUri()) {
                Uri uri = Uri.fromFile(new File(stringHolder.value));
                editPhotoBean.setPath(uri.toString());
                editPhotoBean.setLocalPath(uri.toString());
            } else {
                editPhotoBean.setPath(stringHolder.value);
                editPhotoBean.setLocalPath(stringHolder.value);
            }
            editPhotoBean.setMimeType("image/png");
            photoList.add(editPhotoBean);
            // photoAdapter is null when this runs from register in onCreate. In that case the
            // photoList set here is picked up by init.
            if (photoAdapter != null) {
                photoAdapter.setMediaList(photoList);
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicsEvent(CommunityDataHolder.TopicListResult result) {
        // A count of 100 replaces the chosen topics with the event's list. A count of 200 removes
        // the event's topics, matched by equals. Any other count only refreshes. Example: chosen A
        // and B with a 200 event carrying B leaves A.
        if (topicBeans == null) return;
        if (result.count == 100) {
            Logger.e("robin:添加话题" + result.getTopics().toString());
            topicBeans.clear();
            topicBeans.addAll(result.getTopics());
        } else if (result.getCount() == 200) {
            Logger.e("robin:删除话题" + result.getTopics().toString());
            topicBeans.removeAll(result.getTopics());
        }
        refreshTopics();
    }


    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The draft is written whenever state is saved for a community post. The null checks
        // cover a call before init() has built the views.
        if (publishType == PublishTypeEnum.COMMUNITY && binding.edContent != null && photoAdapter != null) {
            // Uses the same arguments as the save branch of showSaveDraftDialog, so a process
            // restart keeps the same draft that saving from the dialog would keep.
            MomentHelper.saveDraft(binding.edContent.getText().toString(), photoAdapter.getMediaList(), isPrivacy, extDataId, publishType.getSourceType(), topicAdapter.getData());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * 用于显示没法发动态dialog
     */
    public void showForbitSpeakDialog(String msg) {
        // An empty message falls back to hotgroup_edit_photo_fail. The dialog hides its title,
        // divider and both buttons, gets 10 dp of vertical padding, and is dismissed by tapping
        // the message.
        if (StringUtil.isNullOrEmpty(msg)) {
            msg = getString(R.string.hotgroup_edit_photo_fail);
        }
        final YmDialogYesNo dialog = new YmDialogYesNo(this, msg);
        dialog.setTitleVisible(false);
        dialog.setCenterDividerVisible(false);
        dialog.setBtnYesVisible(false);
        dialog.setBtnNoVisible(false);
        dialog.getMessageView().setPadding(0, DensityUtils.dip2px(this, 10f), 0, DensityUtils.dip2px(this, 10f));
        dialog.getMessageView().setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }


}
