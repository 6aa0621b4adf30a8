/*
 * Starts coroutines by intercepting a continuation and resuming it with Unit through
 * resumeCancellableWith. startCoroutine resumes a continuation it is given, while
 * startCoroutineWithReceiver first creates one from a two-argument block and its receiver. Any
 * throwable raised while starting goes to the completion as a failure and is then rethrown.
 */
package coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public abstract class CoroutineStartKt {
    // Resumes the continuation with the failure, then rethrows it.
    private static final void resumeWithException(Continuation continuation, Throwable error) {
        continuation.resumeWith(ResultKt.createFailure(error));
        throw rethrow(error);
    }

    public static final void startCoroutine(Continuation continuation, Continuation fatalCompletion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable error) {
            // The failure goes to fatalCompletion, not to the continuation that was being started.
            resumeWithException(fatalCompletion, error);
        }
    }

    public static final void startCoroutineWithReceiver(Function2 block, Object receiver, Continuation completion, Function1 onCancellation) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, onCancellation);
        } catch (Throwable error) {
            resumeWithException(completion, error);
        }
    }

    public static void startCoroutineWithReceiver$default(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object unused) {
        // Bit 4 of mask marks onCancellation as left out, which then defaults to null.
        if ((mask & 4) != 0) {
            onCancellation = null;
        }
        startCoroutineWithReceiver(block, receiver, completion, onCancellation);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions pass undeclared, and the RuntimeException
        // return type lets callers write throw rethrow(...) so the compiler sees that path end.
        throw (T) thrown;
    }
}
