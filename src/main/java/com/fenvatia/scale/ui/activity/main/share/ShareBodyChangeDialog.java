/*
 * Shows a dialog comparing two weight records passed in its arguments: elapsed days, fat and
 * weight change with up or down arrows, and the body shape worked out for each record, next to the
 * user's name, avatar and a QR code. It opens in a preview mode with a share button. Pressing it
 * switches to share mode, which reveals the QR block and share targets and, after a short delay,
 * captures the card view as a bitmap for the share engine. onCreateView binds the views, fills
 * them through init, then builds the share engine, so chart data is bound before the share module
 * takes the body-shape name. SensorsManager is switched off while the dialog shows and back on
 * when it is dismissed or cancelled.
 */
package com.fenvatia.scale.ui.activity.main.share;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.fenvatia.scale.R;
import app.util7.BodyFormulaUtil;
import com.fenvatia.scale.common.EnumBodyShape;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.WeightUnitUtils;
import com.fenvatia.scale.expendfunction.ViewClickKt;
import com.fenvatia.scale.lib.util.FileUtils;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.WeightChart;
import com.fenvatia.scale.logic.sensors.ShareModuleBean;
import com.fenvatia.scale.logic.sensors.SensorsManager;
import analytics2.SensorsTracker;
import com.fenvatia.scale.logic.share.ShareMediaMapper;
import com.fenvatia.scale.logic.share.compose.base.YMShareBottomLayout;
import com.fenvatia.scale.logic.share.compose.engine.YMShareEngine;
import com.fenvatia.scale.logic.share.config.YMShareConfig;
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.StringUtils;

import java.util.Date;

import unnamed.AnalyticsTracker;
import unnamed.BodyShapeResources;
import app.registry.ServiceRegistry;

public class ShareBodyChangeDialog extends BaseDialogFragment {

    private WeightChart lastWeightChart;
    private WeightChart nowWeightChart;
    private UserBase userBase;

    private Unbinder unbinder;
    private View rootView;

    /**
     * Null until captureShareBitmap runs in share mode, so the engine is built without a bitmap
     * and receives it later through its config.
     */
    private Bitmap shareBitmap;
    /**
     * Holds the share image file path from FileUtils, not message text; the builder takes it as
     * the image path.
     */
    private String shareText;
    private YMShareEngine shareEngine;
    private Typeface typeface;

    /**
     * Name of the current body shape, set by bindChartData and sent with the share module; it
     * stays null when either record is missing, and nullToDefault supplies the fallback.
     */
    private String bodyShapeName;

    @BindView(R.id.share_health_avatar)
    AvatarView mUserAvatarIv;

    @BindView(R.id.tv_nickname)
    TextView mNickNameTv;

    @BindView(R.id.tv_date)
    TextView mDateTv;

    @BindView(R.id.iv_body_last)
    ImageView mBodyLastIv;

    @BindView(R.id.iv_body_now)
    ImageView mBodyNowIv;

    @BindView(R.id.tv_days_num)
    TextView mDaysNumTv;

    @BindView(R.id.tv_body_change)
    TextView mBodyChangeTv;

    @BindView(R.id.iv_body_change_arrow)
    ImageView mBodyChangeArrowIv;

    @BindView(R.id.tv_right_value)
    TextView mWeightChangeTv;

    @BindView(R.id.iv_weight_change_arrow)
    ImageView mWeightChangeArrowIv;

    @BindView(R.id.tv_weight_unit)
    TextView mWeightUnitTv;

    @BindView(R.id.tv_last_body)
    TextView mBodyLastTv;

    @BindView(R.id.tv_last_now)
    TextView mBodyNowTv;

    @BindView(R.id.ll_share_qr)
    LinearLayout mShareQrLl;

    @BindView(R.id.fl_share_click)
    FrameLayout mShareClickFl;

    @BindView(R.id.ym_share_action_region)
    YMShareBottomLayout mShareActionLayout;

    @BindView(R.id.tv_share_click)
    TextView mShareClickTv;

    @BindView(R.id.iv_close)
    ImageView mCloseIv;

