package app.pet.provider

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

// Resolved once from the entry point on first use
private val repository by lazy { createRepository() }

/**
 * Every call returns the same instance, built lazily on the first call.
 */
fun RopeApi.INSTANCE.repositoryOf(): RopeApi = repository

private fun createRepository(): RopeApi = EntryPointAccessors.fromApplication(AppContextHolder.get(), RopeComponent::class.java).getRopeApi2()
