/*
 * Shows a full-screen dialog card that sums up the current user's weight change between the first
 * and last entries of a weight list passed in the arguments. The card also shows a level badge,
 * the avatar, a QR code and a curve of every entry. onCreateView binds the views, runs init to
 * fill them, and only then builds the share engine, so the change text and image path that init
 * sets are ready for the share config. Tapping the share button switches to share mode, which
 * reveals the platform buttons and, after a delay, snapshots the card into the engine's config.
 * show() turns SensorsManager off, and dismiss() and onCancel() turn it back on.
 */
package com.fenvatia.scale.ui.activity.main.share;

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
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.AnalyticsEvents;
import app.registry.ServiceRegistry;

public class ShareWeightChangeDialog extends BaseDialogFragment {

    @BindView(R.id.card_view)
    CardView mCardView;

    @BindView(R.id.share_health_avatar)
    AvatarView mUserAvatarIv;

    @BindView(R.id.ll_share_qr)
    LinearLayout mShareQrLl;

    @BindView(R.id.fl_share_click)
    FrameLayout mShareClickFl;

    @BindView(R.id.curveView)
    ShareWeightReportCurveView curveView;

    @BindView(R.id.tv_days_num)
    TextView mDaysNumTv;

    @BindView(R.id.tv_right_value)
    TextView mWeightChangeTv;

    @BindView(R.id.iv_weight_change_arrow)
    ImageView mWeightChangeArrowIv;

    @BindView(R.id.tv_weight_unit)
    TextView mWeightUnitTv;

    @BindView(R.id.iv_level)
    ImageView mLevelIv;

    @BindView(R.id.tv_level_text)
    TextView mLevelTv;

    @BindView(R.id.iv_close)
    ImageView mCloseIv;

    @BindView(R.id.tv_cancel)
    TextView mCancelTv;

    @BindView(R.id.img_qr)
    ImageView mQrIv;

    @BindView(R.id.ym_share_action_region)
    YMShareBottomLayout mShareActionLayout;

    /**
     * Level key read from the arguments; it picks the badge in setLevelByType and is sent with the
     * share-click event.
     */
    private int dialogType;
    /**
     * Entries in list order; bindChartData treats index 0 as the start and the last index as the
     * end, and it needs at least two entries.
     */
    private List<WeightChart> weightCharts;
    private Typeface typeface;
    /**
     * Absolute change as text, set only by bindChartData; it stays null when fewer than two
     * entries arrive, and initShareActions then passes an empty string instead.
     */
    private String weightChangeText;
    private View rootView;
    private Unbinder unbinder;

    /**
     * The three level arrays are parallel and indexed 0 to 3 by showLevel; the image is the same
     * for both sexes, while the text depends on sex.
     */
    private final int[] levelImages = {
            R.drawable.share_weight_change_lv1,
            R.drawable.share_weight_change_lv2,
            R.drawable.share_weight_change_lv3,
            R.drawable.share_weight_change_lv4
    };

    private final int[] manLevelTexts = {
            R.string.share_weight_change_man_lv1,
            R.string.share_weight_change_man_lv2,
            R.string.share_weight_change_man_lv3,
            R.string.share_weight_change_man_lv4
    };

    private final int[] womanLevelTexts = {
            R.string.share_weight_change_woman_lv1,
            R.string.share_weight_change_woman_lv2,
            R.string.share_weight_change_woman_lv3,
            R.string.share_weight_change_woman_lv4
    };

    private UserBase userBase;
    /**
     * Set in init and handed to the share config when the engine is built.
     */
    private String sharePath;
    private YMShareEngine shareEngine;
    /**
     * Still null when the share engine is built; captureCardBitmap fills it once share mode opens.
     */
    private Bitmap shareBitmap;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are ignored; onActivityCreated
        // makes the window fill the screen instead.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share_weight_change, null);
        rootView = view;
        // Binding must come before init, which writes to the bound views.
        unbinder = ButterKnife.bind(this, view);

        init();

        // Runs after init because the share module takes weightChangeText and the config takes
        // sharePath, and init sets both.
        initShareActions();

