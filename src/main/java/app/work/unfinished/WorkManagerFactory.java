/*
 * Builds a fully wired WorkManagerImpl from a context and a configuration in one static call. It
 * wraps the configuration's task executor, builds the work database on that executor with a
 * cleanup callback and a chain of schema migrations, then creates constraint trackers and a
 * processor over that database. Two schedulers share the database: one backed by the system job
 * scheduler, whose service component is enabled first, and an in-process one that stops work
 * through the processor. Everything goes to the WorkManagerImpl constructor together with the
 * application context.
 */
package app.work.unfinished;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.binding2.Room;
import app.binding2.RoomDatabase;
import app.concurrent.ThreadExecutorProvider;
import app.util.collections.ArrayUtils;
import androidx.work.Logger;
import callbacks.ConsentDismissWrapper;
import constraints.ConstraintTrackers;
import inprocess.InProcessScheduler;
import jobscheduler.SystemJobScheduler;
import workutils.PackageManagerHelper;

public final class WorkManagerFactory {

    @NotNull
    public static final WorkManagerImpl createWorkManager(@NotNull Context context, @NotNull Configuration configuration) {
        // One executor provider is shared by the database, the trackers, the processor and the
        // in-process scheduler, so all of them use the same worker threads.
        ThreadExecutorProvider taskExecutor = new ThreadExecutorProvider(configuration.getTaskExecutor());
        Context applicationContext = context.getApplicationContext();

        RoomDatabase.Builder workDatabaseBuilder;
        // The resource flag selects an unnamed database builder instead of the file-backed one
        if (context.getResources().getBoolean(2131034125)) {
            workDatabaseBuilder = new RoomDatabase.Builder<>(applicationContext, WorkDatabase.class, null);
            workDatabaseBuilder.allowMainThreadQueries = true;
        } else {
            workDatabaseBuilder = Room.databaseBuilder(applicationContext, WorkDatabase.class, "androidx.work.workdb");
            ConsentDismissWrapper consentDismissWrapper = new ConsentDismissWrapper(applicationContext, 7);
            workDatabaseBuilder.factory = consentDismissWrapper;
        }
        // Database queries run on the serial executor, one at a time in submission order.
        workDatabaseBuilder.queryExecutor = taskExecutor.serialExecutor;
        // The callback gets the configuration's clock, so it uses the same time source as the rest
        // of the work manager.
        CleanupCallback cleanupCallback = new CleanupCallback(configuration.getClock());
        workDatabaseBuilder.callbacks.add(cleanupCallback);
        // Migrations are registered one step after another; several steps reuse one class with
        // explicit start and end versions, for example 2 to 3, 5 to 6, 10 to 11 and 21 to 22.
        workDatabaseBuilder.addMigrations(ActivityCallback.INSTANCE);
        workDatabaseBuilder.addMigrations(new LocalRingtoneViewModel(applicationContext, 2, 3));
        workDatabaseBuilder.addMigrations(ActivityCallback2.INSTANCE);
        workDatabaseBuilder.addMigrations(MiddleMigration.INSTANCE);
        workDatabaseBuilder.addMigrations(new LocalRingtoneViewModel(applicationContext, 5, 6));
        workDatabaseBuilder.addMigrations(AdBidManager.INSTANCE);
        workDatabaseBuilder.addMigrations(WorkSpecMigration.MIGRATION_7_8);
        workDatabaseBuilder.addMigrations(HorizontalContactAdapter.INSTANCE);
        workDatabaseBuilder.addMigrations(new ContextMigration(applicationContext));
        workDatabaseBuilder.addMigrations(new LocalRingtoneViewModel(applicationContext, 10, 11));
        workDatabaseBuilder.addMigrations(NextMigration.INSTANCE);
        workDatabaseBuilder.addMigrations(LaterMigration.INSTANCE);
        workDatabaseBuilder.addMigrations(ConfigContinuation.INSTANCE);
        workDatabaseBuilder.addMigrations(ConfigRef.INSTANCE);
        workDatabaseBuilder.addMigrations(new LocalRingtoneViewModel(applicationContext, 21, 22));
        // These two flags are set only after all migrations are registered and just before build.
        workDatabaseBuilder.requireMigration = false;
        workDatabaseBuilder.allowDestructiveMigrationOnDowngrade = true;
        WorkDatabase workDatabase = (WorkDatabase) workDatabaseBuilder.build();
        ConstraintTrackers constraintTrackers = new ConstraintTrackers(context.getApplicationContext(), taskExecutor);
        WorkProcessor processor = new WorkProcessor(context.getApplicationContext(), configuration, taskExecutor, workDatabase);
        WorkManagerSetup.INSTANCE.getClass();
        String schedulerTag = RingtoneDownloadCallback.TAG;
        // Created with the original context, while the other components get the application
        // context.
        SystemJobScheduler systemJobScheduler = new SystemJobScheduler(context, workDatabase, configuration);
        // The job service component is enabled before the scheduler is placed in the list, so jobs
        // it posts can reach that service.
        PackageManagerHelper.setComponentEnabled(context, SystemJobService.class, true);
        Logger.get().log(RingtoneDownloadCallback.TAG, "Created SystemJobScheduler and enabled SystemJobService");
        // Order matters for callers that walk the list: the system job scheduler comes first and
        // the in-process scheduler second. The in-process one stops work through the processor on
        // the shared executor.
        PermissionGrantCallback[] schedulers = {systemJobScheduler, new InProcessScheduler(context, configuration, constraintTrackers, processor, new WorkStopperImpl(processor, taskExecutor), taskExecutor)};
        List<PermissionGrantCallback> schedulerList = ArrayUtils.listOf(schedulers);

        return new WorkManagerImpl(context.getApplicationContext(), configuration, taskExecutor, workDatabase, schedulerList, processor, constraintTrackers);
    }
}
