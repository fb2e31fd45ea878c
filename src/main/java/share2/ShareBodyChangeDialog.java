/*
 * Shows a full-screen dialog that compares body fat, weight and body shape between two WeightChart
 * records from its arguments, then lets the user share an image of the comparison card.
 * onCreateView runs init, which fills the user header, QR image and comparison views, before
 * bindShareActions builds the ShareHelper, so bodyShapeName and shareContent are already set when
 * the share config is created. Pressing the share button calls setShareMode(true), which swaps the
 * visible controls and half a second later captures binding.cardView into the config's bitmap. The
 * shared ToggleState is disabled in show and re-enabled in dismiss and onCancel.
 */
package share2;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.dialog.BaseDialogFragment;
import app.registry.ServiceRegistry;
import app.share2.ShareMediaNames;
import app.ui.ViewClickKt;
import app.util2.ShareImageUtil;
import app.util7.BodyFormulaUtil;
import app.util7.FontCache;
import app.util7.UserInfoUtil;
import app.util7.WeightUnitHelper;

import analytics2.SensorsTracker;
import analytics2.ToggleState;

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
import com.fenvatia.haoqing.app.databinding.DialogShareBodyChangeBinding;
import com.fenvatia.haoqing.common.EnumBodyShape;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;

import share.ShareWeightHelper;

import share3.ShareHelper;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.date.DateUtils2;
import app.date.NumberUtils;
import app.date.StringUtil;

import java.util.Date;

public class ShareBodyChangeDialog extends BaseDialogFragment {
    public DialogShareBodyChangeBinding binding;
    public Typeface typeface;
    public ShareHelper shareHelper;
    /**
     * Null when the share config is built; captureShareBitmap fills it later and pushes it into
     * the existing config.
     */
    public Bitmap shareBitmap;
    /**
     * Path from ShareImageUtil.createBodyPicPath, handed to the share config as its image path.
     */
    public String shareContent;

    public WeightChart lastChart;
    public WeightChart nowChart;
    public UserBase user;
    /**
     * Name of the current body shape, set by bindWeightChange; stays null when either chart
     * argument is missing, and the module bean then gets the empty-string default.
     */
    public String bodyShapeName;

    private void bindShareActions() {
        // shareHelper is only created while the fragment is attached to an activity; when it stays
        // null, every share button and the delayed capture do nothing.
        if (getActivity() != null) {
            // From-type 13 is the value reportShare checks before tracking, so shares from this
            // dialog are reported.
            ShareModuleBean moduleBean = new ShareModuleBean(13, "体型变化", StringUtil.toStringOrDefault(bodyShapeName, ""));
            YMShareConfig config = new YMShareConfig.Builder(
                    getActivity(),
                    2,
                    moduleBean,
                    ShareCategoryEnum.IMAGE_HIDE
            ).withImagePath(shareContent)
                    .withShareBitmap(shareBitmap)
                    .build();
            shareHelper = new ShareHelper(config);
        }

        // All four share targets follow the same pattern: a listener with 1000L as the throttle
        // interval, a share call, then reportShare with the target's display name.
        ViewClickKt.setThrottledClickListener(binding.ymShareActionRegion.getShareWeChatCircleView(), 1000L, (v) -> {
            if (shareHelper != null) {
                shareHelper.shareToWeixinCircle();
                reportShare(ShareMediaNames.getDisplayName(SHARE_MEDIA.WEIXIN_CIRCLE));
            }
            return null;
        });
        ViewClickKt.setThrottledClickListener(binding.ymShareActionRegion.getShareWeChatView(), 1000L, (v) -> {
            if (shareHelper != null) {
                shareHelper.shareToWeixin();
                reportShare(ShareMediaNames.getDisplayName(SHARE_MEDIA.WEIXIN));
            }
            return null;
        });
        ViewClickKt.setThrottledClickListener(binding.ymShareActionRegion.getShareQQView(), 1000L, (v) -> {
            if (shareHelper != null) {
                shareHelper.shareToQq();
                reportShare(ShareMediaNames.getDisplayName(SHARE_MEDIA.QQ));
            }
            return null;
        });
        ViewClickKt.setThrottledClickListener(binding.ymShareActionRegion.getShareSinaView(), 1000L, (v) -> {
            if (shareHelper != null) {
                shareHelper.shareToSina();
                reportShare(ShareMediaNames.getDisplayName(SHARE_MEDIA.SINA));
            }
            return null;
        });
    }


    /**
     * Reads shareHelper without a null check; it is only called from click handlers that have
     * already checked it.
     */
    private void reportShare(String type) {
        ShareModuleBean shareModuleBean = shareHelper.getShareConfig().getShareModule();

        // Any from-type other than 13 is not tracked, 16 included.
        if (shareModuleBean.getFromType() == 16) {
            // 类型 16 不上报
        } else if (shareModuleBean.getFromType() == 13) {
            // 体型变化
            SensorsTracker.getInstance().trackAppShare(shareModuleBean, type);
        }
    }

