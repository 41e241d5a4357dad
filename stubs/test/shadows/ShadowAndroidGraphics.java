// Stand-in for the device's OpenGL ES 2.0 under Robolectric, which has no EGL: libGDX's Android
// backend is told that GL ES 2.0 is there, so that the game view can be made. The GL surface is
// never created, so the game itself is not started there.
package shadows;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        // Always true here, while libGDX's real checkGL20 queries EGL for GL ES 2.0 support.
        return true;
    }
}
