/*
 * Places a square icon and a title in one row, with the title's left edge taken from the icon's
 * position, so the icon must be set first.
 */
package valnovio.RestaurantPlus.designerscripts;

//Modifier
public class LS_modifierview{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//icon
views.get("icon").vw.setTop((int)((height*0.2)));
views.get("icon").vw.setHeight((int)((height*0.8)-((height*0.2))));
views.get("icon").vw.setLeft((int)((width*0.05)));
// The width copies the height, so the icon is square at 60% of the row height.
views.get("icon").vw.setWidth(views.get("icon").vw.getHeight());
//title
views.get("title").vw.setTop((int)((height*0.1)));
views.get("title").vw.setHeight((int)((height*0.9)-((height*0.1))));
views.get("title").vw.setLeft((int)((((views.get("icon").vw.getLeft() + views.get("icon").vw.getWidth())+(width*0.05)))));
// Example with width 400 and height 100: the icon runs 20..80 and the title 100..380, from 10% to
// 90% of the height.
views.get("title").vw.setWidth((int)((width*0.95)-(((views.get("icon").vw.getLeft() + views.get("icon").vw.getWidth())+(width*0.05)))));
}
}
