// Stand-in for the runtime's Bit keywords.
package anywheresoftware.b4a.keywords;

public class Bit {
    public static int And(int a, int b) {
        return a & b;
    }

    public static int Or(int a, int b) {
        return a | b;
    }

    public static int Not(int a) {
        return ~a;
    }

    public static int ShiftLeft(int a, int n) {
        return a << n;
    }

    public static int ShiftRight(int a, int n) {
        return a >> n;
    }
}
