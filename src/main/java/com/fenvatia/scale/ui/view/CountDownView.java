/*
 * Implements a countdown button: a text label and a progress spinner inflated into this layout,
 * driven by an RxJava interval. showLoading disables the view and swaps the text for the spinner.
 * startCountDown subscribes to an interval that rewrites the label with the remaining tick count
 * and calls resetState when the ticks run out; stopCountDown disposes early and then resets. The
 * disposable field is the shared state: non-null means counting, and resetState clears it. Each
 * step reports to an optional CountDownListener, and when restoreStyle is set, the background and
 * text color saved before the first disable are put back on reset.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import app.util7.ResourceUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import unnamed.MainScheduler;

/**
 * <strong>Title : CountDownView</strong>.
 * <br>
 * <strong>Description : </strong>倒计时按钮
 */
public class CountDownView extends RelativeLayout {

    private int timeMax = 60;
    private int periodSec = 1;

    private ProgressBar progressBar;
    private TextView tvContent;
    /**
     * These defaults are read from MainApplication.mContext while the view is constructed, so it
     * must be set before any CountDownView is created. textCounting gets a %d slot for the
     * remaining count.
     */
    private String textNormal = MainApplication.mContext.getString(R.string.send_sms_code);
    private String textCounting = MainApplication.mContext.getString(R.string.send_sms_code_again) + "（%ds）";
    private String textFinish = MainApplication.mContext.getString(R.string.get_sms_code_again);

    private boolean showProgress;

    /**
     * Starts true and becomes false on the first subscription; nothing in this view sets it back.
     */
    private boolean ready = true;//启动前的准备阶段
    private Disposable disposable;
    private CountDownListener listener;

    //正常情况下的背景
    private Drawable normalBackground;
    //正常情况下的文字颜色
    private ColorStateList normalTextColor;

    //是否恢复按钮样式，默认恢复
    private boolean restoreStyle = true;

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * Returns the view to its idle, enabled state showing the finish text; clearing disposable
     * here is what makes isCounting return false again.
     */
    private void resetState() {
        if (restoreStyle) {
            setBackground(normalBackground);
            if (tvContent != null && normalTextColor != null) {
                tvContent.setTextColor(normalTextColor);
            }
        }
        setLoadingVisible(false);
        setEnabled(true);
        setTextEnable(true);
        disposable = null;

        if (tvContent != null) {
            tvContent.setText(textFinish);
        }
        if (listener != null) {
            listener.onReset(this);
        }
    }

    private void initView(AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's views directly to this
        // RelativeLayout.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_count_down, this);
        tvContent = rootView.findViewById(R.id.tv_content);
        progressBar = rootView.findViewById(R.id.progress_bar);

        Drawable defaultDrawable = ResourceUtils.getDrawable(R.drawable.anim_loading_common_white, null);

        // Attributes are read by their index in the CountDownView styleable array; any text
        // attribute left empty keeps its string-resource default.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CountDownView);
        showProgress = ta.getBoolean(3, true);
        if (showProgress) {
            boolean progress_indeterminate = ta.getBoolean(1, true);
            progressBar.setIndeterminate(progress_indeterminate);
            Drawable drawable = ta.getDrawable(0);
            progressBar.setIndeterminateDrawable(drawable != null ? drawable : defaultDrawable);
        }
        timeMax = ta.getInteger(9, timeMax);
        String normalText = ta.getString(7);
        String countingText = ta.getString(5);
        String finishText = ta.getString(6);
        int textColor = ta.getColor(4, Color.BLACK);
        // A color state list, when given, takes precedence over the single color, so the text can
        // change with its enabled state, which setTextEnable toggles.
        ColorStateList colorStateList = ta.getColorStateList(4);
        // The fallback size is 15 scaled by the density and rounded to whole pixels, e.g. 15 * 3 =
        // 45 px.
        float defaultSize = 15 * DensityUtil2.getDensity();
        int textSize = ta.getDimensionPixelSize(8, (int) (defaultSize + 0.5));

        textNormal = TextUtils.isEmpty(normalText) ? textNormal : normalText;
        textCounting = TextUtils.isEmpty(countingText) ? textCounting : countingText;
        textFinish = TextUtils.isEmpty(finishText) ? textFinish : finishText;
        if (colorStateList != null){
            tvContent.setTextColor(colorStateList);
        } else {
            tvContent.setTextColor(textColor);
        }
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tvContent.setText(textNormal);
        ta.recycle();
    }

