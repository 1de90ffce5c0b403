/*
 * Downloads a URL through HttpURLConnection into a byte array; getUrlString turns those bytes into
 * text with the platform default charset. The connection is disconnected in the finally block,
 * whether the read succeeds or throws.
 */
package ir.selnerex.customer.Utility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PhotoFetcher {
    public byte[] getUrlBytes (String urlSpec) throws IOException {
        URL url = new URL(urlSpec);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = connection.getInputStream();

            // Any status other than 200, such as 204, throws IOException with the response message
            // followed by the URL.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException(connection.getResponseMessage() + urlSpec);
            }

            int bytesRead = 0;
            byte[] buffer = new byte[1024];
            // Copies the body in 1 KB chunks until read returns -1 at the end of the stream.
            while ((bytesRead = in.read(buffer)) > 0) {
                out.write(buffer, 0, bytesRead);
            }
            out.close();
            return out.toByteArray();

        } finally {
            connection.disconnect();
        }
    }

    public String getUrlString(String urlSpec) throws IOException{
        return new String(getUrlBytes(urlSpec));
    }

}
