/*
 * Splits the row into four columns by share of the width: quantity, title, price and total, with
 * 1% gaps. Only left and width are set.
 */
package valnovio.RestaurantPlus.designerscripts;

//Order Item
public class LS_orderitemview{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//quantity
views.get("quantity").vw.setLeft((int)((width*0.01)));
views.get("quantity").vw.setWidth((int)((width*0.14)-((width*0.01))));
//title
views.get("title").vw.setLeft((int)((width*0.15)));
views.get("title").vw.setWidth((int)((width*0.49)-((width*0.15))));
//price
views.get("price").vw.setLeft((int)((width*0.5)));
// With width 400 the columns run 4..56, 60..196, 200..296 and 300..396.
views.get("price").vw.setWidth((int)((width*0.74)-((width*0.5))));
//total
views.get("total").vw.setLeft((int)((width*0.75)));
views.get("total").vw.setWidth((int)((width*0.99)-((width*0.75))));
}
}
