/*
 * Shows one moment's images full screen in a dialog: a swipeable pager, a "current/total" counter,
 * an optional author header, a device tag and optional delete and download buttons. The
 * constructor inflates the layout and wires the pager and buttons. onCreate makes the window fill
 * the screen. show() then calls initData, which reads the index, moment, view type and header flag
 * set beforehand. The openDialog overloads check the input, set those fields in order, show the
 * dialog and then record an analytics event for the view type.
 */
package com.fenvatia.haoqing.community.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.DeviceTagBean;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.export.view.BrowseViewTypeEnum;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.imageselector.tool.ImageSelectorUtils;
import com.fenvatia.imageselector.widget.PreviewViewPager;

import analytics2.SensorsTracker;

import app.ui.ViewClickKt;

import app.date.DensityUtils;

import app.registry.ServiceRegistry;

import app.link.LinkRouter;

import java.util.List;

/**
 * 浏览图片
 */
public class BBSImagesBrowseView extends Dialog implements ViewPager.OnPageChangeListener {

    private final Context context;
    private PreviewViewPager viewPager;
    private BBSImageBrowsePageAdapter viewPagerAdapter;
    private MomentUserLayout userLayout;
    private ConstraintLayout deviceTagLayout;
    private TextView mImageSizeTv;
    private List<String> imageList;
    /**
     * Page opened first; initData passes it to setCurrentItem and shows it 1-based in the counter.
     */
    private int index; // 当前点击得位置
    /**
     * When true, the author header is made INVISIBLE, which keeps its space, instead of being
     * bound to the moment.
     */
    private boolean withoutUser = false;
    private MomentBean momentBean;
    private BrowseViewTypeEnum viewType;
    private ImageDraweeView deviceTagImg;
    private TextView deviceTagNameTv;

    private View rootLayout;

    private ImageView ivDownload;
    private ImageView ivDelete;
    /**
     * Run on a delete tap, after which the dialog dismisses; when null, the tap does nothing and
     * the dialog stays open.
     */
    private Runnable deleteTask;
    /**
     * Run on a download tap; the dialog stays open either way.
     */
    private Runnable downloadTask;
    private View viewBottom;
    private View viewImageSizeBg;

    public BBSImagesBrowseView(@NonNull Context context) {
        this(context, com.fenvatia.haoqing.base.common.R.style.dialog);
    }

    public BBSImagesBrowseView(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Runs in the constructor, so the views and the adapter exist before any setter or show()
        // is called.
        init();
    }

