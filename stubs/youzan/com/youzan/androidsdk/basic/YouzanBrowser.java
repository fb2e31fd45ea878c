// Stand-in for the Youzan mobile store SDK (com.youzan.androidsdk): a plain WebView store.
package com.youzan.androidsdk.basic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.Event;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdk.tool.Preference;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's web view. Store pages post messages through the JavaScript object
 * {@code YouzanJsBridge.postMessage(type, json)}; each goes to the subscribed events of that type
 * on the main thread.
 */
public class YouzanBrowser extends WebView {

    private final List<Event> events = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public YouzanBrowser(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        Preference.init(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        addJavascriptInterface(new Bridge(), "YouzanJsBridge");
    }

    public void subscribe(Event event) {
        events.add(event);
    }

    /** Hands one page message to the events subscribed to its type. */
    public void dispatch(String type, String data) {
        for (Event event : new ArrayList<>(events)) {
            if (event.subscribe().equals(type)) {
                event.call(getContext(), data);
            }
        }
    }

    public void sync(YouzanToken token) {
        YouzanSDK.sync(getContext(), token);
        reload();
    }

    /** Goes back one page; false when there is no page to go back to. */
    public boolean pageGoBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    /** Offers the current page to the share events. */
    public void sharePage() {
        GoodsShareModel model = new GoodsShareModel(getTitle(), "", getUrl(), "");
        for (Event event : new ArrayList<>(events)) {
            if (event instanceof com.youzan.androidsdk.event.AbsShareEvent) {
                ((com.youzan.androidsdk.event.AbsShareEvent) event).call(getContext(), model);
            }
        }
    }

    private class Bridge {
        @JavascriptInterface
        public void postMessage(final String type, final String data) {
            mainHandler.post(() -> dispatch(type, data));
        }
    }
}
