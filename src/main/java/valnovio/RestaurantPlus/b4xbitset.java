package valnovio.RestaurantPlus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Bit set stored in an Int array, with 32 bits per element.
 */
public class b4xbitset 
    extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valnovio.RestaurantPlus.b4xbitset");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", valnovio.RestaurantPlus.b4xbitset.class).invoke(this, new Object[] {null});
        }
        else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public int[] _bits = null;
public int _length = 0;
public valnovio.RestaurantPlus.main _main = null;
public valnovio.RestaurantPlus.constants _constants = null;
public valnovio.RestaurantPlus.starter _starter = null;
public valnovio.RestaurantPlus.b4xcollections _b4xcollections = null;
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
 // Sub Class_Globals
 // Private bits() As Int
_bits = new int[(int) (0)];
;
 // Private length As Int
_length = 0;
 // End Sub
return "";
}
/**
 * Sizes the array as (length >> 5) + 1 elements: 31 bits gives 1 element, 32 gives 2. There is
 * always at least one element, even for length 0.
 */
public String  _allocatebits() throws Exception{
 // one Int holds 32 bits: Dim bits(Bit.ShiftRight(length, 5) + 1) As Int
_bits = new int[(int) (__c.Bit.ShiftRight(_length,(int) (5))+1)];
return "";
}
/**
 * Bit 37 maps to element 1, shift 5. Bits from length up to the end of the last element are
 * accepted. Higher numbers throw ArrayIndexOutOfBoundsException.
 */
public boolean  _getbit(int _bitnumber) throws Exception{
int _element = 0;
int _shift = 0;
 // Dim element As Int = Bit.ShiftRight(BitNumber, 5)
_element = __c.Bit.ShiftRight(_bitnumber,(int) (5));
 // Dim shift As Int = Bit.And(31, BitNumber)
_shift = __c.Bit.And((int) (31),_bitnumber);
 // Return Bit.And(bits(element), Bit.ShiftLeft(1, shift)) <> 0
return __c.Bit.And(_bits[_element],__c.Bit.ShiftLeft((int) (1),_shift))!=0;
}
public int  _getlength() throws Exception{
 // Return length
return _length;
}
/**
 * A newly allocated array starts zeroed, so all bits read false.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,int _numbits) throws Exception{
innerInitialize(_ba);
 // Public Sub Initialize(NumBits As Int)
 // length = NumBits
_length = _numbits;
 // allocateBits
_allocatebits();
 // End Sub
return "";
}
/**
 * Or sets the bit and And with Not clears it. Every other bit in the element is left unchanged.
 */
public String  _setbit(int _bitnumber,boolean _b) throws Exception{
int _element = 0;
int _shift = 0;
 // Dim element As Int = Bit.ShiftRight(BitNumber, 5)
_element = __c.Bit.ShiftRight(_bitnumber,(int) (5));
 // Dim shift As Int = Bit.And(31, BitNumber)
_shift = __c.Bit.And((int) (31),_bitnumber);
 // If B Then
if (_b) { 
 // bits(element) = Bit.Or(bits(element), Bit.ShiftLeft(1, shift))
_bits[_element] = __c.Bit.Or(_bits[_element],__c.Bit.ShiftLeft((int) (1),_shift));
 }else {
 // bits(element) = Bit.And(bits(element), Bit.Not(Bit.ShiftLeft(1, shift)))
_bits[_element] = __c.Bit.And(_bits[_element],__c.Bit.Not(__c.Bit.ShiftLeft((int) (1),_shift)));
 };
 // End Sub
return "";
}
}
