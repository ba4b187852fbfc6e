/*
 * Builds and drives a restaurant screen: a view pager holding the tables, item groups, items and
 * orders pages, an actions list with the send-all and exchange actions, and a bottom navigation
 * bar. _initialize must run before _buildlayout, because _class_globals creates the panel wrappers
 * that _buildlayout fills. A bottom navigation selection moves the view pager to a page, and a
 * page change highlights the matching menu item of bottom navigation model 1 in the repository.
 * The two actions run as resumable state machines that wait on dialogs and repository calls; the
 * exchange first runs send-all without asking, then reloads the order items.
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

import de.amberhome.objects.appcompat.ACMenuItemWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class restaurantpageview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the method table is loaded by the first instance and shared by every later one.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public PanelWrapper _panel = null;
    public PanelWrapper _viewpagerplaceholder = null;
    public PanelWrapper _actionslistplaceholder = null;
    public PanelWrapper _bottomnavigationplaceholder = null;
    public main mainModule = null;
    public constants constantsModule = null;
    public starter starterModule = null;
    public b4xcollections collectionsModule = null;

    /**
     * Creates the BA only when this instance has none yet, then always runs _class_globals, so
     * calling it twice resets the panel fields to fresh wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.restaurantpageview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // In shell mode _class_globals is called directly by reflection; otherwise it is raised as
        // the class_globals event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", restaurantpageview.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * BA.switchObjectToInt gives the position of the first matching constant, or -1, so an action
     * id other than send-all or exchange falls to default and does nothing. Send-all started from
     * here always asks for confirmation first.
     */
    public String _action_click(actionmodel _model) throws Exception {
        switch (BA.switchObjectToInt(_model._getid(), constants._send_all_action_id, constants._exchange_action_id)) {
            case 0:
                _handlesendall(true);
                break;
            case 1:
                _handleexchange();
                break;
            default:
                break;
        }
        return "";
    }

    public PanelWrapper _getpanel() throws Exception {
        return _panel;
    }

    /**
     * Fetches the restaurant view pager from main on every call rather than keeping a reference,
     * so it acts on whatever pager main returns at that moment.
     */
    public String _bottomnavigation_navigationitemselected(ACMenuItemWrapper _item) throws Exception {
        viewpagerview _viewpager = (viewpagerview) Common.CallSubNew(ba, main.getObject(),
                "Get_Restaurant_Page_View_Pager");
        // Menu ids are matched in the order tables, item groups, items, orders; for example the
        // items menu id gives case 2 and moves to the items page. Unknown ids are ignored.
        switch (BA.switchObjectToInt(_item.getId(), constants._tables_menu_item_id, constants._item_groups_menu_item_id,
                constants._items_menu_item_id, constants._orders_menu_item_id)) {
            case 0:
                _viewpager._gotopage(constants._tables_page_id, true);
                break;
            case 1:
                _viewpager._gotopage(constants._item_groups_page_id, true);
                break;
            case 2:
                _viewpager._gotopage(constants._items_page_id, true);
                break;
            case 3:
                _viewpager._gotopage(constants._orders_page_id, true);
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * Rebuilds the whole screen at the given size. The view pager is built and added before any
     * page is added to it, and each page is built at the view pager placeholder's size so that it
     * fills one pager slot.
     */
    public String _buildlayout(int _width, int _height) throws Exception {
        _panel.Initialize(ba, "");
        // Clears the panel so that a second call does not stack a new layout on top of the old
        // views.
        _panel.RemoveAllViews();
        _panel.SetLayout(0, 0, _width, _height);
        // The placeholder panels are measured only after this load, so their sizes here come from
        // the loaded layout.
        _panel.LoadLayout("RestaurantPageView", ba);
        _panel.setColor(main._thememodel._getbackgroundcolor());

        viewpagerview _viewpager = (viewpagerview) Common.CallSubNew(ba, main.getObject(),
                "Get_Restaurant_Page_View_Pager");
        // Both the pager's build size and the size it is added with come from the placeholder, so
        // the pager fills its placeholder from the top-left corner.
        _viewpager._buildlayout(_viewpagerplaceholder.getWidth(), _viewpagerplaceholder.getHeight());
        _viewpagerplaceholder.AddView(_viewpager._getpanel().getObject(), 0, 0,
                _viewpager._getpanel().getWidth(), _viewpager._getpanel().getHeight());

        objectslistview _actionslist = (objectslistview) Common.CallSubNew(ba, main.getObject(),
                "Get_Restaurant_Actions_List");
        _actionslist._buildlayout(_actionslistplaceholder.getWidth(), _actionslistplaceholder.getHeight(),
                main._actionrepository._getitemsbyids(new int[]{constants._send_all_action_id, constants._exchange_action_id}));
        _actionslistplaceholder.AddView(_actionslist._getpanel().getObject(), 0, 0,
                _actionslist._getpanel().getWidth(), _actionslist._getpanel().getHeight());

        bottomnavigationview _bottomnavigation = (bottomnavigationview) Common.CallSubNew(ba, main.getObject(),
                "Get_Restaurant_Page_Bottom_Navigation");
        // Model 1 is the same model that _selectbottomnavigationitem reads and updates.
        _bottomnavigation._buildlayout(_bottomnavigationplaceholder.getWidth(), _bottomnavigationplaceholder.getHeight(),
                main._bottomnavigationrepository._getbyid(1));
        // Subscribes the view to the repository that _selectbottomnavigationitem updates.
        _bottomnavigation._subscribe_to_repository(main._bottomnavigationrepository);
        _bottomnavigationplaceholder.AddView(_bottomnavigation._getpanel().getObject(), 0, 0,
                _bottomnavigation._getpanel().getWidth(), _bottomnavigation._getpanel().getHeight());

        // Pages are added in the order tables, item groups, items, orders, each keyed by its page
        // id both as text and as a number; _viewpager_pagechanged compares positions against these
        // same ids.
        tablespageview _tablespage = (tablespageview) Common.CallSubNew(ba, main.getObject(), "Get_Tables_Page");
        _tablespage._buildlayout(_viewpagerplaceholder.getWidth(), _viewpagerplaceholder.getHeight());
        _viewpager._addpage(_tablespage._getpanel(), BA.NumberToString(constants._tables_page_id),
                constants._tables_page_id);

        itemgroupspageview _itemgroupspage = (itemgroupspageview) Common.CallSubNew(ba, main.getObject(),
                "Get_Item_Groups_Page");
        _itemgroupspage._buildlayout(_viewpagerplaceholder.getWidth(), _viewpagerplaceholder.getHeight());
        _viewpager._addpage(_itemgroupspage._getpanel(), BA.NumberToString(constants._item_groups_page_id),
                constants._item_groups_page_id);

        itemspageview _itemspage = (itemspageview) Common.CallSubNew(ba, main.getObject(), "Get_Items_Page");
        _itemspage._buildlayout(_viewpagerplaceholder.getWidth(), _viewpagerplaceholder.getHeight());
        _viewpager._addpage(_itemspage._getpanel(), BA.NumberToString(constants._items_page_id),
                constants._items_page_id);

        orderspageview _orderspage = (orderspageview) Common.CallSubNew(ba, main.getObject(), "Get_Orders_Page");
        _orderspage._buildlayout(_viewpagerplaceholder.getWidth(), _viewpagerplaceholder.getHeight());
        _viewpager._addpage(_orderspage._getpanel(), BA.NumberToString(constants._orders_page_id),
                constants._orders_page_id);
        return "";
    }

    /**
     * Creates empty wrappers for the root panel and the three placeholders; _buildlayout calls
     * Initialize on the root panel and the layout load sets the placeholders.
     */
    public String _class_globals() throws Exception {
        _panel = new PanelWrapper();
        _viewpagerplaceholder = new PanelWrapper();
        _actionslistplaceholder = new PanelWrapper();
        _bottomnavigationplaceholder = new PanelWrapper();
        return "";
    }

    /**
     * Starts the exchange state machine at state 0. It runs at once until its first wait, and
     * nothing is returned for a caller to wait on.
     */
    public void _handleexchange() throws Exception {
        new ResumableSub_HandleExchange(this).resume(ba, null);
    }

    /**
     * Empty bodies whose names match the msgbox_result and complete events that the resumable subs
     * below wait for.
     */
    public void _msgbox_result(int _result) throws Exception {}

    public void _complete(boolean _success) throws Exception {}

    /**
     * Walks every menu item of model 1 and sets highlighted on exactly the items whose id equals
     * _itemid, clearing all others. The repository update is called once per item, so a bar of
     * four items causes four updates.
     */
    public String _selectbottomnavigationitem(int _itemid) throws Exception {
        // Model 1 must be the same model that _buildlayout passes to the navigation view. Otherwise the
        // highlights change a bar that is not shown.
        bottomnavigationmodel _model = main._bottomnavigationrepository._getbyid(1);
        BA.IterableList menuItems = _model._getmenuitems();
        int count = menuItems.getSize();
        for (int index = 0; index < count; index++) {
            menuitemmodel _item = (menuitemmodel) menuItems.Get(index);
            if (_item._getid() == _itemid) {
                _item._sethighlighted(true);
                main._bottomnavigationrepository._update(_model);
            } else {
                _item._sethighlighted(false);
                main._bottomnavigationrepository._update(_model);
            }
        }
        return "";
    }

    /**
     * Runs synchronously until the first dialog or repository wait, then returns a wrapper whose
     * complete event carries the final Boolean, which is how _handleexchange waits for it.
     */
    public Common.ResumableSubWrapper _handlesendall(boolean _confirm) throws Exception {
        ResumableSub_HandleSendAll rsub = new ResumableSub_HandleSendAll(this, _confirm);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return "";
    }

    /**
     * Only the settings menu item is handled; it moves the main screen view pager, not the
     * restaurant one, to the settings page.
     */
    public String _toolbar_menuitemclick(ACMenuItemWrapper _item) throws Exception {
        viewpagerview _viewpager = (viewpagerview) Common.CallSubNew(ba, main.getObject(),
                "Get_Main_Screen_View_Pager");
        switch (BA.switchObjectToInt(_item.getId(), constants._settings_menu_item_id)) {
            case 0:
                _viewpager._gotopage(constants._settings_page_id, false);
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * The position is compared against page ids, so this relies on the page ids equalling the
     * positions they were added at in _buildlayout. A position matching no page id changes no
     * highlight.
     */
    public String _viewpager_pagechanged(int _position) throws Exception {
        switch (BA.switchObjectToInt(_position, constants._tables_page_id, constants._item_groups_page_id,
                constants._items_page_id, constants._orders_page_id)) {
            case 0:
                _selectbottomnavigationitem(constants._tables_menu_item_id);
                break;
            case 1:
                _selectbottomnavigationitem(constants._item_groups_menu_item_id);
                break;
            case 2:
                _selectbottomnavigationitem(constants._items_menu_item_id);
                break;
            case 3:
                _selectbottomnavigationitem(constants._orders_menu_item_id);
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * Stores the sender and reports every sub name as not found here.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * State machine for sending every pending order item. It loops over all tables and, for each
     * table, all customers; for each pair with pending items it waits for an insert of the items
     * and then for a receipt insert. The result is true when there is nothing to send or the user
     * declines, otherwise the combined success flags.
     */
    public static class ResumableSub_HandleSendAll extends BA.ResumableSub {
        /**
         * Loop state for the nested table and customer loops, kept in fields so that it survives
         * each wait between resume calls.
         */
        BA.IterableList tablesGroup;
        BA.IterableList customersGroup;
        int tablesLength;
        int customersLength;
        int tablesIndex;
        int customersIndex;
        itemspageview _itemspage = null;
        List _tables = null;
        List _customers = null;
        /**
         * Dialog answer, set in state 40 from the msgbox_result event.
         */
        int _result = 0;
        /**
         * Both flags start true in state 11 and are overwritten by each insert result in states 45
         * and 46, so after the loops they hold the outcome of the last attempted insert.
         */
        boolean _orderitemssuccess = false;
        boolean _receiptsuccess = false;
        tablemodel _table = null;
        customermodel _customer = null;
        List _orderitems = null;
        restaurantpageview parent;
        boolean _confirm;

        public ResumableSub_HandleSendAll(restaurantpageview parent, boolean _confirm) {
            this.parent = parent;
            this._confirm = _confirm;
        }

        /**
         * Each state sets the next state before doing its work; continue runs the next state at
         * once, while break leaves resume after registering a wait or returning the result.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        break;
                    case 0:
                        state = 1;
                        // The items page is fetched up front so that state 39 can return to it
                        // after sending.
                        _itemspage = (itemspageview) Common.CallSubNew(ba, main.getObject(), "Get_Items_Page");
                        _tables = new List();
                        _tables = main._tablerepository._getall();
                        _customers = new List();
                        _customers = main._customerrepository._getcustomercopies();
                        continue;
                    case 1:
                        // With no tables or no customers there are no pairs to send, so state 3
                        // returns true without showing a dialog or progress.
                        state = 4;
                        if (_tables.getSize() != 0 && _customers.getSize() != 0) {
                            continue;
                        }
                        state = 3;
                        continue;
                    case 3:
                        // Nothing to send
                        state = 4;
                        Common.ReturnFromResumableSub(this, true);
                        break;
                    case 4:
                        // Without confirmation the dialog states 6 to 10 are skipped and sending
                        // starts at state 11.
                        state = 11;
                        if (_confirm) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        {
                            state = 7;
                            CharSequence message = BA.ObjectToCharSequence(main._translatormodel._translate("msgSendAllOrders"));
                            CharSequence title = BA.ObjectToCharSequence(main._translatormodel._translate("lblSendAllOrders"));
                            String yes = main._translatormodel._translate("lblYes");
                            String no = main._translatormodel._translate("lblNo");
                            CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                    new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                            // The dialog is asynchronous; WaitFor registers this sub for
                            // msgbox_result, and state 40 will read the answer when resume is
                            // called again.
                            Common.Msgbox2Async(message, title, yes, "", no, icon, ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            state = 40;
                            break;
                        }
                    case 7:
                        state = 10;
                        // Any answer other than positive ends the sub in state 9 with true, so a
                        // decline counts as success for a caller such as the exchange.
                        if (Common.Not(_result == DialogResponse.POSITIVE)) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        Common.ReturnFromResumableSub(this, true);
                        break;
                    case 10:
                        state = 11;
                        continue;
                    case 11:
                        state = 12;
                        // The progress dialog stays until state 33, which runs after the table
                        // loop ends, whether the loop ran fully or not.
                        Common.ProgressDialogShow2(ba,
                                BA.ObjectToCharSequence(main._translatormodel._translate("msgSendingOrders")), false);
                        _orderitemssuccess = true;
                        _receiptsuccess = true;
                        continue;
                    case 12:
                        // Send the pending order items of every table and customer pair
                        state = 33;
                        // State 41 tests the table index and state 42 advances it, forming the
                        // outer loop; when it ends, control goes to state 33.
                        tablesGroup = _tables;
                        tablesIndex = 0;
                        tablesLength = tablesGroup.getSize();
                        state = 41;
                        continue;
                    case 14:
                        state = 15;
                        continue;
                    case 15:
                        state = 32;
                        // Resets the customer index for each table; states 43 and 44 form the
                        // inner loop over customers, which exits to state 32 and then the next
                        // table.
                        customersGroup = _customers;
                        customersIndex = 0;
                        customersLength = customersGroup.getSize();
                        state = 43;
                        continue;
                    case 17:
                        state = 18;
                        _orderitems = new List();
                        // The final false is the status argument of the repository query for this
                        // table and customer pair.
                        _orderitems = main._orderitemrepository._getorderitemsbytableandcustomerandstatus(
                                _table._getid(), _customer._getid(), false);
                        continue;
                    case 18:
                        state = 21;
                        // A pair with no pending items skips both inserts and goes straight to the
                        // next customer through state 44.
                        if (_orderitems.getSize() == 0) {
                            state = 20;
                        }
                        continue;
                    case 20:
                        state = 21;
                        state = 44;
                        continue;
                    case 21:
                        state = 22;
                        // Waits for the insert's complete event; state 45 stores its Boolean in
                        // _orderitemssuccess.
                        Common.WaitFor("complete", ba, this,
                                main._orderitemrepository._insertorderitems(_orderitems));
                        state = 45;
                        break;
                    case 22:
                        // After a failed insert, state 30 jumps to state 32, which leaves the
                        // customer loop and goes on with the next table, so the remaining
                        // customers of that table are skipped.
                        state = 31;
                        if (_orderitemssuccess) {
                            state = 24;
                            continue;
                        }
                        state = 30;
                        continue;
                    case 24:
                        {
                            state = 25;
                            // The print server id setting is read with a fallback string and
                            // passed with the same order items just inserted; state 46 stores the
                            // result in _receiptsuccess.
                            Common.WaitFor("complete", ba, this,
                                    main._orderitemrepository._insertreceipt(main._dollywrapper.getStringWithDefault(
                                            constants._print_server_id, "Server01", constants._misc_string_setting),
                                            _orderitems));
                            state = 46;
                            break;
                        }
                    case 25:
                        state = 28;
                        // A failed receipt also leaves the customer loop for this table through
                        // state 27; a success goes on through states 28 and 31 to the next
                        // customer.
                        if (Common.Not(_receiptsuccess)) {
                            state = 27;
                        }
                        continue;
                    case 27:
                        state = 28;
                        state = 32;
                        continue;
                    case 28:
                        state = 31;
                        continue;
                    case 30:
                        state = 31;
                        state = 32;
                        continue;
                    case 31:
                        state = 44;
                        continue;
                    case 32:
                        state = 42;
                        continue;
                    case 33:
                        // Hides the progress dialog shown in state 11 once the table loop has
                        // ended.
                        state = 34;
                        Common.ProgressDialogHide();
                        continue;
                    case 34:
                        // An order item failure takes priority: only one error box is shown, and
                        // the receipt error appears only when the order items succeeded.
                        state = 39;
                        if (Common.Not(_orderitemssuccess)) {
                            state = 36;
                            continue;
                        }
                        if (Common.Not(_receiptsuccess)) {
                            state = 38;
                        }
                        continue;
                    case 36:
                        state = 39;
                        Common.MsgboxAsync(
                                BA.ObjectToCharSequence(main._translatormodel._translate("msgErrorSendingOrders")),
                                BA.ObjectToCharSequence(main._translatormodel._translate("lblErrorSendingOrders")),
                                ba);
                        continue;
                    case 38:
                        state = 39;
                        Common.MsgboxAsync(
                                BA.ObjectToCharSequence(main._translatormodel._translate("msgErrorPrintingReceipt")),
                                BA.ObjectToCharSequence(main._translatormodel._translate("lblErrorPrintingReceipt")),
                                ba);
                        continue;
                    case 39:
                        state = -1;
                        _itemspage._returntoitemspage();
                        // True comes back only when both the order items and the receipts were
                        // stored; a failed send of either gives false.
                        Common.ReturnFromResumableSub(this, _orderitemssuccess && _receiptsuccess);
                        break;
                    case 40:
                        // Resumed by the msgbox_result event; result[0] is the dialog answer,
                        // checked in state 7.
                        state = 7;
                        _result = (Integer) result[0];
                        continue;
                    case 41:
                        // For example, with 2 tables and 3 customers the outer loop runs 2 times
                        // and the inner loop up to 3 times per table, giving up to 6 pairs.
                        state = 33;
                        if (tablesIndex < tablesLength) {
                            state = 14;
                            _table = (tablemodel) tablesGroup.Get(tablesIndex);
                        }
                        continue;
                    case 42:
                        state = 41;
                        tablesIndex++;
                        continue;
                    case 43:
                        state = 32;
                        if (customersIndex < customersLength) {
                            state = 17;
                            _customer = (customermodel) customersGroup.Get(customersIndex);
                        }
                        continue;
                    case 44:
                        state = 43;
                        customersIndex++;
                        continue;
                    case 45:
                        // Resumed by the complete event of the order item insert, whose Boolean
                        // decides in state 22 whether a receipt is sent.
                        state = 22;
                        _orderitemssuccess = (Boolean) result[0];
                        continue;
                    case 46:
                        state = 25;
                        _receiptsuccess = (Boolean) result[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * State machine for the exchange: asks for confirmation, runs send-all without asking again,
     * then reloads the order items with a progress dialog and refreshes all views on success. It
     * never returns a value to a caller.
     */
    public static class ResumableSub_HandleExchange extends BA.ResumableSub {
        itemspageview _itemspage = null;
        int _result = 0;
        boolean _success = false;
        restaurantpageview parent;

        public ResumableSub_HandleExchange(restaurantpageview parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        {
                            // The items page is fetched before the dialog so that state 12 can
                            // return to it later.
                            state = 1;
                            _itemspage = (itemspageview) Common.CallSubNew(ba, main.getObject(), "Get_Items_Page");
                            CharSequence message = BA.ObjectToCharSequence(main._translatormodel._translate("msgExchangeAllOrders"));
                            CharSequence title = BA.ObjectToCharSequence(main._translatormodel._translate("lblExchangeAllOrders"));
                            String yes = main._translatormodel._translate("lblYes");
                            String no = main._translatormodel._translate("lblNo");
                            CanvasWrapper.BitmapWrapper icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                    new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                            Common.Msgbox2Async(message, title, yes, "", no, icon, ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            state = 17;
                            break;
                        }
                    case 1:
                        state = 4;
                        // Any answer other than positive goes to state 3, which returns from
                        // resume without sending or reloading anything.
                        if (Common.Not(_result == DialogResponse.POSITIVE)) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        break;
                    case 4:
                        // Send all pending orders first, without asking again
                        state = 5;
                        // Send-all is called with false so the user is not asked a second time;
                        // its own dialogs and error boxes still apply, and state 18 reads its
                        // result.
                        Common.WaitFor("complete", ba, this, this.parent._handlesendall(false));
                        state = 18;
                        break;
                    case 5:
                        state = 8;
                        // A failed send-all goes to state 7, which returns from resume before the
                        // reload; send-all has already shown its own error box.
                        if (Common.Not(_success)) {
                            state = 7;
                        }
                        continue;
                    case 7:
                        state = 8;
                        break;
                    case 8:
                        state = 9;
                        Common.ProgressDialogShow2(ba,
                                BA.ObjectToCharSequence(main._translatormodel._translate("msgExchangingOrders")), false);
                        // The progress dialog is shown before the load starts and hidden in state
                        // 12 whether the load succeeded or not.
                        Common.WaitFor("complete", ba, this, main._orderitemrepository._load());
                        state = 19;
                        break;
                    case 9:
                        state = 12;
                        // Refresh_All in main runs only after a successful load.
                        if (_success) {
                            state = 11;
                        }
                        continue;
                    case 11:
                        state = 12;
                        Common.CallSubNew(ba, main.getObject(), "Refresh_All");
                        continue;
                    case 12:
                        state = 13;
                        _itemspage._returntoitemspage();
                        Common.ProgressDialogHide();
                        continue;
                    case 13:
                        state = 16;
                        // Only a failed load shows the exchange error box; a successful one ends
                        // through state 16 and then state -1.
                        if (Common.Not(_success)) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        Common.MsgboxAsync(
                                BA.ObjectToCharSequence(main._translatormodel._translate("msgErrorExchangingOrders")),
                                BA.ObjectToCharSequence(main._translatormodel._translate("lblErrorExchangingOrders")),
                                ba);
                        break;
                    case 16:
                        state = -1;
                        continue;
                    case 17:
                        // Resumed by the msgbox_result event; result[0] is the confirmation answer
                        // tested in state 1.
                        state = 1;
                        _result = (Integer) result[0];
                        continue;
                    case 18:
                        // Resumed by the complete event of send-all, whose result is true also
                        // when there was nothing to send.
                        state = 5;
                        _success = (Boolean) result[0];
                        continue;
                    case 19:
                        state = 9;
                        _success = (Boolean) result[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }
}
