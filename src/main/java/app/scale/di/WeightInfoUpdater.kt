/*
 * After a batch insert with at least one row, tells the user service that weight info changed;
 * empty batches are ignored.
 */
package app.scale.di

import app.scale.service.ScaleManager
import app.scale.service.toUserService
import com.fenvatia.haoqing.logic.db.EntityClassHolder
import com.fenvatia.haoqing.scale.export.WeightType

class WeightInfoUpdater : EntityClassHolder<Any>(){

    override fun onBatchInserted(lists: MutableList<Any?>) {
        if (lists.size > 0) {
            toUserService(ScaleManager).setWeightType(WeightType.weightInfo)
        }
    }
}
