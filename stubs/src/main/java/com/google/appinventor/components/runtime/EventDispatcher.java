// A stand-in for App Inventor's runtime, the host that loads the extensions: no registry serves it.
package com.google.appinventor.components.runtime;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Hands the events that components raise to the handlers that the app registered for them. */
public final class EventDispatcher {
  /** An app's event block: what it does with the event's arguments. */
  public interface EventHandler {
    void handle(Object... args);
  }

  private static final Map<Component, Map<String, EventHandler>> handlers = new WeakHashMap<>();

  private EventDispatcher() {
  }

  /**
   * Unlike App Inventor, which dispatches through the form as a delegate, this stub calls handlers
   * registered here directly.
   */
  public static void registerEventHandler(Component component, String eventName, EventHandler handler) {
    handlers.computeIfAbsent(component, c -> new HashMap<>()).put(eventName, handler);
  }

  /** Returns whether a handler took the event. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    EventHandler handler = handlers.getOrDefault(component, Map.of()).get(eventName);
    if (handler == null) {
      return false;
    }
    handler.handle(args);
    return true;
  }
}
