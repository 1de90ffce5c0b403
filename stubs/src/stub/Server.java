// Stand-in for the app's backend (which can't be had here): a small HTTP server (JDK
// com.sun.net.httpserver) on 127.0.0.1 that answers the calls the app makes at ProjectSettings.url,
// written from the app's callers. The state and rules are in Market, the seed data in
// stubs/catalogue.json, and every picture is stubs/placeholder.png.
// Tests: Server.startShared() before the app's classes load (it sets the system property
// selnerex.server that ProjectSettings reads). Alone:
//   mvn -o -q test-compile exec:java -Dexec.mainClass=stub.Server -Dexec.classpathScope=test [-Dselnerex.port=8080]
// (the port is a system property: exec.args would reach the build's own exec execution too).
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

public class Server {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String INVALID_GRANT = "invalid_grant";
    private static Server shared;

    private final HttpServer http;
    private final Market market;
    private final byte[] picture;

    /**
     * Starts one server per class loader (so one per Robolectric sandbox) on a free port and points
     * the app at it through the system property selnerex.server. Call it before the app's classes
     * load, as ProjectSettings reads the property once.
     */
    public static synchronized Server startShared() {
        if (shared == null) {
            shared = start(0);
            System.setProperty("selnerex.server", shared.url());
        }
        return shared;
    }

