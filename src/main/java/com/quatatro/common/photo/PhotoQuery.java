/*
 * Queries MediaStore for image rows on external storage, newest added first, and turns each row
 * whose file and parent folder exist on disk into a Photo with its path and folder name. Any
 * exception during the query is reported, and the photos collected up to that point are returned.
 */
package com.quatatro.common.photo;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.prirovik.zenutilis.exception.ExceptionReporter;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片查询
 */

public class PhotoQuery {

    public ArrayList<Photo> queryPhotos(Context context) {
        // 查询结果
        ArrayList<Photo> photos = new ArrayList<>();
        // 查询字段: _data（绝对路径）和mime_type
        String[] projections = new String[]{
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.MIME_TYPE
        };
        // 查询条件, 仅查询mime类型包含image的记录
        String selection = MediaStore.Images.ImageColumns.MIME_TYPE + " like ?";
        // The LIKE pattern matches any MIME type that contains image, such as image/jpeg.
        String[] args = new String[]{"%image%"};
        // 查询结果排序方式, 按添加时间降序
        String orderBy = MediaStore.MediaColumns.DATE_ADDED + " DESC";
        Cursor cursor = null;
        try {
            // 查询外部存储中的图片
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projections,
                    selection, args, orderBy);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // 获取路径
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        // Rows whose file is missing on disk are skipped.
                        if (!file.exists()) {
                            continue;
                        }
                        // 获取父目录
                        File parent = file.getParentFile();
                        if (null == parent) {
                            continue;
                        }
                        if (!parent.exists()) {
                            continue;
                        }
                        // The folder name is the last segment of the parent directory; for
                        // example, /storage/DCIM/Camera/a.jpg gives Camera.
                        photos.add(new Photo().setPath(path).setFolderName(parent.getName()));
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter.report(e);
        } finally {
            // The cursor is closed in every case, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        // The list is empty when the resolver returns no cursor or no rows.
        return photos;
    }

}
