package com.fenvatia.haoqing.base.view;

// This file shows only part of the class R, the generated resource holder. This part holds the
// identifiers for the xml resources. Other parts of R hold the remaining resource groups.
public final class R {

    public static final class xml {

        public static final int network_security_config = 0x7f150015;

        public static final int filepaths = 0x7f15000d;
    }

}
