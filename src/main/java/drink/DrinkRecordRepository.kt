package drink

import ac0.z_2
import androidx.compose.runtime.internal.StabilityInferred
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.health.HealthHttpService
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.ui.base.BaseModel
import dc0.a_2

@StabilityInferred(parameters = 0)
class DrinkRecordRepository:BaseModel() {
     fun loadMonthRecord(
        month: Int,
        year: Int
    ): z_2<HttpResponse<DrinkData.RecordListTotalBean>> {
        // The request runs on the IO scheduler and results arrive on the scheduler from a_2.c().
        // Arguments go year first, the reverse of this method's order.
        return getRetrofitService(HealthHttpService::class.java)
            .getMonthRecord(year, month)
            .subscribeOn(obtainIoThread()).observeOn(a_2.c())
    }
}
