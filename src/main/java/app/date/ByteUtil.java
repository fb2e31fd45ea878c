/*
 * Static helpers for byte-level framing: a CRC-16 and a one-byte XOR checksum, conversions among
 * byte arrays, hex text and strings, nibble and signed-byte extraction, and big-endian int
 * packing. No state is shared, and stringToHexBytes chains stringToHex into hexStringToBytes. Hex
 * output is upper case; hexStringToBytes reads either case, while hexCharToValue reads only upper
 * case.
 */
package app.date;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public class ByteUtil {

    /**
     * Table-free CRC-16 over polynomial 0x1021, starting at 0xFFFF with no final XOR: each step
     * swaps the register's bytes and folds in one input byte. An empty buffer returns 0xFFFF.
     */
    public static int crc16(final byte[] buffer) {
        int crc = 0xFFFF;

        for (int j = 0; j < buffer.length; j++) {
            crc = ((crc  >>> 8) | (crc  << 8) )& 0xffff;
            crc ^= (buffer[j] & 0xff);//byte to int, trunc sign
            crc ^= ((crc & 0xff) >> 4);
            crc ^= (crc << 12) & 0xffff;
            crc ^= ((crc & 0xFF) << 5) & 0xffff;
        }
        crc &= 0xffff;
        return crc;
    }

    /**
     * 字节数组转换为十六进制字符串
     * @param src
     * @return
     */
    public static String bytesToHexString(byte[] src) {
        // Null and empty input give an empty string; %02X prints a negative byte unsigned, so
        // (byte)-1 gives "FF".
        if (src == null || src.length <= 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(src.length);
        for (byte b : src) {
            stringBuilder.append(String.format("%02X", b));
        }
        return stringBuilder.toString();
    }

    public static String bytesToHexChars(byte[] bytes){
        char[] chars = new char[bytes.length * 2];

        char[] hexArray = new  char[] {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        for(int i = 0, j = 0; i < bytes.length; i++){
            // Masking stops a negative byte from sign-extending: (byte)0xA5 gives indices 10 and
            // 5, so "A5".
            int v = bytes[i] & 0xFF;

            chars[j++] = hexArray[v >>> 4 & 0x0f];
            chars[j++] = hexArray[v & 0x0f];
        }

        return new String(chars);
    }

    public static int highNibble(byte b){
        // (byte)0xC3 gives 12 here and 3 from lowNibble.
        return (b & 0xF0) >> 4;
    }

    public static byte[] stringToHexBytes(String str){
        // The string's bytes go to hex and back through the platform default charset, so the
        // result matches str.getBytes().
        return hexStringToBytes(stringToHex(str));
    }

    public static int lowNibble(byte b){
        return (b & 0x0F);
    }

    public static byte xorChecksum(byte[] bytes){

        // bytes[0] is left out, and arrays shorter than two throw ArrayIndexOutOfBoundsException;
        // {0x7E, 0x01, 0x03} gives 0x02.
        byte result = bytes[1];
        for(int i=2; i < bytes.length; i++){
            result ^= bytes[i];
        }
        return result;
    }

    /**
     * 十六进制转换字符串
     * @param hexString
     * @return
     */
    public static String hexToString(String hexString){

        StringBuilder sb = new StringBuilder();

        try {

            // Stopping one short of the end ignores an odd trailing digit: "41427" gives "AB". A
            // non-hex pair exits through the catch, returning what was decoded before it.
            for( int i=0; i<hexString.length()-1; i+=2 ){

                String output = hexString.substring(i, (i + 2));

                //十六进制转十进制
                int decimal = Integer.parseInt(output, 16);
                sb.append((char)decimal);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    /**
     * 将16进制的字符串格式的字节转换为字节
     * @param bytesString
     */
    public static byte[] hexStringToBytes(String bytesString) {

        char[] bytes = bytesString.toCharArray();
        byte[] hex = new byte[bytesString.length() / 2];
        int byteCount = 0;
        for (int i = 0; i < bytes.length; i += 2) {
            byte newByte = 0x00;

            // Each step reads two chars, so the input needs even length. The pair parses to 0..255
            // and the cast wraps it: "7F80" gives {127, -128}.
            String byteString = new String(bytes, i, 2);

            int decimalByte = Integer.parseInt(byteString,16);

            byte b = (byte) decimalByte;

            newByte |= b;

            hex[byteCount] = newByte;
            byteCount++;
        }
        return hex;
    }

    /**
     * 十进制转换为字节
     * @param mun
     * @return
     */
    public static byte toSignedByte(int mun) {

        byte byteNum = 0;

        // Values above 256 return 0; the rest wrap into -128..127 by remainder: 200 gives -56,
        // -200 gives 56, 256 gives 0.
        if(mun > 256) {

            return byteNum;
        }

        int result = mun % 256;

        if (mun < 0) {

            byteNum = (byte) (result < -128 ? result + 256 : result);
        } else {
            byteNum = (byte) (result > 127 ? result - 256 : result);
        }

        return byteNum;
    }
    
    /**
     * 整形转换为字节数组
     * @param mun
     * @param length
     * @return
     */
    public static byte[] intToBytes(int mun, int length) {

        byte[] bytes = new byte[length];

        // ByteBuffer writes big-endian into the first four bytes: (258, 4) gives {0, 0, 1, 2};
        // extra bytes stay 0 and a length below 4 throws BufferOverflowException.
        ByteBuffer buff = ByteBuffer.wrap(bytes);
        IntBuffer intBuff = buff.asIntBuffer();
        intBuff.put(mun);

        return buff.array();
    }

    /**
     * 字符串转换为十六进制的串
     * @param str
     * @return
     */
    public static String stringToHex(String str) {
        char[] HEX = "0123456789ABCDEF".toCharArray();

        StringBuilder result = new StringBuilder("");

        // Bytes come from the platform default charset; "AB" gives "4142".
        byte[] bytes = str.getBytes();

        for (int i = 0; i < bytes.length; i++) {

            //表示字节的高4位，只需右移4位。高位补0
            result.append(HEX[(bytes[i] & 0xf0) >> 4]);

            //只取字节的低四位
            result.append(HEX[bytes[i] & 0xf]);
        }

        return result.toString().trim();
    }

    /**
     * 将整数转换为二进制字符串
     * @param num
     * @return
     */
    public static String toBinaryString(Integer num){

        StringBuilder sb = new StringBuilder();

        // The least significant bit is appended first: 6 gives "011"; zero and negatives give an
        // empty string.
        while(num > 0){

            sb.append(num%2);

            num = num/2;
        }

        return sb.toString();
    }

    public static int hexCharToValue(char temp){

        // Lower-case digits and other chars are not found and give -1.
        byte val = (byte)("0123456789ABCDEF".indexOf(temp));

        return val;
    }

    public static byte[] parseHexBytes(String content) {

        String contentTemp = content;
        contentTemp = contentTemp.toLowerCase();
        byte[] bytes = new byte[contentTemp.length() >> 1];
        int byteIndex = 0;

        for (int i = 0; i < contentTemp.length() && i <= ((contentTemp.length()-1)); i = i + 2) {

            // Reads positions i and i + 1, so an odd length throws
            // StringIndexOutOfBoundsException; "1aF0" gives {0x1A, (byte)0xF0}.
            byte high = (byte)(Character.digit(contentTemp.charAt(i), 16) & 0xff);
    	    byte low = (byte)(Character.digit(contentTemp.charAt(i+1), 16) & 0xff);

    	    bytes[byteIndex] = (byte) (high << 4 | low);

            byteIndex++;
        }

        return bytes;
    }

    /**
     * 十进制(十六进制)字节转成十六进制的字符串
     * @param bytes
     * @return
     */
    public static String bytesToHexUpper(byte[] bytes){

        StringBuilder sb = new StringBuilder("");

        try {

            if(null != bytes && bytes.length > 0){

                for(int i=0; i < bytes.length; i++){

                    // Masking keeps toHexString from printing ffffffff for negatives; single
                    // digits get a leading 0, then all is upper-cased: (byte)0x0A gives "0A".
                    String hex = Integer.toHexString(bytes[i] & 0xFF);
                    if(hex.length() < 2){
                        sb.append(0);
                    }
                    sb.append(hex);
                }
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        return sb.toString().toUpperCase();
    }

    /**
     * 获取类型的字节值
     * <br> 类型为1或2时返回对应值，其他类型返回3
     *
     * @param type
     * @return
     */
    public static byte codeOf(int type) {

        byte enableType = (byte)0x03;

        switch (type) {

            case 1:

                enableType = 0x01;
                break;

            case 2:

                enableType = 0x02;
                break;

            default:

                break;
        }
        return enableType;
    }

}
