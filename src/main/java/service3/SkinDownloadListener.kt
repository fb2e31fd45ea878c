package service3

/** Follows a pet skin download: progress 0..100 and its PetSkinProgressStatus text (pending, success, fail). */
interface SkinDownloadListener {
    fun onProgress(progress: Int, status: String)
}
