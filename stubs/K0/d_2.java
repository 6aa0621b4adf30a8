// Stand-in for the coroutine runtime's continuation.
package K0;

public interface d_2 {
    g_2 getContext();

    /** Resumes with a result: a value, or a failure made by I0.h_2.a(). */
    void c(Object result);
}
