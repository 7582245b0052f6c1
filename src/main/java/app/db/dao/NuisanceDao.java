/*
 * Declares DAO operations on ThreadEntity: insert, delete by id, and reads of one or all items.
 */
package app.db.dao;

import java.util.List;

import app.db.model.ThreadEntity;
import org.jetbrains.annotations.NotNull;

public interface NuisanceDao {
   long insert(@NotNull ThreadEntity item);

   int deleteById(long id);

    ThreadEntity getById(long id);

    @NotNull
    List<ThreadEntity> getAll();
}
