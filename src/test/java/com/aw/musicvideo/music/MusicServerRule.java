package com.aw.musicvideo.music;

import android.net.Uri;

import com.blueart.baofu.videomaker.R;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.net.BindException;
import java.nio.file.Paths;

import musicserver.MusicServer;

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
}
