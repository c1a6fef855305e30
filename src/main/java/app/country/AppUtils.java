/*
 * Static helpers that read the package name and the data string from the App instance, plus a
 * filter for fatal throwables.
 */
package app.country;

import com.garvavio.free.App;

import org.jetbrains.annotations.NotNull;

import p.x.c.k;

public final class AppUtils {
    @NotNull
    public static final String getPackageName() {
        Object mPackageName = App.getApp().getPackageName();
        k.d(mPackageName, "App.ins.packageName");
        return (String)mPackageName;
    }

    public static final void rethrowFatal(Throwable $this$rethrowFatal) {
        // Rethrows only VirtualMachineError, ThreadDeath and LinkageError. For example, an
        // OutOfMemoryError is rethrown, while an IOException makes the method return normally so
        // the caller can swallow it.
        if ($this$rethrowFatal instanceof VirtualMachineError) {
            throw (VirtualMachineError)$this$rethrowFatal;
        } else if ($this$rethrowFatal instanceof ThreadDeath) {
            throw (ThreadDeath)$this$rethrowFatal;
        } else if ($this$rethrowFatal instanceof LinkageError) {
            throw (LinkageError)$this$rethrowFatal;
        }
    }

    @NotNull
    public static final String getAppData() {
        return App.getApp().getData();
    }
}
