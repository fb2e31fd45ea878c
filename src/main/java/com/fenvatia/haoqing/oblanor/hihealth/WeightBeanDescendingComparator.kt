/*
 * Orders weight beans newest first, by comparing the second bean's startTime against the first's.
 */
package com.fenvatia.haoqing.oblanor.hihealth

import com.fenvatia.haoqing.oblanor.hihealth.sync.HiHealthWeightBean

class WeightBeanDescendingComparator : Comparator<HiHealthWeightBean> {
    override fun compare(o1: HiHealthWeightBean, o2: HiHealthWeightBean): Int {
        return (o2.startTime).compareTo(o1.startTime)
    }
}
