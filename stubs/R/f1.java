// Stand-in for the Mobile Ads SDK's built load options.
package R;

public final class f1 {
}
