package com.cytavia.larvaheroesrenew.spritetext;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.cytavia.larvaheroesrenew.Natives;

import java.nio.charset.Charset;

/**
 * The engine's text entry: an EditText over the game, hidden until the engine enables it. What
 * the person types is handed to Natives.getTextEdit, where the engine reads it. The engine's
 * calls may come from its own thread, so each change is made on the UI thread.
 */
public class EchoEditText extends EditText {
  private static final Charset KSC5601 = Charset.forName("KSC5601");

  public EchoEditText(Context context) {
    super(context);
    setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    setSingleLine(true);
    setVisibility(GONE);
    addTextChangedListener(new TextWatcher() {
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      public void afterTextChanged(Editable s) {
        Natives.getTextEdit(s.toString());
      }
    });
  }

  /** Shows the text that the engine gives as KSC5601 bytes. */
  public void setText(final byte[] text) {
    onUiThread(new Runnable() {
      public void run() {
        setText(new String(text, KSC5601));
        setSelection(length());
      }
    });
  }

  /** Shows the box and takes the focus, or hides it. */
  public void setEnable(final boolean enable) {
    onUiThread(new Runnable() {
      public void run() {
        setVisibility(enable ? VISIBLE : GONE);
        if (enable) {
          requestFocus();
        }
      }
    });
  }

  /** Lets the person edit the text, or not. */
  public void setChangable(final boolean changable) {
    onUiThread(new Runnable() {
      public void run() {
        setEnabled(changable);
      }
    });
  }

  /** Mode 1 takes digits only; any other, plain text. */
  public void setMode(final int mode) {
    onUiThread(new Runnable() {
      public void run() {
        setInputType(mode == 1 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
      }
    });
  }

  /** Limits the text to that many characters. */
  public void setMaxTextSize(final int size) {
    onUiThread(new Runnable() {
      public void run() {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(size)});
      }
    });
  }

  private void onUiThread(Runnable change) {
    ((Activity) getContext()).runOnUiThread(change);
  }
}
