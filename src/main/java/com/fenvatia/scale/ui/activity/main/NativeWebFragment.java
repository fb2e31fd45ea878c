/*
 * Hosts a WebView in a fragment and configures its downloads, link routing, fullscreen video and
 * file uploads, and offers methods that call functions in the page's scripts. onCreateView
 * inflates the layout once, then runs init, sets the first error-or-content state with
 * updateNetworkView, completes pendingCallback and registers two receivers; onDestroy destroys the
 * WebView and unregisters those receivers. The showingNetworkError flag is shared by
 * updateNetworkView, the connectivity receiver and onReceivedError. The upload callbacks are held
 * from the moment a chooser launches until onActivityResult answers them, and customView with
 * fullscreenFlags are held from onShowCustomView until onHideCustomView. loadPage records
 * startUrl, which isSameOrigin uses to decide which links open in the browser.
 */
package com.fenvatia.scale.ui.activity.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.boardcast.WebViewReceiver;
import com.fenvatia.haoqing.common.ClickUtils;
import app.util2.NetworkUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.web.AppJsInterface;
import com.fenvatia.scale.lib.util.NetworkUtils;
import com.fenvatia.scale.ui.view.RotationLoadingView;
import com.fenvatia.utils.common.StringUtils;
import com.fenvatia.utils.common.WebCookieUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import unnamed.AnalyticsTracker;
import unnamed.JsBridge;
import logging.Logger;
import web.UrlHelper;

/**
 * rootView and pendingCallback, both used in onCreateView, are inherited rather than declared
 * here, and reportVideoPage is an override.
 */
public class NativeWebFragment extends WebCallbacks {
	public static final String TAG = "VideoFragment";

	private final boolean enabled;
	private RelativeLayout networkErrorView;
	private BBSActivity.WebViewCallback bbsListener;
	private WebView webView;
	private TitleListener titleListener;
	private ConnectionChangeReceiver connectionReceiver;
	private final MWebViewReceiver webViewReceiver = new MWebViewReceiver();
	/**
	 * Starts true, so the first updateNetworkView call made with a connection hides the error view
	 * and shows the WebView.
	 */
	private boolean showingNetworkError = true;
	private JsBridge cardHelper;
	private LinearLayout loadingLayout;
	private RotationLoadingView rotationLoadingView;
	private TextView progressText;
	private boolean keepInPage;
	/**
	 * Each pair holds a window flag that onShowCustomView turned on and the value to restore.
	 * onHideCustomView replays each pair as setFlags(second, first), so (FLAG_KEEP_SCREEN_ON, 0)
	 * clears that flag again, and then it empties the set.
	 */
	private final Set<Pair<Integer, Integer>> fullscreenFlags = new HashSet<>();
	/**
	 * Non-null only while a fullscreen view from the page is showing; onShowCustomView and
	 * onHideCustomView both test it.
	 */
	private View customView = null;
	/**
	 * Created lazily on the first fullscreen request and attached to the window's decor view, then
	 * reused for later requests.
	 */
	private ViewGroup customViewContainer = null;
	private WebChromeClient.CustomViewCallback customViewCallback;
	/**
	 * Held from onShowFileChooser until onActivityResult answers it under
	 * FILE_CHOOSER_REQUEST_CODE.
	 */
	private ValueCallback<Uri[]> filePathCallback;
	/**
	 * A "file:" URI string for the temp photo. It becomes the result when the chooser returns OK
	 * with no data, which is the case after a camera capture.
	 */
	private String cameraPhotoPath;
	/** The page last handed to loadPage; links to other sites open in the browser. */
	private String startUrl;
	/**
	 * Single-Uri callback stored by the three open*Chooser methods and answered under
	 * FILE_PICKER_REQUEST_CODE.
	 */
	private ValueCallback<Uri> uploadMessage;
	/**
	 * Codes 1 and 2 keep the two chooser flows apart in onActivityResult.
	 */
	private static final int FILE_PICKER_REQUEST_CODE = 2;

	public WebChromeClient chromeClient;

	/**
	 * 选择文件
	 */
	public final static int FILE_CHOOSER_REQUEST_CODE = 1;

	public NativeWebFragment() {
		enabled = false;
	}

