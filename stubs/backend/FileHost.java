// Stand-in for the family app's file host: the archive's stored files over plain HTTP/1.1 on 127.0.0.1.
package backend;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.Function;

/**
 * Answers GET and HEAD of a path with the bytes its lookup gives (404 when none), or the part a
 * Range asks for, one connection at a time, each closed after its answer. It names the length "Content-Length", as Aria (the
 * family app's downloader) looks it up: the JDK's HTTP server, which serves the API, writes
 * "Content-length", and this host's URL connection keeps a header's name as it came.
 */
final class FileHost implements Closeable {
    private final ServerSocket socket;

    FileHost(Function<String, byte[]> files) {
        try {
            socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        Thread thread = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket client = socket.accept()) {
                    answer(client, files);
                } catch (IOException e) {
                    // A closed host or a client gone: the next connection is answered.
                }
            }
        }, "backend-files");
        thread.setDaemon(true);
        thread.start();
    }

    /** The host's address, ending with "/". */
    String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    private static void answer(Socket client, Function<String, byte[]> files) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
        String[] line = String.valueOf(in.readLine()).split(" ");
        String range = null;
        for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
            if (header.regionMatches(true, 0, "Range:", 0, 6)) range = header.substring(6).trim();
        }
        byte[] file = line.length > 1 ? files.apply(line[1].substring(1)) : null;
        String status = file == null ? "404 Not Found" : "200 OK";
        byte[] body = file == null ? new byte[0] : file;
        if (file != null && range != null && range.startsWith("bytes=")) {
            // "bytes=FROM-[TO]", TO included: that part of the file.
            String[] bounds = range.substring(6).split("-", -1);
            int from = Math.min(Integer.parseInt(bounds[0].trim()), file.length);
            int to = bounds[1].trim().isEmpty() ? file.length - 1 : Math.min(Integer.parseInt(bounds[1].trim()), file.length - 1);
            body = Arrays.copyOfRange(file, from, Math.max(from, to + 1));
            status = "206 Partial Content\r\nContent-Range: bytes " + from + "-" + to + "/" + file.length;
        }
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/octet-stream\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        if (!"HEAD".equals(line[0])) out.write(body);
        out.flush();
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
