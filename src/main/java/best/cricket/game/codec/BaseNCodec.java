package best.cricket.game.codec;

import java.util.Arrays;

/**
 * Base class for Base-N encoders and decoders.
 */
public abstract class BaseNCodec {

    /**
     * Holds thread context so classes can be thread-safe.
     *
     * This class is not itself thread-safe; each thread must allocate its own copy.
     *
     */
    static class Context {

        /**
         * Place holder for the bytes we're dealing with for our based logic.
         * Bitwise operations store and extract the base64 encoding or base32 encoding here.
         */
        int ibitWorkArea;

        /**
         * Place holder for the bytes we're dealing with for our based logic.
         * Bitwise operations store and extract the base64 encoding or base32 encoding here.
         */
        long lbitWorkArea;

        /**
         * Buffer for streaming.
         */
        byte[] buffer;

        /**
         * Position where next character should be written in the buffer.
         */
        int pos;

        /**
         * Position where next character should be read from the buffer.
         */
        int readPos;

        /**
         * Boolean flag to indicate the EOF has been reached. Once EOF has been reached, this object becomes useless,
         * and must be thrown away.
         */
        boolean eof;

        /**
         * Variable tracks how many characters have been written to the current line. Only used when encoding. We use
         * it to make sure each encoded line never goes beyond lineLength (if lineLength &gt; 0).
         */
        int currentLinePos;

        /**
         * Writes to the buffer only occur after every 3/5 reads when encoding, and every 4/8 reads when decoding. This
         * variable helps track that.
         */
        int modulus;

        /**
         * All fields start at zero, false or null. The buffer is allocated lazily on the first
         * ensureBufferSize call, so available and readResults must cope with a null buffer.
         */
        Context() {
        }

        /**
         * Returns a String useful for debugging (especially within a debugger.)
         *
         * @return a String useful for debugging.
         */
        @SuppressWarnings("boxing") // OK to ignore boxing here
        @Override
        public String toString() {
            // Prints the whole buffer, which is getDefaultBufferSize() bytes or more once
            // allocated, so this string can be very long.
            return String.format("%s[buffer=%s, currentLinePos=%s, eof=%s, ibitWorkArea=%s, lbitWorkArea=%s, " +
                                 "modulus=%s, pos=%s, readPos=%s]", this.getClass().getSimpleName(), Arrays.toString(buffer),
                                 currentLinePos, eof, ibitWorkArea, lbitWorkArea, modulus, pos, readPos);
        }
    }

    /**
     * EOF
     */
    static final int EOF = -1;

    /**
     * Defines the default buffer size - currently {@value}
     * - must be large enough for at least one encoded block+separator
     */
    private static final int DEFAULT_BUFFER_SIZE = 8192;

    /**
     * Factor by which the buffer grows when it is full.
     */
    private static final int DEFAULT_BUFFER_RESIZE_FACTOR = 2;

    /**
     * The equals sign (=) as a byte.
     */
    @Deprecated
    protected static final byte PAD_DEFAULT = '='; // Allow static access to default

    /**
     * Fixed padding byte, always {@link #PAD_DEFAULT}.
     */
    @Deprecated
    protected final byte PAD = PAD_DEFAULT;

    /**
     * Byte used to pad output.
     */
    protected final byte pad;

    /**
     * Line length for encoding; 0 means that chunking is disabled. Not used when decoding.
     */
    protected final int lineLength;

    /**
     * Size of chunk separator. Not used unless {@link #lineLength} &gt; 0
     */
    private final int chunkSeparatorLength;

    /**
     * Number of bytes in each full block of unencoded data.
     */
    private final int unencodedBlockSize;

    /**
     * Number of bytes in each full block of encoded data.
     */
    private final int encodedBlockSize;

    /**
     * Note {@code lineLength} is rounded down to the nearest multiple of {@link #encodedBlockSize} If
     * {@code chunkSeparatorLength} is zero, then chunking is disabled.
     *
     * @param unencodedBlockSize the size of an unencoded block (e.g. Base64 = 3)
     * @param encodedBlockSize the size of an encoded block (e.g. Base64 = 4)
     * @param lineLength if &gt; 0, use chunking with a length {@code lineLength}
     * @param chunkSeparatorLength the chunk separator length, if relevant
     */
    protected BaseNCodec(final int unencodedBlockSize, final int encodedBlockSize,
                         final int lineLength, final int chunkSeparatorLength) {
        // Delegates with PAD_DEFAULT as the padding byte, so pad and the deprecated PAD hold the
        // same value for codecs built this way.
        this(unencodedBlockSize, encodedBlockSize, lineLength, chunkSeparatorLength, PAD_DEFAULT);
    }

