/*
 * Shows a finished or unfinished weight-target report and can share it as an image. The host calls
 * setData first; onCreateView then picks the success or fail layout from the arguments, binds the
 * views and fills them from the target, user, title and difference. The new-target button hands
 * control back through the OnTargetListener. The share button, or a 300 ms timer when the shape
 * argument is 1, draws the content view to a bitmap in a share-only arrangement and passes it to
 * ShareManager.
 */
package com.fenvatia.scale.ui.activity.main;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.EnumWeightUnit;
import com.fenvatia.scale.common.PathConfig;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.UnitUtils;
import app.date.DensityUtils;
import com.fenvatia.scale.lib.util.NumberUtils;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.logic.bean.ScalesSetTarget;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.umeng.ShareContent;
import com.fenvatia.scale.ui.activity.target.UserTargetActivity;
import com.fenvatia.scale.ui.view.RoundAvatarImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * des 目标完成和未完成报告 fragment
 */
public class TargetReportFragment extends AbstractBaseFragment {
    /**
     * Argument keys read in onCreateView: a boolean choosing the success layout (default true) and
     * an int share shape (default 0).
     */
    public final static String REPORT_TYPE_KEY = "target_report_type";
    public final static String REPORT_SHAPE_KEY = "target_report_shape";

    /**Ui**/
    private RoundAvatarImageView avatarView;
    private TextView               nameView;
    private TextView               weightView;
    private TextView               daysView;
    private TextView               stateView;
    private TextView               diffView;
    private TextView               unitView;
    private RelativeLayout         headLayout;
    private LinearLayout           buttonLayout;
    private LinearLayout           shareLayout;
    private Button                 newButton;
    private Button                 shareButton;
    private View                   contentView;

    /**data**/
    public  ScalesSetTarget target;
    private UserBase        userBase;
    /** titleID */
    private int             titleResId;
    /** 差异值 */
    private float           diff;
    /** new btn listener */
    private UserTargetActivity.OnTargetListener listener;
    private com.fenvatia.scale.logic.umeng.share.ShareManager shareManager;
    private ShareContent                      shareDialog;
    /**
     * 1 分享的默认类型,0 默认
     */
    private int reportShape = 0;

    /**
     * Must be called before onCreateView, because fillData dereferences target directly and the
     * new-target button calls listener without a null check. A null userBase is allowed and is
     * replaced by the current user. diff may be signed; only its absolute value is shown.
     */
    public void setData(UserBase userBase, int titleID,float diff, ScalesSetTarget target, UserTargetActivity.OnTargetListener listener) {
        this.userBase = userBase;
        this.titleResId = titleID;
        this.diff = diff;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * 判断报告类型
         */
        boolean isReportSuccess = getArguments().getBoolean(REPORT_TYPE_KEY, true);
        //分享报告的样式
        reportShape = getArguments().getInt(REPORT_SHAPE_KEY, 0);
        int layoutResId;
        if (isReportSuccess) {
            layoutResId = R.layout.target_report_layout_success;
        } else {
            layoutResId = R.layout.target_report_layout_fail;
        }

        contentView = inflater.inflate(layoutResId, container, false);

        // Views must be bound before fillData writes to them.
        bindViews();
        fillData();

        return contentView;
    }

    private void bindViews() {
        avatarView = (RoundAvatarImageView) contentView.findViewById(R.id.target_Avatar);
        nameView = (TextView) contentView.findViewById(R.id.target_name);
        weightView = (TextView) contentView.findViewById(R.id.target_report_num);
        daysView = (TextView) contentView.findViewById(R.id.target_report_days);
        stateView = (TextView) contentView.findViewById(R.id.target_report_state);
        diffView = (TextView) contentView.findViewById(R.id.target_report_diff);
        unitView = (TextView) contentView.findViewById(R.id.target_report_unit);
        headLayout = (RelativeLayout)contentView.findViewById(R.id.target_head_rl);
        buttonLayout = (LinearLayout)contentView.findViewById(R.id.target_btn_ll);
        shareLayout = (LinearLayout)contentView.findViewById(R.id.target_share_ll);
        newButton = (Button)contentView.findViewById(R.id.target_new_btn);
        shareButton = (Button)contentView.findViewById(R.id.target_share_btn);
    }

