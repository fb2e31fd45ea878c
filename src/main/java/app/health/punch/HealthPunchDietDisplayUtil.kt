/*
 * Builds the ordered list of meal sections for the punch page by merging sections that have AI
 * image-recognition results with the existing FoodsTypeBean entries. Punch types from both sources
 * are collected into one set, sorted by mealOrder, and each type becomes either its existing bean
 * or an empty placeholder bean.
 */
package app.health.punch

import com.fenvatia.haoqing.health.bean.FoodsTypeBean
import com.fenvatia.haoqing.health.bean.HealthDayAIRecognitionImgBean
import kotlin.jvm.JvmStatic

class HealthPunchDietDisplayUtil {
    companion object {
        /**
         * 构建打卡页餐段列表.
         *
         * 1) 识图结果中有内容的餐段会加入展示；
         * 2) 早餐、早加餐、午餐、午加餐、晚餐、晚加餐按固定顺序排列展示餐段；
         * 3) 已有 punchType 对应的数据直接使用，没有的餐段用空餐段补位。
         *
         * @param punchDietList 现有餐段列表
         * @param healthDayAIRecognitionImgBean 识图结果
         * @return 排序后的餐段列表
         */
        @JvmStatic
        fun buildDietList(
            punchDietList: List<FoodsTypeBean>?,
            healthDayAIRecognitionImgBean: HealthDayAIRecognitionImgBean?,
        ): List<FoodsTypeBean> {
            // The set removes duplicate types that appear in both sources.
            val punchTypeSet = LinkedHashSet<Int>()

            healthDayAIRecognitionImgBean?.let {
                if (!it.breakfast.isNullOrEmpty()) {
                    punchTypeSet.add(6)
                }
                if (!it.breakfastExtra.isNullOrEmpty()) {
                    punchTypeSet.add(1006)
                }
                if (!it.lunch.isNullOrEmpty()) {
                    punchTypeSet.add(7)
                }
                if (!it.lunchExtra.isNullOrEmpty()) {
                    punchTypeSet.add(1007)
                }
                if (!it.dinner.isNullOrEmpty()) {
                    punchTypeSet.add(8)
                }
                if (!it.dinnerExtra.isNullOrEmpty()) {
                    punchTypeSet.add(1008)
                }
            }

            val editableList = ArrayList<FoodsTypeBean>()
            // With no existing entries, the result is only placeholders for the recognized
            // sections: breakfast and dinner recognized give empty beans for 6 then 8; if both
            // inputs are null, the list is empty.
            if (punchDietList.isNullOrEmpty()) {
                punchTypeSet
                    .sortedBy { mealOrder(it) }
                    .forEach { punchType ->
                        editableList.add(FoodsTypeBean().apply { this.punchType = punchType })
                    }
                return editableList
            }

            // Existing types are added even when mealOrder does not know them, so they still
            // appear, sorted last.
            punchDietList.forEach { mealBean ->
                punchTypeSet.add(mealBean.punchType)
            }
            punchTypeSet
                .sortedBy { mealOrder(it) }
                .forEach { punchType ->
                    val mealBean = punchDietList.find { mealBean ->
                        mealBean.punchType == punchType
                    } ?: FoodsTypeBean().apply { this.punchType = punchType }
                    editableList.add(mealBean)
                }
            return editableList
        }

        /**
         * 餐段展示顺序，未知餐段排在最后.
         */
        private fun mealOrder(punchType: Int): Int {
            // Unknown types all map to Int.MAX_VALUE, and the stable sort keeps them in their set
            // insertion order.
            return when (punchType) {
                6 -> 0
                1006 -> 1
                7 -> 2
                1007 -> 3
                8 -> 4
                1008 -> 5
                else -> Int.MAX_VALUE
            }
        }
    }
}
