/*
 * Pairs a scanned content string with the ScanSourceEnum entry for the flow that started the scan.
 */
package com.fenvatia.haoqing.ui.activity.main.setting.qrcode;

public class ScanParams {

    public static class ScanInfo {
        public String content;
        public ScanSourceEnum source;

        public ScanInfo(String content, ScanSourceEnum source) {
            this.content = content;
            this.source = source;
        }
    }

}