    /**
     * Note {@code lineLength} is rounded down to the nearest multiple of {@link #encodedBlockSize} If
     * {@code chunkSeparatorLength} is zero, then chunking is disabled.
     *
     * @param encodedBlockSize the size of an encoded block (e.g. Base64 = 4)
     * @param lineLength if &gt; 0, use chunking with a length {@code lineLength}
     * @param chunkSeparatorLength the chunk separator length, if relevant
     * @param pad byte used as padding byte.
     */
    protected BaseNCodec(final int unencodedBlockSize, final int encodedBlockSize, final int lineLength,
            final int chunkSeparatorLength, final byte pad) {
        this.unencodedBlockSize = unencodedBlockSize;
        this.encodedBlockSize = encodedBlockSize;
        // Chunking needs both a positive line length and a positive separator length. If either is
        // zero or negative, lineLength is stored as 0 and chunking is off.
        final boolean useChunking = lineLength > 0 && chunkSeparatorLength > 0;
        // Integer division rounds down to whole encoded blocks, so a line never splits a block.
        // With encodedBlockSize 4, 76 stays 76, 75 becomes 72, and 3 becomes 0, which also turns
        // chunking off.
        this.lineLength = useChunking ? lineLength / encodedBlockSize * encodedBlockSize : 0;
        // Stored even when chunking is off. getEncodedLength reads it only when lineLength > 0.
        this.chunkSeparatorLength = chunkSeparatorLength;
        this.pad = pad;
    }

    /**
     * Returns the amount of buffered data available for reading.
     *
     * @param context the context to be used
     * @return The amount of buffered data available for reading.
     */
    int available(final Context context) { // package protected for access from I/O streams
        // A null buffer means nothing was produced or everything was already read, so 0 is
        // reported.
        return context.buffer != null ? context.pos - context.readPos : 0;
    }

    /**
     * Get the default buffer size. Can be overridden.
     *
     * @return {@link #DEFAULT_BUFFER_SIZE}
     */
    protected int getDefaultBufferSize() {
        return DEFAULT_BUFFER_SIZE;
    }

    /**
     * Increases our buffer by the {@link #DEFAULT_BUFFER_RESIZE_FACTOR}.
     * @param context the context to be used
     */
    private byte[] resizeBuffer(final Context context) {
        // The first allocation starts both positions at 0. A grown buffer keeps pos and readPos,
        // because the data is copied to the same offsets.
        if (context.buffer == null) {
            context.buffer = new byte[getDefaultBufferSize()];
            context.pos = 0;
            context.readPos = 0;
        } else {
            // Doubles the length, e.g. 8192 becomes 16384. Each call grows the buffer by that
            // factor once.
            final byte[] b = new byte[context.buffer.length * DEFAULT_BUFFER_RESIZE_FACTOR];
            System.arraycopy(context.buffer, 0, b, 0, context.buffer.length);
            context.buffer = b;
        }
        return context.buffer;
    }

    /**
     * Ensure that the buffer has room for {@code size} bytes
     *
     * @param size minimum spare space required
     * @param context the context to be used
     * @return the buffer
     */
    protected byte[] ensureBufferSize(final int size, final Context context){
        // Grows when there is no buffer or fewer than size bytes remain after pos. The array may
        // be replaced, so callers must use the returned buffer rather than a reference held from
        // before.
        if (context.buffer == null || context.buffer.length < context.pos + size){
            return resizeBuffer(context);
        }
        return context.buffer;
    }

    /**
     * Extracts buffered data into the provided byte[] array, starting at position bPos, up to a maximum of bAvail
     * bytes. Returns how many bytes were actually extracted.
     * <p>
     * Package protected for access from I/O streams.
     *
     * @param b
     *            byte[] array to extract the buffered data into.
     * @param bPos
     *            position in byte[] array to start extraction at.
     * @param bAvail
     *            amount of bytes we're allowed to extract. We may extract fewer (if fewer are available).
     * @param context the context to be used
     * @return The number of bytes successfully extracted into the provided byte[] array.
     */
    int readResults(final byte[] b, final int bPos, final int bAvail, final Context context) {
        if (context.buffer != null) {
            // Copies no more than the caller allows. Unread bytes stay in place, and readPos marks
            // where the next call continues.
            final int len = Math.min(available(context), bAvail);
            System.arraycopy(context.buffer, context.readPos, b, bPos, len);
            context.readPos += len;
            // Once everything written has been read, the buffer is dropped and later calls answer
            // from eof alone.
            if (context.readPos >= context.pos) {
                context.buffer = null; // so this method can return -1 once EOF has been reached
            }
            return len;
        }
        // With no buffer, this returns EOF only after the codec has set eof. Otherwise it returns
        // 0, meaning no data is ready.
        return context.eof ? EOF : 0;
    }

