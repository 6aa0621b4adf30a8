package coroutines;

import I0.g_2;
import I0.h_2;
import I0.k_2;

import K0.d_2;

import S0.l_2;
import S0.p_2;

public abstract class CoroutineStartKt {
    // Resumes the continuation with the failure, then rethrows it.
    private static final void resumeWithException(d_2 continuation, Throwable error) {
        g_2.a_2 resultCompanion = g_2.e;
        continuation.c(g_2.a(h_2.a(error)));
        // rethrow() never returns. The throw here only tells the compiler that control ends, so
        // the error is both sent to the continuation and thrown.
        throw rethrow(error);
    }

    public static final void startCoroutine(d_2 continuation, d_2 fatalCompletion) {
        try {
            d_2 intercepted = L0.b_2.b(continuation);
            g_2.a_2 resultCompanion = g_2.e;
            b1.k_2.c(intercepted, g_2.a(k_2.a), null, 2, null);
        } catch (Throwable error) {
            // A failure while starting is reported to fatalCompletion, not to the continuation
            // being started.
            resumeWithException(fatalCompletion, error);
        }
    }

    public static final void startCoroutineWithReceiver(p_2 block, Object receiver, d_2 completion, l_2 onCancellation) {
        try {
            d_2 intercepted = L0.b_2.b(L0.b_2.a(block, receiver, completion));
            g_2.a_2 resultCompanion = g_2.e;
            b1.k_2.b(intercepted, g_2.a(k_2.a), onCancellation);
        } catch (Throwable error) {
            resumeWithException(completion, error);
        }
    }

    public static void startCoroutineWithReceiver$default(p_2 block, Object receiver, d_2 completion, l_2 onCancellation, int mask, Object unused) {
        // Bit 4 of mask marks onCancellation as omitted, so it defaults to null.
        if ((mask & 4) != 0) {
            onCancellation = null;
        }
        startCoroutineWithReceiver(block, receiver, completion, onCancellation);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
