/*
 * Converts bytes to Base64 text and back through one shared BaseNCodec whose encode and decode
 * callbacks do the bit work. Both callbacks keep their progress in the Context they are given:
 * modulus counts characters or bytes in the current group, ibitWorkArea collects the bits, and pos
 * marks where output goes. A negative inAvail marks end of input, so the leftover bits are written
 * out then.
 */
package best.cricket.game.codec;

/**
 * Base64 (RFC 4648, standard alphabet, padded, no line breaks) on top of {@link BaseNCodec}.
 * Decoding skips bytes outside the alphabet.
 */
public class Base64Codec {

    private static final byte[] ENCODE_TABLE = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .getBytes(Charsets.UTF_8);
    private static final byte[] DECODE_TABLE = new byte[128];
    private static final int MASK_6BITS = 0x3f;
    private static final int MASK_8BITS = 0xff;

    static {
        // -1 marks every byte outside the alphabet, which isInAlphabet rejects.
        java.util.Arrays.fill(DECODE_TABLE, (byte) -1);
        for (int i = 0; i < ENCODE_TABLE.length; i++) {
            // Alphabet bytes are all below 128, so each one indexes the 128-entry table directly.
            DECODE_TABLE[ENCODE_TABLE[i]] = (byte) i;
        }
    }

    private static final BaseNCodec CODEC = new BaseNCodec(3, 4, 0, 0) {

        @Override
        void encode(byte[] in, int inPos, int inAvail, Context context) {
            if (context.eof) {
                return;
            }
            if (inAvail < 0) {
                context.eof = true;
                if (context.modulus == 0) {
                    return;
                }
                byte[] buffer = ensureBufferSize(4, context);
                // Leftover bits are split into six-bit characters and filled with zero bits. For
                // the one byte 77: 77 >> 2 gives 19 and (77 << 4) & 63 gives 16.
                buffer[context.pos++] = ENCODE_TABLE[(context.ibitWorkArea >> (context.modulus == 1 ? 2 : 10)) & MASK_6BITS];
                buffer[context.pos++] = ENCODE_TABLE[(context.ibitWorkArea << (context.modulus == 1 ? 4 : 0) >> (context.modulus == 1 ? 0 : 4)) & MASK_6BITS];
                if (context.modulus == 2) {
                    buffer[context.pos++] = ENCODE_TABLE[(context.ibitWorkArea << 2) & MASK_6BITS];
                }
                // Writes 3 minus modulus pad characters: two after one leftover byte, one after
                // two.
                for (int i = context.modulus; i < 3; i++) {
                    buffer[context.pos++] = pad;
                }
                return;
            }
            for (int i = 0; i < inAvail; i++) {
                byte[] buffer = ensureBufferSize(4, context);
                // Once modulus wraps to 0, the low 24 bits of the work area hold three bytes,
                // which become four characters.
                context.modulus = (context.modulus + 1) % 3;
                context.ibitWorkArea = (context.ibitWorkArea << 8) + (in[inPos++] & MASK_8BITS);
                if (context.modulus == 0) {
                    buffer[context.pos++] = ENCODE_TABLE[(context.ibitWorkArea >> 18) & MASK_6BITS];
                    buffer[context.pos++] = ENCODE_TABLE[(context.ibitWorkArea >> 12) & MASK_6BITS];
                    buffer[context.pos++] = ENCODE_TABLE[(context.ibitWorkArea >> 6) & MASK_6BITS];
                    buffer[context.pos++] = ENCODE_TABLE[context.ibitWorkArea & MASK_6BITS];
                }
            }
        }

        @Override
        void decode(byte[] in, int inPos, int inAvail, Context context) {
            if (context.eof) {
                return;
            }
            if (inAvail < 0) {
                context.eof = true;
            }
            for (int i = 0; i < inAvail; i++) {
                byte b = in[inPos++];
                // The first pad ends decoding, and the rest of this call's input is not read.
                if (b == pad) {
                    context.eof = true;
                    break;
                }
                if (isInAlphabet(b)) {
                    byte[] buffer = ensureBufferSize(3, context);
                    context.modulus = (context.modulus + 1) % 4;
                    context.ibitWorkArea = (context.ibitWorkArea << 6) + DECODE_TABLE[b];
                    if (context.modulus == 0) {
                        buffer[context.pos++] = (byte) ((context.ibitWorkArea >> 16) & MASK_8BITS);
                        buffer[context.pos++] = (byte) ((context.ibitWorkArea >> 8) & MASK_8BITS);
                        buffer[context.pos++] = (byte) (context.ibitWorkArea & MASK_8BITS);
                    }
                }
            }
            // Only leftover bits that form whole bytes are written. Modulus 2 holds 12 bits,
            // giving one byte; modulus 3 holds 18 bits, giving two bytes. For "TQ", (19 << 6) + 16
            // is 1232, and 1232 >> 4 is 77.
            if (context.eof && context.modulus > 1) {
                byte[] buffer = ensureBufferSize(3, context);
                if (context.modulus == 2) {
                    buffer[context.pos++] = (byte) ((context.ibitWorkArea >> 4) & MASK_8BITS);
                } else {
                    buffer[context.pos++] = (byte) ((context.ibitWorkArea >> 10) & MASK_8BITS);
                    buffer[context.pos++] = (byte) ((context.ibitWorkArea >> 2) & MASK_8BITS);
                }
                context.modulus = 0;
            }
        }

        @Override
        protected boolean isInAlphabet(byte value) {
            // Bytes above 127 are negative in Java, so the check also stops them from indexing the
            // table.
            return value >= 0 && DECODE_TABLE[value] != -1;
        }
    };

    public static String encode(byte[] binaryData) {
        return StringBytes.newStringUtf8(CODEC.encode(binaryData));
    }

    public static byte[] decode(String base64) {
        return CODEC.decode(base64);
    }
}