    private void init() {
        // Inflated with no parent; onCreate later makes it the dialog's content view.
        rootLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_bbs_images_browse, null);
        mImageSizeTv = rootLayout.findViewById(R.id.tv_imageSize);
        viewPager = rootLayout.findViewById(R.id.viewpager);
        userLayout = rootLayout.findViewById(R.id.user_info_layout);
        deviceTagLayout = rootLayout.findViewById(R.id.stringLayout);
        viewImageSizeBg = rootLayout.findViewById(R.id.view_imageSize_bg);
        viewBottom = rootLayout.findViewById(R.id.view_bottom);
        deviceTagNameTv = rootLayout.findViewById(R.id.deviceTagNameTv);
        deviceTagImg = rootLayout.findViewById(R.id.deviceImg);
        ivDelete = rootLayout.findViewById(R.id.iv_delete_browse_img);
        ivDownload = rootLayout.findViewById(R.id.iv_download_browse_img);
        viewPagerAdapter = new BBSImageBrowsePageAdapter(context);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Both buttons share one throttled handler that branches on the tapped view's id.
        ViewClickKt.setThrottledClickListeners(
                new View[]{ivDownload, ivDelete},
                2000,
                view -> {
                    int i = view.getId();
                    if (i == R.id.iv_delete_browse_img) {
                        if (deleteTask != null) {
                            deleteTask.run();
                            dismiss();
                        }
                    } else if (i == R.id.iv_download_browse_img) {
                        if (downloadTask != null) {
                            downloadTask.run();
                        }
                    }
                    // The Kotlin callback expects a Unit result, so the Java lambda returns null.
                    return null;
                }
        );

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, which the framework
        // enforces by throwing.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(rootLayout);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window fills the screen both ways; the transparent background lets the layout supply
        // its own backdrop.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setGravity(Gravity.BOTTOM);
        final Window window = getWindow();
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(com.fenvatia.haoqing.base.view.R.style.dialog_anim_alph);
    }

    @Override
    public void show() {
        super.show();
        // initData runs after super.show() on every call and reads momentBean without a null
        // check, so all setters must be called before show(), as openDialog does.
        initData();
    }

    private void initData() {
        imageList = momentBean.getImgUrlList();
        // The counter is hidden for a single image; otherwise index 2 of 5 images shows "3/5".
        if (imageList.size() <= 1) {
            mImageSizeTv.setVisibility(View.GONE);
        }else {
            mImageSizeTv.setVisibility(View.VISIBLE);
            mImageSizeTv.setText((index + 1) + "/" + imageList.size());
        }


        // Any tap on a page dismisses the dialog through this listener.
        viewPagerAdapter.setImagesWithListener(imageList, new BBSImageBrowsePageAdapter.CloseListener() {
            @Override
            public void onClose() {
                dismiss();
            }
        });
        // Runs after the adapter has the list, so the requested page already exists.
        viewPager.setCurrentItem(index);

        if (withoutUser) {
            // With withoutUser, the header is never bound, so its content stays as the layout left
            // it.
            userLayout.setVisibility(View.INVISIBLE);
        } else {
            userLayout.setVisibility(View.VISIBLE);
            int bizType = viewType == BrowseViewTypeEnum.DYNAMIC ? 6 : 14;
            userLayout.bind(momentBean, bizType);
        }

        // AI_AIGENT hides the counter background and bottom bar and leaves the buttons as the
        // layout sets them; only FOOD_AI_RECOGNITION shows delete and download.
        if (viewType == BrowseViewTypeEnum.AI_AIGENT) {
            viewImageSizeBg.setVisibility(View.GONE);
            viewBottom.setVisibility(View.GONE);
        }else if (viewType == BrowseViewTypeEnum.FOOD_AI_RECOGNITION){
            ivDelete.setVisibility(View.VISIBLE);
            ivDownload.setVisibility(View.VISIBLE);
        }else {
            ivDelete.setVisibility(View.GONE);
            ivDownload.setVisibility(View.GONE);
        }

        if (momentBean.checkIsDeviceTag()) {
            // The tag table is a JSON array read from the app config and parsed into DeviceTagBean
            // entries on each show.
            List<DeviceTagBean> deviceTagBeans = JSON.parseArray(ServiceRegistry.getInstance().getAppConfig().getKey(), DeviceTagBean.class);
            if (deviceTagBeans != null && deviceTagBeans.size() > 0) {
                for (DeviceTagBean deviceTagBean : deviceTagBeans) {
                    // The first entry whose key matches the moment's tag type shows the tag and
                    // returns; each non-matching entry before it sets the layout GONE. For entries
                    // [A, B] with B matching, A hides the layout and B shows it, and with no match
                    // the layout ends GONE.
                    if (deviceTagBean.getKey() == momentBean.getDeviceTagType()) {
                        deviceTagLayout.setVisibility(View.VISIBLE);
                        // The tag icon is loaded resized to 13dp converted to pixels.
                        deviceTagImg.loadImageResized(deviceTagBean.getImgUrl(), DensityUtils.dp2px(context, 13.0f));
                        deviceTagNameTv.setText(String.format(context.getString(R.string.device_tag_string), deviceTagBean.getName()));
                        deviceTagLayout.setOnClickListener(v -> {
                            // 设备详情
                            LinkRouter.INSTANCE.openUrl(context, deviceTagBean.getLinkUrl(), 0);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        // Ends initData, so nothing placed after the loop would run for a matched
                        // tag.
                        return;
                    }
                    deviceTagLayout.setVisibility(View.GONE);
                }
            } else {
                deviceTagLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position is zero-based: position 0 of 4 images shows "1/4".
        mImageSizeTv.setText((position + 1) + "/" + imageList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setDeleteTask(Runnable deleteTask) {
        this.deleteTask = deleteTask;
    }

    public void setDownloadTask(Runnable downloadTask) {
        this.downloadTask = downloadTask;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMomentBean(MomentBean momentBean) {
        this.momentBean = momentBean;
    }

    private static void trackViewType(MomentBean momentBean, BrowseViewTypeEnum viewType) {
        // Sample view types each send a fixed label to trackViewSampleGraph, DYNAMIC sends the
        // moment code and image URL, and every other type records nothing.
        switch (viewType) {
            case FOOD_FRONT_SAMPLE -> SensorsTracker.getInstance().trackViewSampleGraph("包装正面");
            case FOOD_INGREDIENTS_SAMPLE -> SensorsTracker.getInstance().trackViewSampleGraph("配料表");
            case FOOD_NUTRIENT_SAMPLE -> SensorsTracker.getInstance().trackViewSampleGraph("营养成分表");
            case FOOD_DISHES_SAMPLE -> SensorsTracker.getInstance().trackViewSampleGraph("食物菜肴");
            case FOOD_PACKAGE_SAMPLE -> SensorsTracker.getInstance().trackViewSampleGraph("食物包装");
            case DYNAMIC ->
                    SensorsTracker.getInstance().trackClickDynamicPicture(new String[]{"dynamic", momentBean.getMomentCode()}, momentBean.getImgUrl());
            default -> {
            }
        }
    }

    public void setViewType(BrowseViewTypeEnum viewType) {
        this.viewType = viewType;
    }

    public void setWithoutUser(boolean withoutUser) {
        this.withoutUser = withoutUser;
    }


    public static void openDialog(Context context, MomentBean momentBean, int index, BrowseViewTypeEnum viewType) {
        // Shows the author header and passes no delete or download tasks.
        openDialog(context, momentBean, index, false, viewType);
    }


    public static void openDialog(Context context,
                                  MomentBean momentBean,
                                  int index,
                                  boolean withoutUser,
                                  BrowseViewTypeEnum viewType) {
        openDialog(context, momentBean, index, withoutUser, viewType, null, null);
    }

    public static void openDialog(Context context,
                                  MomentBean momentBean,
                                  int index,
                                  boolean withoutUser,
                                  BrowseViewTypeEnum viewType,
                                  Runnable deleteTask,
                                  Runnable downloadImg) {
        // Returns silently when there is no context or moment, or when the moment has no images,
        // so initData always gets a non-empty list.
        if (context == null || momentBean == null || momentBean.getImgUrlList() == null || momentBean.getImgUrlList().size() == 0) {
            return;
        }
        // Also ignores rapid repeat taps and Activities that are already finishing, so no dialog
        // is attached to a window that is going away.
        if (ImageSelectorUtils.isFastDoubleClick() || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        BBSImagesBrowseView imagesBrowseView = new BBSImagesBrowseView(context);
        // All fields are set before show(), because show() reads them immediately through
        // initData.
        imagesBrowseView.setIndex(index);
        imagesBrowseView.setMomentBean(momentBean);
        imagesBrowseView.setWithoutUser(withoutUser);
        imagesBrowseView.setViewType(viewType);
        imagesBrowseView.setDeleteTask(deleteTask);
        imagesBrowseView.setDownloadTask(downloadImg);
        imagesBrowseView.show();
        // The view is tracked only after the dialog was actually shown, so calls that return early
        // record nothing.
        trackViewType(momentBean, viewType);
    }
}
