// Stand-in for the Mobile Ads SDK's listener for the end of initialisation.
package P;

public interface c_2 {
  void a(b_2 initializationStatus);
}
