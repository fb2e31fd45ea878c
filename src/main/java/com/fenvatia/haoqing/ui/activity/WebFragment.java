/*
 * Hosts a WebView whose page, set through setUrl or loadUrlWithUserInfo, loads as soon as both the
 * url and the view exist. initView configures the settings and routes navigation: non-http links
 * are dropped, links matched by isYouzanUrl go to the mall manager, other origins go to an outside
 * app, and same-origin pages load in place. It also registers the JsBridge under "fenvatia" and a
 * chrome client that serves page file pickers through startActivityForResult, then signals
 * ReadyListener. onActivityResult answers and clears the stored picker callback. A long press on
 * an image opens a save dialog whose listener and thread report through saveHandler; onDestroyView
 * drops pending messages and destroys the WebView.
 */
package com.fenvatia.haoqing.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.mall.export.YouzanConfig;
import com.fenvatia.haoqing.mall.export.YouzanManagerExtKt;
import com.fenvatia.haoqing.mall.model.MallUserInfo;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.JsBridge;
import com.fenvatia.utils.common.DensityUtils;
import com.fenvatia.utils.common.ShareDataUtils;

import toast.ToastHelper;
import web.UrlHelper;

public class WebFragment extends Fragment implements View.OnLongClickListener {
    public static final int DIALOG_SAVE_PIC = 1000;
    public static final int DIALOG_SAVE_PIC_RECEIVER = 1001;
    public static final int REQUEST_FILE_CHOOSER = 1;
    public static final int REQUEST_IMAGE_CHOOSER = 2;

    private View rootView;
    /**
     * Null before onCreateView and after onDestroyView. goBack, canGoBack, reload, addJsInterface
     * and evaluateScript use it without a check, so call them only in between.
     */
    public WebView webView;

    private WebSettings webSettings;

    /**
     * The fragment's page. shouldOverrideUrlLoading's origin check compares against it, and only
     * setUrl or loadUrlWithUserInfo change it; in-page navigation does not.
     */
    private String url;

    private ReadyListener readyListener;
    private TitleListener titleListener;

