// Stand-in for the runtime's ViewWrapper: the base of the view wrappers. It holds a real android view;
// the view's place and size are its own layout values (BALayout.LayoutParams), valid at once.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** Makes the wrapper hold the view and raise its events on ba under eventName: a click raises
     * eventName_click (no arguments) when the target has that sub. An error in that sub shows in a message box. */
    void innerInitialize(final BA ba, final String eventName, T view) {
        setObject(view);
        if (ba.subExists(eventName + "_click")) {
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        ba.raiseEvent(ViewWrapper.this, (eventName + "_click").toLowerCase(BA.cul));
                    } catch (RuntimeException e) {
                        // An error in the sub a touch runs is reported in a message box; the app goes on.
                        e.printStackTrace();
                        new android.app.AlertDialog.Builder(v.getContext()).setTitle("Error")
                                .setMessage("An error has occurred in sub: " + eventName + "_click\n" + e)
                                .setPositiveButton("OK", null).show();
                    }
                }
            });
        }
    }

    private BALayout.LayoutParams layoutParams() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp instanceof BALayout.LayoutParams) {
            return (BALayout.LayoutParams) lp;
        }
        BALayout.LayoutParams p = lp == null ? new BALayout.LayoutParams(0, 0, 0, 0)
                : new BALayout.LayoutParams(0, 0, lp.width, lp.height);
        getObject().setLayoutParams(p);
        return p;
    }

    public void SetLayout(int left, int top, int width, int height) {
        BALayout.LayoutParams p = layoutParams();
        p.left = left;
        p.top = top;
        p.width = width;
        p.height = height;
        getObject().setLayoutParams(p);
    }

    public int getLeft() {
        return layoutParams().left;
    }

    public int getTop() {
        return layoutParams().top;
    }

    public int getWidth() {
        return getObject().getLayoutParams().width;
    }

    public int getHeight() {
        return getObject().getLayoutParams().height;
    }

    public void setLeft(int left) {
        BALayout.LayoutParams p = layoutParams();
        p.left = left;
        getObject().setLayoutParams(p);
    }

    public void setTop(int top) {
        BALayout.LayoutParams p = layoutParams();
        p.top = top;
        getObject().setLayoutParams(p);
    }

    public void setWidth(int width) {
        BALayout.LayoutParams p = layoutParams();
        p.width = width;
        getObject().setLayoutParams(p);
    }

    public void setHeight(int height) {
        BALayout.LayoutParams p = layoutParams();
        p.height = height;
        getObject().setLayoutParams(p);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }
}
