/*
 * Bridges calls from the game web page into native code: each method marked @JavascriptInterface
 * logs and posts an EventBus event, so the page never touches activity state directly. The detail
 * activity subscribes to the start and end events to track whether a game is running. The
 * page-state events carry a fixed code per method (1, 2 or 3), and share forwards a parsed ranking
 * list.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.game;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.date.StringUtil;

import app.device2.BindEvents;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.ui.activity.main.JsNameProvider;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameCommonJs implements JsNameProvider, Serializable {


    private final WebView webView;

    public GameCommonJs(WebView webView) {
        this.webView = webView;
    }

    @Override
    public String jsName() {
        return "fenvatia_activity";
    }

    /**
     * WebView runs JavaScript interface methods on its own bridge thread, not the UI thread, so
     * every subscriber with the default thread mode runs there too.
     */
    @JavascriptInterface
    public void challengeStart() {
        Log.d("fenvatia1", "challengeStart  ");
        EventBus.getDefault().post(new BindEvents.PageStateEvent(1));
    }

    @JavascriptInterface
    public void challengeEnd() {
        Log.d("fenvatia1", "challengeEnd.....  ");
        EventBus.getDefault().post(new BindEvents.PageStateEvent(2));
    }

    @JavascriptInterface
    public void returnPage() {
        Log.d("fenvatia1", "returnPage.....  ");
        EventBus.getDefault().post(new BindEvents.PageStateEvent(3));
    }

    @JavascriptInterface
    public void gameStart() {
        Log.d("fenvatia1", "gameStart 。。。。 ");
        EventBus.getDefault().post(new BindEvents.GameStartEvent());
    }

    @JavascriptInterface
    public void gameEnd() {
        Log.d("fenvatia1", "gameEnd ..... ");
        EventBus.getDefault().post(new BindEvents.GameEndEvent());
    }

    /**
     * Posts nothing when the JSON text is empty or parses to an empty list; a type that is not a
     * decimal integer makes Integer.valueOf throw NumberFormatException out of the bridge call.
     */
    @JavascriptInterface
    public void share(String type, String rankBeanStr) {
        if (StringUtil.hasValue(rankBeanStr)) {
            List<RankBean> rankBeans = JSON.parseArray(rankBeanStr, RankBean.class);
            if (rankBeans == null || rankBeans.size() <= 0) {
                return;
            }
            Log.d("wenny share", "type ==  " + type + " rankBeans =  " + rankBeans);
            EventBus.getDefault().post(new BindEvents.ShareEvent(Integer.valueOf(type), rankBeans));
        }
    }
}
