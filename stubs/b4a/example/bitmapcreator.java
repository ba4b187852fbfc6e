// Stand-in for the BitmapCreator class module (b4a.example.bitmapcreator): a buffer of ARGB pixels that
// can be filled from a bitmap, read and written pixel by pixel as a/r/g/b parts, and turned back into a
// bitmap. Written from the project's callers (constants._tintbitmap).
package b4a.example;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class bitmapcreator extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example.bitmapcreator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", bitmapcreator.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    /** One pixel's colour, split into alpha, red, green and blue (0-255 each). */
    public static class _argbcolor {
        public int a;
        public int r;
        public int g;
        public int b;
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public int _mwidth = 0;
public int _mheight = 0;
// the pixels, row by row, each as an ARGB colour
public int[] _buffer = null;
public String  _class_globals() throws Exception{
_mwidth = 0;
_mheight = 0;
_buffer = new int[0];
return "";
}
public String  _initialize(BA _ba,int _width,int _height) throws Exception{
innerInitialize(_ba);
_mwidth = _width;
_mheight = _height;
_buffer = new int[_width*_height];
return "";
}
// Copies the bitmap's pixels into the buffer; a bitmap of another size is scaled to the buffer's size.
public String  _copypixelsfrombitmap(B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
Bitmap _source = (Bitmap) _bmp.getObject();
if (_source.getWidth()!=_mwidth || _source.getHeight()!=_mheight) {
_source = Bitmap.createScaledBitmap(_source,_mwidth,_mheight,true);
}
_source.getPixels(_buffer,0,_mwidth,0,0,_mwidth,_mheight);
return "";
}
public _argbcolor  _colortoargb(int _clr,_argbcolor _result) throws Exception{
_result.a = (_clr >>> 24) & 0xff;
_result.r = (_clr >>> 16) & 0xff;
_result.g = (_clr >>> 8) & 0xff;
_result.b = _clr & 0xff;
return _result;
}
public _argbcolor  _getargb(int _x,int _y,_argbcolor _result) throws Exception{
return _colortoargb(_buffer[_y*_mwidth+_x],_result);
}
public String  _setargb(int _x,int _y,_argbcolor _clr) throws Exception{
_buffer[_y*_mwidth+_x] = (_clr.a << 24) | (_clr.r << 16) | (_clr.g << 8) | _clr.b;
return "";
}
public B4XViewWrapper.B4XBitmapWrapper  _getbitmap() throws Exception{
Bitmap _bmp = Bitmap.createBitmap(_buffer,_mwidth,_mheight,Bitmap.Config.ARGB_8888);
return (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), _bmp);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
