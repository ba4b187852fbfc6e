/*
 * Sets the scale rate to 0.3, then scales every view with LayoutBuilder.scaleAll, with no view
 * placed individually.
 */
package valnovio.RestaurantPlus.designerscripts;

//Settings Page
public class LS_settingspageview{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
