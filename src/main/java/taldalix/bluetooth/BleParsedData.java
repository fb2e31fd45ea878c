package taldalix.bluetooth;

/**
 * One grip-trainer frame as PressureBleManager.decodeBits reads its flag byte (byte 0), with the
 * section values the presenters then fill from the frame's bytes. Each flag bit marks one section:
 * bit 0 the 3D attitude (bytes 1-6), bit 2 the grip pressure (bytes 7-8 and 14), bit 3 the battery
 * level (byte 9), bit 4 the direction values (bytes 10-13 and 15), bit 7 the finger/flash block
 * (bytes 1-16). The grip screens name the same sections differently, so each bit setter sets
 * every name of its section.
 */
public class BleParsedData {
    public boolean[] bits = new boolean[8];
    private boolean bit0;
    private boolean bit1;
    private boolean bit2;
    private boolean bit3;
    private boolean bit4;
    private boolean bit7;

    // home screen names
    public boolean has3d;
    public boolean hasPressure;
    public boolean hasPower;
    public boolean hasDirection;
    public boolean hasFinger;
    public int[] pos3d = new int[3];
    public double gripNum;
    public int gripNumSub;
    public byte power;
    public int[] directionData = new int[5];
    public byte[] fingerData = new byte[14];
    public int fingerPressure;
    public boolean hasPos3d;
    public boolean hasExtra;
    public double grip;
    public int gripSub;
    public int[] directionBytes = new int[5];
    public byte[] extraBytes = new byte[14];
    public int extraValue;

    // bind screen names
    public boolean hasAxis;
    public boolean hasStatus;
    public boolean hasRaw;
    public boolean hasFlash;
    public int[] axisValues = new int[3];
    public double pressure;
    public int pressureCode;
    public int status;
    public byte[] rawBytes = new byte[14];
    public byte[] flashArray = new byte[14];
    public int flashValue;
    public boolean hasAxisData;
    public boolean hasStatusData;
    public boolean hasExtraData;
    public boolean hasRawData;
    public int pressureByte;
    public int statusByte;
    public int rawValue;

    public boolean getBit0() {
        return bit0;
    }

    public void setBit0(boolean value) {
        bit0 = value;
        has3d = value;
        hasAxis = value;
        hasPos3d = value;
        hasAxisData = value;
    }

    public boolean getBit1() {
        return bit1;
    }

    public void setBit1(boolean value) {
        bit1 = value;
    }

    public boolean getBit2() {
        return bit2;
    }

    public void setBit2(boolean value) {
        bit2 = value;
        hasPressure = value;
    }

    public boolean getBit3() {
        return bit3;
    }

    public void setBit3(boolean value) {
        bit3 = value;
        hasPower = value;
        hasStatus = value;
        hasStatusData = value;
    }

    public boolean getBit4() {
        return bit4;
    }

    public void setBit4(boolean value) {
        bit4 = value;
        hasDirection = value;
        hasRaw = value;
        hasExtraData = value;
    }

    public boolean getBit7() {
        return bit7;
    }

    public void setBit7(boolean value) {
        bit7 = value;
        hasFinger = value;
        hasFlash = value;
        hasExtra = value;
        hasRawData = value;
    }
}
