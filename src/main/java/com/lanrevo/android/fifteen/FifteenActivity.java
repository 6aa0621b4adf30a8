/*
 * Runs a 15-puzzle on a 4x4 grid of sixteen buttons whose texts are the board: positions 0 to 15
 * run row by row, and one blank text marks the empty cell. onCreate binds the buttons and deals a
 * board with shuffle. onResume then sets listeners and position tags, hides the blank button and
 * derives emptyPosition, and onClick slides tiles and checks for the solved order. Game state
 * lives in fields shared by these methods and round-trips through the saved-instance bundle, while
 * banner, interstitial and consent handling run alongside the game.
 */
package com.lanrevo.android.fifteen;

import G0.c_2;
import G0.d_2;
import G0.e_2;
import G0.f_2;

import J.g_2;
import J.h_2;
import J.i_2;
import J.k_2;
import J.l_2;
import J.m_2;
import J.t_2;

import W.a_2;
import W.b_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Main activity of the game <b>Fifteen</b>.
 */
public class FifteenActivity extends Activity implements View.OnClickListener {

  /**
   * Default preferences, of which only the key "record_value" is used; it holds the fewest steps
   * of a fully solved game and is read as -1 before the first one.
   */
  public SharedPreferences prefs;
  /**
   * Title and message of the end-of-game dialog, set in onClick and saved in the bundle so that
   * onResume can show the dialog again after recreation.
   */
  public String resultTitle;
  public String resultText;
  private c_2 consentInformation;
  /**
   * Static, so one reference is shared by every instance; it is set when the load callback
   * delivers an ad, and set to null on load failure or when the ad's e() callback runs.
   */
  public static a_2 interstitialAd;
  /**
   * View ids in board order: index i is position i, at row i / 4 and column i % 4.
   */
  private final int[] tileIds = {
      R.id.tile00, 
      R.id.tile01, R.id.tile02, R.id.tile03, R.id.tile04,
      R.id.tile05, R.id.tile06, R.id.tile07, R.id.tile08,
      R.id.tile09, R.id.tile10, R.id.tile11, R.id.tile12,
      R.id.tile13, R.id.tile14, R.id.tile15,
      };

  public static final Random random = new Random();
  /**
   * Static array, refilled by bindTiles in each onCreate; the button texts are the board, with the
   * empty string for the empty cell.
   */
  public static final Button tiles[] = new Button[16];
  public TextView stepsView = null;

  // status
  public int emptyPosition = -1;
  /**
   * Moves in the current game, reset by shuffle and read back from the bundle.
   */
  public int steps = 0;
  /**
   * 0 while playing and 1 once a game has ended; while it is 1, onResume keeps the buttons
   * disabled and shows the dialog again.
   */
  public int status = 0;
  /**
   * Stops showWinDialog from opening a second dialog in this instance; restart clears it.
   */
  public boolean dialogShown = false;

  private void openAbout() {
    Intent i = new Intent(this, About.class);
    startActivity(i);
  }

  /**
   * Posts setupBanner to run later on the UI thread, when the container may have a width;
   * setupBanner falls back to the screen width if it has none. Returns null, and sets up no
   * banner, when the layout lacks the container.
   */
  public static FrameLayout loadBanner(final Activity activity) {
    final FrameLayout frameLayout = activity.findViewById(R.id.banner_container);
    if (frameLayout != null) {
      frameLayout.post(
          new Runnable() {
            @Override
            public void run() {
              setupBanner(activity, frameLayout);
            }
          }
      );
    }
    return frameLayout;
  }

