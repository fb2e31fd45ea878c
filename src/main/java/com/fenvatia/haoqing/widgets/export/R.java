package com.fenvatia.haoqing.widgets.export;

public final class R {
  private R() {}
}
