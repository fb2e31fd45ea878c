/*
 * Builds a dialog that shows a user's weight change between the first and last entries of a chart
 * list and lets the user share it as an image. onCreateView runs init, which reads the arguments,
 * fills the card, starts the avatar and QR image loads and shows the preview layout, then runs
 * setupShare, which builds the share config and wires the platform buttons. Tapping the share
 * button switches to share mode, and a delayed capture of the card view puts the bitmap into that
 * same config. Showing the dialog disables the shared ToggleState, and dismissing or cancelling
 * enables it again.
 */
package com.fenvatia.haoqing.ui.activity.main.share;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.fenvatia.haoqing.common.UserManager;
import app.util7.WeightUnitHelper;
import com.fenvatia.haoqing.common.FontUtils;
import app.ui.ViewClickKt;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import analytics2.ToggleState;
import analytics2.SensorsTracker;
import share3.ShareHelper;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.app.databinding.DialogShareWeightChangeBinding;
import app.util2.ShareImageUtil;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import app.registry.ServiceRegistry;
import app.share2.ShareMediaNames;

public class ShareWeightChangeDialog extends BaseDialogFragment {

    private DialogShareWeightChangeBinding binding;

    private UserBase userBase;
    private List<WeightChart> weightCharts;
    private int dialogType;
    private String weightChangeText;
    private Typeface typeface;

    /**
     * Set in init from ShareImageUtil and handed to the share config in setupShare, so init must
     * run first.
     */
    private String imagePath;
    /**
     * Null when setupShare builds the config; scheduleBitmapCapture later stores the captured card
     * here and also pushes it into the config.
     */
    private Bitmap shareBitmap;
    /**
     * Stays null if getActivity() was null during setupShare, in which case every share click
     * handler does nothing.
     */
    @Nullable
    private ShareHelper shareEngine;

    /**
     * The three arrays run in parallel: selectLevel picks one index from 0 to 3 and showLevel uses
     * it for both the icon and the text.
     */
    private final int[] levelIcons = {R.drawable.share_weight_change_lv1,
            R.drawable.share_weight_change_lv2,
            R.drawable.share_weight_change_lv3,
            R.drawable.share_weight_change_lv4
    };

    private final int[] manLevelTexts = {R.string.share_weight_change_man_lv1,
            R.string.share_weight_change_man_lv2,
            R.string.share_weight_change_man_lv3,
            R.string.share_weight_change_man_lv4
    };


    private final int[] womanLevelTexts = {R.string.share_weight_change_woman_lv1,
            R.string.share_weight_change_woman_lv2,
            R.string.share_weight_change_woman_lv3,
            R.string.share_weight_change_woman_lv4};

