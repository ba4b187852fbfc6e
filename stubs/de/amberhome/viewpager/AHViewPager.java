// Stand-in for AmberHome's AHViewPager, built over framework views: a panel that holds the pages of its
// AHPageContainer and shows one at a time. Written from the project's callers: LoadLayout builds it inside
// the layout's tagged view; GotoPage changes the page and raises <event>_PageChanged(position); a
// horizontal fling moves to the next or previous page unless paging is off.
package de.amberhome.viewpager;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.DesignerCustomView;

public class AHViewPager extends AbsObjectWrapper<ViewGroup> implements DesignerCustomView {
    private BA ba;
    private String eventName;
    private AHPageContainer container;
    private int currentPage;
    private boolean pagingEnabled = true;

    /** The pager's panel: it hands horizontal flings to the pager. */
    class PagerLayout extends BALayout {
        private final GestureDetector detector;

        PagerLayout(Context context) {
            super(context);
            detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                // Here a fling is the only way to change the page, and the page does not follow
                // the finger during a drag. The library's pager, built on Android's ViewPager,
                // drags the page along with the touch.
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    if (e1 == null || Math.abs(e2.getX() - e1.getX()) <= Math.abs(e2.getY() - e1.getY())) {
                        return false;
                    }
                    int next = currentPage + (e2.getX() < e1.getX() ? 1 : -1);
                    if (next >= 0 && next < container.pages.size()) {
                        GotoPage(next, true);
                    }
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // Watches the touches that go to the page, and takes them over once they make a fling.
            return pagingEnabled && container != null && detector.onTouchEvent(ev)
                    && ev.getActionMasked() == MotionEvent.ACTION_UP;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return pagingEnabled && container != null && detector.onTouchEvent(ev);
        }
    }

    public void DesignerCreateView(BA ba, String eventName, ViewGroup base) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        PagerLayout layout = new PagerLayout(base.getContext());
        ViewGroup.LayoutParams lp = base.getLayoutParams();
        base.addView(layout, base instanceof BALayout ? new BALayout.LayoutParams(0, 0, lp.width, lp.height)
                : new ViewGroup.LayoutParams(lp.width, lp.height));
        setObject(layout);
    }

    public void setPageContainer(AHPageContainer container) {
        this.container = container;
        container.pager = this;
        currentPage = 0;
        showPages();
    }

    /** When off, swiping no longer changes the page; GotoPage still does. */
    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Shows the page at index (kept within the pages there are) and, when that changes the page, raises
     * <event>_PageChanged(index).
     */
    public void GotoPage(int index, boolean animate) {
        index = Math.max(0, Math.min(index, container.pages.size() - 1));
        if (index == currentPage) {
            return;
        }
        currentPage = index;
        showPages();
        ba.raiseEvent(this, eventName + "_pagechanged", index);
    }

    /** Puts the container's pages in the panel, in order, with only the current one visible. */
    void showPages() {
        ViewGroup layout = getObject();
        ViewGroup.LayoutParams own = layout.getLayoutParams();
        layout.removeAllViews();
        for (int i = 0; i < container.pages.size(); i++) {
            View page = container.pages.get(i);
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            ViewGroup.LayoutParams lp = page.getLayoutParams();
            layout.addView(page, new BALayout.LayoutParams(0, 0, lp != null && lp.width >= 0 ? lp.width : own.width,
                    lp != null && lp.height >= 0 ? lp.height : own.height));
            page.setVisibility(i == currentPage ? View.VISIBLE : View.GONE);
        }
    }
}