    @BindView(R.id.tv_cancel)
    TextView mCancelTv;

    @BindView(R.id.card_view)
    CardView mCardView;

    @BindView(R.id.img_qr)
    ImageView mQrIv;

    /**
     * Waits 500 ms so the card has been laid out in share mode before it is drawn into a bitmap.
     * By then the view may already be unbound, or the engine may not exist if no activity was
     * attached, and in either case the capture is skipped. The bitmap is stored on the engine's
     * config so later share calls use it.
     */
    private void captureShareBitmap() {
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mCardView == null || shareEngine == null) {
                    return;
                }
                shareBitmap = FileUtils.viewToBitmap(mCardView);
                if (shareEngine != null) {
                    shareEngine.getShareConfig().setShareBitmap(shareBitmap);
                }
            }
        }, 500);
    }

    /**
     * The engine is created only when an activity is attached, so each click handler checks it
     * before sharing. Each of the four targets shares through the engine and then reports the
     * target's name. The 1000 ms debounce ignores repeated taps within that window. Module type 13
     * in the bean is the type reportShare tracks.
     */
    private void initShareActions() {
        if (getActivity() != null) {
            ShareModuleBean shareModuleBean = new ShareModuleBean(13, "体型变化", StringUtils.nullToDefault(bodyShapeName, ""));
            YMShareConfig shareConfig = new YMShareConfig.Builder(getActivity(), 2, shareModuleBean, ShareCategoryEnum.IMAGE_HIDE)
                    .withImagePath(shareText)
                    .withShareBitmap(shareBitmap)
                    .build();
            shareEngine = new YMShareEngine(shareConfig);
        }
        ViewClickKt.setDebouncedClick(mShareActionLayout.getShareWeChatCircleView(), 1000, view -> {
            if (shareEngine != null) {
                shareEngine.shareToWeChatCircle();
                reportShare(ShareMediaMapper.getShareTypeName(SHARE_MEDIA.WEIXIN_CIRCLE));
            }
            return null;
        });

        ViewClickKt.setDebouncedClick(mShareActionLayout.getShareWeChatView(), 1000, view -> {
            if (shareEngine != null) {
                shareEngine.shareToWeChat();
                reportShare(ShareMediaMapper.getShareTypeName(SHARE_MEDIA.WEIXIN));
            }
            return null;
        });

        ViewClickKt.setDebouncedClick(mShareActionLayout.getShareQQView(), 1000, view -> {
            if (shareEngine != null) {
                shareEngine.shareToQQ();
                reportShare(ShareMediaMapper.getShareTypeName(SHARE_MEDIA.QQ));
            }
            return null;
        });

        ViewClickKt.setDebouncedClick(mShareActionLayout.getShareSinaView(), 1000, view -> {
            if (shareEngine != null) {
                shareEngine.shareToSina();
                reportShare(ShareMediaMapper.getShareTypeName(SHARE_MEDIA.SINA));
            }
            return null;
        });
    }

    /**
     * Share mode hides the share button and close icon and shows the QR block, the share targets
     * and the cancel text; preview mode is the reverse. Only entering share mode triggers a
     * capture, so each switch to share mode takes a fresh bitmap.
     */
    private void setShareMode(boolean isShareMode) {
        mShareClickFl.setVisibility(isShareMode ? View.GONE : View.VISIBLE);
        mShareQrLl.setVisibility(isShareMode ? View.VISIBLE : View.GONE);
        mShareActionLayout.setVisibility(isShareMode ? View.VISIBLE : View.GONE);
        mCloseIv.setVisibility(isShareMode ? View.GONE : View.VISIBLE);
        mCancelTv.setVisibility(isShareMode ? View.VISIBLE : View.GONE);

        if (isShareMode) {
            captureShareBitmap();
        }
    }

    /**
     * Expects the arguments to hold both WeightChart records under weightChartLast and
     * weightChartNow; if either is missing, the comparison views keep their layout defaults. The
     * current user is read first because bindChartData needs its unit and sex.
     */
    private void init() {
        userBase = UserManager.getInstance().getCurrentUser();
        showUserInfo(userBase);
        loadQrCode();

        Bundle extras = getArguments();
        if (extras != null) {
            lastWeightChart = (WeightChart) extras.getSerializable("weightChartLast");
            nowWeightChart = (WeightChart) extras.getSerializable("weightChartNow");
            if (lastWeightChart != null && nowWeightChart != null) {
                bindChartData(lastWeightChart, nowWeightChart);
            }
        }
        shareText = FileUtils.getShareImagePath(getContext());
        typeface = FontUtils.getTypeface(getContext());

        mBodyChangeTv.setTypeface(typeface);
        mDaysNumTv.setTypeface(typeface);
        mWeightChangeTv.setTypeface(typeface);
        mWeightUnitTv.setText("体重 (" + WeightUnitUtils.getUnitName(getContext()) + ") ");

        setShareMode(false);
    }

    /**
     * The header date is today's date, not the date of either record. The id 199999999 gets the
     * menberGust string instead of a real name. A default avatar is set first and replaced only if
     * the avatar URL loads.
     */
    private void showUserInfo(UserBase userBase) {
        mDateTv.setText(DateUtils2.formatDate(new Date(), EnumDateFormatter.DATE_DOT_YEAR));
        String userName;
        if (userBase.getUserId() == 199999999) {
            userName = getContext().getString(R.string.menberGust);
        } else {
            userName = userBase.getRealName();
        }
        mNickNameTv.setText(userName);
        mUserAvatarIv.setAvatarDrawable(R.drawable.info_avatarman);
        if (userBase.getAvatarUrl() == null) {
            return;
        }

        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // The URL goes through appendWebpSuffix before Fresco fetches and decodes it.
        ImageRequest Request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(ImageDraweeView.appendWebpSuffix(userBase.getAvatarUrl())))
                .setProgressiveRenderingEnabled(true)
                .build();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(Request, getContext());
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable final Bitmap bitmap) {
                // Callbacks run on the UI thread through the immediate executor. The view may
                // already be unbound, and then the result is dropped. The bitmap is copied because
                // Fresco keeps the delivered bitmap valid only during this callback.
                if (mUserAvatarIv == null || bitmap == null) {
                    return;
                }
                mUserAvatarIv.setAvatarBitmap(bitmap.copy(bitmap.getConfig(), false));
            }

            // On failure the default avatar set earlier stays.
            @Override
            public void onFailureImpl(DataSource dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * The QR image URL comes from the share_recommendUrl_2 config entry. The bundled QR drawable
     * is used when that entry is empty or the download fails.
     */
    private void loadQrCode() {
        String qrUrl = ServiceRegistry.getInstance().getConfig().getStr("share_recommendUrl_2");
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (TextUtils.isEmpty(qrUrl)) {
            mQrIv.setImageResource(R.drawable.ym_share_qr_code);
        } else {
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(qrUrl))
                    .setProgressiveRenderingEnabled(true)
                    .build();
            DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, getContext());
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(@Nullable final Bitmap bitmap) {
                    if (mQrIv == null || bitmap == null) {
                        return;
                    }
                    mQrIv.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                    if (mQrIv != null) {
                        mQrIv.setImageResource(R.drawable.ym_share_qr_code);
                    }
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        SensorsManager.getInstance().setEnabled(false);
    }

    @SuppressLint("SetTextI18n")
    private void bindChartData(WeightChart beforeLastChart, WeightChart nowChart) {
        Date now = DateUtils2.parseDate(nowChart.getDateNum() + "", EnumDateFormatter.DATE_NUM.getFormatter());
        Date before = DateUtils2.parseDate(beforeLastChart.getDateNum() + "", EnumDateFormatter.DATE_NUM.getFormatter());
        int days = DateUtils2.daysBetween(now, before);
        mDaysNumTv.setText(String.valueOf(days));

        float fatValueDiff = nowChart.getFat() - beforeLastChart.getFat();
        mBodyChangeTv.setText(NumberUtils.formatDecimal(Math.abs(fatValueDiff), 1));
        mBodyChangeArrowIv.setImageResource(fatValueDiff > 0 ? R.drawable.main_share_up : R.drawable.main_share_down);

        float weightValueDiff = nowChart.getWeight() - beforeLastChart.getWeight();
        mWeightChangeArrowIv.setImageResource(weightValueDiff > 0 ? R.drawable.main_share_up : R.drawable.main_share_down);
        mWeightChangeTv.setText(String.valueOf(NumberUtils.convertWeight(EnumWeightUnit.get(userBase.getUnit()), Math.abs(weightValueDiff), 1)));

        // Each record's shape is derived from its BMI and fat plus the user, then mapped by sex to
        // a name and to a normal or not-normal colour. The image is picked by the sex == 1 test
        // and by the shape's index.
        int lastBodyShapeTypeValue = BodyFormulaUtil.getBodyShapeType(beforeLastChart.getBmi(), beforeLastChart.getFat(), userBase);
        EnumBodyShape lastBodyShape = EnumBodyShape.get(lastBodyShapeTypeValue, userBase.getSex());
        boolean lastBodyShapeIsNormal = BodyFormulaUtil.isNormalBodyShape(lastBodyShape);
        mBodyLastTv.setText("【" + lastBodyShape.getName() + "】");
        mBodyLastTv.setTextColor(getResources().getColor(lastBodyShapeIsNormal ? R.color.body_normal : R.color.body_un_normal));
        int lastBodyShapeIv = BodyShapeResources.getBodyShapeImage(userBase.getSex() == 1, BodyShapeResources.getBodyShapeIndex(lastBodyShapeTypeValue, userBase));
        mBodyLastIv.setImageResource(lastBodyShapeIv);

        int bodyShapeTypeValue = BodyFormulaUtil.getBodyShapeType(nowChart.getBmi(), nowChart.getFat(), userBase);
        EnumBodyShape nowBodyShape = EnumBodyShape.get(bodyShapeTypeValue, userBase.getSex());
        boolean nowBodyShapeIsNormal = BodyFormulaUtil.isNormalBodyShape(nowBodyShape);
        // Kept for the share module built in initShareActions, which runs after this.
        bodyShapeName = nowBodyShape.getName();
        mBodyNowTv.setText("【" + bodyShapeName + "】");
        mBodyNowTv.setTextColor(getResources().getColor(nowBodyShapeIsNormal ? R.color.body_normal : R.color.body_un_normal));
        int nowBodyShapeIv = BodyShapeResources.getBodyShapeImage(userBase.getSex() == 1, BodyShapeResources.getBodyShapeIndex(bodyShapeTypeValue, userBase));
        mBodyNowIv.setImageResource(nowBodyShapeIv);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Binding has to come before init because init writes to the bound views.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share_body_change, null);
        unbinder = ButterKnife.bind(this, rootView);
        init();
        initShareActions();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        // The no-title feature has to be requested before super.onActivityCreated, which sets the
        // dialog's content; requesting it afterwards throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(arg0);
        android.view.Window window = getDialog().getWindow();
        // A transparent background and match-parent size let the layout itself fill the whole
        // screen.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // Touching outside cancels the dialog, which goes through onCancel rather than dismiss, so
        // both must re-enable analytics.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_share_click})
    public void onCliceEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_share_click:
                AnalyticsTracker.onEvent("c_bottom_home_bodychange_share");
                setShareMode(true);
                break;
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        SensorsManager.getInstance().setEnabled(true);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        SensorsManager.getInstance().setEnabled(true);
    }

    /**
     * 上报埋点数据
     */
    private void reportShare(String shareType) {
        // Reads the engine's module bean, so it may only run once shareEngine exists, as the click
        // handlers ensure. Type 16 is skipped, and only type 13, the type this dialog builds, is
        // sent to SensorsTracker.
        ShareModuleBean moduleBean = shareEngine.getShareConfig().getShareModule();
        if (moduleBean.getFromType() == 16) {
            return;
        }
        if (moduleBean.getFromType() == 13) {
            SensorsTracker.getInstance().trackShare(moduleBean, shareType);
        }
    }
}
