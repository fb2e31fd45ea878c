/*
 * Keeps two DAO listeners registered with DatabaseConfig and fans weight-type changes out to a
 * list of WeightListener callbacks. Construction runs start(), so the DAO listeners are live as
 * soon as the singleton is created. stop() detaches them and empties the callback list.
 */
package com.fenvatia.haoqing.scale.di

import android.content.Context
import app.scale.di.LatestWeightChartRecord
import app.scale.di.WeightInfoUpdater
import app.scale.service.ScaleManager
import app.scale.service.WeightListener
import app.storage.DatabaseConfig
import com.fenvatia.haoqing.scale.export.WeightType
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WeightMonitor @Inject constructor(@ApplicationContext val context: Context) : ScaleManager {

    /**
     * Copy-on-write, so setWeightType can iterate while callbacks add or remove themselves without
     * a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<WeightListener>()
    var appStateListener: WeightInfoUpdater? = null
    var networkListener: LatestWeightChartRecord? = null

    init {
        start()
    }

    /**
     * The listener fields keep their old instances after stop. The next start() removes them again
     * before replacing them.
     */
    override fun stop() {
        listeners.clear()
        networkListener?.let { DatabaseConfig.getInstance(context).removeDaoListener(it) }
        appStateListener?.let { DatabaseConfig.getInstance(context).removeDaoListener(it) }
    }

    override fun start() {
        // Any previous pair is unregistered first, so calling start() twice leaves one pair
        // registered rather than two. Fresh instances are then created and added.
        networkListener?.let { DatabaseConfig.getInstance(context).removeDaoListener(it) }
        appStateListener?.let { DatabaseConfig.getInstance(context).removeDaoListener(it) }
        appStateListener = WeightInfoUpdater()
        networkListener  = LatestWeightChartRecord()
        DatabaseConfig.getInstance(context).addDaoListener(appStateListener)
        DatabaseConfig.getInstance(context).addDaoListener(networkListener)
    }

    override fun setWeightType(type: WeightType) {
        for (item in listeners) {
            item.onWeightChanged(type)
        }
    }

    override fun addListener(listener: WeightListener) {
        // The contains check keeps one listener from being notified twice per type change.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun removeListener(listener: WeightListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }
}
