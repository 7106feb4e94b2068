/*
 * getHelper keeps one helper per database name in a static map, so every call with the same name
 * shares one helper, built on the application context. The video table is created only when the
 * file is first made. Both onCreate and getDao turn SQLException into RuntimeException, so callers
 * get no checked exception.
 */
package com.aw.musicvideo.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.aw.musicvideo.MusicVideoApplication;
import com.aw.musicvideo.api.beans.MyVideo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * The SQLite file of saved videos, one helper per database name, with one table of
 * MyVideo.VideoRecord rows.
 */
public class VideoDatabase extends OrmLiteSqliteOpenHelper {
    /**
     * Raising this would call onUpgrade, which leaves the existing table as it is.
     */
    private static final int VERSION = 1;
    private static final Map<String, VideoDatabase> helpers = new HashMap<>();

    private VideoDatabase(Context context, String name) {
        super(context, name, null, VERSION);
    }

    /**
     * Synchronized so that two threads asking for the same name cannot each build a helper of
     * their own.
     */
    public static synchronized VideoDatabase getHelper(String name) {
        VideoDatabase helper = helpers.get(name);
        if (helper == null) {
            helper = new VideoDatabase(MusicVideoApplication.getAppContext(), name);
            helpers.put(name, helper);
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, MyVideo.VideoRecord.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    /**
     * Same as the helper's getDao, with a failure thrown unchecked.
     */
    @Override
    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) {
        try {
            return super.getDao(clazz);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
