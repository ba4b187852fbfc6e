// Stand-in for the runtime's B4XViewWrapper (a view of any kind) and its bitmap wrapper.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XViewWrapper extends ViewWrapper<View> {
    /**
     * Empty here, unlike B4X's B4XBitmap, which has Width, Height, Resize and Crop.
     */
    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
