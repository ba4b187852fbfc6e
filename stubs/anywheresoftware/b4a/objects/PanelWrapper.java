// Stand-in for the runtime's PanelWrapper: a wrapper over a ViewGroup (a BALayout when made by
// Initialize), which places its children at absolute positions and loads layouts from res/layout.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    /** Makes a new empty panel; a click on it raises eventName_click on ba's target. */
    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName, new BALayout(ba.context()));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    /**
     * Loads res/layout/(lowercase name).xml into this panel at the panel's current size: each view with an
     * android:tag moves into the panel at the place it was laid out at. The layout's designer script, if
     * any, then places the views, and each view is bound, under its tag as event name, to the field
     * _(lowercase tag) of ba's target.
     */
    public void LoadLayout(String layoutName, BA ba) throws Exception {
        // B4A itself reads the layout from a .bal file that its visual designer writes to the
        // assets; this stub inflates Android XML from res/layout instead.
        String name = layoutName.toLowerCase(BA.cul);
        Context context = ba.context();
        int id = context.getResources().getIdentifier(name, "layout", BA.packageName);
        View root = LayoutInflater.from(context).inflate(id, new FrameLayout(context), false);
        int width = getWidth();
        int height = getHeight();
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        ArrayList<View> tagged = new ArrayList<View>();
        collectTagged(root, tagged);
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views =
                new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
        for (View v : tagged) {
            int left = 0;
            int top = 0;
            for (View p = v; p != root; p = (View) p.getParent()) {
                left += p.getLeft();
                top += p.getTop();
            }
            int w = v.getWidth();
            int h = v.getHeight();
            ((ViewGroup) v.getParent()).removeView(v);
            getObject().addView(v, new BALayout.LayoutParams(left, top, w, h));
            ViewWrapper<View> vw = new ViewWrapper<View>();
            vw.setObject(v);
            views.put(String.valueOf(v.getTag()).toLowerCase(BA.cul), new LayoutBuilder.ViewWrapperAndAnchor(vw));
        }
        runScript(name, views, width, height, context.getResources().getDisplayMetrics().density);
        for (View v : tagged) {
            bind(ba, String.valueOf(v.getTag()), v);
        }
    }

    /** The views that carry a tag, in drawing order; a tagged view keeps its own children. */
    private static void collectTagged(View v, ArrayList<View> out) {
        if (v.getTag() != null) {
            out.add(v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectTagged(g.getChildAt(i), out);
            }
        }
    }

    private static void runScript(String name, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
            int width, int height, float scale) throws Exception {
        Class<?> script;
        try {
            script = Class.forName(BA.packageName + ".designerscripts.LS_" + name.replaceAll("[^a-z0-9]", "_"));
        } catch (ClassNotFoundException e) {
            return;
        }
        Method m = script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
        m.invoke(null, views, width, height, scale);
    }

    /** Sets the target's field _(lowercase tag): a wrapper of the field's type over the view, or a new
     * custom view built inside it. */
    @SuppressWarnings("unchecked")
    private static void bind(BA ba, String tag, View view) throws Exception {
        Field field = null;
        for (Class<?> c = ba.eventsTarget.getClass(); c != null && field == null; c = c.getSuperclass()) {
            try {
                field = c.getDeclaredField("_" + tag.toLowerCase(BA.cul));
            } catch (NoSuchFieldException e) {
                // not declared here; try the superclass
            }
        }
        if (field == null) {
            return;
        }
        field.setAccessible(true);
        Class<?> type = field.getType();
        if (DesignerCustomView.class.isAssignableFrom(type)) {
            DesignerCustomView custom = (DesignerCustomView) type.getDeclaredConstructor().newInstance();
            field.set(ba.eventsTarget, custom);
            custom.DesignerCreateView(ba, tag, (ViewGroup) view);
        } else if (ViewWrapper.class.isAssignableFrom(type)) {
            ViewWrapper<View> wrapper = (ViewWrapper<View>) field.get(ba.eventsTarget);
            if (wrapper == null) {
                wrapper = (ViewWrapper<View>) type.getDeclaredConstructor().newInstance();
                field.set(ba.eventsTarget, wrapper);
            }
            wrapper.innerInitialize(ba, tag, view);
        }
    }
}
