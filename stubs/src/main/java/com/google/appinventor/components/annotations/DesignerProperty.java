// A stand-in for App Inventor's runtime, the host that loads the extensions: no registry serves it.
package com.google.appinventor.components.annotations;

/** Marks a property setter that the designer shows, with the editor and default value it uses. */
public @interface DesignerProperty {
  /**
   * App Inventor keeps these constants in PropertyTypeConstants, not on this annotation.
   */
  String PROPERTY_TYPE_BOOLEAN = "boolean";
  String PROPERTY_TYPE_COLOR = "color";

  String editorType();
  String defaultValue();
}
