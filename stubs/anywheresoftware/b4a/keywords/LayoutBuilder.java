// Stand-in for the runtime's LayoutBuilder, as the designer scripts (designerscripts.LS_*) use it: the
// views of a loaded layout, keyed by lowercase name, each with a wrapper that moves and sizes it.
package anywheresoftware.b4a.keywords;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    /*
     * A designer layout is drawn for one screen size and scaled to others, by a part (the scale rate) of the
     * change in size. PanelWrapper.LoadLayout lays each layout out, in dip, at the panel's own size, so every
     * view already has its place for this screen, and neither the rate nor scaleAll has anything to change.
     */
    public static void setScaleRate(double rate) {
    }

    /**
     * Empty body in this stub; the runtime's scaleAll moves and resizes each view by the scale
     * rate.
     */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
    }
}
