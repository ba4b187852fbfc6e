/*
 * Builds the fixed catalogue of actions the app can show, as a List of actionmodel objects.
 * _initialize links the instance to the framework, then _getallactions starts a resumable sub.
 * That sub has one working state, which creates each model with an id read from the shared
 * constants instance, a title, a typeface and a translate flag, and appends it in a fixed order.
 * The finished list comes back as the result of the resumable-sub wrapper, not as a plain return
 * value.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class actiondatabase extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared by every instance: the first instance to initialize fills it by reflection
     * over this class, and later instances pass the cached map into their own BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first _initialize call on an instance creates its BA; a repeated call reuses it
        // but still reruns class_globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.actiondatabase");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked by reflection, otherwise through the event
        // system; in this class it only returns an empty string either way.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.actiondatabase.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public valnovio.RestaurantPlus.main _main = null;
/**
 * resume reads every action id through this reference, so it must point to a constants instance
 * before _getallactions runs, or the build stops with a NullPointerException.
 */
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public String  _class_globals() throws Exception{
return "";
}
/**
 * The whole build runs synchronously: resume is called once in state 0, which has no pause point,
 * so the list is complete before the wrapper is returned. Callers still receive the list as the
 * wrapper's result, not as a direct return value.
 */
public Common.ResumableSubWrapper  _getallactions() throws Exception{
ResumableSub_GetAllActions rsub = new ResumableSub_GetAllActions(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Must run before _getallactions, whose models are all initialized with this instance's ba.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then always answers SubNotFound, so none of this class's subs can be reached
// by name through CallSub.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Holds the state machine and the locals of GetAllActions; the locals are fields so they persist
 * across resume calls.
 */
public static class ResumableSub_GetAllActions extends BA.ResumableSub {
public ResumableSub_GetAllActions(valnovio.RestaurantPlus.actiondatabase parent) {
this.parent = parent;
}
valnovio.RestaurantPlus.actiondatabase parent;
/**
 * Returned list. Actions go in in the order they are created below, which fixes each position:
 * minus at 0, plus at 1, digits one to nine at 9 to 17, zero at 18 and login last at 20, for 21
 * entries.
 */
anywheresoftware.b4a.objects.collections.List _actions = null;
valnovio.RestaurantPlus.actionmodel _minusaction = null;
valnovio.RestaurantPlus.actionmodel _plusaction = null;
valnovio.RestaurantPlus.actionmodel _deleteaction = null;
valnovio.RestaurantPlus.actionmodel _deletepasswordaction = null;
valnovio.RestaurantPlus.actionmodel _commentaction = null;
valnovio.RestaurantPlus.actionmodel _scanpartneraction = null;
valnovio.RestaurantPlus.actionmodel _connectaction = null;
valnovio.RestaurantPlus.actionmodel _sendaction = null;
valnovio.RestaurantPlus.actionmodel _sendallaction = null;
valnovio.RestaurantPlus.actionmodel _exchangeaction = null;
valnovio.RestaurantPlus.actionmodel _oneaction = null;
valnovio.RestaurantPlus.actionmodel _twoaction = null;
valnovio.RestaurantPlus.actionmodel _threeaction = null;
valnovio.RestaurantPlus.actionmodel _fouraction = null;
valnovio.RestaurantPlus.actionmodel _fiveaction = null;
valnovio.RestaurantPlus.actionmodel _sixaction = null;
valnovio.RestaurantPlus.actionmodel _sevenaction = null;
valnovio.RestaurantPlus.actionmodel _eightaction = null;
valnovio.RestaurantPlus.actionmodel _nineaction = null;
valnovio.RestaurantPlus.actionmodel _zeroaction = null;
valnovio.RestaurantPlus.actionmodel _loginaction = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            // Finished state; completes the sub with null as its result.
            case -1:
Common.ReturnFromResumableSub(this, null);
break;

case 0:
// The state is marked finished before any work, so any later resume lands in case -1 and returns
// null instead of appending a second set of actions.
this.state = -1;
_actions = new anywheresoftware.b4a.objects.collections.List();
// A B4A List must be initialized before Add can be used on it.
_actions.Initialize();
// Icon actions use the Material Icons font; the others use the default font with a text title
_minusaction = new valnovio.RestaurantPlus.actionmodel();
// Chr turns the code point into a single char and ObjectToString makes it a one-character title.
// Each model gets its own new TypefaceWrapper around the same typeface object, and translatetitle
// is False, so the glyph title is marked as not to be translated.
_minusaction._initialize(ba,parent._constants._minus_action_id /*int*/ ,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe3cb))),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()))),anywheresoftware.b4a.keywords.Common.False);
// Adding each model right after its initialization fixes its list position; reordering these pairs
// changes the index that every reader of the list sees.
_actions.Add((Object)(_minusaction));
_plusaction = new valnovio.RestaurantPlus.actionmodel();
_plusaction._initialize(ba,parent._constants._plus_action_id /*int*/ ,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe3cd))),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()))),anywheresoftware.b4a.keywords.Common.False);
_actions.Add((Object)(_plusaction));
_deleteaction = new valnovio.RestaurantPlus.actionmodel();
_deleteaction._initialize(ba,parent._constants._delete_action_id /*int*/ ,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe92b))),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()))),anywheresoftware.b4a.keywords.Common.False);
_actions.Add((Object)(_deleteaction));
_commentaction = new valnovio.RestaurantPlus.actionmodel();
_commentaction._initialize(ba,parent._constants._comment_action_id /*int*/ ,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe24c))),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()))),anywheresoftware.b4a.keywords.Common.False);
_actions.Add((Object)(_commentaction));
_scanpartneraction = new valnovio.RestaurantPlus.actionmodel();
_scanpartneraction._initialize(ba,parent._constants._scan_partner_action_id /*int*/ ,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe8b6))),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()))),anywheresoftware.b4a.keywords.Common.False);
_actions.Add((Object)(_scanpartneraction));
_connectaction = new valnovio.RestaurantPlus.actionmodel();
// First of the text actions: the title is the string "btnSave" with translatetitle True, paired
// with the default typeface instead of the icon font.
_connectaction._initialize(ba,parent._constants._connect_action_id /*int*/ ,"btnSave",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT))),anywheresoftware.b4a.keywords.Common.True);
_actions.Add((Object)(_connectaction));
_sendaction = new valnovio.RestaurantPlus.actionmodel();
// Send switches back to an icon glyph between two text actions, so the list does not group icon
// and text actions together.
_sendaction._initialize(ba,parent._constants._send_action_id /*int*/ ,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe163))),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()))),anywheresoftware.b4a.keywords.Common.False);
_actions.Add((Object)(_sendaction));
_sendallaction = new valnovio.RestaurantPlus.actionmodel();
// Send-all and exchange follow the same pattern as connect: a text title, the default typeface and
// translatetitle True.
_sendallaction._initialize(ba,parent._constants._send_all_action_id /*int*/ ,"btnSend",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT))),anywheresoftware.b4a.keywords.Common.True);
_actions.Add((Object)(_sendallaction));
_exchangeaction = new valnovio.RestaurantPlus.actionmodel();
_exchangeaction._initialize(ba,parent._constants._exchange_action_id /*int*/ ,"btnExchange",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT))),anywheresoftware.b4a.keywords.Common.True);
_actions.Add((Object)(_exchangeaction));
_oneaction = new valnovio.RestaurantPlus.actionmodel();
// Digit keys use the digit itself as their title with translatetitle False. Zero is added after nine,
// not before one.
_oneaction._initialize(ba,parent._constants._one_action_id /*int*/ ,"1",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT))),anywheresoftware.b4a.keywords.Common.False);
_actions.Add((Object)(_oneaction));
_twoaction = new valnovio.RestaurantPlus.actionmodel();
_twoaction._initialize(ba,parent._constants._two_action_id /*int*/ ,"2",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT))),anywheresoftware.b4a.keywords.Common.False);
_actions.Add((Object)(_twoaction));
_threeaction = new valnovio.RestaurantPlus.actionmodel();
_threeaction._initialize(ba,parent._constants._three_action_id /*int*/ ,"3",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT))),anywheresoftware.b4a.keywords.Common.False);
_actions.Add((Object)(_threeaction));
_fouraction = new valnovio.RestaurantPlus.actionmodel();
_fouraction._initialize(ba,parent._constants._four_action_id /*int*/ ,"4",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT))),anywheresoftware.b4a.keywords.Common.False);
_actions.Add((Object)(_fouraction));
_fiveaction = new valnovio.RestaurantPlus.actionmodel();
_fiveaction._initialize(ba,parent._constants._five_action_id /*int*/ ,"5",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT))),anywheresoftware.b4a.keywords.Common.False);
_actions.Add((Object)(_fiveaction));
_sixaction = new valnovio.RestaurantPlus.actionmodel();
_sixaction._initialize(ba,parent._constants._six_action_id /*int*/ ,"6",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT))),anywheresoftware.b4a.keywords.Common.False);
_actions.Add((Object)(_sixaction));
_sevenaction = new valnovio.RestaurantPlus.actionmodel();
_sevenaction._initialize(ba,parent._constants._seven_action_id /*int*/ ,"7",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT))),anywheresoftware.b4a.keywords.Common.False);
_actions.Add((Object)(_sevenaction));
_eightaction = new valnovio.RestaurantPlus.actionmodel();
_eightaction._initialize(ba,parent._constants._eight_action_id /*int*/ ,"8",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT))),anywheresoftware.b4a.keywords.Common.False);
_actions.Add((Object)(_eightaction));
_nineaction = new valnovio.RestaurantPlus.actionmodel();
_nineaction._initialize(ba,parent._constants._nine_action_id /*int*/ ,"9",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT))),anywheresoftware.b4a.keywords.Common.False);
_actions.Add((Object)(_nineaction));
_zeroaction = new valnovio.RestaurantPlus.actionmodel();
// Zero lands at index 18, directly after nine at 17, not at 9 ahead of one.
_zeroaction._initialize(ba,parent._constants._zero_action_id /*int*/ ,"0",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT))),anywheresoftware.b4a.keywords.Common.False);
_actions.Add((Object)(_zeroaction));
_deletepasswordaction = new valnovio.RestaurantPlus.actionmodel();
// Delete-password is a separate action from delete, with its own id, the text title "btnDelete"
// marked for translation and the default typeface. It sits at index 19, after the keypad digits.
_deletepasswordaction._initialize(ba,parent._constants._delete_password_action_id /*int*/ ,"btnDelete",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT))),anywheresoftware.b4a.keywords.Common.True);
_actions.Add((Object)(_deletepasswordaction));
_loginaction = new valnovio.RestaurantPlus.actionmodel();
// Login closes the list at index 20.
_loginaction._initialize(ba,parent._constants._login_action_id /*int*/ ,"btnLogin",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT))),anywheresoftware.b4a.keywords.Common.True);
_actions.Add((Object)(_loginaction));
// Completes the resumable sub with the filled list as its result; the break and the return below
// then leave resume.
Common.ReturnFromResumableSub(this, _actions);
break;

            default:
                continue;
            }
        return;
    }
}
}
}
