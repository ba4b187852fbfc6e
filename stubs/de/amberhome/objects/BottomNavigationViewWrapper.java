// Stand-in for AmberHome's BottomNavigationViewWrapper (a material bottom navigation bar), built over
// framework views: a row of equal item cells, each an icon over a title. Written from the project's
// callers: LoadLayout builds it inside the layout's tagged view; the code fills its menu and sets its
// colours; the checked item shows in the checked colours, and a tap checks the item and raises
// <event>_NavigationItemSelected(item).
package de.amberhome.objects;

import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.DesignerCustomView;
import de.amberhome.objects.appcompat.ACMenuWrapper;

public class BottomNavigationViewWrapper extends AbsObjectWrapper<LinearLayout> implements DesignerCustomView,
        ACMenuWrapper.Owner {
    private BA ba;
    private String eventName;
    private ACMenuWrapper menu;
    // colours for the normal and checked states
    private int[] iconColors = {0xFF757575, 0xFF000000};
    private int[] textColors = {0xFF757575, 0xFF000000};

    public void DesignerCreateView(BA ba, String eventName, ViewGroup base) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        LinearLayout bar = new LinearLayout(base.getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup.LayoutParams lp = base.getLayoutParams();
        base.addView(bar, base instanceof BALayout ? new BALayout.LayoutParams(0, 0, lp.width, lp.height)
                : new ViewGroup.LayoutParams(lp.width, lp.height));
        setObject(bar);
        menu = new ACMenuWrapper(bar, this, true);
    }

    public ACMenuWrapper getMenu() {
        return menu;
    }

    public void setColor(int color) {
        getObject().setBackground(new ColorDrawable(color));
    }

    /**
     * The disabled colour is ignored here, and items have no disabled look. The library's method
     * also applies that colour to disabled items.
     */
    public void SetItemIconColors(int normal, int checked, int disabled) {
        iconColors = new int[] {normal, checked};
        menu.refresh();
    }

    public void SetItemTextColors(int normal, int checked, int disabled) {
        textColors = new int[] {normal, checked};
        menu.refresh();
    }

    /** A cell that shares the bar's width equally with the others. */
    public View createItemView(ACMenuWrapper.Item item) {
        LinearLayout cell = new LinearLayout(getObject().getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        cell.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        ImageView icon = new ImageView(getObject().getContext());
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getObject().getResources().getDisplayMetrics());
        cell.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView title = new TextView(getObject().getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        cell.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return cell;
    }

    public void itemChanged(ACMenuWrapper.Item item) {
        ViewGroup cell = (ViewGroup) item.view;
        int state = item.checked ? 1 : 0;
        ImageView icon = (ImageView) cell.getChildAt(0);
        icon.setImageDrawable(item.icon);
        icon.setColorFilter(iconColors[state], PorterDuff.Mode.SRC_IN);
        TextView title = (TextView) cell.getChildAt(1);
        title.setText(item.title);
        title.setTextColor(textColors[state]);
    }

    public void itemClicked(ACMenuWrapper.Item item) {
        ACMenuWrapper.wrap(item).setChecked(true);
        ba.raiseEvent(this, eventName + "_navigationitemselected", ACMenuWrapper.wrap(item));
    }
}
