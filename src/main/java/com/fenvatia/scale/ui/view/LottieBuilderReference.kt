/*
 * Exposes one LottieAnimationHolder's lottieBuilder as a bound Kotlin property reference; get and
 * set cast the stored receiver back to the holder and forward to the property.
 */
package com.fenvatia.scale.ui.view

import com.fenvatia.scale.ui.view.lottie.LottieLoadBuilder
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/* Bound mutable reference to the lottieBuilder property of a LottieAnimationHolder. */
internal class LottieBuilderReference(lottieAnimationHolder: LottieAnimationHolder) :
    MutablePropertyReference0(lottieAnimationHolder) {

    override fun get(): Any? { // kotlin.reflect.KProperty0
        return (this.receiver as LottieAnimationHolder).lottieBuilder
    }

    /**
     * A value that is neither null nor a LottieLoadBuilder throws ClassCastException before the
     * property changes.
     */
    override fun set(obj: Any?) { // kotlin.reflect.KMutableProperty0
        (this.receiver as LottieAnimationHolder).lottieBuilder = obj as LottieLoadBuilder?
    }

    override fun getName(): String {
        return "lottieBuilder"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(LottieAnimationHolder::class.java)
    }

    /**
     * JVM getter name plus descriptor: no parameters, returning LottieLoadBuilder.
     */
    override fun getSignature(): String {
        return "getLottieBuilder()Lcom/fenvatia/scale/ui/view/lottie/LottieLoadBuilder;"
    }
}
