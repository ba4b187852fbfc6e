// Stand-in for the encryption library's cipher, over javax.crypto.
package anywheresoftware.b4a.agraham.encryption;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherWrapper {
    private String transformation;
    private byte[] iv;

    public static class KeyGeneratorWrapper {
        private String algorithm;
        private Key key;

        public void Initialize(String algorithm) {
            this.algorithm = algorithm;
        }

        public void KeyFromBytes(byte[] bytes) {
            key = new SecretKeySpec(bytes, algorithm);
        }

        public Key getKey() {
            return key;
        }
    }

    public void Initialize(String transformation) {
        this.transformation = transformation;
    }

    public void setInitialisationVector(byte[] iv) {
        this.iv = iv;
    }

    public byte[] Decrypt(byte[] data, Object key, boolean useIV) throws Exception {
        Cipher c = Cipher.getInstance(transformation);
        if (useIV) {
            c.init(Cipher.DECRYPT_MODE, (Key) key, new IvParameterSpec(iv));
        } else {
            c.init(Cipher.DECRYPT_MODE, (Key) key);
        }
        return c.doFinal(data);
    }
}
