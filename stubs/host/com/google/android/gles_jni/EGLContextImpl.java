// Host stand-in (tests only): EGL10's static init builds EGL_NO_CONTEXT with this class, and the real one
// makes a GLImpl whose static init calls a native method.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        // Always null here, where Android's EGLContextImpl returns its GLImpl.
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EGLContextImpl && ((EGLContextImpl) o).mEGLContext == mEGLContext;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(mEGLContext);
    }
}
