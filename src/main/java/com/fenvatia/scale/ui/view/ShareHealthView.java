/*
 * Builds a shareable health report card from a weight chart, the score report held by
 * ScoreReportManager and the current user. The constructor inflates one of two layouts, one for
 * charts with body-fat data and one for charts without. bindData then fills the name and avatar,
 * and it stops there if the score report or the chart is missing. Otherwise it fills the time, BMI
 * image, score, weight in the user's unit, BMI and the analysis text. The avatar starts as a
 * default drawable and is replaced by a Fresco download when the user has an avatar URL.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.BmiHelper;
import com.fenvatia.scale.common.EnumWeightUnit;
import com.fenvatia.scale.common.UnitFormatter;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.component.RoundAvatarImageView;
import com.fenvatia.scale.lib.util.NumberUtils;
import com.fenvatia.haoqing.logic.bean.ScoreReportVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.scale.logic.score.ScoreReportManager;
import com.fenvatia.scale.logic.report.format.TimeFormatter;
import com.fenvatia.scale.ui.activity.main.msgflow.ViewHolder;

public class ShareHealthView extends RelativeLayout {

    private ImageDraweeView avatarView;

    private TextView userNameView;

    private TextView timeView;

    private ImageView resultImage;

    private TextView scoreView;

    private TextView weightView;

    private TextView weightUnitView;

    private TextView analyseView;

    private TextView bmiView;

    private Context context;
    /**
     * Passed to the report ViewHolder so that the fat-data layout can adjust itself for sharing.
     */
    private boolean isSharing;
    private ScoreReportVo scoreReport;
    private WeightChart weightChart;

    private View rootView;

    public ShareHealthView(Context context, String analyse, WeightChart weightChart, boolean isSharing) {
        super(context);
        this.context = context;
        this.weightChart = weightChart;
        this.isSharing = isSharing;

        inflateAndBind();
        bindData(analyse);
    }

    private void inflateAndBind() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as the root attaches the layout here and returns this view, so
        // rootView is the view itself.
        if(weightChart != null && weightChart.getFat() > 0 ) {
            rootView = inflater.inflate(R.layout.message_flow_share_health_report, this);
            ViewHolder.ReportViewHolder viewHolder = new ViewHolder.ReportViewHolder(rootView);
            viewHolder.setWeightChart(weightChart);
            viewHolder.setShareState(isSharing, false);
        } else {
            rootView = inflater.inflate(R.layout.message_flow_share_health_report_no_data, this);
        }

        // The same ids are looked up in whichever layout was inflated; scoreView and bmiView are
        // checked for null before they are used.
        avatarView = (RoundAvatarImageView) rootView.findViewById(R.id.share_health_avatar);
        userNameView = (TextView) rootView.findViewById(R.id.share_health_user_name);
        timeView = (TextView) rootView.findViewById(R.id.share_health_current_time);
        resultImage = (ImageView) rootView.findViewById(R.id.health_result_img_main);
        scoreView = (TextView) rootView.findViewById(R.id.health_score);
        weightView = (TextView) rootView.findViewById(R.id.result_weight);
        weightUnitView = (TextView) rootView.findViewById(R.id.result_weight_unit);
        analyseView = (TextView) rootView.findViewById(R.id.health_analyse);
        bmiView = (TextView) rootView.findViewById(R.id.result_BMI);
    }

    private void bindData(String analyse) {
        scoreReport = ScoreReportManager.getInstance().getScoreReport();
        UserBase userBase = UserManager.getInstance().getCurrentUser();
        // Runs before the null check, so the name and avatar appear even when no score report or
        // chart is available.
        setAvatarInfo(userBase);

        if (scoreReport == null || weightChart == null) {
            return;
        }

        setTimeText();


        resultImage.setImageResource(getBmiImageResId(userBase));
        setScore();
        // 当前体重
        weightView.setText(String.valueOf(NumberUtils.convertUnit(EnumWeightUnit.get(userBase.getUnit()), weightChart.getWeight(), 1)));
        weightUnitView.setText(UnitFormatter.getUnitText(context));
        if(bmiView != null){
            bmiView.setText(getContext().getString(R.string.mainOneBMI) + " " + weightChart.getBmi());
        }

        // A null analysis leaves whatever text the layout already holds.
        if(analyse != null){
            analyseView.setText(analyse);
        }
    }

    private void setScore() {
        if (scoreView == null) {
            return;
        }
        scoreView.setText(String.valueOf(NumberUtils.round(scoreReport.getScoreTotal())));
    }

    private void setAvatarInfo(UserBase userBase) {
        String userName = "";
        // 88888888 is the guest user id
        if (userBase.getUserId() == 88888888) {
            userName = context.getString(R.string.menberGust);
        } else {
            userName = userBase.getRealName();
        }
        userNameView.setText(userName);

        // The default drawable stays in place when there is no URL or the fetch fails, since the
        // failure callback does nothing.
        avatarView.setImageResource(R.drawable.info_avatarman);
        if (userBase.getAvatarUrl() == null) {
            return;
        }
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(userBase.getAvatarUrl()))
                .setProgressiveRenderingEnabled(true)
                .build();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, getContext());
        // The callback runs on the UI thread. The bitmap is copied because Fresco releases its own
        // bitmap once onNewResultImpl returns.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (avatarView == null || bitmap == null) {
                    return;
                }
                avatarView.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {

            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    private void setTimeText() {
        String currentTime = TimeFormatter.formatTime(weightChart.getCreateTime(), true);
        timeView.setText(currentTime);
    }

    private int getBmiImageResId(UserBase userBase) {
        int score;
        // An index BMI name with no matching level maps to 0, and that value picks the image
        // together with the user.
        if (BmiHelper.getBmiLevel(scoreReport.getIndexBmiName()) != null) {
            score = BmiHelper.getBmiLevel(scoreReport.getIndexBmiName()).getVal();
        } else {
            score = 0;
        }
        return BmiHelper.getBmiImageRes(score, userBase);
    }
}
