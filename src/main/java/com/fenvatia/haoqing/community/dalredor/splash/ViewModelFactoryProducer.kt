/*
 * Picks the ViewModel factory on each call: the owner's default factory when the owner provides
 * one, otherwise the fragment's own default factory.
 */
package com.fenvatia.haoqing.community.dalredor.splash

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 为 ViewModel 提供 Factory：优先使用 owner 的默认 Factory，否则取 Fragment 的默认 Factory
 */
class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The lazy owner is first read here, when a factory is actually requested.
        val defaultOwner = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        return defaultOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
