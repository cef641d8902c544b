// Host stand-in (tests only): a GL that draws nothing. It is GL20 for libGDX and GL10 for
// AndroidGraphics' surface callbacks, reports compiled shaders and hands out object ids.
package com.renleria.puzzle.wallpaper.realpuzzle.host;

import com.badlogic.gdx.graphics.GL20;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;
import javax.microedition.khronos.opengles.GL10;

public final class HostGL {
    private HostGL() {}

    public static Object create() {
        AtomicInteger ids = new AtomicInteger(1);
        // Unlike a real GL driver, this draws nothing. It reports every shader compiled and every
        // program linked, a 4096 texture limit and complete framebuffers. Other calls give 0,
        // false, an empty string or null.
        return Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class, GL10.class}, (proxy, m, a) -> {
            switch (m.getName()) {
                case "glGetString":
                    int name = (Integer) a[0];
                    return name == GL20.GL_VERSION ? "OpenGL ES 2.0 HostGL" : name == GL20.GL_EXTENSIONS ? "" : "HostGL";
                case "glCreateShader": case "glCreateProgram": case "glGenTexture": case "glGenBuffer":
                case "glGenFramebuffer": case "glGenRenderbuffer":
                    return ids.getAndIncrement();
                case "glGetShaderiv": case "glGetProgramiv":
                    int pname = (Integer) a[1];
                    ((IntBuffer) a[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
                    return null;
                case "glGetIntegerv":
                    ((IntBuffer) a[1]).put(0, (Integer) a[0] == GL20.GL_MAX_TEXTURE_SIZE ? 4096 : 0);
                    return null;
                case "glCheckFramebufferStatus": return GL20.GL_FRAMEBUFFER_COMPLETE;
                case "hashCode": return System.identityHashCode(proxy);
                case "equals": return proxy == a[0];
                case "toString": return "HostGL";
            }
            Class<?> r = m.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r == String.class) return "";
            return null;
        });
    }
}
