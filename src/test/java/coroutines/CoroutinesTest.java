/*
 * Checks CoroutineStartKt and SuspendRunKt by passing Completion continuations that record every
 * resumeWith value, then asserting on those lists. A success arrives as the plain value and is
 * compared directly. A failure arrives as a Kotlin Result failure, so failure() checks that there
 * was exactly one result and rethrows it to recover the Throwable.
 */
package coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.ThreadContextElementKt;

import org.junit.Test;

public class CoroutinesTest {

    /** A continuation that keeps each result it is resumed with. */
    static class Completion implements Continuation<Object> {
        /**
         * context is mutable so that a test can install a thread-context element before starting.
         */
        CoroutineContext context = EmptyCoroutineContext.INSTANCE;
        final List<Object> results = new ArrayList<>();

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            results.add(result);
        }
    }

    private static Throwable failure(Completion completion) {
        assertEquals(1, completion.results.size());
        // throwOnFailure returns quietly for a success value, so assertThrows fails the test when
        // the single result is not a failure.
        return assertThrows(Throwable.class, () -> ResultKt.throwOnFailure(completion.results.get(0)));
    }

    @Test
    public void startCoroutineResumesWithUnit() {
        Completion continuation = new Completion();
        Completion fatal = new Completion();
        CoroutineStartKt.startCoroutine(continuation, fatal);
        assertEquals(List.of(Unit.INSTANCE), continuation.results);
        assertTrue(fatal.results.isEmpty());
    }

    @Test
    public void startCoroutineFailureGoesToFatalCompletionAndIsThrown() {
        IllegalStateException error = new IllegalStateException("boom");
        Completion fatal = new Completion();
        // This continuation throws while being resumed. The same exception must be thrown to the
        // caller and also reach the fatal completion as a failure result.
        Completion failing = new Completion() {
            @Override
            public void resumeWith(Object result) {
                throw error;
            }
        };
        assertSame(error, assertThrows(IllegalStateException.class,
                () -> CoroutineStartKt.startCoroutine(failing, fatal)));
        assertSame(error, failure(fatal));
    }

    @Test
    public void startCoroutineWithReceiverDeliversValueOrFailure() {
        Completion completion = new Completion();
        CoroutineStartKt.startCoroutineWithReceiver((receiver, c) -> receiver + "!", "hi", completion, null);
        assertEquals(List.of("hi!"), completion.results);

        RuntimeException error = new RuntimeException("block failed");
        Completion failed = new Completion();
        // The block's exception is not thrown to the caller; it reaches the completion as a
        // failure result.
        CoroutineStartKt.startCoroutineWithReceiver$default((receiver, c) -> {
            throw error;
        }, "hi", failed, cause -> null, 4, null);
        assertSame(error, failure(failed));
    }

    @Test
    public void runSuspendDeliversInContextAndRestoresIt() {
        ThreadLocal<String> local = new ThreadLocal<>();
        Completion completion = new Completion();
        // asContextElement sets the ThreadLocal to "inside" while the block runs in this context,
        // then restores the previous value, null here, after a normal return and after a throw.
        completion.context = ThreadContextElementKt.asContextElement(local, "inside");
        List<String> seen = new ArrayList<>();
        SuspendRunKt.runSuspend((receiver, c) -> {
            seen.add(local.get());
            return receiver;
        }, 7, completion);
        assertEquals(List.of("inside"), seen);
        assertEquals(List.of(7), completion.results);
        assertEquals(null, local.get());

        RuntimeException error = new RuntimeException("block failed");
        Completion failed = new Completion();
        failed.context = completion.context;
        SuspendRunKt.runSuspend((receiver, c) -> {
            throw error;
        }, 7, failed);
        assertSame(error, failure(failed));
        assertEquals(null, local.get());

        Completion suspended = new Completion();
        // A block that returns the suspension marker has not completed, so the continuation
        // receives nothing.
        SuspendRunKt.runSuspend((receiver, c) -> IntrinsicsKt.getCOROUTINE_SUSPENDED(), 7, suspended);
        assertTrue(suspended.results.isEmpty());
    }
}