        return rootView;
    }

    /**
     * 初始化分享方式
     */
    private void initShareActions() {
        ShareModuleBean shareModuleBean = null;
        // Without an activity the engine stays null, and every platform button below then does
        // nothing.
        if (getActivity() != null) {
            shareModuleBean = new ShareModuleBean(
                    12,
                    "体重变化",
                    StringUtils.orDefault(weightChangeText, "")
            );
            // 初始化分享引擎
            YMShareConfig shareConfig = new YMShareConfig.Builder(getActivity(), 2, shareModuleBean, ShareCategoryEnum.IMAGE_HIDE)
                    .withImagePath(sharePath)
                    .withShareBitmap(shareBitmap)
                    .build();
            shareEngine = new YMShareEngine(shareConfig);
        }

        // The 1000 ms value is the interval given to the single-click helper, and returning null
        // satisfies its Kotlin Unit callback; a share is recorded only after the engine call runs.
        ViewClickKt.setOnSingleClickListener(mShareActionLayout.getShareWeChatCircleView(), 1000L, view -> {
            if (shareEngine != null) {
                shareEngine.shareWeChatCircle();
                recordShare(ShareMediaMapper.getPlatformName(SHARE_MEDIA.WEIXIN_CIRCLE));
            }
            return null;
        });
        ViewClickKt.setOnSingleClickListener(mShareActionLayout.getShareWeChatView(), 1000L, view -> {
            if (shareEngine != null) {
                shareEngine.shareWeChat();
                recordShare(ShareMediaMapper.getPlatformName(SHARE_MEDIA.WEIXIN));
            }
            return null;
        });
        ViewClickKt.setOnSingleClickListener(mShareActionLayout.getShareQQView(), 1000L, view -> {
            if (shareEngine != null) {
                shareEngine.shareQQ();
                recordShare(ShareMediaMapper.getPlatformName(SHARE_MEDIA.QQ));
            }
            return null;
        });
        ViewClickKt.setOnSingleClickListener(mShareActionLayout.getShareSinaView(), 1000L, view -> {
            if (shareEngine != null) {
                shareEngine.shareSina();
                recordShare(ShareMediaMapper.getPlatformName(SHARE_MEDIA.SINA));
            }
            return null;
        });
    }

    /**
     * 切换分享模式
     *
     * @param showShareMode true=分享模式，false=普通模式
     */
    private void setShareMode(boolean showShareMode) {
        // Share mode hides the share prompt and the close icon and shows the QR row, platform
        // buttons and cancel text; normal mode does the reverse.
        mShareClickFl.setVisibility(showShareMode ? View.GONE : View.VISIBLE);
        mShareQrLl.setVisibility(showShareMode ? View.VISIBLE : View.GONE);
        mShareActionLayout.setVisibility(showShareMode ? View.VISIBLE : View.GONE);
        mCloseIv.setVisibility(showShareMode ? View.GONE : View.VISIBLE);
        mCancelTv.setVisibility(showShareMode ? View.VISIBLE : View.GONE);

        if (showShareMode) {
            // The snapshot is taken only on entering share mode, so the captured card shows the QR
            // row rather than the share prompt.
            captureCardBitmap();
        }
    }

    /**
     * 截图卡片
     */
    private void captureCardBitmap() {
        // The 500 ms delay lets the visibility changes just made take effect before the card is
        // drawn to a bitmap.
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Either may be gone by then: unbind nulls the views, and the engine is null if no
                // activity was attached.
                if (mCardView != null && shareEngine != null) {
                    shareBitmap = FileUtils.viewToBitmap(mCardView);
                    // 更新分享配置中的图片
                    if (shareEngine != null) {
                        // The engine's config was built while the bitmap was still null, so the
                        // new snapshot has to be put into the config as well.
                        shareEngine.getShareConfig().setShareBitmap(shareBitmap);
                    }
                }
            }
        }, 500L);
    }

    private void init() {
        // The current user drives the avatar, the level text and the display unit; it is read
        // before the arguments because showLevel uses it.
        userBase = UserManager.getInstance().getCurrentUser();
        loadAvatar(userBase);
        loadQrCode();

        Bundle bundle = getArguments();
        if (null != bundle) {
            weightCharts = (List<WeightChart>) bundle.getSerializable("weightCharts");
            dialogType = bundle.getInt("dialogType");
            setLevelByType(dialogType);

            // With fewer than two entries there is no start and end pair, so the days, the change
            // and the curve keep their layout defaults.
            if(weightCharts != null && weightCharts.size() >= 2){
                bindChartData();
            }

        }

        sharePath = FileUtils.getShareImagePath(getContext());
        typeface = FontUtils.getTypeface(getContext());
        mDaysNumTv.setTypeface(typeface);
        mWeightChangeTv.setTypeface(typeface);

        // 设置单位
        mWeightUnitTv.setText("体重 (" + WeightUnitUtils.getUnitText(getContext()) + ") ");

        // Starts in normal mode, which also skips the snapshot.
        setShareMode(false);
    }

    private void loadAvatar(UserBase userBase) {
        // The default avatar is set first, so a missing URL or a failed load leaves it showing.
        mUserAvatarIv.setAvatarDrawable(R.drawable.info_avatarman);

        if (userBase.getAvatarUrl() == null) {
            return;
        }
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(ImageDraweeView.appendWebpSuffix(userBase.getAvatarUrl())))
                .setProgressiveRenderingEnabled(true)
                .build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request,
                getContext());
        // The UI-thread immediate executor delivers results on the main thread, where the views
        // can be touched.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (mUserAvatarIv != null && bitmap != null) {
                    // The pipeline's bitmap is only valid during the callback, so a copy is kept;
                    // the null check covers a view that has already been unbound.
                    mUserAvatarIv.setAvatarBitmap(bitmap.copy(bitmap.getConfig(), false));
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                // 加载失败时使用默认头像，已经在前面设置过了
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    private void loadQrCode() {
        String qrUrl = ServiceRegistry.getInstance().getConfig().getStr("share_recommendUrl_2");
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // An empty or missing config URL falls back to the bundled QR drawable, as does a failed
        // load below.
        if (TextUtils.isEmpty(qrUrl)) {
            mQrIv.setImageResource(R.drawable.ym_share_qr_code);
            return;
        }
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(qrUrl))
                .setProgressiveRenderingEnabled(true)
                .build();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, getContext());
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onFailureImpl(DataSource dataSource) {
                if (mQrIv != null) {
                    mQrIv.setImageResource(R.drawable.ym_share_qr_code);
                }
            }

            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (mQrIv != null && bitmap != null) {
                    mQrIv.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
                }
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    private void setLevelByType(int leveType) {
        // Maps 4, 14, 29 and 59 to levels 0 to 3; any other value leaves the level views as the
        // layout defines them.
        switch (leveType) {
            case 4: {
                showLevel(0);
            }

            break;
            case 14: {
                showLevel(1);
            }
            break;

            case 29: {
                showLevel(2);
            }

            break;

            case 59: {
                showLevel(3);
            }

            break;
        }
    }

    /**
     * level must be 0 to 3, the length of each level array.
     */
    private void showLevel(int level) {
        mLevelIv.setImageResource(levelImages[level]);

        // Sex 1 selects the man texts; every other value selects the woman texts.
        if (userBase.getSex() == 1) {
            mLevelTv.setText(getResources().getString(manLevelTexts[level]));
        } else {
            mLevelTv.setText(getResources().getString(womanLevelTexts[level]));
        }
    }

    private void bindChartData() {
        // The caller guarantees at least two entries.
        WeightChart startWeightChart = weightCharts.get(0);
        WeightChart endWeightChart = this.weightCharts.get(this.weightCharts.size() - 1);


        // The numeric date is turned into a string and parsed with the DATE_NUM pattern.
        Date startTime = DateUtils2.parseDate(startWeightChart.getDateNum() + "", EnumDateFormatter.DATE_NUM.getFormatter());
        Date endTime = DateUtils2.parseDate(endWeightChart.getDateNum() + "", EnumDateFormatter.DATE_NUM.getFormatter());


        int daysNum = DateUtils2.daysBetween(startTime, endTime);

        mDaysNumTv.setText(String.valueOf(daysNum));

        // Example: a start of 70.0 and an end of 68.5 gives 1.5, which is positive and so picks
        // main_share_up; the absolute 1.5 goes to convertWeight with the user's unit and 1 as the
        // last argument. A rise gives a negative value and picks main_share_down, as do equal
        // weights, which give 0.
        float weightChange = startWeightChart.getWeight() - endWeightChart.getWeight();
        int unit = userBase.getUnit();
        weightChangeText = String.valueOf(NumberUtils.convertWeight(EnumWeightUnit.get(unit), Math.abs(weightChange), 1));
        mWeightChangeArrowIv.setImageResource(weightChange > 0 ? R.drawable.main_share_up : R.drawable.main_share_down);
        mWeightChangeTv.setText(weightChangeText);

        List<ReportBarBean> beans = new ArrayList<>();
        // Walks the list backwards, so the curve receives the last entry first: entries A, B, C
        // become beans C, B, A.
        for (int i = weightCharts.size() - 1; i >= 0; --i) {
            Date date = DateUtils2.toDate(String.valueOf(weightCharts.get(i).getDateNum()), EnumDateFormatter.DATE_NUM);
            String monthStr = DateUtils2.format(date, EnumDateFormatter.DATE_MONTH_NUM_1.getFormatter());
            ReportBarBean bean = new ReportBarBean(monthStr, weightCharts.get(i).getWeight());
            bean.setDate(date);
            beans.add(bean);
        }

        curveView.setData(beans);
    }

    /**
     * 记录分享事件
     */
    private void recordShare(String platform) {
        // Called only from the share buttons, after their engine null check.
        ShareModuleBean shareModuleBean = shareEngine.getShareConfig().getShareModule();
        // Type 16 is never recorded and only type 12 is tracked; this dialog always builds its
        // module with 12.
        if (shareModuleBean.getFromType() == 16) {
            return;
        }

        if (shareModuleBean.getFromType() == 12) {
            // 体重变化
            SensorsTracker.getInstance().trackShare(shareModuleBean, platform);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // Paired with dismiss() and onCancel(), which turn the manager back on.
        SensorsManager.getInstance().setEnabled(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        SensorsManager.getInstance().setEnabled(true);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel from the back key or an outside touch comes here rather than through dismiss(),
        // so the manager has to be re-enabled here too.
        SensorsManager.getInstance().setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset keep a second onDestroyView from unbinding twice, which the
        // binding rejects.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must come before super.onActivityCreated, where DialogFragment sets the
        // dialog's content view; calling it after that throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // remove 黑色半透明背景
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // 全屏显示dialog
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // 触摸dialog外关闭
        getDialog().setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_share_click})
    public void onCliceEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel: {
                dismiss();
            }
            break;

            case R.id.tv_share_click: {
                // The event carries dialogType, so it reports this dialog's level key.
                AnalyticsTracker.onEvent(AnalyticsEvents.shareClick(dialogType));
                setShareMode(true);
            }
            break;

            default:
                break;
        }
    }
}
