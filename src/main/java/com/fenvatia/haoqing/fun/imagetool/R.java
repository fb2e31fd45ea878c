package com.fenvatia.haoqing.fun.imagetool;

public final class R {
  private R() {
  }
}
