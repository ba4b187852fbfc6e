// Stand-in for the b4aZXingLib barcode scanner. The camera is a device, so a picture stands in for the
// camera frame: BeginScan decodes the barcode in the picture at picturePath with ZXing (the served
// com.google.zxing:core) and raises <prefix>_Result(success, text) on the main thread, success being
// "true" or "false". With no picture, or none readable, the scan fails with an empty text.
package ice.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import anywheresoftware.b4a.BA;

public class b4aZXingLib {
    /** The setting: path of the picture that the camera would see; null or "" for no picture. */
    public static String picturePath;

    /**
     * Nothing in this stub reads isportrait. In the library, the flag sets the orientation of the
     * scanning screen.
     */
    public boolean isportrait;

    public void BeginScan(BA ba, String prefix) {
        String text = null;
        Bitmap picture = picturePath == null || picturePath.length() == 0 ? null : BitmapFactory.decodeFile(picturePath);
        if (picture != null) {
            int w = picture.getWidth();
            int h = picture.getHeight();
            int[] pixels = new int[w * h];
            picture.getPixels(pixels, 0, w, 0, 0, w, h);
            try {
                Result result = new MultiFormatReader().decode(
                        new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
                text = result.getText();
            } catch (com.google.zxing.NotFoundException e) {
                text = null;
            }
        }
        ba.raiseEventFromUI(this, (prefix + "_result").toLowerCase(BA.cul), text != null ? "true" : "false",
                text != null ? text : "");
    }
}
