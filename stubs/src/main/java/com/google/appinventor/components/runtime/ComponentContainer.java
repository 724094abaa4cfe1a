// A stand-in for App Inventor's runtime, the host that loads the extensions: no registry serves it.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/** What components are created in: the screen they belong to and its Android context. */
public interface ComponentContainer {
  Form $form();

  Activity $context();
}
