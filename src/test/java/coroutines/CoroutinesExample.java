package coroutines;

import K0.d_2;
import K0.g_2;

import org.junit.Test;

/** Starts coroutines and prints what each completion receives. Run with: mvn -q test -Dtest=CoroutinesExample */
public class CoroutinesExample {

    private static d_2 printer(String name) {
        return new d_2() {
            @Override
            public g_2 getContext() {
                return new g_2();
            }

            @Override
            public void c(Object result) {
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
        SuspendRunKt.runSuspend((receiver, completion) -> L0.b_2.c(), 7, printer("runSuspend (suspended)"));
    }
}
