package com.fenvatia.ble.fota;

import android.bluetooth.BluetoothGattCharacteristic;
import app.ble2.FotaCallback;
import com.fenvatia.ble.bean.BleResponse;

/**
 * Settings of one firmware upgrade: the {@link app.ble2.FotaRequest} that the app.ble2 tasks run,
 * built under this package's names.
 */
public final class FotaRequest {
    final app.ble2.FotaRequest request;

    private FotaRequest(app.ble2.FotaRequest request) {
        this.request = request;
    }

    public static final class Builder {
        private final app.ble2.FotaRequest.Builder builder;

        public Builder(String mac, String filePath) {
            builder = new app.ble2.FotaRequest.Builder(mac, filePath);
        }

        public Builder characteristic(BluetoothGattCharacteristic characteristic) {
            builder.setCharacteristic(characteristic);
            return this;
        }

        /** Seconds the whole upgrade may take before it ends with {@link FotaError#SEND_TIMEOUT}. */
        public Builder timeout(long seconds) {
            builder.setTimeoutSeconds(seconds);
            return this;
        }

        /**
         * Milliseconds between resends of a data packet whose write failed: app.ble2 keeps this
         * as packetSize and hands it to FotaUploader.upload as its interval.
         */
        public Builder packetTimeout(int millis) {
            builder.setPacketSize(millis);
            return this;
        }

        /** Pause after each data packet, in milliseconds. */
        public Builder delayMs(long millis) {
            builder.setDelayMillis(millis);
            return this;
        }

        /** Firmware version of the file. */
        public Builder updateVersion(int version) {
            builder.setFileVersion(version);
            return this;
        }

        public Builder hardwareVersion(int version) {
            builder.setHardwareVersion(version);
            return this;
        }

        public Builder listener(final FotaListener listener) {
            builder.setCallback(listener == null ? null : new FotaCallback() {
                @Override
                public void onSuccess() {
                    listener.onSuccess();
                }

                @Override
                public void onProgress(int progress) {
                    listener.onProgress(progress);
                }

                @Override
                public void onBleState(BleResponse response) {
                    listener.onBleResponse(response);
                }

                @Override
                public void onError(int code, String message) {
                    listener.onError(code, message);
                }
            });
            return this;
        }

        public FotaRequest build() {
            return new FotaRequest(builder.build());
        }
    }
}
