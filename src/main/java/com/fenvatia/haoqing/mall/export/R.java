package com.fenvatia.haoqing.mall.export;

public final class R {

  private R() {
  }
}
