// Stand-in for the coroutine runtime's coroutine context.
package K0;

public class g_2 {
}
