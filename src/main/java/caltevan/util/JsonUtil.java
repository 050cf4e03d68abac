/*
 * Fetches a URL and parses its body as JSON with Gson, using one timeout for both connecting and
 * reading.
 */
package caltevan.util;

import com.google.common.base.Charsets;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;

public class JsonUtil
{
    /**
     * Reads and parses the body behind the URL; the JVM's proxy settings apply.
     */
    public static JsonElement readFromUrl(URL url, int timeout) throws IOException
    {
        URLConnection connection = url.openConnection();
        // Both timeouts are in milliseconds; 0 means waiting without limit, as URLConnection
        // defines.
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);

        // The body is decoded as UTF-8 whatever the response declares, and the reader is closed
        // even when parsing throws.
        try (Reader reader = new InputStreamReader(connection.getInputStream(), Charsets.UTF_8))
        {
            return new JsonParser().parse(reader);
        }
    }
}
