// Stand-in for the coroutine runtime's function of two arguments.
package S0;

public interface p_2 {
    Object d(Object first, Object second);
}
