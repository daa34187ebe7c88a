// Stands in for the phone that starts the game: it opens com.selrelio.fkpk.SplashActivity with its
// permissions granted, starts the activity that the splash opens (asrqwr) and drives GMain on
// libGDX's Android backend through host.DeviceHost (GPU answers, GL thread frames, speaker,
// touchscreen). It prints what a player would see: each screen as it is shown, on request the
// stage's visible named actors and label texts, Android dialogs and toasts; and it opens the SDK
// pages the game starts, which answer as com.qihoo.gamecenter.sdk.matrix.Matrix says (unpaid).
package host.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.selrelio.fkpk.SplashActivity;
import com.selrelio.fkpk.asrqwr;
import com.selrelio.gdxgame.core.util.GStage;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.DeviceHost;

public final class GameHost {
	public final asrqwr app;
	/** Frames drawn since the start. */
	public int frame;
	/** Simple class names of the screens in the order they were shown. */
	public final List<String> screens = new ArrayList<String>();
	/** function_code of each SDK page the game opened. */
	public final List<Integer> pages = new ArrayList<Integer>();
	private final PrintStream out;
	private Screen shown;
	private Dialog dialog;
	private int toasts;

	private GameHost(asrqwr app, PrintStream out) {
		this.app = app;
		this.out = out;
	}

