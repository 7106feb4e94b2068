/*
 * Unit of work that DatabaseHelper runs inside a database transaction.
 */
package com.aw.musicvideo.database;

public interface DatabaseTask {

    boolean execute(DatabaseHelper helper);

}
