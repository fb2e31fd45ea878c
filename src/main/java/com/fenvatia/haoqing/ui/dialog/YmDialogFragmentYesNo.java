/*
 * Shows a yes/no confirmation dialog whose title, message, button labels, click actions, no-button
 * visibility and back-key blocking are stored by chained setters and read only by applyContent.
 * onCreateView inflates the layout, binds the views in init, and then calls applyContent, so
 * settings take effect when they are made before the dialog is shown. With a positive
 * countdownSeconds and a message, an RxJava interval labels the yes button with the seconds left,
 * posting each tick through ActivityStack. While that countdown runs, dismiss() is held back. Both
 * dismiss() and onDestroyView() dispose the interval.
 */
package com.fenvatia.haoqing.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import logging.Logger;

public class YmDialogFragmentYesNo extends BaseDialogFragment {

    protected TextView yesButton;
    private View centerDividerLine;
    private LinearLayout contentLayout;
    protected TextView titleView;
    protected TextView messageView;
    protected TextView noButton;
    protected View buttonDivider;
    protected String title = null;
    protected String message = null;
    protected String yesText = null;
    protected String noText = null;
    private View rootView;
    protected Runnable yesAction;
    protected Runnable noAction;
    private int mode;
    private boolean blockBackKey;
    /**
     * Defaults to 0, which is View.VISIBLE, so the no button and its divider show unless another
     * value is set.
     */
    private int buttonVisibility;
    /**
     * Zero or less means no countdown; applyContent and dismiss() only take the countdown path
     * when this is positive.
     */
    private int countdownSeconds;
    /**
     * Set in onSubscribe once the interval starts. dismiss() also uses its non-null state as the
     * sign that a countdown is running.
     */
    private Disposable countdownDisposable;

    // 已经等待的时间
    private int elapsedSeconds;
    // 倒计时是否已经结束
    private boolean countdownFinished;

    public Context context;

    /**
     * Needs rootView already inflated. A view missing from the layout stays null, and applyContent
     * checks most views before using them.
     */
    private void init() {

        contentLayout = (LinearLayout) rootView.findViewById(R.id.contentlayout);
        titleView = (TextView) rootView.findViewById(R.id.txtDlgTitle);
        messageView = (TextView) rootView.findViewById(R.id.txtDlgShowMsg);
        centerDividerLine = rootView.findViewById(R.id.center_divider_line);
        buttonDivider = rootView.findViewById(R.id.btnDivider);
        yesButton = (TextView) rootView.findViewById(R.id.txtDlgBtnYes);
        noButton = (TextView) rootView.findViewById(R.id.txtDlgBtnNo);
    }

    public View getNoButton() {
        return noButton;
    }

    /**
     * Read only in applyContent, which installs a key listener on the dialog when this is true.
     */
    public YmDialogFragmentYesNo setBlockBackKey(boolean blockBackKey) {
        this.blockBackKey = blockBackKey;
        return this;
    }

    public YmDialogFragmentYesNo setCountdownSeconds(int countdownSeconds) {
        this.countdownSeconds = countdownSeconds;
        return this;
    }

    public void setNoAction(Runnable noAction) {
        this.noAction = noAction;
    }

    public YmDialogFragmentYesNo setButtonVisibility(int buttonVisibility) {
        this.buttonVisibility = buttonVisibility;
        return this;
    }

    public void setYesAction(Runnable yesAction) {
        this.yesAction = yesAction;
    }

    public YmDialogFragmentYesNo setMode(int mode) {
        this.mode = mode;
        return this;
    }

    /**
     * Needs the views bound by onCreateView, because buttonDivider is null before init.
     * applyContent later sets the same divider to buttonVisibility, which replaces this value.
     */
    public YmDialogFragmentYesNo setDividerVisibility(int visibility) {
        buttonDivider.setVisibility(visibility);
        return this;
    }

    private int elapsedSeconds() {
        return elapsedSeconds;
    }

    private void setElapsedSeconds(int seconds) {
        elapsedSeconds = seconds;
    }

    public YmDialogFragmentYesNo setNoText(String text) {
        this.noText = text;
        return this;
    }

    public YmDialogFragmentYesNo setYesText(String text) {
        this.yesText = text;
        return this;
    }

    /**
     * Returns null rather than this when the line view is not bound yet, which is the case before
     * onCreateView runs.
     */
    public YmDialogFragmentYesNo setCenterDividerVisible(boolean isVisible) {
        if (centerDividerLine == null) {
            return null;
        }

        if (isVisible) {
            centerDividerLine.setVisibility(View.VISIBLE);
        } else {
            centerDividerLine.setVisibility(View.GONE);
        }
        return this;
    }

    public YmDialogFragmentYesNo setMessage(String message) {
        this.message = message;
        return this;
    }

    public YmDialogFragmentYesNo setTitle(String title) {
        this.title = title;
        return this;
    }

