/*
 * Exposes one lazily resolved PlusMemberService, fetched through a Hilt entry point on first
 * access and shared by the extension function and RepositoryProvider.
 */
package app.di4

import appcontext.AppContextHolder

// 独立延迟初始化 Repository（仅在第一次访问时创建）
val repositoryLazy by lazy {
    resolveRepository()
}


fun PlusMemberService.DefaultInstanceHolder.getRepository(): PlusMemberService {
    return repositoryLazy
}

/** The same repository, for callers that write RepositoryProvider.getRepository(PlusMemberService.DEFAULT). */
object RepositoryProvider {
    @JvmStatic
    fun getRepository(holder: PlusMemberService.DefaultInstanceHolder): PlusMemberService = repositoryLazy
}

/**
 * Called from the lazy block, so it runs on the first read of repositoryLazy, and once it returns,
 * both getters reuse its result.
 */
fun resolveRepository(): PlusMemberService {
    return dagger.hilt.android.EntryPointAccessors.fromApplication(AppContextHolder.context, MemberComponent::class.java).getPlusMemberService()
}
