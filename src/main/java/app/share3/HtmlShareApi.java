/*
 * Declares share operations: two Rx calls that fetch a common dictionary list as JSON and fetch
 * share HTML data for a share type, along with init from a Context, release, and bindView.
 * INSTANCE is only an empty marker object.
 */
package app.share3;

import io.reactivex.Observable;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.community.bean.HtmlShareTypeEnum;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface HtmlShareApi {

    @NonNull
    Singleton2 INSTANCE = Singleton2.INSTANCE;

    public static final class Singleton2 {
        public static final Singleton2 INSTANCE = new Singleton2();
    }

    @NonNull
    Observable<HttpResponse<JSONObject>> getCommonDictList(@NonNull String str);

    @NonNull
    Observable<HttpResponse<HtmlShareBean>> getShareHtml(@Nullable String str, @NonNull HtmlShareTypeEnum htmlShareTypeEnum);

    void init(@NonNull Context context);

    void release();

    void bindView(@NonNull View view);
}
