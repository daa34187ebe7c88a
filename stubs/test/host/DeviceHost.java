// Stands in for the device around a libGDX AndroidApplication under Robolectric: the GL
// thread (setupGL once, surface 848x480, then one onDrawFrame per frame, Robolectric's clock
// moving on 1/60 s per frame and the main looper idled), a GL10 that names "OpenGL ES 2.0", the speaker
// (a MediaInfo for every MediaPlayer source) and the touchscreen (taps in stage coordinates).
// Tests need @Config(shadows = {ShadowAndroidGraphics.class, ShadowGLES20.class},
// instrumentedPackages = {"com.badlogic.gdx.backends.android"}, sdk = 35).
package host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.shadows.ShadowMediaPlayer;

public final class DeviceHost {
	public static final int WIDTH = 848, HEIGHT = 480;
	private static final long FRAME_MILLIS = 1000 / 60;

	/** A GL10 whose glGetString names GL ES 2.0 for GL_VERSION and "" otherwise; all else is a no-op. */
	private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> {
				if (method.getName().equals("glGetString")) {
					return (Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : "";
				}
				Class<?> r = method.getReturnType();
				return r == boolean.class ? false : r == int.class ? 0 : null;
			});

	private DeviceHost() {
	}

	/** Brings up GL and the surface: the listener's create() and resize(848, 480) run here. */
	public static void attach(AndroidApplication app) {
		// each track lasts an hour: Robolectric's looping playback would post its restarts twice over
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		try {
			Method setupGL = AndroidGraphics.class.getDeclaredMethod("setupGL", GL10.class);
			setupGL.setAccessible(true);
			// Only setupGL runs, not onSurfaceCreated, which a device's GL thread would call with
			// an EGLConfig.
			setupGL.invoke(graphics(app), GL);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		graphics(app).onSurfaceChanged(GL, WIDTH, HEIGHT);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * One frame: Robolectric's clock (which the instrumented backend reads) moves on 1/60 s, due
	 * main-looper posts run, then input and render(), then the posts render() made.
	 */
	public static void frame(AndroidApplication app) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
		graphics(app).onDrawFrame(GL);
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void frames(AndroidApplication app, int n) {
		for (int i = 0; i < n; i++) {
			frame(app);
		}
	}

	/** A touch down and up at stage point (x, y); the stage gets both on the next frame. */
	public static void tap(AndroidApplication app, float stageX, float stageY) {
		View view = graphics(app).getView();
		float x = stageX * app.getGraphics().getWidth() / WIDTH, y = stageY * app.getGraphics().getHeight() / HEIGHT;
		long t = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
		MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
		view.dispatchTouchEvent(down);
		// Both events reach the view at once with the clock unmoved, unlike a touchscreen, where
		// the up would arrive 50 ms later.
		view.dispatchTouchEvent(up);
		down.recycle();
		up.recycle();
	}

	private static AndroidGraphics graphics(AndroidApplication app) {
		return (AndroidGraphics) app.getGraphics();
	}
}
