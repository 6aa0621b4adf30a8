/*
 * Launches FifteenActivity with native graphics and prints the 4 by 4 board, with '.' for the
 * empty cell, followed by the step count. It then draws the window's decor view into an ARGB
 * bitmap of the same size and writes it as a PNG under target.
 */
package com.lanrevo.android.fifteen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game as Android would, prints the board and the steps, and saves the screen to
 * target/fifteen.png. Run with: mvn -q test -Dtest=FifteenLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FifteenLauncher {

  @Test
  public void launch() throws Exception {
    FifteenActivity activity = Robolectric.buildActivity(FifteenActivity.class).setup().get();
    for (int i = 0; i < 16; i++) {
      CharSequence text = FifteenActivity.tiles[i].getText();
      // %3s right-aligns each cell in three characters, and a newline follows every fourth cell,
      // so each printed row is one board row.
      System.out.printf("%3s%s", text.length() == 0 ? "." : text, i % 4 == 3 ? "\n" : "");
    }
    System.out.println("steps: " + activity.stepsView.getText());

    View screen = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    // FileOutputStream throws if the target directory is missing. Quality 100 has no effect on
    // lossless PNG.
    try (FileOutputStream out = new FileOutputStream("target/fifteen.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screen: target/fifteen.png");
  }
}
