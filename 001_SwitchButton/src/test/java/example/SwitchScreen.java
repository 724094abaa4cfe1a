/*
 * On creation, the screen makes a row and a SwitchButton and sets every designer property to its
 * default. It then registers a Click handler that adds each Boolean argument to clicks and prints
 * it, and finally builds the switch into the row. Tests reach all three public fields.
 */
package example;

import android.os.Bundle;
import co.com.Caltavo.SwitchButton.SwitchButton;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import java.util.ArrayList;
import java.util.List;

/** An example app's screen: a SwitchButton built into a HorizontalArrangement, printing each Click. */
public class SwitchScreen extends Form {
  public HorizontalArrangement arrangement;
  public SwitchButton switchButton;
  public final List<Boolean> clicks = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    arrangement = new HorizontalArrangement(this);
    switchButton = new SwitchButton(this);
    // The designer properties, at their annotated defaults.
    switchButton.Checked(true);
    switchButton.Visible(true);
    switchButton.ColorON(0xFF00FF00);
    switchButton.ColorOFF(0xFF888888);
    switchButton.ColorButton(0xFF888888);
    // Registered before the build below, so the Clicks the build fires are recorded.
    EventDispatcher.registerEventHandler(switchButton, "Click", args -> {
      // Throws ClassCastException if the first argument is not a Boolean.
      clicks.add((Boolean) args[0]);
      System.out.println("Click: " + args[0]);
    });
    // when Screen.Initialize
    switchButton.SwitchButton(arrangement);
  }
}
