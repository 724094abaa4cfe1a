/*
 * Each test starts HostsScreen with a subnet prefix, timeout and maxIp, and checks the hosts
 * string it produced.
 */
package com.ValtaVel;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import example.HostsScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Runs against 002_ValtaVel and 003_ValtaVel alike; it probes only this machine's loopback subnet. */
@RunWith(RobolectricTestRunner.class)
public class ValtaVelTest {
  private static String hostsFrom(String... start) {
    Intent intent = new Intent().putExtra("start", start);
    // setup() runs onCreate, so checkHosts has finished when get() returns.
    return Robolectric.buildActivity(HostsScreen.class, intent).setup().get().hosts;
  }

  @Test
  public void checkHostsListsTheReachableLoopbackHostsInOrder() {
    // Each host comes after a newline; maxIp 3 gives hosts 1 through 3.
    assertEquals("\n127.0.0.1\n127.0.0.2\n127.0.0.3", hostsFrom("127.0.0", "200", "3"));
  }

  @Test
  public void checkHostsWithMaxIpZeroGivesNothing() {
    // maxIp 0 probes nothing, giving an empty string rather than null.
    assertEquals("", hostsFrom("127.0.0", "200", "0"));
  }

  @Test(expected = IllegalArgumentException.class)
  public void checkHostsWithANegativeTimeoutThrowsToTheCaller() {
    // The exception escapes onCreate and setup() unchanged.
    hostsFrom("127.0.0", "-1", "1");
  }
}
