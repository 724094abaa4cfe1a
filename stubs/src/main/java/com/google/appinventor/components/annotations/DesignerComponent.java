// A stand-in for App Inventor's runtime, the host that loads the extensions: no registry serves it.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

/** Describes a component for the designer's palette. */
public @interface DesignerComponent {
  int version();
  /**
   * App Inventor gives description, category, nonVisible and iconName defaults; this stub requires
   * each one.
   */
  String description();
  ComponentCategory category();
  boolean nonVisible();
  String iconName();
}
