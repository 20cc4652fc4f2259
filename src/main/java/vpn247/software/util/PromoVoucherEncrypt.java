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
    public String encrypt(String plainText, int requireLength) throws Exception {
        if (plainText == null) {
            return "";
        }
        if (plainText.isEmpty()) {
            return "";
        }
        String encryptKey = "" + requireLength;
        this.keyBytes = (encryptKey.length() < 16 ? StringUtils.padRight(encryptKey, "0000000000000000") : encryptKey).getBytes("UTF-8");
        this.keyBytes = Arrays.copyOf(this.keyBytes, 16);
        if (this.ivParameterSpec == null) {
            this.ivParameterSpec = new IvParameterSpec(this.ivTest().getBytes("UTF-8"));
        }
        this.secretKeySpec = new SecretKeySpec(this.keyBytes, "AES");
        if (this.cipher == null) {
            this.cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        }
        this.cipher.init(Cipher.DECRYPT_MODE, this.secretKeySpec, this.ivParameterSpec);
        byte[] arrByte = this.cipher.doFinal(Base64.decode(plainText, Base64.DEFAULT));
        String originPlainText = new String(arrByte);
        return originPlainText;
    }
}
