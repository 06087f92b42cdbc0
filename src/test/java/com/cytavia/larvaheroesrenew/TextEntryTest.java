/*
 * Checks the text box that the engine controls. Enabling it shows and focuses it, text passes both
 * ways as KSC5601 bytes, the maximum size cuts what the engine reads back, and the other switches
 * disable and hide it. Also checks that getPushItem is empty before any push arrives.
 */
package com.cytavia.larvaheroesrenew;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Test;

import java.nio.charset.Charset;

public class TextEntryTest extends GameTest {
  /**
   * Charset.forName throws if the JVM lacks KSC5601, which would fail every test here.
   */
  private static final Charset KSC5601 = Charset.forName("KSC5601");

  @Test
  public void theEngineTextEntryShowsTakesAndHandsBackText() throws Exception {
    EditText box = (EditText) ((FrameLayout) activity.findViewById(R.id.FrameLayout)).getChildAt(1);
    Natives.setAutomataEnable(true);
    assertEquals(View.VISIBLE, box.getVisibility());
    assertTrue(box.hasFocus());

    // The engine's KSC5601 bytes must decode into the box's text, and edits in the box must come
    // back the same way.
    Natives.setAutomataText("애벌레".getBytes(KSC5601));
    assertEquals("애벌레", box.getText().toString());
    box.setText("용사");
    assertArrayEquals("용사".getBytes(KSC5601), engine("getNickName"));

    Natives.setAutomataMaxTextSize(4);
    // With a maximum of 4, seven typed letters must read back as "abcd".
    box.setText("abcdefg");
    assertArrayEquals("abcd".getBytes(KSC5601), engine("getNickName"));

    Natives.setAutomataChangable(false);
    assertFalse(box.isEnabled());
    Natives.setAutomataEnable(false);
    assertEquals(View.GONE, box.getVisibility());
  }

  @Test
  public void pushItemIsEmptyBeforeAnyCame() throws Exception {
    // Expects an empty array rather than null.
    assertArrayEquals(new byte[0], engine("getPushItem"));
  }
}
