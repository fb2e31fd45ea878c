/*
 * Fetches two storefront page URLs from the server with a ticket and keeps them in the preferences
 * returned by getSp, so later reads need no network call. requestHomeUrl makes the call on the IO
 * scheduler and handles the reply on the main thread. The reply is stored only when it reports
 * success, and each URL is saved on its own. Until a value has been saved, getHomeUrl and
 * getHomeItemUrl return the same built-in default.
 */
package com.fenvatia.scale.app.youzan.model;
import com.fenvatia.haoqing.mall.model.YouzanMode;
import com.fenvatia.haoqing.mall.model.YouzanServer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.common.HttpSubscriber;
import logging.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeUrlMode extends YouzanMode {
  
  public static final String KEY_HOME_URL = "url_homepage";
  
  public static final String KEY_HOME_ITEM_URL = "url_homepage_item";

  
  private Context  context;
  
  /**
   * The context is kept for the whole object's life, because the subscriber and every preference
   * read and write need it.
   */
  public HomeUrlMode(Context context){
    this.context = context;
  }
  
  public void requestHomeUrl(String ticket){
    getRetrofitService(YouzanServer.class)
        .getHomeUrl(ticket)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new HttpSubscriber<HttpResponse<JSONObject>>(context) {
              @Override
              public void onNext(HttpResponse<JSONObject> response) {
                // Success means a non-null response whose result code is 0 and that carries data;
                // anything else is only logged.
                if(response != null && response.getResult().getCode() == 0 && response.getData() != null){
                  JSONObject json = response.getData();
                  // "redirect" feeds the home URL and "redirect1" the item-tab URL; either may be
                  // missing on its own.
                  String homePageUrl = json.getString("redirect");
                  String homeItemPageUrl = json.getString("redirect1");
                  Log.d("mall-app","有赞首页HomeUrl:"+homePageUrl);
                  // An empty or missing value skips the save, so the last stored URL, or the
                  // default, stays in use.
                  if(!TextUtils.isEmpty(homePageUrl)){
                    saveHomeUrl(homePageUrl);
                    Logger.debug("dev5", "商城 主页："+homePageUrl);
                  }

                  if(!TextUtils.isEmpty(homeItemPageUrl)){
                    saveHomeItemUrl(homeItemPageUrl);
                    Logger.debug("dev5", "商城 tab 主页："+homeItemPageUrl);
                  }


                }else{
                  Log.e("mall-app","有赞首页请求失败:"+response);
                }
              }
              @Override
              public void onError(Throwable e) {
                // The base subscriber's error handling runs first, then the failure is logged.
                super.onError(e);
                Log.e("mall-app","有赞首页请求失败:"+e);
              }
            });
  }
  
  public void saveHomeUrl(String url){
    // apply() writes to disk in the background, but a getter called right after already sees the
    // new value.
    getSp(context).edit().putString(KEY_HOME_URL, url).apply();
  }

  public void saveHomeItemUrl(String url){
    getSp(context).edit().putString(KEY_HOME_ITEM_URL, url).apply();
  }
  
  public String getHomeUrl(){
    // Both keys fall back to the same default when nothing has been saved.
    return getSp(context).getString(KEY_HOME_URL,
                                    "https://h5.youzan.com/v2/showcase/homepage?alias=YOUR_SHOP_ALIAS");
  }

  public String getHomeItemUrl(){
    return getSp(context).getString(KEY_HOME_ITEM_URL,
                                    "https://h5.youzan.com/v2/showcase/homepage?alias=YOUR_SHOP_ALIAS");
  }
}
