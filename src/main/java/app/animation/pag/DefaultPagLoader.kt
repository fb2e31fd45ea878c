package app.animation.pag

import android.content.Context
import org.libpag.PAGFile

/**
 * 默认的 PAG 文件加载器
 * 使用官方 API 加载本地 PAG 文件
 */
object DefaultPagLoader : PagFileLoader {
    
    /**
     * Reads from the app's assets, so assetPath is relative to the assets root.
     */
    override fun loadPagFile(context: Context, assetPath: String): PAGFile? {
        return PAGFile.Load(context.assets, assetPath)
    }
    
    override fun loadPagFileFromPath(filePath: String): PAGFile? {
        return PAGFile.Load(filePath)
    }
}
