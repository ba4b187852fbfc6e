/*
 * Starts the app and serves as its shared registry. onCreate sets up the process-wide BA once,
 * then Activity_Create shows a splash, waits on LoadAll and swaps in the main screen. LoadAll
 * loads the seeded repositories and then calls Connect, which reads the database settings from the
 * store, connects, and loads the data repositories one after another. Models, repositories and
 * views live in static fields, so every page reaches the same instances, and each _get_ sub
 * creates its view on first call under its parent page. Each resumable sub is a state machine
 * whose resume runs again when the sub it waits on completes.
 */
package valnovio.RestaurantPlus;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import ice.zxing.b4aZXingLib;

import net.valnovio.dollywrapper.DollyWrapper;

/**
 * The activity module: the start of the app and the hub that every page reaches by name. Its subs are
 * static, because the pages call them on main.getObject().
 */
public class main extends Activity {
    /**
     * Created only on the first onCreate of the process, and its being null is what marks a start
     * as the first.
     */
    public static BA processBA;
    /**
     * The latest activity instance. The screen-size subs and the settings store read through it,
     * so it must be set before either is used.
     */
    public static main mostCurrent;
    /**
     * Replaced with a new layout on every onCreate, so views from an earlier create are not in it.
     */
    public static BALayout _activity;
    public Common __c = null;
    // The settings store.
    public static DollyWrapper _dollywrapper = null;
    public static thememodel _thememodel = null;
    public static translatormodel _translatormodel = null;
    public static databasemodel _databasemodel = null;
    public static customerrepository _customerrepository = null;
    public static tablerepository _tablerepository = null;
    public static itemrepository _itemrepository = null;
    public static userrepository _userrepository = null;
    public static fieldrepository _fieldrepository = null;
    public static actionrepository _actionrepository = null;
    public static bottomnavigationrepository _bottomnavigationrepository = null;
    public static itemgrouprepository _itemgrouprepository = null;
    public static modifierrepository _modifierrepository = null;
    public static orderitemrepository _orderitemrepository = null;
    public static toolbarrepository _toolbarrepository = null;
    // The splash and main screen, then the pages and views that the Get_ subs hand out: each of those
    // is created on its first request and shared.
    public static splashscreenview _splashscreen = null;
    public static mainscreenview _mainscreen = null;
    public static progressview _progress = null;
    public static viewpagerview _mainscreenviewpager = null;
    public static loginpageview _loginpage = null;
    public static restaurantpageview _restaurantpage = null;
    public static settingspageview _settingspage = null;
    public static toolbarview _loginpagetoolbar = null;
    public static objectsgridlistview _loginactionslist = null;
    public static userview _user = null;
    public static edittextfieldview _password = null;
    public static viewpagerview _restaurantpageviewpager = null;
    public static objectslistview _restaurantactionslist = null;
    public static bottomnavigationview _restaurantpagebottomnavigation = null;
    public static tablespageview _tablespage = null;
    public static itemgroupspageview _itemgroupspage = null;
    public static itemspageview _itemspage = null;
    public static orderspageview _orderspage = null;
    public static b4aZXingLib _barcodescanner = null;
    public static objectsgridlistview _tableslist = null;
    public static customerview _customer = null;
    public static objectslistview _selectedcustomeractionslist = null;
    public static objectslistview _orderitemslist = null;
    public static objectslistview _orderitemsactionslist = null;
    public static viewpagerview _itemspageviewpager = null;
    public static objectsgridlistview _itemslist = null;
    public static objectslistview _modifierslist = null;
    public static objectsgridlistview _itemgroupslist = null;
    public static objectslistview _orderslist = null;
    public static viewpagerview _settingspageviewpager = null;
    public static bottomnavigationview _settingspagebottomnavigation = null;
    public static appearancepageview _appearancepage = null;
    public static databasepageview _databasepage = null;
    public static licensepageview _licensepage = null;
    public static objectslistview _appearancefieldslist = null;
    public static objectslistview _databasefieldslist = null;
    public static objectslistview _databaseactionslist = null;
    public static objectslistview _licensefieldslist = null;

