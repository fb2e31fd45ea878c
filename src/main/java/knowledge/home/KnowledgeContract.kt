package knowledge.home

import com.fenvatia.haoqing.community.export.bean.KnowledgeBean
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeSearchOperaBean
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeTypeBean

/** The knowledge home tab: its presenter and the view it reports to. */
interface KnowledgeContract {

    interface KnowledgeDataCallback {
        fun showTypes(list: List<KnowledgeTypeBean>?)

        fun showKnowledge(list: List<KnowledgeBean>?)

        /** The search box's suggested words; null when they could not be loaded. */
        fun showSearchResults(list: List<KnowledgeSearchOperaBean>?)
    }

    interface KnowledgeView {
        fun initData()

        fun loadKnowledgeHome()

        fun loadSearchOperaData()
    }
}
