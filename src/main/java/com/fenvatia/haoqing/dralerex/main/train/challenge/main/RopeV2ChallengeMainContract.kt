/*
 * Declares the view and presenter roles for the challenge main screen. Each Presenter load method
 * fetches one kind of data and hands it to a View2 refresh method: loadDateList feeds
 * refreshList7, loadHomeList feeds refreshHomeList, loadChallengeLevels feeds
 * refreshChallengeLevel, and loadMedals feeds refreshMedalList.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.main

import com.fenvatia.haoqing.medal.export.bean.MedalBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2ChallengeLevelsBean
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.ChallengeDateBean
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainListBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

interface RopeV2ChallengeMainContract {

    interface View2 {
        fun refreshList7(bean: List<ChallengeDateBean>)

        fun refreshHomeList(bean: RopeV2ChallengeMainListBean)

        fun refreshChallengeLevel(bean: List<RopeV2ChallengeLevelsBean>)

        fun refreshMedalList(bean: List<MedalBean>)
    }

    interface Presenter: IBasePresenter {

        fun loadDateList()

        fun loadHomeList()

        fun loadChallengeLevels()

        fun loadMedals()
    }

}
