/*
 * Loads the customer list from the database without blocking the caller, using a B4A resumable sub
 * driven by a state machine. `_getallcustomers` starts the machine, which sends a SQL query
 * through `main._databasemodel._queryasync` and waits for its "complete" event. The machine then
 * converts each returned row into a `customermodel` and hands back a `responsemodel` carrying the
 * list and the query's success flag. `_initialize` must run first, because it creates the BA that
 * the resumable sub runs on.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

public class customerdatabase extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * The method table is shared by all instances and is loaded from the class only once, by
     * whichever instance initializes first.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public main mainModule = null;
    public constants constantsModule = null;
    public starter starterModule = null;
    public b4xcollections collectionsModule = null;

    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only on the first initialization of an instance, so calling
        // `_initialize` again reuses it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.customerdatabase");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode `_class_globals` is invoked by reflection. Otherwise it is raised as an
        // event, so the class globals are reset either way.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", customerdatabase.class).invoke(this, new Object[]{null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _class_globals() throws Exception {
        return "";
    }

    public Common.ResumableSubWrapper _getallcustomers() throws Exception {
        ResumableSub_GetAllCustomers rsub = new ResumableSub_GetAllCustomers(this);
        // Runs the state machine at once, up to its first wait. The returned wrapper lets the
        // caller wait for the final `responsemodel`.
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public void _complete(responsemodel response) throws Exception {}

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender and then returns SubNotFound for every name, which leaves dispatch to
        // the BA's method table.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Local variables of the sub are stored as fields so they survive between resumes. `state`
     * selects the step to continue from.
     */
    public static class ResumableSub_GetAllCustomers extends BA.ResumableSub {
        /**
         * Loop bounds, kept as fields so they are still known after a resume.
         */
        int limit6;
        int step6;
        List _customers = null;
        String _sql = "";
        responsemodel _dbresponse = null;
        int _i = 0;
        Map _row = null;
        customermodel _customer = null;
        responsemodel _response = null;
        customerdatabase parent;

        public ResumableSub_GetAllCustomers(customerdatabase parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    // Reached if the sub is resumed after it has already returned, in which case
                    // it completes with no value.
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        break;
                    case 0:
                        state = 1;
                        _customers = new List();
                        _customers.Initialize();
                        // The query skips ID 1 and below, deleted partners, partners flagged as
                        // not very used and groups whose name starts with "-". The join uses the
                        // absolute value of GroupID, so a negative group id still matches its
                        // group. Rows are ordered by company name, and no query parameters are
                        // passed.
                        _sql = "SELECT Partners.ID, Partners.Code, Partners.Company, Partners.Company2, Partners.PriceGroup, Partners.Discount, Partners.CardNumber FROM Partners INNER JOIN PartnersGroups on Abs(Partners.GroupID) = PartnersGroups.ID WHERE Partners.ID > 1 And PartnersGroups.Name NOT LIKE '-%' AND Partners.IsVeryUsed <> 0 AND Partners.Deleted = 0 ORDER BY Partners.Company";
                        // Waits for the query result, which arrives in state 13
                        Common.WaitFor("complete", ba, this,
                                main._databasemodel._queryasync(_sql,
                                        (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null)));
                        state = 13;
                        break;
                    case 1:
                        state = 12;
                        // A failed query jumps straight to state 12, so the response holds an
                        // empty list with success false.
                        if (_dbresponse._issuccess()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 11;
                        step6 = 1;
                        // With zero rows the limit is -1, so the loop body never runs and an empty
                        // list is returned with success true.
                        limit6 = _dbresponse._getitems().getSize() - 1;
                        _i = 0;
                        state = 14;
                        continue;
                    case 6:
                        state = 7;
                        _row = new Map();
                        // Each row is a map keyed by column name. Company2 is selected but is not
                        // passed to the model.
                        _row = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (Map.MyMap) _dbresponse._getitems().Get(_i));
                        _customer = new customermodel();
                        _customer._initialize(ba, (int) BA.ObjectToNumber(_row.Get("ID")),
                                BA.ObjectToString(_row.Get("Code")), BA.ObjectToString(_row.Get("Company")),
                                BA.ObjectToString(_row.Get("CardNumber")),
                                (int) BA.ObjectToNumber(_row.Get("PriceGroup")),
                                BA.ObjectToString(_row.Get("Discount")));
                        continue;
                    case 7:
                        state = 10;
                        // Only index 0 is marked active. For example, with three rows the indexes
                        // run 0, 1 and 2, and only the first customer in company order is active.
                        if (_i == 0) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        // The first customer is marked as active
                        state = 10;
                        _customer._setactive(true);
                        continue;
                    case 10:
                        state = 15;
                        _customers.Add(_customer);
                        continue;
                    case 11:
                        state = 12;
                        continue;
                    case 12:
                        state = -1;
                        _response = new responsemodel();
                        // The response always carries the list built so far together with the
                        // database's own success flag.
                        _response._initialize(ba, _customers, _dbresponse._issuccess());
                        Common.ReturnFromResumableSub(this, _response);
                        break;
                    case 13:
                        state = 1;
                        // The "complete" event delivers the query's `responsemodel` as its first
                        // argument.
                        _dbresponse = (responsemodel) result[0];
                        continue;
                    case 14:
                        state = 11;
                        // The step is always 1 here, so only the `_i <= limit6` branch applies.
                        if (step6 > 0 && _i <= limit6 || step6 < 0 && _i >= limit6) {
                            state = 6;
                        }
                        continue;
                    case 15:
                        state = 14;
                        // After the increment, control goes back to the bound check in state 14,
                        // which ends the loop by moving to state 11.
                        _i = _i + 0 + step6;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }
}
