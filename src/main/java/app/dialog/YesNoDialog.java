/*
 * Confirmation dialog fragment that callers configure by chaining setters and then show.
 * onCreateView inflates the layout, finds the views and calls render, which applies the title,
 * message, button texts, click actions and back-key blocking. When totalSeconds is positive,
 * render starts an RxJava interval that counts down on the yes button, and dismiss is refused
 * until the count reaches zero. The interval subscription is disposed on a completed dismiss and
 * in onDestroyView. Values set after onCreateView take effect only if render runs again.
 */
package app.dialog;

import io.reactivex.Observer;

import io.reactivex.Observable;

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
import com.fenvatia.scale.R;

import com.fenvatia.haoqing.ui.ActivityStack;
import app.logging.FileLogger;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

import app.date.StringUtil;

public class YesNoDialog extends BaseDialogFragment {

	public View contentView;
	public Context context;
	public String titleText = null;
	public String messageText = null;
	public String yesText = null;
	public String noText = null;
	public Runnable yesAction;
	public Runnable noAction;

	public TextView txtDlgTitle;
	public TextView txtDlgShowMsg;
	public TextView txtDlgBtnYes;
	public TextView txtDlgBtnNo;
	public View center_divider_line;
	public View btnDivider;

	public LinearLayout contentLayout;
	/**
	 * Defaults to 0, which is View.VISIBLE, so the no button and its divider show unless another
	 * visibility is set.
	 */
	public int buttonVisibility;

	public int totalSeconds;
	public int elapsedSeconds;
	/**
	 * Set true only once the countdown reaches zero; in countdown mode, dismiss acts only while
	 * this is true.
	 */
	public boolean counting;
	public boolean backKeyBlocked;

	public int extraCount;

	public Disposable countdownSubscription;
	
	public YesNoDialog() {

	}

	/**
	 * Must run after contentView is inflated; views missing from the layout stay null and render
	 * skips them.
	 */
	private void init() {
		contentLayout = contentView.findViewById(R.id.contentlayout);
		txtDlgTitle = contentView.findViewById(R.id.txtDlgTitle);
		txtDlgShowMsg = contentView.findViewById(R.id.txtDlgShowMsg);
		center_divider_line = contentView.findViewById(R.id.center_divider_line);
		btnDivider = contentView.findViewById(R.id.btnDivider);
		txtDlgBtnYes = contentView.findViewById(R.id.txtDlgBtnYes);
		txtDlgBtnNo = contentView.findViewById(R.id.txtDlgBtnNo);
	}

