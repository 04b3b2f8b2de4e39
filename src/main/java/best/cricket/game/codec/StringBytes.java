package best.cricket.game.codec;

import java.nio.charset.Charset;

/**
 * Converts between strings and UTF-8 bytes.
 */
public class StringBytes {

    /**
     * Calls {@link String#getBytes(Charset)}
     *
     * @param string
     *            The string to encode (if null, return null).
     * @param charset
     *            The {@link Charset} to encode the {@code String}
     * @return the encoded bytes
     */
    private static byte[] getBytesUnchecked(final String string, final Charset charset) {
        // Null passes through as null instead of reaching getBytes.
        if (string == null) {
            return null;
        }
        return string.getBytes(charset);
    }

    /**
     * Encodes the given string into a sequence of bytes using the UTF-8 charset, storing the result into a new byte
     * array.
     *
     * @param string
     *            the String to encode, may be {@code null}
     * @return encoded bytes, or {@code null} if the input string was {@code null}
     */
    public static byte[] getBytesUtf8(final String string) {
        // Always uses UTF-8, the same charset newStringUtf8 decodes with.
        return getBytesUnchecked(string, Charsets.UTF_8);
    }

    private static String newStringUnchecked(final byte[] bytes, final Charset charset) {
        // Same null pass-through as getBytesUnchecked, in the decoding direction.
        return bytes == null ? null : new String(bytes, charset);
    }

    /**
     * Constructs a new <code>String</code> by decoding the specified array of bytes using the UTF-8 charset.
     *
     * @param bytes
     *            The bytes to be decoded into characters, may be <code>null</code>
     * @return A new <code>String</code> decoded from the specified array of bytes using the UTF-8 charset, or
     *         <code>null</code> if the input byte array was <code>null</code>.
     */
    public static String newStringUtf8(final byte[] bytes) {
        return newStringUnchecked(bytes, Charsets.UTF_8);
    }

}
