/*
 * Tests that ApiClient.sendDataToServer posts JSON and logs the reply under the "Volley" tag, via
 * a local echo server that https URLs are rerouted to.
 */
package com.synera;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.net.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void postsTheLogAndLogsTheAnswer() throws Exception {
        // Stands in for the site: echoes each POST.
        HttpServer site = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        site.createContext("/wp-json/appsite/v1/update-app-log/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders("POST".equals(exchange.getRequestMethod()) ? 200 : 405, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        site.start();
        // Other protocols get null and keep their default handlers, so the rerouted http URL
        // doesn't loop back here; the JVM accepts this factory only once.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws java.io.IOException {
                return new URL("http://localhost:" + site.getAddress().getPort() + url.getFile()).openConnection();
            }
        });

        ApiClient.sendDataToServer(RuntimeEnvironment.getApplication(), new JSONObject().put("log", "started"));
        // Waits at most 200 rounds of 50 ms, about ten seconds, running queued main-looper work so
        // the response callback can log.
        for (int i = 0; i < 200 && ShadowLog.getLogsForTag("Volley").isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Response: {\"log\":\"started\"}", ShadowLog.getLogsForTag("Volley").get(0).msg);
        int threads = Thread.activeCount();
        ApiClient.sendDataToServer(RuntimeEnvironment.getApplication(), new JSONObject());
        // Compared right after the call, so the send must not leave an extra thread running.
        assertEquals(threads, Thread.activeCount());
        site.stop(0);
    }
}