    /**
     * 保存按钮样式
     */
    private void saveStyle() {
        // 避免重复保存
        if (normalBackground == null) {
            this.normalBackground = getBackground();
        }
        if (normalTextColor == null) {
            normalTextColor = tvContent.getTextColors();
        }
    }

    /**
     * The text becomes INVISIBLE rather than GONE, so it keeps its space in the layout while the
     * spinner shows.
     */
    private void setLoadingVisible(boolean visible) {
        progressBar.setVisibility(visible ? VISIBLE : GONE);
        tvContent.setVisibility(visible ? INVISIBLE : VISIBLE);
    }

    public int getPeriodSec() {
        return periodSec;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public String getTextCounting() {
        return textCounting;
    }

    public String getTextFinish() {
        return textFinish;
    }

    public String getTextNormal() {
        return textNormal;
    }

    public int getTimeMax() {
        return timeMax;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public boolean isCounting() {
        return disposable != null;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The style is saved before anything changes, so resetState can restore it later; the spinner
     * appears only if showProgress is set.
     */
    public void showLoading() {
        setEnabled(false);
        setTextEnable(false);
        if (restoreStyle) {
            saveStyle();
        }
        setLoadingVisible(showProgress);
        if (this.listener != null) {
            listener.onDisabled(this);
        }
    }

    public void startCountDown() {
        // A running count is not restarted.
        if (isCounting()) return;
        if (timeMax < 0 || periodSec < 0) return;
        // One more tick than timeMax / periodSec, because the interval fires immediately at 0.
        // With 60 and 1 there are 61 emissions showing 60 down to 0. With period 2 there are 31
        // showing 30 down to 0, so the label counts ticks, not seconds.
        final int tickCount = (timeMax / periodSec) + 1;
        Observable.interval(0, periodSec, TimeUnit.SECONDS)
                .take(tickCount)
                .observeOn(MainScheduler.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        ready = false;
                        disposable = d;
                        setEnabled(false);
                        setTextEnable(false);
                        if (restoreStyle) {
                            saveStyle();
                        }
                        setLoadingVisible(false);
                        if (listener != null) {
                            listener.onCountStart(CountDownView.this);
                        }
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // aLong runs from 0 to tickCount - 1, so the shown number goes from
                        // tickCount - 1 down to 0. textCounting must hold a format specifier for
                        // this Long, including any text supplied through attributes or
                        // setTextCounting.
                        Long number = tickCount - aLong - 1;
                        String content = String.format(textCounting, number);
                        tvContent.setText(content);
                        if (listener != null) {
                            listener.onTick(CountDownView.this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        resetState();
                    }
                });
    }

    /**
     * Also resets when no count is running, which still shows textFinish and calls onReset.
     */
    public void stopCountDown() {
        if (disposable != null) {
            disposable.dispose();
        }
        resetState();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposing here stops ticks from reaching a detached view. resetState is not called, so
        // the listener gets no onReset.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDetachedFromWindow();
    }

    public void setCountStateListener(CountDownListener listener) {
        this.listener = listener;
    }

    /**
     * Read when startCountDown runs, so a change affects only the next count.
     */
    public void setPeriod(int periodSec) {
        this.periodSec = periodSec;
    }

    public void setRestoreStyle(boolean restoreStyle) {
        this.restoreStyle = restoreStyle;
    }

    public void setTextColor(int color) {
        tvContent.setTextColor(color);
    }

    public void setTextCounting(String textCounting) {
        this.textCounting = textCounting;
    }

    public void setTextEnable(boolean enable) {
        if (tvContent != null) {
            tvContent.setEnabled(enable);
        }
    }

    public void setTextFinish(String textFinish) {
        this.textFinish = textFinish;
    }

    public void setTextNormal(String textNormal) {
        this.textNormal = textNormal;
    }

    public void setTextSize(float textSize) {
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setTimeMax(int timeMax) {
        this.timeMax = timeMax;
    }

    /**
     * onCountStart fires on subscription, onTick on each emission, onReset from resetState, and
     * onDisabled from showLoading.
     */
    public interface CountDownListener {
        void onCountStart(CountDownView sender);

        void onReset(CountDownView sender);

        void onDisabled(CountDownView sender);
        void onTick(CountDownView sender);
    }
}
