/*
 * Reads the three "start" strings, parses the last two as integers, and stores checkHosts' result
 * in hosts for tests.
 */
package example;

import android.os.Bundle;
import com.ValtaVel.ValtaVel;
import com.google.appinventor.components.runtime.Form;

/** An example app's screen: it lists the reachable hosts of the subnet, timeout and maxIp it starts with. */
public class HostsScreen extends Form {
  public String hosts;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String[] start = getIntent().getStringArrayExtra("start");
    ValtaVel valtaVel = new ValtaVel(this);
    // Throws NumberFormatException for a non-numeric value, or ArrayIndexOutOfBoundsException with
    // fewer than three strings.
    hosts = valtaVel.checkHosts(start[0], Integer.parseInt(start[1]), Integer.parseInt(start[2]));
    System.out.println("Reachable:" + hosts);
  }
}
