/*
 * replaceMusic resets the cancel flag, shows progress and runs merge on the executor. merge names
 * a timestamped output, calls mux, and builds a MyVideo only if the merge was not cancelled,
 * deleting the file otherwise. mux adds the video track and then does one of three things: starts
 * the muxer with no audio, copies an AAC track as it is, or lets Transcoder add an AAC track once
 * its encoder reports a format. Video samples are copied last. Every copy loop reads the cancelled
 * flag, so cancel stops work at the next sample, and destroy also drops the callback.
 */
package com.aw.musicvideo.preview.merge;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.aw.musicvideo.MediaStorage;
import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.api.beans.MyVideo;
import com.aw.musicvideo.preview.callback.MergeCallback;
import com.aw.musicvideo.util.BackgroundExecutor;
import com.prirovik.zenutilis.exception.ExceptionReporter;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Copies the video track of a video and the song's track into a new MP4 in the media folder, on
 * a background thread. The song is cut at the video's end; a song that is not AAC (an MP3) is
 * decoded and encoded to AAC, since MP4 takes no MP3. The result reaches the callback on the main
 * thread; a cancelled merge reports nothing.
 */
public class DefaultVideoMerger implements VideoMerger {
    private static final String AAC = MediaFormat.MIMETYPE_AUDIO_AAC;
    /**
     * Each codec dequeue waits at most this many microseconds (10 ms) before giving up for that
     * turn.
     */
    private static final long TIMEOUT_US = 10000;

    /**
     * Cleared by destroy; the main-thread runnable checks it, so a destroyed merger reports
     * nothing.
     */
    private MergeCallback callback;
    /**
     * Set from the caller's thread and read by the background loops, so volatile makes the change
     * visible there.
     */
    private volatile boolean cancelled;