	// 创建一个图片文件
	private File createImageFile() throws IOException {
		// The timestamp pattern gives a prefix of the form JPEG_yyyyMMdd_HHmmss_. createTempFile
		// adds a unique part and ".jpg", so two calls in the same second still get different
		// files. If getExternalFilesDir returns null, Java's default temp directory is used.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";
		File storageDir = getContext().getExternalFilesDir(null);

		return File.createTempFile(imageFileName/* prefix */, ".jpg"/* suffix */, storageDir/* directory */);
	}

	/**
	 * Called once from onCreateView. It does nothing without an activity, and onDestroy
	 * unregisters both receivers only when connectionReceiver was set here.
	 */
	private void registerReceivers() {
		if (getActivity() == null) {
			return;
		}
		IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
		connectionReceiver = new ConnectionChangeReceiver();
		getActivity().registerReceiver(connectionReceiver, intentFilter);
		getActivity().registerReceiver(webViewReceiver, webViewReceiver.createIntentFilter());
	}

	/**
	 * Configures the inflated views and the WebView. It must run after onCreateView assigns
	 * webView and rootView, because it dereferences both.
	 */
	@SuppressLint("NewApi")
	private void init() {
		rootView.findViewById(R.id.nonVideoLayout);
		ViewGroup videoLayout = (ViewGroup) rootView.findViewById(R.id.videoLayout);
		loadingLayout = (LinearLayout) rootView.findViewById(R.id.loadingLl);
		progressText = (TextView) rootView.findViewById(R.id.progressTv);
		networkErrorView = (RelativeLayout) rootView.findViewById(R.id.notworkView);
		// Declared final so the anonymous chrome client can use it in onProgressChanged.
		final ProgressBar progressBar = rootView.findViewById(R.id.loading_progress);
		// A tap rechecks connectivity; if the network is back, the error view hides and the
		// WebView shows again.
		networkErrorView.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View view) {
				updateNetworkView();
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}
		});

		// Each download is handed to the system DownloadManager: Wi-Fi only, not over roaming,
		// saved to the public Downloads directory, and shown in a notification until it completes.
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
										String contentDisposition, String mimetype,
										long contentLength) {
				// URLs that StringUtils.isNotEmpty rejects start no download.
				if (!StringUtils.isNotEmpty(url)) {
					return;
				}

				DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
				request.allowScanningByMediaScanner();
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

				// 设置通知栏标题
				request.setTitle("悦秤的演示视频");

				// Together with setAllowedNetworkTypes(NETWORK_WIFI) below, this keeps the
				// download off metered networks.
				request.setAllowedOverMetered(false);
				request.setVisibleInDownloadsUi(true);

				// 漫游网络是否可以下载
				request.setAllowedOverRoaming(false);

				// 仅在wifi下载
				request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
				// The name comes from Content-Disposition when present, otherwise from the URL and
				// MIME type.
				String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);

				// 指定下载到外部存储公共目录
				request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);

				//获取DownloadManager
				DownloadManager manager = (DownloadManager) MainApplication.mContext.getSystemService(Context.DOWNLOAD_SERVICE);
				//加入下载队列
				manager.enqueue(request);
			}
		});
		// The client receives this fragment as its host and reads its views and listener directly.
		webView.setWebViewClient(new NativeWebViewClient(this));

		chromeClient = new WebChromeClient() {

			public void openImageChooser(ValueCallback<Uri> uploadMsg) {
				uploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
				NativeWebFragment.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_PICKER_REQUEST_CODE);

			}

			public void openAnyFileChooser(ValueCallback uploadMsg, String acceptType) {
				uploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("*/*");
				NativeWebFragment.this.startActivityForResult(Intent.createChooser(i, "File Browser"), FILE_PICKER_REQUEST_CODE);
			}

			public void openAcceptChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
				uploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
				NativeWebFragment.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_PICKER_REQUEST_CODE);
			}

			// Undoes onShowCustomView. It returns early when nothing is showing, so a repeated
			// call changes nothing.
			@Override
			public void onHideCustomView() {
				super.onHideCustomView();
				Logger.debug("robin", " onHideCustomView  ");


				if (customView == null) {
					return;
				}
				if (getActivity() != null &&
					getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
					getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}

				if (!fullscreenFlags.isEmpty()) {

					// For example, a recorded (FLAG_KEEP_SCREEN_ON, 0) becomes setFlags(0,
					// FLAG_KEEP_SCREEN_ON), which clears only that bit.
					for (Pair<Integer, Integer> pair : fullscreenFlags) {
						getActivity().getWindow().setFlags(pair.second, pair.first);
					}
					fullscreenFlags.clear();
				}
				customView.setVisibility(View.GONE);

				if (customViewContainer != null && customView != null) {
					customViewContainer.removeView(customView);
				}
				if (customViewContainer != null) {
					customViewContainer.setVisibility(View.GONE);
				}
				if (customViewCallback != null) {
					// Tells the WebView that the fullscreen view has been dismissed, so the page
					// can leave its fullscreen state.
					customViewCallback.onCustomViewHidden();
				}
				customView = null;
				if (webView != null) {
					webView.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {

				Logger.debug("acme1", "onProgressChanged :" + newProgress);

				if (newProgress >= 100) {
					rotationLoadingView.setVisibility(View.GONE);

					progressBar
						.animate()
						.alpha(0f)
						.setDuration(1000)
						.setListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationEnd(Animator animation) {
								super.onAnimationEnd(animation);
								progressBar.setVisibility(View.GONE);
								progressBar.setProgress(0);
							}
						});


				} else {
					progressBar.setProgress(newProgress);
					if (progressBar.getVisibility() == View.GONE) {
						progressBar.setVisibility(View.VISIBLE);
						progressBar.setAlpha(1f);
					}

				}
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				if (bbsListener != null) {
					bbsListener.setTitleFromPage(title);
				}
			}

			@Override
			public void onShowCustomView(View view,
										 CustomViewCallback callback) {

				super.onShowCustomView(view, callback);

				Logger.debug("robin", " onShowCustomView  ");

				Activity activity = getActivity();

				if (activity == null || activity.isFinishing()) {
					return;

				}

				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

				Pair<Integer, Integer> pair = null;
				Window window = activity.getWindow();
				// A pair is recorded only when the flag was off, so hiding never clears a flag the
				// window already had.
				if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0) {
					pair = new Pair<>(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 0);
					window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
									WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					fullscreenFlags.add(pair);
				}
				if (Build.VERSION.SDK_INT >= 11 && (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) == 0) {
					pair = new Pair<>(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, 0);
					window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
									WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
					fullscreenFlags.add(pair);
				}


				// A second request while one is showing is declined at once through its own
				// callback, and the current view stays.
				if (customView != null) {
					callback.onCustomViewHidden();
					return;
				}
				if (webView != null) {
					webView.setVisibility(View.GONE);
				}

				if (customViewContainer == null) {
					FrameLayout decor = (FrameLayout) activity.getWindow()
						.getDecorView();
					customViewContainer = new FrameLayout(activity);
					customViewContainer.setBackgroundColor(Color.BLACK);
					decor.addView(customViewContainer);
				}
				// The callback is kept so onHideCustomView can report the dismissal.
				customViewCallback = callback;
				customView = view;
				customViewContainer.addView(customView);
				customViewContainer.setVisibility(View.VISIBLE);
			}

			@Override
			public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallbackLollipop, FileChooserParams fileChooserParams) {
				if (filePathCallback != null) {
					filePathCallback.onReceiveValue(null);
				}
				filePathCallback = filePathCallbackLollipop;

				Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
					// Create the File where the photo should go
					File photoFile = null;
					try {
						photoFile = createImageFile();
						takePictureIntent.putExtra("PhotoPath", cameraPhotoPath);
					} catch (IOException ex) {
						// Error occurred while creating the File
					}

					// Continue only if the File was successfully created
					if (photoFile != null) {
						// The "file:" prefix makes Uri.parse in onActivityResult yield a file URI.
						cameraPhotoPath = "file:" + photoFile.getAbsolutePath();
						takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
					} else takePictureIntent = null;
				}

				Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
				contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
				contentSelectionIntent.setType("image/*");

				Intent[] intentArray;
				// takePictureIntent is null only when creating the photo file failed; the chooser
				// then offers just the picker.
				if (takePictureIntent != null) {
					intentArray = new Intent[]{takePictureIntent};
				} else intentArray = new Intent[0];

				Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
				chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
				chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

				startActivityForResult(chooserIntent, FILE_CHOOSER_REQUEST_CODE);

				return true;

			}

		};
		webView.setWebChromeClient(chromeClient);

		webView.setDrawingCacheEnabled(true);
		// Page scripts must be enabled for the two JavaScript interfaces and the
		// evaluateJavascript calls below.
		webView.getSettings().setJavaScriptEnabled(true);//需要使用js代码，有些重要的内容设置不能使用JavaScript，setJavaScriptEnabled这个方法需要调用。
		webView.getSettings().setLoadWithOverviewMode(true);//当加载的页面的容易小于webview的时候，自动使用宽进行填充：
		//判断时候打开了DomStorage如果DomStorage没有打开过的话，所有的html5本地存储都不工作
		webView.getSettings().setDomStorageEnabled(true);
		// On API 21 and later, https pages may load some http subresources such as images and
		// media.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)   //允许https页面混合加载http图片、音视频等资源
		{
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		// The names "fenvatia" and "fenvatia_activity" are what page scripts call, and onDestroy
		// removes them by the same names.
		webView.addJavascriptInterface(new AppJsInterface(getActivity().getApplicationContext(), UserManager.getInstance().getUserId(), UserManager.getInstance().getCurrentUser().getRegisterType()), "fenvatia");
		// Kept in a field so onDestroy can call its unregister method.
		cardHelper = new JsBridge(getActivity(), webView);
		webView.addJavascriptInterface(cardHelper, "fenvatia_activity");


		rotationLoadingView = rootView.findViewById(R.id.rotationLoadingView);
	}

	/**
	 * There are three outcomes. Connected while the error is showing restores the WebView and
	 * clears the flag. Disconnected shows the error view and sets the flag. Connected with no
	 * error showing changes nothing.
	 */
	public void updateNetworkView() {
		// 网络恢复处理
		if (NetworkUtil.isNetworkConnected(getActivity()) && showingNetworkError) {
			networkErrorView.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			showingNetworkError = false;
			return;
		}

		// 网络未连接处理
		if (networkErrorView != null && webView != null && !NetworkUtil.isNetworkConnected(getActivity())) {
			Logger.debug("WebActivity", "net error error!");
			// 网络未连接,显示网络错误页面提示用户
			networkErrorView.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
			showingNetworkError = true;
		}
	}

	/**
	 * Null before onCreateView and after onDestroy.
	 */
	public WebView getWebView() {
		return webView;
	}

	/**
	 * Runs com.appShare() in the page on API 19 and later. WebView passes the script's result to
	 * the callback JSON-encoded, and that string goes to bbsListener.onShareInfo. onPageFinished
	 * calls it after every page load.
	 */
	public void callAppShare() {
		if (Build.VERSION.SDK_INT >= 19 && webView != null) {
			try {
				webView.evaluateJavascript("javascript:com.appShare()", new ValueCallback<String>() {

					@Override
					public void onReceiveValue(String s) {
						if (bbsListener != null) {
							bbsListener.onShareInfo(s);
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * When true, http links that reach the final rule in shouldOverrideUrlLoading are consumed
	 * without opening a new screen, so navigation stays where it is.
	 */
	public void setKeepInPage(boolean keepInPage) {
		this.keepInPage = keepInPage;
	}

	/**
	 * Calls made before onCreateView, or with a URL that NetworkUtils.isUrlAllowed rejects, are
	 * dropped. The "userInfo" cookie holds the user info as JSON and is set before loadUrl, so the
	 * first request already carries it.
	 */
	public void loadPage(String url) {
		Logger.debug("morgan", "NativeWebFragment setUrl:" + url);
		if (webView != null && NetworkUtils.isUrlAllowed(getActivity().getApplicationContext(), url)) {
			startUrl = url;
			WebCookieUtils.setCookie(getContext(), url, "userInfo", JSON.toJSONString(UserManager.getInstance().getUserInfo()));
			webView.loadUrl(url);
			SensorsDataAutoTrackHelper.loadUrl2(webView, url);
		}
	}

	/**
	 * startUrl stays null until a loadPage call succeeds.
	 */
	public boolean isSameOrigin(String pageUrl) {
		return UrlHelper.isSameOrigin(pageUrl, startUrl);
	}

	public void setBbsListener(BBSActivity.WebViewCallback listener) {
		bbsListener = listener;
	}

	public void setTitleListener(TitleListener listener) {
		this.titleListener = listener;
	}

	/**
	 * The direction is sent quoted, so 3 becomes web.control('3') and the page receives a string.
	 */
	public void sendDirectionNew(int direction) {
		if (Build.VERSION.SDK_INT >= 19 && webView != null) {
			try {
				Logger.debug("acme10", "toGameDirectionNew 1111111111");
				webView.evaluateJavascript("javascript:web.control('" + direction + "')", new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String s) {
						// js返回的结果
						Logger.debug("acme10", "toGameDirectionNew:" + s);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same as sendDirectionNew but calls the page's older NieHandleDirection function, for example
	 * NieHandleDirection('3').
	 */
	public void sendDirectionOld(int direction) {
		if (Build.VERSION.SDK_INT >= 19 && webView != null) {
			try {
				Logger.debug("acme10", "toGameDirectionOld 1111111111");
				webView.evaluateJavascript("javascript:NieHandleDirection('" + direction + "')", new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String s) {
						// js返回的结果
						Logger.debug("acme10", "toGameDirectionOld:" + s);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The value is sent unquoted and uses Java's double formatting, so 0.5 becomes
	 * web.challengeProgress(0.5) and 1 becomes web.challengeProgress(1.0).
	 */
	public void sendChallengeProgress(double progress) {
		if (Build.VERSION.SDK_INT >= 19 && webView != null) {
			try {
				webView.evaluateJavascript("javascript:web.challengeProgress(" + progress + ")", new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String s) {
						// js返回的结果
						Logger.debug("acme1", "toGameRanking:" + s);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The boolean is concatenated inside quotes, so the page receives the string 'true' rather
	 * than a boolean.
	 */
	public void startGamePinch() {
		Logger.debug("acme1", "toGameStart start!");
		if (Build.VERSION.SDK_INT >= 19 && webView != null) {
			try {
				webView.evaluateJavascript("javascript:NieHandlePinch('" + true + "')", new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String s) {
						// js返回的结果
						Logger.debug("acme1", "toGameStart:" + s);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Like sendChallengeProgress, the grip value goes unquoted; 12 is sent as web.gripValue(12.0).
	 */
	public void sendGripValue(double grip) {
		if (Build.VERSION.SDK_INT >= 19 && webView != null) {
			try {
				webView.evaluateJavascript("javascript:web.gripValue(" + grip + ")", new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String s) {
						// js返回的结果
						Logger.debug("acme1", "toGameStartEgg:" + s);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The page's web.url() result is only logged.
	 */
	public void fetchGameUrl() {
		Logger.debug("acme1", "toGameStartNew start!");
		if (Build.VERSION.SDK_INT >= 19 && webView != null) {
			try {
				webView.evaluateJavascript("javascript:web.url()", new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String s) {
						// js返回的结果
						Logger.debug("acme1", "toGameStartNew:" + s);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void reportVideoPage() {
		Logger.i(TAG, "视频页面上报 c_video");
		AnalyticsTracker.trackEvent("c_video");
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
			Uri[] results = null;
			// Check that the response is a good one
			if (resultCode == Activity.RESULT_OK) {
				String dataString = intent == null ? null : intent.getDataString();
				if (dataString == null) {
					// If there is not data, then we may have taken a photo
					if (cameraPhotoPath != null) {
						results = new Uri[]{Uri.parse(cameraPhotoPath)};
					}
				} else {
					results = new Uri[]{Uri.parse(dataString)};
				}
			}
			// The callback is null when the activity was recreated meanwhile. A null results array
			// tells the page that no file was chosen.
			if (filePathCallback != null) {
				filePathCallback.onReceiveValue(results);
			}
			filePathCallback = null;
		} else if (requestCode == FILE_PICKER_REQUEST_CODE) {
			Uri result = intent == null ? null : intent.getData();
			if (uploadMessage != null) {
				uploadMessage.onReceiveValue(result);
			}
			uploadMessage = null;
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_native_webview, null);
			webView = (WebView) rootView.findViewById(R.id.webView);
			webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			webView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			init();
			updateNetworkView();

			if (this.pendingCallback != null) {
				this.pendingCallback.complete();
			}

			registerReceivers();
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		try {
			webView.stopLoading();
			webView.destroy();
			webView = null;

			if (connectionReceiver != null && getActivity() != null) {
				getActivity().unregisterReceiver(connectionReceiver);
				getActivity().unregisterReceiver(webViewReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (cardHelper != null) {
			cardHelper.unRegitsterCardDataListener();
		}

		if (webView != null) {
			webView.removeJavascriptInterface("fenvatia");
			webView.removeJavascriptInterface("fenvatia_activity");
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (webView == null) {
			return;
		}
		try {
			webView.onPause();
		} catch (Exception e) {

		}
		Logger.debug("fragment", "bbs onPause!");
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			if (webView == null) {
				return;
			}
			webView.onResume();
			Logger.debug("fragment", "bbs onResume!");

		} catch (Exception e) {

		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Called with the WebView's title each time a page finishes loading.
	 */
	public interface TitleListener {
		void onTitleReceived(String title);
	}

	// 网络接受
	public class ConnectionChangeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
			if (!isHidden()) {
				updateNetworkView();
			}
		}

	}

	/**
	 * Registered with the intent filter from WebViewReceiver.createIntentFilter; onRefresh reloads
	 * the current page.
	 */
	public class MWebViewReceiver extends WebViewReceiver {

		@Override
		public void onRefresh() {
			getWebView().reload();
		}
	}

	/**
	 * host is the same fragment as the enclosing instance because init passes this, so host.x and
	 * bare x refer to the same fields.
	 */
	public class NativeWebViewClient extends WebViewClient {
		private final NativeWebFragment host;

		public NativeWebViewClient(NativeWebFragment host) {
			this.host = host;
		}

		@Override
		public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
			super.doUpdateVisitedHistory(view, url, isReload);
			if (host.bbsListener != null) {
				host.bbsListener.onPageLoaded(url, isReload);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			host.loadingLayout.setVisibility(View.GONE);
			if (host.rotationLoadingView != null) {
				host.rotationLoadingView.setVisibility(View.GONE);
			}

			if (titleListener != null) {
				titleListener.onTitleReceived(webView.getTitle());
			}
			callAppShare();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			Logger.e("WebActivity", "onReceivedError :" + failingUrl + " errorcode:" + errorCode + " description:" + description);

			// Only connection errors (host lookup, connect, timeout) reach the error view. Other
			// errors return here.
			if (errorCode != ERROR_HOST_LOOKUP && errorCode != ERROR_CONNECT && errorCode != ERROR_TIMEOUT) {
				return;
			}
			host.networkErrorView.setVisibility(View.VISIBLE);
			host.webView.setVisibility(View.GONE);
			host.showingNetworkError = true;
			view.loadUrl("about:blank");
			SensorsDataAutoTrackHelper.loadUrl2(view, "about:blank");
		}

		@Nullable
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
			// Only logs the request; the base class returns null, so the WebView loads the
			// resource itself.
			Logger.debug("WebActivity", "shouldInterceptRequest request:" + request.getUrl().toString());
			return super.shouldInterceptRequest(view, request);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Context context = NativeWebFragment.this.getActivity().getApplicationContext();
			if (!NetworkUtils.isUrlAllowed(context, url)) {
				return true;
			}
			Logger.e("WebActivity", "shouldOverrideUrlLoading url:" + url);
			if (host.bbsListener != null) {
				// If the listener declines to handle the URL, default handling applies and the
				// http rule below is skipped; only a link to another site opens in the browser.
				if (!host.bbsListener.shouldOverrideUrl(view, url)) {
					if (url != null && url.startsWith("http") && !isSameOrigin(url)) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
						return true;
					}
					Logger.e("WebActivity", "shouldOverrideUrlLoading super");
					return super.shouldOverrideUrlLoading(view, url);
				}
			}

			if (url != null && url.startsWith("http")) {
				//过滤点击
				if (ClickUtils.isClickAllowed(host.webView.getId())) {
					if (!keepInPage) {
						// Opens the link in a new BBSActivity, passing the URL as "webUrl" and
						// use_native_webview set to true.
						Intent intent = new Intent(host.getActivity(), BBSActivity.class);
						intent.putExtra("use_native_webview", true);
						intent.putExtra("webUrl", url);
						host.getActivity().startActivity(intent);
					}
				}

				return true;
			}
			return false;
		}
	}
}
