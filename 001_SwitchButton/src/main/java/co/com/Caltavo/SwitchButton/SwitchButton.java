/*
 * A non-visible component that builds a custom-drawn on/off switch and inserts it into a given
 * horizontal arrangement. The designer properties only store values in fields. The SwitchButton
 * function reads those fields once, when it creates the inner ToggleButton, so later property
 * changes don't reach a switch that already exists. Each change of the switch's checked state is
 * reported through the Click event. The inner view draws a rounded track and a round knob. It
 * rebuilds both shapes when its size changes, and setChecked swaps the knob shape and the track
 * color.
 */
package co.com.Caltavo.SwitchButton;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.HorizontalArrangement;

@DesignerComponent(version = SwitchButton.VERSION,
    description = "",
    category = ComponentCategory.EXTENSION,
    nonVisible = true,
    iconName = "https://img1.lght.pics/f9ru.png")
@SimpleObject(external = true)
@UsesPermissions(permissionNames = "")

public class SwitchButton extends AndroidNonvisibleComponent implements Component {
	public static final int VERSION = 1;
	private static final String LOG_TAG = "SwitchButton";
	private ComponentContainer container;
	private Context context;
	/**
	 * Stays null until the SwitchButton function runs, and SetChecked and ShowSwitchButton use it
	 * directly, so that function must be called first.
	 */
	ToggleButton toggleButton;
	/**
	 * Holds the Checked property; it is read only when the switch is created.
	 */
	private boolean state;
	private boolean visibleSwitchButton = true;
	private int colorON;
	private int colorOFF;
	private int colorButton;
	private Activity activity;
  
	public SwitchButton(ComponentContainer container) {
		super(container.$form());
		this.container = container;
		this.context = container.$context();
		activity = (Activity) context;
		Log.d("ExampleMaker", "SwitchButton");
	}

