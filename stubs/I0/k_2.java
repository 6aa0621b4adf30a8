// Stand-in for the coroutine runtime's unit value.
package I0;

public final class k_2 {
    public static final k_2 a = new k_2();

    @Override
    public String toString() {
        return "Unit";
    }
}
