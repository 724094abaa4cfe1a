// A stand-in for App Inventor's runtime, the host that loads the extensions: no registry serves it.
package com.google.appinventor.components.runtime;

/** The base of components that show nothing themselves, such as extensions. */
public abstract class AndroidNonvisibleComponent {
  /**
   * Unlike App Inventor's base class, this stub does not implement Component.
   */
  protected final Form form;

  protected AndroidNonvisibleComponent(Form form) {
    this.form = form;
  }
}
