/*
 * Shows a dialog that compares two weight records, an earlier one and the latest one, which are
 * passed in as serialized arguments, and lets the user share an image of that comparison.
 * onCreateView inflates the binding, init fills in the user header, the QR code and the comparison
 * figures, and setupShareActions builds the share engine and wires up the four platform buttons.
 * Tapping the share trigger switches the layout into share mode, and half a second later the card
 * view is captured into a bitmap that is handed to the engine's config. The show and dismiss
 * methods each set a shared flag that records whether the share dialog is closed.
 */
package com.fenvatia.haoqing.ui.activity.main.share;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.fenvatia.haoqing.common.BodyCompositionCalculator;
import com.fenvatia.haoqing.common.EnumBodyShape;
import com.fenvatia.haoqing.common.FontUtils;
import app.util7.WeightUnitHelper;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.expendfunction.ViewClickUtils;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.logic.sensors.SensorsLogic;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.logic.share.compose.engine.YMShareEngine;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.haoqing.logic.shareweight.BodyShapeImageUtil;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.scale.databinding.DialogShareBodyChangeBinding;
import com.fenvatia.scale.lib.util.ImageCompressor;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.Date;

import kotlin.Unit;

import sharemedia.ShareMediaMapper;
import app.registry.ServiceRegistry;

/**
 * 对比分享弹窗
 */
public class ShareBodyChangeDialog extends BaseDialogFragment {

    /**
     * Assigned in onCreateView before init runs, and every later view access assumes it is
     * non-null.
     */
    private DialogShareBodyChangeBinding binding;

    private Typeface typeface;

    /**
     * Created only when a lifecycle activity exists; otherwise it stays null, so the share
     * handlers and the delayed capture all check it first.
     */
    private YMShareEngine shareEngine;

    /**
     * Computed in init, which onCreateView calls before setupShareActions reads this value into
     * the config.
     */
    private String sharePath;

    /**
     * Set by bindChartData to the latest body shape name; it stays null when either chart is
     * missing, and the share module then receives an empty string.
     */
    private String shapeName;

    /**
     * Still null when the engine config is built; the real image arrives later through
     * captureShareBitmap.
     */
    private Bitmap shareBitmap;

    private UserBase userBase;

    private WeightChart lastChart, nowChart;

