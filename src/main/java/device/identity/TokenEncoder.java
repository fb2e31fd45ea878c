/*
 * An instance wrapper over StringCodec for encoding and hashing strings.
 */
package device.identity;

import deviceutil.ByteEncoding;
import deviceutil.StringCodec;

/**
 * 字符串编码
 */
public class TokenEncoder {

    public String encode(String value) {
        return StringCodec.encode(value);
    }

    public String hash(String value) {
        return StringCodec.hash(value);
    }

    /**
     * The bytes are first turned into text with ByteEncoding flag 2, and that text is then hashed.
     */
    public String hashBytes(byte[] data) {
        return StringCodec.hash(ByteEncoding.encodeToString(data, 2));
    }

}
