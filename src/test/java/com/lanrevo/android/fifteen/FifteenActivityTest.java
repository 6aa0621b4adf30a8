/*
 * Drives FifteenActivity under Robolectric through the whole game: launch, sliding tiles, winning,
 * the swapped-last-pair ending, restart, exit, the about screen, recreation, ads and consent.
 * Boards are seeded through a saved-state Bundle and read back through the static
 * FifteenActivity.tiles array right after each activity is built. Dialogs and their button
 * handlers take effect only once the main looper is idled, which dialog() and click() do. The
 * record lives in default preferences, so the record checks depend on the order of the win()
 * calls.
 */
package com.lanrevo.android.fifteen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FifteenActivityTest {

  // One tap on cell 15 solves it.
  private static final String[] NEAR_WIN =
      {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "", "15"};

  /**
   * setup(state) passes the Bundle as saved instance state, so the activity starts from these
   * cells and this step count instead of a shuffled board.
   */
  private static ActivityController<FifteenActivity> controller(String[] cells, int steps) {
    Bundle state = new Bundle();
    state.putStringArray("strArray", cells);
    state.putInt("steps", steps);
    return Robolectric.buildActivity(FifteenActivity.class).setup(state);
  }

  private static String[] board() {
    String[] cells = new String[16];
    // Cells run row by row, so cell i is in row i / 4 and column i % 4. The empty cell reads as an
    // empty string.
    for (int i = 0; i < 16; i++) cells[i] = FifteenActivity.tiles[i].getText().toString();
    return cells;
  }

  private static void tap(int cell) {
    FifteenActivity.tiles[cell].performClick();
  }

  private static AlertDialog dialog() {
    // Idling first lets queued main-looper work, such as showing a dialog, run before the latest
    // dialog is fetched.
    shadowOf(Looper.getMainLooper()).idle();
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  private static void click(AlertDialog dialog, int button) {
    dialog.getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static String message(AlertDialog dialog) {
    return shadowOf(dialog).getMessage().toString();
  }

  /** Holds 1..15 and one empty cell, solvable, with colors and visibility as onResume sets. */
  private static void assertFreshBoard(FifteenActivity activity) {
    String[] cells = board();
    String[] sorted = cells.clone();
    Arrays.sort(sorted, (a, b) -> (a.isEmpty() ? 0 : Integer.parseInt(a)) - (b.isEmpty() ? 0 : Integer.parseInt(b)));
    for (int i = 0; i < 16; i++) assertEquals(i == 0 ? "" : "" + i, sorted[i]);
    int empty = Arrays.asList(cells).indexOf("");
    // Adds the empty cell's 1-based row to the number of inversions among numbered tiles and
    // requires the sum to be even. Example: the solved board has no inversions and its gap in row
    // 4, giving 4; swapping 14 and 15 adds one inversion and makes the sum odd.
    int parity = 1 + empty / 4;
    for (int i = 0; i < 16; i++) {
      for (int k = 0; k < i; k++) {
        if (!cells[i].isEmpty() && !cells[k].isEmpty()
            && Integer.parseInt(cells[i]) < Integer.parseInt(cells[k])) parity++;
      }
    }
    assertEquals(0, parity % 2);
    assertEquals("0", activity.stepsView.getText().toString());
    // inPlace stays true only while every cell from the start holds its own number. The leading
    // run of correct tiles must therefore be black, and every cell from the first misplaced one on
    // must be dark gray.
    boolean inPlace = true;
    for (int i = 0; i < 16; i++) {
      Button tile = FifteenActivity.tiles[i];
      inPlace = inPlace && cells[i].equals("" + (i + 1));
      assertEquals(inPlace ? Color.BLACK : Color.DKGRAY, tile.getCurrentTextColor());
      assertEquals(i == empty ? View.INVISIBLE : View.VISIBLE, tile.getVisibility());
    }
  }

  @Test
  public void launchShowsShuffledSolvableBoard() {
    assertFreshBoard(Robolectric.buildActivity(FifteenActivity.class).setup().get());
  }

  @Test
  public void everyShuffleIsSolvable() {
    FifteenActivity activity = Robolectric.buildActivity(FifteenActivity.class).setup().get();
    // Reseeding the shared static random before each restart makes the 100 shuffles the same on
    // every run.
    for (int seed = 0; seed < 100; seed++) {
      FifteenActivity.random.setSeed(seed);
      shadowOf(activity).clickMenuItem(R.id.menu_restart);
      assertFreshBoard(activity);
    }
  }

  @Test
  public void tapSlidesTilesInLineAndIgnoresOthers() {
    String[] start = {"1", "2", "3", "4", "5", "", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15"};
    FifteenActivity activity = controller(start, 0).get();

    tap(0); // neither row nor column of the empty cell 5
    assertEquals(Arrays.asList(start), Arrays.asList(board()));
    assertEquals("0", activity.stepsView.getText().toString());

    tap(7); // same row: 6 and 7 slide left
    assertEquals("6 7 ", String.join(" ", Arrays.copyOfRange(board(), 5, 8)));
    assertEquals(View.INVISIBLE, FifteenActivity.tiles[7].getVisibility());
    assertEquals(View.VISIBLE, FifteenActivity.tiles[5].getVisibility());

    tap(15); // same column: 11 and 15 slide up
    assertEquals("11", board()[7]);
    assertEquals("15", board()[11]);
    assertEquals("", board()[15]);
    // Each tap that moves tiles adds one step, however many tiles slide; the ignored tap on cell 0
    // added none.
    assertEquals("2", activity.stepsView.getText().toString());
    // Cells 0 to 6 still hold 1 to 7, so cell 6 is black, while cell 7 now holds 11 and breaks the
    // run.
    assertEquals(Color.BLACK, FifteenActivity.tiles[6].getCurrentTextColor());
    assertEquals(Color.DKGRAY, FifteenActivity.tiles[7].getCurrentTextColor());

    tap(3); // same column, above: 4, 11 and 15 slide down
    tap(0); // same row, left: 1, 2 and 3 slide right
    assertEquals(Arrays.asList("", "1", "2", "3", "5", "6", "7", "4", "8", "9", "10", "11", "12", "13", "14", "15"),
        Arrays.asList(board()));
    assertEquals("4", activity.stepsView.getText().toString());
  }

  /** Solves NEAR_WIN after 4 steps, with the record given (-1 for none), and returns the dialog. */
  private static AlertDialog win(int record) {
    // commit writes the record synchronously, before the activity that reads it is built.
    if (record >= 0) prefs().edit().putInt("record_value", record).commit();
    controller(NEAR_WIN, 4);
    tap(15);
    return dialog();
  }

  private static SharedPreferences prefs() {
    return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
  }

  private static int record() {
    return prefs().getInt("record_value", -1);
  }

  @Test
  public void winOpensDialogAndKeepsRecord() {
    AlertDialog dialog = win(-1);
    assertTrue(dialog.isShowing());
    assertEquals("You won!", shadowOf(dialog).getTitle().toString());
    assertEquals("Steps: 5", message(dialog));
    assertEquals(5, record());
    for (Button tile : FifteenActivity.tiles) assertFalse(tile.isEnabled());

    // With no stored record, 5 becomes the record. A lower stored record (3) is kept and quoted,
    // and a higher one (9) is replaced by 5.
    assertEquals("Steps: 5, best result: 3.", message(win(3)));
    assertEquals(3, record());

    assertEquals("Steps: 5, new record!", message(win(9)));
    assertEquals(5, record());
  }

  @Test
  public void swappedLastPairEndsWithDefaultDialog() {
    // Tapping cell 15 slides 14 left and leaves the board solved except for 15 before 14. The test
    // expects this to end in game over, with that pair in red and no record written.
    controller(new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "15", "", "14"}, 0);
    tap(15);
    AlertDialog dialog = dialog();
    assertEquals("Game over", shadowOf(dialog).getTitle().toString());
    assertEquals("14 and 15 stay swapped.", message(dialog));
    assertEquals(Color.RED, FifteenActivity.tiles[13].getCurrentTextColor());
    assertEquals(Color.RED, FifteenActivity.tiles[14].getCurrentTextColor());
    assertEquals(-1, record());
  }

  @Test
  public void restartFromMenuAndWinDialog() {
    FifteenActivity activity = controller(NEAR_WIN, 4).get();
    tap(13);
    shadowOf(activity).clickMenuItem(R.id.menu_restart);
    assertFreshBoard(activity);

    activity = controller(NEAR_WIN, 4).get();
    tap(15);
    // Cancelling the win dialog also starts a fresh game and resets status to 0.
    dialog().cancel();
    shadowOf(Looper.getMainLooper()).idle();
    assertFreshBoard(activity);
    assertEquals(0, activity.status);

    activity = controller(NEAR_WIN, 4).get();
    tap(15);
    click(dialog(), AlertDialog.BUTTON_NEGATIVE);
    assertEquals("Exit the game?", message(dialog()));
  }

  @Test
  public void backHomeAndMenuExitOpenExitDialog() {
    FifteenActivity activity = Robolectric.buildActivity(FifteenActivity.class).setup().get();
    // Back, the home item and the exit item all open the same exit question. Its negative button
    // keeps the activity running, and only the positive button finishes it.
    activity.onBackPressed();
    click(dialog(), AlertDialog.BUTTON_NEGATIVE);
    assertFalse(activity.isFinishing());
    shadowOf(activity).clickMenuItem(android.R.id.home);
    click(dialog(), AlertDialog.BUTTON_NEGATIVE);
    assertFalse(activity.isFinishing());
    shadowOf(activity).clickMenuItem(R.id.menu_exit);
    AlertDialog dialog = dialog();
    assertEquals("Exit the game?", message(dialog));
    click(dialog, AlertDialog.BUTTON_POSITIVE);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void menuOpensAbout() {
    FifteenActivity activity = Robolectric.buildActivity(FifteenActivity.class).setup().get();
    shadowOf(activity).clickMenuItem(R.id.action_about);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(About.class.getName(), intent.getComponent().getClassName());
    About about = Robolectric.buildActivity(About.class, intent).setup().get();
    assertNotNull(about.findViewById(android.R.id.content));
  }

  @Test
  public void recreationKeepsGameAndWinDialog() {
    ActivityController<FifteenActivity> controller = controller(NEAR_WIN, 4);
    tap(13);
    String[] cells = board();
    // Recreation must bring back the same cells and 5 steps: the 4 that were saved plus one tap.
    controller.recreate();
    assertEquals(Arrays.asList(cells), Arrays.asList(board()));
    assertEquals("5", controller.get().stepsView.getText().toString());

    // Tap 14 moves 14 back and tap 15 solves the board. After recreation, status is still 1 and
    // the win dialog shows again with the same text.
    tap(14);
    tap(15);
    String text = message(dialog());
    controller.recreate();
    assertEquals(1, controller.get().status);
    AlertDialog dialog = dialog();
    assertTrue(dialog.isShowing());
    assertEquals(text, message(dialog));
  }

  @Test
  public void adsLoadBannerAndShowInterstitialOnRestart() {
    FifteenActivity activity = controller(NEAR_WIN, 4).get();
    assertEquals(3, MobileAds.configuration.testDeviceIds.size());
    FrameLayout container = activity.findViewById(R.id.banner_container);
    J.k_2 banner = (J.k_2) container.getChildAt(0);
    float density = activity.getResources().getDisplayMetrics().density;
    // The banner width in dp is the container's pixel width divided by density, truncated, and its
    // 50 dp height is scaled back to pixels. Example: a 1080 px container at density 2.0 gives 540
    // dp and a height of 100 px.
    assertEquals((int) (container.getWidth() / density), banner.adSize.width);
    assertEquals((int) (50 * density), banner.getLayoutParams().height);
    assertNotNull(banner.request);
    assertEquals(activity.getString(R.string.ad_unit_id_banner), banner.adUnitId);

    assertNotNull(FifteenActivity.interstitialAd);
    // Choosing the positive button on the win dialog uses up the loaded interstitial, clears it
    // and deals a fresh board.
    tap(15);
    click(dialog(), AlertDialog.BUTTON_POSITIVE);
    assertNull(FifteenActivity.interstitialAd);
    assertFreshBoard(activity);
  }

  @Test
  public void consentFormShowsOnceUntilObtained() {
    // shown is a static counter, so it is reset before counting. The consent status is 2 until a
    // form is shown and 3 after, and a second launch shows no form.
    G0.b_2.shown = 0;
    G0.c_2 consent = G0.f_2.a(RuntimeEnvironment.getApplication());
    assertEquals(2, consent.c());
    Robolectric.buildActivity(FifteenActivity.class).setup();
    assertEquals(1, G0.b_2.shown);
    assertEquals(3, consent.c());
    Robolectric.buildActivity(FifteenActivity.class).setup();
    assertEquals(1, G0.b_2.shown);
  }
}
