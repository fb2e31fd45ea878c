/*
 * Helpers that bind one or many GL objects, run a block, then unbind them in array order.
 */
package app.egl2

import com.otaliastudios.opengl.core.GlBindable as Bindable

fun Bindable.runBound(block: () -> Unit){
    bind()
    block()
    unbind()
}

fun runBoundAll(bindables: Array<Bindable>, block: () -> Unit){
    bindables.forEach { it.bind() }
    block()
    bindables.forEach { it.unbind() }
}
