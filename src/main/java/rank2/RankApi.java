/*
 * Wraps the ranking requests of RanklHttpService. Each method obtains the service from
 * BaseModel.getRetrofitService and forwards its arguments unchanged and in the same order. It
 * returns an Observable set to run on the obtainIoThread scheduler and to deliver on the Android
 * main thread. The methods share no state, so they can be called in any order, and callers
 * subscribe to receive the HttpResponse.
 */
package rank2;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.rank.bean.ProvinceBean;
import com.fenvatia.haoqing.ui.activity.rank.bean.RankListBean;
import com.fenvatia.haoqing.ui.activity.rank.net.RanklHttpService;
import com.fenvatia.haoqing.ui.base.BaseModel;

public class RankApi extends BaseModel {

    /***
     * 城市排行榜api
     */
    public Observable<HttpResponse<RankListBean>> fetchCityRankInfo(int rankListType, int dayType, int cityId,
                                                                 int currentPage){

        // Differs from fetchRankInfo only in passing cityId to cityRankInfo. currentPage is
        // forwarded as given, with no paging arithmetic here.
        return getRetrofitService(RanklHttpService.class)
                .cityRankInfo(rankListType, dayType, cityId, currentPage)
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /***
     * 获取用户所在省份
     */
    public Observable<HttpResponse<ProvinceBean>> fetchUserProvince(int userId){
        return getRetrofitService(RanklHttpService.class)
                .getUserProvince(userId)
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /***
     * 排行榜接口
     */
    public Observable<HttpResponse<RankListBean>> fetchRankInfo(int rankListType, int dayType, int currentPage){
        return getRetrofitService(RanklHttpService.class)
                .rankInfo(rankListType, dayType, currentPage)
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /***
     * 设置用户所在省份
     */
    public Observable<HttpResponse<String>> saveUserProvince(int userId, int provinceId, String rank){
        // The rank string is sent to setUserProvince together with the two ids, and the response
        // body is a plain String.
        return getRetrofitService(RanklHttpService.class)
                .setUserProvince(userId, provinceId, rank)
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /***
     * 排行榜的点赞功能
     */
    public Observable<HttpResponse<String>> likeRank(int id, int rankListType, int userId, int dayType, int cityId) {

        // Calls zan with the entry id and userId, plus the same rankListType, dayType and cityId
        // used to fetch the list.
        return getRetrofitService(RanklHttpService.class)
                .zan(id, rankListType, userId, dayType, cityId)
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