    /** Starts a server on 127.0.0.1 and the given port (0 for a free one). */
    public static Server start(int port) {
        try {
            return new Server(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Server(int port) throws IOException {
        Path dir = Path.of(System.getProperty("selnerex.stubs", "stubs"));
        market = new Market(dir.resolve("catalogue.json"));
        picture = Files.readAllBytes(dir.resolve("placeholder.png"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    /** The address the app is pointed at, e.g. "http://127.0.0.1:8080/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The code sent for this phone (as the app sends it) and not yet used; null when none. */
    public String lastCode(String phone) {
        synchronized (market) {
            try {
                Market.User user = market.users.get(Market.phone(phone));
                return user == null ? null : user.code;
            } catch (Market.Refused malformed) {
                return null;
            }
        }
    }

    /** Forgets every token handed out: the next call with one gets 401, as on expiry. */
    public void forgetTokens() {
        synchronized (market) {
            market.tokens.clear();
        }
    }

    /** The provider's next step (accept, prepare, send); returns the new status. */
    public int advance(long orderId) {
        synchronized (market) {
            return market.advance(orderId);
        }
    }

    /** An order's status (1 requested .. 7 cancelled), or 0 when there is no such order. */
    public int status(long orderId) {
        synchronized (market) {
            Market.Order order = market.orders.get(orderId);
            return order == null ? 0 : order.status;
        }
    }

    /** Blocks a registered user: address/get and order/create refuse them. */
    public void block(String phone) {
        synchronized (market) {
            market.users.get(Market.phone(phone)).blocked = true;
        }
    }

    /** Support messages received, each "phone|title|message". */
    public List<String> messages() {
        synchronized (market) {
            return new ArrayList<>(market.messages);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "").toLowerCase(Locale.ROOT);
            Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            parse(exchange.getRequestURI().getRawQuery(), params);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject json = new JsonObject();
            if (contentType != null && contentType.contains("json")) {
                if (!body.isBlank()) json = JsonParser.parseString(body).getAsJsonObject();
            } else parse(body, params);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String bearer = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            Object answer;
            synchronized (market) {
                answer = route(path, params, json, base, bearer);
            }
            if (answer instanceof byte[]) {
                type = "image/png";
                out = (byte[]) answer;
            } else if (answer instanceof String) {
                type = "text/html; charset=utf-8";
                out = ((String) answer).getBytes(StandardCharsets.UTF_8);
            } else out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        } catch (Market.Refused refused) {
            status = refused.status;
            Object answer = status == 401 ? Market.obj("Message", Market.DENIED)
                    : INVALID_GRANT.equals(refused.getMessage())
                    ? Market.obj("error", INVALID_GRANT, "error_description", "The user name or password is incorrect.")
                    : Market.obj("Errors", List.of(refused.getMessage()));
            out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException malformed) { // a request the app's callers would not make
            malformed.printStackTrace();
            status = 400;
            out = GSON.toJson(Market.obj("Errors", List.of("Bad Request"))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private Object route(String path, Map<String, String> p, JsonObject json, String base, String bearer) {
        Market m = market;
        switch (path) {
            case "token":
                Map<String, Object> token = m.token(p);
                if (token == null) throw new Market.Refused(400, INVALID_GRANT);
                return token;
            case "api/account/login": return m.login(p);
            case "api/account/register": return m.register(p);
            case "api/account/resend": return m.resend(p);
            case "api/account/confirmlogin":
            case "api/account/confirmregister": return m.confirm(p);
            case "api/account/deletefcmtoken": return m.deleteFcmToken(m.user(bearer), bearer);
            case "api/customer/updateprofile": return m.updateProfile(m.user(bearer), p);
            case "api/customer/reportproblem": return m.reportProblem(m.user(bearer), p);
            case "api/customer/initialget": return m.initialGet(base);
            case "api/provider/getall": return m.providers(false, base);
            case "api/provider/getallsupermarket": return m.providers(true, base);
            case "api/provider/getallcategory": return Market.obj("Model", m.catalogue.Categories);
            case "api/provider/getinfosupermarket": return m.superMarketInfo(m.provider(p.getOrDefault("id", "1")));
            case "api/provider/get": return m.menu(m.provider(p.get("id")), base, false, null, null);
            case "api/provider/getsubcategoriesandproducts":
                return m.menu(m.provider(p.getOrDefault("providerid", "1")), base, true, p.get("categoryid"), null);
            case "api/provider/searchproducts":
                return m.menu(m.provider(p.getOrDefault("providerid", "1")), base, true, null, p.getOrDefault("query", "").trim());
            case "api/provider/searchfood": return m.searchFood(p.get("query"), base);
            case "api/provider/getreview": return m.reviews(m.provider(p.get("providerid")));
            case "api/slider/getactivesliderimages": return Market.obj("Model", m.catalogue.Sliders);
            case "api/address/get":
                Market.User user = m.user(bearer);
                if (user.blocked) throw new Market.Refused(400, "User Block");
                return m.addresses(user, m.provider(p.get("providerid")));
            case "api/order/create": return m.createOrder(m.user(bearer), json);
            case "api/order/getall": return m.allOrders(m.user(bearer));
            case "api/order/getlastorder": return m.lastOrder(m.user(bearer), p.get("orderid"));
            case "api/order/get": return m.orderLines(m.user(bearer), p.get("orderid"));
            case "api/order/changestatus": return m.changeStatus(m.user(bearer), p);
            case "api/order/submitrating": return m.submitRating(m.user(bearer), json);
            case "api/order/hasorderwithscore": return m.hasOrderWithScore(m.user(bearer));
            case "api/config/getway":
                m.user(bearer);
                return m.gateways();
            case "stub/advance": return Market.obj("Model", m.advance(Market.parseId(p.getOrDefault("orderid", ""))));
            default:
                if (path.startsWith("payment/")) return paymentPage(p.get("orderid"));
                if (path.startsWith("content/") || path.endsWith(".jpg") || path.endsWith(".png")) return picture;
                throw new Market.Refused(404, "Not Found");
        }
    }

    /** The billing stand-in: it shows the sum and leaves the order unpaid. */
    private String paymentPage(String orderId) {
        Market.Order order = orderId == null ? null : market.orders.get(Market.parseId(orderId));
        if (order == null) throw new Market.Refused(404, "Order Not Found");
        return "<!DOCTYPE html><html dir=\"rtl\" lang=\"fa\"><head><meta charset=\"utf-8\"><title>پرداخت</title></head>"
                + "<body><h1>درگاه پرداخت نمونه</h1><p>سفارش " + order.id + " از " + order.provider.Name + "، مبلغ "
                + (order.food + order.delivery) + " تومان</p><p>این درگاه نمونه است: پرداخت انجام نشد و سفارش پرداخت نشده می‌ماند.</p>"
                + "</body></html>";
    }

    public static void main(String[] args) throws InterruptedException {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("selnerex.port", 8080));
        System.out.println("[stub] market stand-in at " + server.url() + " (codes are printed here); Ctrl-C stops it");
        new CountDownLatch(1).await();
    }
}
