// Stand-in for the User Messaging Platform's form error.
package G0;

public final class e_2 {
}
