package app.search;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.http.GET;
import retrofit2.http.Headers;

/** The shop's hot search words, shown in turn as the mall search box hint. */
public final class HotSearchFetcher extends BaseModel {

    interface HotSearchServer {
        @GET("appapi/android/youzan/hotSearch.json")
        @Headers("Domain-Name:https://restapi.shop.example/")
        Observable<HttpResponse<List<String>>> hotSearch();
    }

    /** The words, or an empty list when the reply has none. */
    public static Observable<ArrayList<String>> fetchHotSearchKeys() {
        HotSearchFetcher model = new HotSearchFetcher();
        return model.getRetrofitService(HotSearchServer.class)
                .hotSearch()
                .subscribeOn(model.obtainIoThread())
                .map(response -> response.getData() != null ? new ArrayList<>(response.getData()) : new ArrayList<String>())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
