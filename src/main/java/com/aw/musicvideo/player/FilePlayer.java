/*
 * Player for a file path that starts loading and preparing as soon as it is constructed.
 */
package com.aw.musicvideo.player;

public class FilePlayer extends BasePlayer {

    public FilePlayer(String path) {
        load(path);
    }
}
