/*
 * Builds ORMLite statements for fascia gun records and narrows a delete to one user and gender
 * when constructed with ACTION_DELETE.
 */
package com.fenvatia.haoqing.gardania.record

import android.content.Context
import com.j256.ormlite.stmt.DeleteBuilder
import com.j256.ormlite.stmt.StatementBuilder
import com.fenvatia.haoqing.logic.db.AbstractDBManager

class GardaNiaRecordDbManager : AbstractDBManager {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, action: Int, queryData: Array<Any?>) : super(context, action, queryData)

    /**
     * For ACTION_DELETE, data must hold the user id and then the gender, and q must be a
     * DeleteBuilder; other actions return q unchanged.
     */
    override fun <T : Any> queryBuilder(q: StatementBuilder<T, *>): StatementBuilder<T, *> {
        when (action) {
            ACTION_DELETE -> {
                val userId = data[0]
                val gender = data[1]
                val deleteQb: DeleteBuilder<T, Any> = q as DeleteBuilder<T, Any>
                deleteQb.where().eq("c_02", userId).and().eq("c_05", gender)
            }
        }
        return q
    }

    companion object {
        const val ACTION_DELETE = 1
    }
}
