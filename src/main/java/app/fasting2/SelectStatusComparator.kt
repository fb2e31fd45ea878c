/*
 * Orders fasting templates so those with selectStatus true come before false ones, by comparing
 * the two arguments in swapped order.
 */
package app.fasting2

import com.fenvatia.haoqing.fasting.export.bean.FastingModeBean
import java.util.Comparator

/**
 * 模板状态选择比较器
 * 按selectStatus字段降序排序，selectStatus为true的模板优先排序
 */
class SelectStatusComparator : Comparator<FastingModeBean> {
    override fun compare(m1: FastingModeBean, m2: FastingModeBean): Int {
        return compareValues(
            m2.selectStatus, m1.selectStatus
        )
    }
}
