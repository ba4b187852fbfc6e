/*
 * Exercises the data layer under Robolectric. setUp runs first and builds a shared activity, a BA
 * for main, the constants, the DollyWrapper settings store and the translator, in that order. Each
 * test then builds fresh repositories on that BA. loadFields drives an asynchronous load through
 * Common.WaitFor and idles the main looper so the load completes before any assertion. Subscriber
 * stands in for a view and keeps the last objects passed to its callbacks, so tests can check what
 * a repository announced.
 */
package valnovio.RestaurantPlus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import net.valnovio.dollywrapper.DollyWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The data layer: a seeded repository, its updates, and the translations from assets/dictionary.xml. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * BA bound to main's class name; every model and repository below is initialized with it, so
     * setUp must create it first.
     */
    BA ba;

    /** Stands for a view that subscribes to a repository. */
    public static class Subscriber {
        /**
         * Last objects received by the two callbacks; each stays null until its callback fires and
         * is overwritten on every call.
         */
        public Object updated, deleted;

        /**
         * Called on a subscriber when a repository updates an object; it only records the object.
         */
        public String _update_object(Object o) {
            updated = o;
            return "";
        }

        /**
         * Called on a subscriber when a repository removes an object;
         * aRemovalFindsTheStoredEntryWithTheSameId reads what it records.
         */
        public String _delete_object(Object o) {
            deleted = o;
            return "";
        }
    }

    /**
     * Receives the values a resumable sub passes on completion; value stays null until resume
     * runs, which is how loadFields detects a load that never finished.
     */
    static class Result extends BA.ResumableSub {
        Object[] value;

        public void resume(BA ba, Object[] result) {
            value = result;
        }
    }

    /** Creates main's settings store and translator, as main does at start. */
    @Before
    public void setUp() throws Exception {
        // BA and DollyWrapper need a live activity, so one is built and set up before anything
        // reads BA.sharedActivity.
        BA.sharedActivity = Robolectric.buildActivity(Activity.class).setup().get();
        ba = new BA(null, null, null, "valnovio.RestaurantPlus.main");
        // Fills the ids and setting types read below, so it must run before any of them is used.
        constants._process_globals();
        // Replaces main's static settings store with a fresh one bound to the activity, so values
        // from one test don't carry into the next.
        main._dollywrapper = new DollyWrapper();
        main._dollywrapper.Initialize(BA.sharedActivity);
        // The translator is created after the settings store; the translation test changes the
        // language afterwards and still gets Bulgarian, so the language is read at translate time.
        main._translatormodel = new translatormodel();
        main._translatormodel._initialize(ba);
    }

    /** Loads the field repository and waits for it as a sub would: Wait For (fields.Load) Complete. */
    fieldrepository loadFields() throws Exception {
        fieldrepository fields = new fieldrepository();
        fields._initialize(ba);
        Result r = new Result();
        // Registers r for the "complete" event of the resumable sub that _load returns.
        Common.WaitFor("complete", ba, r, fields._load());
        // Runs the queued main-looper tasks so the load finishes here; without this r.value stays
        // null and the next assert fails.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("Load did not complete", r.value);
        // The first returned value is the load's success flag.
        assertEquals(true, r.value[0]);
        return fields;
    }

    @Test
    public void fieldsLoadWithTheirDefaultsFromTheSettingsStore() throws Exception {
        // Stored before loading, so "15" replaces the font size default, while the language, never
        // stored, keeps its default "EN".
        main._dollywrapper.putString(constants._font_size_id, "15", constants._misc_string_setting);
        fieldrepository fields = loadFields();
        assertEquals("15", ((spinnerfieldmodel) fields._getbyid(constants._font_size_id))._getvalue());
        assertEquals("EN", ((spinnerfieldmodel) fields._getbyid(constants._language_id))._getvalue());
    }

    /** Each removal is given a model of its own: it removes the stored entry with that id and tells the subscribers. */
    @Test
    public void aRemovalFindsTheStoredEntryWithTheSameId() throws Exception {
        Subscriber view = new Subscriber();
        actionrepository actions = new actionrepository();
        actions._initialize(ba);
        bottomnavigationrepository navigations = new bottomnavigationrepository();
        navigations._initialize(ba);
        customerrepository customers = new customerrepository();
        customers._initialize(ba);
        toolbarrepository toolbars = new toolbarrepository();
        toolbars._initialize(ba);
        itemgrouprepository groups = new itemgrouprepository();
        groups._initialize(ba);
        fieldrepository fields = new fieldrepository();
        fields._initialize(ba);
        // Ids 1 and 2 go into each of six repositories, so after one removal exactly one entry
        // must remain.
        for (int id = 1; id <= 2; id++) {
            actionmodel a = new actionmodel();
            a._initialize(ba, id, "A", null, false);
            actions._add(a);
            bottomnavigationmodel n = new bottomnavigationmodel();
            n._initialize(ba, id, new anywheresoftware.b4a.objects.collections.List());
            navigations._add(n);
            customermodel c = new customermodel();
            c._initialize(ba, id, "C", "", "", 0, "");
            customers._addcustomer(c);
            toolbarmodel t = new toolbarmodel();
            t._initialize(ba, id, new anywheresoftware.b4a.objects.collections.List());
            toolbars._insertitem(t);
            itemgroupmodel g = new itemgroupmodel();
            g._initialize(ba, id, "G", "G", false);
            groups._insertitemgroup(g);
            edittextfieldmodel f = new edittextfieldmodel();
            f._initialize(ba, "f" + id, "F", "", false, "", false);
            fields._add(f);
        }
        // Subscribe is called by sub name, as B4A code would, so each repository's own Subscribe
        // sub is resolved at run time.
        for (Object repository : new Object[] {actions, navigations, customers, toolbars, groups, fields}) {
            Common.CallSubNew2(ba, repository, "Subscribe", view);
        }
        // Each repository has its own names for remove and list; the object removed is the stored
        // one at index 0.
        actions._remove((actionmodel) actions._getitems().Get(0));
        assertEquals(1, actions._getitems().getSize());
        navigations._remove((bottomnavigationmodel) navigations._getall().Get(0));
        assertEquals(1, navigations._getall().getSize());
        customers._removecustomer((customermodel) customers._getcustomercopies().Get(0));
        assertEquals(1, customers._getcustomercopies().getSize());
        toolbars._deleteitem((toolbarmodel) toolbars._getitems().Get(0));
        assertEquals(1, toolbars._getitems().getSize());
        groups._removeitemgroup((itemgroupmodel) groups._getitemgroups().Get(0));
        assertEquals(1, groups._getitemgroups().getSize());
        // Cleared so the assertion below proves that the field removal itself notified the view,
        // not an earlier removal.
        view.deleted = null;
        fields._remove(fields._getcopies().Get(0));
        assertEquals(1, fields._getcopies().getSize());
        // The first copy is f1 because the fields were added in id order.
        assertEquals("f1", ((edittextfieldmodel) view.deleted)._getid());
    }

    @Test
    public void aFieldUpdatedByIdIsStoredAndSubscribersAreTold() throws Exception {
        fieldrepository fields = loadFields();
        Subscriber view = new Subscriber();
        fields._subscribe(view);
        edittextfieldmodel name = (edittextfieldmodel) fields._getbyid(constants._database_name_id);
        // The value is set on the model fetched by id; after _update the subscriber receives it,
        // and reading by id again returns "restaurant".
        name._setvalue("restaurant");
        fields._update(name);
        assertEquals("restaurant", ((edittextfieldmodel) view.updated)._getvalue());
        assertEquals("restaurant", ((edittextfieldmodel) fields._getbyid(constants._database_name_id))._getvalue());
    }

    @Test
    public void translationsFallBackFromBulgarianToEnglishThenToTheKeysMarker() throws Exception {
        // The language is switched to BG after the translator exists, so _translate must read the
        // current setting.
        main._dollywrapper.putString(constants._language_id, "BG", constants._misc_string_setting);
        translatormodel t = main._translatormodel;
        // A key with only an EN text, added to the loaded dictionary, forces the fallback to
        // English.
        Map englishOnly = new Map();
        englishOnly.Initialize();
        englishOnly.Put("EN", "English only");
        t._dictionary.Put("lblEnglishOnly", englishOnly.getObject());
        // A key with no texts yields the key plus _HAS_NO_DEFAULT_VALUE, while a key absent from
        // the dictionary yields the key plus _NOT_FOUND.
        Map noText = new Map();
        noText.Initialize();
        t._dictionary.Put("lblNoText", noText.getObject());
        assertEquals("Настройки", t._translate("lblSettings"));
        assertEquals("English only", t._translate("lblEnglishOnly"));
        assertEquals("lblNoText_HAS_NO_DEFAULT_VALUE", t._translate("lblNoText"));
        assertEquals("lblMissing_NOT_FOUND", t._translate("lblMissing"));
    }
}
