// Stand-in for the AmberHome appcompat menu that ACToolbarLightWrapper.getMenu() and
// BottomNavigationViewWrapper.getMenu() return. Written from the project's callers: items are found by id
// (null when absent) and added with an id, an order, a title and an icon. Each item is a real view in the
// owner's item strip, placed by its order; a tap on it goes to the owner.
package de.amberhome.objects.appcompat;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ACMenuWrapper {
    /** The view owning the menu: it makes each item's view, redraws items and hears their taps. */
    public interface Owner {
        View createItemView(Item item);

        void itemChanged(Item item);

        void itemClicked(Item item);
    }

    /** One menu item: what ACMenuItemWrapper wraps. view is the tappable view shown for it. */
    public static class Item {
        public final ACMenuWrapper menu;
        public final int id;
        public final int order;
        public CharSequence title;
        public Drawable icon;
        public boolean checked;
        public View view;

        Item(ACMenuWrapper menu, int id, int order, CharSequence title, Drawable icon) {
            this.menu = menu;
            this.id = id;
            this.order = order;
            this.title = title;
            this.icon = icon;
        }
    }

    private final ArrayList<Item> items = new ArrayList<Item>();
    private final ViewGroup strip;
    private final Owner owner;
    private final boolean singleChecked;

    /**
     * strip receives the item views; with singleChecked, checking an item unchecks the others (a bottom
     * navigation shows one selected item).
     */
    public ACMenuWrapper(ViewGroup strip, Owner owner, boolean singleChecked) {
        this.strip = strip;
        this.owner = owner;
        this.singleChecked = singleChecked;
    }

    /** The item with this id, or null when the menu has none. */
    public ACMenuItemWrapper FindItem(int id) {
        for (Item item : items) {
            if (item.id == id) {
                return wrap(item);
            }
        }
        return null;
    }

    /** Adds an item after every item whose order is not greater, and returns it. */
    public ACMenuItemWrapper Add2(int id, int order, CharSequence title, Drawable icon) {
        final Item item = new Item(this, id, order, title, icon);
        int index = 0;
        while (index < items.size() && items.get(index).order <= order) {
            index++;
        }
        items.add(index, item);
        item.view = owner.createItemView(item);
        item.view.setId(id);
        item.view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                owner.itemClicked(item);
            }
        });
        strip.addView(item.view, index);
        owner.itemChanged(item);
        return wrap(item);
    }

    void setChecked(Item item, boolean checked) {
        if (checked && singleChecked) {
            for (Item other : items) {
                if (other != item && other.checked) {
                    other.checked = false;
                    owner.itemChanged(other);
                }
            }
        }
        item.checked = checked;
        owner.itemChanged(item);
    }

    /** Redraws every item, after the owner's colours change. */
    public void refresh() {
        for (Item item : items) {
            owner.itemChanged(item);
        }
    }

    public static ACMenuItemWrapper wrap(Item item) {
        ACMenuItemWrapper w = new ACMenuItemWrapper();
        w.setObject(item);
        return w;
    }
}
