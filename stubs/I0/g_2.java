// Stand-in for the coroutine runtime's result: a success is the value itself.
package I0;

public final class g_2 {
    public static final a_2 e = new a_2();

    /** The result of a value, or of a failure made by h_2.a(). */
    public static Object a(Object value) {
        return value;
    }

    /** The result's companion. */
    public static final class a_2 {
    }
}
