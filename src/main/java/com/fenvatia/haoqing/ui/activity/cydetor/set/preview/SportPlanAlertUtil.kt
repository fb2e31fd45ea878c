/*
 * Turns a plan's daily course entries into reminder beans for today and later days, skipping past
 * entries, today's entry with status 1, relax days and status 3; null or empty input gives an
 * empty list. Each bean holds the start time and whether the previous list entry has status 1.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.preview

import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.haoqing.ui.activity.cydetor.notify.SportPlanAlertBean
import app.date.DateUtils2
import app.logging.FileLogger
import java.util.Date

class SportPlanAlertUtil {
    companion object{
        fun toSportPlanAlerts(beanList:List<CourseEveryDayBean>?):List<SportPlanAlertBean>{
            if(beanList.isNullOrEmpty()){
                return  ArrayList<SportPlanAlertBean>()
            }
            val alertList=ArrayList<SportPlanAlertBean>()
            val todayStampInSecond= DateUtils2.startOfDaySeconds(Date())
            for(i in beanList.indices){
                val cur=beanList[i]
                if(cur.startDate<todayStampInSecond){
                    //小于今天的不需要
                    continue
                }
                //今天已完成的跳过
                if(cur.startDate==todayStampInSecond&&cur.status==1){
                    continue
                }
                //跳过休息日或状态为3的日程
                if(cur.isRelaxDay ==1||cur.status== 3){
                    continue
                }
                val bean = SportPlanAlertBean()
                bean.timeStamp = cur.startDate.toLong()
                // The previous entry counts even if it was skipped, and the first has none, so its
                // flag is false; e.g. yesterday with status 1 then today with status 0 gives one
                // bean for today flagged true.
                val pre=if(i>0&&i<=beanList.size-1) beanList[i-1] else null
                //前一天是否已完成
                bean.isLastDayFinish=pre?.status==1
                alertList.add(bean)
            }
            FileLogger.logError("===========transSportPlanAlterBean===${alertList}")
            return alertList
        }
    }
}
