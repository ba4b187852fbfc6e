// Stand-in for the encryption library's Base64 codec.
package anywheresoftware.b4a.agraham.encryption;

public class Base64 {
    public byte[] DecodeStoB(String text) {
        return java.util.Base64.getMimeDecoder().decode(text);
    }
}
