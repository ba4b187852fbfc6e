// Stand-in for the runtime's reflection wrapper (anywheresoftware.b4j.object.JavaObject), written from its callers in
// constants and databasemodel: static members of a class, new instances, methods and fields, by name.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Set by InitializeStatic: the wrapper then stands for the class's static members. */
    private boolean isStatic;

    /** A dotted nested-class name (a.b.Outer.Inner) resolves to a.b.Outer$Inner. */
    private static Class<?> classOf(String name) throws ClassNotFoundException {
        String n = name;
        while (true) {
            try {
                return Class.forName(n);
            } catch (ClassNotFoundException e) {
                int dot = n.lastIndexOf('.');
                if (dot < 0) {
                    throw new ClassNotFoundException(name);
                }
                n = n.substring(0, dot) + "$" + n.substring(dot + 1);
            }
        }
    }

    public JavaObject InitializeStatic(String className) throws Exception {
        setObject(classOf(className));
        isStatic = true;
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (Constructor<?> c : classOf(className).getConstructors()) {
            Object[] fitted = fit(c.getParameterTypes(), a);
            if (fitted != null) {
                try {
                    setObject(c.newInstance(fitted));
                } catch (InvocationTargetException e) {
                    throw rethrow(e);
                }
                isStatic = false;
                return this;
            }
        }
        throw new NoSuchMethodException(className + " has no constructor for " + a.length + " arguments");
    }

    public Object RunMethod(String method, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        Class<?> cls = isStatic ? (Class<?>) getObject() : getObject().getClass();
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(method)) {
                Object[] fitted = fit(m.getParameterTypes(), a);
                if (fitted != null) {
                    try {
                        return m.invoke(isStatic ? null : getObject(), fitted);
                    } catch (InvocationTargetException e) {
                        throw rethrow(e);
                    }
                }
            }
        }
        throw new NoSuchMethodException(cls.getName() + "." + method + " for " + a.length + " arguments");
    }

    public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(method, args));
        return jo;
    }

    public Object GetField(String field) throws Exception {
        Class<?> cls = isStatic ? (Class<?>) getObject() : getObject().getClass();
        return cls.getField(field).get(isStatic ? null : getObject());
    }

    private static Exception rethrow(InvocationTargetException e) {
        return e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
    }

    /** The arguments fitted to the parameter types, or null if they don't fit; a String names an enum constant. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object[] fit(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return null;
        }
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Object a = args[i] instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) args[i]).getObject() : args[i];
            Class<?> t = wrapperOf(types[i]);
            if (a == null) {
                if (types[i].isPrimitive()) return null;
            } else if (t.isEnum() && a instanceof String) {
                try {
                    a = Enum.valueOf((Class<Enum>) t, (String) a);
                } catch (IllegalArgumentException e) {
                    return null;
                }
            } else if (a instanceof Number && Number.class.isAssignableFrom(t) && !t.isInstance(a)) {
                a = BA.castNumber((Number) a, t);
            } else if (!t.isInstance(a)) {
                return null;
            }
            out[i] = a;
        }
        return out;
    }

    private static Class<?> wrapperOf(Class<?> t) {
        if (!t.isPrimitive()) return t;
        if (t == int.class) return Integer.class;
        if (t == boolean.class) return Boolean.class;
        if (t == long.class) return Long.class;
        if (t == float.class) return Float.class;
        if (t == double.class) return Double.class;
        if (t == short.class) return Short.class;
        if (t == byte.class) return Byte.class;
        return Character.class;
    }
}
