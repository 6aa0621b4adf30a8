// Stand-in for the coroutine runtime's checked cast to a function type.
package T0;

public final class p_2 {
    /** Returns the object when it is a function of that many arguments. */
    public static Object a(Object function, int arity) {
        if (arity == 2 ? function instanceof S0.p_2 : arity == 1 && function instanceof S0.l_2) {
            return function;
        }
        throw new ClassCastException(function + " is not a function of " + arity + " arguments");
    }
}
