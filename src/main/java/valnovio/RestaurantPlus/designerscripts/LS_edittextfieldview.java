/*
 * Places an icon, a title and an edit field in one row for the given panel size, after setting the
 * layout scale rate to 0.3. Each view's left edge comes from the previous view's left plus width,
 * so the icon must be placed before the title and the title before the edittext.
 */
package valnovio.RestaurantPlus.designerscripts;

//Editable Layout
public class LS_edittextfieldview{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//icon
views.get("icon").vw.setTop((int)((height*0.25)));
// The icon spans 25% to 85% of the height, for example 60 px when the height is 100.
views.get("icon").vw.setHeight((int)((height*0.85)-((height*0.25))));
views.get("icon").vw.setLeft((int)((width*0.05)));
// The width copies the height just set, so the icon is square. It needs the height from the line
// above.
views.get("icon").vw.setWidth(views.get("icon").vw.getHeight());
//title
views.get("title").vw.setTop((int)((height*0.05)));
views.get("title").vw.setHeight((int)((height*0.95)-((height*0.05))));
views.get("title").vw.setLeft((int)((((views.get("icon").vw.getLeft() + views.get("icon").vw.getWidth())+(width*0.05)))));
// Example: width 400, height 100 gives icon 20..80, title 100..200 and edittext 208..392. The
// title width stays positive only while the icon end is below 45% of the width.
views.get("title").vw.setWidth((int)((width*0.5)-(((views.get("icon").vw.getLeft() + views.get("icon").vw.getWidth())+(width*0.05)))));
//edittext
views.get("edittext").vw.setTop((int)((height*0.05)));
views.get("edittext").vw.setHeight((int)((height*0.95)-((height*0.05))));
// The 2% gap after the title is smaller than the 5% gap after the icon. The edit field then fills
// up to 98% of the width.
views.get("edittext").vw.setLeft((int)((((views.get("title").vw.getLeft() + views.get("title").vw.getWidth())+(width*0.02)))));
views.get("edittext").vw.setWidth((int)((width*0.98)-(((views.get("title").vw.getLeft() + views.get("title").vw.getWidth())+(width*0.02)))));
}
}
