/*
 * Acts as a factory function returning a fresh CountDownFragment on every invocation.
 */
package com.fenvatia.scale.dralerex.main.train.mode

object CountDownFragmentProvider : () -> CountDownFragment {
    override fun invoke(): CountDownFragment {
        return CountDownFragment.newInstance()
    }
}
