// A stand-in for App Inventor's runtime, the host that loads the extensions: no registry serves it.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** Lays its components out in a row, sized to fit them, on its container's screen. */
public class HorizontalArrangement {
  private final LinearLayout layout;

  public HorizontalArrangement(ComponentContainer container) {
    layout = new LinearLayout(container.$context());
    layout.setOrientation(LinearLayout.HORIZONTAL);
    // Unlike App Inventor's container.$add, this stub adds the row straight to the screen.
    container.$form().addContentView(layout, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  public View getView() {
    return layout;
  }
}
