// Stand-in for Prince of Versions 2.x (app update checker library; the served 4.0.4 has another API): loads the configuration on a background thread and answers on the main thread: a mandatory update when the running version is below the minimum, an optional one when below the latest, else no update.
package co.infinum.princeofversions;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import co.infinum.princeofversions.callbacks.UpdaterCallback;
import co.infinum.princeofversions.common.VersionContext;
import co.infinum.princeofversions.helpers.parsers.ParserFactory;

public class PrinceOfVersions {
    public static final int ERROR_IO = 1;
    public static final int ERROR_INVALID_CONFIGURATION = 2;

    private final ParserFactory parserFactory;
    private final Handler main = new Handler(Looper.getMainLooper());

    public PrinceOfVersions(Context context, ParserFactory parserFactory) {
        this.parserFactory = parserFactory;
    }

    public void checkForUpdates(final LoaderFactory loaderFactory, final UpdaterCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String content;
                try {
                    content = loaderFactory.newInstance().load();
                } catch (Exception e) {
                    post(callback, null, ERROR_IO);
                    return;
                }
                VersionContext ctx;
                try {
                    ctx = parserFactory.newInstance().parse(content);
                } catch (Exception e) {
                    post(callback, null, ERROR_INVALID_CONFIGURATION);
                    return;
                }
                post(callback, ctx, 0);
            }
        }, "PrinceOfVersions").start();
    }

    private void post(final UpdaterCallback callback, final VersionContext ctx, final int error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (ctx == null) {
                    callback.onError(error);
                } else if (ctx.isCurrentLessThanMinimum()) {
                    VersionContext.Version target = ctx.getLatestVersion() != null ? ctx.getLatestVersion() : ctx.getMinimumVersion();
                    callback.onNewUpdate(target.getValue(), true, ctx.getMetadata());
                } else if (ctx.isCurrentLessThanLatest()) {
                    callback.onNewUpdate(ctx.getLatestVersion().getValue(), false, ctx.getMetadata());
                } else {
                    callback.onNoUpdate(ctx.getMetadata());
                }
            }
        });
    }
}
