/*
 * A button-like countdown that can show a loading spinner, then counts down with an RxJava
 * interval on the main thread. It shows formatted text on each tick and the finish text when done.
 * startLoading disables the view and shows the spinner. startCountDown subscribes, hides the
 * spinner, saves the original background and text colours, and reports progress to a
 * CountStateListener. resetState, reached on completion or through stopCountDown, restores the
 * style, re-enables the view and clears the subscription, whose disposable doubles as the counting
 * flag.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import com.fenvatia.lib.application.BaseApplication;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import app.util7.ResourceUtils;

/**
 * 倒计时控件
 */
public class CountDownView extends RelativeLayout {

    public int timeMax = 60; // 总时间
    public int period = 1; // 间隔，单位秒

    // 提示语
    public String textNormal = BaseApplication.mContext.getString(R.string.send_sms_code);
    /**
     * The defaults are read from BaseApplication.mContext while the object is built, so it must be
     * set before any instance exists. textCounting must keep one %d, which receives the remaining
     * count.
     */
    public String textCounting = BaseApplication.mContext.getString(R.string.send_sms_code_again) + "（%ds）";
    public String textFinish = BaseApplication.mContext.getString(R.string.get_sms_code_again);

    public ProgressBar progressBar;
    public TextView tvContent;

    public CountStateListener countStateListener;
    /**
     * Non-null from subscription until resetState or detach; isCounting relies on this.
     */
    public Disposable disposable;
    public boolean canStart = true; // 是否可以开始倒计时

    public Drawable backgroundDrawable;
    public ColorStateList defaultTextColors;
    /**
     * When true, the background and text colours saved at the first start are put back on reset.
     */
    public boolean restoreStyle = true;

    public boolean showLoading;

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * 屏幕密度比例因子
     */
    public float getFontScale() {
        DisplayMetrics dm = BaseApplication.mContext.getResources().getDisplayMetrics();
        // scaledDensity includes the user's font size setting, so 15 times it is 15sp in pixels.
        return dm.scaledDensity;
    }

    public final void initView(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_count_down, this);

        tvContent = findViewById(R.id.tv_content);

        progressBar = findViewById(R.id.progress_bar);

