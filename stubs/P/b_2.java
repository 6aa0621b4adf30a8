// Stand-in for the Mobile Ads SDK's initialisation status.
package P;

public final class b_2 {
}
