/*
 * Displays the about_text string resource in a single TextView that becomes the activity's whole
 * content.
 */
package com.lanrevo.android.fifteen;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Screen that says what the game is.
 */
public class About extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView text = new TextView(this);
    text.setText(R.string.about_text);
    setContentView(text);
  }
}
