/*
 * Stand-in for the push service's topic calls. Its client library is served, but it works only
 * through Google Play services and the push server, neither of which is here. It remembers the
 * topics this app is subscribed to.
 */
package com.google.firebase.messaging;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseMessaging {
  private static final FirebaseMessaging instance = new FirebaseMessaging();

  private final Set<String> topics = ConcurrentHashMap.newKeySet();

  private FirebaseMessaging() {
  }

  public static FirebaseMessaging getInstance() {
    return instance;
  }

  public void subscribeToTopic(String topic) {
    topics.add(topic);
  }

  public void unsubscribeFromTopic(String topic) {
    topics.remove(topic);
  }

  public boolean isSubscribed(String topic) {
    return topics.contains(topic);
  }
}
