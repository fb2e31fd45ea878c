package com.fenvatia.ble.fota;

/**
 * Error codes a firmware or file transfer reports to its listener. Codes from 500 on end the
 * transfer.
 */
public final class FotaError {
    /** The whole transfer ran past its time limit. */
    public static final int SEND_TIMEOUT = 500;
    /** The device did not answer the head (file information) packet. */
    public static final int HEAD_NO_RESPONSE = 501;
    /** The device did not answer a data packet, after the resends. */
    public static final int DATA_NO_RESPONSE = 502;
    /** The device reported a failed upgrade. */
    public static final int RESULT_FAIL = 503;

    private FotaError() {
    }

    public static int sendTimeoutCode() {
        return SEND_TIMEOUT;
    }
}
