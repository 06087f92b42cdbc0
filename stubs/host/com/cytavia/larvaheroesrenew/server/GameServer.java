/*
 * Stand-in for the game's server, which is not rebuilt: an HTTP server on loopback that keeps
 * what is PUT under its path and gives it back on GET (404 when there is none); the query is
 * ignored. The game finds it through the system property GpTouchActivity.SERVER_PROPERTY.
 */
package com.cytavia.larvaheroesrenew.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GameServer {
  private final HttpServer server;
  private final Map<String, byte[]> stored = new ConcurrentHashMap<>();

  private GameServer(HttpServer server) {
    this.server = server;
  }

  /** Starts on a free loopback port. */
  public static GameServer start() throws IOException {
    GameServer game = new GameServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
    game.server.createContext("/", game::handle);
    game.server.start();
    return game;
  }

  public String address() {
    return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    byte[] body = null;
    int status;
    switch (exchange.getRequestMethod()) {
      case "PUT" -> {
        stored.put(path, exchange.getRequestBody().readAllBytes());
        status = 200;
      }
      case "GET" -> {
        body = stored.get(path);
        status = body == null ? 404 : 200;
      }
      default -> status = 405;
    }
    exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
    if (body != null) {
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    }
    exchange.close();
  }
}
