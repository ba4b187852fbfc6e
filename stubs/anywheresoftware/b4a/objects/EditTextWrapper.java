// Stand-in for the runtime's EditTextWrapper: a wrapper over an android EditText. A change of its text
// raises <event name>_textchanged(old text, new text).
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends ViewWrapper<EditText> {
    /**
     * Only click and text-changed events are wired here, unlike the runtime's EditText, which also
     * raises EnterPressed and FocusChanged events.
     */
    @Override
    void innerInitialize(final BA ba, final String eventName, EditText view) {
        super.innerInitialize(ba, eventName, view);
        if (ba.subExists(eventName + "_textchanged")) {
            view.addTextChangedListener(new TextWatcher() {
                private String old = "";

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    ba.raiseEvent(EditTextWrapper.this, (eventName + "_textchanged").toLowerCase(BA.cul), old, s.toString());
                }
            });
        }
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public String getText() {
        return getObject().getText().toString();
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public void setHintColor(int color) {
        getObject().setHintTextColor(color);
    }

    public void setSingleLine(boolean singleLine) {
        getObject().setSingleLine(singleLine);
    }

    /** Hides the typed characters, or shows them again. */
    public void setPasswordMode(boolean password) {
        getObject().setInputType(InputType.TYPE_CLASS_TEXT | (password ? InputType.TYPE_TEXT_VARIATION_PASSWORD : 0));
    }

    public int getInputType() {
        return getObject().getInputType();
    }

    public void setInputType(int type) {
        getObject().setInputType(type);
    }

    /** Selects length characters from start; length 0 puts the cursor at start. */
    public void SetSelection(int start, int length) {
        getObject().setSelection(start, start + length);
    }
}
