/*
 * Chooses and builds the transport for a firmware update from the DfuConfig. The protocol type is
 * checked first, then the OTA work mode within that protocol's branch. The channel type is
 * consulted only when no protocol branch matches. Each branch constructs one concrete Transport
 * from the same Context, config and callback, and only the protocol 17 classes also receive the
 * QcConfig. The factory keeps no state, so each call returns a new object, or null after logging
 * an error for an unknown channel.
 */
package dfu;

import android.content.Context;

import channel0.Transport0Default;
import channel0.Transport0Type16;
import channel0.Transport0Type17;
import channel0.Transport0Type18;

import channel1.Transport1;

import channel2.Transport2;

import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.params.QcConfig;

import logging.Logger;

import mode16.Transport16;
import mode16.Transport16Alt;
import mode16.Transport16Default;

import mode17.BufferCheck19;
import mode17.BufferCheck20;
import mode17.BufferCheck21;
import mode17.BufferCheck23;
import mode17.BufferCheckDefault;

import mode18.Transport18;
import mode18.Transport18Default;

import mode19.Transport19Default;
import mode19.Transport19Type16;
import mode19.Transport19Type17;
import mode19.Transport19Type18;

import mode20.Transport20;
import mode20.Transport20Default;

import transport.Transport;
import transport.TransportCallback;

/**
 * Transport工厂类
 */
public final class DfuTransportFactory {

    /**
     * 创建对应的Transport对象
     */
    public static Transport createTransport(Context context, DfuConfig dfuConfig, QcConfig qcConfig, TransportCallback callback) {
        // Protocol types 16, 20, 17, 18 and 19 are tested before the channel type, so any of them
        // decides the transport whatever getChannelType returns.
        if (dfuConfig.getProtocolType() == 16) {
            if (dfuConfig.getOtaWorkMode() == 16) {
                return new Transport16(context, dfuConfig, callback);
            } else if (dfuConfig.getOtaWorkMode() == 23) {
                // Work modes 23 and 22 both map to Transport16Alt. Any mode other than 16, 22 or
                // 23, for example 0, falls through to Transport16Default.
                return new Transport16Alt(context, dfuConfig, callback);
            } else if (dfuConfig.getOtaWorkMode() == 22) {
                return new Transport16Alt(context, dfuConfig, callback);
            } else {
                return new Transport16Default(context, dfuConfig, callback);
            }
        } else if (dfuConfig.getProtocolType() == 20) {
            // Only work mode 16 selects Transport20, and every other mode gets Transport20Default.
            if (dfuConfig.getOtaWorkMode() == 16) {
                return new Transport20(context, dfuConfig, callback);
            } else {
                return new Transport20Default(context, dfuConfig, callback);
            }
        } else if (dfuConfig.getProtocolType() == 17) {
            // This is the one branch that passes qcConfig on. Modes 19, 20, 21 and 23 each get
            // their own BufferCheck class, while for example mode 22 lands in BufferCheckDefault.
            if (dfuConfig.getOtaWorkMode() == 19) {
                return new BufferCheck19(context, dfuConfig, qcConfig, callback);
            } else if (dfuConfig.getOtaWorkMode() == 20) {
                return new BufferCheck20(context, dfuConfig, qcConfig, callback);
            } else if (dfuConfig.getOtaWorkMode() == 21) {
                return new BufferCheck21(context, dfuConfig, qcConfig, callback);
            } else if (dfuConfig.getOtaWorkMode() == 23) {
                return new BufferCheck23(context, dfuConfig, qcConfig, callback);
            } else {
                return new BufferCheckDefault(context, dfuConfig, qcConfig, callback);
            }
        } else if (dfuConfig.getProtocolType() == 18) {
            if (dfuConfig.getOtaWorkMode() == 16) {
                return new Transport18(context, dfuConfig, callback);
            } else {
                return new Transport18Default(context, dfuConfig, callback);
            }
        }
        else if (dfuConfig.getProtocolType() == 19) {
            // Mode 0 and any unlisted mode, such as 20, both yield Transport19Default. Modes 16,
            // 17 and 18 map to the matching Transport19Type class.
            if (dfuConfig.getOtaWorkMode() == 0) {
                return new Transport19Default(context, dfuConfig, callback);
            } else if (dfuConfig.getOtaWorkMode() == 17) {
                return new Transport19Type17(context, dfuConfig, callback);
            } else if (dfuConfig.getOtaWorkMode() == 16) {
                return new Transport19Type16(context, dfuConfig, callback);
            } else if (dfuConfig.getOtaWorkMode() == 18) {
                return new Transport19Type18(context, dfuConfig, callback);
            } else {
                return new Transport19Default(context, dfuConfig, callback);
            }
        }
        else if (dfuConfig.getChannelType() == 0) {
            // This is reached only when the protocol type is none of 16 to 20. Channel 0 then
            // picks by work mode the same way protocol 19 does.
            if (dfuConfig.getOtaWorkMode() == 0) {
                return new Transport0Default(context, dfuConfig, callback);
            } else if (dfuConfig.getOtaWorkMode() == 17) {
                return new Transport0Type17(context, dfuConfig, callback);
            } else if (dfuConfig.getOtaWorkMode() == 16) {
                return new Transport0Type16(context, dfuConfig, callback);
            } else if (dfuConfig.getOtaWorkMode() == 18) {
                return new Transport0Type18(context, dfuConfig, callback);
            } else {
                return new Transport0Default(context, dfuConfig, callback);
            }
        } else if (dfuConfig.getChannelType() == 1) {
            // Channels 1 and 2 ignore the work mode and use a single transport each.
            return new Transport1(context, dfuConfig, callback);
        } else if (dfuConfig.getChannelType() == 2) {
            return new Transport2(context, dfuConfig, callback);
        } else {
            // Any other channel value logs an error and returns null, so callers must handle a
            // null result.
            Logger.error("unknown channel:" + dfuConfig.getChannelType());
            return null;
        }
    }
}
