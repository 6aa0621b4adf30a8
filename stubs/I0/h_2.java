// Stand-in for the coroutine runtime's failure value, which carries its error.
package I0;

public final class h_2 {
    public final Throwable error;

    private h_2(Throwable error) {
        this.error = error;
    }

    public static Object a(Throwable error) {
        return new h_2(error);
    }

    @Override
    public String toString() {
        return "Failure(" + error + ")";
    }
}
