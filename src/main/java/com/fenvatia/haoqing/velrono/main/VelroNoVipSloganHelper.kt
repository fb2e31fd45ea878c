/*
 * Picks a random VIP slogan from a string array, avoiding slogans already shown until every one
 * has been used. Shown indexes persist as a comma-separated string through ServiceRegistry's
 * velroNo text. Each call reads that string, builds the remaining candidates, picks one, then
 * appends its index and saves the string back.
 */
package com.fenvatia.haoqing.velrono.main

import com.fenvatia.haoqing.velrono.R
import app.logging.FileLogger
import app.registry.ServiceRegistry
import app.util7.ResourceUtils

class VelroNoVipSloganHelper {

    fun pickSlogan(): String {
        val useSloganIndexList = mutableListOf<Int>()
        // The !! throws if the array resource cannot be read.
        val sloganArray = ResourceUtils.getStringArray2(R.array.weight_target_vip_home_slogan)!!
        val sloganList = sloganArray.toList()
        // 已展示过的下标以逗号分隔保存，全部展示过后重新开始
        val savedIndexes = ServiceRegistry.getInstance().velroNo.getText().apply {
            FileLogger.error("底部slogan", "已展示过的slogan下标 $this")
        }
        var canUseSloganList = mutableListOf<String>()
        if (savedIndexes.isNotBlank()) {
            // Tokens that are not integers are dropped. Indexes outside the array simply exclude
            // nothing.
            useSloganIndexList.addAll(savedIndexes.split(",").mapNotNull { it.toIntOrNull() })
            canUseSloganList.addAll(sloganList.filterIndexed { index, _ ->  !useSloganIndexList.contains(index)})
        }
        // This covers both a blank saved string and the case where every slogan has been shown.
        // For example, with 3 slogans and "0,1,2" saved, the history is cleared and all three
        // become candidates again.
        if (canUseSloganList.isEmpty()) {
            useSloganIndexList.clear()
            canUseSloganList.addAll(sloganArray.toList())
        }

        return canUseSloganList.random().apply {
            // indexOf returns the first match, so duplicate slogan texts share one index.
            val curSloganIndex = sloganArray.indexOf(this)
            useSloganIndexList.add(curSloganIndex)

            useSloganIndexList.joinToString(",") {
                it.toString()
            }.apply {
                FileLogger.error("底部slogan", "此次展示slogan下标 $curSloganIndex  保存的下标 $this")
                // For example, with "0,2" saved and slogan 1 picked, "0,2,1" is stored.
                ServiceRegistry.getInstance().velroNo.setText(this)
            }


        }


    }
}
