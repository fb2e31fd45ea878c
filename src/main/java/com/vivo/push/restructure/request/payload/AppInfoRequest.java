/*
 * Holds a package name, version code, timeout and channel as a payload that can be written to a
 * Serializer and rebuilt from one. The int constructor takes the package name from the push
 * runtime's current context and fixes the timeout at 360. write() emits the four fields in a fixed
 * order, and the Serializer constructor reads them back in that same order.
 */
package com.vivo.push.restructure.request.payload;

import org.json.JSONException;

public final class AppInfoRequest implements com.vivo.push.restructure.request.payload.codec.Payload {
    /**
     * Creator.
     */
    public static final com.vivo.push.restructure.request.payload.codec.Payload.Creator<AppInfoRequest> FACTORY =
            new AppInfoRequestCreator();
    private String packageName; // 包名
    private int versionCode;
    private long timeout;
    private int channel;

    /**
     * PushRuntime must already hold a context when this runs, because the package name is read
     * from it here.
     */
    public AppInfoRequest(int versionCode, int channel) {
        this.packageName = com.vivo.push.restructure.PushRuntime.getInstance().getContext().getPackageName();
        this.versionCode = versionCode;
        // The timeout does not depend on either argument, so every request built this way carries
        // 360.
        this.timeout = 360;
        this.channel = channel;
    }

    @Override
    public final void write(com.vivo.push.restructure.request.payload.codec.Serializer serializer) {
        // The order is string, int, long, int, and the reading constructor follows it exactly.
        // Reordering these writes without matching the reads would shift each value into the wrong
        // field.
        serializer.writeString(this.packageName);
        serializer.writeInt(this.versionCode);
        serializer.writeLong(this.timeout);
        serializer.writeInt(this.channel);
    }

    // Reads the fields back in the order write() stores them.
    public AppInfoRequest(com.vivo.push.restructure.request.payload.codec.Serializer serializer) {
        // If any read throws JSONException, the trace is printed and construction still finishes.
        // Fields read before the failure keep their values, and the rest stay null or zero.
        try {
            this.packageName = serializer.readString();
            this.versionCode = serializer.readInt();
            this.timeout = serializer.readLong();
            this.channel = serializer.readInt();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
