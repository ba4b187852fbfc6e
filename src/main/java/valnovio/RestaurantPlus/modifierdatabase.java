/*
 * Supplies the fixed set of order modifiers as a list of modifiermodel objects, produced through a
 * resumable sub. _getallmodifiers creates a ResumableSub_GetAllModifiers, starts it at once and
 * hands back a wrapper for it. The sub's one working state builds all twenty-two modifiers with
 * nothing to wait on, so the list is passed to ReturnFromResumableSub before _getallmodifiers
 * itself returns. Each call creates a new list and new model objects, so callers can change what
 * they receive without affecting later calls.
 */
package valnovio.RestaurantPlus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class modifierdatabase extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context once per instance and shares the method table across instances;
     * _class_globals has nothing to set in this class.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.modifierdatabase");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.modifierdatabase.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public valnovio.RestaurantPlus.main _main = null;
    public valnovio.RestaurantPlus.constants _constants = null;
    public valnovio.RestaurantPlus.starter _starter = null;
    public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public String  _class_globals() throws Exception{
return "";
}
/**
 * Runs the state machine from state 0 right away; by the time the wrapper is returned, the
 * finished list has already been handed to ReturnFromResumableSub.
 */
public Common.ResumableSubWrapper  _getallmodifiers() throws Exception{
ResumableSub_GetAllModifiers rsub = new ResumableSub_GetAllModifiers(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Builds the fixed list of modifiers and hands it back to the waiting caller
public static class ResumableSub_GetAllModifiers extends BA.ResumableSub {
/**
 * The parent is kept only to reach its Common instance when the sub returns.
 */
public ResumableSub_GetAllModifiers(valnovio.RestaurantPlus.modifierdatabase parent) {
this.parent = parent;
}
valnovio.RestaurantPlus.modifierdatabase parent;
/**
 * The sub's locals live as fields so they could survive between resumes; here each one is set and
 * used within state 0.
 */
anywheresoftware.b4a.objects.collections.List _modifiers = null;
valnovio.RestaurantPlus.modifiermodel _modifierhalfserving = null;
valnovio.RestaurantPlus.modifiermodel _modifiernosalt = null;
valnovio.RestaurantPlus.modifiermodel _modifiernoonions = null;
valnovio.RestaurantPlus.modifiermodel _modifiernogarlic = null;
valnovio.RestaurantPlus.modifiermodel _modifiernoparsley = null;
valnovio.RestaurantPlus.modifiermodel _modifiernodill = null;
valnovio.RestaurantPlus.modifiermodel _modifiernoeggs = null;
valnovio.RestaurantPlus.modifiermodel _modifiernomushrooms = null;
valnovio.RestaurantPlus.modifiermodel _modifiernogarnish = null;
valnovio.RestaurantPlus.modifiermodel _modifieronpan = null;
valnovio.RestaurantPlus.modifiermodel _modifierheavilytoasted = null;
valnovio.RestaurantPlus.modifiermodel _modifiernormallytoasted = null;
valnovio.RestaurantPlus.modifiermodel _modifieralangle = null;
valnovio.RestaurantPlus.modifiermodel _modifiershortcoffee = null;
valnovio.RestaurantPlus.modifiermodel _modifierlongcoffee = null;
valnovio.RestaurantPlus.modifiermodel _modifierdoublecoffee = null;
valnovio.RestaurantPlus.modifiermodel _modifierhot = null;
valnovio.RestaurantPlus.modifiermodel _modifiercold = null;
valnovio.RestaurantPlus.modifiermodel _modifiermoreice = null;
valnovio.RestaurantPlus.modifiermodel _modifierwithmilk = null;
valnovio.RestaurantPlus.modifiermodel _modifierchili = null;
valnovio.RestaurantPlus.modifiermodel _modifiernosugar = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The loop and switch form a state machine, but every case returns, so the loop body runs once
    // per resume call.
    while (true) {
switch (state) {
// Reached only if resume is called again after state 0 has run, since state 0 moves to -1 first;
// it ends the sub with a null result.
case -1:
parent.__c.ReturnFromResumableSub(this,null);return;

case 0:
// Moving to -1 before the work means a second resume cannot rebuild or return the list again.
this.state = -1;
// The list order is the order of the Add calls below, which is not fully id order.
_modifiers = new anywheresoftware.b4a.objects.collections.List();
_modifiers.Initialize();
_modifierhalfserving = new valnovio.RestaurantPlus.modifiermodel();
// Each modifier is given an id followed by three string keys built from its name.
_modifierhalfserving._initialize(ba,(int) (0),"lblModifierHalfServing","lblModifierHalfServingDescription","ic_modifier_half_serving");
_modifiers.Add((Object)(_modifierhalfserving));
_modifiernosalt = new valnovio.RestaurantPlus.modifiermodel();
_modifiernosalt._initialize(ba,(int) (1),"lblModifierNoSalt","lblModifierNoSaltDescription","ic_modifier_no_salt");
_modifiers.Add((Object)(_modifiernosalt));
_modifiernoonions = new valnovio.RestaurantPlus.modifiermodel();
_modifiernoonions._initialize(ba,(int) (2),"lblModifierNoOnions","lblModifierNoOnionsDescription","ic_modifier_no_onions");
_modifiers.Add((Object)(_modifiernoonions));
_modifiernogarlic = new valnovio.RestaurantPlus.modifiermodel();
_modifiernogarlic._initialize(ba,(int) (3),"lblModifierNoGarlic","lblModifierNoGarlicDescription","ic_modifier_no_garlic");
_modifiers.Add((Object)(_modifiernogarlic));
_modifiernoparsley = new valnovio.RestaurantPlus.modifiermodel();
_modifiernoparsley._initialize(ba,(int) (4),"lblModifierNoParsley","lblModifierNoParsleyDescription","ic_modifier_no_parsley");
_modifiers.Add((Object)(_modifiernoparsley));
_modifiernodill = new valnovio.RestaurantPlus.modifiermodel();
_modifiernodill._initialize(ba,(int) (5),"lblModifierNoDill","lblModifierNoDillDescription","ic_modifier_no_dill");
_modifiers.Add((Object)(_modifiernodill));
_modifiernoeggs = new valnovio.RestaurantPlus.modifiermodel();
_modifiernoeggs._initialize(ba,(int) (6),"lblModifierNoEggs","lblModifierNoEggsDescription","ic_modifier_no_eggs");
_modifiers.Add((Object)(_modifiernoeggs));
_modifiernomushrooms = new valnovio.RestaurantPlus.modifiermodel();
_modifiernomushrooms._initialize(ba,(int) (7),"lblModifierNoMushrooms","lblModifierNoMushroomsDescription","ic_modifier_no_mushrooms");
_modifiers.Add((Object)(_modifiernomushrooms));
_modifiernogarnish = new valnovio.RestaurantPlus.modifiermodel();
_modifiernogarnish._initialize(ba,(int) (8),"lblModifierNoGarnish","lblModifierNoGarnishDescription","ic_modifier_no_garnish");
_modifiers.Add((Object)(_modifiernogarnish));
_modifieronpan = new valnovio.RestaurantPlus.modifiermodel();
_modifieronpan._initialize(ba,(int) (9),"lblModifierOnPan","lblModifierOnPanDescription","ic_modifier_on_pan");
_modifiers.Add((Object)(_modifieronpan));
_modifierheavilytoasted = new valnovio.RestaurantPlus.modifiermodel();
_modifierheavilytoasted._initialize(ba,(int) (10),"lblModifierHeavilyToasted","lblModifierHeavilyToastedDescription","ic_modifier_heavily_toasted");
_modifiers.Add((Object)(_modifierheavilytoasted));
_modifiernormallytoasted = new valnovio.RestaurantPlus.modifiermodel();
_modifiernormallytoasted._initialize(ba,(int) (11),"lblModifierNormallyToasted","lblModifierNormallyToastedDescription","ic_modifier_normally_toasted");
_modifiers.Add((Object)(_modifiernormallytoasted));
_modifieralangle = new valnovio.RestaurantPlus.modifiermodel();
_modifieralangle._initialize(ba,(int) (12),"lblModifierAlangle","lblModifierAlangleDescription","ic_modifier_alangle");
_modifiers.Add((Object)(_modifieralangle));
_modifiershortcoffee = new valnovio.RestaurantPlus.modifiermodel();
_modifiershortcoffee._initialize(ba,(int) (13),"lblModifierShortCoffe","lblModifierShortCoffeeDescription","ic_modifier_short_coffee");
_modifiers.Add((Object)(_modifiershortcoffee));
_modifierlongcoffee = new valnovio.RestaurantPlus.modifiermodel();
_modifierlongcoffee._initialize(ba,(int) (14),"lblModifierLongCoffee","lblModifierLongCoffeeDescription","ic_modifier_long_coffee");
_modifiers.Add((Object)(_modifierlongcoffee));
_modifierdoublecoffee = new valnovio.RestaurantPlus.modifiermodel();
_modifierdoublecoffee._initialize(ba,(int) (15),"lblModifierDoubleCoffee","lblModifierDoubleCoffeeDescription","ic_modifier_double_coffee");
_modifiers.Add((Object)(_modifierdoublecoffee));
_modifierhot = new valnovio.RestaurantPlus.modifiermodel();
_modifierhot._initialize(ba,(int) (16),"lblModifierHot","lblModifierHotDescription","ic_modifier_hot");
_modifiers.Add((Object)(_modifierhot));
_modifiercold = new valnovio.RestaurantPlus.modifiermodel();
_modifiercold._initialize(ba,(int) (17),"lblModifierCold","lblModifierColdDescription","ic_modifier_cold");
_modifiers.Add((Object)(_modifiercold));
_modifiermoreice = new valnovio.RestaurantPlus.modifiermodel();
_modifiermoreice._initialize(ba,(int) (18),"lblModifierMoreIce","lblModifierMoreIceDescription","ic_modifier_more_ice");
_modifiers.Add((Object)(_modifiermoreice));
_modifierwithmilk = new valnovio.RestaurantPlus.modifiermodel();
_modifierwithmilk._initialize(ba,(int) (19),"lblModifierWithMilk","lblModifierWithMilkDescription","ic_modifier_with_milk");
_modifiers.Add((Object)(_modifierwithmilk));
_modifierchili = new valnovio.RestaurantPlus.modifiermodel();
// Chili takes id 21 and is added before No Sugar with id 20, so positions match ids only for the
// first twenty entries: position 20 holds id 21 and position 21 holds id 20, and code needing a
// given modifier has to search by id, not by index.
_modifierchili._initialize(ba,(int) (21),"lblModifierChili","lblModifierChiliDescription","ic_modifier_chili");
_modifiers.Add((Object)(_modifierchili));
_modifiernosugar = new valnovio.RestaurantPlus.modifiermodel();
_modifiernosugar._initialize(ba,(int) (20),"lblModifierNoSugar","lblModifierNoSugarDescription","ic_modifier_no_sugar");
_modifiers.Add((Object)(_modifiernosugar));
// Completes the sub with 22 modifiers whose ids cover 0 to 21 with each used once.
parent.__c.ReturnFromResumableSub(this,_modifiers);return;
}
        }
    }
}
/**
 * Must run before _getallmodifiers, since that method passes this instance's ba, set up here, into
 * the resumable sub.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Every name returns SubNotFound, so _getallmodifiers is not dispatched through this method.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