    private void captureShareBitmap() {
        // Runs half a second after the switch to share mode, so the capture can include the QR
        // section that was just made visible.
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // By the time the delayed task runs, the dialog may be gone or no engine may exist
                // to receive the image, so the capture is skipped in either case.
                if (checkStateInvalid() || shareEngine == null) {
                    return;
                }
                shareBitmap = ImageCompressor.captureViewBitmap(binding.cardView);
                if (shareEngine != null) {
                    // Replaces the null bitmap the config was built with, so a share sent before
                    // this point gets no captured image.
                    shareEngine.getConfig().setShareBitmap(shareBitmap);
                }
            }
        }, 500);
    }

    private void setupShareActions() {
        if (getLifecycleActivity() != null) {
            // The first argument, 13, is the same value trackShareEvent tests for before sending
            // analytics.
            ShareModuleBean shareModule = new ShareModuleBean(13, "体型变化", StringUtils.nullToDefault(shapeName, ""));
            YMShareConfig config = new YMShareConfig.ShareConfigBuilder(getLifecycleActivity(), 2, shareModule, ShareCategoryEnum.IMAGE_HIDE)
                    .setSharePath(sharePath)
                    .setShareBitmap(shareBitmap)
                    .build();
            shareEngine = new YMShareEngine(config);
        }
        // Listeners are attached even when no engine was built; each handler then does nothing.
        // The 1000 ms argument is the single-click window.
        ViewClickUtils.setSingleClickListener(binding.ymShareActionRegion.getShareWeChatCircleView(), 1000, this::onWeChatCircleClick);
        ViewClickUtils.setSingleClickListener(binding.ymShareActionRegion.getShareWeChatView(), 1000, this::onWeChatClick);
        ViewClickUtils.setSingleClickListener(binding.ymShareActionRegion.getShareQQView(), 1000, this::onQqClick);
        ViewClickUtils.setSingleClickListener(binding.ymShareActionRegion.getShareSinaView(), 1000, this::onSinaClick);
    }

    /**
     * Passing true hides the share trigger and the close icon and shows the QR code, the platform
     * row and the cancel text; false does the reverse. Only true starts a capture.
     */
    private void setShareMode(boolean shareMode) {
        binding.flShareClick.setVisibility(shareMode ? View.GONE : View.VISIBLE);
        binding.includeShareQr.llShareQr.setVisibility(shareMode ? View.VISIBLE : View.GONE);
        binding.ymShareActionRegion.setVisibility(shareMode ? View.VISIBLE : View.GONE);
        binding.ivClose.setVisibility(shareMode ? View.GONE : View.VISIBLE);
        binding.tvCancel.setVisibility(shareMode ? View.VISIBLE : View.GONE);
        if (shareMode) {
            captureShareBitmap();
        }
    }

    // ==================== 点击事件 ====================

    private Unit onViewClick(View v) {
        // Adapts handleClick to the listener signature, which returns a Kotlin Unit; null is
        // returned in its place.
        handleClick(v);
        return null;
    }

    private Unit onWeChatCircleClick(View view) {
        if (shareEngine != null) {
            shareEngine.shareWeChatCircle();
            // The event is recorded only after the engine call, and only when an engine exists.
            // The channel name comes from mapping the platform constant.
            trackShareEvent(ShareMediaMapper.getPlatformName(SHARE_MEDIA.WEIXIN_CIRCLE));
        }
        return null;
    }

    private Unit onWeChatClick(View view) {
        if (shareEngine != null) {
            shareEngine.shareWeChat();
            trackShareEvent(ShareMediaMapper.getPlatformName(SHARE_MEDIA.WEIXIN));
        }
        return null;
    }

    private Unit onQqClick(View view) {
        if (shareEngine != null) {
            shareEngine.shareQQ();
            trackShareEvent(ShareMediaMapper.getPlatformName(SHARE_MEDIA.QQ));
        }
        return null;
    }

    private Unit onSinaClick(View view) {
        if (shareEngine != null) {
            shareEngine.shareSina();
            trackShareEvent(ShareMediaMapper.getPlatformName(SHARE_MEDIA.SINA));
        }
        return null;
    }

    // ==================== 数据初始化 ====================

    private void bindUserInfo(UserBase userBase) {
        // The header shows today's date, not the date of either chart.
        String date = DateUtils.formatDate(new Date(), EnumDateFormatter.DATE_DOT_YEAR);
        binding.includeShareUser.tvDate.setText(date);
        // A user whose id equals 199999999 is shown the localized visitor string instead of a real
        // name.
        String userName = userBase.getUserId() == 199999999 ? getContext().getString(R.string.visitor) : userBase.getRealName();
        binding.includeShareUser.tvNickname.setText(userName);
        // The placeholder avatar is set first, so it remains if there is no URL or the download
        // fails.
        binding.includeShareUser.shareHealthAvatar.setAvatarDrawable(R.drawable.info_avatarman);

        if (userBase.getAvatarUrl() == null) {
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(ImageDraweeView.getImageUrl(userBase.getAvatarUrl()))).setProgressiveRenderingEnabled(true).build();
        // Results are delivered on the UI thread through the immediate executor, so the view can
        // be updated straight from the callback after the state check.
        Fresco.getImagePipeline().fetchDecodedImage(request, getContext()).subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (checkStateInvalid() || bitmap == null) {
                    return;
                }
                // The pipeline's bitmap is guaranteed valid only inside this callback, so an
                // immutable copy is handed to the view.
                binding.includeShareUser.shareHealthAvatar.setAvatarBitmap(bitmap.copy(bitmap.getConfig(), false));
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Reads the QR image URL from the remote config key; a null or empty value and a failed
     * download both fall back to the bundled QR drawable.
     */
    private void loadQrCode() {
        String url = ServiceRegistry.getInstance().getConfig().getStr("share_recommendUrl_2");
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (TextUtils.isEmpty(url)) {
            binding.includeShareQr.imgQr.setImageResource(R.drawable.ym_share_qr_code);
        } else {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setProgressiveRenderingEnabled(true).build();
            imagePipeline.fetchDecodedImage(request, getContext()).subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    if (checkStateInvalid() || bitmap == null) {
                        return;
                    }
                    binding.includeShareQr.imgQr.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                    // Skips the fallback if the dialog is no longer valid when the failure
                    // arrives.
                    if (checkStateInvalid()) {
                        return;
                    }
                    binding.includeShareQr.imgQr.setImageResource(R.drawable.ym_share_qr_code);
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }
    }

    /**
     * Fills in three blocks: the day span, the fat and weight deltas shown as magnitude plus
     * arrow, and the old and new body shapes. A difference of exactly zero shows the down arrow,
     * because only a value greater than zero selects the up arrow.
     */
    @SuppressLint("SetTextI18n")
    private void bindChartData(WeightChart lastChart, WeightChart nowChart) {
        // 对比天数
        int days = DateUtils.daysBetween(DateUtils.parseDate("" + nowChart.getDateNum(), EnumDateFormatter.DATE_NUM.getFormatter()),
                DateUtils.parseDate("" + lastChart.getDateNum(), EnumDateFormatter.DATE_NUM.getFormatter()));
        // The numeric date of each chart is turned into a string, parsed with the numeric date
        // formatter, and passed to daysBetween with the latest date first.
        binding.tvDaysNum.setText(String.valueOf(days));

        // 体脂变化 - right fat变化
        float fatChange = nowChart.getFat() - lastChart.getFat();
        // For example, a latest fat value of 22.5 against an earlier 24.0 gives -1.5, which is
        // shown as 1.5 with the down arrow.
        float showFatValue = Math.abs(fatChange);
        binding.tvBodyChange.setText(NumberUtils.formatDecimal(showFatValue, 1));
        binding.ivBodyChangeArrow.setImageResource(fatChange > 0 ? R.drawable.main_share_up : R.drawable.main_share_down);

        // 体重变化 - right 体重变化
        EnumWeightUnit weightUnit = UserManager.getInstance().getWeightUnit();
        boolean isEnglish = UserManager.getInstance().isEnglishVersion();
        // Both weights are converted into the user's display unit before subtracting, so the
        // difference is expressed in the unit shown in the label.
        float nowWeight = NumberUtils.convertWeight(weightUnit, nowChart.getWeight(), isEnglish);
        float oldWeight = NumberUtils.convertWeight(weightUnit, lastChart.getWeight(), isEnglish);
        float weightDiff = nowWeight - oldWeight;
        binding.ivWeightChangeArrow.setImageResource(weightDiff > 0 ? R.drawable.main_share_up : R.drawable.main_share_down);
        binding.tvRightValue.setText(NumberUtils.formatWeight(weightUnit, Math.abs(weightDiff), isEnglish));

        // bottom - 体型变化
        int oldBodyState = BodyCompositionCalculator.getBodyShapeType(lastChart.getBmi(), lastChart.getFat(), userBase);
        // The shape type is derived from BMI, fat and the current user, and then resolved by sex
        // into a named shape. Its normal or abnormal status chooses the text color.
        EnumBodyShape oldBodyShape = EnumBodyShape.get(oldBodyState, userBase.getSex());
        boolean oldNormal = BodyCompositionCalculator.isNormalShape(oldBodyShape);
        binding.tvLastBody.setText("\u3010" + oldBodyShape.getName() + "\u3011"); // left - 上次的体型
        binding.tvLastBody.setTextColor(getResources().getColor(oldNormal ? R.color.body_normal : R.color.body_un_normal));
        // The icon lookup receives a flag set to true when sex equals 1, together with the shape
        // index mapped for this user.
        int oldIcon = BodyShapeImageUtil.getBodyShapeIcon(userBase.getSex() == 1, BodyShapeImageUtil.mapBodyShapeIndex(oldBodyState, userBase));
        binding.ivBodyLast.setImageResource(oldIcon);

        int newBodyState = BodyCompositionCalculator.getBodyShapeType(nowChart.getBmi(), nowChart.getFat(), userBase);
        EnumBodyShape newBodyShape = EnumBodyShape.get(newBodyState, userBase.getSex());
        boolean newNormal = BodyCompositionCalculator.isNormalShape(newBodyShape);
        // Kept in a field because setupShareActions later puts this name into the share module.
        shapeName = newBodyShape.getName();
        binding.tvLastNow.setText("\u3010" + shapeName + "\u3011"); // right - 最新的体型
        binding.tvLastNow.setTextColor(getResources().getColor(newNormal ? R.color.body_normal : R.color.body_un_normal));
        int newIcon = BodyShapeImageUtil.getBodyShapeIcon(userBase.getSex() == 1, BodyShapeImageUtil.mapBodyShapeIndex(newBodyState, userBase));
        binding.ivBodyNow.setImageResource(newIcon);
    }

    /**
     * Callers reach this only when shareEngine is non-null. A module type of 16 returns
     * immediately, 13 is tracked, and any other type is silently ignored.
     */
    private void trackShareEvent(String shareChannel) {
        ShareModuleBean shareModule = shareEngine.getConfig().getShareModule();
        if (shareModule.getFromType() == 16) return;
        if (shareModule.getFromType() == 13) {
            SensorsTracker.getInstance().trackShare(shareModule, shareChannel);
        }
    }

    // ======================== 生命周期方法 ========================

    private void init() {
        // Must run before bindChartData, which reads this field to classify body shapes.
        userBase = UserManager.getInstance().getCurrentUser();
        bindUserInfo(userBase);
        loadQrCode();

        Bundle arguments = getArguments();
        if (arguments != null) {
            lastChart = (WeightChart) arguments.getSerializable("weightChartLast");
            nowChart = (WeightChart) arguments.getSerializable("weightChartNow");
            // Both charts are required; if either is absent the comparison views keep their layout
            // defaults and shapeName stays null.
            if (lastChart != null && nowChart != null) {
                bindChartData(lastChart, nowChart);
            }
        }

        sharePath = ImageCompressor.getShareImagePath(getContext());
        typeface = FontUtils.getNumberTypeface(getContext());
        binding.tvBodyChange.setTypeface(typeface);
        binding.tvDaysNum.setTypeface(typeface);
        binding.tvRightValue.setTypeface(typeface);
        // The label text is built from the weight unit name for the current context.
        binding.tvWeightUnit.setText("体重 (" + WeightUnitHelper.getWeightUnitName(getContext()) + ") ");
        // Starts in preview mode, so no capture happens until the share trigger is tapped.
        setShareMode(false);

        ViewClickUtils.setSingleClickListeners(new View[]{binding.tvShareClick, binding.ivClose, binding.tvCancel}, 1000, this::onViewClick);
    }

    /**
     * The share trigger enters share mode, while the close icon and the cancel text both dismiss
     * the dialog.
     */
    public void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_share_click) {
            setShareMode(true);
        } else if (id == R.id.iv_close || id == R.id.tv_cancel) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Set after the dialog is dismissed, the reverse of what show records.
        SensorsLogic.getInstance().setShareDialogClosed(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setFeatureNoTitle();
        binding = DialogShareBodyChangeBinding.inflate(inflater, container, false);
        // init must run before setupShareActions because it supplies sharePath and shapeName for
        // the config.
        init();
        setupShareActions();
        return binding.getRoot();
    }

    /**
     * Makes the dialog window transparent and full screen, and lets a touch outside the content
     * cancel it. Nothing is changed if the dialog state is already invalid.
     */
    @Override
    public void resetScreenLayoutParams(boolean isPadScreen) {
        if (checkStateInvalid()) {
            return;
        }
        super.resetScreenLayoutParams(isPadScreen);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // Marks the share dialog as open once the show transaction has been issued.
        SensorsLogic.getInstance().setShareDialogClosed(false);
    }
}
