/*
 * Serves the decrypter's files over HTTP on the loopback address so a media player can read them
 * by path. start() prepares the decrypter, binds the socket and runs an accept loop on a daemon
 * thread. Each accepted connection gets its own daemon worker that runs serve(). serve() reads the
 * request, asks the decrypter for the length, works out the byte span from any Range header,
 * writes the headers, then copies the decrypted bytes from the range start. stop() closes the
 * shared socket, which ends the accept loop.
 */
package com.britetor.utils;

import com.orhanobut.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * A small HTTP server on the loopback address that streams the files of an encrypted package to
 * the media player, decrypting as it sends. GET and HEAD are answered; a "Range: bytes=" request
 * gets 206 with that part, so the player can seek. The request path is the file's logical path,
 * e.g. http://127.0.0.1:8578 + decrypter.getLoadingSource().
 */
public class EncryptedMediaStreamingServer {

    private static final String HOST = "127.0.0.1";

    private final Decrypter decrypter;
    /**
     * Zero lets the system pick a free port; getServerPort() reports the real one once bound.
     */
    private final int port;
    /**
     * Written by start() and cleared by stop(), and read by isRunning() and getServerPort(),
     * possibly on other threads; volatile makes each change visible to them.
     */
    private volatile ServerSocket serverSocket;

    /**
     * Listens on a free port, see getServerPort().
     */
    public EncryptedMediaStreamingServer(Decrypter decrypter) {
        this(decrypter, 0);
    }

    public EncryptedMediaStreamingServer(Decrypter decrypter, int port) {
        this.decrypter = decrypter;
        this.port = port;
    }

    public void start() throws IOException {
        // Prepared before the socket exists, so no request can reach the decrypter earlier.
        decrypter.prepare();
        ServerSocket socket = new ServerSocket();
        // Must be set before bind to take effect; it lets a fixed port be bound again soon after
        // stop() while old connections linger.
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getByName(HOST), port));
        serverSocket = socket;
        // The loop gets this socket rather than the field, so clearing the field in stop() leaves
        // the loop running until the socket itself is closed.
        Thread acceptor = new Thread(() -> accept(socket), "media-streaming-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public void stop() {
        ServerSocket socket = serverSocket;
        // Cleared before closing, so isRunning() turns false and getServerPort() falls back to the
        // configured port at once.
        serverSocket = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public boolean isRunning() {
        ServerSocket socket = serverSocket;
        return socket != null && !socket.isClosed();
    }

    public String getHost() {
        return HOST;
    }

    public int getServerPort() {
        ServerSocket socket = serverSocket;
        return socket != null ? socket.getLocalPort() : port;
    }

    private void accept(ServerSocket socket) {
        // Closing the socket makes a blocked accept() throw; the catch swallows that and this
        // check ends the loop.
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread worker = new Thread(() -> serve(client), "media-streaming-request");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                // Closed by stop().
            }
        }
    }

    /**
     * One request per connection; the player opens a new one for each range.
     */
    private void serve(Socket client) {
        try (Socket socket = client) {
            InputStream request = socket.getInputStream();
            // "GET /movie.mp4 HTTP/1.1" splits into method, path and version.
            String[] requestLine = readLine(request).split(" ");
            String range = null;
            // readLine() also returns "" at end of stream, so a cut-off request ends the header
            // loop too.
            for (String header = readLine(request); !header.isEmpty(); header = readLine(request)) {
                if (header.toLowerCase(Locale.ROOT).startsWith("range:")) {
                    // Drops the six characters of "range:"; if the header repeats, the last one
                    // wins.
                    range = header.substring(6).trim();
                }
            }
            OutputStream out = socket.getOutputStream();
            String path = requestLine.length > 1 ? requestLine[1] : "/";
            long length = decrypter.getLength(path);
            // A negative length from the decrypter is taken as an unknown path.
            if (length < 0) {
                respond(out, "404 Not Found", "Content-Length: 0\r\n");
                return;
            }
            long start = 0;
            long end = length - 1;
            if (range != null && range.startsWith("bytes=")) {
                // Only the first span of a list is used. "bytes=0-99,200-299" gives bounds {"0",
                // "99"}.
                String[] bounds = range.substring(6).split(",")[0].split("-", 2);
                if (bounds[0].trim().isEmpty()) {
                    // Suffix form: with length 1000, "bytes=-200" gives start 800 and end 999, the
                    // last 200 bytes.
                    start = Math.max(0, length - Long.parseLong(bounds[1].trim()));
                } else {
                    start = Long.parseLong(bounds[0].trim());
                    if (bounds.length > 1 && !bounds[1].trim().isEmpty()) {
                        // Clamped to the file. With length 1000, "bytes=500-5000" gives 500 to
                        // 999.
                        end = Math.min(end, Long.parseLong(bounds[1].trim()));
                    }
                }
                // With length 1000, "bytes=1000-" gives start 1000 past end 999, so 416.
                if (start > end) {
                    respond(out, "416 Range Not Satisfiable", "Content-Range: bytes */" + length + "\r\nContent-Length: 0\r\n");
                    return;
                }
            }
            long count = end - start + 1;
            String headers = "Content-Type: " + decrypter.getMimeType(path) + "\r\n"
                    + "Accept-Ranges: bytes\r\n"
                    + "Content-Length: " + count + "\r\n"
                    + (range != null ? "Content-Range: bytes " + start + "-" + end + "/" + length + "\r\n" : "");
            respond(out, range != null ? "206 Partial Content" : "200 OK", headers);
            if (requestLine[0].equals("HEAD")) {
                return;
            }
            try (InputStream data = decrypter.getInputStream(path, start)) {
                byte[] buffer = new byte[16 * 1024];
                while (count > 0 && data != null) {
                    // The cast fits because the value is at most the 16 KiB buffer size.
                    int read = data.read(buffer, 0, (int) Math.min(buffer.length, count));
                    if (read < 0) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    count -= read;
                }
            }
            out.flush();
        } catch (IOException | RuntimeException e) {
            // The player closes connections it no longer needs, often in mid-send.
            Logger.d("Media request ended. " + e.getMessage());
        }
    }

    private static void respond(OutputStream out, String status, String headers) throws IOException {
        // Every reply closes the connection, matching one request per connection.
        out.write(("HTTP/1.1 " + status + "\r\n" + headers + "Connection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        // Reads byte by byte so nothing past the headers is consumed; CR is dropped and LF ends
        // the line.
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("ISO-8859-1");
    }
}
