// Stand-in for the ad request that ads.AdLoader passes on to the SDK's loader.
package J;

public class c_2 {
}
