// The start command's entry (not a test of the game): starts the app through GameHost and plays
// the steps of the system property "play", e.g.
//   mvn -q test -Dtest=Play -Dplay="until:MyCoverScreen show tap:424:440 30 show"
// Steps: N (run N frames), @F (run until frame F), until:<ScreenClass> (at most 6000 frames),
// tap:X:Y (stage coordinates, 848x480, y down), back, show (visible named actors and label texts),
// type:<text>[:<text>...] (edit fields of the Android dialog on top), click:<text or id name>.
// Nothing here pays or answers a check for the game: the SDK pages answer as Matrix says (unpaid).
package host.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.ShadowAndroidGraphics;
import host.ShadowGLES20;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = { "com.badlogic.gdx.backends.android" }, sdk = 35)
public class Play {

	@Test
	public void play() {
		GameHost host = GameHost.start(System.out);
		for (String step : System.getProperty("play", "until:MyCoverScreen show").trim().split("\\s+")) {
			String[] a = step.split(":");
			if (step.matches("\\d+")) {
				host.frames(Integer.parseInt(step));
			} else if (step.startsWith("@")) {
				// A target at or below the current frame runs nothing. For example, @5 at frame 9
				// gives max(0, -4) = 0.
				host.frames(Math.max(0, Integer.parseInt(step.substring(1)) - host.frame));
			} else if (a[0].equals("until")) {
				host.until(a[1], 6000);
			} else if (a[0].equals("tap")) {
				host.tap(Float.parseFloat(a[1]), Float.parseFloat(a[2]));
			} else if (a[0].equals("back")) {
				host.back();
			} else if (a[0].equals("show")) {
				host.show();
			} else if (a[0].equals("type")) {
				host.type(step.substring(5).split(":"));
			} else if (a[0].equals("click")) {
				host.click(step.substring(6));
			} else {
				System.out.println("unknown step " + step);
			}
		}
	}
}
