/*
 * Builds a share card: the constructors inflate a layout into this FrameLayout, bind its child
 * views, set a custom typeface on the two date texts, read the tip strings and start loading a QR
 * image. That image comes from a configured URL through the Fresco pipeline, or from a bundled
 * drawable when no URL is set or the fetch fails. setDays then clamps a day count into the range
 * of the tips array. It uses that value to choose the tip text, the background picture, the day
 * badges and the shown day number.
 */
package com.fenvatia.scale.ui.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import app.registry.ServiceRegistry;

public class ActiviesShareView extends FrameLayout {

    /**
     * Loaded once in initViews; its length is the upper bound that setDays clamps to.
     */
    private String[] tips;

    @BindView(R.id.tv_date_day)
    TextView mDateDayTv;

    @BindView(R.id.tv_date_month)
    TextView mDateMonthTv;

    @BindView(R.id.tv_card_tips)
    TextView mCardTpisTv;

    @BindView(R.id.iv_card_bg)
    ImageView mCardBgTv;


    @BindView(R.id.tv_days_5_tip)
    TextView mDays5Tv;

    @BindView(R.id.tv_days_7_tip)
    TextView mDays7Tv;

    @BindView(R.id.img_qr)
    ImageView mQrIv;

    private int days;

    /**
     * setDays indexes this with the same clamped value as tips, so it needs at least as many
     * entries as tips has.
     */
    private int[] cardBgResIds = {R.drawable.hq_activies_pic_1, R.drawable.hq_activies_pic_2, R.drawable.hq_activies_pic_3,
            R.drawable.hq_activies_pic_4, R.drawable.hq_activies_pic_5, R.drawable.hq_activies_pic_6, R.drawable.hq_activies_pic_7};

    public ActiviesShareView(Context context) {
        this(context, null);
    }

    public ActiviesShareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the layout, bindings, tips and QR load are all set up
     * before setDays can be called.
     */
    public ActiviesShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        // With this view as root, inflate attaches the layout and returns this view, so
        // ButterKnife fills this view's own annotated fields from the new children; every later
        // line here relies on those fields.
        ButterKnife.bind(LayoutInflater.from(getContext()).inflate(R.layout.view_share_activites_month7, this));
        mDateDayTv.setTypeface(FontUtils.getTypeface(getContext()));
        mDateMonthTv.setTypeface(FontUtils.getTypeface(getContext()));
        tips = getResources().getStringArray(R.array.activies_month7_tips);
        mDateMonthTv.setText("/7");
        loadQrCode();
    }

    /**
     * 加载二维码图片
     */
    private  void  loadQrCode(){
        String uri = ServiceRegistry.getInstance().getConfig().getStr("share_recommendUrl_2");
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if (TextUtils.isEmpty(uri)) {
            mQrIv.setImageResource(R.drawable.health_sign_in_share_qr_code);
        } else {
            // The request passes this view as caller context; the callbacks run on the UI thread
            // through the immediate executor, so they can set the image view directly.
            DataSource<CloseableReference<CloseableImage>>
                    dataSource = imagePipeline.fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri))
                    .setProgressiveRenderingEnabled(true).build(), ActiviesShareView.this);
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    if(mQrIv!=null && bitmap!=null) {
                        // The bitmap belongs to Fresco and may be released after the callback
                        // returns, so an immutable copy is shown instead.
                        mQrIv.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
                    }
                }

                @Override
                public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    if(mQrIv!=null){
                        mQrIv.setImageResource(R.drawable.health_sign_in_share_qr_code);
                    }
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }
    }

    /**
     * Example with seven tips: days 0 gives day 1, tips[0] and the first picture; days 9 gives day
     * 7, the last tip and picture, and shows the day-7 badge. The badges are only made visible
     * here, never hidden again.
     */
    public void setDays(int days){
        this.days = days;
        int day = days;
        // 至少也要是第一个提示
        if (day <= 1) {
            day = 1;
        }
        // 最多是最后一个提示
        if (day >= tips.length) {
            day = tips.length;
        }
        mCardTpisTv.setText(tips[day-1]);
        mCardBgTv.setImageResource(cardBgResIds[day-1]);
        if(day == 5){
            mDays5Tv.setVisibility(View.VISIBLE);
        }
        if(day == 7){
            mDays7Tv.setVisibility(View.VISIBLE);
        }
        mDateDayTv.setText(day + "");
    }

}
