// Stand-in for the runtime's StateListDrawable wrapper: shows the drawable of the first state that
// matches the view's state (pressed, ...), else the catch-all one.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
    public final int State_Pressed = android.R.attr.state_pressed;
    public final int state_pressed = android.R.attr.state_pressed;

    public void Initialize() {
        setObject(new android.graphics.drawable.StateListDrawable());
    }

    public void AddState(int state, Drawable drawable) {
        getObject().addState(new int[] {state}, drawable);
    }

    /** Matches any state; added last, after the states that should win. */
    public void AddCatchAllState(Drawable drawable) {
        getObject().addState(new int[] {}, drawable);
    }
}
