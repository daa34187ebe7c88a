// Stands in for the device's GPU check: libGDX's AndroidGraphics.checkGL20 asks native EGL,
// which does not exist on the JVM; this Robolectric shadow answers that GL ES 2.0 is there, and
// that the display has no cutout (safe-area insets stay 0; the real call needs a window).
package host;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	@Implementation
	protected void updateSafeAreaInsets() {
	}
}
