package app.inject

import android.content.Context
import com.fenvatia.haoqing.mall.model.MallUserInfo
import javax.inject.Inject
import javax.inject.Singleton
import app.mall.MallManager
import app.report.MallUserService

/**
 * 商城用户获取的实现
 */
@Singleton
class MallUserProviderImpl @Inject constructor() : MallUserService {

    /**
     * The mall user info always comes from the shared MallManager instance.
     */
    override fun getUserInfo(): MallUserInfo {
        return MallManager.getInstance().getMallUserInfo()
    }

    /**
     * url may be null; url and type go to openPage unchanged.
     */
    override fun login(context: Context, url: String?, type: Int) {
        return MallManager.getInstance().openPage(context, url, type)
    }

    override fun clear() {
        return MallManager.getInstance().reset()
    }

    override fun logout() {
        return MallManager.getInstance().logout()
    }
}
