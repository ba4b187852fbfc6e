/*
 * Stacks three placeholders down the panel: the order list, the actions list and the view pager,
 * with 2% gaps between them. Only top and height are set, so left and width stay as they were.
 */
package valnovio.RestaurantPlus.designerscripts;

//Items Page
public class LS_itemspageview{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//order items list
views.get("orderitemslistviewplaceholder").vw.setTop((int)((0)));
views.get("orderitemslistviewplaceholder").vw.setHeight((int)((height*0.43)-((0))));
//actions list
views.get("actionslistviewplaceholder").vw.setTop((int)((height*0.45)));
// For height 1000 this gives the list 0..430, the actions 450..550 and the pager 570..1000.
views.get("actionslistviewplaceholder").vw.setHeight((int)((height*0.55)-((height*0.45))));
//view pager
views.get("viewpagerplaceholder").vw.setTop((int)((height*0.57)));
views.get("viewpagerplaceholder").vw.setHeight((int)((height*1)-((height*0.57))));
}
}
