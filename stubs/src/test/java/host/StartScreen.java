package host;

import android.app.Activity;
import android.content.Intent;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts an app's screen as a phone would, under Robolectric, which plays Android here. The first
 * argument names the screen's class; the others reach it as the string array extra "start".
 */
public class StartScreen {
  public static void main(String[] args) {
    // Robolectric loads Start anew in a class loader of its own, so the arguments go as a property.
    System.setProperty("start", String.join(" ", args));
    Result result = JUnitCore.runClasses(Start.class);
    result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
    // Robolectric's main thread would keep the JVM alive.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @RunWith(RobolectricTestRunner.class)
  public static class Start {
    @Test
    public void start() throws ClassNotFoundException {
      String[] args = System.getProperty("start").split(" ");
      Intent intent = new Intent().putExtra("start", Arrays.copyOfRange(args, 1, args.length));
      Robolectric.buildActivity(Class.forName(args[0]).asSubclass(Activity.class), intent).setup();
    }
  }
}
