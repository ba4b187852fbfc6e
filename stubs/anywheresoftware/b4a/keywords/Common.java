// Stand-in for the runtime's Common keywords: subs called by name, Wait For and resumable subs, dialogs,
// and the small helpers that the generated code reaches through __c. Written from the project's callers.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final Colors Colors = null;
    public static final Bit Bit = null;
    public static final Gravity Gravity = null;
    public static final File File = null;

    /** The handle that a resumable sub returns; its completion raises "complete". */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    private static class Waiter {
        final String event;
        final BA ba;
        final BA.ResumableSub rsub;
        final Object filter;

        Waiter(String event, BA ba, BA.ResumableSub rsub, Object filter) {
            this.event = event;
            this.ba = ba;
            this.rsub = rsub;
            this.filter = filter;
        }
    }

    private static final java.util.List<Waiter> waiters = new ArrayList<Waiter>();
    private static final HashMap<Class<?>, HashMap<String, Method>> subTables = new HashMap<Class<?>, HashMap<String, Method>>();
    private static ProgressDialog progressDialog;

    private static Object identity(Object o) {
        return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObject() : o;
    }

    /** Registers the sub to resume when the event comes; nothing runs now. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
        synchronized (waiters) {
            waiters.add(new Waiter(event.toLowerCase(BA.cul), ba, rsub, identity(senderFilter)));
        }
    }

    /** Resumes the sub that waits for this event from this sender, if any. */
    public static boolean resumeWaiting(BA ba, Object sender, String event, Object[] params) throws Exception {
        Waiter found = null;
        String name = event.toLowerCase(BA.cul);
        Object from = identity(sender);
        synchronized (waiters) {
            for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
                Waiter w = it.next();
                if (w.event.equals(name) && (w.filter != null ? w.filter == from
                        : w.ba == ba || (ba != null && w.ba.eventsTarget != null && w.ba.eventsTarget == ba.eventsTarget))) {
                    it.remove();
                    found = w;
                    break;
                }
            }
        }
        if (found == null) {
            return false;
        }
        found.rsub.resume(found.ba, params == null ? new Object[0] : params);
        return true;
    }

    /** Delivers the sub's value, as "complete", to whoever waits for it, after the current message. */
    public static void ReturnFromResumableSub(final BA.ResumableSub rsub, final Object value) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                try {
                    resumeWaiting(null, rsub, "complete", new Object[] {value});
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    private static HashMap<String, Method> subsOf(Object target) {
        if (target instanceof B4AClass && ((B4AClass) target).getBA() != null
                && ((B4AClass) target).getBA().htSubs != null) {
            return ((B4AClass) target).getBA().htSubs;
        }
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        synchronized (subTables) {
            HashMap<String, Method> subs = subTables.get(cls);
            if (subs == null) {
                subs = BA.subsOf(cls);
                subTables.put(cls, subs);
            }
            return subs;
        }
    }

    /** Calls a sub by name, in any case: first the target's callSub, then its sub from the table. */
    public static Object callSubByName(BA ba, Object target, String sub, Object... args) {
        if (target == null) {
            return null;
        }
        try {
            if (target instanceof BA.SubDelegator) {
                Object r = ((BA.SubDelegator) target).callSub(sub, null, args);
                if (r != BA.SubDelegator.SubNotFound) {
                    return r;
                }
            }
            Method m = subsOf(target).get(sub.toLowerCase(BA.cul));
            if (m == null) {
                return null;
            }
            BA.senderHolder.set(null);
            return BA.invoke(m, target instanceof Class ? null : target, args);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Object CallSubNew(BA ba, Object target, String sub) {
        return callSubByName(ba, target, sub);
    }

    public static Object CallSubNew2(BA ba, Object target, String sub, Object arg) {
        return callSubByName(ba, target, sub, arg);
    }

    public static Object CallSubNew3(BA ba, Object target, String sub, Object arg1, Object arg2) {
        return callSubByName(ba, target, sub, arg1, arg2);
    }

    public static boolean SubExists(BA ba, Object target, String sub) {
        return target != null && subsOf(target).containsKey(sub.toLowerCase(BA.cul));
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static int DipToCurrent(int dip) {
        android.content.Context c = BA.sharedActivity;
        float density = c == null ? 1f : c.getResources().getDisplayMetrics().density;
        return (int) (dip * density);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    /** Shows a dialog; the pressed button raises msgbox_result(DialogResponse) on the caller. */
    public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        // The icon argument is never used in this stub; the runtime shows it in the dialog's
        // title.
        AlertDialog.Builder b = new AlertDialog.Builder(ba.context()).setMessage(message).setTitle(title)
                .setCancelable(cancelable);
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ba.raiseEvent(null, "msgbox_result", which);
            }
        };
        if (positive != null && positive.length() > 0) {
            b.setPositiveButton(positive, click);
        }
        if (cancel != null && cancel.length() > 0) {
            b.setNeutralButton(cancel, click);
        }
        if (negative != null && negative.length() > 0) {
            b.setNegativeButton(negative, click);
        }
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                ba.raiseEvent(null, "msgbox_result", DialogInterface.BUTTON_NEUTRAL);
            }
        });
        b.show();
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progressDialog = new ProgressDialog(ba.context());
        progressDialog.setMessage(text);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static void LogImpl(String id, String message, int color) {
        // id and color are ignored in this stub; the runtime passes the color on, so the IDE's log
        // shows the message in it.
        Log.i("B4A", message);
    }

    public static Object LastException(BA ba) {
        return ba == null ? null : ba.getLastException();
    }

    public static String GetType(Object o) {
        return o == null ? "java.lang.Object" : identity(o).getClass().getName();
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new ArrayList<Object>(Arrays.asList(array)));
        return l;
    }

    /** Formats a number with at least minInt integer digits and minFrac to maxFrac fraction digits. */
    public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
        DecimalFormat f = new DecimalFormat("", DecimalFormatSymbols.getInstance(BA.cul));
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        f.setMinimumFractionDigits(minFrac);
        f.setGroupingUsed(grouping);
        return f.format(number);
    }

    /** With an empty format the value is shown as a number or as text. */
    public static String SmartStringFormatter(String format, Object value) {
        // format is never read in this stub, so every call takes the empty-format path; the
        // runtime applies a format that is given.
        if (value instanceof Number) {
            return BA.NumberToString(((Number) value).doubleValue());
        }
        return String.valueOf(value);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String file, int width, int height,
            boolean keepRatio) throws java.io.IOException {
        java.io.InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, file).getObject();
        Bitmap b = BitmapFactory.decodeStream(in);
        in.close();
        if (keepRatio) {
            float scale = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight());
            width = Math.max(1, Math.round(b.getWidth() * scale));
            height = Math.max(1, Math.round(b.getHeight() * scale));
        }
        CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
        w.setObject(Bitmap.createScaledBitmap(b, width, height, true));
        return w;
    }
}