    private void fillData() {
        String unitString = UnitUtils.getUnitString(getContext());
        if(userBase==null){
            userBase = UserManager.getInstance().getCurrentUser();
        }

        nameView.setText(userBase.getRealName());
        // A sex value of 1 picks setting_male_bg as both the placeholder and the error image; any
        // other value picks setting_female_bg.
        AppImageManager.getInstance().loadImage(userBase.getAvatarUrl(), avatarView, DensityUtils.dpToPx(69.0f),
                userBase.getSex() == Short.valueOf("1").shortValue()?R.drawable.setting_male_bg:R.drawable.setting_female_bg,
                userBase.getSex() == Short.valueOf("1").shortValue()?R.drawable.setting_male_bg:R.drawable.setting_female_bg);
        String finishWeight = convertWeight(target.getTargetWeight()) + unitString;
        weightView.setText(getString(R.string.main_title_target)+finishWeight);
        // The start date uses startTime when it is set and after the epoch, otherwise the target's
        // last update time. The end date uses finishTime under the same test, otherwise today, so
        // an open target shows a range that ends now.
        String startDate = DateUtil.toDateNumber(target.getStartTime() != null && target.getStartTime().getTime() > 0 ? target.getStartTime() : target.getTargetUpdateTime()) + "";
        String endDate = target.getFinishTime() != null && 0 < target.getFinishTime().getTime() ? DateUtil.toDateNumber(target.getFinishTime())
                + "" : DateUtil.todayNumber() + "";
        String dateString = formatDate(startDate) + " - " + formatDate(endDate);
        daysView.setText(dateString);
        stateView.setText(getString(titleResId));
        // The absolute value is taken so a gain and a loss both read as a positive amount; e.g. a
        // diff of -3.5 is converted as 3.5.
        String diffWeight = convertWeight(Math.abs(diff))+"";
        diffView.setText(diffWeight);
        unitView.setText(unitString);

        /**
         * 变更目标
         */
        newButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                listener.onResetTarget();
            }
        });

        /**
         * 分享
         */
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                share();
            }
        });
        // 300 ms after fillData, on the main thread, a report created with shape 1 is shared
        // automatically. share returns early if the fragment has lost its activity by then.
        Observable.timer(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (reportShape == 1) {
                            share();
                        }
                    }
                });

    }

    /**
     * 分享报告
     */
    private void share(){
        if(getActivity() == null || headLayout == null || contentView == null){
            return ;
        }
        //默认标题
        final String title = PathConfig.getDefaultTitle();
        Point point = DensityUtils.getScreenSize();

        // The header margins are edited in place on its existing layout params: 60/40 dp while the
        // image is drawn, then 25/0 dp afterwards.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) headLayout.getLayoutParams();
        p.topMargin = DensityUtils.dpToPx(60.0f);
        p.bottomMargin = DensityUtils.dpToPx(40.0f);

        // The button row is hidden and the share strip shown only while the bitmap is drawn, so
        // the image carries the share styling instead of the buttons; the following steps restore
        // the on-screen state.
        buttonLayout.setVisibility(View.GONE);
        shareLayout.setVisibility(View.VISIBLE);
        // Draws the content view at the full screen width and height from
        // DensityUtils.getScreenSize.
        Bitmap bt = PathConfig.viewToBitmap(contentView, point.x, point.y);

        if (shareLayout == null) {
            return;
        }

        p.topMargin = DensityUtils.dpToPx(25.0f);
        p.bottomMargin = DensityUtils.dpToPx(0.0f);
        buttonLayout.setVisibility(View.VISIBLE);
        shareLayout.setVisibility(View.GONE);

        // Both share objects are built once and reused. ShareContent keeps the first bitmap, while
        // each later share passes the newly drawn bitmap to ShareManager.share.
        if (shareDialog == null) {
            shareDialog = new ShareContent(getActivity(), title, "", bt);
        }
        if (shareManager == null) {
            shareManager = new com.fenvatia.scale.logic.umeng.share.ShareManager(getContext(), shareDialog,7);
        }
        shareManager.share(bt);

    }

    /**
     * 格式化时间字符串
     * @param dateString
     * @return
     */
    private String formatDate(String dateString){
        // Drops the first four characters and joins characters 4–5 and the rest with a dot; for an
        // eight-digit yyyyMMdd string this gives MM.dd. A string shorter than six characters
        // throws.
        return dateString.substring(4, 6)+"."+dateString.substring(6);
    }
    /**
     * 单位转换
     */
    private float convertWeight(float weight) {
        // Uses the unit of the current user from UserManager, not the unit of the userBase passed
        // to setData.
        EnumWeightUnit unit = EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit());
        return NumberUtils.convertUnit(unit, weight, 1);
    }
}
