// Stand-in for the byte converter library: strings to and from bytes in a charset.
package anywheresoftware.b4a.agraham.byteconverter;

public class ByteConverter {
    private static String charset(String name) {
        return "UTF8".equalsIgnoreCase(name) ? "UTF-8" : name;
    }

    public byte[] StringToBytes(String text, String charsetName) throws Exception {
        return text.getBytes(charset(charsetName));
    }

    public String StringFromBytes(byte[] data, String charsetName) throws Exception {
        return new String(data, charset(charsetName));
    }
}
