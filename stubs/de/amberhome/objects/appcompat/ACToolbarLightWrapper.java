// Stand-in for AmberHome's ACToolbarLightWrapper (an appcompat toolbar), built over the framework's
// android.widget.Toolbar. Written from the project's callers: LoadLayout builds it inside the layout's
// tagged view; the code fills its menu, sets its colours, and a tap on a menu item raises
// <event>_MenuItemClick(item).
package de.amberhome.objects.appcompat;

import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.DesignerCustomView;

public class ACToolbarLightWrapper extends AbsObjectWrapper<Toolbar> implements DesignerCustomView, ACMenuWrapper.Owner {
    private BA ba;
    private String eventName;
    private ACMenuWrapper menu;
    private int titleTextColor = 0xFF000000;

    public void DesignerCreateView(BA ba, String eventName, ViewGroup base) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        Toolbar toolbar = new Toolbar(base.getContext());
        LinearLayout strip = new LinearLayout(base.getContext());
        strip.setOrientation(LinearLayout.HORIZONTAL);
        strip.setGravity(Gravity.CENTER_VERTICAL);
        toolbar.addView(strip, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        ViewGroup.LayoutParams lp = base.getLayoutParams();
        base.addView(toolbar, base instanceof BALayout ? new BALayout.LayoutParams(0, 0, lp.width, lp.height)
                : new ViewGroup.LayoutParams(lp.width, lp.height));
        setObject(toolbar);
        menu = new ACMenuWrapper(strip, this, false);
    }

    public ACMenuWrapper getMenu() {
        return menu;
    }

    public void setColor(int color) {
        getObject().setBackground(new ColorDrawable(color));
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
        getObject().setTitleTextColor(color);
        menu.refresh();
    }

    /** An item shows its icon when it has one, else its title. */
    public View createItemView(ACMenuWrapper.Item item) {
        if (item.icon != null) {
            android.widget.ImageButton button = new android.widget.ImageButton(getObject().getContext());
            button.setBackground(null);
            button.setContentDescription(item.title);
            return button;
        }
        TextView text = new TextView(getObject().getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text.setGravity(Gravity.CENTER);
        return text;
    }

    public void itemChanged(ACMenuWrapper.Item item) {
        if (item.view instanceof android.widget.ImageButton) {
            ((android.widget.ImageButton) item.view).setImageDrawable(item.icon);
        } else {
            ((TextView) item.view).setText(item.title);
            ((TextView) item.view).setTextColor(titleTextColor);
        }
    }

    public void itemClicked(ACMenuWrapper.Item item) {
        ba.raiseEvent(this, eventName + "_menuitemclick", ACMenuWrapper.wrap(item));
    }
}
