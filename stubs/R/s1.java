// Stand-in for the Mobile Ads SDK's ad information, which supplies the response.
package R;

public interface s1 {
  String a();
}
