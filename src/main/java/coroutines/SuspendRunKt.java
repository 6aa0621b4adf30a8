package coroutines;

import I0.h_2;

import K0.d_2;

import M0.g_2;

import S0.p_2;

import b1.I;

public abstract class SuspendRunKt {
    public static final void runSuspend(p_2 block, Object receiver, d_2 completion) {
        d_2 probedCompletion = g_2.a(completion);
        Object result;
        try {
            K0.g_2 context = completion.getContext();
            Object oldState = I.c(context, null);
            try {
                result = ((p_2) T0.p_2.a(block, 2)).d(receiver, probedCompletion);
            } finally {
                // The earlier context state is put back even when the block throws.
                I.a(context, oldState);
            }
        } catch (Throwable error) {
            I0.g_2.a_2 resultCompanion = I0.g_2.e;
            // A thrown error is delivered as a failure result and not propagated to the caller.
            probedCompletion.c(I0.g_2.a(h_2.a(error)));
            return;
        }
        // A result equal to L0.b_2.c() is not delivered here. Any other value resumes the
        // completion at once.
        if (result != L0.b_2.c()) {
            probedCompletion.c(I0.g_2.a(result));
        }
    }
}
