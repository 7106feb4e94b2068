package com.aw.musicvideo.edit.ui.presenter;

import android.content.Intent;

import com.aw.musicvideo.api.beans.Audio;

/**
 * Audio controls for the photo video editor; the presenter shown does nothing when it has no
 * player.
 */
public interface AudioPlayerControl {

    /**
     * 设定音频文件
     * @param audio video audio
     */
    void setAudio(Audio audio);

    /**
     * 取音频文件
     * @return audio
     */
    Audio getAudio();

    /**
     * 暂停
     */
    void pause();

    /**
     * 释放播放器
     */
    void release();

    /**
     * 停止
     */
    void stop();

    /**
     * Receives the music picker result; request code 1 carries the chosen Audio.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 调整音频播放进度
     * @param progress 进度
     */
    void seekTo(int progress);

    /**
     * 恢复
     */
    void play();
}
