/*
 * Builds CreationExtras on each call: the given producer's result if it returns one, else the
 * owner's default extras, else CreationExtras.Empty.
 */
package com.fenvatia.haoqing.community.dalredor.splash

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 为 ViewModel 提供 CreationExtras：优先使用传入的 extrasProducer，否则取 owner 的默认值
 */
class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }

        // The lazy owner is only read here, once extras are actually requested.
        val defaultOwner = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        return defaultOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
