// Server stand-in (tests and tries only): the game's own server cannot be had here. This one serves
// the big photos (drawbi_####.jpg) from a folder under /jigsaw/ and answers the GamesAPI commands
// under /gamesapi/GamesAPI with the reply GameRawResponse reads, keeping every command it received.
package com.renleria.puzzle.wallpaper.realpuzzle.server;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class JigsawServer {
    public static final int DEFAULT_PORT = 18765;

    /** Each received command: its name and its parameters (the JSON inside the wrapper). */
    public final List<JsonValue> receivedCommands = new CopyOnWriteArrayList<>();
    /** When set, every request is answered with this HTTP status and an empty body. */
    public volatile int forcedStatus;
    private final HttpServer httpServer;

    public JigsawServer(int port, final File photosFolder) throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        httpServer.createContext("/jigsaw/", exchange -> {
            File photo = new File(photosFolder, new File(exchange.getRequestURI().getPath()).getName());
            if (forcedStatus != 0 || !photo.isFile()) reply(exchange, forcedStatus != 0 ? forcedStatus : 404, new byte[0]);
            else reply(exchange, 200, Files.readAllBytes(photo.toPath()));
        });
        httpServer.createContext("/gamesapi/GamesAPI", exchange -> {
            if (forcedStatus != 0) {
                reply(exchange, forcedStatus, new byte[0]);
                return;
            }
            JsonValue wrapper = new JsonReader().parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JsonValue command = new JsonReader().parse(wrapper.getString("jsonContents"));
            command.name = wrapper.getString("cmdName");
            receivedCommands.add(command);
            String response = "{\"status\":\"OK\",\"reason\":\"\",\"originalCmdName\":\"" + command.name
                    + "\",\"responseId\":" + receivedCommands.size() + ",\"contentsJSON\":\"\"}";
            reply(exchange, 200, response.getBytes(StandardCharsets.UTF_8));
        });
        httpServer.start();
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        httpServer.stop(0);
    }

    /** Serves stubs/server/photos on DEFAULT_PORT, where the surefire settings point the game. */
    public static void main(String[] args) throws IOException {
        new JigsawServer(DEFAULT_PORT, new File("stubs/server/photos"));
        System.out.println("Serving on http://localhost:" + DEFAULT_PORT + "/");
    }
}
