/*
 * Hosts a forum web page in a video-capable WebView and connects it to the app through three
 * JavaScript bridges, a no-network placeholder, link routing and file-chooser results. Setup runs
 * once per fragment, because rootView is kept and reused across onCreateView calls. needReload is
 * shared by checkNetWork and the error handler: a connection error sets it, and the next network
 * check that finds a connection loads url again. An embedded instance opens http links in a new
 * BBSActivity and reloads on WebViewReceiver broadcasts; a standalone one loads its own url and
 * keeps same-origin links in place.
 */
package com.fenvatia.scale.ui.activity.main.bbs.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.boardcast.WebViewReceiver;
import app.util2.NetworkUtil;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.log.Logger2;
import com.fenvatia.scale.logic.bean.js.NetworkJsInterface;
import com.fenvatia.scale.logic.bean.js.WeiboJsInterface;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.haoqing.ui.activity.main.BBSActivity;
import com.fenvatia.scale.ui.view.RotationLoadingView;
import com.fenvatia.scale.ui.view.web.VideoEnabledWebView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import web.UrlHelper;

@SuppressLint("ValidFragment")
public class VideoFragment extends AbstractBaseFragment {
    public final static String TAG = "VideoFragment";
    private VideoEnabledWebView webView;
    public com.fenvatia.scale.ui.view.web.VideoEnabledWebChromeClient chromeClient;// 处理JS的
    private LinearLayout loadingLayout;
    private RelativeLayout noNetworkView;
    private TextView progressText;
    private String url;
    /**
     * Chooses link handling and reload behaviour. Embedded instances also skip the network check,
     * and with it the initial load, in onCreateView.
     */
    private boolean isEmbedded;
    private boolean isPreloaded;    //是否是预加载
    BBSActivity.WebViewCallback webViewCallback;
    private ConnectionChangeReceiver connectionReceiver;

    private WebView innerWebView;
    private MWebViewReceiver webViewReceiver = new MWebViewReceiver();
    /**
     * True while the page still has to be loaded. It starts true, so the first online check loads
     * url.
     */
    private boolean needReload = true;
    //H5调用native的接口类
    private com.fenvatia.scale.logic.bean.js.CardDataJsInterface cardDataBridge;
    RotationLoadingView rotationLoading;

    public VideoFragment() {
        super();
    }

    public VideoFragment(String url, boolean isEmbedded) {
        this.url = url;
        this.isEmbedded = isEmbedded;
    }

    public VideoFragment(boolean isEmbedded) {
        this.isEmbedded = isEmbedded;
    }