    /**
     * Runs in onCreateView after the binding is inflated and before bindShareActions, which reads
     * the fields set here.
     */
    private void init() {
        // The current user is dereferenced without a null check in bindUser and bindWeightChange,
        // so one must exist.
        user = UserInfoUtil.getInstance().getCurrentUser();
        bindUser(user);
        loadQrCode();
        Bundle arguments = getArguments();
        if (arguments != null) {
            lastChart = (WeightChart) arguments.getSerializable("weightChartLast");
            nowChart = (WeightChart) arguments.getSerializable("weightChartNow");
            // The comparison views are only filled when both serialized charts are present;
            // otherwise they keep their layout defaults.
            if (lastChart != null && nowChart != null) {
                bindWeightChange(lastChart, nowChart);
            }
        }
        shareContent = ShareImageUtil.createBodyPicPath(getContext());
        typeface = FontCache.getBoldTypeface(getContext());
        binding.tvBodyChange.setTypeface(typeface);
        binding.tvDaysNum.setTypeface(typeface);
        binding.tvRightValue.setTypeface(typeface);
        binding.tvWeightUnit.setText("体重 (" + WeightUnitHelper.getWeightUnitName(getContext()) + ") ");
        // The dialog opens in preview mode: share button and close icon shown, QR block, share
        // targets and cancel hidden.
        setShareMode(false);
        // The share button, close icon and cancel text all route to handleClick, which tells them
        // apart by view id.
        ViewClickKt.setThrottledClickListeners(new View[]{binding.tvShareClick, binding.ivClose, binding.tvCancel}, 1000L, (v) -> {
            handleClick(v);
            return null;
        });

    }

