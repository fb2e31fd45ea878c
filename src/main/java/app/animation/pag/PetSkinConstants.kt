package app.animation.pag

import com.fenvatia.skin.lib.preferences.SkinModule
import java.net.URLDecoder
import skinconfig.SkinFileConfig

/**
 * 宠物皮肤相关常量
 */
object PetSkinConstants {
    /**
     * 格式版本
     */
    const val FORMAT_VERSION: Int = 0

    /**
     * 皮肤模块 ID
     */
    fun getModuleId(): Int = MODULE_ID

    /**
     * 默认 MIME 类型
     */
    const val DEFAULT_MIME_TYPE = "application/octet-stream"

    /**
     * 最大重定向次数
     */
    const val MAX_REDIRECTS = 5

    /**
     * 最大文件大小（50MB）
     */
    const val MAX_FILE_SIZE = 50L * 1024L * 1024L

    /**
     * 最大路径长度
     */
    const val MAX_PATH_LENGTH = 128

    /**
     * 单个 PAG 缓存文件大小上限（50MB）
     */
    const val MAX_CACHE_BYTES = 50L * 1024L * 1024L

    /**
     * 宠物皮肤 PAG 缓存目录总大小上限（150MB）
     */
    const val MAX_TOTAL_CACHE_SIZE = 150L * 1024L * 1024L

    /**
     * 临时下载文件前缀
     */
    const val TEMP_PREFIX = "_tmp_"

    /**
     * 缓存过期时间（1 天）
     */
    const val CACHE_EXPIRY_MILLIS = 24L * 60L * 60L * 1000L

    /**
     * 宠物皮肤模块 ID
     */
    private val MODULE_ID: Int = SkinModule.PET_THEME.moduleId

    /**
     * 清洗原始相对路径，防止目录穿越等任意文件写入漏洞。
     *
     * @param pagFile 待校验的相对路径
     * @return 合格的扁平文件名（如 "cat.pag"），若不合规范或不在白名单则返回 null
     */
    fun sanitizePagFileName(pagFile: String?): String? {
        // Null, empty and whitespace-only input yields null.
        if (pagFile.isNullOrBlank()) return null

        // 解码可能存在的编码（如 %2e%2e%2f）
        var decoded = pagFile.trim()
        // Decoding twice unwraps double-encoded input such as %252e%252e, and a failed decode
        // keeps the previous value.
        repeat(2) { // 限制解码深度
            try {
                decoded = URLDecoder.decode(decoded, "UTF-8")
            } catch (e: Exception) {
                // ignore
            }
        }

        // 统一分隔符
        val normalized = decoded.replace('\\', '/').trimStart('/')
        if (normalized.isBlank()) return null

        // 严禁包含任何形式路径穿越
        if (normalized.contains("/") || normalized.contains("..")) {
            return null
        }

        // 不允许这些隐藏文件
        if (normalized.startsWith(".")) return null

        // 强制控制仅限 .pag 文件
        if (!normalized.endsWith(".pag")) return null

        // 必须在已知文件列表中
        val validFiles = SkinFileConfig.requiredFileNames()
        // The registry whitelist is the final check, and format checks alone never make a name
        // acceptable.
        if (!validFiles.contains(normalized)) return null

        return normalized
    }
}
