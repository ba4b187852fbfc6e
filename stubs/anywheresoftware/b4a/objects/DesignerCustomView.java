// Stand-in part of the runtime: how LoadLayout hands a layout's tagged view to a custom view type
// (pager, bottom navigation, toolbar, list, progress tile), which builds itself inside it.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

/**
 * B4A's own interface differs: DesignerCreateView takes the base panel, a label and a property
 * map, and a separate _initialize call receives the BA and event name.
 */
public interface DesignerCustomView {
    /** Builds the view inside base; its events go to ba's target under eventName. */
    void DesignerCreateView(BA ba, String eventName, ViewGroup base);
}
