/*
 * Each test starts a fresh SwitchScreen under Robolectric with native graphics, so one switch is
 * already built and its Click events are already in screen.clicks. lastSwitch runs the main looper
 * so layout finishes, then takes the row's last child, the newest switch. Colours are checked by
 * drawing the switch into a bitmap and reading two pixels: one where the knob sits when on (right)
 * and one where it sits when off (left). Tests clear screen.clicks before acting, so only their
 * own events are counted.
 */
package co.com.Caltavo.SwitchButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import example.SwitchScreen;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SwitchButtonTest {
  /**
   * Same value as ColorON in SwitchScreen.
   */
  private static final int GREEN = 0xFF00FF00;
  /**
   * Used for both ColorOFF and ColorButton in SwitchScreen, so when the switch is off, both sample
   * points read this value.
   */
  private static final int GREY = 0xFF888888;

  private SwitchScreen screen;

  @Before
  public void startScreen() {
    // setup() runs onCreate, so the switch is built before any test body starts.
    screen = Robolectric.buildActivity(SwitchScreen.class).setup().get();
  }

  /** The switch that the last SwitchButton block built, laid out. */
  private SwitchButton.ToggleButton lastSwitch() {
    // Runs pending main-thread work so the switch has been laid out and has a size;
    // Bitmap.createBitmap rejects a zero width or height.
    shadowOf(Looper.getMainLooper()).idle();
    ViewGroup row = (ViewGroup) screen.arrangement.getView();
    // Each SwitchButton call adds a child, so the last one is the most recently built switch.
    return (SwitchButton.ToggleButton) row.getChildAt(row.getChildCount() - 1);
  }

  /** The colour drawn where the knob sits when on, and where it sits when off. */
  private static int[] drawnAtRightAndLeft(View view) {
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    int middle = view.getHeight() / 2;
    // Both samples are half a height in from an edge, at mid-height; at 100 by 60 pixels, middle
    // is 30, so the samples are (70, 30) and (30, 30).
    return new int[] {bitmap.getPixel(view.getWidth() - middle, middle), bitmap.getPixel(middle, middle)};
  }

  @Test
  public void startBuildsTheSwitchOnWithThreeClicksAndTheKnobRight() {
    SwitchButton.ToggleButton toggle = lastSwitch();
    assertEquals(List.of(true, false, true), screen.clicks);
    assertTrue(toggle.isChecked());
    assertEquals(View.VISIBLE, toggle.getVisibility());
    int[] drawn = drawnAtRightAndLeft(toggle);
    // When the switch is on, the knob is on the right, so the right sample shows ColorButton and
    // the left one shows the ColorON track.
    assertEquals(GREY, drawn[0]);
    assertEquals(GREEN, drawn[1]);
  }

  @Test
  public void designerPropertiesReachTheNextSwitchBuilt() {
    // These setters leave the switch already built unchanged; only the SwitchButton call below
    // applies them.
    screen.switchButton.Checked(false);
    screen.switchButton.Visible(false);
    screen.switchButton.ColorON(0xFFFF0000);
    screen.switchButton.ColorOFF(0xFF0000FF);
    screen.switchButton.ColorButton(0xFFFFFF00);
    screen.clicks.clear();
    screen.switchButton.SwitchButton(screen.arrangement);
    SwitchButton.ToggleButton toggle = lastSwitch();
    // Building a switch that starts off records true then false, unlike the three events at
    // startup.
    assertEquals(List.of(true, false), screen.clicks);
    assertFalse(toggle.isChecked());
    assertEquals(View.INVISIBLE, toggle.getVisibility());
    int[] drawn = drawnAtRightAndLeft(toggle);
    // Off means the knob is at the left, so the right shows ColorOFF and the left shows
    // ColorButton; ColorON appears at neither point.
    assertEquals(0xFF0000FF, drawn[0]);
    assertEquals(0xFFFFFF00, drawn[1]);
  }

  private static void tap(View view) {
    long now = SystemClock.uptimeMillis();
    // Down and up at the same point and time make a click rather than a drag.
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    // Lets whatever the tap posted run before the test asserts anything.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void aTapFlipsTheSwitchRepaintsItAndFiresClick() {
    SwitchButton.ToggleButton toggle = lastSwitch();
    screen.clicks.clear();
    tap(toggle);
    assertFalse(toggle.isChecked());
    assertEquals(List.of(false), screen.clicks);
    int[] drawn = drawnAtRightAndLeft(toggle);
    // With the default colours, the OFF track and the knob are both grey.
    assertEquals(GREY, drawn[0]);
    assertEquals(GREY, drawn[1]);
    tap(toggle);
    assertEquals(List.of(false, true), screen.clicks);
    drawn = drawnAtRightAndLeft(toggle);
    assertEquals(GREY, drawn[0]);
    assertEquals(GREEN, drawn[1]);
  }

  @Test
  public void setCheckedFiresClickOnlyOnAChange() {
    SwitchButton.ToggleButton toggle = lastSwitch();
    screen.clicks.clear();
    // The switch is already on, so this call records nothing; only the change to false below adds
    // a Click.
    screen.switchButton.SetChecked(true);
    screen.switchButton.SetChecked(false);
    assertFalse(toggle.isChecked());
    assertEquals(List.of(false), screen.clicks);
  }

  @Test
  public void showSwitchButtonHidesKeepingTheSpaceAndShows() {
    SwitchButton.ToggleButton toggle = lastSwitch();
    screen.switchButton.ShowSwitchButton(false);
    // INVISIBLE rather than GONE, so the switch keeps its space in the row.
    assertEquals(View.INVISIBLE, toggle.getVisibility());
    screen.switchButton.ShowSwitchButton(true);
    assertEquals(View.VISIBLE, toggle.getVisibility());
  }

  @Test
  @Config(qualifiers = "xhdpi")
  public void notGivenAnExactSizeTheSwitchMeasures50By30Dp() {
    SwitchButton.ToggleButton toggle = lastSwitch();
    // 50 by 30 dp at xhdpi's scale of 2 gives 100 by 60 pixels; the qualifier applies before
    // @Before builds the screen.
    assertEquals(100, toggle.getWidth());
    assertEquals(60, toggle.getHeight());
  }
}