    public DefaultVideoMerger(MergeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void replaceMusic(final Audio audio, final MyVideo video) {
        // Reset here so that a merger can run again after an earlier cancel.
        cancelled = false;
        callback.showMergeProgress();
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                merge(audio, video);
            }
        });
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void destroy() {
        cancel();
        callback = null;
    }

    private void merge(Audio audio, MyVideo video) {
        File output = null;
        MyVideo merged = null;
        try {
            // Assigned before mux runs, so a failing mux still leaves output set and the file is
            // deleted below.
            output = new File(MediaStorage.getMediaRootDir(), MediaStorage.createTimestamp() + ".mp4");
            // A null audio passes a null path, and mux then writes the video track alone.
            int duration = mux(video.getVideoFilePath(), audio == null ? null : audio.getDownloadPath(), output.getPath());
            if (!cancelled) {
                merged = new MyVideo();
                merged.setVideoFilePath(output.getPath());
                merged.setAudio(audio);
                // The video's own duration is used when it is positive; otherwise mux's value is
                // used, which is 0 when the track had no duration key.
                merged.setDuration(video.getDuration() > 0 ? video.getDuration() : duration);
            }
        } catch (Exception e) {
            ExceptionReporter.report(e);
        }
        // A cancel or an exception leaves merged null, so the half-written file is removed.
        if (merged == null && output != null) {
            output.delete();
        }
        final MyVideo result = merged;
        // The result is always posted. The runnable checks callback and cancelled again on the
        // main thread, so a cancel or destroy that arrives after merge finished still silences it.
        BackgroundExecutor.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null && !cancelled) {
                    callback.onMergeDone(result != null, result);
                }
            }
        });
    }

    /**
     * Returns the video's duration in milliseconds, 0 when the file does not tell it.
     */
    private int mux(String videoPath, String audioPath, String outputPath) throws IOException {
        MediaExtractor videoExtractor = new MediaExtractor();
        MediaExtractor audioExtractor = new MediaExtractor();
        MediaMuxer muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        try {
            videoExtractor.setDataSource(videoPath);
            MediaFormat videoFormat = selectTrack(videoExtractor, "video/");
            // An unknown duration gives Long.MAX_VALUE, so the song is not cut. A 12 s video gives
            // 12000000 microseconds, and song samples stop at that time.
            long durationUs = videoFormat.containsKey(MediaFormat.KEY_DURATION)
                    ? videoFormat.getLong(MediaFormat.KEY_DURATION) : Long.MAX_VALUE;
            // The rotation hint has to be set before the muxer starts, so it comes ahead of every
            // start call.
            if (videoFormat.containsKey(MediaFormat.KEY_ROTATION)) {
                muxer.setOrientationHint(videoFormat.getInteger(MediaFormat.KEY_ROTATION));
            }
            // The video track is added first. A MediaMuxer takes no new tracks once started, so
            // each branch below adds its audio track before start is called.
            int videoTrack = muxer.addTrack(videoFormat);
            if (audioPath == null) {
                muxer.start();
            } else {
                audioExtractor.setDataSource(audioPath);
                MediaFormat audioFormat = selectTrack(audioExtractor, "audio/");
                // An AAC track is copied as it is. Any other codec goes through the Transcoder,
                // whose drainEncoder adds the track and starts the muxer.
                if (AAC.equals(audioFormat.getString(MediaFormat.KEY_MIME))) {
                    int audioTrack = muxer.addTrack(audioFormat);
                    muxer.start();
                    copySamples(audioExtractor, muxer, audioTrack, durationUs);
                } else {
                    new Transcoder(audioFormat, muxer).run(audioExtractor, durationUs);
                }
            }
            // Video samples are written after all the audio, and Long.MAX_VALUE keeps the whole
            // video.
            copySamples(videoExtractor, muxer, videoTrack, Long.MAX_VALUE);
            muxer.stop();
            // Converts microseconds to milliseconds; for example, 12000000 gives 12000.
            return durationUs == Long.MAX_VALUE ? 0 : (int) (durationUs / 1000);
        } finally {
            // Both extractors and the muxer are released on every path. The audio extractor is
            // released even when no song was given.
            videoExtractor.release();
            audioExtractor.release();
            muxer.release();
        }
    }

    /**
     * Picks the first track whose MIME type starts with the prefix (for example, "video/avc" for
     * "video/") and selects it, so reads return only that track. No match throws, which fails the
     * merge.
     */
    private static MediaFormat selectTrack(MediaExtractor extractor, String mimePrefix) throws IOException {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                extractor.selectTrack(i);
                return format;
            }
        }
        throw new IOException("No " + mimePrefix + " track");
    }

    private void copySamples(MediaExtractor extractor, MediaMuxer muxer, int track, long limitUs) {
        // Each sample must fit in this 1 MiB buffer, which readSampleData fills from offset 0 each
        // time.
        ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (!cancelled) {
            info.size = extractor.readSampleData(buffer, 0);
            info.presentationTimeUs = extractor.getSampleTime();
            // A negative size marks the track's end. A sample later than limitUs also ends the
            // copy, so a 12 s limit keeps a sample at exactly 12 s and drops the next one.
            if (info.size < 0 || info.presentationTimeUs > limitUs) {
                return;
            }
            info.offset = 0;
            // The extractor's sample flags carry key-frame marks through to the muxer.
            info.flags = extractor.getSampleFlags();
            muxer.writeSampleData(track, buffer, info);
            extractor.advance();
        }
    }

    /**
     * Decodes a song to PCM and encodes that to AAC, adding the AAC track to the muxer and starting
     * it once the encoder tells its format.
     */
    private final class Transcoder {
        private final MediaCodec decoder;
        private final MediaCodec encoder;
        private final MediaMuxer muxer;
        /**
         * Bytes of 16-bit PCM per second, used to step timestamps when one decoded buffer is split
         * across several encoder inputs.
         */
        private final int bytesPerSecond;
        private final MediaCodec.BufferInfo decoded = new MediaCodec.BufferInfo();
        private final MediaCodec.BufferInfo encoded = new MediaCodec.BufferInfo();
        /**
         * Stays -1 until drainEncoder sees the encoder's format change and adds the track.
         */
        private int track = -1;
        /**
         * Set when an encoded buffer carries end of stream, which ends run's loop.
         */
        private boolean encoderDone;

        Transcoder(MediaFormat format, MediaMuxer muxer) throws IOException {
            this.muxer = muxer;
            // The AAC output keeps the song's sample rate and channel count, and getInteger throws
            // if either key is absent. For example, 44100 Hz stereo gives 176400 bytes per second.
            int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            // 16-bit PCM
            bytesPerSecond = sampleRate * channels * 2;
            MediaFormat aacFormat = MediaFormat.createAudioFormat(AAC, sampleRate, channels);
            aacFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            aacFormat.setInteger(MediaFormat.KEY_BIT_RATE, 128000);
            // The decoder is configured from the source track's own format with no surface, so its
            // output is raw PCM in buffers.
            decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            decoder.configure(format, null, null, 0);
            encoder = MediaCodec.createEncoderByType(AAC);
            encoder.configure(aacFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        }

        /**
         * Each turn feeds at most one compressed sample to the decoder, moves at most one decoded
         * buffer to the encoder, and drains at most one encoded buffer. The loop ends on the
         * encoder's end of stream or on cancel, and both codecs are released either way.
         */
        void run(MediaExtractor extractor, long limitUs) {
            try {
                decoder.start();
                encoder.start();
                boolean inputDone = false;
                boolean decoderDone = false;
                while (!encoderDone && !cancelled) {
                    if (!inputDone) {
                        inputDone = feedDecoder(extractor, limitUs);
                    }
                    if (!decoderDone) {
                        // Once the decoder's end has been passed on, only draining continues until
                        // the encoder reports its own end.
                        decoderDone = feedEncoder();
                    }
                    drainEncoder();
                }
            } finally {
                decoder.release();
                encoder.release();
            }
        }

        /**
         * Returns true once the end of the song, or the video's end, has been queued.
         */
        private boolean feedDecoder(MediaExtractor extractor, long limitUs) {
            int index = decoder.dequeueInputBuffer(TIMEOUT_US);
            // No free input buffer within the timeout, so the next turn tries again.
            if (index < 0) {
                return false;
            }
            int size = extractor.readSampleData(decoder.getInputBuffer(index), 0);
            long time = extractor.getSampleTime();
            // The song's end, or the first sample past the video's end, queues an empty
            // end-of-stream buffer instead, which cuts the song at the limit.
            if (size < 0 || time > limitUs) {
                decoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                return true;
            }
            decoder.queueInputBuffer(index, 0, size, time, 0);
            extractor.advance();
            return false;
        }

        /**
         * Moves one decoded PCM buffer into the encoder, split over as many input buffers as it
         * takes. Returns true once the end of stream has been passed on.
         */
        private boolean feedEncoder() {
            int index = decoder.dequeueOutputBuffer(decoded, TIMEOUT_US);
            if (index < 0) {
                return false;
            }
            ByteBuffer pcm = decoder.getOutputBuffer(index);
            // Position and limit bound the valid PCM bytes, because the decoder may place them at
            // an offset in its buffer.
            pcm.position(decoded.offset);
            pcm.limit(decoded.offset + decoded.size);
            long time = decoded.presentationTimeUs;
            boolean end = (decoded.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
            // An end-of-stream buffer with no data still enters the loop once, so the encoder gets
            // its end flag with size 0.
            while (!cancelled && (pcm.hasRemaining() || end)) {
                int input = encoder.dequeueInputBuffer(TIMEOUT_US);
                if (input < 0) {
                    // Draining while waiting frees encoder input buffers, so a full encoder cannot
                    // stall this loop.
                    drainEncoder();
                    continue;
                }
                ByteBuffer buffer = encoder.getInputBuffer(input);
                buffer.clear();
                int size = Math.min(buffer.remaining(), pcm.remaining());
                // A duplicate with a tighter limit copies only size bytes without touching pcm's
                // own limit; pcm's position is then moved forward by hand.
                ByteBuffer part = pcm.duplicate();
                part.limit(pcm.position() + size);
                buffer.put(part);
                pcm.position(pcm.position() + size);
                // Only the last chunk of the final decoded buffer carries the end-of-stream flag.
                boolean last = end && !pcm.hasRemaining();
                encoder.queueInputBuffer(input, 0, size, time, last ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                // Each chunk advances the next chunk's start time by its own length in time; for
                // example, 4096 bytes at 176400 bytes per second adds 23219 microseconds.
                time += size * 1000000L / bytesPerSecond;
                if (!pcm.hasRemaining()) {
                    break;
                }
            }
            // The decoder's buffer is returned only after all of its PCM has been copied or the
            // merge has been cancelled.
            decoder.releaseOutputBuffer(index, false);
            return end;
        }

        private void drainEncoder() {
            int index = encoder.dequeueOutputBuffer(encoded, TIMEOUT_US);
            // The format change arrives before any encoded data, and only then is the AAC format
            // known, so the track is added and the muxer started here.
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                track = muxer.addTrack(encoder.getOutputFormat());
                muxer.start();
            } else if (index >= 0) {
                // Codec-config buffers hold setup data rather than audio samples, and empty
                // buffers carry nothing, so neither is written; both are still released.
                if ((encoded.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && encoded.size > 0) {
                    muxer.writeSampleData(track, encoder.getOutputBuffer(index), encoded);
                }
                encoder.releaseOutputBuffer(index, false);
                // The end flag is read after the end buffer's own data, if any, has been written.
                encoderDone = (encoded.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
            }
        }
    }
}
