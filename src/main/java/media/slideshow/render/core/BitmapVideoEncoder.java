/*
 * Renders every frame of the inherited animation on its own thread and encodes it into an MP4 at
 * outputPath, reporting start, progress and finish to the listener through mainHandler. Each frame
 * is drawn into the recorder's frame bitmap, scaled to the encoder size, packed as YUV 4:2:0 and
 * queued into an H.264 MediaCodec encoder whose output goes into a MediaMuxer. A failed encode
 * deletes the output file and finishes with false.
 */
package media.slideshow.render.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.prirovik.videorecorder.bitmaprecorder.BitmapRecorder;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Renders every frame of the animation on a worker thread and encodes it as H.264 into an MP4
 * file without sound. Frame sides are cut down to multiples of 16, which every H.264 encoder
 * takes, and the frames scaled to that size.
 */
public class BitmapVideoEncoder extends BitmapRecorder {
    private static final String MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final long TIMEOUT_US = 10000;
    private final String outputPath;
    private final int bitRate;

    public BitmapVideoEncoder(String outputPath, Bitmap frame, int fps, int bitRate) {
        super(frame, fps);
        this.outputPath = outputPath;
        this.bitRate = bitRate;
    }

    @Override
    public void start() {
        // Set before the worker starts and cleared again by finish on the worker thread.
        started = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The whole encode runs here, and finish is called once with its outcome.
                finish(encode());
            }
        }, "BitmapVideoEncoder").start();
    }

    private boolean encode() {
        MediaCodec codec = null;
        MediaMuxer muxer = null;
        try {
            // Example: a 1080x1350 frame encodes at 1072x1344; a side under 16 pixels becomes 16.
            int width = Math.max(16, frame.getWidth() / 16 * 16);
            int height = Math.max(16, frame.getHeight() / 16 * 16);
            codec = MediaCodec.createEncoderByType(MIME);
            int colorFormat = chooseColorFormat(codec.getName());
            MediaFormat format = MediaFormat.createVideoFormat(MIME, width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, fps);
            // The interval is in seconds, so a key frame comes about every second.
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            Bitmap scaled = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(scaled);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            Rect target = new Rect(0, 0, width, height);
            int[] pixels = new int[width * height];
            // Y takes width*height bytes and U and V a quarter of that each: 1072x1344 needs
            // 2,161,152 bytes.
            byte[] yuv = new byte[width * height * 3 / 2];
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int frameCount = getFrameCount();
            int next = 0;
            int track = -1;
            boolean inputDone = false;
            while (true) {
                if (!inputDone) {
                    int input = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (input >= 0) {
                        // At 30 fps, frame 45 is stamped 1,500,000 µs.
                        long presentationUs = next * 1000000L / fps;
                        // After the last frame one empty buffer carries end of stream; with no
                        // frames it is the first buffer queued.
                        if (next == frameCount) {
                            codec.queueInputBuffer(input, 0, 0, presentationUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            // Animation time in ms, rounded down: frame 1 at 30 fps renders at 33
                            // ms.
                            animation.render(next * 1000 / fps, next);
                            // Scales the whole frame bitmap to the encoder size, so a frame cut
                            // from 1080 to 1072 wide is squeezed, not cropped.
                            canvas.drawBitmap(frame, null, target, paint);
                            scaled.getPixels(pixels, 0, width, 0, 0, width, height);
                            // The packing follows the colour format chosen for this codec.
                            toYuv420(pixels, width, height, colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar, yuv);
                            ByteBuffer buffer = codec.getInputBuffer(input);
                            buffer.clear();
                            buffer.put(yuv);
                            codec.queueInputBuffer(input, 0, yuv.length, presentationUs, 0);
                            next++;
                            postProgress(next, frameCount);
                        }
                    }
                }
                // Output is drained on every pass, also after input has ended, until the
                // end-of-stream buffer comes out.
                int output = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (output == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The muxer can start only once the codec reports its format; output arriving
                    // before that has no track and is not written.
                    track = muxer.addTrack(codec.getOutputFormat());
                    muxer.start();
                } else if (output >= 0) {
                    // Codec-config buffers are skipped, as the muxer takes that data from the
                    // track format.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && track >= 0) {
                        ByteBuffer data = codec.getOutputBuffer(output);
                        data.position(info.offset);
                        data.limit(info.offset + info.size);
                        muxer.writeSampleData(track, data, info);
                    }
                    codec.releaseOutputBuffer(output, false);
                    // Only the end-of-stream flag on an output buffer ends the loop.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            muxer.stop();
            return true;
        } catch (Exception e) {
            // Any failure removes the partly written file and reports false.
            new File(outputPath).delete();
            return false;
        } finally {
            // Both are released on success and failure alike.
            if (codec != null) {
                codec.release();
            }
            if (muxer != null) {
                muxer.release();
            }
        }
    }

    /**
     * The encoder's planar or semi-planar 4:2:0 format, preferring semi-planar; semi-planar when
     * the encoder lists neither.
     */
    private static int chooseColorFormat(String codecName) {
        // Finds the encoder by name; the two passes make semi-planar win even when planar is
        // listed first.
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder() && info.getName().equals(codecName)) {
                for (int format : info.getCapabilitiesForType(MIME).colorFormats) {
                    if (format == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
                        return format;
                    }
                }
                for (int format : info.getCapabilitiesForType(MIME).colorFormats) {
                    if (format == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
                        return format;
                    }
                }
            }
        }
        return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
    }

    /**
     * BT.601 video range: the Y plane, then U and V for each 2x2 block, either as two planes or
     * interleaved U,V.
     */
    static void toYuv420(int[] argb, int width, int height, boolean planar, byte[] yuv) {
        int chroma = width * height;
        // Chroma starts right after the Y plane, at width*height; in planar form V starts a
        // quarter plane later.
        int quarter = chroma / 4;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int pixel = argb[j * width + i];
                int r = (pixel >> 16) & 0xff;
                int g = (pixel >> 8) & 0xff;
                int b = pixel & 0xff;
                // Y of black is 16 and of white 235; any grey, white included, gives U and V of
                // 128.
                yuv[j * width + i] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                // Chroma is sampled from the top left pixel of each 2x2 block only.
                if ((j & 1) == 0 && (i & 1) == 0) {
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    // Index in the quarter-size grid: with width 8, the pixel at row 2, column 4
                    // is block 6.
                    int block = (j / 2) * (width / 2) + i / 2;
                    if (planar) {
                        yuv[chroma + block] = (byte) u;
                        yuv[chroma + quarter + block] = (byte) v;
                    } else {
                        yuv[chroma + block * 2] = (byte) u;
                        yuv[chroma + block * 2 + 1] = (byte) v;
                    }
                }
            }
        }
    }

    /**
     * Posted for each frame, so the listener sees every count from 1 to frameCount.
     */
    private void postProgress(final int recorded, final int frameCount) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(recorded, frameCount);
            }
        });
    }

    private void finish(final boolean success) {
        started = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(success);
            }
        });
    }
}
