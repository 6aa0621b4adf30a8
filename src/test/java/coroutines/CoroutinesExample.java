/*
 * Calls the start helpers of CoroutineStartKt and SuspendRunKt with small blocks and printing
 * continuations, so the value each completion receives can be seen. The cases cover a start with a
 * separate fatal completion, a receiver block that returns a string, one that throws, a block that
 * multiplies 7 by 6, and a block that returns the suspension marker.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;

/** Starts coroutines and prints what each completion receives. Run with: mvn -q test -Dtest=CoroutinesExample */
public class CoroutinesExample {

    private static Continuation<Object> printer(String name) {
        return new Continuation<>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                System.out.println(name + " received: " + result);
            }
        };
    }

    @Test
    public void run() {
        CoroutineStartKt.startCoroutine(printer("startCoroutine"), printer("fatalCompletion"));
        CoroutineStartKt.startCoroutineWithReceiver(
                (receiver, completion) -> "hello, " + receiver, "world", printer("startCoroutineWithReceiver"), null);
        CoroutineStartKt.startCoroutineWithReceiver$default((receiver, completion) -> {
            throw new IllegalStateException("no " + receiver);
        }, "world", printer("startCoroutineWithReceiver$default"), null, 4, null);
        SuspendRunKt.runSuspend((receiver, completion) -> (Integer) receiver * 6, 7, printer("runSuspend"));
        // Returning COROUTINE_SUSPENDED means the block has not finished, so nothing is printed
        // for this case.
        SuspendRunKt.runSuspend((receiver, completion) -> IntrinsicsKt.getCOROUTINE_SUSPENDED(), 7, printer("runSuspend (suspended)"));
    }
}
