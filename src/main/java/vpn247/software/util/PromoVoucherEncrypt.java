/*
 * Decrypts Base64 voucher text with AES-CBC. The key is the decimal digits of an integer, fitted
 * to 16 bytes, and the IV is a native string. The IV and the Cipher are created on the first call
 * and reused afterwards, while the key is rebuilt on every call, so one instance can decrypt with
 * different keys.
 */
package vpn247.software.util;

import android.util.Base64;

import strings.StringUtils;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PromoVoucherEncrypt {

    public SecretKeySpec secretKeySpec;
    public byte[] keyBytes;
    public Cipher cipher = null;
    public IvParameterSpec ivParameterSpec;

    static {
        System.loadLibrary("software");
    }

    public native String ivTest();

    public native String ProtonVPNAPIKEY();

    // Decrypts the Base64 text with an AES key built from requireLength
    public String decrypt(String cipherText, int requireLength) throws Exception {
        // Null or empty input returns an empty string without touching the cipher state.
        if (cipherText == null) {
            return "";
        }
        if (cipherText.isEmpty()) {
            return "";
        }
        String encryptKey = "" + requireLength;
        this.keyBytes = (encryptKey.length() < 16 ? StringUtils.padRight(encryptKey, "0000000000000000") : encryptKey).getBytes("UTF-8");
        // copyOf fixes the key at 16 bytes, truncating or zero-filling as needed.
        this.keyBytes = Arrays.copyOf(this.keyBytes, 16);
        if (this.ivParameterSpec == null) {
            // The IV is read from native code once and kept for later calls.
            this.ivParameterSpec = new IvParameterSpec(this.ivTest().getBytes("UTF-8"));
        }
        this.secretKeySpec = new SecretKeySpec(this.keyBytes, "AES");
        if (this.cipher == null) {
            this.cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        }
        this.cipher.init(Cipher.DECRYPT_MODE, this.secretKeySpec, this.ivParameterSpec);
        return new String(this.cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT)));
    }
}
