package com.fenvatia.haoqing.integral.export

import core.di.CountdownCallback

/** Told each tick of the new-user points countdown and its end. */
interface CountdownListener : CountdownCallback