    public VideoFragment(boolean isEmbedded, boolean isPreLoaded) {
        this.isEmbedded = isEmbedded;
        this.isPreloaded = isPreLoaded;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only once; a later onCreateView returns the same view without
        // repeating setup or receiver registration.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bbs_webview, null);
            webView = (VideoEnabledWebView) rootView.findViewById(R.id.webView);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webView.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            initWebView();
            // Only standalone instances check the network and load url here.
            if (!isEmbedded) {
                checkNetWork();
            }

            if (null != onFragmentCreateComplete) {
                onFragmentCreateComplete.complete();
            }
            registerNetworkReceivers();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * With a network and a pending load, it shows the WebView and loads url. Without a network it
     * shows the placeholder and marks a reload as needed. When online with nothing pending it does
     * nothing, so repeated connectivity broadcasts do not reload a page that is already loaded.
     */
    public void checkNetWork() {
        if (NetworkUtil.isNetworkAvailable(getActivity()) && needReload) {
            noNetworkView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.addJavascriptInterface(new NetworkJsInterface(getActivity().getApplicationContext(), new NetworkReloadListener()), "fenvatia");
            if (url != null) {
                setUrl(url);
            }
            needReload = false;
        } else if (null != noNetworkView && null != webView && !NetworkUtil.isNetworkAvailable(getActivity())) {
            noNetworkView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            needReload = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // Failures from the WebView's pause and resume are swallowed, so these lifecycle calls
            // do not throw from here.
            try{
                webView.onPause();
            }catch(Exception e){
            }
            Logger2.debug("fragment","bbs onPause!");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (webView != null) {
                webView.onResume();
                Logger2.debug("fragment","bbs onResume!");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        try {
            webView.stopLoading();
            webView.destroy();
            webView = null;
            // Both receivers are registered together in registerNetworkReceivers, so a non-null
            // connectionReceiver stands for both; with no attached activity, neither is
            // unregistered.
            if (connectionReceiver != null && getActivity() != null) {
                getActivity().unregisterReceiver(connectionReceiver);
                getActivity().unregisterReceiver(webViewReceiver);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if (cardDataBridge != null) {
            cardDataBridge.unRegitsterCardDataListener();
        }

        super.onDestroy();
    }

    @SuppressLint("NewApi")
    private void initWebView() {
        // The views must be looked up before the clients are built, because VideoChromeClient
        // receives the two layouts and the progress bar.
        View nonVideoLayout = rootView.findViewById(R.id.nonVideoLayout);
        ViewGroup videoLayout = (ViewGroup) rootView.findViewById(R.id.videoLayout);
        loadingLayout = (LinearLayout) rootView.findViewById(R.id.loadingLl);
        progressText = (TextView) rootView.findViewById(R.id.progressTv);
        noNetworkView = (RelativeLayout) rootView.findViewById(R.id.notworkView);
        ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.loading_progress);
        noNetworkView.setOnClickListener(new RetryClickListener(this));
        webView.setWebViewClient(new VideoWebViewClient(this));// 设置WebViewClient类
        chromeClient = new VideoChromeClient(this, nonVideoLayout, videoLayout, null, null, webView, progressBar);
        try {
            webView.setWebChromeClient(chromeClient);// 设置WebChromeClient类
            webView.setDrawingCacheEnabled(true);
            webView.getSettings().setJavaScriptEnabled(true);//开启与js交互
        } catch (Exception e) {
            e.printStackTrace();
        }
        CookieManager.getInstance().setAcceptCookie(true);

        // Three bridges are exposed to page scripts: network reload as "fenvatia", Weibo sharing
        // as "fenvatia_weibo" and card data as "fenvatia_activity". cardDataBridge is kept so that
        // onDestroy can unregister its listener.
        webView.addJavascriptInterface(new NetworkJsInterface(getActivity().getApplicationContext(), new NetworkReloadListener()), "fenvatia");
        // 微博分享js回调
        webView.addJavascriptInterface(
                new WeiboJsInterface(webView), "fenvatia_weibo");
        cardDataBridge = new com.fenvatia.scale.logic.bean.js.CardDataJsInterface(getActivity(), webView);
        webView.addJavascriptInterface(cardDataBridge, "fenvatia_activity");
        rotationLoading = (RotationLoadingView)rootView.findViewById(R.id.rotationLoadingView);
    }

    public class VideoWebViewClient extends WebViewClient {

        private VideoFragment fragment;

        public VideoWebViewClient(VideoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (fragment.webViewCallback != null) {
                fragment.webViewCallback.onOverrideUrl(view, url);  //是否接口处理
            }
            if (url != null && url.startsWith("http")) {
                if (fragment.isEmbedded && ClickUtils.canClick(fragment.webView.getId())) {
                    // 启动新的BBS
                    Intent intent = new Intent(getActivity(), BBSActivity.class);
                    intent.putExtra("webUrl", url);
                    getActivity().startActivity(intent);
                } else if (!fragment.isEmbedded && !isSameOrigin(url)) {
                    // Links to other sites open in the browser, never in this view with its bridges.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (!fragment.isEmbedded) {
                    view.loadUrl(url);
                }
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only host-lookup, connect and timeout errors switch to the placeholder. Setting
            // needReload lets the next successful network check load the page again, and
            // about:blank replaces the error page.
            if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT) {
                fragment.noNetworkView.setVisibility(View.VISIBLE);
                fragment.webView.setVisibility(View.GONE);
                needReload = true;
                view.loadUrl("about:blank"); //reset webview
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Every finished page, about:blank included, hides both loaders and calls loadInfo.
            fragment.loadingLayout.setVisibility(View.GONE);
            if(rotationLoading != null){
                rotationLoading.setVisibility(View.GONE);
            }
            loadInfo();

        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            if (fragment.webViewCallback != null) {
                fragment.webViewCallback.onUpdateHistory(url, isReload);
            }
        }
    }

    /**
     * Lets page script ask for a reload through the "fenvatia" bridge; nothing happens when
     * isWorked is false or the WebView is already gone.
     */
    class NetworkReloadListener implements NetworkJsInterface.OnReloadListener {
        @Override
        public void onReconnect(boolean isWorked) {
            if (isWorked && null != webView) {
                webView.reload();
            }
        }
    }

    /**
     * 注册一个监听网络连接变化的广播接收者
     */
    private void registerNetworkReceivers() {
        if (getActivity() != null) {
            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            connectionReceiver = new ConnectionChangeReceiver();
            getActivity().registerReceiver(connectionReceiver, intentFilter);
            getActivity().registerReceiver(webViewReceiver, webViewReceiver.getIntentFilter());
        }
    }

    /**
     * 网络连接变化时的广播接收者
     */
    public class ConnectionChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A hidden fragment ignores connectivity changes, and checkNetWork runs on the next
            // broadcast that arrives while it is visible.
            if (!isHidden()) {
                checkNetWork();
            }
        }
    }

    public void loadInfo() {
        // evaluateJavascript needs API 19, so older systems make no call, and the page's return
        // value is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && webView != null) {
            try {
                webView.evaluateJavascript("javascript:com.appShare()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String psw) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    //    ===========================================================
    // Let a file input control be activated from inside our WebView
    public final static int REQUEST_CAMERA = 1;              //选择图片
    private static final int REQUEST_FILE = 2;        //选择文件

    /**
     * Pending file-chooser callbacks: the Uri[] one serves API 21 and up and the single-Uri one
     * serves older versions. Each is cleared after one use.
     */
    ValueCallback<Uri[]> uploadCallback_AL = null;      //拍照或文件回调 android 5.0以上
    ValueCallback<Uri> uploadCallback = null;                           //android 5.0以下
    String cameraImagePath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Uri[] result = null;
        // Camera results prefer the intent's data string and fall back to cameraImagePath. A
        // cancelled or empty result passes null, which still completes the pending chooser.
        // Example: RESULT_OK with no intent and a saved path gives a one-element array holding
        // that path.
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    String dataString = intent == null ? null : intent.getDataString();
                    if (dataString == null) {
                        if (cameraImagePath != null) {
                            result = new Uri[]{Uri.parse(cameraImagePath)};
                        }
                    } else {
                        result = new Uri[]{Uri.parse(dataString)};
                    }
                }
                if (uploadCallback_AL != null) {
                    uploadCallback_AL.onReceiveValue(result);
                }
                uploadCallback_AL = null;
                break;
            case REQUEST_FILE:
                // The file result ignores resultCode and uses the intent's data whenever an intent
                // comes back.
                Uri results = intent != null ? intent.getData() : null;
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(results);
                }
                uploadCallback = null;
                break;
        }
    }

    /* Create a file for saving a photo. */
    final File createImageFile() throws IOException {
        // The name is JPEG_ plus a yyyyMMdd_HHmmss timestamp and "_". createTempFile adds a unique
        // part and ".jpg" in the public Pictures directory, and throws IOException if the file
        // cannot be created.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        return imageFile;
    }

    /**
     * Does nothing before onCreateView has created the WebView or after onDestroy has cleared it.
     */
    public void setUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    private boolean isSameOrigin(String pageUrl) {
        // Compares against this fragment's own url, the page it was created with.
        return UrlHelper.isSameOrigin(pageUrl, url);
    }

    public void toWebTop() {
        if(webView != null){
            // Runs the page's own web.returnTop() script.
            webView.loadUrl("javascript:web.returnTop();");
        }
    }
    public VideoEnabledWebView getWebView() {
        return webView;
    }

    public void setWebViewCallCack(BBSActivity.WebViewCallback webViewCallback) {
        this.webViewCallback = webViewCallback;
    }

    public class MWebViewReceiver extends WebViewReceiver {

        @Override
        public void onWebViewReload() {
            // Only embedded fragments reload on this broadcast; standalone ones rely on the
            // connectivity receiver.
            if (isEmbedded) {
                getWebView().reload();
            }
        }
    }
}
