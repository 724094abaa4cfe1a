// A stand-in for App Inventor's runtime, the host that loads the extensions: no registry serves it.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/** A screen of the app: an Activity that is its own container. */
public class Form extends Activity implements ComponentContainer {
  @Override
  public Form $form() {
    return this;
  }

  @Override
  public Activity $context() {
    return this;
  }
}
