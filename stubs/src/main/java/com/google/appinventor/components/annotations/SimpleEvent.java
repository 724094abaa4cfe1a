// A stand-in for App Inventor's runtime, the host that loads the extensions: no registry serves it.
package com.google.appinventor.components.annotations;

/** Marks a method that raises an event block. */
public @interface SimpleEvent {
}
