/*
 * Loads a user's floating pet info over HTTP and keeps the latest result in a one-entry cache in
 * the companion object, which every instance shares. loadInfo answers from the cache when it holds
 * that user and no refresh is forced. Otherwise it fetches, stores a copy and delivers another
 * copy. Failures fall back to the cached entry, and callers can patch single fields or clear it.
 */
package app.pet.repository

import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.pet.bean.PetFloatingInfoBean
import pet.PetRepository

class PetFloatingRepository @JvmOverloads constructor(
    private val petHttpModel: PetRepository = PetRepository()
) {

    companion object {
        private data class CacheEntry(
            val userId: Int,
            val info: PetFloatingInfoBean
        )

        /**
         * Holds at most one user's info; a lookup for any other user id misses instead of
         * returning that entry.
         */
        private var cache: CacheEntry? = null
    }

    private fun deliverCached(userId: Int, onSuccess: (PetFloatingInfoBean) -> Unit): Boolean {
        val cached = cache?.takeIf { it.userId == userId }?.info?.copy()
        return if (cached != null) {
            onSuccess(cached)
            true
        } else {
            false
        }
    }

    fun loadInfo(
        userId: Int,
        forceRefresh: Boolean = false,
        onSuccess: (PetFloatingInfoBean) -> Unit,
        onError: ((Throwable) -> Unit)? = null
    ) {
        val cached = cache
        if (!forceRefresh && cached != null && cached.userId == userId) {
            onSuccess(cached.info.copy())
            return
        }
        petHttpModel.fetchPetFloatingInfo().subscribe(object : SimpleDisposableObserver<HttpResponse<PetFloatingInfoBean>>(AppContextHolder.get()) {
            override fun onNext(t: HttpResponse<PetFloatingInfoBean>) {
                super.onNext(t)
                // A response that fails the check still ends in onSuccess, with this user's cached
                // bean if present or else an empty PetFloatingInfoBean; onError is not called.
                if (!t.checkIsAskSuccess(false)) {
                    if (deliverCached(userId, onSuccess)) return
                    onSuccess(PetFloatingInfoBean())
                    return
                }
                val bean = (t.data ?: PetFloatingInfoBean()).copy()
                cache = CacheEntry(userId, bean)
                onSuccess(bean.copy())
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // The error is hidden whenever this user has a cached entry; only without one does
                // the optional onError run.
                if (deliverCached(userId, onSuccess)) return
                onError?.invoke(e)
            }
        })
    }

    fun getCachedInfo(userId: Int? = null): PetFloatingInfoBean? {
        val cached = cache ?: return null
        if (userId != null && cached.userId != userId) {
            return null
        }
        return cached.info.copy()
    }

    fun storeInfo(userId: Int, info: PetFloatingInfoBean) {
        cache = CacheEntry(userId, info.copy())
    }

    fun updateCachedValue(userId: Int, value: Int): Boolean {
        val cached = cache ?: return false
        // Refuses to patch a cached bean whose id is zero or negative; unlike the two updaters
        // below, it returns whether the write happened.
        if (cached.userId != userId || cached.info.id <= 0) {
            return false
        }
        val updated = cached.info.copy(level = value)
        cache = CacheEntry(userId, updated)
        return true
    }

    fun updateCachedCount(userId: Int, count: Int) {
        val cached = cache ?: return
        if (cached.userId != userId) {
            return
        }
        val updated = cached.info.copy(petNotifyStatus = count)
        cache = CacheEntry(userId, updated)
    }

    fun updateCachedStatus(userId: Int, status: Int) {
        val cached = cache ?: return
        if (cached.userId != userId) {
            return
        }
        val updated = cached.info.copy(receivePetNotice = status)
        cache = CacheEntry(userId, updated)
    }

    fun clearCache(userId: Int? = null) {
        val cached = cache
        // With no userId the cache is always cleared; with one, it is cleared only if the entry
        // belongs to that user.
        if (userId == null || (cached != null && cached.userId == userId)) {
            cache = null
        }
    }
}
