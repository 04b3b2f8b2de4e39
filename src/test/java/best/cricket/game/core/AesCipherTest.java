/*
 * Round-trips short scores and text through AesCipher's encrypt and decrypt, checking that the
 * ciphertext differs from the input and that the same key restores it. A different key must either
 * throw a GeneralSecurityException or give other text, and input that is not ciphertext must be
 * refused with that exception.
 */
package best.cricket.game.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.security.GeneralSecurityException;

import org.junit.Test;

public class AesCipherTest {

    private final AesCipher cipher = new AesCipher();

    @Test
    public void encryptedScoreComesBackWholeWithItsKeyOnly() throws Exception {
        String key = "k3y9" + 1700000000123L;
        String sealed = cipher.encrypt("147", key);
        assertNotEquals("147", sealed);
        assertEquals("147", cipher.decrypt(sealed, key));

        String wrongKey = "k3y8" + 1700000000123L;
        // A wrong key can still pass the padding check and yield other text, so both outcomes
        // pass; only getting "147" back fails the test.
        try {
            assertNotEquals("147", cipher.decrypt(sealed, wrongKey));
        } catch (GeneralSecurityException refused) {
            // a wrong key most often breaks the padding
        }
    }

    @Test
    public void longTextSurvivesEveryPaddingLength() throws Exception {
        for (String text : new String[] {"a", "ab", "abc", "{\"runs\":12,\"balls\":60}"}) {
            assertEquals(text, cipher.decrypt(cipher.encrypt(text, "secret"), "secret"));
        }
        assertThrows(GeneralSecurityException.class, () -> cipher.decrypt("not base64 at all", "secret"));
    }
}
