// Stand-in for the Mobile Ads SDK's background executors.
package V;

import java.util.concurrent.Executor;

public final class c_2 {

  /** Runs each task on a new background thread. */
  public static final Executor b = task -> new Thread(task).start();
}
