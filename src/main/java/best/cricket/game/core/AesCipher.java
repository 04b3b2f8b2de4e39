/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, carrying the ciphertext
 * as Base64 text. The string methods turn text into UTF-8 bytes, derive a 16-byte key from the key
 * string and hand both to the byte methods, which build a fresh Cipher on every call. Decrypt
 * reverses encrypt step for step, so text only comes back when both get the same key string.
 */
package best.cricket.game.core;

import best.cricket.game.codec.Base64Codec;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public String encrypt(String plainText, String keyString) throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] plainBytes = plainText.getBytes("UTF-8");
        byte[] keyBytes = toKeyBytes(keyString);

        byte[] keyIV = keyBytes;
        byte[] encrypted = encryptBytes(plainBytes, keyBytes, keyIV);

        return Base64Codec.encode(encrypted);
    }

    public byte[] encryptBytes(byte[] plainBytes, byte[] keyBytes, byte[] keyIV) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(keyIV));

        // Padding always adds at least one byte, so the output is the input rounded up to the next
        // multiple of 16: 20 bytes give 32, and 16 bytes also give 32.
        return cipher.doFinal(plainBytes);
    }

    public String decrypt(String cipherText, String keyString) throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] encryptedBytes = Base64Codec.decode(cipherText);
        byte[] keyBytes = toKeyBytes(keyString);

        byte[] keyIV = keyBytes;
        byte[] decrypted = decryptBytes(encryptedBytes, keyBytes, keyIV);

        // Bytes are read back as UTF-8, matching the encoding encrypt used on the plain text.
        return new String(decrypted, "UTF-8");
    }

    public byte[] decryptBytes(byte[] encryptedBytes, byte[] keyBytes, byte[] keyIV) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(keyIV));

        // A wrong key or altered data usually surfaces here as a BadPaddingException from the
        // padding check on the last block.
        return cipher.doFinal(encryptedBytes);
    }

    /**
     * Builds a 128-bit AES key by copying at most the first 16 UTF-8 bytes of the key string into
     * a zeroed 16-byte array: a 5-byte string fills slots 0 to 4 and leaves the rest zero, while a
     * 20-byte string is cut after 16 bytes.
     */
    private byte[] toKeyBytes(String keyString) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = keyString.getBytes("UTF-8");
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }
}
