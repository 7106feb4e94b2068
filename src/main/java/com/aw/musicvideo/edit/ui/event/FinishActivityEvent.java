package com.aw.musicvideo.edit.ui.event;

import com.aw.musicvideo.events.DefaultEvent;

/**
 * 结束照片编辑
 */
public class FinishActivityEvent extends DefaultEvent {}
