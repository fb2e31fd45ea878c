/*
 * Converts between 16-byte big-endian arrays and ParcelUuid values and searches ParcelUuid arrays
 * for a UUID, optionally also matching entries whose byte form, passed through ByteUtils.reverse,
 * equals the target.
 */
package app.quarovia.core;

import android.os.ParcelUuid;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

import ra.UuidChecks;
import logging.Logger;
import va.ByteUtils;

public class UuidUtils {
    public static ParcelUuid toParcelUuid(byte[] data) {
        // Null or under 16 bytes yields null; bytes past the first 16 are ignored.
        if (data == null || data.length < 16) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data);
        buffer.order(ByteOrder.BIG_ENDIAN);
        return new ParcelUuid(new UUID(buffer.getLong(0), buffer.getLong(8)));
    }

    public static ParcelUuid[] toParcelUuids(byte[] data) {
        // Integer division drops a trailing partial block, so 40 bytes give two UUIDs and the last
        // 8 bytes are unused; a null array throws NullPointerException here.
        int length = data.length / 16;
        ParcelUuid[] uuids = new ParcelUuid[length];
        ByteBuffer buffer = ByteBuffer.wrap(data);
        buffer.order(ByteOrder.BIG_ENDIAN);
        int offset = 0;
        for (int x = 0; x < length; x++) {
            uuids[x] = new ParcelUuid(new UUID(buffer.getLong(offset), buffer.getLong(offset + 8)));
            offset += 16;
        }
        return uuids;
    }

    public static boolean containsUuid(ParcelUuid[] uuids, UUID uuid, boolean checkReverse) {
        // A null target never matches, even with a null or empty array.
        if (uuid == null) {
            return false;
        }
        if (uuids != null && uuids.length > 0) {
            for (ParcelUuid parcelUuid : uuids) {
                if (parcelUuid != null) {
                    if (uuid.equals(parcelUuid.getUuid())) {
                        return true;
                    }
                    // The reversed comparison runs only when checkReverse is true and the entry is
                    // neither a 16-bit nor a 32-bit UUID by UuidChecks.
                    if (!(UuidChecks.is16BitUuid(parcelUuid) || UuidChecks.is32BitUuid(parcelUuid) || !checkReverse)) {
                        ParcelUuid reverseParcelUuid = toParcelUuid(ByteUtils.reverse(toBytes(parcelUuid)));
                        if (reverseParcelUuid != null && uuid.equals(reverseParcelUuid.getUuid())) {
                            Logger.info("match reverse uuid:" + parcelUuid.toString());
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Works like containsUuid but returns the matching value: the entry itself on a direct match,
     * or the reversed form on a reverse match, and null when nothing matches.
     */
    public static ParcelUuid findUuid(ParcelUuid[] uuids, UUID uuid, boolean checkReverse) {
        if (uuid == null) {
            return null;
        }
        if (uuids != null && uuids.length > 0) {
            for (ParcelUuid parcelUuid : uuids) {
                if (parcelUuid != null) {
                    if (uuid.equals(parcelUuid.getUuid())) {
                        return parcelUuid;
                    }
                    if (!(UuidChecks.is16BitUuid(parcelUuid) || UuidChecks.is32BitUuid(parcelUuid) || !checkReverse)) {
                        ParcelUuid reverseParcelUuid = toParcelUuid(ByteUtils.reverse(toBytes(parcelUuid)));
                        if (reverseParcelUuid != null && uuid.equals(reverseParcelUuid.getUuid())) {
                            Logger.info("match reverse uuid:" + reverseParcelUuid.toString());
                            return reverseParcelUuid;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Writes the most significant half to bytes 0-7 and the least significant to 8-15, so
     * toParcelUuid(toBytes(u)) gives back u.
     */
    public static byte[] toBytes(ParcelUuid uuid) {
        ByteBuffer buffer = ByteBuffer.allocate(16);
        buffer.order(ByteOrder.BIG_ENDIAN);
        UUID internalUuid = uuid.getUuid();
        long high = internalUuid.getMostSignificantBits();
        long low = internalUuid.getLeastSignificantBits();
        buffer.putLong(high);
        buffer.putLong(8, low);
        return buffer.array();
    }
}
