// Stands in for the GPU driver's answers: Robolectric turns android.opengl.GLES20's natives
// into no-ops; this shadow (on top of Robolectric's own) answers the IntBuffer queries libGDX
// makes with 1 (shaders compiled, programs linked) and glGetString with "".
package host;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLES20.class)
public class ShadowGLES20 extends org.robolectric.shadows.ShadowGLES20 {
	@Implementation
	protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
		// pname is ignored: GL_INFO_LOG_LENGTH also gets 1, not the log length.
		params.put(params.position(), 1);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(params.position(), 1);
	}

	@Implementation
	protected static String glGetString(int name) {
		return "";
	}
}
