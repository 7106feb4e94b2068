package com.aw.musicvideo.edit.ui.exception;

/**
 * 编辑异常
 */
public class EditException extends RuntimeException {}
