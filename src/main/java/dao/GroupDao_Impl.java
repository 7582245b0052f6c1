/*
 * Implements getGroups with Room's invalidation tracker: the returned LiveData watches the groups
 * table, runs the BindingFactory computation outside a transaction, and recomputes while observed
 * whenever that table changes.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.binding2.BindingFactory;

import org.jetbrains.annotations.NotNull;

/**
 * Room-style DAO for the groups table.
 */
public final class GroupDao_Impl implements GroupDao {

    @NotNull
    public final RoomDatabase database;

    public GroupDao_Impl(@NotNull RoomDatabase database) {
        this.database = database;
    }

    @Override
    @NotNull
    public LiveData getGroups() {
        return this.database.getInvalidationTracker().createLiveData(new String[]{"groups"}, false, new BindingFactory(5));
    }
}
