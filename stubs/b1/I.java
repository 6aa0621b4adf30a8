// Stand-in for the coroutine runtime's thread context.
package b1;

import K0.g_2;

public final class I {
    /** The current thread's coroutine context. */
    public static final ThreadLocal<g_2> current = new ThreadLocal<>();

    /** Makes context the current one and returns the one it replaced. */
    public static Object c(g_2 context, Object unused) {
        g_2 old = current.get();
        current.set(context);
        return old;
    }

    /** Puts the old context back. */
    public static void a(g_2 context, Object old) {
        current.set((g_2) old);
    }
}