  /**
   * Starts an interstitial load through a_2.b with the interstitial unit id. The callbacks below
   * update the static field, and the value returned is whatever that field holds when this method
   * returns.
   */
  private a_2 loadInterstitial() {
    g_2 adRequest = new g_2.a_2().g();
    a_2.b(
        FifteenActivity.this,
        getString(R.string.ad_unit_id_interstitial),
        adRequest,
        new b_2() {

          @Override
          public void a(m_2 loadAdError) {
            interstitialAd = null;
          }

          @Override
          public void b(Object interstitialAd) {
            onLoaded((a_2) interstitialAd);
          }

          public void onLoaded(a_2 interstitial) {
            // Stores the delivered ad and attaches a callback whose e() sets the field to null, so
            // the restart button in showWinDialog skips it until another ad is stored.
            interstitialAd = interstitial;
            interstitialAd.c(
                new l_2() {
                  @Override
                  public void b() {
                  }

                  @Override
                  public void e() {
                    interstitialAd = null;
                  }

                  @Override
                  public void c(J.b_2 adError) {
                  }
                });
          }
        });

    return interstitialAd;
  }

  /**
   * Only the positive button finishes the activity; Cancel has no listener and just closes the
   * dialog.
   */
  private void showExitDialog() {
    new AlertDialog.Builder(this)
        .setMessage(R.string.exit_dialog_message)
        .setNegativeButton(R.string.cancel, null)
        .setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            finish();
          }
        })
        .show();
  }

  /**
   * Each position draws values from 0 to 15 until it gets one that no earlier position holds, and
   * 0 becomes the empty text. The whole deal is repeated while countInversions returns an odd sum.
   * steps is reset here, but stepsView is only updated later by onResume.
   */
  private void shuffle() {
    String num = "";
    int parity = 1;

    while ((parity % 2) == 1) {
      for (int i = 0; i < 16; i++) {
        boolean valueContained = true;
        // Example: if tiles 0 and 1 hold "7" and "", then drawing 7 or 0 for position 2 makes it
        // draw again.
        while (valueContained) {
          int n = random.nextInt(16);
          if (n == 0) {
            num = "";
          } else {
            num = "" + n;
          }
          valueContained = false;
          int j = 0;
          while (!valueContained && j < i) {
            valueContained = tiles[j].getText().equals(num);
            j++;
          }
        }
        tiles[i].setText(num);
        // countInversions reads the empty cell's position from emptyPosition.
        if (num.isEmpty()) emptyPosition = i;
      }
      parity = countInversions();
    }
    steps = 0;
  }

  /**
   * Must run before shuffle or onResume, since both dereference every entry of tiles; any
   * exception from the lookup is rethrown unchecked as "Internal error".
   */
  private void bindTiles() {
    for (int i = 0; i < 16; i++) {
      try {
        tiles[i] = findViewById(tileIds[i]);
      } catch (Exception e1) {
        throw new RuntimeException("Internal error", e1);
      }
    }
  }

  // Inversions among the numbered tiles plus the 1-based row of the empty cell;
  // shuffle() repeats until this sum is even.
  private int countInversions() {
    // Example: an empty cell at position 6 starts the sum at 1 + 6 / 4 = 2, and a board that
    // begins "2", "1" then adds one for that pair.
    int inv = 1 + emptyPosition / 4;

    // Counts pairs with k < i where both cells hold numbers and the later number is smaller; blank
    // cells are skipped on either side.
    for (int i = 1; i < 16; i++) {
      String ti_string_i = tiles[i].getText().toString();
      if (!ti_string_i.isEmpty()) {
        int ti_int_i = Integer.parseInt(ti_string_i);
        for (int k = 0; k < i; k++) {
          String ti_string_k = tiles[k].getText().toString();
          if (!ti_string_k.isEmpty()) {
            int ti_int_k = Integer.parseInt(ti_string_k);
            if (ti_int_i < ti_int_k) {
              inv++;
            }
          }
        }
      }
    }
    return inv;
  }

  private static void onMobileAdsInitialized(P.b_2 initializationStatus) {
  }
  
  /**
   * Replaces whatever the container holds with a new i_2 view for the banner unit id, sizes it
   * from the container width in density-independent units, then passes it a fresh request.
   */
  private static void setupBanner(final Activity activity, final FrameLayout adContainerView) {
    final k_2 adView = new i_2(activity);
    adView.setAdUnitId(activity.getString(R.string.ad_unit_id_banner));

    adContainerView.removeAllViews();
    adContainerView.addView(adView);

    Display display = activity.getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);

    // adWidth is the width in density-independent units, for example 1080 px / 2.625 = 411.
    float density = outMetrics.density;
    float adWidthPixels = adContainerView.getWidth();

    // If the ad hasn't been laid out, default to the full screen width.
    if (adWidthPixels == 0) {
      adWidthPixels = outMetrics.widthPixels;
    }

    // The cast truncates, so a width of 412.9 becomes 412.
    int adWidth = (int) (adWidthPixels / density);
    adView.setAdSize(h_2.a(activity, adWidth));

    g_2 adRequest = new g_2.a_2().g();
    adView.b(adRequest);
  }

  /**
   * Calls onResume directly because that is where listeners, tags, visibility, enabled state,
   * colours, emptyPosition and the steps display are set from the new texts.
   */
  private void restart() {
    shuffle();
    status = 0;
    dialogShown = false;
    onResume();
  }

  /**
   * Restart shows the interstitial first when one is held; Close goes to the exit confirmation,
   * and cancelling the dialog also restarts.
   */
  private void showWinDialog() {
    if (dialogShown) return;

    new AlertDialog.Builder(this)
        .setPositiveButton(R.string.restart, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (interstitialAd != null) {
              interstitialAd.e(FifteenActivity.this);
            }
            restart();
          }
        })
        .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            onBackPressed();
          }
        })
        .setMessage(resultText)
        .setTitle(resultTitle)
        .setOnCancelListener(new DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialog) {
            restart();
          }
        })
        .show();

    dialogShown = true;
  }

  @Override
  public void onBackPressed() {
    // super is not called, so Back always goes through the exit confirmation.
    showExitDialog();
  }

  @Override
  public void onClick(View v) {

    Button b1 = (Button) v;
    // The tag holds the clicked position and is set in onResume, which must have run first.
    int ep1 = Integer.parseInt((String) b1.getTag()); // ep1: emptyPosition after click

    if (ep1 != emptyPosition) {

      int x1 = ep1 / 4; // row of selected tile
      int y1 = ep1 % 4; // column of selected tile
      int x0 = emptyPosition / 4; // row of emptyPosition
      int y0 = emptyPosition % 4; // column of emptyPosition

      // ******* compute for selected tile the relative step moving direction
      int vec = 0; // vec: vector position computed from selected tile and empty position
      // Example with emptyPosition 5, at row 1 and column 1: clicking 7 is in row 1, so vec = +1;
      // clicking 13 is in column 1 and 13 > 5, so vec = +4. Both tests match together only for the
      // empty cell itself, which is excluded above.
      if (x1 == x0) if (ep1 > emptyPosition) vec = +1; else vec = -1; // same row: right / left
      if (y1 == y0) if (ep1 > emptyPosition) vec = +4; else vec = -4; // same column: down / up
      if (vec == 0) return; // tile is not in line with the empty cell

      // ******* move numbers and buttons on game board
      Button b0 = tiles[emptyPosition];
      // Copies each next cell's text one step back toward the old empty cell, so every tile in
      // between slides one place. With empty cell 5 and a click on 7, cell 5 takes cell 6's text
      // and cell 6 takes cell 7's, and cell 7 then becomes the empty cell.
      while (emptyPosition != ep1) {
        b0.setVisibility(View.VISIBLE);
        emptyPosition += vec;
        b0.setText(tiles[emptyPosition].getText());
        b0 = tiles[emptyPosition];
      }
      b1.setText("");
      b1.setVisibility(View.INVISIBLE);
      emptyPosition = ep1;

      // ***** color the leading tiles that are already in place
      boolean all_tiles_on_right_place = true;
      // Checks only positions 0 to 12; the flag turns false at the first misplaced tile, so only
      // the unbroken correct prefix is drawn black.
      for (int i = 0; i < 13; i++) {
        Button bi = tiles[i];
        if (all_tiles_on_right_place) all_tiles_on_right_place = bi.getText().equals("" + (i + 1));
        bi.setTextColor(all_tiles_on_right_place ? Color.BLACK : Color.DKGRAY);
      }

      b0 = tiles[emptyPosition];
      steps++;
      stepsView.setText("" + steps);

      // ***** check if we won :)
      if (all_tiles_on_right_place) {
        // The empty cell must also be at the last position, whose tag is "15".
        all_tiles_on_right_place = b0.getTag().equals("" + (tiles.length - 1));
        if (all_tiles_on_right_place) {
          TextView bB = tiles[tiles.length - 3]; // bB ... beforeLast
          TextView bL = tiles[tiles.length - 2]; // bL ... last
          // Positions 13 and 14 must read "14" and "15". If they are swapped, the game still ends,
          // but with the default title and message and with both tiles in red.
          all_tiles_on_right_place = bB.getText().equals("" + (tiles.length - 2)) && bL.getText().equals("" + (tiles.length - 1));
          bB.setTextColor(all_tiles_on_right_place ? Color.BLACK : Color.RED);
          bL.setTextColor(all_tiles_on_right_place ? Color.BLACK : Color.RED);
          // stop game for further steps
          for (Button b : tiles) b.setEnabled(false);
          // set up dialog content
          String sBTitle = getResources().getString(R.string.default_win_title);
          String sBMessage = getResources().getString(R.string.default_win_message);
          if (all_tiles_on_right_place) {
            sBTitle = getResources().getString(R.string.win_dialog_title);
            sBMessage = getResources().getString(R.string.win_dialog_text) + ": " + steps;
            // A first solve, or one with fewer steps than the stored best, is saved. Only beating
            // an existing record adds the record text; otherwise the message also shows the stored
            // best.
            int bestSteps = prefs.getInt("record_value", -1);
            String bestMessage = sBMessage + ", " + getResources().getString(R.string.best_result_text) + ": " + bestSteps + ".";
            if (bestSteps < 0 || steps < bestSteps) {
              SharedPreferences.Editor editor = prefs.edit();
              editor.putInt("record_value", steps);
              editor.apply();
              if (bestSteps >= 0) sBMessage += ", " + getResources().getString(R.string.record_text) + "!";
            } else {
              sBMessage = bestMessage;
            }
          }
          status = 1;
          resultTitle = sBTitle;
          resultText = sBMessage;
          showWinDialog();
        }
      }
    }
  }

  /**
   * bindTiles must fill tiles before shuffle writes into them. On recreation,
   * onRestoreInstanceState later replaces the shuffled texts, and onResume rebuilds the rest from
   * them.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fifteen);

    d_2 params = new d_2.a_2().b(false).a();

    consentInformation = f_2.a(this);
    // The success callback opens the privacy form only when consentInformation.a() returns true,
    // and errors from this request are ignored.
    consentInformation.b(this, params,
        new c_2.b_2() {
          @Override
          public void a() {
            if (consentInformation.a()) {
              showPrivacyForm();
            }
          }
        },
        new c_2.a_2() {
          @Override
          public void a(e_2 formError) {
          }
        });

    MobileAds.a(this, initializationStatus -> onMobileAdsInitialized(initializationStatus));
    t_2.a_2 builder = new t_2.a_2();
    // Passes a fixed list of three identifiers to builder.b and hands the built configuration to
    // MobileAds.b.
    List<String> deviceIds = Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB", "B59D8FB8CB4E92A2BE546F7F989236CB", "133AD6C01213D94EEB4521DFD592922D");
    builder.b(deviceIds);
    t_2 configuration = builder.a();
    MobileAds.b(configuration);

    prefs = PreferenceManager.getDefaultSharedPreferences(this);

    stepsView = findViewById(R.id.textSteps);

    interstitialAd = loadInterstitial();
    status = 0;
    bindTiles();
    shuffle();

    loadBanner(this);

    // The up arrow arrives as android.R.id.home, which onOptionsItemSelected sends to the exit
    // confirmation.
    if (getActionBar() != null) {
      getActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.menu_fifteen, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Home and menu_exit share one case. Every item is also passed to the superclass, and its
    // result is returned.
    switch (item.getItemId()) {
      case R.id.menu_restart:
        restart();
        break;
      case android.R.id.home:
      case R.id.menu_exit:
        onBackPressed();
        break;
      case R.id.action_about:
        openAbout();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    // Always call the superclass so it can restore the view hierarchy
    super.onRestoreInstanceState(savedInstanceState);

    // Reads the keys written by onSaveInstanceState. The tile texts replace the board shuffled in
    // onCreate, and onResume derives emptyPosition again from the blank text.
    emptyPosition = savedInstanceState.getInt("emptyPosition");
    steps = savedInstanceState.getInt("steps");
    status = savedInstanceState.getInt("status");
    resultText = savedInstanceState.getString("resultText");
    resultTitle = savedInstanceState.getString("resultTitle");

    String[] strArray = savedInstanceState.getStringArray("strArray");
    for (int i = 0; i < 16; i++) tiles[i].setText(strArray[i]);

  }

  @Override
  public void onResume() {
    super.onResume();

    stepsView.setText("" + steps);

    boolean allTilesOnRightPlace = true;
    // Colouring here covers all 16 positions, while onClick checks only the first 13; the blank
    // button is hidden, and its index becomes emptyPosition.
    for (int i = 0; i < 16; i++) {
      Button button = tiles[i];
      button.setOnClickListener(this);
      button.setTag("" + i);
      button.setVisibility(View.VISIBLE);
      button.setEnabled(status != 1);

      if (allTilesOnRightPlace) allTilesOnRightPlace = button.getText().equals("" + (i + 1));
      button.setTextColor(allTilesOnRightPlace ? Color.BLACK : Color.DKGRAY);

      if (button.getText().length() == 0) {
        button.setVisibility(View.INVISIBLE);
        emptyPosition = i;
      } else button.setVisibility(View.VISIBLE);
    }

    // A new instance starts with dialogShown false, so after recreation the end dialog appears
    // again here.
    if (status == 1) showWinDialog();
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    // Save the user's current game state
    super.onSaveInstanceState(savedInstanceState);

    savedInstanceState.putInt("emptyPosition", emptyPosition);
    savedInstanceState.putInt("steps", steps);
    savedInstanceState.putInt("status", status);
    savedInstanceState.putString("resultText", resultText);
    savedInstanceState.putString("resultTitle", resultTitle);

    // Saves the board as 16 texts in position order under "strArray", a key that
    // onRestoreInstanceState must read back.
    String[] strArray = new String[16];
    for (int i = 0; i < strArray.length; i++)
      strArray[i] = tiles[i].getText().toString();

    savedInstanceState.putStringArray("strArray", strArray);
  }

  /**
   * Loads the form through f_2.b and shows it only when consentInformation.c() returns 2. The show
   * callback calls showPrivacyForm again, which reloads the form and checks again, and load errors
   * are ignored.
   */
  public void showPrivacyForm() {
    f_2.b(
        this,
        new f_2.b_2() {
          @Override
          public void b(G0.b_2 consentForm) {
            if (consentInformation.c() == 2) {
              consentForm.a(
                  FifteenActivity.this,
                  new G0.b_2.a_2() {
                    @Override
                    public void a(e_2 formError) {
                      consentInformation.c();
                      showPrivacyForm();
                    }
                  });
            }
          }

        },
        new f_2.a_2() {
          @Override
          public void a(e_2 formError) {
          }
        });
  }
}
