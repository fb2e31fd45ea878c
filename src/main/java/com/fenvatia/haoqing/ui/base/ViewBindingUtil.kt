/*
 * Builds view bindings by reflection from the binding class given as a generic argument on the
 * owner's superclasses. Every inflate entry point goes through withGenericBindingClass, which
 * finds that class and calls its static inflate method. bindLifecycleOwner then sets a lifecycle
 * owner on data bindings. getVmClazz reads the ViewModel class in a similar way, but only from the
 * direct superclass.
 */
package com.fenvatia.haoqing.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object ViewBindingUtil {

    @JvmStatic
    fun <VM> getVmClazz(obj: Any): Class<VM> {
        // Works only when obj's direct superclass is parameterized and its first type argument is
        // the ViewModel class.
        return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
    }

    /**
     * 用 反射获取生命周期持有者的 binding 对象
     *
     * @param genericOwner 泛型所在的类对象
     * @param layoutInflater [LayoutInflater]
     * @return [VB]
     */
    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(
        genericOwner: Any, layoutInflater: LayoutInflater,
    ): VB =
        withGenericBindingClass<VB>(genericOwner) { clazz ->
            clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        }
            .bindLifecycleOwner(
                genericOwner
            )


    /**
     * Uses the same lookup, but calls the three-argument static inflate so the view can be given a
     * parent and optionally attached to it.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(
        genericOwner: Any, layoutInflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean
    ): VB =
        withGenericBindingClass<VB>(genericOwner) { clazz ->
            clazz.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
            ).invoke(null, layoutInflater, group, attachToParent) as VB
        }.bindLifecycleOwner(
            genericOwner
        )

    /**
     * Passes attachToParent as false, so the parent supplies the context and layout params but the
     * caller must add the view itself.
     */
    @JvmStatic
    fun <VB : ViewBinding> inflateBindingFromParent(
        genericOwner: Any, parent: ViewGroup
    ): VB =
        inflateWithGeneric<VB>(genericOwner, LayoutInflater.from(parent.context), parent, false)

    fun <VB : ViewBinding> withGenericBindingClass(
        genericOwner: Any, block: (Class<VB>) -> VB
    ): VB {
        // superclass and superClazz advance together, so each pass checks the generic form of the
        // same class; the loop ends after Object.
        var superclass: Type? = genericOwner.javaClass.genericSuperclass
        var superClazz: Class<*>? = genericOwner.javaClass.superclass
        while (superClazz != null) {
            if (superclass is ParameterizedType) {
                val actualTypeArguments = superclass.actualTypeArguments
                // Type arguments are tried in order and the first that inflates wins. For
                // Activity<HomeViewModel, ActivityHomeBinding>, HomeViewModel has no inflate
                // method, so NoSuchMethodException skips it and ActivityHomeBinding is used.
                for (type in actualTypeArguments) {
                    try {
                        return block(type as Class<VB>)
                    } catch (e: NoSuchMethodException) {
                    } catch (e: ClassCastException) {
                    } catch (e: InvocationTargetException) {
                        // An exception thrown inside inflate itself is unwrapped and rethrown
                        // instead of trying the next argument.
                        var targetException: Throwable? = e
                        while (targetException is InvocationTargetException) {
                            targetException = e.cause
                        }
                        throw targetException ?: IllegalArgumentException(
                            "ViewBinding generic was found, but creation failed."
                        )
                    }
                }
            }
            superclass = superClazz.genericSuperclass
            superClazz = superClazz.superclass
        }
        throw IllegalArgumentException("There is no generic of ViewBinding.")
    }

    /**
     * 数据绑定的情况
     */
    fun <VB : ViewBinding> VB.bindLifecycleOwner(
        genericOwner: Any,
    ): VB {
        // Data bindings get a lifecycle owner so LiveData in layout expressions updates; fragments
        // use their view lifecycle. Other bindings are returned unchanged.
        if (this is ViewDataBinding && genericOwner is ComponentActivity) {
            lifecycleOwner = genericOwner
            return this
        }
        if (this is ViewDataBinding && genericOwner is Fragment) {
            lifecycleOwner = genericOwner.viewLifecycleOwner
            return this
        }
        return this
    }
}
