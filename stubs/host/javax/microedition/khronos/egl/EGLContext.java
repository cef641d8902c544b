// Host stand-in (tests only): replaces android-all's EGLContext, whose EGL implementation is native.
// Robolectric never instruments javax.*, so this class wins on the test classpath; it hands out an EGL10
// that reports one config, which is all libGDX's checkGL20() asks.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[] {EGL10.class}, (proxy, m, args) -> {
                switch (m.getName()) {
                    // Always reports one config and success, unlike a real EGL10.
                    case "eglChooseConfig": if (args[4] != null) ((int[]) args[4])[0] = 1; return true;
                    case "eglGetConfigAttrib": return false;
                    case "eglGetError": return EGL10.EGL_SUCCESS;
                    case "hashCode": return System.identityHashCode(proxy);
                    case "equals": return proxy == args[0];
                    case "toString": return "HostEGL10";
                    default: return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
