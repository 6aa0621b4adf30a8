// Stand-in for the User Messaging Platform's consent request parameters.
package G0;

public final class d_2 {

  public final boolean underAge;

  private d_2(boolean underAge) {
    this.underAge = underAge;
  }

  /** Builder of request parameters. */
  public static final class a_2 {

    private boolean underAge;

    public a_2 b(boolean underAge) {
      this.underAge = underAge;
      return this;
    }

    public d_2 a() {
      return new d_2(underAge);
    }
  }
}