    /**
     * Decodes a byte[] containing containing characters in the Base-N alphabet.
     *
     * @param data A byte array containing Base-N character data
     * @return a byte array containing binary data
     */
    public byte[] decode(final byte[] data) {
        // Null or empty input is returned as the same reference, not as a new array.
        if (data == null || data.length == 0) {
            return data;
        }
        final Context context = new Context();
        // All data goes in first. The following call with a negative length marks the end of
        // input, after which this context is used up.
        decode(data, 0, data.length, context);
        decode(data, 0, EOF, context); // Notify decoder of EOF.
        // Nothing has been read from this fresh context, so readPos is 0 and pos is the full
        // output length. If no output was produced, pos is 0 and an empty array results.
        final byte[] result = new byte[context.pos];
        readResults(result, 0, result.length, context);
        return result;
    }

    /**
     * Decodes a String containing characters in the Base-N alphabet.
     *
     * @param pArray A String containing Base-N character data
     * @return a byte array containing binary data
     */
    public byte[] decode(final String pArray) {
        // A null string gives null bytes, which decode returns as null.
        return decode(StringBytes.getBytesUtf8(pArray));
    }

    /**
     * Encodes binary data using the base64 algorithm but does not chunk the output.
     *
     * @param binaryData binary data to encode
     * @return byte[] containing Base64 characters in their UTF-8 representation.
     */
    public byte[] encode(final byte[] binaryData) {
        // Null or empty input comes back as the same reference, unencoded.
        if (binaryData == null || binaryData.length == 0) {
            return binaryData;
        }
        final Context context = new Context();
        encode(binaryData, 0, binaryData.length, context);
        encode(binaryData, 0, EOF, context); // Notify encoder of EOF.
        // Output length is everything written but not yet read.
        final byte[] buf = new byte[context.pos - context.readPos];
        readResults(buf, 0, buf.length, context);
        return buf;
    }

    /**
     * Encodes {@code length} bytes of {@code pArray} starting at {@code i}; a negative length signals EOF.
     */
    abstract void encode(byte[] pArray, int i, int length, Context context);

    /**
     * Decodes {@code length} bytes of {@code pArray} starting at {@code i}; a negative length signals EOF.
     */
    abstract void decode(byte[] pArray, int i, int length, Context context);

    /**
     * Returns whether or not the {@code octet} is in the current alphabet.
     * Does not allow whitespace or pad.
     *
     * @param value The value to test
     *
     * @return {@code true} if the value is defined in the current alphabet, {@code false} otherwise.
     */
    protected abstract boolean isInAlphabet(byte value);

    /**
     * Tests a given byte array to see if it contains any characters within the alphabet or PAD.
     *
     * Intended for use in checking line-ending arrays
     *
     * @param arrayOctet
     *            byte array to test
     * @return {@code true} if any byte is a valid character in the alphabet or PAD; {@code false} otherwise
     */
    protected boolean containsAlphabetOrPad(final byte[] arrayOctet) {
        // Null is treated as containing nothing, and so is an empty array.
        if (arrayOctet == null) {
            return false;
        }
        for (final byte element : arrayOctet) {
            // The pad byte counts as well, so a single pad byte is enough to return true.
            if (pad == element || isInAlphabet(element)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Calculates the amount of space needed to encode the supplied array.
     *
     * @param pArray byte[] array which will later be encoded
     *
     * @return amount of space needed to encoded the supplied array. Returns
     *         a long since a max-len array will require &gt; Integer.MAX_VALUE
     */
    public long getEncodedLength(final byte[] pArray) {
        // Calculate non-chunked size - rounded up to allow for padding
        // cast to long is needed to avoid possibility of overflow
        long len = ((pArray.length + unencodedBlockSize-1)/unencodedBlockSize) * (long) encodedBlockSize;
        // For 10 input bytes with block sizes 3 and 4, len is (10 + 2) / 3 * 4 = 16. Separators
        // are counted per started line, the last one included. With lineLength 76 and a 2-byte
        // separator, (16 + 75) / 76 = 1, so 2 is added, giving 18.
        if (lineLength > 0) { // We're using chunking
            // Round up to nearest multiple
            len += ((len + lineLength-1)/lineLength) * chunkSeparatorLength;
        }
        return len;
    }
}
