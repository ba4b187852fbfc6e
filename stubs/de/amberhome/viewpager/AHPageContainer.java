// Stand-in for AmberHome's AHPageContainer: the list of pages, each with a title, that an AHViewPager
// shows. Written from the project's callers: pages are inserted by index (later pages shift) and their
// titles read back by index.
package de.amberhome.viewpager;

import android.view.View;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class AHPageContainer {
    final ArrayList<View> pages = new ArrayList<View>();
    final ArrayList<String> titles = new ArrayList<String>();
    AHViewPager pager;

    public void Initialize(BA ba) {
        pages.clear();
        titles.clear();
    }

    /** Inserts the page at index; the pages from index on move one place up. */
    public void AddPageAt(View page, String title, int index) {
        pages.add(index, page);
        titles.add(index, title);
        if (pager != null) {
            pager.showPages();
        }
    }

    public String GetTitle(int index) {
        return titles.get(index);
    }
}
