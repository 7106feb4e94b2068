/*
 * Groups photos under an album name with a cover image path. Two albums are equal when their names
 * match, including when both names are null.
 */
package com.aw.musicvideo.photo.pickphoto.model;

import com.quatatro.common.photo.Photo;

import java.util.ArrayList;

/**
 * 相册
 */
public class Album {
    private String name;
    private ArrayList<Photo> photos;
    private String coverPath;
    private boolean selected = false;

    public Album(String name, String coverPath, ArrayList<Photo> photos) {
        this.name = name;
        this.coverPath = coverPath;
        this.photos = photos;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Photo> getPhotos() {
        return photos;
    }

    public String getCoverPath() {
        return coverPath;
    }

    @Override
    public boolean equals(Object object) {
        // A subclass instance never equals an Album because the classes must match exactly. Names
        // are compared by reference first, then with equals.
        return object != null && Album.class.equals(object.getClass())
                && (name == ((Album)object).name
                || name != null && name.equals(((Album)object).name));
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
