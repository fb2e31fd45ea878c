/*
 * Encodes command 0x3, which carries an image id and, depending on the device, a flag byte.
 * toBytes picks the layout: hardwareId 0x0014 always takes the 4-byte toLegacyBytes form. For any
 * other hardwareId, version 2 or higher gives the same 4-byte form and a lower version gives 3
 * bytes with no flag. The builder fixes hardwareId and version up front and collects the rest.
 */
package app.dfu.command;

import java.util.Locale;

public class ValidateFwImageFlagCmd {
    public int hardwareId;
    public int version;
    public int imageId;
    public byte flag;

    public ValidateFwImageFlagCmd(int hardwareId, int version, int imageId, byte flag) {
        this.hardwareId = hardwareId;
        this.version = version;
        this.imageId = imageId;
        this.flag = flag;
    }

    public byte[] toBytes() {
        // This check comes before the version test, so hardwareId 0x0014 with version 1 still
        // yields 4 bytes, including the flag.
        if (hardwareId == 0x0014) {
            return toLegacyBytes();
        }
        if (this.version >= 0x2) {
            byte commandId = getCommandId();
            byte imageIdLo = (byte) (imageId & 0xff);
            byte imageIdHi = (byte) ((imageId >> 8) & 0xff);
            return new byte[]{commandId, imageIdLo, imageIdHi, flag};
        }

        // Versions below 2, including 0 and negative values, drop the flag. For example, imageId
        // 0x0102 gives 0x03, 0x02, 0x01.
        byte commandId = getCommandId();
        byte imageIdLo = (byte) (imageId & 0xff);
        byte imageIdHi = (byte) ((imageId >> 8) & 0xff);
        return new byte[]{commandId, imageIdLo, imageIdHi};
    }

    /**
     * Layout used when hardwareId is 0x0014.
     *
     * @return 4 bytes
     */
    public final byte[] toLegacyBytes() {
        byte commandId = getCommandId();
        byte imageIdLo = (byte) (imageId & 0xff);
        byte imageIdHi = (byte) ((imageId >> 8) & 0xff);
        return new byte[]{commandId, imageIdLo, imageIdHi, flag};
    }

    public byte getCommandId() {
        return 0x3;
    }

    public static class Builder {
        public int hardwareId;
        public int version;
        public int imageId;
        /**
         * Stays 0 unless withFlag is called, and that 0 is then sent in the 4-byte layouts.
         */
        public byte flag;

        public Builder(int hardwareId, int version) {
            this.hardwareId = hardwareId;
            this.version = version;
        }

        public Builder withFlag(byte flag) {
            this.flag = flag;
            return this;
        }

        public Builder withImageId(int imageId) {
            this.imageId = imageId;
            return this;
        }

        public ValidateFwImageFlagCmd build() {
            return new ValidateFwImageFlagCmd(hardwareId, version, imageId, flag);
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder
                .append(String.format("ValidateFwImageCmd(0x%04X-0x%02X:0x%02X) {", hardwareId, version, getCommandId()))
                .append(String.format(Locale.US, "\n\timageId=0x%04X, flag=0x%02X", imageId, flag))
                .append("\n}");
        return builder.toString();
    }
}