    public YmDialogFragmentYesNo applyContent() {
        // A null or empty title falls back to the fixed default text and is written back into the
        // field.
        if (StringUtils.isEmpty(title)) {
            title = "温馨提示";
        }

        if (titleView != null) {
            titleView.setText(title);
        }

        // Pads each label with one space on both sides. The fields are left as set, so a second
        // call pads them only once.
        final String shownYesText = StringUtils.isEmpty(yesText) ? " 是 " : " " + yesText + " ";
        final String shownNoText = StringUtils.isEmpty(noText) ? " 否 " : " " + noText + " ";

        if (messageView != null && message != null) {
            // Example with countdownSeconds 3: the ticks at 0.1 s, 1.1 s and 2.1 s label the yes
            // button "(3s)", "(2s)" and "(1s)". The tick at 3.1 s puts back the plain text and
            // marks the countdown done. The interval keeps ticking until dismiss() or
            // onDestroyView() disposes it.
            if (countdownSeconds > 0) {
                messageView.setText(message);
                setElapsedSeconds(0);
                // The first tick comes after 100 ms and the next ones every 1000 ms on the io
                // scheduler. Each view update is handed to ActivityStack's post instead of running
                // on the tick thread.
                Observable.interval(100, 1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Stores the handle so that dismiss() and onDestroyView() can stop the
                        // ticks.
                        setCountdownDisposable(disposable);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        ActivityStack.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                // countdownFinished becomes true only here, once elapsed time
                                // reaches countdownSeconds. dismiss() may then proceed.
                                if (elapsedSeconds() == getCountdownSeconds()) {
                                    if (yesButton != null) {
                                        countdownFinished = true;
                                        yesButton.setText(shownYesText);
                                    }
                                    return;
                                }

                                if (yesButton != null) {
                                    // With countdownSeconds 3 and elapsedSeconds 1, the label
                                    // reads shownYesText followed by "(2s)".
                                    yesButton.setText(shownYesText + "(" + (getCountdownSeconds() - elapsedSeconds()) + "s)");
                                }

                                // Counted only after labeling, so elapsed time stops at
                                // countdownSeconds and later ticks only repeat the plain label.
                                setElapsedSeconds(elapsedSeconds() + 1);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
            } else {
                messageView.setText(message);
            }
        }

        if (yesButton != null) {
            // Set at once. With a countdown, the first tick about 0.1 s later adds the seconds
            // suffix.
            yesButton.setText(shownYesText);
            if (yesAction != null) {
                // This code attaches a listener only when an action was set. The action runs
                // before click tracking and does not dismiss the dialog.
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        yesAction.run();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
        if (noButton != null) {
            // One value drives both the no button and its divider, so hiding the button also hides
            // the divider.
            noButton.setVisibility(buttonVisibility);
            if (buttonDivider != null) {
                buttonDivider.setVisibility(buttonVisibility);
            }
            noButton.setText(shownNoText);
            if (noAction != null) {
                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        noAction.run();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }

        if (blockBackKey) {
            // Returning true consumes only the back key and lets other keys through. Needs
            // getDialog() to be non-null, as it is from onCreateView on.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }

        return YmDialogFragmentYesNo.this;
    }

    @Override
    public void resetScreenLayoutParams(boolean resetParams) {
        // Returns early when the base-class state check fails. Otherwise the window gets a
        // transparent background and the base class's width and height values.
        if (checkStateInvalid()) {
            return;
        }
        Window dialogWindow = Objects.requireNonNull(getDialog()).getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = getWidthValue();
        params.height = getHeightValue();
        dialogWindow.setAttributes(params);

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        // With a countdown, dismiss() does nothing until the countdown has reached zero. If the
        // countdown never started (null message or message view), the dialog closes at once.
        if (countdownSeconds > 0 && countdownDisposable != null) {
            if (!countdownFinished) {
                return;
            }
            // Cleared before closing, so a countdown that runs again on this instance holds
            // dismiss() back again.
            countdownFinished = false;
            if (!countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
            super.dismiss();
        } else {
            super.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setFeatureNoTitle();
        rootView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.ymdialogfragment_yesorno, null);
        init();
        Logger.log("jordan", "onCreateView。。。。");
        // Must follow init, because applyContent writes into the views that init looks up.
        applyContent();
        // The dialog is not cancelable, so it closes only through dismiss() and not by touching
        // outside it.
        setCancelable(false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Stops the ticks before the views go away. Nulling the handle makes a later dismiss() go
        // straight to the base class.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        countdownDisposable = null;
        super.onDestroyView();
    }

    private int getCountdownSeconds() {
        return countdownSeconds;
    }

    @Override
    public void setDismissListener(DismissListener dismissListener) {
        super.setDismissListener(dismissListener);
    }

    @Override
    public boolean requestRestLayoutParams() {
        return true;
    }

    private void setCountdownDisposable(Disposable countdownDisposable) {
        this.countdownDisposable = countdownDisposable;
    }
}
