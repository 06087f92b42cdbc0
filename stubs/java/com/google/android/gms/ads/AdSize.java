/* Stand-in for AdMob's AdSize (see AdNetwork): an ad's size in dp, in pixels for a display. */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
  public static final AdSize BANNER = new AdSize(320, 50);
  public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

  private final int widthDp;
  private final int heightDp;

  public AdSize(int widthDp, int heightDp) {
    this.widthDp = widthDp;
    this.heightDp = heightDp;
  }

  public int getWidthInPixels(Context context) {
    return Math.round(widthDp * context.getResources().getDisplayMetrics().density);
  }

  public int getHeightInPixels(Context context) {
    return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
  }
}
