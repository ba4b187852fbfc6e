// Stand-in for the runtime's XmlLayoutBuilder: reads drawables from the app's res/drawable by name.
package anywheresoftware.b4a.object;

import android.content.Context;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
    /** The drawable res/drawable/(name); a name with no drawable throws Resources.NotFoundException. */
    public Drawable GetDrawable(String name) {
        Context context = BA.sharedActivity;
        int id = context.getResources().getIdentifier(name, "drawable", BA.packageName);
        return context.getResources().getDrawable(id, context.getTheme());
    }
}
