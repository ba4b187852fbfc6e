/*
 * Sizes the progress placeholder as a square 80% of the panel width and centres it both
 * horizontally and vertically.
 */
package valnovio.RestaurantPlus.designerscripts;

//Splash Screen
public class LS_splashscreenview{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//progress
views.get("progressplaceholder").vw.setLeft((int)((width*0.1)));
views.get("progressplaceholder").vw.setWidth((int)((width*0.9)-((width*0.1))));
// The height copies the width set above, so the placeholder is square.
views.get("progressplaceholder").vw.setHeight(views.get("progressplaceholder").vw.getWidth());
// The left edge is recomputed from the integer width, so the centre sits at half the width.
views.get("progressplaceholder").vw.setLeft((int)((width*0.5)-(views.get("progressplaceholder").vw.getWidth()/2)));
// Example with width 400 and height 800: the side is 320, the left 40 and the top 400 - 160 = 240.
views.get("progressplaceholder").vw.setTop((int)((height*0.5)-(views.get("progressplaceholder").vw.getHeight()/2)));
}
}
