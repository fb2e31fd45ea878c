/*
 * Serializes an image check request into 7 bytes: command id 0x2, then imageId in 2 bytes and
 * offset in 4 bytes, each least significant byte first. The type value is stored and passed
 * through the builder but is not part of the output.
 */
package app.dfu.command;

import java.util.Locale;

/**
 * 验证升级包的完整性 Validate Firmware Image
 */
public class ValidateFwImageCmd {
    public int type;
    public int imageId;
    //Byte offset of the firmware image.
    public int offset;

    public ValidateFwImageCmd(int type, int imageId, int offset) {
        this.type = type;
        this.imageId = imageId;
        this.offset = offset;
    }

    public byte[] toBytes() {
        byte commandId = getCommandId();
        // Only the low 16 bits of imageId are sent. For example, 0x12345 becomes 0x45, 0x23, and
        // the 0x1 is dropped.
        byte imageIdLo = (byte) (imageId & 0xff);
        byte imageIdHi = (byte) ((imageId >> 8) & 0xff);
        // The offset goes out as four little-endian bytes, so 0x00012345 gives 0x45, 0x23, 0x01,
        // 0x00. A negative offset is sent as its two's-complement bytes.
        byte offsetLo = (byte) (offset & 0xff);
        byte offsetLmi1 = (byte) ((offset >> 8) & 0xff);
        byte offsetLmi0 = (byte) ((offset >> 16) & 0xff);
        byte offsetHi = (byte) ((offset >> 24) & 0xff);

        return new byte[]{
                commandId,
                imageIdLo, imageIdHi,
                offsetLo, offsetLmi1, offsetLmi0, offsetHi
        };
    }

    public byte getCommandId() {
        return 0x2;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder
                .append(String.format("ValidateFwImageCmd(0x%02X) {", getCommandId()))
                .append(String.format(Locale.US, "\n\timageId=0x%04X, offset=0x%08X(%d)", imageId, offset, offset))
                .append("\n}");
        return builder.toString();
    }

    public static class Builder {
        public int type;
        public int imageId;
        public int offset;

        public Builder(int type) {
            this.type = type;
        }

        public Builder withImageId(int imageId) {
            this.imageId = imageId;
            return this;
        }

        public Builder withOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public ValidateFwImageCmd build() {
            return new ValidateFwImageCmd(type, imageId, offset);
        }
    }
}
