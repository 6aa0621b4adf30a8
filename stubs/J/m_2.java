// Stand-in for the Mobile Ads SDK's error of a failed ad load.
package J;

public class m_2 extends b_2 {

  public m_2(String message) {
    super(message);
  }
}
