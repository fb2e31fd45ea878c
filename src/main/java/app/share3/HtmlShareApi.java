package app.share3;

import reactive.Observable2;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.community.bean.HtmlShareTypeEnum;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean;

import annotations2.NonNull2;
import annotations2.Nullable2;

public interface HtmlShareApi {

    /**
     * A shared object reached through the interface; it has no members.
     */
    @NonNull2
    Singleton2 INSTANCE = Singleton2.INSTANCE;

    public static final class Singleton2 {
        public static final Singleton2 INSTANCE = new Singleton2();
    }

    @NonNull2
    Observable2<HttpResponse<JSONObject>> getCommonDictList(@NonNull2 String str);

    /**
     * The first argument may be null; the share type must not be.
     */
    @NonNull2
    Observable2<HttpResponse<HtmlShareBean>> getShareHtml(@Nullable2 String str, @NonNull2 HtmlShareTypeEnum htmlShareTypeEnum);

    void init(@NonNull2 Context context);

    void release();

    void bindView(@NonNull2 View view);
}
