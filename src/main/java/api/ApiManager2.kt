package api

import account.AccountDependency
import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

/**
 * The app's ApiConfig (AccountSync), looked up once through AccountDependency. Callers name the
 * type: ApiManager2.of(ApiConfig) or ApiManager2.getInstance(ApiConfig.DEFAULT).
 */
object ApiManager2 {
    private val apiConfig: ApiConfig by lazy {
        EntryPointAccessors.fromApplication(AppContextHolder.getApp(), AccountDependency::class.java).apiConfig
    }

    @JvmStatic
    fun of(type: ApiConfig.DefaultInstanceHolder): ApiConfig = apiConfig

    @JvmStatic
    fun getInstance(type: ApiConfig.DefaultInstanceHolder): ApiConfig = apiConfig
}
