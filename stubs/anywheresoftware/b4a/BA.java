// Stand-in for the BASIC-to-Java runtime's BA class: the per-module context that holds the sub table,
// the event target and the activity. Written from the project's callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public static Locale cul = Locale.US;
    public static String packageName = "valnovio.RestaurantPlus";
    /** The running activity, set by the activity module when it is created. */
    public static Activity sharedActivity;

    public final BA processBA;
    public final Object eventsTarget;
    public HashMap<String, Method> htSubs;
    public final String className;
    public Activity activity;
    private Exception lastException;

    public BA(BA parent, Object eventTarget, HashMap<String, Method> htSubs, String className) {
        this.processBA = parent;
        this.eventsTarget = eventTarget;
        this.htSubs = htSubs;
        this.className = className;
        this.activity = parent != null && parent.activity != null ? parent.activity : sharedActivity;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    /** A sub that can stop at a Wait For and go on later from the state it stored. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Version {
        float value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ActivityObject {
    }

    /** The sub table: every method whose name starts with "_", keyed by the rest of the name in lower case. */
    public static HashMap<String, Method> subsOf(Class<?> cls) {
        HashMap<String, Method> subs = new HashMap<String, Method>();
        for (Method m : cls.getMethods()) {
            if (m.getName().startsWith("_") && m.getDeclaringClass() != Object.class) {
                String key = m.getName().substring(1).toLowerCase(cul);
                Method old = subs.get(key);
                if (old == null || m.getParameterTypes().length > old.getParameterTypes().length) {
                    subs.put(key, m);
                }
            }
        }
        return subs;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = subsOf(cls);
    }

    public Context context() {
        return activity != null ? activity : sharedActivity;
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Delivers an event: a Wait For that waits for it resumes first; else the target's callSub, then its
     * sub from the table.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing,
            Object... params) {
        // allowDuringPause is never read in this stub, so events are delivered even while the
        // activity is paused; the runtime drops such events unless allowDuringPause is true.
        try {
            if (anywheresoftware.b4a.keywords.Common.resumeWaiting(this, sender, event, params)) {
                return null;
            }
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound) {
                    return r;
                }
            }
            Method m = htSubs == null ? null : htSubs.get(event.toLowerCase(cul));
            if (m == null) {
                if (throwIfMissing) {
                    throw new RuntimeException("Sub " + event + " was not found.");
                }
                return null;
            }
            senderHolder.set(sender);
            return invoke(m, eventsTarget, params);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Raises the event on the main thread, after the current message. */
    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    /** Runs a sub, fitting each argument to its parameter: wrappers are wrapped or unwrapped as needed. */
    public static Object invoke(Method m, Object target, Object[] params) throws Exception {
        Class<?>[] types = m.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object a = params != null && i < params.length ? params[i] : null;
            if (AbsObjectWrapper.class.isAssignableFrom(types[i]) && a != null && !types[i].isInstance(a)) {
                AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) types[i].getDeclaredConstructor().newInstance();
                w.setObject(a instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) a).getObject() : a);
                a = w;
            } else if (a instanceof AbsObjectWrapper && !types[i].isInstance(a)) {
                a = ((AbsObjectWrapper<?>) a).getObject();
            } else if (a == null && types[i].isPrimitive()) {
                a = types[i] == boolean.class ? Boolean.FALSE : Integer.valueOf(0);
            } else if (a instanceof Number && types[i].isPrimitive() && types[i] != boolean.class) {
                a = castNumber((Number) a, types[i]);
            }
            args[i] = a;
        }
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Exception) {
                throw (Exception) t;
            }
            throw new RuntimeException(t);
        }
    }

    /** The number as the given primitive or boxed number type. */
    public static Object castNumber(Number n, Class<?> t) {
        if (t == int.class || t == Integer.class) return n.intValue();
        if (t == long.class || t == Long.class) return n.longValue();
        if (t == float.class || t == Float.class) return n.floatValue();
        if (t == double.class || t == Double.class) return n.doubleValue();
        if (t == short.class || t == Short.class) return n.shortValue();
        if (t == byte.class || t == Byte.class) return n.byteValue();
        return n;
    }

    public void setLastException(Exception e) {
        lastException = e;
        if (processBA != null) {
            processBA.setLastException(e);
        }
    }

    public Exception getLastException() {
        return lastException;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        // Always false in this stub; the runtime gives true when the app runs in the rapid
        // debugger's shell mode.
        return false;
    }

    public static boolean fastSubCompare(String sub, String upperName) {
        return sub != null && sub.equalsIgnoreCase(upperName);
    }

    /** The index of the first option equal to the value, or -1. */
    public static int switchObjectToInt(Object value, Object... options) {
        for (int i = 0; i < options.length; i++) {
            if (value == null ? options[i] == null : value.equals(options[i])
                    || (value instanceof Number && options[i] instanceof Number
                            && ((Number) value).doubleValue() == ((Number) options[i]).doubleValue())) {
                return i;
            }
        }
        return -1;
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence) {
            return (CharSequence) o;
        }
        if (o instanceof Number) {
            return NumberToString(((Number) o).doubleValue());
        }
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        if (o instanceof Character) {
            return (Character) o;
        }
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean) {
            return (Boolean) o;
        }
        return o != null && Boolean.parseBoolean(String.valueOf(o));
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) {
            return Long.toString((long) d);
        }
        return Double.toString(d);
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }
}