	/** Starts the app as the launcher does; out (may be null) gets what would be on screen. */
	public static GameHost start(PrintStream out) {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
				"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION");
		// Only the splash's onCreate runs, and the activity it started there is launched at once;
		// a phone would also start and resume the splash first.
		Activity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		asrqwr app = Robolectric.buildActivity(asrqwr.class, next).create().start().resume().get();
		GameHost host = new GameHost(app, out);
		DeviceHost.attach(app);
		host.look();
		return host;
	}

	public Screen screen() {
		return ((Game) app.getApplicationListener()).getScreen();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			DeviceHost.frame(app);
			frame++;
			look();
		}
	}

	/** Runs frames until the shown screen's simple class name is name; false after max frames. */
	public boolean until(String name, int max) {
		for (int i = 0; i < max && !screen().getClass().getSimpleName().equals(name); i++) {
			frames(1);
		}
		return screen().getClass().getSimpleName().equals(name);
	}

	/** Taps through the CG when it shows, and picks head 2 when the cover asks for one. */
	public void toCover() {
		while (!until("MyCoverScreen", 60)) {
			tap(424, 240);
		}
		frames(30);
		if (visible().contains("sure @424,365")) {
			tap(480, 175);
			tap(424, 365);
			frames(30);
			tap(424, 365);
			frames(30);
		}
	}

	/** A tap at stage point (x, y) (848x480, y down), then one frame. */
	public void tap(float x, float y) {
		print("tap " + (int) x + "," + (int) y);
		DeviceHost.tap(app, x, y);
		frames(1);
	}

	/** A finger drawn along y from fromX to toX (stage coordinates) in 10 moves, a frame after each event. */
	public void drag(float fromX, float toX, float y) {
		drag(fromX, y, toX, y);
	}

	/** A finger drawn from (fromX, fromY) to (toX, toY) (stage coordinates) in 10 moves, a frame after each event. */
	public void drag(float fromX, float fromY, float toX, float toY) {
		View view = ((AndroidGraphics) app.getGraphics()).getView();
		float sx = app.getGraphics().getWidth() / (float) DeviceHost.WIDTH, sy = app.getGraphics().getHeight() / (float) DeviceHost.HEIGHT;
		long t = SystemClock.uptimeMillis();
		// Twelve events are sent: DOWN at the start point, MOVEs for i = 1 to 10 ending at the
		// target, then UP at the target again because min(i, 10) stops at 10. For example, 100 to
		// 200 gives 100, 110, … 200, 200.
		for (int i = 0; i <= 11; i++) {
			float x = fromX + (toX - fromX) * Math.min(i, 10) / 10, y = fromY + (toY - fromY) * Math.min(i, 10) / 10;
			int act = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// Event times step 16 ms from t, but the clock is never advanced, and each event has
			// one pointer and meta state 0.
			MotionEvent e = MotionEvent.obtain(t, t + i * 16, act, x * sx, y * sy, 0);
			view.dispatchTouchEvent(e);
			e.recycle();
			frames(1);
		}
	}

	/** The Back key, then one frame. */
	public void back() {
		print("back");
		View view = ((AndroidGraphics) app.getGraphics()).getView();
		// These key events carry no event times or repeat count, and down and up are sent back to
		// back with no frame between them.
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(1);
	}

	/** Visible actors on screen: "name @x,y" for named ones, "\"text\" @x,y" for labels (centres). */
	public List<String> visible() {
		List<String> list = new ArrayList<String>();
		visible(GStage.getStage().getRoot(), list);
		return list;
	}

	private static void visible(Actor actor, List<String> list) {
		if (!actor.isVisible()) {
			return;
		}
		Vector2 c = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		String what = actor instanceof Label ? "\"" + ((Label) actor).getText() + "\"" : actor.getName();
		if (what != null && c.x >= 0 && c.x <= DeviceHost.WIDTH && c.y >= 0 && c.y <= DeviceHost.HEIGHT) {
			list.add(what + " @" + Math.round(c.x) + "," + Math.round(c.y));
		}
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				visible(child, list);
			}
		}
	}

	/** Prints the visible named actors and label texts. */
	public void show() {
		print("frame " + frame + " " + screen().getClass().getSimpleName() + ": " + String.join(" | ", visible()));
	}

	/** The Android dialog on top, or null. */
	public Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	/** Types texts into the edit fields of the dialog on top, in order. */
	public void type(String... texts) {
		List<View> edits = views(dialog().getWindow().getDecorView(), new ArrayList<View>(), true);
		for (int i = 0; i < texts.length; i++) {
			((EditText) edits.get(i)).setText(texts[i]);
		}
	}

	/** Clicks the view of the dialog on top whose text or id name is what, then one frame. */
	public void click(String what) {
		print("click " + what);
		for (View v : views(dialog().getWindow().getDecorView(), new ArrayList<View>(), false)) {
			if (what.equals(v instanceof TextView ? ((TextView) v).getText().toString() : null)
					|| v.getId() > 0 && what.equals(app.getResources().getResourceEntryName(v.getId()))) {
				v.performClick();
				break;
			}
		}
		frames(1);
	}

	private static List<View> views(View v, List<View> out, boolean editsOnly) {
		if (!editsOnly || v instanceof EditText) {
			out.add(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				views(((ViewGroup) v).getChildAt(i), out, editsOnly);
			}
		}
		return out;
	}

	/** Reports a new screen, dialog or toast, and opens the SDK page the game started. */
	private void look() {
		Screen now = screen();
		if (now != shown && now != null) {
			shown = now;
			screens.add(now.getClass().getSimpleName());
			print("frame " + frame + " screen " + now.getClass().getName());
		}
		Dialog d = dialog();
		if (d != null && d != dialog) {
			List<String> texts = new ArrayList<String>();
			for (View v : views(d.getWindow().getDecorView(), new ArrayList<View>(), false)) {
				if (v instanceof TextView) {
					texts.add(((TextView) v).getText().toString());
				} else if (v.getId() > 0 && v.isClickable()) {
					texts.add("#" + app.getResources().getResourceEntryName(v.getId()));
				}
			}
			print("frame " + frame + " dialog " + texts);
		}
		dialog = d;
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			print("frame " + frame + " toast " + ShadowToast.getTextOfLatestToast());
		}
		Intent started;
		while ((started = shadowOf(app).getNextStartedActivity()) != null) {
			if (started.getComponent() != null && started.getComponent().getClassName().equals(ContainerActivity.class.getName())) {
				pages.add(started.getIntExtra("function_code", 0));
				print("frame " + frame + " SDK page " + started.getIntExtra("function_code", 0));
				// The SDK page gets only onCreate, with no start or resume, unlike a real launch.
				Robolectric.buildActivity(ContainerActivity.class, started).create();
			} else {
				print("frame " + frame + " started " + started);
			}
		}
	}

	private void print(String line) {
		if (out != null) {
			out.println(line);
		}
	}
}