    /**
     * Created when the fragment is constructed, so messages are handled on that thread's Looper;
     * SaveImageThread posts here from its background thread.
     */
    class SaveResultHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.getData().getBoolean("ISSUCCESS")) {
                ToastHelper.ToastUtil.showToast(R.string.save_pic_in_local_success);
            } else {
                ToastHelper.ToastUtil.showToast(R.string.save_pic_in_local_failure);
            }
        }
    }

    private SaveResultHandler saveHandler = new SaveResultHandler();

    private Bitmap bitmap;

    /**
     * Pending picker callbacks; onActivityResult answers each one once and then clears it.
     */
    public ValueCallback<Uri> fileCallback;
    public ValueCallback<Uri[]> fileCallbackArray;

    @SuppressLint("JavascriptInterface")
    public void addJsInterface(Object javaScriptInterface, String interfaceName) {
        webView.addJavascriptInterface(javaScriptInterface, interfaceName);
    }

    /**
     * Does nothing until both the url and the view exist, so setUrl before onCreateView only
     * stores the url and onCreateView then loads it.
     */
    private void loadCurrentUrl() {
        if (url == null || webView == null) {
            return;
        }

        JSHookAop.loadUrl(webView, url);
        webView.loadUrl(url);
    }

    public void goBack() {
        webView.goBack();
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void reload() {
        webView.reload();
    }

    private boolean isYouzanUrl(String url) {
        if (url == null) return false;
        return url.contains("h5.youzan.com");
    }

    private boolean isSqUrl(String url) {
        return url.contains("sq.dormetia.com");
    }

    private boolean hasNavParam(String url) {
        return url.contains("nav=true");
    }

    /**
     * Compares against the fragment's url field, not against the page currently shown.
     */
    private boolean isSameOrigin(String pageUrl) {
        return UrlHelper.isSameOrigin(pageUrl, url);
    }

    private void initView() {

        webView = rootView.findViewById(R.id.webView);

        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setPluginState(WebSettings.PluginState.ON);//开启Flash
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setSupportZoom(true);
        // Compatibility mode lets a secure page load some insecure subresources, such as images,
        // instead of blocking all of them.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // evaluateJavascript yields the title as a JSON string literal (Home arrives
                // quoted), which JSON.parseObject unquotes. That value is used only when
                // view.getTitle() is null.
                webView.evaluateJavascript("document.title", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        String title = view.getTitle();
                        if (titleListener != null) {
                            titleListener.onTitleChanged(title != null ? title : JSON.parseObject(value, String.class));
                        }
                    }
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("gg", "linkurl - " + url);
                // 过滤掉非Http或Https的链接
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    return true;
                }
                if (isYouzanUrl(url)) {
                    YouzanManagerExtKt.getInstance(YouzanConfig.DEFAULT).openUrl(getActivity(), url, 0);
                    return true;
                }
                // Links to other sites open in the browser, never in this view with its bridge.
                if (!isSameOrigin(url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // Same-origin pages are loaded here and true is returned, so the analytics hook
                // runs for each in-view navigation.
                JSHookAop.loadUrl(view, url);
                view.loadUrl(url);
                return true;
            }
        });

        webView.addJavascriptInterface(new JsBridge(getActivity(), new JsBridge.JsUrlListener() {
            @Override
            public void onUrl(@androidx.annotation.NonNull final String url) {
                // Bridge callbacks arrive on a WebView background thread, so the load is posted to
                // the UI thread.
                ActivityStack.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSHookAop.loadUrl(webView, url);
                        webView.loadUrl(url);
                    }
                });
            }
        }), "fenvatia");

        // Replaces the plain WebChromeClient set above, leaving only this one in effect. All three
        // openFileChooser forms ignore acceptType and capture and open the same image picker.
        webView.setWebChromeClient(new WebChromeClient() {
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                launchFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                launchFileChooser(uploadMsg);

            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                launchFileChooser(uploadMsg);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                launchImageChooser(filePathCallback);
                return true;
            }
        });
        if (readyListener != null) {
            readyListener.onReady();
        }
    }

    private void launchFileChooser(ValueCallback<Uri> uploadMsg) {
        // A second request that comes before the first result overwrites the stored callback.
        fileCallback = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILE_CHOOSER);
    }

    private void launchImageChooser(ValueCallback<Uri[]> valueCallback) {
        fileCallbackArray = valueCallback;
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");

        startActivityForResult(chooserIntent, REQUEST_IMAGE_CHOOSER);
    }

    public WebView getWebView() {
        return webView;
    }

    SaveResultHandler getSaveHandler() {
        return saveHandler;
    }

    /** Loads the given page (at once when the view stands, else when it is created). */
    public void setUrl(String url) {
        this.url = url;
        loadCurrentUrl();
    }

    /**
     * Before loading, stores the mall user info as JSON under "userInfo" for this url and the
     * current user id.
     */
    public void loadUrlWithUserInfo(Context context, String url) {
        this.url = url;
        MallUserInfo userInfo = YouzanManagerExtKt.getInstance(YouzanConfig.DEFAULT).getUserInfo();
        ShareDataUtils.putUrlData(context, this.url, "userInfo", JSON.toJSONString(userInfo), UserManager.getInstance().getUserId());
        loadCurrentUrl();
        Log.d("action", "WebActivity " + url);
    }

    public void setReadyListener(ReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    public void setTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    public interface ReadyListener {
        void onReady();
    }

    public interface TitleListener {
        void onTitleChanged(String title);
    }

    public void evaluateScript(String js, ValueCallback<String> callback) {
        this.webView.evaluateJavascript(js, callback);
    }

    public void clearSaveHandler() {
        if (saveHandler != null) {
            saveHandler.removeCallbacksAndMessages(null);
        }
    }

    public void removeJsInterface(String interfaceName) {
        if (this.webView != null) {
            this.webView.removeJavascriptInterface(interfaceName);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_web, null);
        // initView must run before loadCurrentUrl, which needs webView to be set.
        initView();
        loadCurrentUrl();
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_FILE_CHOOSER:
                if (null == fileCallback) return;
                // A cancelled pick or missing data delivers null, which still releases the page's
                // pending request.
                Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                fileCallback.onReceiveValue(result);
                fileCallback = null;
                break;
            case REQUEST_IMAGE_CHOOSER:
                if (null == fileCallbackArray) return;
                Uri imageUri = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();

                // Set the File URI to the callback
                if (imageUri != null) {
                    fileCallbackArray.onReceiveValue(new Uri[] {imageUri});
                } else {
                    // No image or a cancelled pick is answered with an empty array.
                    fileCallbackArray.onReceiveValue(new Uri[0]);
                }
                fileCallbackArray = null;
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending save results are dropped so no toast fires after the view is gone. webView is
        // nulled so that loadCurrentUrl and removeJsInterface do nothing afterwards.
        clearSaveHandler();
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * 长按保存图片
     */
    @Override
    public boolean onLongClick(View v) {
        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        // 图片类型
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
            // 弹出保存图片的对话框
            showSaveImageDialog(hitTestResult.getExtra(), getActivity(), DIALOG_SAVE_PIC);
        }
        // Returning false leaves the long press unconsumed, so other handling of it still runs.
        return false;
    }

    public void showSaveImageDialog(final String imgUrl, final Context context, final int dialogType) {
        String decodeImgUrl = null;
        if (imgUrl != null) {
            // Appends a resize to the screen width at quality 90 as query parameters, using & when
            // the url already has a query. With a 1080 px screen, a.jpg?v=2 becomes
            // a.jpg?v=2&x-oss-process=image/resize,w_1080/quality,Q_90. The resized url is the
            // thumbnail that the save thread downloads, while imgUrl stays the original.
            decodeImgUrl = imgUrl + (imgUrl.contains("?") ? "&" : "?") + "x-oss-process=image/resize,w_" + DensityUtils.getScreenWidth(context) + "/quality,Q_90";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.save_pic_in_local_message_dialog);
        builder.setPositiveButton(R.string.btnYes, new SaveImageClickListener(this, dialogType, decodeImgUrl, context, imgUrl));
        builder.setNegativeButton(R.string.btnCancel, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialogInterface, int i) {
                builder.setCancelable(true);
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            }
        });
        builder.setCancelable(true);

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
