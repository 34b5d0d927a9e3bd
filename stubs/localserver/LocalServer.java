// Stand-in for the programs' own servers, on this machine: the app config (the Firebase hosting that
// ConfigManager fetches from), Handset's content, menu and site-map services, ME's app host (apps, theaters)
// and NewsMag's issue feed. The start commands run it on a folder of made-up data files (stubs/localserver/
// handset, me, newsmag) and point the programs' local-server settings at it. It answers every request, of any
// method, from those files by path and query:
//   the file at the path (a folder: its index.json), else the path with ".json" added; a request with a query
//   first looks for that name with "@" and the query added ("theater/home@page=2.json");
//   a path ending in ".zip" whose folder (the name less ".zip") exists gets that folder's files as a zip;
//   in a .json file, ${base} stands for this server's address ("http://localhost:PORT/");
//   anything else is 404. Each request and the file that answered it are printed.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class LocalServer {
    private final File root;
    private final HttpServer server;

    private LocalServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", this::answer);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    /**
     * The data files of [program] (handset, me, newsmag): stubs/localserver/[program] of the source tree, found from
     * the working directory (the tree or one of its modules).
     */
    public static File dataFolder(String program) {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (; dir != null; dir = dir.getParentFile()) {
            File data = new File(dir, "stubs/localserver/" + program);
            if (data.isDirectory()) return data;
        }
        throw new IllegalStateException("no stubs/localserver/" + program + " above " + System.getProperty("user.dir"));
    }

    /** Starts a server on this machine answering from the data files under [root]. */
    public static LocalServer start(File root) throws IOException {
        LocalServer local = new LocalServer(root);
        local.server.start();
        return local;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** This server's address, "http://localhost:PORT/". */
    public String getBase() {
        return "http://localhost:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        try (InputStream request = exchange.getRequestBody()) {
            request.readAllBytes();
        }
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        String query = uri.getRawQuery();
        File file = find(path, query);
        byte[] body = null;
        String type = "application/octet-stream";
        if (file != null && file.isFile()) {
            body = Files.readAllBytes(file.toPath());
            if (file.getName().endsWith(".json")) {
                body = new String(body, StandardCharsets.UTF_8).replace("${base}", getBase()).getBytes(StandardCharsets.UTF_8);
                type = "application/json";
            } else if (file.getName().endsWith(".png")) {
                type = "image/png";
            } else if (file.getName().endsWith(".pdf")) {
                type = "application/pdf";
            }
        } else if (file != null) {
            body = zip(file);
            type = "application/zip";
        }
        System.out.println("local server: " + exchange.getRequestMethod() + " " + uri + " -> "
                + (file == null ? "404" : root.toPath().relativize(file.toPath())));
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }

    /** The file that answers [path] with [query] (a folder: the one to zip), or null. */
    private File find(String path, String query) {
        if (path.contains("..")) return null;
        File exact = new File(root, path);
        if (query != null) {
            File withQuery = new File(root, path + "@" + query + ".json");
            if (withQuery.isFile()) return withQuery;
        }
        if (exact.isFile()) return exact;
        if (exact.isDirectory() && new File(exact, "index.json").isFile()) return new File(exact, "index.json");
        File json = new File(root, path + ".json");
        if (json.isFile()) return json;
        if (path.endsWith(".zip")) {
            File folder = new File(root, path.substring(0, path.length() - ".zip".length()));
            if (folder.isDirectory()) return folder;
        }
        return null;
    }

    private static byte[] zip(File folder) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (!file.isFile()) continue;
                    zip.putNextEntry(new ZipEntry(file.getName()));
                    zip.write(Files.readAllBytes(file.toPath()));
                    zip.closeEntry();
                }
            }
        }
        return bytes.toByteArray();
    }
}
