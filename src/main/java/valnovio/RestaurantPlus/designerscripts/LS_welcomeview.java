/*
 * Gives the top half of the height to the image view and the bottom half to the title, setting
 * only tops and heights.
 */
package valnovio.RestaurantPlus.designerscripts;

//Welcome Screen
public class LS_welcomeview{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//welcome_icon
views.get("imageview").vw.setTop((int)((0)));
views.get("imageview").vw.setHeight((int)((height*0.5)-((0))));
//welcome_text
views.get("title").vw.setTop((int)((height*0.5)));
views.get("title").vw.setHeight((int)((height*1)-((height*0.5))));
}
}
