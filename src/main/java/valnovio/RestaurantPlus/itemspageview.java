/*
 * Runs the order-entry page for the selected table and the active customer. It builds a panel that
 * holds a list of order lines, a list of action buttons and a two-page pager that switches between
 * an item grid and a modifier list, and then reacts to clicks from those views. The handlers work
 * on shared repositories held by main, mostly through the order line the repository reports as
 * selected, and write each change back with an update call. Deleting a line and sending the order
 * run as resumable state machines that pause on a confirmation dialog and, for sending, on two
 * asynchronous inserts. _initialize must run before _buildlayout so the panel wrappers exist when
 * the layout is loaded into them.
 */
package valnovio.RestaurantPlus;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class itemspageview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Method table shared by all instances: the first instance fills it through loadHtSubs, and
     * every later instance passes the filled table to its BA.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * Creates this instance's BA only on the first call, then runs _class_globals, either by
     * reflection in shell mode or by raising it as an event. Either way, each call replaces the
     * four panel wrappers with new ones.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.itemspageview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.itemspageview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
    /**
     * Root container that _buildlayout sizes and fills and that _getpanel hands to callers.
     */
    public PanelWrapper _panel = null;
    /**
     * The three placeholders get their sizes from the ItemsPageView layout, and each child view is
     * built to the size of its placeholder and added at its origin.
     */
    public PanelWrapper _orderitemslistviewplaceholder = null;
    public PanelWrapper _actionslistviewplaceholder = null;
    public PanelWrapper _viewpagerplaceholder = null;
    public main _main = null;
    public constants _constants = null;
    public starter _starter = null;
    public b4xcollections _b4xcollections = null;

    /**
     * switchObjectToInt gives the position of the action id among the five ids listed, so case 0
     * is minus and case 4 is send. An id that matches none of them reaches no case, and the method
     * just returns.
     */
    public String _action_click(actionmodel _paction) throws Exception {
        switch (BA.switchObjectToInt(_paction._getid(),
                (Object) constants._minus_action_id,
                (Object) constants._plus_action_id,
                (Object) constants._delete_action_id,
                (Object) constants._comment_action_id,
                (Object) constants._send_action_id)) {
            case 0: {
                // Removes one unit from the selected line. At a quantity of 1 or less,
                // _decreasequantity turns this into the delete prompt.
                _decreasequantity(1);
                break;
            }
            case 1: {
                _increasequantity(1);
                break;
            }
            case 2: {
                _deleteorderitem();
                break;
            }
            case 3: {
                // The comment action does not edit text here. It flips the pager, and the
                // modifiers page ends with the custom modifier text field.
                _togglemodifierspage();
                break;
            }
            case 4: {
                _sendorder();
                break;
            }
        }
        return "";
    }

    public PanelWrapper _getpanel() throws Exception {
        return _panel;
    }

    /**
     * Builds each child the same way: fetch it from main, build it to its placeholder's size with
     * its data, subscribe it to its repository, then add its panel at 0,0. The layout has to be
     * loaded first, because every size read below comes from the placeholders it binds.
     */
    public String _buildlayout(int _width, int _height) throws Exception {
        _panel.Initialize(ba, "");
        // Clearing first means a repeated call starts from an empty panel instead of stacking a
        // second copy of the layout.
        _panel.RemoveAllViews();
        _panel.SetLayout(0, 0, _width, _height);
        _panel.LoadLayout("ItemsPageView", ba);
        _panel.setColor(main._thememodel._getbackgroundcolor());

        objectslistview _orderitemslistview = (objectslistview) Common.CallSubNew(ba, main.getObject(), "Get_Order_Items_List");
        // Shows only the lines for the first selected table and the active customer, as they are
        // at build time.
        _orderitemslistview._buildlayout(_orderitemslistviewplaceholder.getWidth(), _orderitemslistviewplaceholder.getHeight(),
                main._orderitemrepository._getorderitemsbytableandcustomer(main._tablerepository._getfirstselected(true)._getid(),
                        main._customerrepository._findbyactive(true)._getid()));
        _orderitemslistview._subscribe_to_repository(main._orderitemrepository);
        _orderitemslistviewplaceholder.AddView(_orderitemslistview._getpanel().getObject(), 0, 0,
                _orderitemslistview._getpanel().getWidth(), _orderitemslistview._getpanel().getHeight());

        objectslistview _actionslistview = (objectslistview) Common.CallSubNew(ba, main.getObject(), "Get_Order_Items_Actions_List");
        // Asks for the same five ids that _action_click dispatches on, so every button shown has a
        // matching case.
        _actionslistview._buildlayout(_actionslistviewplaceholder.getWidth(), _actionslistviewplaceholder.getHeight(),
                main._actionrepository._getitemsbyids(new int[] {constants._minus_action_id, constants._plus_action_id,
                        constants._delete_action_id, constants._comment_action_id, constants._send_action_id}));
        _actionslistview._subscribe_to_repository(main._actionrepository);
        _actionslistviewplaceholder.AddView(_actionslistview._getpanel().getObject(), 0, 0,
                _actionslistview._getpanel().getWidth(), _actionslistview._getpanel().getHeight());

        viewpagerview _itemspageviewpager = (viewpagerview) Common.CallSubNew(ba, main.getObject(), "Get_Items_Page_View_Pager");
        _itemspageviewpager._buildlayout(_viewpagerplaceholder.getWidth(), _viewpagerplaceholder.getHeight());
        _viewpagerplaceholder.AddView(_itemspageviewpager._getpanel().getObject(), 0, 0,
                _itemspageviewpager._getpanel().getWidth(), _itemspageviewpager._getpanel().getHeight());
        // With paging off, pages change only through the _gotopage calls in _togglemodifierspage
        // and _returntoitemspage.
        _itemspageviewpager._setpagingenabled(false);

        objectsgridlistview _itemsgridlistview = (objectsgridlistview) Common.CallSubNew(ba, main.getObject(), "Get_Items_List");
        // The grid shows the items of the selected item group and fills a whole pager page.
        _itemsgridlistview._buildlayout(_viewpagerplaceholder.getWidth(), _viewpagerplaceholder.getHeight(),
                main._itemrepository._getitemsbygroup(main._itemgrouprepository._findbyselected(true)._getid()));
        _itemsgridlistview._subscribe_to_repository(main._itemrepository);
        // Each page is registered with its id as a string key and as a number. _getcurrentpage is
        // later compared against these same ids.
        _itemspageviewpager._addpage(_itemsgridlistview._getpanel(), BA.NumberToString(constants._items_list_page_id),
                constants._items_list_page_id);

        // all modifiers followed by the custom modifier text field
        List _modifiers = new List();
        _modifiers.Initialize();
        _modifiers.AddAll(main._modifierrepository._getmodifiers());
        _modifiers.Add(main._fieldrepository._getbyid(constants._custom_modifier_id));

        objectslistview _modifierslistview = (objectslistview) Common.CallSubNew(ba, main.getObject(), "Get_Modifiers_List");
        // This list holds both modifier models and the field model. It is subscribed only to the
        // modifier repository.
        _modifierslistview._buildlayout(_viewpagerplaceholder.getWidth(), _viewpagerplaceholder.getHeight(), _modifiers);
        _modifierslistview._subscribe_to_repository(main._modifierrepository);
        _itemspageviewpager._addpage(_modifierslistview._getpanel(), BA.NumberToString(constants._modifiers_list_page_id),
                constants._modifiers_list_page_id);
        return "";
    }

    public String _class_globals() throws Exception {
        // These wrappers exist before _buildlayout runs. The three placeholders are bound when the
        // ItemsPageView layout is loaded.
        _panel = new PanelWrapper();
        _orderitemslistviewplaceholder = new PanelWrapper();
        _actionslistviewplaceholder = new PanelWrapper();
        _viewpagerplaceholder = new PanelWrapper();
        return "";
    }

    /**
     * Walks every stored modifier and resets only the selected ones, then empties the custom
     * modifier field. With nothing selected, only the field is cleared.
     */
    public String _clearmodifierselection() throws Exception {
        BA.IterableList _currentmodifierlist = main._modifierrepository._getmodifiers();
        int groupLen = _currentmodifierlist.getSize();
        for (int index = 0; index < groupLen; index++) {
            modifiermodel _pmodifier = (modifiermodel) _currentmodifierlist.Get(index);
            if (_pmodifier._isselected()) {
                // A copy built from the stored modifier, with selected set to false, is what goes
                // to _updatemodifier. The listed object itself is not changed here.
                modifiermodel _pupdatedmodifier = new modifiermodel();
                _pupdatedmodifier._initialize2(_pmodifier);
                _pupdatedmodifier._setselected(false);
                main._modifierrepository._updatemodifier(_pupdatedmodifier);
            }
        }
        _setcustommodifiervalue("");
        return "";
    }

    /**
     * Reacts only to the custom modifier field: the typed text becomes the comment of the selected
     * line, which is then stored. If the field is not stored or no line is selected, nothing
     * changes.
     */
    public String _edittext_textchanged(edittextfieldmodel _sender, String _text) throws Exception {
        edittextfieldmodel _storedfield = (edittextfieldmodel) main._fieldrepository._getbyid(_sender._getid());
        orderitemmodel _selectedorderitem = main._orderitemrepository._findfirstselected(true);
        if (Common.Not(_storedfield._isinitialized()) || Common.Not(_selectedorderitem._isinitialized())) {
            return "";
        }
        if (_sender._getid().equals(constants._custom_modifier_id)) {
            _selectedorderitem._setcomment(_text);
            main._orderitemrepository._updateorderitem(_selectedorderitem);
        }
        return "";
    }

    /**
     * Takes a double so the half-unit steps from _modifier_click fit, for example 1.5 + 0.5 = 2.0.
     * With no selected line, nothing happens.
     */
    public String _increasequantity(double _increment) throws Exception {
        orderitemmodel _selectedorderitem = main._orderitemrepository._findfirstselected(true);
        if (_selectedorderitem._isinitialized()) {
            _selectedorderitem._setquantity(_selectedorderitem._getquantity() + _increment);
            main._orderitemrepository._updateorderitem(_selectedorderitem);
        }
        return "";
    }

    /**
     * Adds exactly one to the line it is given, whether or not that line is selected. _item_click
     * uses it when the clicked item is already on the order.
     */
    public String _incrementquantity(orderitemmodel _orderitem) throws Exception {
        _orderitem._setquantity(_orderitem._getquantity() + 1);
        main._orderitemrepository._updateorderitem(_orderitem);
        return "";
    }

    /**
     * Does nothing while no line is selected, so the modifiers page opens only when there is a
     * line to edit. From any page other than the items page, it goes back to the items page.
     */
    public String _togglemodifierspage() throws Exception {
        orderitemmodel _selectedorderitem = main._orderitemrepository._findfirstselected(true);
        if (_selectedorderitem._isinitialized()) {
            viewpagerview _itemspageviewpager = (viewpagerview) Common.CallSubNew(ba, main.getObject(), "Get_Items_Page_View_Pager");
            if (_itemspageviewpager._getcurrentpage() == constants._items_list_page_id) {
                _itemspageviewpager._gotopage(constants._modifiers_list_page_id, true);
            } else {
                _itemspageviewpager._gotopage(constants._items_list_page_id, true);
            }
        }
        return "";
    }

    /**
     * resume runs until the first wait and then returns, so callers such as _decreasequantity go
     * on before the user answers and before the line is removed.
     */
    public void _deleteorderitem() throws Exception {
        ResumableSub_DeleteOrderItem rsub = new ResumableSub_DeleteOrderItem(this);
        rsub.resume(ba, null);
    }

    /**
     * States: 0 finds the selection, 1 checks it, 3 stops, 4 shows the dialog, 9 reads the answer,
     * 5 checks it, 7 stops and 8 removes the line. A state set to -1 ends the routine on the next
     * loop pass.
     */
    public static class ResumableSub_DeleteOrderItem extends BA.ResumableSub {
        public ResumableSub_DeleteOrderItem(valnovio.RestaurantPlus.itemspageview parent) {
            this.parent = parent;
        }

        valnovio.RestaurantPlus.itemspageview parent;
        /**
         * Captured before the dialog opens. State 8 removes this object even if the selection
         * changes while the dialog is open.
         */
        orderitemmodel _selectedorderitem = null;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // continue moves straight to the next state within the same call, and return gives up
            // control until a wait resumes the routine.
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _selectedorderitem = main._orderitemrepository._findfirstselected(true);
                        continue;
                    case 1:
                        // Goes on to the dialog by default, and to the stop state 3 when no line
                        // is selected.
                        this.state = 4;
                        if (Common.Not(_selectedorderitem._isinitialized())) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        // nothing selected
                        this.state = 4;
                        // No wait is registered before this return, so the routine stops here.
                        return;
                    case 4: {
                        this.state = 5;
                        // The icon argument wraps a null bitmap, so the dialog shows no picture.
                        CanvasWrapper.BitmapWrapper _noicon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                        Common.Msgbox2Async(BA.ObjectToCharSequence(main._translatormodel._translate("msgDeleteItem")),
                                BA.ObjectToCharSequence(main._translatormodel._translate("lblDeleteItem")),
                                main._translatormodel._translate("lblYes"), "",
                                main._translatormodel._translate("lblNo"), _noicon, ba, true);
                        // The state is set to 9 just before returning. When msgbox_result fires,
                        // resume runs again with the response in result[0] and enters state 9.
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 9;
                        return;
                    }
                    case 5:
                        this.state = 8;
                        // Example: tapping the positive button gives DialogResponse.POSITIVE and
                        // leads to state 8. Any other response leads to state 7 and stops.
                        if (_result != DialogResponse.POSITIVE) {
                            this.state = 7;
                        }
                        continue;
                    case 7:
                        // not confirmed
                        this.state = 8;
                        return;
                    case 8:
                        this.state = -1;
                        // After removal, table listeners are notified, then the pager goes back to
                        // the items page and the modifier selection is cleared.
                        main._orderitemrepository._removeorderitem(_selectedorderitem);
                        main._tablerepository._notifyallupdated();
                        parent._returntoitemspage();
                        continue;
                    case 9:
                        this.state = 5;
                        // Copies the dialog response out of the resume arguments before state 5
                        // tests it.
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * The msgbox_result event reaches the waiting state machines as result[0], and this method has
     * no body.
     */
    public void _msgbox_result(int _result) throws Exception {
    }

    /**
     * One pass over all lines: a matching line that is not sent has its selection toggled, and
     * every other selected line is deselected. Example: A is selected and B is tapped, so B
     * becomes selected with its modifiers and comment loaded and A is deselected. Tapping B again
     * deselects it and returns to the items page.
     */
    public String _selectorderitem(orderitemmodel _orderitem) throws Exception {
        BA.IterableList _currentorderlist = main._orderitemrepository._getorderitems();
        int groupLen = _currentorderlist.getSize();
        for (int index = 0; index < groupLen; index++) {
            orderitemmodel _listedorderitem = (orderitemmodel) _currentorderlist.Get(index);
            // A line already sent is never toggled here, though other selected lines are still
            // deselected.
            if (_listedorderitem._equals(_orderitem) && !_listedorderitem._getissent()) {
                _listedorderitem._setselected(Common.Not(_listedorderitem._getisselected()));
                main._orderitemrepository._updateorderitem(_listedorderitem);
                if (_listedorderitem._getisselected()) {
                    // The modifier list and the comment field are set to mirror the newly selected
                    // line.
                    _selectmodifiers(_listedorderitem._getmodifiers());
                    _setcustommodifiervalue(_listedorderitem._getcomment());
                } else {
                    _returntoitemspage();
                }
            } else if (Common.Not(_listedorderitem._equals(_orderitem)) && _listedorderitem._getisselected()) {
                _listedorderitem._setselected(false);
                main._orderitemrepository._updateorderitem(_listedorderitem);
            }
        }
        return "";
    }

    /**
     * Leaves the modifiers page if it is showing, then always clears the modifier selection and
     * the custom field.
     */
    public String _returntoitemspage() throws Exception {
        viewpagerview _itemspageviewpager = (viewpagerview) Common.CallSubNew(ba, main.getObject(), "Get_Items_Page_View_Pager");
        if (_itemspageviewpager._getcurrentpage() == constants._modifiers_list_page_id) {
            _itemspageviewpager._gotopage(constants._items_list_page_id, true);
        }
        _clearmodifierselection();
        return "";
    }

    /**
     * Like _deleteorderitem, this returns at the first wait, before the user confirms.
     */
    public void _sendorder() throws Exception {
        ResumableSub_SendOrder rsub = new ResumableSub_SendOrder(this);
        rsub.resume(ba, null);
    }

    /**
     * States: 0 and 1 check the table and customer, 4 and 5 load and check the lines, 8 shows the
     * dialog, 23 and 9 read the answer, 12 and 24 insert the lines, 13, 15 and 25 print the
     * receipt, 16 hides progress, 17 to 21 report errors and 22 finishes.
     */
    public static class ResumableSub_SendOrder extends BA.ResumableSub {
        public ResumableSub_SendOrder(valnovio.RestaurantPlus.itemspageview parent) {
            this.parent = parent;
        }

        valnovio.RestaurantPlus.itemspageview parent;
        tablemodel _selectedtable = null;
        customermodel _selectedcustomer = null;
        /**
         * The lines for the selected table and customer, fetched with status false in state 4.
         */
        List _orderitems = null;
        int _result = 0;
        /**
         * Both flags stay false until their insert reports. If the order insert fails, the receipt
         * flag is never set.
         */
        boolean _orderitemssuccess = false;
        boolean _receiptsuccess = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _selectedtable = main._tablerepository._getfirstselected(true);
                        _selectedcustomer = main._customerrepository._findbyactive(true);
                        continue;
                    case 1:
                        this.state = 4;
                        if (Common.Not(_selectedtable._isinitialized()) || Common.Not(_selectedcustomer._isinitialized())) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        // no table or customer selected
                        this.state = 4;
                        return;
                    case 4:
                        this.state = 5;
                        _orderitems = new List();
                        _orderitems = main._orderitemrepository._getorderitemsbytableandcustomerandstatus(_selectedtable._getid(), _selectedcustomer._getid(), false);
                        continue;
                    case 5:
                        this.state = 8;
                        // An empty result goes to state 7, which ends without showing any dialog.
                        if (_orderitems.getSize() == 0) {
                            this.state = 7;
                        }
                        continue;
                    case 7:
                        // nothing to send
                        this.state = 8;
                        return;
                    case 8: {
                        this.state = 9;
                        CanvasWrapper.BitmapWrapper _noicon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                        Common.Msgbox2Async(BA.ObjectToCharSequence(main._translatormodel._translate("msgSendCurrentOrder")),
                                BA.ObjectToCharSequence(main._translatormodel._translate("lblSendCurrentOrder")),
                                main._translatormodel._translate("lblYes"), "",
                                main._translatormodel._translate("lblNo"), _noicon, ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 23;
                        return;
                    }
                    case 9:
                        this.state = 12;
                        if (_result != DialogResponse.POSITIVE) {
                            this.state = 11;
                        }
                        continue;
                    case 11:
                        // not confirmed
                        this.state = 12;
                        return;
                    case 12:
                        this.state = 13;
                        // The progress dialog is shown as not cancelable for the length of both
                        // inserts.
                        Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence(main._translatormodel._translate("msgSendingCurrentOrder")), false);
                        // Waits for the complete event from the object returned by
                        // _insertorderitems, and its success flag arrives in state 24.
                        Common.WaitFor("complete", ba, this, main._orderitemrepository._insertorderitems(_orderitems));
                        this.state = 24;
                        return;
                    case 13:
                        this.state = 16;
                        // The receipt is requested only when the order lines were inserted.
                        // Otherwise state 16 follows directly.
                        if (_orderitemssuccess) {
                            this.state = 15;
                        }
                        continue;
                    case 15:
                        this.state = 16;
                        // Sends the same lines to the print server id read from the settings, with
                        // a fallback value given alongside the key.
                        Common.WaitFor("complete", ba, this, main._orderitemrepository._insertreceipt(
                                main._dollywrapper.getStringWithDefault(constants._print_server_id, "Server01", constants._misc_string_setting),
                                _orderitems));
                        this.state = 25;
                        return;
                    case 16:
                        this.state = 17;
                        // Reached on both paths, so the progress dialog always closes before any
                        // error message.
                        Common.ProgressDialogHide();
                        continue;
                    case 17:
                        this.state = 22;
                        // Example: the insert fails, so the receipt is skipped and only state 19
                        // shows. The insert succeeds but the receipt fails, so state 21 shows.
                        // Both succeed, so no message appears.
                        if (Common.Not(_orderitemssuccess)) {
                            this.state = 19;
                        } else if (Common.Not(_receiptsuccess)) {
                            this.state = 21;
                        }
                        continue;
                    case 19:
                        this.state = 22;
                        Common.MsgboxAsync(BA.ObjectToCharSequence(main._translatormodel._translate("msgErrorSendingOrders")),
                                BA.ObjectToCharSequence(main._translatormodel._translate("lblErrorSendingOrders")), ba);
                        continue;
                    case 21:
                        this.state = 22;
                        Common.MsgboxAsync(BA.ObjectToCharSequence(main._translatormodel._translate("msgErrorPrintingReceipt")),
                                BA.ObjectToCharSequence(main._translatormodel._translate("lblErrorPrintingReceipt")), ba);
                        continue;
                    case 22:
                        this.state = -1;
                        // Every confirmed send ends here, on errors as well as on success.
                        parent._returntoitemspage();
                        continue;
                    case 23:
                        this.state = 9;
                        _result = (Integer) result[0];
                        continue;
                    case 24:
                        this.state = 13;
                        // The boolean carried by the complete event of _insertorderitems.
                        _orderitemssuccess = (Boolean) result[0];
                        continue;
                    case 25:
                        this.state = 16;
                        // The boolean carried by the complete event of _insertreceipt.
                        _receiptsuccess = (Boolean) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * This method is empty. The result of the "complete" event reaches ResumableSub_SendOrder as
     * result[0].
     */
    public void _complete(boolean _success) throws Exception {
    }

    /**
     * Example: quantity 2.5 with decrement 0.5 becomes 2.0 and is stored. Quantity 1 with
     * decrement 1 goes to the delete prompt instead.
     */
    public String _decreasequantity(double _decrement) throws Exception {
        orderitemmodel _selectedorderitem = main._orderitemrepository._findfirstselected(true);
        if (_selectedorderitem._isinitialized()) {
            // Using <= means a step that would reach zero or below asks to delete the line rather
            // than keep it at zero or less.
            if (_selectedorderitem._getquantity() <= _decrement) {
                _deleteorderitem();
            } else {
                _selectedorderitem._setquantity(_selectedorderitem._getquantity() - _decrement);
                main._orderitemrepository._updateorderitem(_selectedorderitem);
            }
        }
        return "";
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return "";
    }

    /**
     * Does nothing unless a table is selected and a customer is active. Only a brand-new line
     * triggers the table notification and the orders list refresh below, because the duplicate
     * path returns early.
     */
    public String _item_click(itemmodel _pitem) throws Exception {
        tablemodel _selectedtable = main._tablerepository._getfirstselected(true);
        customermodel _selectedcustomer = main._customerrepository._findbyactive(true);
        if (Common.Not(_selectedtable._isinitialized()) || Common.Not(_selectedcustomer._isinitialized())) {
            return "";
        }
        orderitemmodel _neworderitem = new orderitemmodel();
        // A new line starts at quantity 1 with the item's code. Its unique id is generated before
        // the duplicate check and is dropped when an existing line is incremented.
        _neworderitem._initialize(ba, constants.generateUuid(ba), _selectedtable, _selectedcustomer, _pitem, 1, _pitem._getcode(), false);
        BA.IterableList _currentorderlist = main._orderitemrepository._getorderitems();
        int groupLen = _currentorderlist.getSize();
        for (int index = 0; index < groupLen; index++) {
            orderitemmodel _listedorderitem = (orderitemmodel) _currentorderlist.Get(index);
            // same item already on the order: add one more instead of a new line
            if (_listedorderitem._samecontentas(_neworderitem)) {
                _incrementquantity(_listedorderitem);
                return "";
            }
        }
        // After adding, tables are notified and the orders list is reloaded with the unique orders
        // from the orders page.
        main._orderitemrepository._addorderitem(_neworderitem);
        main._tablerepository._notifyallupdated();
        orderspageview _orderspage = (orderspageview) Common.CallSubNew(ba, main.getObject(), "Get_Orders_Page");
        ((objectslistview) Common.CallSubNew(ba, main.getObject(), "Get_Orders_List"))._set_objects(_orderspage._getuniqueorders());
        return "";
    }

    /**
     * Toggles the clicked modifier and adds it to or removes it from the selected line. Without a
     * selected line, nothing changes. Example for id 0: selecting it at quantity 2 gives 1.5, and
     * deselecting it gives 2 again. At quantity 0.5, selecting it opens the delete prompt.
     */
    public String _modifier_click(modifiermodel _pmodifier) throws Exception {
        orderitemmodel _selectedorderitem = main._orderitemrepository._findfirstselected(true);
        if (_selectedorderitem._isinitialized()) {
            _pmodifier._setselected(Common.Not(_pmodifier._isselected()));
            main._modifierrepository._updatemodifier(_pmodifier);
            if (_pmodifier._isselected()) {
                _selectedorderitem._addmodifier(_pmodifier);
            } else {
                _selectedorderitem._removemodifier(_pmodifier);
            }
            // The quantity helpers fetch the selected line again from the repository, so the
            // modifier change is stored before they run.
            main._orderitemrepository._updateorderitem(_selectedorderitem);
            // the modifier with id 0 changes the quantity by half a unit
            if (_pmodifier._getid() == 0) {
                if (_pmodifier._isselected()) {
                    _decreasequantity(0.5);
                } else {
                    _increasequantity(0.5);
                }
            }
        }
        return "";
    }

    public String _orderitem_click(orderitemmodel _orderitem) throws Exception {
        _selectorderitem(_orderitem);
        return "";
    }

    /**
     * Writes the value and stores it only when the custom modifier field exists in the field
     * repository.
     */
    public String _setcustommodifiervalue(String _value) throws Exception {
        edittextfieldmodel _custommodifierfield = (edittextfieldmodel) main._fieldrepository._getbyid(constants._custom_modifier_id);
        if (_custommodifierfield._isinitialized()) {
            _custommodifierfield._setvalue(_value);
            main._fieldrepository._update(_custommodifierfield);
        }
        return "";
    }

    /**
     * Clears everything first, then marks each stored modifier that equals one in the given list.
     * Modifiers in the list that are not stored are ignored.
     */
    public String _selectmodifiers(List _modifierstoselect) throws Exception {
        _clearmodifierselection();
        BA.IterableList _currentmodifierlist = main._modifierrepository._getmodifiers();
        int groupLen = _modifierstoselect.getSize();
        for (int index = 0; index < groupLen; index++) {
            modifiermodel _pmodifiertoselect = (modifiermodel) _modifierstoselect.Get(index);
            int currentLen = _currentmodifierlist.getSize();
            for (int currentIndex = 0; currentIndex < currentLen; currentIndex++) {
                modifiermodel _pcurrentmodifier = (modifiermodel) _currentmodifierlist.Get(currentIndex);
                if (_pcurrentmodifier._equals(_pmodifiertoselect)) {
                    _pcurrentmodifier._setselected(true);
                    main._modifierrepository._updatemodifier(_pcurrentmodifier);
                }
            }
        }
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender and then reports SubNotFound, so this method serves no sub called by
        // name.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
