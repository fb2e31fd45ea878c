// Stand-in for the BGAQRCode library (cn.bingoogolapple.qrcode), decoding with ZXing core.
package cn.bingoogolapple.qrcode.core;

/** Which kinds of code a scan view looks for. */
public enum BarcodeType {
    ALL, ONE_DIMENSION, TWO_DIMENSION, ONLY_QR_CODE, ONLY_CODE_128, ONLY_EAN_13, HIGH_FREQUENCY, CUSTOM
}
