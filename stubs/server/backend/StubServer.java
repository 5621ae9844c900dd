/*
 * Stand-in for the hospital's backend, which can't be had here. Plain JDK HTTP server + Gson on
 * 127.0.0.1: it serves only the paths that the app's jobs call, with the envelope that
 * appframe.network.response.MResponse reads. Reference data comes from ../seed.json; what a person
 * does is kept in memory (State). Tests and AppStart start it in-process; README shows how to run
 * it on its own.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import java.util.concurrent.atomic.AtomicInteger;

public class StubServer {

    /** The app's base path, as in NetPathConstants.SERVER_URL. */
    public static final String BASE = "/eHospital2/";

    /** A business refusal: the code and message go to MyCallBack.onFailure unchanged. */
    public static class Refusal extends Exception {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its requestData, and the account its token belongs to. */
    public static class Request {
        public final JsonObject data;
        public final String token;
        /** The whole body: PageRequestParams sends pageNumber and pageSize beside requestData. */
        public JsonObject body = new JsonObject();
        private final State state;

        Request(JsonObject data, String token, State state) {
            this.data = data;
            this.token = token;
            this.state = state;
        }

        public String str(String key) {
            JsonElement e = data.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        /** The signed-in account, or a refusal when the token is unknown. */
        public State.Account account() throws Refusal {
            State.Account account = state.sessions.get(token);
            if (account == null) {
                throw new Refusal(401, "请先登录");
            }
            return account;
        }
    }

    public interface Route {
        Object handle(Request request) throws Refusal;
    }

    private static StubServer sShared;

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final Map<String, Route> routes = new HashMap<>();
    public final State state;
    private final HttpServer server;

    public StubServer(String seedPath) throws IOException {
        state = new State(seedPath);
        HospitalRoutes.register(this);
        AccountRoutes.register(this);
        BookingRoutes.register(this);
        PayRoutes.register(this);
        InHospitalRoutes.register(this);
        ReportRoutes.register(this);
        ServiceRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /**
     * The one server of this class loader, started on first use; it points the app at itself
     * through the SERVER_URL system property that NetPathConstants reads.
     */
    public static synchronized StubServer shared() throws IOException {
        if (sShared == null) {
            sShared = new StubServer(System.getProperty("stub.seed", "stubs/server/seed.json"));
            System.setProperty("SERVER_URL", sShared.url());
            System.setProperty("URL_APP_UPDATE", sShared.url() + "app_android.json");
        }
        return sShared;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    private final AtomicInteger served = new AtomicInteger();
    private final AtomicInteger inFlight = new AtomicInteger();

    /** How many requests have been answered (lets a driver wait until the app's requests have settled). */
    public int served() {
        return served.get();
    }

    public boolean busy() {
        return inFlight.get() > 0;
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            served.incrementAndGet();
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        path = path.startsWith(BASE) ? path.substring(BASE.length()) : path.substring(1);
        if (path.startsWith("files/")) {
            sendPicture(exchange, path);
            return;
        }
        JsonObject reply = new JsonObject();
        Route route = routes.get(path);
        if (route == null) {
            reply.addProperty("responseCode", 404);
            reply.addProperty("responseMessage", "未知接口：" + path);
        } else {
            JsonObject body = readBody(exchange.getRequestBody());
            JsonElement data = body.get("requestData");
            JsonElement token = body.get("requestToken");
            Request request = new Request(data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject(),
                    token == null || token.isJsonNull() ? "" : token.getAsString(), state);
            request.body = body;
            try {
                Object result;
                synchronized (state) {
                    result = route.handle(request);
                }
                reply.addProperty("responseCode", 200);
                reply.addProperty("responseMessage", "成功");
                if (result instanceof State.Session) {
                    reply.addProperty("responseToken", ((State.Session) result).token);
                    result = ((State.Session) result).data;
                }
                reply.add("responseData", gson.toJsonTree(result));
            } catch (Refusal refusal) {
                reply.addProperty("responseCode", refusal.code);
                reply.addProperty("responseMessage", refusal.getMessage());
            }
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A picture named in the data (banner, logos): one solid colour, told apart by its name. */
    private static void sendPicture(HttpExchange exchange, String path) throws IOException {
        BufferedImage image = new BufferedImage(640, 256, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private static JsonObject readBody(InputStream in) throws IOException {
        byte[] bytes = in.readAllBytes();
        if (bytes.length == 0) {
            return new JsonObject();
        }
        JsonElement body = new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8));
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? args[0] : "stubs/server/seed.json");
        System.out.println("Backend stand-in at " + server.url());
        System.out.println("Point the app at it with -DSERVER_URL=" + server.url());
    }
}
