package com.cytavia.larvaheroesrenew.network;

/**
 * The game's network link. It keeps whether the full network is in use; with it off, as
 * GpTouchGameInit has it, no connection is opened.
 */
public class GpTouchNetwork {
  private final boolean mFullNetwork;

  public GpTouchNetwork(boolean fullNetwork) {
    mFullNetwork = fullNetwork;
  }
}
