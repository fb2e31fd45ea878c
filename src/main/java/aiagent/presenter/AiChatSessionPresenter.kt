/*
 * Loads and deletes AI chat session records through a lazily created repository and passes the
 * results to the view. getAiChatSessionList sends a cursor id to the repository. On success it
 * shows the rows and stores the last row's id as the next cursor; on a failed check or an error it
 * shows an empty list. initData clears the cursor and loads from the start, so it must run before
 * any paged load that relies on the stored id.
 */
package aiagent.presenter

import app.aiagent.repo.AiAgentRepository
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionRecordListBean
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication

class AiChatSessionPresenter(private val v: ChallengeMainView) : BasePresenter(),
    ChallengeMainPresenter {

    /**
     * Built on the first getApi() call and reused for every later request.
     */
    private val apiService: Lazy<AiAgentRepository> = lazy { createApi() }
    /**
     * Paging cursor: null means start from the beginning; only setSessionId changes it, which the
     * list callback does after each non-empty page.
     */
    private var sessionId:Long? = null
    private var pageSize = 20

    private fun createApi(): AiAgentRepository {
        return AiAgentRepository()
    }

    override fun delAiChatSession(sessionId:Long) {
        // The view is told only about deletions that succeed; errors go to the base observer.
        getApi().postDelSession(sessionId).subscribe(object : SimpleErrorToastDisposableObserver
        <SimpleHttpResponse>(BaseApplication.mContext){
            override fun onNext(responseBody: SimpleHttpResponse) {
                super.onNext(responseBody)
                getView().onSessionDeleted(sessionId)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }

        })
    }

    override fun getAiChatSessionList(sessionId:Long?) {
        getApi().getAiChatSessionList(sessionId).subscribe(object :SimpleDisposableObserver<HttpResponse<AiChatSessionRecordListBean>>(BaseApplication.mContext){
            override fun onNext(httpResponse: HttpResponse<AiChatSessionRecordListBean>) {
                super.onNext(httpResponse)
                // A response that fails this check is treated the same as a transport error: the
                // view receives an empty list.
                if (httpResponse.checkIsAskSuccess(false)) {
                    val rows = httpResponse.data.rows
                    // Null rows become an empty mutable list, so showSessionList always receives a
                    // list.
                    val beanList = rows?.toMutableList() ?: mutableListOf()
                    getView().showSessionList(beanList)

                    // 更新 sessionId
                    rows?.let {
                        // An empty page leaves the cursor unchanged. For rows with ids 41, 38, 35
                        // the stored cursor becomes 35.
                        if (it.isNotEmpty()) {
                            setSessionId(it.last().id)
                        }
                    }
                } else {
                    getView().showSessionList(mutableListOf())
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                getView().showSessionList(mutableListOf())
            }
        })
    }
    fun getSessionId(): Long? = sessionId

    fun getPageSize(): Int = pageSize

    fun getView(): ChallengeMainView = v

    fun setSessionId(id: Long?) {
        sessionId = id
    }

    fun setPageSize(size: Int) {
        pageSize = size
    }

    fun getApi(): AiAgentRepository = apiService.value
    /**
     * The parameter of getAiChatSessionList shadows the field, so the cursor is cleared here
     * explicitly before the first load.
     */
    override fun initData() {
        sessionId = null
        getAiChatSessionList(sessionId)
    }
}
