package com.selvivo.kindle.workmanager;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.testing.TestListenableWorkerBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/** Background work: WorkManager asks the app's worker factory for each worker it runs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyWorkerFactoryTest {

    public static class PlainWorker extends Worker {
        public PlainWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public Result doWork() {
            return Result.success();
        }
    }

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void aBoundWorkerIsBuiltByItsChildFactory() {
        PlainWorker[] built = new PlainWorker[1];
        Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> factories = new HashMap<>();
        factories.put(PlainWorker.class, () -> (appContext, params) -> built[0] = new PlainWorker(appContext, params));

        ListenableWorker worker = TestListenableWorkerBuilder.from(context, PlainWorker.class)
                .setWorkerFactory(new MyWorkerFactory(factories)).build();

        assertSame(built[0], worker);
    }

    @Test
    public void anUnboundWorkerFallsBackToItsConstructorAndANonWorkerGetsNone() {
        MyWorkerFactory factory = new MyWorkerFactory(new HashMap<>());

        ListenableWorker worker = TestListenableWorkerBuilder.from(context, PlainWorker.class)
                .setWorkerFactory(factory).build();
        assertTrue(worker instanceof PlainWorker);

        assertNull(factory.createWorker(context, String.class.getName(), parameters()));
    }

    /** The parameters WorkManager hands a worker, as a bound child factory receives them. */
    private WorkerParameters parameters() {
        WorkerParameters[] seen = new WorkerParameters[1];
        Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> factories = new HashMap<>();
        factories.put(PlainWorker.class, () -> (appContext, params) -> new PlainWorker(appContext, seen[0] = params));
        TestListenableWorkerBuilder.from(context, PlainWorker.class).setWorkerFactory(new MyWorkerFactory(factories)).build();
        return seen[0];
    }
}
