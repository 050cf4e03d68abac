/*
 * Runs VersionChecker against a local HTTP server that answers /version/latest.json with _body. A
 * newer version sets the flag and becomes the newest version. An equal version clears the flag. A
 * body without a version field leaves the flag false, with 0.3.5-beta reported as newest.
 */
package caltevan.launch;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class VersionCheckerTest
{
    /**
     * Static so the anonymous handler always serves the latest body; each step below changes it
     * before the checker fetches.
     */
    private static String _body;

    @Test
    public void onlyANewerVersionSetsTheFlag() throws Exception
    {
        // Port 0 lets the system choose a free port, which is read back below through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/version/latest.json", new HttpHandler()
        {
            @Override
            public void handle(HttpExchange exchange) throws IOException
            {
                byte[] body = _body.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        _body = "{\"version\": \"0.4.0\"}";
        // Runs on the test thread rather than as a started thread, so the result is settled before
        // the assertions.
        new VersionChecker().run();
        assertTrue(VersionChecker.newerVersionAvailable());
        assertEquals("0.4.0", VersionChecker.getNewestVersion().toString());

        _body = "{\"version\": \"0.3.5-beta\"}";
        new VersionChecker().run();
        assertFalse(VersionChecker.newerVersionAvailable());

        _body = "{\"name\": \"CalteVan\"}";
        new VersionChecker().run();
        assertFalse(VersionChecker.newerVersionAvailable());
        assertEquals("0.3.5-beta", VersionChecker.getNewestVersion().toString());
    }
}
