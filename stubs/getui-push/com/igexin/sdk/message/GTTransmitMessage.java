// Stand-in for the Getui push SDK class com.igexin.sdk.message.GTTransmitMessage (a pass-through message).
package com.igexin.sdk.message;

public class GTTransmitMessage extends GTPushMessage {
    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }
}
