/*
 * Parses and returns the run content URI each time it is invoked.
 */
package com.fenvatia.runningmodule.service.running.provider

import android.net.Uri

internal object RunningContentResolverRunUri : () -> Uri {
    override fun invoke(): Uri = Uri.parse("content://com.fenvatia.runprovider/run")
}