	@SimpleFunction(description = "SwitchButton")
	public void SwitchButton(HorizontalArrangement input) {
		// The arrangement's view must be a ViewGroup, because the new switch is added to it as a
		// child at the end of this method.
		ViewGroup v = (ViewGroup) input.getView();
		toggleButton = new ToggleButton(context);
		toggleButton.setColor_on(this.colorON);
		toggleButton.setColor_off(this.colorOFF);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		toggleButton.setLayoutParams(params);

		// The listener is set before the setChecked calls below. Because CompoundButton calls it
		// only on a real state change, those calls already raise Click events.
		toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				Click(isChecked); 
			}
		});
		// This overrides the white knob color that the view's constructor set.
		toggleButton.setTogglePaint(this.colorButton);
		// These calls bring the track color and knob to the stored state, and they fire Click
		// events. With state true, false to true to false to true gives three events. With state
		// false, the first call changes nothing, so only two events fire.
		if (this.state) {
			toggleButton.setChecked(true);
			toggleButton.setChecked(false);
			toggleButton.setChecked(true);
		} else {
			toggleButton.setChecked(false);
			toggleButton.setChecked(true);
			toggleButton.setChecked(false);
		}	
		if (this.visibleSwitchButton == true) {
			toggleButton.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE hides the switch but keeps its space in the arrangement.
			toggleButton.setVisibility(View.INVISIBLE);
		}
		v.addView(toggleButton);
	}

	@SimpleEvent
	public void Click(boolean state) {
		EventDispatcher.dispatchEvent(this, "Click", new Object[] { state });
	}

	@SimpleFunction(description = "set Checked")
	public void SetChecked(boolean checked) {
		// Click fires through the listener only when this call actually changes the state.
		if (checked == true) {
			toggleButton.setChecked(true);
		} else {
			toggleButton.setChecked(false);
		}
	}

	@DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_BOOLEAN, defaultValue = "True")
	@SimpleProperty(description = "Set checked", userVisible = true)
	public boolean Checked(boolean checked) {
		if (checked == true) {
			state = true;
		} else {
			state = false;
		}
		return state;
	}

	@DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_BOOLEAN, defaultValue = "True")
	@SimpleProperty(description = "Set visible", userVisible = true)
	public boolean Visible(boolean visible) {
		if (visible == true) {
			this.visibleSwitchButton = true;
		} else {
			this.visibleSwitchButton = false;
		}
		return visible;
	}

	@DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_COLOR, defaultValue = "&HFF00FF00")
	@SimpleProperty
	public void ColorON(int argb) {
		this.colorON = argb;
	}

	@DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_COLOR, defaultValue = "&HFF888888")
	@SimpleProperty
	public void ColorOFF(int argb) {
		this.colorOFF = argb;
	}

	@DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_COLOR, defaultValue = "&HFF888888")
	@SimpleProperty
	public void ColorButton(int argb) {
		this.colorButton = argb;
	}

	@SimpleFunction(description = "Show Switch Button")
	public void ShowSwitchButton(boolean visible) {
		if (visible == true) {
			toggleButton.setVisibility(View.VISIBLE);
		} else {
			toggleButton.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * A two-state button drawn entirely in onDraw from two paths: a stadium-shaped track and a
	 * circular knob at the left (off) or right (on) end.
	 */
	public class ToggleButton extends CompoundButton {
		private static final String TAG = "ToggleButton";
		private Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private Paint togglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private Path backgroundPath = new Path();
		private Path togglePath_on = new Path();
		private Path togglePath_off = new Path();
		private Path toggleDrawPath = new Path();
		private int color_on;
		private int color_off;
		/**
		 * The gap, in pixels, between the knob's edge and the track's edge.
		 */
		private float padding;
		public ToggleButton(Context context) {
			this(context, null);
		}
		public ToggleButton(Context context, AttributeSet attrs) {
			this(context, attrs, 0);
		}
		/**
		 * initAttrs must run before initPaints, which reads its colors. Since the view starts
		 * unchecked, the track begins in color_off.
		 */
		public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
			super(context, attrs, defStyleAttr);
			setClickable(true);
			initAttrs(attrs);
			initPaints();
		}
		public void setColor_off(int color_off) {
			this.color_off = color_off;
		}
		public void setColor_on(int color_on) {
			this.color_on = color_on;
		}
		public void setPadding(int padding) {
			this.padding = padding;
		}
		public void setTogglePaint(int colorTogglePaint) {
			this.togglePaint.setColor(colorTogglePaint);
		}
		private void initPaints() {
			int backgroundColor;
			if (isChecked()) {
				backgroundColor = this.color_on;
			} else {
				backgroundColor = this.color_off;
			}
			backgroundPaint.setColor(backgroundColor);
			togglePaint.setColor(Color.WHITE);
		}
		private void initAttrs(AttributeSet attrs) {
			this.color_on = Color.GREEN;
			this.color_off = Color.LTGRAY;
			this.padding = 1;
		}
		/**
		 * Worked example for a 150 by 90 view: min is 45, the left arc's box spans x 0 to 90, the
		 * middle rectangle 45 to 105, and the right arc's box 60 to 150. The on knob fits in
		 * 59..149 by 1..89, and the off knob in 1..89 by 1..89.
		 */
		private void initPath() {
			int height = getHeight();
			int width = getWidth();
			// Before layout the size is zero, so the paths are left as they are.
			if (height <= 0 || width <= 0) {
				return;
			}
			int min = Math.min(width, height) / 2;
			backgroundPath.reset();
			togglePath_on.reset();
			togglePath_off.reset();
			RectF rectF_l = new RectF(0, 0, min * 2, min * 2);
			RectF rectF_r = new RectF(width - min * 2, 0, width, height);
			backgroundPath.addArc(rectF_l, 90, 180);
			backgroundPath.addRect(min, 0, width - min, height, Path.Direction.CCW);
			backgroundPath.addArc(rectF_r, 270, 180);
			RectF rectF_on = new RectF(width - min * 2 - padding, padding, width - padding, height - padding);
			RectF rectF_off = new RectF(padding, padding, min * 2 - padding, min * 2 - padding);
			togglePath_on.addArc(rectF_on, 90, 360);
			togglePath_off.addArc(rectF_off, 90, 360);
			// Copies the knob path for the current state, so a state set before layout still
			// appears once sizes are known.
			toggleDrawPath.set(isChecked() ? togglePath_on : togglePath_off);
		}
		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// The track is drawn first so that the knob sits on top of it.
			canvas.drawPath(backgroundPath, backgroundPaint);
			canvas.drawPath(toggleDrawPath, togglePaint);
		}
		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int widthSize;
			int widthMode = MeasureSpec.getMode(widthMeasureSpec);
			int heightSize;
			int heightMode = MeasureSpec.getMode(heightMeasureSpec);
			DisplayMetrics metrics = this.getResources().getDisplayMetrics();
			// Any spec that is not EXACTLY is replaced by a fixed 50 by 30 dp. At a density of 2
			// this becomes 100 by 60 pixels.
			if (widthMode != MeasureSpec.EXACTLY) {
				widthSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, metrics));
				widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
			}

			if (heightMode != MeasureSpec.EXACTLY) {
				heightSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, metrics));
				heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
			}

			setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
		}
		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			// The paths depend on the view's size, so they are rebuilt here.
			initPath();
		}
		@Override
		public void setChecked(boolean checked) {
			super.setChecked(checked);
			// CompoundButton's constructor can call setChecked before this class's field
			// initializers run, so the paint and the path may still be null here.
			if (backgroundPaint != null) {
				this.backgroundPaint.setColor(checked ? color_on : color_off);
			}
			if (toggleDrawPath != null) {
				this.toggleDrawPath.reset();
				// set copies the chosen path, so a later reset of the draw path leaves
				// togglePath_on and togglePath_off intact.
				this.toggleDrawPath.set(checked ? togglePath_on : togglePath_off);
			}
			// Requests a redraw, so onDraw shows the new color and knob position.
			invalidate();
		}
	}
}
