/*
 * Shows model objects as a vertical or horizontal list, with one view per object. Each insert
 * picks a view class from the model's runtime type and sizes it with _getitemwidth and
 * _getitemheight. Most views are also subscribed to a repository held in main. The view's panel is
 * then added to the list, with the view itself stored as the item value. _get_objects and
 * _delete_object read the models back from those stored views through their Get_Object sub.
 * _initialize must run before _buildlayout, and the list must be laid out before any insert,
 * because item sizes are read from its current size.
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

public class objectslistview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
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
    public boolean _ishorizontal = false;
    public main _main = null;
    public constants _constants = null;
    public starter _starter = null;
    public b4xcollections _b4xcollections = null;

    /**
     * Creates the BA only once per instance, then runs class_globals, which resets the fields,
     * either by reflection in shell mode or as a raised event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.objectslistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", objectslistview.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public PanelWrapper _getpanel() throws Exception {
        return _panel;
    }

    /**
     * Picks the layout from the orientation flag, then fills the list only when _items is
     * initialized; an uninitialized list leaves it empty, which is how the grid builds a bare row
     * before inserting into it.
     */
    public String _buildlayout(int _width, int _height, List _items) throws Exception {
        _panel.Initialize(ba, "");
        _panel.RemoveAllViews();
        _panel.SetLayout(0, 0, _width, _height);
        if (_ishorizontal) {
            _panel.LoadLayout("HorizontalCustomListView", ba);
        } else {
            _panel.LoadLayout("VerticalCustomListView", ba);
        }
        if (_items.IsInitialized()) {
            _set_objects(_items);
        }
        return "";
    }

    public String _class_globals() throws Exception {
        _panel = new PanelWrapper();
        _customlist = new customlistview();
        _eventtarget = new Object();
        _splitcount = 0;
        _ishorizontal = false;
        return "";
    }

    /**
     * _set_objects relies on this clear so that it replaces the views rather than adding to them.
     */
    public String _delete_all_objects() throws Exception {
        _customlist._clear();
        return "";
    }

    /**
     * Only the first view whose object has the same type and matches through its own Equals sub is
     * removed. The loop stops right away, so the indexes shifted by _removeat are never read.
     */
    public String _delete_object(Object _object) throws Exception {
        int limit = _customlist._getsize() - 1;
        for (int i = 0; i <= limit; i++) {
            Object _view = _customlist._getvalue(i);
            Object _obj = Common.CallSubNew(ba, _view, "Get_Object");
            // The type check comes first, so Equals is only called by name on an object of the
            // same type as the target.
            if (Common.GetType(_obj).equals(Common.GetType(_object)) && BA.ObjectToBoolean(Common.CallSubNew2(ba, _obj, "Equals", _object))) {
                _customlist._removeat(i);
                break;
            }
        }
        return "";
    }

    /**
     * Builds a new list on every call, in display order, so a caller can keep iterating it while
     * views are removed from this list.
     */
    public List _get_objects() throws Exception {
        List _objects = new List();
        _objects.Initialize();
        int limit = _customlist._getsize() - 1;
        for (int i = 0; i <= limit; i++) {
            Object _view = _customlist._getvalue(i);
            _objects.Add(Common.CallSubNew(ba, _view, "Get_Object"));
        }
        return _objects;
    }

    // in a vertical list with a split count the height is shared between the items
    public int _getitemheight() throws Exception {
        // With a height of 600, a divider of 6 and a split count of 3, share is 200, dividerShare
        // is 2 and the item height is 200 - 6 - 2 = 192. The casts truncate, so fractional shares
        // round down. Without a split count, or when horizontal, each item takes the full list
        // height.
        int result;
        if (_splitcount != 0 && !_ishorizontal) {
            int share = (int) ((double) _customlist._asview().getHeight() / _splitcount);
            int dividerShare = (int) ((double) _customlist._getdividersize() / _splitcount);
            result = (int) (share - _customlist._getdividersize() - dividerShare);
        } else {
            result = _customlist._asview().getHeight();
        }
        return result;
    }

    // in a horizontal list with a split count the width is shared between the items
    public int _getitemwidth() throws Exception {
        if (_splitcount != 0) {
            // A vertical list, or a split count of 0, gets the full width.
            if (_ishorizontal) {
                // With a width of 900, a divider of 6 and a split count of 3, share is 300,
                // dividerShare is 2 and each item gets 300 - 6 - 2 = 292.
                int share = (int) ((double) _customlist._asview().getWidth() / _splitcount);
                int dividerShare = (int) ((double) _customlist._getdividersize() / _splitcount);
                return (int) (share - _customlist._getdividersize() - dividerShare);
            }
        }
        return _customlist._asview().getWidth();
    }

    /**
     * The flag is inverted into _ishorizontal, so passing false gives a horizontal list. Fields
     * are stored after innerInitialize because class_globals resets them.
     */
    public String _initialize(BA _ba, Object _eventtarget, int _splitcount, boolean _isvertical) throws Exception {
        innerInitialize(_ba);
        this._eventtarget = _eventtarget;
        this._splitcount = _splitcount;
        this._ishorizontal = Common.Not(_isvertical);
        return "";
    }

    /**
     * The first matching instanceof branch wins, so if one model class extends another, the branch
     * order decides which view it gets. An object that matches no branch is skipped without error.
     * Sizes are read on every insert from the list's current size, so a list that has not been
     * laid out yields items sized from it as it stands.
     */
    public String _insert_object(Object _object) throws Exception {
        if (_object instanceof spinnerfieldmodel) {
            spinnerfieldview _view = new spinnerfieldview();
            // Every view gets the same _eventtarget as this list, plus its own event name, which
            // is fixed per model type.
            _view._initialize(ba, _eventtarget, "SpinnerField");
            _view._buildlayout(_getitemwidth(), _getitemheight(), (spinnerfieldmodel) _object);
            // The view subscribes itself to the repository for its model type, which is held in
            // main.
            _view._subscribe_to_repository(main._fieldrepository);
            // The view's panel is wrapped as a B4XView for the list, and the view object becomes
            // the item value that _get_objects and _delete_object later query through Get_Object.
            _customlist._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _view._getpanel().getObject()), _view);
        } else if (_object instanceof edittextfieldmodel) {
            edittextfieldview _view = new edittextfieldview();
            _view._initialize(ba, _eventtarget, "EditText");
            _view._buildlayout(_getitemwidth(), _getitemheight(), (edittextfieldmodel) _object);
            _view._subscribe_to_repository(main._fieldrepository);
            _customlist._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _view._getpanel().getObject()), _view);
        } else if (_object instanceof orderitemmodel) {
            orderitemview _view = new orderitemview();
            _view._initialize(ba, _eventtarget, "OrderItem");
            _view._buildlayout(_getitemwidth(), _getitemheight(), (orderitemmodel) _object);
            _view._subscribe_to_repository(main._orderitemrepository);
            _customlist._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _view._getpanel().getObject()), _view);
        } else if (_object instanceof tablemodel) {
            tableview _view = new tableview();
            _view._initialize(ba, _eventtarget, "Table");
            _view._buildlayout(_getitemwidth(), _getitemheight(), (tablemodel) _object);
            _view._subscribe_to_repository(main._tablerepository);
            _customlist._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _view._getpanel().getObject()), _view);
        } else if (_object instanceof itemgroupmodel) {
            itemgroupview _view = new itemgroupview();
            _view._initialize(ba, _eventtarget, "ItemGroup");
            _view._buildlayout(_getitemwidth(), _getitemheight(), (itemgroupmodel) _object);
            _view._subscribe_to_repository(main._itemgrouprepository);
            _customlist._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _view._getpanel().getObject()), _view);
        } else if (_object instanceof itemmodel) {
            itemview _view = new itemview();
            _view._initialize(ba, _eventtarget, "Item");
            _view._buildlayout(_getitemwidth(), _getitemheight(), (itemmodel) _object);
            _view._subscribe_to_repository(main._itemrepository);
            _customlist._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _view._getpanel().getObject()), _view);
        } else if (_object instanceof modifiermodel) {
            modifierview _view = new modifierview();
            _view._initialize(ba, _eventtarget, "Modifier");
            _view._buildlayout(_getitemwidth(), _getitemheight(), (modifiermodel) _object);
            _view._subscribe_to_repository(main._modifierrepository);
            _customlist._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _view._getpanel().getObject()), _view);
        } else if (_object instanceof actionmodel) {
            actionview _view = new actionview();
            _view._initialize(ba, _eventtarget, "Action");
            _view._buildlayout(_getitemwidth(), _getitemheight(), (actionmodel) _object);
            _view._subscribe_to_repository(main._actionrepository);
            _customlist._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _view._getpanel().getObject()), _view);
        } else if (_object instanceof ordermodel) {
            // An order view is built and added like the others but is not subscribed to any
            // repository.
            orderview _view = new orderview();
            _view._initialize(ba, _eventtarget, "Order");
            _view._buildlayout(_getitemwidth(), _getitemheight(), (ordermodel) _object);
            _customlist._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _view._getpanel().getObject()), _view);
        }
        return "";
    }

    /**
     * Items are inserted in list order, so display order follows the input; unmatched types are
     * dropped by _insert_object.
     */
    public String _set_objects(List _items) throws Exception {
        _delete_all_objects();
        int size = _items.getSize();
        for (int i = 0; i < size; i++) {
            _insert_object(_items.Get(i));
        }
        return "";
    }

    public String _subscribe_to_repository(Object _repository) throws Exception {
        // Passes this list to the repository's Subscribe sub; the subs handled in callSub are the
        // ones a caller can reach by name.
        Common.CallSubNew2(ba, _repository, "Subscribe", this);
        return "";
    }

    @Override
    public Object callSub(String s, Object sender, Object[] args) throws Exception {
        // Stores the sender first so the called sub can read it, then dispatches by name; any
        // unknown name yields SubNotFound.
        BA.senderHolder.set(sender);
        return BA.fastSubCompare(s, "DELETE_ALL_OBJECTS") ? _delete_all_objects()
                : BA.fastSubCompare(s, "DELETE_OBJECT") ? _delete_object(args[0])
                : BA.fastSubCompare(s, "INSERT_OBJECT") ? _insert_object(args[0]) : BA.SubDelegator.SubNotFound;
    }
}