    // Captures the card view as the share bitmap once the share layout is shown
    private void scheduleBitmapCapture() {
        // Runs after 500 ms rather than at once, following the visibility changes setShareMode has
        // just made; the run is skipped if checkStateInvalid() is true by then or no share engine
        // was built.
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (checkStateInvalid() || shareEngine == null) return;
                shareBitmap = ShareImageUtil.captureView(binding.cardView);
                if (shareEngine != null) {
                    shareEngine.getShareConfig().setShareBitmap(shareBitmap);
                }
            }
        }, 500L);
    }

    /**
     * Builds the share config with module type 12, which recordShareEvent later checks before
     * tracking. weightChangeText comes from bindChartData and is replaced by an empty string when
     * fewer than two charts were given.
     */
    private void setupShare() {
        if (getActivity() != null) {
            ShareModuleBean shareModuleBean = new ShareModuleBean(
                    12, "体重变化",
                    StringUtils.orDefault(weightChangeText, ""));
            YMShareConfig shareConfig = new YMShareConfig.Builder(getActivity(), 2, shareModuleBean, ShareCategoryEnum.IMAGE_HIDE)
                    .withImagePath(imagePath).withShareBitmap(shareBitmap).build();
            shareEngine = new ShareHelper(shareConfig);
        }

        // Every platform button uses a 1000 ms throttle, so repeated taps within a second start a
        // single share.
        ViewClickKt.setThrottledClickListener(binding.ymShareActionRegion.getShareWeChatCircleView(), 1000L, this::onShareCircleClick);
        ViewClickKt.setThrottledClickListener(binding.ymShareActionRegion.getShareWeChatView(), 1000L, this::onShareWeChatClick);
        ViewClickKt.setThrottledClickListener(binding.ymShareActionRegion.getShareQQView(), 1000L, this::onShareQQClick);
        ViewClickKt.setThrottledClickListener(binding.ymShareActionRegion.getShareSinaView(), 1000L, this::onShareSinaClick);
    }

    /**
     * Switches between preview mode (share and close buttons shown) and share mode (QR block,
     * platform buttons and cancel shown); only share mode schedules the card capture.
     */
    private void setShareMode(boolean isMode) {
        binding.flShareClick.setVisibility(isMode ? View.GONE : View.VISIBLE);
        binding.includeShareQr.llShareQr.setVisibility(isMode ? View.VISIBLE : View.GONE);
        binding.ymShareActionRegion.setVisibility(isMode ? View.VISIBLE : View.GONE);
        binding.ivClose.setVisibility(isMode ? View.GONE : View.VISIBLE);
        binding.tvCancel.setVisibility(isMode ? View.VISIBLE : View.GONE);

        if (isMode) {
            scheduleBitmapCapture();
        }
    }

    /**
     * Adapts the throttled listener callback to handleClick, which decides from the view id
     * whether to dismiss or enter share mode.
     */
    private Unit onCloseClick(View view) {
        handleClick(view);
        return null;
    }

    /**
     * Each share handler sends through the engine and then records the channel by its display
     * name, only when the engine exists.
     */
    private Unit onShareCircleClick(View view) {
        if (shareEngine != null) {
            shareEngine.shareToWeixinCircle();
            recordShareEvent(ShareMediaNames.getDisplayName(SHARE_MEDIA.WEIXIN_CIRCLE));
        }
        return null;
    }

    private Unit onShareWeChatClick(View view) {
        if (shareEngine != null) {
            shareEngine.shareToWeixin();
            recordShareEvent(ShareMediaNames.getDisplayName(SHARE_MEDIA.WEIXIN));
        }
        return null;
    }

    private Unit onShareQQClick(View view) {
        if (shareEngine != null) {
            shareEngine.shareToQq();
            recordShareEvent(ShareMediaNames.getDisplayName(SHARE_MEDIA.QQ));
        }
        return null;
    }

    private Unit onShareSinaClick(View view) {
        if (shareEngine != null) {
            shareEngine.shareToSina();
            recordShareEvent(ShareMediaNames.getDisplayName(SHARE_MEDIA.SINA));
        }
        return null;
    }

    /**
     * The default avatar is set first, so it stays in place when the URL is null or the fetch
     * fails.
     */
    private void loadAvatar(UserBase userBase) {
        binding.shareHealthAvatar.setAvatarDrawable(R.drawable.info_avatarman);
        if (userBase.getAvatarUrl() == null) return;
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(ImageDraweeView.appendThumbnailSuffix(userBase.getAvatarUrl()))).setProgressiveRenderingEnabled(true).build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, getContext());
        // Callbacks run through UiThreadImmediateExecutorService, so the views are touched on the
        // UI thread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (checkStateInvalid()) return;
                if (bitmap != null) {
                    // The bitmap handed to a BaseBitmapDataSubscriber is only valid during the
                    // callback, so a copy is stored in the view.
                    binding.shareHealthAvatar.setAvatarBitmap(bitmap.copy(bitmap.getConfig(), false));
                }
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    private void loadQrCode() {
        // An empty or missing config value makes the bundled QR drawable be used without any
        // network fetch.
        String shareImageUrl = ServiceRegistry.getInstance().getAppConfig().getStr("share_recommendUrl_2");
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (TextUtils.isEmpty(shareImageUrl)){
            binding.includeShareQr.imgQr.setImageResource(R.drawable.ym_share_qr_code);
        } else {
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(shareImageUrl)).setProgressiveRenderingEnabled(true).build();
            DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, getContext());
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    if (checkStateInvalid()) return;
                    if (bitmap != null) {
                        binding.includeShareQr.imgQr.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
                    }
                }

                @Override
                public void onFailureImpl(@NonNull DataSource<CloseableReference<CloseableImage>> dataSource) {
                    if (checkStateInvalid()) return;
                    // A failed download also falls back to the bundled QR drawable, unless
                    // checkStateInvalid() is true.
                    binding.includeShareQr.imgQr.setImageResource(R.drawable.ym_share_qr_code);
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }
    }

    // Maps the dialog type to the index of the level icon and text
    private void selectLevel(int level) {
        // Only the values 4, 14, 29 and 59 pick a level (indexes 0 to 3); any other dialog type
        // leaves the level icon and text as the layout set them.
        switch (level) {
            case 4:
                showLevel(0);
                break;
            case 14:
                showLevel(1);
                break;
            case 29:
                showLevel(2);
                break;
            case 59:
                showLevel(3);
                break;
            default:
                break;
        }
    }

    private void showLevel(int level) {
        binding.ivLevel.setImageResource(levelIcons[level]);
        // Sex value 1 selects the man texts; every other value, including unset ones, selects the
        // woman texts.
        if (userBase.getSex() == 1) {
            binding.tvLevelText.setText(getResources().getString(manLevelTexts[level]));
        } else {
            binding.tvLevelText.setText(getResources().getString(womanLevelTexts[level]));
        }
    }

    /**
     * Needs at least two charts; index 0 is treated as the start and the last index as the end.
     */
    private void bindChartData() {
        WeightChart beginChart = weightCharts.get(0);
        WeightChart endChart = weightCharts.get(weightCharts.size() - 1);

        Date beginDate = DateUtils.parseDate(beginChart.getDateNum() + "", EnumDateFormatter.DATE_NUM.getFormatter());
        Date endDate = DateUtils.parseDate(endChart.getDateNum() + "", EnumDateFormatter.DATE_NUM.getFormatter());
        // The day count is taken between the start and end dates parsed from their date numbers.
        int days = DateUtils.daysBetween(beginDate, endDate);
        binding.tvDaysNum.setText(String.valueOf(days));

        EnumWeightUnit unit = UserManager.getInstance().getWeightUnit();
        boolean isOpen = UserManager.getInstance().isDecimal();
        float startWeight = NumberUtils.convertWeight(unit, beginChart.getWeight(), isOpen);
        float endWeight = NumberUtils.convertWeight(unit, endChart.getWeight(), isOpen);
        // The difference is start minus end after unit conversion: start 70.0 and end 68.5 give
        // 1.5, so the text shows the absolute value 1.5 and the up drawable is chosen. A gain
        // gives a negative value, the down drawable, and still a positive text.
        float changeValue = startWeight - endWeight;
        weightChangeText = NumberUtils.formatWeight(unit, Math.abs(changeValue), isOpen);
        binding.ivWeightChangeArrow.setImageResource(changeValue > 0 ? R.drawable.main_share_up : R.drawable.main_share_down);
        binding.tvRightValue.setText(weightChangeText);

        List<ReportBarBean> curveList = new ArrayList<>();
        // Walks the list from the last index to the first, so the curve receives the end entry
        // first; each point keeps the raw chart weight, not the converted one.
        for (int index = weightCharts.size() - 1; index >= 0; index--) {
            Date date = DateUtils.toDate(String.valueOf(weightCharts.get(index).getDateNum()), EnumDateFormatter.DATE_NUM);
            String dateStr = DateUtils.formatDate(date, EnumDateFormatter.DATE_MONTH_NUM_1.getFormatter());
            ReportBarBean reportBarBean = new ReportBarBean(dateStr,
                    weightCharts.get(index).getWeight());
            reportBarBean.setDate(date);
            curveList.add(reportBarBean);
        }
        binding.curveView.setData(curveList);
    }

    /**
     * Type 16 returns at once and only type 12 is tracked, so any other type is silently skipped.
     * Callers must check that shareEngine is non-null first.
     */
    private void recordShareEvent(String shareChannel) {
        ShareModuleBean shareModuleBean = shareEngine.getShareConfig().getShareModule();
        if (shareModuleBean.getFromType() == 16) {
            return;
        }
        if (shareModuleBean.getFromType() == 12) {
            SensorsTracker.getInstance().trackShare(shareModuleBean, shareChannel);
        }
    }

    private void init() {
        // The avatar and QR loads start before the arguments are read; their results arrive later
        // on the UI thread.
        userBase = UserManager.getInstance().getCurrentUser();
        loadAvatar(userBase);
        loadQrCode();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // When the bundle is missing or holds no list, weightCharts stays null and the chart
            // part of the card is left unfilled.
            weightCharts = (List<WeightChart>) bundle.getSerializable("weightCharts");
            dialogType = bundle.getInt("dialogType");
            selectLevel(dialogType);

            // With fewer than two charts bindChartData is skipped, leaving weightChangeText null.
            if (weightCharts != null && weightCharts.size() >= 2) {
                bindChartData();
            }
        }

        imagePath = ShareImageUtil.getShareImagePath(getContext());

        typeface = FontUtils.getNumberTypeface(getContext());
        binding.tvDaysNum.setTypeface(typeface);
        binding.tvRightValue.setTypeface(typeface);
        // The label is built from the unit name of the current context.
        String unit = "体重 (" + WeightUnitHelper.getWeightUnitName(getContext()) + ") ";
        binding.tvWeightUnit.setText(unit);

        // Starts in preview mode, so no capture is scheduled until the share button is tapped.
        setShareMode(false);

        // One throttled handler serves the share, close and cancel views; handleClick tells them
        // apart by id.
        ViewClickKt.setThrottledClickListeners(new View[]{binding.tvShareClick, binding.ivClose, binding.tvCancel}, 1000L, this::onCloseClick);
    }

    public void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close || id == R.id.tv_cancel) {
            dismiss();
        }else if (id == R.id.tv_share_click) {
            setShareMode(true);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ToggleState.getSharedInstance().setEnabled(true);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        ToggleState.getSharedInstance().setEnabled(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature is turned off before the binding is inflated, and init must precede
        // setupShare because setupShare reads imagePath and weightChangeText.
        setFeatureNoTitle();
        binding = DialogShareWeightChangeBinding.inflate(inflater, container, false);
        init();
        setupShare();
        return binding.getRoot();
    }

    @Override
    public void resetScreenLayoutParams(boolean isFullScreen) {
        // Does nothing when checkStateInvalid() is true, so getDialog() is only used after that
        // check.
        if (checkStateInvalid()) {
            return;
        }
        super.resetScreenLayoutParams(isFullScreen);
        Window dialogWindow = getDialog().getWindow();
        // The transparent background and full-window size let the dialog layout draw its own
        // backdrop; touching outside the content cancels the dialog.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // ToggleState is disabled only after the show request has been made, and it stays disabled
        // until dismiss or onCancel runs.
        super.show(manager, tag);
        ToggleState.getSharedInstance().setEnabled(false);
    }
}
