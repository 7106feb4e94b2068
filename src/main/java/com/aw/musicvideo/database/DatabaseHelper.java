/*
 * Opens the video database, exposes the DAO for video records and runs database work inside SQLite
 * transactions. setup registers the helper on the event bus and then opens the database.
 * DatabaseTask objects posted to the bus arrive in onEventBackgroundThread and run inside a
 * transaction on that same database. setup must have run before getVideoRecordDao or
 * runInTransaction is used, because both rely on fields it fills.
 */
package com.aw.musicvideo.database;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.Dao;

import com.aw.musicvideo.MusicVideoApplication;
import com.aw.musicvideo.api.beans.MyVideo;
import com.aw.musicvideo.events.Bus;
import com.aw.musicvideo.storage.VideoDatabase;
import com.prirovik.zenutilis.LogUtil;
import com.prirovik.zenutilis.exception.ExceptionReporter;

/**
 * 数据库
 */
public class DatabaseHelper {

    private String dbName;

    private VideoDatabase database;
    private Dao<MyVideo.VideoRecord, String> videoRecordDao;

    /******************************** Setup **************************************************/

    /**
     * 构造函数
     */
    protected DatabaseHelper() {
    }

    /**
     * 数据库入口Helper
     */
    public static AppDatabaseHelper getInstance() {
        return AppDatabaseHelper.getInstance(MusicVideoApplication.getAppContext());
    }

    /**
     * 配置
     */
    protected void setup() {
        Bus.registerSubscriber(this);
        openDatabase("videoMake.db");
    }

    /**
     * 取视频列表实例
     * @return dao
     */
    public Dao<MyVideo.VideoRecord, String> getVideoRecordDao() {
        return videoRecordDao;
    }

    /******************************** Event **************************************************/

    /**
     * 事件推送
     * @param databaseTask
     */
    public void onEventBackgroundThread(DatabaseTask databaseTask) {
        // By the EventBus naming convention this handler runs on a background thread, so the
        // transaction stays off the posting thread.
        runInTransaction(databaseTask);
    }

    /******************************** Internal **************************************************/

    /**
     * 内部打开数据库
     * @param dbName
     */
    private void openDatabase(String dbName) {
        this.dbName = dbName;
        LogUtil.logFormat("db name is %d, %s", 1, dbName);
        database = VideoDatabase.getHelper(dbName);
        videoRecordDao = database.getDao(MyVideo.VideoRecord.class);
    }

    /**
     * 事务中执行任务
     *
     * @param databaseTask 事务
     */
    public void runInTransaction(DatabaseTask databaseTask) {
        try {
            SQLiteDatabase db = database.getWritableDatabase();
            db.beginTransaction();
            try {
                // The commit depends only on execute finishing without an exception; the boolean
                // it returns is not consulted.
                databaseTask.execute(this);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            // When execute throws, endTransaction runs without setTransactionSuccessful, so the
            // work is rolled back before the exception is reported here instead of rethrown.
            ExceptionReporter.report(e);
        }
    }

}
