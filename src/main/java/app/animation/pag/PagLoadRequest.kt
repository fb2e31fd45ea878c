package app.animation.pag

/**
 * PAG 加载请求
 * 
 * @param filePath 文件路径
 * @param assetPath assets 路径
 */
data class PagLoadRequest(
    val filePath: String?,
    val assetPath: String?
)
