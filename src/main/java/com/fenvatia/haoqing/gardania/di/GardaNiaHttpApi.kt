/*
 * Provides FasciaRecordApi as one app-wide Hilt singleton. Each delete call creates a fresh
 * GardaNiaModel and returns its Observable, so the caller handles subscription and threading.
 */
package com.fenvatia.haoqing.gardania.di

import android.content.Context
import com.fenvatia.haoqing.common.SimpleHttpResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import app.elrovel.FasciaRecordApi
import app.buildinfo2.GardaNiaModel
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GardaNiaHttpApi @Inject constructor(@ApplicationContext val context: Context) :
    FasciaRecordApi {

    override fun deleteFasciaRecord(recordId: String): Observable<SimpleHttpResponse> {
        return GardaNiaModel().deleteRecord(recordId)
    }
}
