package com.aw.musicvideo.music;

import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Looper;

import com.blueart.baofu.videomaker.R;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.net.BindException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import musicserver.MusicServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the stand-in music server of stubs/ in this process for one test, on the port of the app's
 * music_server_url. Another test run on this machine may hold that port for a while: it waits.
 */
public class MusicServerRule extends ExternalResource {

    private MusicServer server;

    @Override
    protected void before() throws Exception {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.music_server_url)).getPort();
        for (int tries = 0; server == null; tries++) {
            try {
                MusicServer started = new MusicServer(Paths.get("stubs/server/musicserver"), port);
                started.start();
                server = started;
            } catch (BindException e) {
                if (tries == 1200) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Runs the main looper until the server's answers, which come on other threads, bring about
     * the condition.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(what, condition.getAsBoolean());
    }
}
