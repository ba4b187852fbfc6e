// Stand-in for the runtime's TypefaceWrapper: a wrapper over an android Typeface, with the default face
// and the Material icons font (assets/b4x_materialicons.ttf).
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final Typeface DEFAULT = Typeface.DEFAULT;
    private static Typeface materialIcons;

    /** The Material icons font, loaded from the assets once. */
    public static Typeface getMATERIALICONS() {
        if (materialIcons == null) {
            materialIcons = Typeface.createFromAsset(BA.sharedActivity.getAssets(), "b4x_materialicons.ttf");
        }
        return materialIcons;
    }
}
