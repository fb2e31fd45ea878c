package api;

import app.registry.ServiceRegistry;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.http.WeightDataHttpService;
import com.fenvatia.haoqing.ui.activity.family.FamilyMemberInfoBean;
import com.fenvatia.haoqing.logic.http.family.FamilyHttpService;
import com.fenvatia.haoqing.ui.base.BaseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import app.util7.WeightInfoJsonParser;

import schedulers.RxSchedulers;

/**
 * The family requests of FamilyHttpService, run on the io thread with results on the main thread.
 * The endpoints' versionCode values are not known here, so that query/field is left out (null).
 */
public class FamilyApi extends BaseModel {

    private FamilyHttpService service() {
        return getRetrofitService(FamilyHttpService.class);
    }

    private <T> Observable<T> on(Observable<T> request) {
        return request.subscribeOn(obtainIoThread()).observeOn(RxSchedulers.mainThread());
    }

    public Observable<HttpResponse<List<FamilyMemberInfoBean>>> getFamilyMembers() {
        return on(service().getFamliyList());
    }

    public Observable<HttpResponse> sendFamilyInvite(String phone, String relevanceName, String bidirection) {
        return on(service().addFamily(phone, relevanceName, bidirection));
    }

    public Observable<HttpResponse> deleteFamilyMember(String id, String status, String isIndependence) {
        return on(service().delectFamily(status, isIndependence, id, null));
    }

    /** Messages since the lastTime stored by the previous sync. */
    public Observable<HttpResponse<JSONObject>> getFamilyMessages() {
        String lastTime = String.valueOf(ServiceRegistry.getInstance().getFamily().getPosition());
        return on(service().getFamliyMessage(lastTime, null));
    }

    public Observable<HttpResponse> replyFamilyApply(String messageId, String status) {
        return on(service().replyFamilyApply(messageId, status));
    }

    /**
     * Registers a family member's own account under the member's parent user: phone number as
     * user name, the password and the SMS code as the user typed them.
     */
    public Observable<HttpResponse> registerFamily2(UserBase user) {
        return on(service().registerFamily(String.valueOf(user.getPUId()), user.getPhoneNo(), user.getPassword(), user.getSmsCode()));
    }

    /** Binds a phone number, password and SMS code to an existing family member. */
    public Observable<HttpResponse> updateFamily2(UserBase user) {
        return on(service().updateFamily(user.getPhoneNo(), String.valueOf(user.getUserId()), user.getPassword(), user.getSmsCode()));
    }

    /**
     * A page (from 1) of a family member's weighings (scale/list-other.json), read from the reply's
     * "rows"; a reply without rows gives an empty list.
     */
    public Observable<List<WeightInfo>> getWeightList(int targetUserId, int pageNum) {
        return on(getRetrofitService(WeightDataHttpService.class)
                .getFamliyWeightList(String.valueOf(targetUserId), null, String.valueOf(pageNum))
                .map(response -> {
                    if (response.getData() != null) {
                        org.json.JSONObject obj = new org.json.JSONObject(response.getData());
                        if (obj.has("rows")) {
                            return WeightInfoJsonParser.parseWeightInfoList(obj.optJSONArray("rows"), targetUserId);
                        }
                    }
                    return new ArrayList<WeightInfo>();
                }));
    }
}
