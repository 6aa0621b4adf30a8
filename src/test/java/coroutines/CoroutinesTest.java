package coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import I0.h_2;
import I0.k_2;

import K0.d_2;
import K0.g_2;

import b1.I;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CoroutinesTest {

    /** A continuation that keeps each result it is resumed with. */
    static class Completion implements d_2 {
        final g_2 context = new g_2();
        final List<Object> results = new ArrayList<>();

        @Override
        public g_2 getContext() {
            return context;
        }

        @Override
        public void c(Object result) {
            results.add(result);
        }
    }

    private static Throwable failure(Completion completion) {
        assertEquals(1, completion.results.size());
        return ((h_2) completion.results.get(0)).error;
    }

    @Test
    public void startCoroutineResumesWithUnit() {
        Completion continuation = new Completion();
        Completion fatal = new Completion();
        CoroutineStartKt.startCoroutine(continuation, fatal);
        assertEquals(List.of(k_2.a), continuation.results);
        assertTrue(fatal.results.isEmpty());
    }

    @Test
    public void startCoroutineFailureGoesToFatalCompletionAndIsThrown() {
        IllegalStateException error = new IllegalStateException("boom");
        Completion fatal = new Completion();
        Completion failing = new Completion() {
            @Override
            public void c(Object result) {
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
        CoroutineStartKt.startCoroutineWithReceiver$default((receiver, c) -> {
            throw error;
        }, "hi", failed, cause -> null, 4, null);
        assertSame(error, failure(failed));
    }

    @Test
    public void runSuspendDeliversInContextAndRestoresIt() {
        Completion completion = new Completion();
        List<g_2> seen = new ArrayList<>();
        SuspendRunKt.runSuspend((receiver, c) -> {
            seen.add(I.current.get());
            return receiver;
        }, 7, completion);
        assertEquals(List.of(completion.context), seen);
        assertEquals(List.of(7), completion.results);
        assertEquals(null, I.current.get());

        RuntimeException error = new RuntimeException("block failed");
        Completion failed = new Completion();
        SuspendRunKt.runSuspend((receiver, c) -> {
            throw error;
        }, 7, failed);
        assertSame(error, failure(failed));
        assertEquals(null, I.current.get());

        Completion suspended = new Completion();
        SuspendRunKt.runSuspend((receiver, c) -> L0.b_2.c(), 7, suspended);
        assertTrue(suspended.results.isEmpty());
    }
}
