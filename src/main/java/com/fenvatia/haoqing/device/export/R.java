package com.fenvatia.haoqing.device.export;

public final class R {
  private R() {
  }
}
