/*
 * Abstract loader base that fixes the AsyncLoader item type to AudioCategory.
 */
package com.aw.musicvideo.music.loader;

import com.aw.musicvideo.api.beans.AudioCategory;
import com.aw.musicvideo.loading.AsyncLoader;

public abstract class AudioCategoryLoader extends AsyncLoader<AudioCategory>  {

}
