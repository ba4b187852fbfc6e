// Stand-in for the AmberHome appcompat menu item wrapper: an item of an ACMenuWrapper, as the project's
// toolbar and bottom navigation handlers receive it and as FindItem/Add2 return it.
package de.amberhome.objects.appcompat;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ACMenuItemWrapper extends AbsObjectWrapper<ACMenuWrapper.Item> {
    public int getId() {
        return getObject().id;
    }

    public void setTitle(CharSequence title) {
        getObject().title = title;
        getObject().menu.refresh();
    }

    public void setChecked(boolean checked) {
        getObject().menu.setChecked(getObject(), checked);
    }
}
