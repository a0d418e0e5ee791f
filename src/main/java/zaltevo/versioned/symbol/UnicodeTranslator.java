/*
 * Encodes a string as big-endian UTF-16 bytes, with no byte-order mark.
 */
package zaltevo.versioned.symbol;

import java.nio.charset.StandardCharsets;

public class UnicodeTranslator
{
    public static byte[] getBytes(String value)
    {
        return value.getBytes(StandardCharsets.UTF_16BE);
    }
}
