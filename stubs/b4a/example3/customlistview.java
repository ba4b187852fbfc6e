// Stand-in for the xCustomListView class module (b4a.example3.customlistview): a scrolling list of item
// views, each with a value, one after the other with a divider gap between them. Written from the
// project's callers (objectslistview, objectsgridlistview). LoadLayout builds it inside the layout's
// tagged view; that view being a horizontal LinearLayout makes a horizontal list, anything else a
// vertical one. Each item keeps the size its view was given.
package b4a.example3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.DesignerCustomView;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator, DesignerCustomView {
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example3.customlistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", customlistview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    /** One list item: its view, its value, and how long it is along the list. */
    public static class _clvitem {
        public View Panel;
        public Object Value;
        public int Size;
    }

    /** The panel inside the scroll view; it is as large as its own LayoutParams say, so it scrolls. */
    public static class ContentPanel extends BALayout {
        public ContentPanel(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(getLayoutParams().width, getLayoutParams().height);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public B4XViewWrapper _mbase = null;
public ViewGroup _sv = null;
public ContentPanel _content = null;
public List _items = null;
public boolean _horizontal = false;
public float _dividersize = 0f;
public String _meventname = "";
public String  _class_globals() throws Exception{
_mbase = new B4XViewWrapper();
_sv = null;
_content = null;
_items = new List();
_items.Initialize();
_horizontal = false;
_dividersize = 0f;
_meventname = "";
return "";
}
public void DesignerCreateView(BA _ba, String _eventname, ViewGroup _base) {
try {
_designercreateview(_ba,_eventname,_base);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
// Fills the base with a scroll view of the list's direction, holding the content panel.
public String  _designercreateview(BA _ba,String _eventname,ViewGroup _base) throws Exception{
innerInitialize(_ba);
// The event name is stored but never used, so this stub raises no events, unlike xCustomListView,
// which raises ItemClick(Index, Value) when an item is tapped.
_meventname = _eventname;
_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
_horizontal = _base instanceof LinearLayout && ((LinearLayout) _base).getOrientation() == LinearLayout.HORIZONTAL;
_dividersize = __c.DipToCurrent(2);
int _width = _base.getLayoutParams().width;
int _height = _base.getLayoutParams().height;
if (_horizontal) {
_sv = new HorizontalScrollView(_base.getContext());
} else {
_sv = new ScrollView(_base.getContext());
}
_base.addView(_sv, _base instanceof BALayout ? new BALayout.LayoutParams(0, 0, _width, _height)
        : new ViewGroup.LayoutParams(_width, _height));
_content = new ContentPanel(_base.getContext());
_sv.addView(_content, new ViewGroup.LayoutParams(_horizontal ? 0 : _width, _horizontal ? _height : 0));
return "";
}
public String  _add(B4XViewWrapper _view,Object _value) throws Exception{
_insertat(_items.getSize(),_view,_value);
return "";
}
public String  _insertat(int _index,B4XViewWrapper _view,Object _value) throws Exception{
_clvitem _item = new _clvitem();
_item.Panel = (View) _view.getObject();
_item.Value = _value;
if (_item.Panel.getParent() != null) {
((ViewGroup) _item.Panel.getParent()).removeView(_item.Panel);
}
ViewGroup.LayoutParams _lp = _item.Panel.getLayoutParams();
_item.Size = _horizontal ? _lp.width : _lp.height;
_items.getObject().add(_index,_item);
_content.addView(_item.Panel,new BALayout.LayoutParams(0,0,_lp.width,_lp.height));
_placeitems();
return "";
}
public String  _removeat(int _index) throws Exception{
_clvitem _item = (_clvitem) _items.Get(_index);
_content.removeView(_item.Panel);
_items.RemoveAt(_index);
_placeitems();
return "";
}
public String  _clear() throws Exception{
_content.removeAllViews();
_items.Clear();
_placeitems();
return "";
}
public int  _getsize() throws Exception{
return _items.getSize();
}
public Object  _getvalue(int _index) throws Exception{
return ((_clvitem) _items.Get(_index)).Value;
}
public float  _getdividersize() throws Exception{
return _dividersize;
}
public B4XViewWrapper  _asview() throws Exception{
return _mbase;
}
// Places the items one after the other, a divider apart, and sizes the content panel to hold them.
public String  _placeitems() throws Exception{
int _offset = 0;
for (int _i = 0; _i < _items.getSize(); _i++) {
_clvitem _item = (_clvitem) _items.Get(_i);
BALayout.LayoutParams _lp = (BALayout.LayoutParams) _item.Panel.getLayoutParams();
_lp.left = _horizontal ? _offset : 0;
_lp.top = _horizontal ? 0 : _offset;
_offset = (int) (_offset + _item.Size + _dividersize);
}
ViewGroup.LayoutParams _clp = _content.getLayoutParams();
if (_horizontal) {
_clp.width = _offset;
} else {
_clp.height = _offset;
}
_content.requestLayout();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
