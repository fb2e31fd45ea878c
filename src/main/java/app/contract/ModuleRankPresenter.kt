/*
 * Saves and loads the user's module order through TipsRepository. setModuleOrder sends the order
 * as one comma-joined string and lets ModuleSubmitObserver handle the reply. showRetry fetches the
 * stored order, parses each returned JSON string into a list of ModuleRankBean and hands all the
 * lists to the view together.
 */
package app.contract

import app.firstpage.TipsRepository
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.logic.bean.main.bean.MainDataBean

class ModuleRankPresenter(private val mView: TrainGroupContract.ModuleRankView) : TrainGroupContract.TrainGroupView {

    /**
     * 获取 API 服务
     */
    val apiService: TipsRepository by lazy {
        TipsRepository()
    }

    override fun setModuleOrder(moduleTypeList: java.util.ArrayList<Int>) {
        // For example, [3, 1, 2] becomes "3,1,2", and an empty list becomes an empty string.
        val listStr = moduleTypeList.joinToString(",") { it.toString() }
        apiService.saveModuleRank(listStr)
            .subscribe(ModuleSubmitObserver(mView.context()))
    }

    override fun showRetry() {
        apiService.getModuleRank()
            .subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<List<String>>>(mView.context()) {
                override fun onNext(response: HttpResponse<List<String>>) {
                    super.onNext(response)
                    if (response.result.code == 0) {
                        val mList = response.data
                        val rankList = ArrayList<List<MainDataBean.ModuleRankBean>>()
                        // A non-zero result code, a null list or an empty list leaves the view
                        // uncalled; otherwise one parsed list is added per string, in the server's
                        // order.
                        if (null != mList && mList.isNotEmpty()) {
                            for (jsonStr in mList) {
                                val moduleRankBean = FDJsonUtil.parseList(
                                    jsonStr,
                                    MainDataBean.ModuleRankBean::class.java
                                )
                                rankList.add(moduleRankBean)
                            }
                            mView.getModuleRank(rankList)
                        }
                    }
                }
            })
    }
}
