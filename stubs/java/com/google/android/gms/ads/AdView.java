/*
 * Stand-in for AdMob's banner AdView (see AdNetwork), with the calls the game makes. The game
 * never asks it to load, so it is never loading and has nothing to pause or resume.
 */
package com.google.android.gms.ads;

public class AdView {
  public void pause() {
  }

  public void resume() {
  }

  public boolean isLoading() {
    return false;
  }
}
