// Stand-in for the runtime's B4AClass: what every class module of the project extends.
package anywheresoftware.b4a;

public interface B4AClass {
    BA getBA();

    boolean IsInitialized();

    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        public BA getBA() {
            return ba;
        }

        public boolean IsInitialized() {
            return ba != null;
        }

        /** The context of the activity module this class runs under. */
        public BA getActivityBA() {
            return ba != null && ba.processBA != null ? ba.processBA : ba;
        }
    }
}
