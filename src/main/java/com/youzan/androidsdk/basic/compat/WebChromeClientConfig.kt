/*
 * Holds the compatVideo switch and video callback that CompatWebChromeClient reads.
 */
package com.youzan.androidsdk.basic.compat

class WebChromeClientConfig (var compatVideo: Boolean = false, var videoCallback: VideoCallback? )
