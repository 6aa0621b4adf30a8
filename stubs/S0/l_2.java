// Stand-in for the coroutine runtime's function of one argument.
package S0;

public interface l_2 {
    Object a(Object argument);
}
