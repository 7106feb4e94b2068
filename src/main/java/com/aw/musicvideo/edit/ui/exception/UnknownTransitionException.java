package com.aw.musicvideo.edit.ui.exception;

/**
 * 未知的转场类型
 */
public class UnknownTransitionException extends EditException {}
