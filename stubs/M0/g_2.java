// Stand-in for the coroutine runtime's debug probes: the completion is used as it is.
package M0;

import K0.d_2;

public final class g_2 {
    public static d_2 a(d_2 completion) {
        return completion;
    }
}