	public YesNoDialog render() {
		// A null or empty title falls back to a built-in default, which is also stored back into
		// titleText.
		if (StringUtil.isNullOrEmpty(titleText)) {
			titleText ="温馨提示";
		}
		if (txtDlgTitle != null) {
			txtDlgTitle.setText(titleText);
		}
		// The message view is touched only when there is a message or a countdown; a countdown
		// with no message leaves the view's existing text.
		if (txtDlgShowMsg != null && (messageText != null || totalSeconds > 0)) {
			if (totalSeconds > 0) {
				if (messageText != null) {
					txtDlgShowMsg.setText(messageText);
				}
				elapsedSeconds = 0;
				// 倒计时结束前确认按钮显示剩余秒数，结束后才允许关闭
				Observable.interval(100, 1000, TimeUnit.MILLISECONDS)
						.subscribeOn(Schedulers.io())
						.subscribe(new Observer<Long>() {
							@Override
							public void onSubscribe(Disposable d) {
								// Kept so that dismiss and onDestroyView can stop the ticks.
								countdownSubscription = d;
							}

							@Override
							public void onNext(Long aLong) {
								// The interval emits off the main thread, so each tick posts its
								// view change to the UI thread.
								ActivityStack.getInstance().runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// Ticks fire at 100 ms and then every second. With
										// totalSeconds 3 the button reads yes(3s), then (2s), then
										// (1s); at the fourth tick elapsedSeconds equals 3, the
										// plain text returns and counting turns true. The interval
										// keeps running after that and rewrites the same text each
										// second until disposed.
										if (elapsedSeconds == totalSeconds) {
											if (txtDlgBtnYes != null) {
												counting = true;
												txtDlgBtnYes.setText(yesText);
											}
										} else {
											if (txtDlgBtnYes != null) {
												txtDlgBtnYes.setText(yesText + "(" + (totalSeconds - elapsedSeconds) + "s)");
											}
											elapsedSeconds++;
										}
									}
								});
							}

							@Override
							public void onError(Throwable e) {

							}

							@Override
							public void onComplete() {

							}
						});
			} else {
				txtDlgShowMsg.setText(messageText);
			}
		}

		// Empty texts get built-in defaults; other texts are trimmed and padded with one space on
		// each side, so rendering twice gives the same result. This runs before the first tick at
		// 100 ms, so the countdown label uses the padded text.
		if (StringUtil.isNullOrEmpty(yesText)) {
			yesText = " 是 ";
		} else {
			yesText = " " + yesText.trim() + " ";
		}

		if (StringUtil.isNullOrEmpty(noText)) {
			noText = " 否 ";
		} else {
			noText = " " + noText.trim() + " ";
		}
		
		if (txtDlgBtnYes != null) {
			txtDlgBtnYes.setText(yesText);
			// Actions must be set before render runs; with a null action the button gets no
			// listener here, so tapping it does nothing.
			if (yesAction != null) {
				txtDlgBtnYes.setOnClickListener(new View.OnClickListener() {
					
					@Override
					@SensorsDataInstrumented
					public void onClick(View v) {
						yesAction.run();
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
					}
				});
			}
		}
		
		if (txtDlgBtnNo != null) {
			txtDlgBtnNo.setVisibility(buttonVisibility);
			if (btnDivider != null) {
				btnDivider.setVisibility(buttonVisibility);
			}
			txtDlgBtnNo.setText(noText);
			if (noAction != null) {
				txtDlgBtnNo.setOnClickListener(new View.OnClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onClick(View v) {
						noAction.run();
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
					}
				});
			}
		}

		// Consumes the back key so it never closes the dialog; other keys fall through to default
		// handling.
		if (backKeyBlocked) {
			getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						return true;
					}
					return false;
				}
			});
		}
		return this;
	}
	
	public View getNoButton(){
		return txtDlgBtnNo;
	}

	public YesNoDialog setBackKeyBlocked(boolean blocked) {
		backKeyBlocked = blocked;
		return this;
	}

	public YesNoDialog setTotalSeconds(int totalSeconds) {
		this.totalSeconds = totalSeconds;
		return this;
	}

	public void setNoAction(Runnable noAction) {
		this.noAction = noAction;
	}

	public YesNoDialog setButtonVisibility(int buttonVisibility) {
		this.buttonVisibility = buttonVisibility;
		return this;
	}

	public void setYesAction(Runnable yesAction) {
		this.yesAction = yesAction;
	}
	
	public YesNoDialog setExtraCount(int extraCount) {
		this.extraCount = extraCount;
		return this;
	}
	
	/**
	 * In countdown mode, a dismiss before the count ends is ignored. After the count ends, dismiss
	 * disposes the subscription and resets counting, so a second dismiss is ignored too. Without a
	 * countdown it always dismisses.
	 */
	@Override
	public void dismiss() {
		if (totalSeconds > 0) {
			if (counting) {
				counting = false;
				if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
					countdownSubscription.dispose();
				}
				super.dismiss();
			}
		} else {
			super.dismiss();
		}
	}

	/**
	 * btnDivider is found in onCreateView, so this must be called after the view exists.
	 */
	public YesNoDialog setDividerVisibility(int visibility) {
		btnDivider.setVisibility(visibility);
		return this;
	}

	public YesNoDialog setNoText(String no) {
		noText = no;
		return this;
	}

	public YesNoDialog setYesText(String yes) {
		yesText = yes;
		return this;
	}

	
	/**
	 * Returns null rather than this when the divider view has not been found, so call it after
	 * onCreateView before chaining further.
	 */
	public YesNoDialog setCenterDividerVisible(boolean isVisible) {
		if (center_divider_line == null) {
			return null;
		}
		
		if (isVisible) {
			center_divider_line.setVisibility(View.VISIBLE);
		}else {
			center_divider_line.setVisibility(View.GONE);
		}
		
		return this;
	}
	
	/**
	 * 设置消息内容
	 */
	public YesNoDialog setMessageText(String text) {
		messageText = text;
		return this;
	}

	@Override
	public boolean isShowing() {
		return super.isShowing();
	}

	/**
	 * 设置标题
	 */
	public YesNoDialog setTitleText(String text) {
		titleText = text;
		return this;
	}

	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		this.setFeatureNoTitle();
		contentView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.ymdialogfragment_yesorno, null);
		init();
		FileLogger.debug("devtag" ,  "onCreateView。。。。");
		render();
		setCancelable(false);
		return contentView ;
	}

	@Override
	public void onDestroyView() {
		// Stops pending ticks from touching views of a destroyed layout.
		if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
			countdownSubscription.dispose();
		}
		super.onDestroyView();
	}

	@Override
	public void setDismissListener(DismissListener listener) {
		super.setDismissListener(listener);
	}

	@Override
	public boolean requestRestLayoutParams() {
		return true;
	}

	/**
	 * Unless checkStateInvalid reports true, makes the window background transparent and applies
	 * the base width and height values.
	 */
	@Override
	public void resetScreenLayoutParams(boolean isOrientationChanged) {
		if (checkStateInvalid()) {
			return;
		}

		Window window = getDialog().getWindow();
		window.setBackgroundDrawableResource(R.color.transparent);

		WindowManager.LayoutParams params = window.getAttributes();
		params.width = getWidthValue();
		params.height = getHeightValue();
		window.setAttributes(params);
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		super.show(manager, tag);
	}
}
