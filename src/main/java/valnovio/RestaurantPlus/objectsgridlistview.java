/*
 * Lays out objects as a vertical list of horizontal rows, each row being an objectslistview that
 * holds at most _maxobjectsperview objects. _initialize must come first: it creates the BA and
 * runs class_globals, which resets the fields, and only then stores its arguments. _buildlayout
 * then sizes the panel, loads the layout and fills the rows through _set_objects. Each insert goes
 * into the first row with room, and a new row is appended when all rows are full. Inserts and
 * deletes can also arrive by name through callSub.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class objectsgridlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub lookup table shared by every instance; the first instance to initialize loads it from
     * this class and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public PanelWrapper _panel = null;
    public customlistview _customlist = null;
    public Object _eventtarget = null;
    public int _splitcount = 0;
    public int _maxobjectsperview = 0;
    public main _main = null;
    public constants _constants = null;
    public starter _starter = null;
    public b4xcollections _b4xcollections = null;

    /**
     * Creates the BA only once per instance, then runs class_globals, which resets every field it
     * assigns, so any field set before this call would be lost.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.objectsgridlistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode class_globals is called by reflection; otherwise it is raised as an event
        // through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", objectsgridlistview.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public PanelWrapper _getpanel() throws Exception {
        return _panel;
    }

    /**
     * The panel must be laid out before _set_objects, because each new row reads the list view's
     * width and height to size itself.
     */
    public String _buildlayout(int _width, int _height, List _objects) throws Exception {
        _panel.Initialize(ba, "");
        _panel.RemoveAllViews();
        _panel.SetLayout(0, 0, _width, _height);
        _panel.LoadLayout("VerticalCustomListView", ba);
        _set_objects(_objects);
        return "";
    }

    public String _class_globals() throws Exception {
        _panel = new PanelWrapper();
        _customlist = new customlistview();
        _eventtarget = new Object();
        _splitcount = 0;
        _maxobjectsperview = 0;
        return "";
    }

    public String _delete_all_objects() throws Exception {
        _customlist._clear();
        return "";
    }

    /**
     * Scans every row and every object in it, so an object found in several rows is removed from
     * each of them. _get_objects returns a fresh list, so removals inside the row do not disturb
     * the inner loop. A row left empty stays in place and, being under the limit, can take later
     * inserts.
     */
    public String _delete_object(Object _object) throws Exception {
        int limit = _customlist._getsize() - 1;
        for (int i = 0; i <= limit; i++) {
            objectslistview _lv = (objectslistview) _customlist._getvalue(i);
            List _objects = _lv._get_objects();
            int size = _objects.getSize();
            for (int j = 0; j < size; j++) {
                Object _obj = _objects.Get(j);
                // Equality is decided by the object's own Equals sub, called by name.
                if (BA.ObjectToBoolean(Common.CallSubNew2(ba, _obj, "Equals", _object))) {
                    _lv._delete_object(_object);
                }
            }
        }
        return "";
    }

    public String _initialize(BA _ba, Object _eventtarget, int _splitcount, int _maxobjectsperview) throws Exception {
        innerInitialize(_ba);
        // Fields are stored after innerInitialize because class_globals inside it resets them to
        // their defaults.
        this._eventtarget = _eventtarget;
        this._splitcount = _splitcount;
        this._maxobjectsperview = _maxobjectsperview;
        return "";
    }

    /**
     * For example, with _maxobjectsperview set to 2, inserting five objects in turn gives rows of
     * 2, 2 and 1. A limit of 0 or less lets no row qualify, so each insert then opens a new row.
     */
    public String _insert_object(Object _object) throws Exception {
        int limit = _customlist._getsize() - 1;
        for (int i = 0; i <= limit; i++) {
            objectslistview _lv = (objectslistview) _customlist._getvalue(i);
            if (_lv._get_objects().getSize() < _maxobjectsperview) {
                _lv._insert_object(_object);
                return "";
            }
        }
        // every existing list is full, so a new one is appended
        objectslistview _lv = new objectslistview();
        // false: each row is a horizontal list.
        // _maxobjectsperview also becomes the row's split count, so each object gets an equal
        // share of the row width.
        _lv._initialize(ba, _eventtarget, _maxobjectsperview, false);
        int width = _customlist._asview().getWidth();
        // The row keeps the full list width, while its height comes from constants._sharelength
        // given the list height, the divider size and the grid's split count.
        int height = constants._sharelength(ba, _customlist._asview().getHeight(), (int) _customlist._getdividersize(),
                _splitcount);
        List list = new List();
        // The wrapped null list is not initialized, so the row's _buildlayout adds no items. The
        // object is inserted on the next line instead.
        _lv._buildlayout(width, height,
                (List) AbsObjectWrapper.ConvertToWrapper(list, (java.util.List) Common.Null));
        _lv._insert_object(_object);
        // The row's panel is wrapped as a B4XView so the list can show it, and the row itself is
        // stored as the item value that the loops above read back.
        _customlist._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _lv._getpanel().getObject()), _lv);
        return "";
    }

    /**
     * Clears first, so a second call replaces the rows rather than adding to them; objects are
     * inserted in list order.
     */
    public String _set_objects(List _objects) throws Exception {
        _delete_all_objects();
        int size = _objects.getSize();
        for (int i = 0; i < size; i++) {
            _insert_object(_objects.Get(i));
        }
        return "";
    }

    public String _subscribe_to_repository(Object _repository) throws Exception {
        Common.CallSubNew2(ba, _repository, "Subscribe", this);
        return "";
    }

    @Override
    public Object callSub(String s, Object sender, Object[] args) throws Exception {
        // Stores the sender first so the called sub can read it, then dispatches the three subs
        // that can be called by name; any other name yields SubNotFound.
        BA.senderHolder.set(sender);
        return BA.fastSubCompare(s, "DELETE_ALL_OBJECTS") ? _delete_all_objects()
                : BA.fastSubCompare(s, "DELETE_OBJECT") ? _delete_object(args[0])
                : BA.fastSubCompare(s, "INSERT_OBJECT") ? _insert_object(args[0]) : BA.SubDelegator.SubNotFound;
    }
}
