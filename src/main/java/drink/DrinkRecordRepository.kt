/*
 * Fetches a month's drink records over Retrofit through HealthHttpService. The request is
 * subscribed on the base model's IO thread and results are delivered on the Android main thread.
 */
package drink

import io.reactivex.Observable
import androidx.compose.runtime.internal.StabilityInferred
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.health.HealthHttpService
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.ui.base.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers

@StabilityInferred(parameters = 0)
class DrinkRecordRepository:BaseModel() {
     fun loadMonthRecord(
        month: Int,
        year: Int
    ): Observable<HttpResponse<DrinkData.RecordListTotalBean>> {
        // The service takes year before month, the reverse of this method's own parameter order.
        return getRetrofitService(HealthHttpService::class.java)
            .getMonthRecord(year, month)
            .subscribeOn(obtainIoThread()).observeOn(AndroidSchedulers.mainThread())
    }
}
