/*
 * Encodes a start command as a fixed 17-byte frame: command id 0x1 followed by 16 parameter bytes.
 * The type value is kept and passed through the builder but is never written into the frame.
 */
package app.dfu.command;

import java.util.Locale;

import com.fenvatia.utils.common.ByteUtils;

public class StartDfuCmd {
    public int type;
    public byte[] params;

    public StartDfuCmd(int type, byte[] params) {
        this.type = type;
        this.params = params;
    }

    /**
     * Byte [0] : command id
     * Byte [1:16] : params, left zero when fewer than 16 bytes are given
     *
     * @return Fixed length: 17 bytes
     */
    public byte[] toBytes() {
        byte[] data = new byte[1 + 16];
        data[0] = getCommandId();
        // An array longer than 16 bytes is cut to its first 16, so 20 bytes in puts bytes 0..15 at
        // positions 1..16. A null params array leaves every parameter byte zero, just as a short
        // one does.
        if (params != null && params.length >= 16) {
            System.arraycopy(params, 0, data, 1, 16);
        }
        return data;
    }

    public byte getCommandId() {
        return 0x1;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder
                .append(String.format("StartDfuCmd(0x%02X) {", getCommandId()))
                .append(String.format(Locale.US, "\n\tparams=%s", ByteUtils.bytesToString(params)))
                .append("\n}");
        return builder.toString();
    }

    public static class Builder {
        public int type;
        public byte[] params;

        public Builder(int type) {
            this.type = type;
        }

        public Builder withParams(byte[] params) {
            this.params = params;
            return this;
        }

        public StartDfuCmd build() {
            return new StartDfuCmd(type, params);
        }
    }
}
