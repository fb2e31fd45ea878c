package com.fenvatia.haoqing.account.export;

public final class R {

  private R() {}

}
