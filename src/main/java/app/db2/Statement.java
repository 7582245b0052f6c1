package app.db2;

/**
 * An equivalent to a compiled statement.
 */
public interface Statement extends Program {

    /**
     * Execute the SQL statement.
     */
    void execute();

    /**
     * Execute this SQL statement and return the ID of the inserted row.
     *
     * @return the row ID of the inserted row.
     */
    long executeInsert();

    /**
     * Execute this SQL statement and return the number of rows affected.
     *
     * @return the number of rows affected by this SQL statement execution.
     */
    int executeUpdateDelete();
}
