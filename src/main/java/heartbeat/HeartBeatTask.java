/*
 * Runs on the controller's executor in one of two modes. Mode 0 stores a heartbeat for the current
 * user agent at the current time. Any other mode reads every stored heartbeat, deletes them and
 * returns them as one encoded JSON payload. Both modes lock the controller, which checkStatus also
 * locks, so a read and its delete cannot interleave with a store.
 */
package heartbeat;

import agent.UserAgentSource;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartBeatTask implements Callable {
    public final int mode;
    public final HeartBeatController controller;

    public HeartBeatTask(HeartBeatController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    private final void storeHeartBeat() {
        HeartBeatController controller = this.controller;
        synchronized (controller) {
            HeartBeatStorage storer = (HeartBeatStorage) controller.storage.get();
            long currentTimeMillis = System.currentTimeMillis();
            storer.storeHeartBeat(((UserAgentSource) controller.agentProvider.get()).getUserAgent(), currentTimeMillis);
        }
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (mode) {
            case 0:
                storeHeartBeat();
                return null;
            default:
                HeartBeatController controller = this.controller;
                synchronized (controller) {
                    HeartBeatStorage storer = (HeartBeatStorage) controller.storage.get();
                    // Entries are removed before encoding starts, so an exception later in this
                    // block leaves storage already empty.
                    ArrayList heartbeatsToSend = storer.getAllHeartBeats();
                    storer.deleteAllHeartBeats();
                    JSONArray heartBeatsJson = new JSONArray();
                    for (int i = 0; i < heartbeatsToSend.size(); i++) {
                        HeartBeatEntry heartbeat = (HeartBeatEntry) heartbeatsToSend.get(i);
                        JSONObject singleHeartBeatJson = new JSONObject();
                        singleHeartBeatJson.put("agent", heartbeat.agent);
                        // Each entry becomes an object with its agent string and its dates list as
                        // a JSON array, all inside a body that carries "version" "2".
                        singleHeartBeatJson.put("dates", new JSONArray(heartbeat.dates));
                        heartBeatsJson.put(singleHeartBeatJson);
                    }
                    JSONObject bodyJson = new JSONObject();
                    bodyJson.put("heartbeats", heartBeatsJson);
                    bodyJson.put("version", "2");
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // Gzipped JSON, encoded as URL-safe Base64 without padding or line wraps
                    try (Base64OutputStream base64OutputStream = new Base64OutputStream(outputStream, 11)) {
                        try (GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream)) {
                            byte[] bytes = bodyJson.toString().getBytes("UTF-8");
                            gzipOutputStream.write(bytes);
                        }
                    }
                    // Base64 output is plain ASCII, so decoding the buffer as UTF-8 yields exactly
                    // the encoded text.
                    return outputStream.toString("UTF-8");
                }
        }
    }
}
