/*
 * Links a challenge list screen to its presenter, which fetches the list with loadList and
 * delivers it through refreshList.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.list

import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainListBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

interface RopeV2ChallengeListContract {

    interface View2 {
        /**
         * Receives the whole list bean at once, not single items.
         */
        fun refreshList(data: RopeV2ChallengeMainListBean)
    }

    interface Presenter : IBasePresenter {
        fun loadList()
    }
}
