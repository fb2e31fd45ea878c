/*
 * An instance wrapper that passes strings to StringCodec.encode and returns its result.
 */
package device.identity;

import deviceutil.StringCodec;

/**
 * 编解码帮助
 */
public class StringEncoder {

    public String encode(String value) {
        return StringCodec.encode(value);
    }

}
