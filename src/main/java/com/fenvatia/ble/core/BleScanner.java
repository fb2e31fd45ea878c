package com.fenvatia.ble.core;

import android.bluetooth.le.ScanSettings;

/**
 * The scanner the device modules build: bluetooth.scan.BleScanner (scan, name/address filter,
 * timeout with retries, state reports) with their builder and listener names.
 */
public class BleScanner extends bluetooth.scan.BleScanner {

    /** Receives the devices found and the scan states. */
    public interface ScannerListener extends bluetooth.scan.BleScanner.ScanListener {
    }

    public interface ScannerCallback extends ScannerListener {
    }

    public interface OnScannerListener extends ScannerListener {
    }

    public interface ScanListener extends ScannerListener {
    }

    public BleScanner(bluetooth.scan.BleScanner other) {
        super(other);
    }

    public boolean isScanning() {
        return isRunning();
    }

    /**
     * Scan options. Timeout is the length of one scan; when it ends the scan is retried until the
     * retry count is used up. Names match by substring, addresses exactly. The interval, period
     * and limit knobs are accepted for the callers; this scanner reports each result as it comes.
     */
    public static class Builder {
        private final ScanOptionsBuilder options = new ScanOptionsBuilder().setScanApi(API_LOLLIPOP);

        public Builder setTimeout(long timeoutMs) {
            options.setScanDuration(timeoutMs);
            return this;
        }

        public Builder timeout(long timeoutMs) {
            return setTimeout(timeoutMs);
        }

        public Builder setScanPeriod(long periodMs) {
            return this;
        }

        public Builder setRetryCount(int count) {
            options.setRetryCount(count);
            return this;
        }

        public Builder retryTimes(int count) {
            return setRetryCount(count);
        }

        public Builder setMatchName(String name) {
            options.setNameFilter(name == null ? "" : name);
            return this;
        }

        public Builder matchName(String name) {
            return setMatchName(name);
        }

        public Builder setMatchAddress(String address) {
            options.setAddressFilter(address == null ? "" : address);
            return this;
        }

        public Builder matchAddress(String address) {
            return setMatchAddress(address);
        }

        public Builder setScanSettings(ScanSettings settings) {
            options.setScanSettings(settings);
            return this;
        }

        /** API_JELLYBEAN (100) scans with the old LE API, any other value with the 5.0 one. */
        public Builder setScanType(int scanType) {
            options.setScanApi(scanType);
            return this;
        }

        public Builder setScanInterval(long intervalMs) {
            return this;
        }

        public Builder interval(long intervalMs) {
            return this;
        }

        public Builder setLimit(int limit) {
            return this;
        }

        public BleScanner build() {
            return new BleScanner(options.build());
        }
    }

    public static class ScanBuilder extends Builder {
    }
}
