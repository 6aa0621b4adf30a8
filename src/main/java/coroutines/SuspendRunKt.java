/*
 * Runs a suspending block with its receiver directly on the calling thread, with no interceptor,
 * and uses the probed completion as its continuation. A throw becomes a failed resume, and any
 * value other than the suspension marker resumes the completion at once.
 */
package coroutines;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.internal.ThreadContextKt;

public abstract class SuspendRunKt {
    public static final void runSuspend(Function2 block, Object receiver, Continuation completion) {
        Continuation probedCompletion = DebugProbesKt.probeCoroutineCreated(completion);
        Object result;
        try {
            CoroutineContext context = completion.getContext();
            // Installs the context's thread-local elements for the call; the finally block
            // restores them even when the block throws.
            Object oldState = ThreadContextKt.updateThreadContext(context, null);
            try {
                result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, probedCompletion);
            } finally {
                ThreadContextKt.restoreThreadContext(context, oldState);
            }
        } catch (Throwable error) {
            // Exceptions, including any raised while restoring the context, resume with a failure,
            // and the method returns so that the completion is not resumed again below.
            probedCompletion.resumeWith(ResultKt.createFailure(error));
            return;
        }
        // A result equal to COROUTINE_SUSPENDED is not delivered here. Any other value resumes the
        // completion at once.
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            probedCompletion.resumeWith(result);
        }
    }
}
