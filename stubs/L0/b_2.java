// Stand-in for the coroutine runtime's intrinsics: coroutines run on the calling thread.
package L0;

import I0.h_2;

import K0.d_2;
import K0.g_2;

import S0.p_2;

public final class b_2 {
    private static final Object SUSPENDED = new Object();

    /** Makes a not yet started coroutine that runs block with receiver and ends in completion. */
    public static d_2 a(p_2 block, Object receiver, d_2 completion) {
        return new d_2() {
            @Override
            public g_2 getContext() {
                return completion.getContext();
            }

            @Override
            public void c(Object result) {
                if (result instanceof h_2) {
                    completion.c(result);
                    return;
                }
                Object value;
                try {
                    value = block.d(receiver, completion);
                } catch (Throwable error) {
                    completion.c(I0.g_2.a(h_2.a(error)));
                    return;
                }
                if (value != SUSPENDED) {
                    completion.c(I0.g_2.a(value));
                }
            }
        };
    }

    /** The continuation to resume: nothing intercepts here. */
    public static d_2 b(d_2 continuation) {
        return continuation;
    }

    /** The marker of a suspended call. */
    public static Object c() {
        return SUSPENDED;
    }
}