    /**
     * Nothing is captured when shareHelper is null, because there is no config to hold the bitmap.
     */
    public final void captureShareBitmap() {

        // 延迟 500ms 截图
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check is repeated inside the delayed task because the dialog may be gone or
                // detached after 500 ms.
                if (checkStateInvalid() || shareHelper == null) {
                    return;
                }
                shareBitmap = ShareImageUtil.captureView(binding.cardView);
                if (shareHelper != null) {
                    shareHelper.getShareConfig().setShareBitmap(shareBitmap);
                }
            }
        }, 500L);
    }

    /**
     * Each flag value shows exactly one of each pair: share button or QR block plus share targets,
     * close icon or cancel text.
     */
    public final void setShareMode(boolean isShare) {
        binding.flShareClick.setVisibility(isShare ? View.GONE : View.VISIBLE);
        binding.includeShareQr.llShareQr.setVisibility(isShare ? View.VISIBLE : View.GONE);
        binding.ymShareActionRegion.setVisibility(isShare ? View.VISIBLE : View.GONE);
        binding.ivClose.setVisibility(isShare ? View.GONE : View.VISIBLE);
        binding.tvCancel.setVisibility(isShare ? View.VISIBLE : View.GONE);
        if (isShare) {
            captureShareBitmap();
        }
    }

    /**
     * The share button enters share mode; the close icon and cancel text dismiss; any other id is
     * ignored.
     */
    public void handleClick(View v) {
        int id = v.getId();
        if (id != R.id.tv_share_click) {
            if (id == R.id.iv_close || id == R.id.tv_cancel) {
                dismiss();
                return;
            }
            return;
        }
        setShareMode(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Re-enables the toggle turned off in show; onCancel does the same so cancelling by
        // touching outside restores it too.
        ToggleState.getSharedInstance().setEnabled(true);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        ToggleState.getSharedInstance().setEnabled(true);
    }

    /**
     * Sets the date, name and a default avatar at once, then replaces the avatar asynchronously
     * when a URL exists.
     */
    public final void bindUser(UserBase user) {
        binding.includeShareUser.tvDate.setText(DateUtils2.format2(new Date(), EnumDateFormatter.DATE_DOT_YEAR));
        // User id 199999999 shows the visitor string instead of the real name.
        String realName = user.getUserId() == 199999999 ? getContext().getString(R.string.visitor) : user.getRealName();
        binding.includeShareUser.tvNickname.setText(realName);
        binding.includeShareUser.shareHealthAvatar.setAvatarDrawable(R.drawable.info_avatarman);
        // With no avatar URL, the default drawable set above stays.
        if (user.getAvatarUrl() == null) {
            return;
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(ImageDraweeView.appendThumbnailSuffix(user.getAvatarUrl())))
                .setProgressiveRenderingEnabled(true)
                .build();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, getContext());
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (checkStateInvalid() || bitmap == null) {
                    return;
                }
                binding.includeShareUser.shareHealthAvatar.setAvatarBitmap(bitmap.copy(bitmap.getConfig(), false));
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Uses the configured QR URL when present; an empty or missing value, or a failed download,
     * falls back to the bundled QR drawable.
     */
    public final void loadQrCode() {
        String url = ServiceRegistry.getInstance().getConfig().getStr("share_recommendUrl_2");
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (TextUtils.isEmpty(url)) {
            binding.includeShareQr.imgQr.setImageResource(R.drawable.ym_share_qr_code);
            return;
        }
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true)
                .build();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, getContext());
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (checkStateInvalid() || bitmap == null) {
                    return;
                }
                // Copied for the same reason as the avatar: the pipeline's bitmap is only valid
                // during the callback.
                binding.includeShareQr.imgQr.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                if (checkStateInvalid()) {
                    return;
                }
                binding.includeShareQr.imgQr.setImageResource(R.drawable.ym_share_qr_code);
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    @SuppressLint("SetTextI18n")
    public final void bindWeightChange(WeightChart last, WeightChart now) {

        // Both date numbers are turned into strings and parsed with the DATE_NUM pattern; the day
        // count is computed from now and last in that order.
        int daysNum = DateUtils2.daysBetweenLocal(DateUtils2.parseDateTimeWithPattern(now.getDateNum() + "", EnumDateFormatter.DATE_NUM.getFormatter()),
                DateUtils2.parseDateTimeWithPattern(last.getDateNum() + "", EnumDateFormatter.DATE_NUM.getFormatter()));
        binding.tvDaysNum.setText(String.valueOf(daysNum));

        // Last 25.0 and now 23.5 give -1.5: the text gets its absolute value 1.5 formatted with 1
        // as the digits argument, and the down arrow is chosen because the change is not above
        // zero; a zero change also shows the down arrow.
        float changeFat = now.getFat() - last.getFat();
        binding.tvBodyChange.setText(NumberUtils.formatFloatHalfUp(Math.abs(changeFat), 1));
        binding.ivBodyChangeArrow.setImageResource(changeFat > 0 ? R.drawable.main_share_up : R.drawable.main_share_down);

        EnumWeightUnit weightUnit = UserInfoUtil.getInstance().getWeightUnit();
        boolean isUserTwoDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        // Both weights are converted with the same unit and precision before subtracting, so the
        // difference is already in the user's display unit.
        float changeWeight = NumberUtils.weightToFloat(weightUnit, now.getWeight(), isUserTwoDecimal) - NumberUtils.weightToFloat(weightUnit, last.getWeight(), isUserTwoDecimal);
        binding.ivWeightChangeArrow.setImageResource(changeWeight > 0 ? R.drawable.main_share_up : R.drawable.main_share_down);
        binding.tvRightValue.setText(NumberUtils.formatWeightDisplay(weightUnit, Math.abs(changeWeight), isUserTwoDecimal));

        // The last shape comes from its BMI, fat and the user; the same steps repeat below for the
        // current chart.
        int lastBodyShape = BodyFormulaUtil.classifyBodyShape(last.getBmi(), last.getFat(), user);
        EnumBodyShape enumBodyShape = EnumBodyShape.get(lastBodyShape, user.getSex());
        boolean isNormal = BodyFormulaUtil.isNormalShape(enumBodyShape);


        binding.tvLastBody.setText("【" + enumBodyShape.getName() + "】");
        binding.tvLastBody.setTextColor(getResources().getColor(isNormal ? R.color.body_normal : R.color.body_un_normal));
        // The icon is picked by whether sex equals 1 and the shape mapped to a share body type.
        int lastBg = ShareWeightHelper.getBodyChangeIcon(user.getSex() == 1, ShareWeightHelper.mapToShareBodyType(lastBodyShape, user));

        binding.ivBodyLast.setImageResource(lastBg);
        int nowBodyShape = BodyFormulaUtil.classifyBodyShape(now.getBmi(), now.getFat(), user);
        EnumBodyShape nowEnumBodyShape = EnumBodyShape.get(nowBodyShape, user.getSex());
        boolean isNowNormal = BodyFormulaUtil.isNormalShape(nowEnumBodyShape);

        // Kept in a field so bindShareActions can put the current shape name into the share
        // module.
        bodyShapeName = nowEnumBodyShape.getName();
        binding.tvLastNow.setText("【" + bodyShapeName + "】");
        binding.tvLastNow.setTextColor(getResources().getColor(isNowNormal ? R.color.body_normal : R.color.body_un_normal));

        int nowBg = ShareWeightHelper.getBodyChangeIcon(user.getSex() == 1, ShareWeightHelper.mapToShareBodyType(nowBodyShape, user));
        binding.ivBodyNow.setImageResource(nowBg);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setFeatureNoTitle();
        binding = DialogShareBodyChangeBinding.inflate(inflater, container, false);
        init();
        bindShareActions();
        return binding.getRoot();
    }

    /**
     * Skips all window changes when the dialog state is invalid, since getDialog and its window
     * are used without null checks.
     */
    @Override
    public void resetScreenLayoutParams(boolean landscape) {
        if (checkStateInvalid()) {
            return;
        }
        super.resetScreenLayoutParams(landscape);

        // Transparent background and match-parent size make the dialog cover the screen; touching
        // outside cancels it through onCancel.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
        // Disabled only after the fragment is added; dismiss and onCancel turn it back on.
        ToggleState.getSharedInstance().setEnabled(false);
    }
}