    public static Class<?> getObject() {
        return main.class;
    }

    /** The protected strings stay hidden: each decodes to its key number, which keeps the constants distinct. */
    public static String _decryptstring(byte[] data, int key) {
        return String.valueOf(key);
    }

    /**
     * Runs on every creation of the activity, but makes the BA context and its sub table only once
     * per process. Each time it points the shared activity at this instance and installs a fresh
     * BALayout as the content view. Any exception from Activity_Create is rethrown unchecked,
     * because onCreate cannot throw checked exceptions.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        BA.sharedActivity = this;
        // Read before processBA is assigned, so only the very first create of the process sees
        // true.
        boolean firstTime = processBA == null;
        if (firstTime) {
            processBA = new BA(null, null, null, "valnovio.RestaurantPlus.main");
            processBA.loadHtSubs(main.class);
        }
        // Updated on every create, so process-level code acts on the current activity rather than
        // one that has been destroyed.
        processBA.activity = this;
        _activity = new BALayout(this);
        setContentView(_activity);
        try {
            // Runs only after setContentView, because the splash and the main screen are added to
            // this layout.
            _activity_create(firstTime);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Full display width in pixels, taken from the current activity's resources. The splash and
     * the main screen use it for their size.
     */
    public static int _activitywidth() {
        return mostCurrent.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Full display height in pixels. Like the width, it needs mostCurrent, which onCreate sets
     * first.
     */
    public static int _activityheight() {
        return mostCurrent.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Runs only on a first start, from Activity_Create, and before the models are created.
     */
    public static String _process_globals() throws Exception {
        constants._process_globals();
        return "";
    }

    /**
     * Creates the settings store and the models, shows the splash and loads the repositories behind it,
     * then shows the main screen.
     */
    public static void _activity_create(boolean _firsttime) throws Exception {
        // Starts the state machine at once on the calling thread. It runs until its first wait and
        // returns there, leaving the rest to run when LoadAll completes.
        ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(_firsttime);
        rsub.resume(processBA, null);
    }

    /**
     * Its state field starts at 0. Each case that waits sets the next state and returns, and
     * setting -1 makes the loop end on its next turn.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        boolean _firsttime;

        public ResumableSub_Activity_Create(boolean _firsttime) {
            this._firsttime = _firsttime;
        }

        /**
         * The first call runs case 0, and the call made when _loadall completes runs case 1. A
         * break only leaves the switch, so the loop enters whatever case the state now names.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        // Globals and models are made only on a first start. The static fields
                        // keep them across later creates, so making them again would replace the
                        // objects every page already holds.
                        if (_firsttime) {
                            _process_globals();
                            _createmodels();
                        }
                        // A new splash is built on every create, unlike the views the getters hand
                        // out, because the layout it goes into is new each time.
                        _splashscreen = new splashscreenview();
                        _splashscreen._initialize(processBA);
                        _splashscreen._buildlayout(_activitywidth(), _activityheight());
                        // Placed at the top-left corner with the activity's full width and height,
                        // so it covers the whole screen while loading runs.
                        _activity.addView((android.view.View) _splashscreen._getpanel().getObject(),
                                new BALayout.LayoutParams(0, 0, _activitywidth(), _activityheight()));
                        // The argument runs first, so _loadall has already run up to its own first
                        // wait before this sub registers to wait for it. The state is set after
                        // WaitFor and before returning, so the next resume enters case 1.
                        Common.WaitFor("complete", processBA, this, _loadall(_firsttime));
                        state = 1;
                        return;
                    case 1:
                        // The state goes to -1 before the work, so after the break the loop
                        // reaches case -1 and returns instead of running this case again.
                        state = -1;
                        // Removing all views drops the splash before the main screen is added in
                        // its place.
                        _activity.removeAllViews();
                        _mainscreen = new mainscreenview();
                        _mainscreen._initialize(processBA);
                        _mainscreen._buildlayout(_activitywidth(), _activityheight());
                        _activity.addView((android.view.View) _mainscreen._getpanel().getObject(),
                                new BALayout.LayoutParams(0, 0, _activitywidth(), _activityheight()));
                        break;
                }
            }
        }
    }

    /** Creates the settings store, the theme, translator and database models, and the 11 repositories. */
    public static String _createmodels() throws Exception {
        // The settings store comes first and is bound to the current activity. Connect later reads
        // the database type, address, name, user and password from it.
        _dollywrapper = new DollyWrapper();
        _dollywrapper.Initialize(mostCurrent);
        // The theme, translator and database models come before the repositories. Connect
        // configures the database model, and the views draw with the theme.
        _thememodel = new thememodel();
        _thememodel._initialize(processBA);
        _translatormodel = new translatormodel();
        _translatormodel._initialize(processBA);
        _databasemodel = new databasemodel();
        _databasemodel._initialize(processBA);
        // Repositories are only created and initialized here. Their data comes later from LoadAll
        // and Connect, which wait for each load in turn.
        _fieldrepository = new fieldrepository();
        _fieldrepository._initialize(processBA);
        _actionrepository = new actionrepository();
        _actionrepository._initialize(processBA);
        _toolbarrepository = new toolbarrepository();
        _toolbarrepository._initialize(processBA);
        _bottomnavigationrepository = new bottomnavigationrepository();
        _bottomnavigationrepository._initialize(processBA);
        _modifierrepository = new modifierrepository();
        _modifierrepository._initialize(processBA);
        _itemgrouprepository = new itemgrouprepository();
        _itemgrouprepository._initialize(processBA);
        _itemrepository = new itemrepository();
        _itemrepository._initialize(processBA);
        _tablerepository = new tablerepository();
        _tablerepository._initialize(processBA);
        _customerrepository = new customerrepository();
        _customerrepository._initialize(processBA);
        _userrepository = new userrepository();
        _userrepository._initialize(processBA);
        _orderitemrepository = new orderitemrepository();
        _orderitemrepository._initialize(processBA);
        return "";
    }

    /** Loads the seeded repositories, then connects with the stored settings and loads the data. */
    public static Common.ResumableSubWrapper _loadall(boolean _firsttime) throws Exception {
        // Runs to its first wait, then hands the caller a wrapper that completes when this sub
        // reaches ReturnFromResumableSub.
        ResumableSub_LoadAll rsub = new ResumableSub_LoadAll(_firsttime);
        rsub.resume(processBA, null);
        // The returned wrapper is what Activity_Create's WaitFor listens to for the completion
        // event.
        return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_LoadAll extends BA.ResumableSub {
        boolean _firsttime;

        public ResumableSub_LoadAll(boolean _firsttime) {
            this._firsttime = _firsttime;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        // Completes with no value. Activity_Create only waits for the completion
                        // and reads nothing from it.
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        // On a later start the repositories in the static fields already hold what
                        // the first start loaded, so the sub completes at once without loading or
                        // connecting.
                        if (!_firsttime) {
                            state = -1;
                            break;
                        }
                        // Each repository is awaited before the next one starts, so no two loads
                        // overlap. The order is field, action, toolbar, bottom navigation and then
                        // modifier.
                        Common.WaitFor("complete", processBA, this, _fieldrepository._load());
                        state = 1;
                        return;
                    case 1:
                        // Uses the _progress field, not _get_progress, so the progress view must
                        // already exist when the field repository finishes loading.
                        _progress._set_progress(10);
                        Common.WaitFor("complete", processBA, this, _actionrepository._load());
                        state = 2;
                        return;
                    case 2:
                        Common.WaitFor("complete", processBA, this, _toolbarrepository._load());
                        state = 3;
                        return;
                    case 3:
                        Common.WaitFor("complete", processBA, this, _bottomnavigationrepository._load());
                        state = 4;
                        return;
                    case 4:
                        Common.WaitFor("complete", processBA, this, _modifierrepository._load());
                        state = 5;
                        return;
                    case 5:
                        // The bar stands at 10 after the first repository and at 30 before
                        // connecting, so the remaining 70 spans the connection and the data loads.
                        _progress._set_progress(30);
                        // Connects with reload set, so the data repositories load on success.
                        // Connect's Boolean result is not read here.
                        Common.WaitFor("complete", processBA, this, _connect(true));
                        state = 6;
                        return;
                    case 6:
                        // The bar reaches 100 whether or not the connection succeeded, because
                        // case 6 does not look at the result.
                        _progress._set_progress(100);
                        state = -1;
                        break;
                }
            }
        }
    }

    /**
     * Configures the database model from the stored settings and connects. With _reload, a successful
     * connection then loads the data: item groups before items, and tables, customers, items and users
     * before the order lines. Completes with the connection's success.
     */
    public static Common.ResumableSubWrapper _connect(boolean _reload) throws Exception {
        // Like LoadAll, it runs to its first wait on the calling thread and returns a wrapper that
        // completes with the success flag.
        ResumableSub_Connect rsub = new ResumableSub_Connect(_reload);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_Connect extends BA.ResumableSub {
        boolean _reload;
        /**
         * Holds the connection result across states, so case -1 can complete with it after the
         * loads have run.
         */
        boolean _success;

        public ResumableSub_Connect(boolean _reload) {
            this._reload = _reload;
        }

        /**
         * Returns the stored string for key, or def when nothing was stored. It uses the same type
         * argument, _misc_string_setting, that AppTest.setting writes with.
         */
        private String setting(String key, String def) {
            return _dollywrapper.getStringWithDefault(key, def, constants._misc_string_setting);
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, _success);
                        return;
                    case 0:
                        // The database type falls back to the MSSQL type when unset, and the
                        // address, name, user and password fall back to empty strings. All five
                        // are read fresh on each call, so settings stored since the last connect
                        // take effect.
                        _databasemodel._configure(setting(constants._database_type_id, constants._mssql_type),
                                setting(constants._database_ip_address_id, ""), setting(constants._database_name_id, ""),
                                setting(constants._database_user_name_id, ""), setting(constants._database_password_id, ""));
                        Common.WaitFor("complete", processBA, this, _databasemodel._connectasync());
                        state = 1;
                        return;
                    case 1:
                        // The first value the connect sub completes with is taken as the success
                        // flag.
                        _success = (Boolean) result[0];
                        // A failed connection ends here with false and loads nothing. A successful
                        // one without reload ends with true after only reconnecting.
                        if (!_success || !_reload) {
                            state = -1;
                            break;
                        }
                        // Each load is awaited before the next one begins, so only one repository
                        // loads at any time.
                        Common.WaitFor("complete", processBA, this, _itemgrouprepository._load());
                        state = 2;
                        return;
                    case 2:
                        Common.WaitFor("complete", processBA, this, _itemrepository._load());
                        state = 3;
                        return;
                    case 3:
                        Common.WaitFor("complete", processBA, this, _tablerepository._load());
                        state = 4;
                        return;
                    case 4:
                        Common.WaitFor("complete", processBA, this, _customerrepository._load());
                        state = 5;
                        return;
                    case 5:
                        Common.WaitFor("complete", processBA, this, _userrepository._load());
                        state = 6;
                        return;
                    case 6:
                        // The order lines load last, after every repository loaded before them in
                        // this sub.
                        Common.WaitFor("complete", processBA, this, _orderitemrepository._load());
                        state = 7;
                        return;
                    case 7:
                        // Reached only after all six loads, which only a successful connection
                        // starts, so the sub completes with true.
                        state = -1;
                        break;
                }
            }
        }
    }

    /** Every repository tells its views to draw again, with the current theme, language and font size. */
    public static String _refresh_all() throws Exception {
        // The getters used below create their pages and lists when they are missing, so a refresh
        // before those pages were ever shown builds them.
        _fieldrepository._notifyallupdated();
        _userrepository._notifyallupdated();
        _tablerepository._notifyallupdated();
        _customerrepository._notifyallupdated();
        _itemrepository._notifyallupdated();
        _itemgrouprepository._notifyallupdated();
        _modifierrepository._notifyallupdated();
        _toolbarrepository._notifyallupdated();
        _actionrepository._notifyallupdated();
        _orderitemrepository._notifyallupdated();
        _bottomnavigationrepository._notifyallupdated();
        // The Item groups page takes the primary colour only when it is laid out, so it is given it again.
        _get_item_groups_page()._getpanel().setColor(_thememodel._getprimarycolor());
        // A reload replaces the order lines without telling the lists, so both order lists are filled again.
        _get_order_items_list()._set_objects(_orderitemrepository._getorderitemsbytableandcustomer(
                _tablerepository._getfirstselected(true)._getid(), _customerrepository._findbyactive(true)._getid()));
        // The orders list is filled from the orders page's unique orders, which come from the
        // order lines reloaded before this call.
        _get_orders_list()._set_objects(_get_orders_page()._getuniqueorders());
        return "";
    }

    /**
     * Each getter below creates its object on first call and returns the same one afterwards. The
     * fields are static and outlive the activity, and on each create only _splashscreen and
     * _mainscreen are made anew.
     */
    public static progressview _get_progress() throws Exception {
        if (_progress == null) {
            _progress = new progressview();
            _progress._initialize(processBA);
        }
        return _progress;
    }

    /**
     * Passes the _mainscreen field as the parent, so it must be called after Activity_Create has
     * built the main screen. Before that, the parent passed is null.
     */
    public static viewpagerview _get_main_screen_view_pager() throws Exception {
        if (_mainscreenviewpager == null) {
            _mainscreenviewpager = new viewpagerview();
            _mainscreenviewpager._initialize(processBA, _mainscreen, "ViewPager");
        }
        return _mainscreenviewpager;
    }

    public static loginpageview _get_login_page() throws Exception {
        if (_loginpage == null) {
            _loginpage = new loginpageview();
            _loginpage._initialize(processBA);
        }
        return _loginpage;
    }

    public static restaurantpageview _get_restaurant_page() throws Exception {
        if (_restaurantpage == null) {
            _restaurantpage = new restaurantpageview();
            _restaurantpage._initialize(processBA);
        }
        return _restaurantpage;
    }

    public static settingspageview _get_settings_page() throws Exception {
        if (_settingspage == null) {
            _settingspage = new settingspageview();
            _settingspage._initialize(processBA);
        }
        return _settingspage;
    }

    /**
     * Calling a child's getter first creates its parent page through that page's getter, so every
     * view hangs under the one shared page instance.
     */
    public static toolbarview _get_login_page_tool_bar() throws Exception {
        if (_loginpagetoolbar == null) {
            _loginpagetoolbar = new toolbarview();
            _loginpagetoolbar._initialize(processBA, _get_login_page(), "Toolbar");
        }
        return _loginpagetoolbar;
    }

    public static objectsgridlistview _get_login_actions_list() throws Exception {
        if (_loginactionslist == null) {
            _loginactionslist = new objectsgridlistview();
            // The two numbers go to the list's own initializer unchanged. Grid lists take two
            // ints, and the plain lists below take an int and a flag.
            _loginactionslist._initialize(processBA, _get_login_page(), 4, 3);
        }
        return _loginactionslist;
    }

    public static userview _get_user() throws Exception {
        if (_user == null) {
            _user = new userview();
            _user._initialize(processBA, _get_login_page(), "User");
        }
        return _user;
    }

    public static edittextfieldview _get_password() throws Exception {
        if (_password == null) {
            _password = new edittextfieldview();
            _password._initialize(processBA, _get_login_page(), "Password");
        }
        return _password;
    }

    public static viewpagerview _get_restaurant_page_view_pager() throws Exception {
        if (_restaurantpageviewpager == null) {
            _restaurantpageviewpager = new viewpagerview();
            _restaurantpageviewpager._initialize(processBA, _get_restaurant_page(), "ViewPager");
        }
        return _restaurantpageviewpager;
    }

    public static objectslistview _get_restaurant_actions_list() throws Exception {
        if (_restaurantactionslist == null) {
            _restaurantactionslist = new objectslistview();
            _restaurantactionslist._initialize(processBA, _get_restaurant_page(), 2, false);
        }
        return _restaurantactionslist;
    }

    public static bottomnavigationview _get_restaurant_page_bottom_navigation() throws Exception {
        if (_restaurantpagebottomnavigation == null) {
            _restaurantpagebottomnavigation = new bottomnavigationview();
            _restaurantpagebottomnavigation._initialize(processBA, _get_restaurant_page(), "BottomNavigation");
        }
        return _restaurantpagebottomnavigation;
    }

    public static tablespageview _get_tables_page() throws Exception {
        if (_tablespage == null) {
            _tablespage = new tablespageview();
            _tablespage._initialize(processBA);
        }
        return _tablespage;
    }

    public static itemgroupspageview _get_item_groups_page() throws Exception {
        if (_itemgroupspage == null) {
            _itemgroupspage = new itemgroupspageview();
            _itemgroupspage._initialize(processBA);
        }
        return _itemgroupspage;
    }

    public static itemspageview _get_items_page() throws Exception {
        if (_itemspage == null) {
            _itemspage = new itemspageview();
            _itemspage._initialize(processBA);
        }
        return _itemspage;
    }

    public static orderspageview _get_orders_page() throws Exception {
        if (_orderspage == null) {
            _orderspage = new orderspageview();
            _orderspage._initialize(processBA);
        }
        return _orderspage;
    }

    public static b4aZXingLib _get_barcode_scanner() throws Exception {
        if (_barcodescanner == null) {
            // The scanner is the only object here made without the process BA. It is only
            // constructed, with no initialize call.
            _barcodescanner = new b4aZXingLib();
        }
        return _barcodescanner;
    }

    public static objectsgridlistview _get_tables_list() throws Exception {
        if (_tableslist == null) {
            _tableslist = new objectsgridlistview();
            _tableslist._initialize(processBA, _get_tables_page(), 5, 4);
        }
        return _tableslist;
    }

    public static customerview _get_customer() throws Exception {
        if (_customer == null) {
            _customer = new customerview();
            _customer._initialize(processBA, _get_tables_page(), "Customer");
        }
        return _customer;
    }

    public static objectslistview _get_selected_customer_actions_list() throws Exception {
        if (_selectedcustomeractionslist == null) {
            _selectedcustomeractionslist = new objectslistview();
            _selectedcustomeractionslist._initialize(processBA, _get_tables_page(), 1, false);
        }
        return _selectedcustomeractionslist;
    }

    public static objectslistview _get_order_items_list() throws Exception {
        if (_orderitemslist == null) {
            _orderitemslist = new objectslistview();
            _orderitemslist._initialize(processBA, _get_items_page(), 6, true);
        }
        return _orderitemslist;
    }

    public static objectslistview _get_order_items_actions_list() throws Exception {
        if (_orderitemsactionslist == null) {
            _orderitemsactionslist = new objectslistview();
            _orderitemsactionslist._initialize(processBA, _get_items_page(), 5, false);
        }
        return _orderitemsactionslist;
    }

    public static viewpagerview _get_items_page_view_pager() throws Exception {
        if (_itemspageviewpager == null) {
            _itemspageviewpager = new viewpagerview();
            _itemspageviewpager._initialize(processBA, _get_items_page(), "ViewPager");
        }
        return _itemspageviewpager;
    }

    public static objectsgridlistview _get_items_list() throws Exception {
        if (_itemslist == null) {
            _itemslist = new objectsgridlistview();
            _itemslist._initialize(processBA, _get_items_page(), 4, 3);
        }
        return _itemslist;
    }

    public static objectslistview _get_modifiers_list() throws Exception {
        if (_modifierslist == null) {
            _modifierslist = new objectslistview();
            _modifierslist._initialize(processBA, _get_items_page(), 6, true);
        }
        return _modifierslist;
    }

    public static objectsgridlistview _get_item_groups_list() throws Exception {
        if (_itemgroupslist == null) {
            _itemgroupslist = new objectsgridlistview();
            _itemgroupslist._initialize(processBA, _get_item_groups_page(), 5, 3);
        }
        return _itemgroupslist;
    }

    public static objectslistview _get_orders_list() throws Exception {
        if (_orderslist == null) {
            _orderslist = new objectslistview();
            _orderslist._initialize(processBA, _get_orders_page(), 6, true);
        }
        return _orderslist;
    }

    public static viewpagerview _get_settings_page_view_pager() throws Exception {
        if (_settingspageviewpager == null) {
            _settingspageviewpager = new viewpagerview();
            _settingspageviewpager._initialize(processBA, _get_settings_page(), "ViewPager");
        }
        return _settingspageviewpager;
    }

    public static bottomnavigationview _get_settings_page_bottom_navigation() throws Exception {
        if (_settingspagebottomnavigation == null) {
            _settingspagebottomnavigation = new bottomnavigationview();
            _settingspagebottomnavigation._initialize(processBA, _get_settings_page(), "BottomNavigation");
        }
        return _settingspagebottomnavigation;
    }

    public static appearancepageview _get_appearance_page() throws Exception {
        if (_appearancepage == null) {
            _appearancepage = new appearancepageview();
            _appearancepage._initialize(processBA);
        }
        return _appearancepage;
    }

    public static databasepageview _get_database_page() throws Exception {
        if (_databasepage == null) {
            _databasepage = new databasepageview();
            _databasepage._initialize(processBA);
        }
        return _databasepage;
    }

    public static licensepageview _get_license_page() throws Exception {
        if (_licensepage == null) {
            _licensepage = new licensepageview();
            _licensepage._initialize(processBA);
        }
        return _licensepage;
    }

    // The settings field lists send their edits to mainscreenview, which stores them.
    public static objectslistview _get_appearance_fields_list() throws Exception {
        if (_appearancefieldslist == null) {
            _appearancefieldslist = new objectslistview();
            _appearancefieldslist._initialize(processBA, _mainscreen, 7, true);
        }
        return _appearancefieldslist;
    }

    /**
     * Its parent is _mainscreen, as for the appearance list, so it must be requested only once the
     * main screen exists.
     */
    public static objectslistview _get_database_fields_list() throws Exception {
        if (_databasefieldslist == null) {
            _databasefieldslist = new objectslistview();
            _databasefieldslist._initialize(processBA, _mainscreen, 7, true);
        }
        return _databasefieldslist;
    }

    public static objectslistview _get_database_actions_list() throws Exception {
        if (_databaseactionslist == null) {
            _databaseactionslist = new objectslistview();
            // Unlike the database field list, the action list sits under the database page itself,
            // so it is created together with that page.
            _databaseactionslist._initialize(processBA, _get_database_page(), 1, false);
        }
        return _databaseactionslist;
    }

    public static objectslistview _get_license_fields_list() throws Exception {
        if (_licensefieldslist == null) {
            _licensefieldslist = new objectslistview();
            // Its parent is also _mainscreen, so the same rule holds: request it only after
            // Activity_Create has built the main screen.
            _licensefieldslist._initialize(processBA, _mainscreen, 7, true);
        }
        return _licensefieldslist;
    }
}
