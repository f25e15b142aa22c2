/*
 * Most methods here wrap a single platform constructor, field write or method call in a public
 * static method, so callers reach these platform types through one call that returns the new
 * object or applies the change to the argument. The methods share no state and need no call order;
 * every argument goes through to the platform unchanged.
 */
package androidx.tracing;

import android.adservices.topics.GetTopicsRequest;
import android.app.Notification;
import android.app.job.JobInfo;
import android.net.Uri;
import android.view.WindowManager;

import androidx.work.impl.foreground.SystemForegroundService;

import java.util.concurrent.CompletableFuture;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    public static /* bridge */ /* synthetic */ GetTopicsRequest.Builder newGetTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    /**
     * Both the URI and the flags int go straight to the TriggerContentUri constructor without any
     * checking here.
     */
    public static /* bridge */ /* synthetic */ JobInfo.TriggerContentUri newTriggerContentUri(Uri uri, int i) {
        return new JobInfo.TriggerContentUri(uri, i);
    }

    public static /* bridge */ /* synthetic */ CompletableFuture newCompletableFuture() {
        return new CompletableFuture();
    }

    public static /* bridge */ /* synthetic */ void m_3() {
    }

    /**
     * Sets the field directly on the given params object.
     */
    public static /* synthetic */ void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.layoutInDisplayCutoutMode = i;
    }

    /**
     * Calls the three-argument startForeground overload, which carries the foreground service type
     * along with the id and notification.
     */
    public static /* synthetic */ void startForeground(SystemForegroundService systemForegroundService, int id, Notification notification, int foregroundServiceType) {
        systemForegroundService.startForeground(id, notification, foregroundServiceType);
    }

    public static /* synthetic */ void m$1() {
    }

    public static /* synthetic */ void m$2() {
    }
}
