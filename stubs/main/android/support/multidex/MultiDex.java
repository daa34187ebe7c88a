// Stand-in for android.support.multidex.MultiDex (multidex AAR): the classes of this build are one
// class path, so there are no secondary dex files to install.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {

	public static void install(Context context) {
	}
}
