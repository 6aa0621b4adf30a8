/*
 * Checks which thread AdLoader.load answers on and what the response string holds: the request,
 * the built options and the tag, in that order. Every case goes through load(), which waits on the
 * Answer latch, so a callback that runs on another thread is still seen. The two flags are static
 * fields shared by all tests, so flagsOff switches both off after each test.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import J.c_2;
import J.g_2;

import com.google.android.gms.internal.ads.zf;
import com.google.android.gms.internal.ads.zg;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

  /** Keeps what reaches the callback, and on which thread. */
  static class Answer extends AdLoadCallback {
    final CountDownLatch done = new CountDownLatch(1);
    Thread thread;
    String response;
    String error;

    @Override
    public void onSuccess(AdLoader ad) {
      response = ad.getResponse();
      thread = Thread.currentThread();
      done.countDown();
    }

    @Override
    public void onFailure(String error) {
      this.error = error;
      thread = Thread.currentThread();
      done.countDown();
    }
  }

  private static Answer load(c_2 request, g_2 options) throws InterruptedException {
    Answer answer = new Answer();
    AdLoader.load(RuntimeEnvironment.getApplication(), request, options, answer);
    // A false await means no callback ran within five seconds, and the test fails instead of
    // hanging.
    assertTrue(answer.done.await(5, TimeUnit.SECONDS));
    return answer;
  }

  @After
  public void flagsOff() {
    zg.j.on = false;
    zf.bb.on = false;
  }

  @Test
  public void loadAnswersOnCallingThread() throws InterruptedException {
    c_2 request = new c_2();
    Answer answer = load(request, new g_2());
    assertEquals(Thread.currentThread(), answer.thread);
    // options=R.f1@ is the default toString of the object that g_2.a() builds, followed by its
    // hash. Null options print as options=null.
    assertTrue(answer.response.startsWith("request=" + request + ", options=R.f1@"));
    assertTrue(answer.response.endsWith(", tag=null"));

    assertTrue(load(request, null).response.contains("options=null"));
  }

  @Test
  public void loadRunsOnExecutorOnlyWhenBothFlagsAreOn() throws InterruptedException {
    zg.j.on = true;
    // zg.j alone is not enough; only when zf.bb is on as well does the callback come on a
    // different thread.
    assertEquals(Thread.currentThread(), load(new c_2(), null).thread);
    zf.bb.on = true;
    Answer answer = load(new c_2(), null);
    assertNotEquals(Thread.currentThread(), answer.thread);
    assertTrue(answer.response.contains("options=null"));
    assertTrue(load(new c_2(), new g_2()).response.contains("options=R.f1@"));
  }

  @Test
  public void nullRequestFails() throws InterruptedException {
    Answer answer = load(null, new g_2());
    assertNull(answer.response);
    assertEquals("No ad request", answer.error);
  }
}
