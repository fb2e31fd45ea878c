/*
 * Fragment that shows a full-screen WebView for the page in its public url field, with JavaScript
 * enabled and a bridge object exposed to page scripts. onCreateView builds the view, configures it
 * through initView, loads url if it was set beforehand, and then notifies
 * onFragmentCreateComplete. setUrl loads a page only once the view exists, so a page wanted at
 * creation must be put in the url field instead. Navigation within the origin of url stays in the
 * view, and other links go to an ACTION_VIEW intent. onDestroyView stops, destroys and drops the
 * WebView.
 */
package com.fenvatia.scale.ui.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import web.UrlHelper;

public class WebFragment extends AbstractBaseFragment{

	private final String tag = WebFragment.class.getSimpleName();
	
	/**
	 * Also the reference for isSameOrigin; setUrl does not assign it, so pages loaded through
	 * setUrl are still judged against this value.
	 */
	public String url;
	private WebView webView = null;

	/*
	 * (non-Javadoc)
	 * @see androidx.fragment.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		webView = new WebView(getActivity());
		webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		initView(webView);
		if(url != null){
			setUrl(url);
		}
		if(onFragmentCreateComplete != null){
			onFragmentCreateComplete.complete();
		}
		return webView;
	}

	/**
	 * 初始化设置(如需修改，进行对应设置)
	 * @param webView
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void initView(WebView webView) {
		WebSettings webSettings = webView.getSettings();
		//设置js
		webSettings.setJavaScriptEnabled(true);
		//设置js打开window
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		//开启数据存储设置Storage
		webSettings.setDomStorageEnabled(true);
		//设置是否开启文件访问
		webSettings.setAllowFileAccess(true);
		//设置是否显示缩放控件，默认true
		webSettings.setDisplayZoomControls(false);

		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setUseWideViewPort(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		
		webSettings.setLoadWithOverviewMode(false);
		
		webSettings.setSupportZoom(true); //支持缩放
		
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links to other sites open in the browser, never in this view with its bridge.
				if (isSameOrigin(url)) {
					// Returning false lets the WebView load the link itself.
					return false;
				}
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				return true;
			}
		});
		//不设置无法获取js的数据
		webView.addJavascriptInterface(new com.fenvatia.scale.logic.bean.web.JavascriptBridge(getActivity()
				.getApplicationContext()), "fenvatia");
		}

	public void setUrl(String url) {
		if(webView != null){
			webView.loadUrl(url);
		}
	}

	private boolean isSameOrigin(String pageUrl) {
		return UrlHelper.isSameOrigin(pageUrl, url);
	}

	public WebView getWebView() {
		return webView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(webView != null){
			webView.stopLoading();
			webView.destroy();
			// With the field nulled, setUrl becomes a no-op and getWebView returns null after the
			// view is torn down.
			webView = null;
		}
	}

}
