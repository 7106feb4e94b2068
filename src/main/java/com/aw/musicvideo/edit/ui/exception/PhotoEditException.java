package com.aw.musicvideo.edit.ui.exception;

/**
 * 照片编辑异常
 */
public class PhotoEditException extends EditException {}
