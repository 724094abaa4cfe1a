// A stand-in for App Inventor's runtime, the host that loads the extensions: no registry serves it.
package com.google.appinventor.components.runtime;

/** What every component of an app is. */
public interface Component {
}
