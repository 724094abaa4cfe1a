// A stand-in for App Inventor's runtime, the host that loads the extensions: no registry serves it.
package com.google.appinventor.components.annotations;

/** Marks a property block. */
public @interface SimpleProperty {
  String description() default "";
  boolean userVisible() default true;
}
