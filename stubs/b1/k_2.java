// Stand-in for the coroutine runtime's resumption of a continuation.
package b1;

import K0.d_2;

import S0.l_2;

public final class k_2 {
    public static void b(d_2 continuation, Object result, l_2 onCancellation) {
        continuation.c(result);
    }

    /** b() with defaults: mask & 2 drops onCancellation. */
    public static void c(d_2 continuation, Object result, l_2 onCancellation, int mask, Object unused) {
        if ((mask & 2) != 0) {
            onCancellation = null;
        }
        b(continuation, result, onCancellation);
    }
}