        // Fallback spinner drawable, used only when showLoading is on and no
        // cd_indeterminateDrawable is given.
        Drawable drawableDefaultIndeterminate = ResourceUtils.getDrawable(R.drawable.anim_loading_common_white, null);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CountDownView);
        showLoading = a.getBoolean(R.styleable.CountDownView_cd_showLoading, true);
        if (showLoading) {
            boolean indeterminateOnly = a.getBoolean(R.styleable.CountDownView_cd_indeterminateOnly, true);
            progressBar.setIndeterminate(indeterminateOnly);

            Drawable indeterminateDrawable = a.getDrawable(R.styleable.CountDownView_cd_indeterminateDrawable);
            progressBar.setIndeterminateDrawable(indeterminateDrawable != null ? indeterminateDrawable : drawableDefaultIndeterminate);
        }

        timeMax = a.getInteger(R.styleable.CountDownView_cd_time, timeMax);

        String textNormal = a.getString(R.styleable.CountDownView_cd_textNormal);
        String textCounting = a.getString(R.styleable.CountDownView_cd_textCounting);
        String textFinish = a.getString(R.styleable.CountDownView_cd_textFinish);


        int textColor = a.getColor(R.styleable.CountDownView_cd_textColor, Color.BLACK);
        // The colour attribute is read twice. A colour state list is preferred when present;
        // otherwise the plain colour is used, which is black when the attribute is absent.
        ColorStateList colors = a.getColorStateList(R.styleable.CountDownView_cd_textColor);

        // Adds 0.5 before the cast so the result rounds; for example, scaledDensity 3 gives 45.5,
        // which becomes 45 pixels.
        int defaultSize = (int) (getFontScale() * 15 + 0.5);
        int textSize = a.getDimensionPixelSize(R.styleable.CountDownView_cd_textSize, defaultSize);

        // Null or empty attribute strings keep the defaults from the field initialisers.
        this.textNormal = TextUtils.isEmpty(textNormal) ? this.textNormal : textNormal;
        this.textCounting = TextUtils.isEmpty(textCounting) ? this.textCounting : textCounting;
        this.textFinish = TextUtils.isEmpty(textFinish) ? this.textFinish : textFinish;

        if (colors != null) {
            tvContent.setTextColor(colors);
        } else {
            tvContent.setTextColor(textColor);
        }
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tvContent.setText(this.textNormal);

        a.recycle();
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public boolean isCounting() {
        return disposable != null;
    }

    public boolean canStartCount() {
        return canStart;
    }

    public int getTimeMax() {
        return timeMax;
    }

    public int getPeriodSec() {
        return period;
    }

    public String getTextNormal() {
        return textNormal;
    }

    public String getTextCounting() {
        return textCounting;
    }

    public String getTextFinish() {
        return textFinish;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }


    public void startLoading() {
        setEnabled(false);
        setTextEnable(false);

        if (restoreStyle) {
            saveDefaultStyle();
        }
        // The spinner shows only if cd_showLoading was on; startCountDown's subscription hides it
        // again.
        setLoadingVisible(showLoading);

        if (this.countStateListener != null) {
            this.countStateListener.onLoadingStart(this);
        }
    }

    public void startCountDown() {
        // A running countdown is not restarted. A negative total or a non-positive period starts
        // nothing, and the period check also avoids a division by zero below.
        if (isCounting()) {
            return;
        }

        if (timeMax < 0) {
            return;
        }

        if (period <= 0) {
            return;
        }

        // There is one emission per period, including the immediate one at time 0. With timeMax 60
        // and period 1 that is 61 emissions, so the text runs from 60 to 0. Integer division drops
        // any remainder, so timeMax 5 with period 2 gives 3.
        int count = timeMax / period + 1;

        Observable.interval(0, period, TimeUnit.SECONDS)
                .take(count)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        canStart = false;
                        // Stored here, at subscription, so isCounting is already true before the
                        // first tick.
                        disposable = d;
                        setEnabled(false);
                        setTextEnable(false);

                        if (restoreStyle) {
                            saveDefaultStyle();
                        }

                        setLoadingVisible(false);

                        if (countStateListener != null) {
                            countStateListener.onCountStart(CountDownView.this);
                        }
                    }

                    @Override
                    public void onNext(Long value) {
                        // The displayed number counts remaining ticks: with period 2 and timeMax
                        // 60 it runs from 30 to 0.
                        long second = count - value - 1;
                        String text = String.format(textCounting, second);

                        tvContent.setText(text);

                        if (countStateListener != null) {
                            countStateListener.onTick(CountDownView.this);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // stopCountDown disposes first, so onComplete does not follow it and the
                        // reset runs only once.
                        resetState();
                    }
                });

    }

    public void stopCountDown() {
        if (disposable != null) {
            disposable.dispose();
        }

        resetState();
    }

    /**
     * Serves as the end state for both stop and completion, so listeners get onCountReset in both
     * cases. The text switches to the finish text, not the normal text.
     */
    public final void resetState() {
        if (restoreStyle) {
            if (backgroundDrawable != null) {
                setBackground(backgroundDrawable);
            }

            if (tvContent != null && defaultTextColors != null) {
                tvContent.setTextColor(defaultTextColors);
            }
        }

        setLoadingVisible(false);
        setEnabled(true);
        setTextEnable(true);

        // Clearing the disposable is what lets startCountDown run again.
        this.disposable = null;
        canStart = true;
        if (tvContent != null) {
            tvContent.setText(textFinish);
        }

        if (this.countStateListener != null) {
            this.countStateListener.onCountReset(this);
        }
    }

    public final void saveDefaultStyle() {
        // Captured only once, so a background or colour changed during counting is not saved over
        // the original.
        if (backgroundDrawable == null) {
            backgroundDrawable = getBackground();
        }

        if (defaultTextColors == null) {
            defaultTextColors = tvContent.getTextColors();
        }
    }

    public final void setLoadingVisible(boolean visible) {
        progressBar.setVisibility(visible ? VISIBLE : GONE);
        // INVISIBLE rather than GONE keeps the text's layout space while the spinner is showing.
        tvContent.setVisibility(visible ? INVISIBLE : VISIBLE);
    }

    /**
     * 设置倒计时总时间,单位秒
     */
    public void setTimeMax(int timeMax) {
        this.timeMax = timeMax;
    }

    /**
     * 设置倒计时间隔,单位秒
     */
    public void setPeriod(int period) {
        this.period = period;
    }

    /**
     * 设置默认文案
     */
    public void setTextNormal(String textNormal) {
        this.textNormal = textNormal;
    }

    /**
     * 设置计时中的文案
     */
    public void setTextCounting(String textCounting) {
        this.textCounting = textCounting;
    }

    /**
     * 设置完成文案
     */
    public void setTextFinish(String textFinish) {
        this.textFinish = textFinish;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposes without calling resetState, so no onCountReset reaches the listener when the
        // view is detached.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * 监听开始结束事件
     */
    public void setCountStateListener(CountStateListener countStateListener) {
        this.countStateListener = countStateListener;
    }

    /**
     * 恢复文案按钮背景
     */
    public void setRestoreStyle(boolean restoreStyle) {
        this.restoreStyle = restoreStyle;
    }


    public void setTextSize(float textSize) {
        // The size is taken as pixels, the same way cd_textSize is applied.
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setTextColor(int textColor) {
        tvContent.setTextColor(textColor);
    }

    public void setTextEnable(boolean enabled) {
        if (tvContent != null) {
            tvContent.setEnabled(enabled);
        }
    }

    public interface CountStateListener {
        void onCountStart(CountDownView view);

        void onCountReset(CountDownView view);

        void onLoadingStart(CountDownView view);

        void onTick(CountDownView view);
    }
}
