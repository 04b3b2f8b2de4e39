package best.cricket.game.codec;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Charsets the codec classes use.
 */
public class Charsets {

    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
