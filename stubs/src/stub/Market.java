// Stand-in for the app's backend (which can't be had here): the market's state and rules.
// Accounts, one-time codes, tokens, addresses, orders, ratings and reviews are kept in memory
// over the seed catalogue in stubs/catalogue.json; Server carries them over HTTP.
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Market {

    /** A refused call: Server answers it with this status and {"Errors":[text]}. */
    static class Refused extends RuntimeException {
        final int status;

        Refused(int status, String text) {
            super(text);
            this.status = status;
        }
    }

    static final String DENIED = "Authorization has been denied for this request.";

    // The seed catalogue's shape (field names are the JSON keys).
    static class Catalogue {
        String Version, SupportPhone, UpdatePath;
        List<Area> Areas;
        List<Category> Categories;
        List<Slider> Sliders;
        List<Gateway> Gateways;
        List<Provider> Providers;
    }

    static class Area { int Id; String Name; }
    static class Category { int Id; String Name, Image; }
    static class Slider { String ImageUrl, Link, LinkType; }
    static class Gateway { boolean Enable; String Image, CallBackUrl, BankUrl; }
    static class Review { String UserName, Comment, ReviewDate; int Score; }

    static class Provider {
        int Id, PrepareTimeMin, PrepareTimeMax;
        String Name, Type, IsOpen, Slagen, Address, Phone, Areas;
        long MinSendCost, FreeDeliveryLimit;
        boolean CashSupport, Scheduled, IsDeliveryByPlatform;
        int[] Hours;
        Map<String, Long> AreaCosts;
        List<Food> Foods;
        List<Review> Reviews;
    }

    static class Food {
        long Id, Price;
        Long OriginalPrice;
        Integer CategoryId;
        int Status; // 1 normal, 2 special, 3 unavailable (the app's reading)
        String Name, Description, Group;

        int discount() {
            return OriginalPrice == null || OriginalPrice <= Price ? 0 : (int) ((OriginalPrice - Price) * 100 / OriginalPrice);
        }
    }

    static class User {
        String phone, first = "", last = "", password, pendingPassword, code, fcmToken;
        boolean registered, blocked;
        long codeAt = Long.MIN_VALUE / 2;
        int wrongCodes;
        final List<Map<String, Object>> addresses = new ArrayList<>();
    }

    static class Order {
        long id, food, delivery;
        int status = 1, number, areaId;
        User user;
        Provider provider;
        boolean payInPlace, rated;
        String address, scheduledTime, description, cancelComment = "";
        String requested, confirmed, begun, sent, paid;
        final List<Object[]> lines = new ArrayList<>(); // {name, unit price, count}
    }

    final Catalogue catalogue;
    final Map<String, User> users = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final List<String> messages = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long nextOrderId = 1, nextAddressId = 1;

    Market(Path catalogueFile) throws IOException {
        catalogue = new Gson().fromJson(Files.readString(catalogueFile, StandardCharsets.UTF_8), Catalogue.class);
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    static final Map<String, Object> DONE = obj("Result", "Done");

    // ---- accounts ----

    /** Iranian mobile number 09xxxxxxxxx; Persian and Arabic digits are read as digits. */
    static String phone(String username) {
        StringBuilder sb = new StringBuilder();
        for (char c : String.valueOf(username).trim().toCharArray())
            sb.append(c >= '۰' && c <= '۹' ? (char) ('0' + c - '۰') : c >= '٠' && c <= '٩' ? (char) ('0' + c - '٠') : c);
        if (!sb.toString().matches("09\\d{9}")) throw new Refused(400, "UserName Format Error");
        return sb.toString();
    }

    private void sendCode(User user) {
        user.code = String.valueOf(10000 + random.nextInt(90000));
        user.codeAt = System.currentTimeMillis();
        user.wrongCodes = 0;
        System.out.println("[stub] code for " + user.phone + ": " + user.code);
    }

    /** A code sent within a minute and not used yet is still pending: the app goes on to enter it. */
    private void refuseWithinMinute(User user, String password) {
        if (user.code != null && System.currentTimeMillis() - user.codeAt < 60_000) {
            user.pendingPassword = password; // the client keeps the password it sent now
            throw new Refused(400, "try one minute later");
        }
    }

    Object login(Map<String, String> p) {
        User user = users.get(phone(p.get("username")));
        if (user == null || !user.registered) throw new Refused(400, "You have not registered yet. Prease Register.");
        refuseWithinMinute(user, p.get("password"));
        user.pendingPassword = p.get("password");
        sendCode(user);
        return DONE;
    }

    Object register(Map<String, String> p) {
        String phone = phone(p.get("username"));
        User user = users.computeIfAbsent(phone, k -> new User());
        if (user.registered) throw new Refused(400, "This Username is Exist");
        user.phone = phone;
        refuseWithinMinute(user, p.get("password"));
        user.first = p.getOrDefault("firstname", "");
        user.last = p.getOrDefault("lastname", "");
        user.pendingPassword = p.get("password");
        sendCode(user);
        return DONE;
    }

    /** Resend is its own call: the app allows it only after its one-minute countdown. */
    Object resend(Map<String, String> p) {
        User user = users.get(phone(p.get("username")));
        if (user == null) throw new Refused(400, "You have not registered yet. Prease Register.");
        sendCode(user);
        return DONE;
    }

    /** confirmLogin and confirmRegister: the code makes the pending password the account's. */
    Object confirm(Map<String, String> p) {
        User user = users.get(phone(p.get("username")));
        if (user == null || user.code == null) throw new Refused(400, "Incorrect Code");
        if (!user.code.equals(p.get("code"))) {
            if (++user.wrongCodes >= 5) {
                user.code = null;
                throw new Refused(400, "Block. More Incorrect Code");
            }
            throw new Refused(400, "Incorrect Code");
        }
        user.code = null;
        user.registered = true;
        user.password = user.pendingPassword;
        String fcm = p.get("fcmtoken");
        user.fcmToken = fcm == null || fcm.equals("NULL") ? null : fcm;
        return DONE;
    }

    /** The password grant; null means invalid_grant. */
    Map<String, Object> token(Map<String, String> p) {
        User user;
        try {
            user = users.get(phone(p.get("username")));
        } catch (Refused e) {
            return null;
        }
        if (!"password".equals(p.get("grant_type")) || user == null || !user.registered
                || user.password == null || !user.password.equals(p.get("password"))) return null;
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return obj("access_token", token, "token_type", "bearer", "expires_in", 86400,
                "userName", user.phone, "FirstName", user.first, "LastName", user.last);
    }

    User user(String bearer) {
        User user = bearer == null ? null : tokens.get(bearer);
        if (user == null) throw new Refused(401, DENIED);
        return user;
    }

    Object updateProfile(User user, Map<String, String> p) {
        user.first = p.getOrDefault("firstname", user.first);
        user.last = p.getOrDefault("lastname", user.last);
        return DONE;
    }

    Object reportProblem(User user, Map<String, String> p) {
        messages.add(user.phone + "|" + p.get("title") + "|" + p.get("message"));
        return DONE;
    }

    Object initialGet(String base) {
        return obj("Model", obj("Version", catalogue.Version, "Phone", catalogue.SupportPhone,
                "UpdateUrl", base + catalogue.UpdatePath));
    }

    Object deleteFcmToken(User user, String bearer) {
        user.fcmToken = null;
        tokens.remove(bearer);
        return DONE;
    }

    // ---- catalogue ----

    Provider provider(String id) {
        for (Provider provider : catalogue.Providers)
            if (String.valueOf(provider.Id).equals(id)) return provider;
        throw new Refused(404, "Provider Not Found");
    }

    private static boolean superMarket(Provider provider) {
        return provider.Type.equalsIgnoreCase("SuperMarket");
    }

    private static double averageRating(Provider provider) {
        double sum = 0;
        for (Review review : provider.Reviews) sum += review.Score;
        return provider.Reviews.isEmpty() ? 0 : Math.round(sum * 10 / provider.Reviews.size()) / 10.0;
    }

    Object providers(boolean onlySuperMarkets, String base) {
        List<Object> list = new ArrayList<>();
        for (Provider p : catalogue.Providers) {
            if (onlySuperMarkets && !superMarket(p)) continue;
            int maxDiscount = 0;
            for (Food food : p.Foods) maxDiscount = Math.max(maxDiscount, food.discount());
            boolean free = true;
            for (Long cost : p.AreaCosts.values()) free &= cost == 0;
            list.add(obj("Id", p.Id, "Name", p.Name, "Type", p.Type,
                    "Meal", base + "content/images/types/" + p.Type + ".png", "IsOpen", p.IsOpen,
                    "AverageRating", averageRating(p), "CountRating", p.Reviews.size(),
                    "MaxDiscountPercent", maxDiscount, "IsDeliveryFree", free,
                    "IsDeliveryByPlatform", p.IsDeliveryByPlatform,
                    "PrepareTimeMin", p.PrepareTimeMin, "PrepareTimeMax", p.PrepareTimeMax));
        }
        return obj("Model", list);
    }

    private static Map<String, Object> information(Provider p) {
        return obj("Slagen", p.Slagen, "Type", p.Type, "Text", p.FreeDeliveryLimit, "MinSendCost", p.MinSendCost,
                "Address", p.Address, "Phone", p.Phone);
    }

    private static Map<String, Object> food(Food f, String base, boolean product) {
        return obj(product ? "ProductId" : "Id", f.Id, product ? "ProductName" : "Name", f.Name,
                "Description", f.Description, "Price", f.Price,
                "OriginalPrice", f.OriginalPrice == null ? f.Price : f.OriginalPrice,
                "DiscountPercentage", f.discount(), "Picture", base + "content/images/foods/" + f.Id + ".jpg",
                "Group", f.Group, "Status", f.Status);
    }

    /** provider/get, and (with products) GetSubCategoriesAndProducts and SearchProducts. */
    Object menu(Provider p, String base, boolean products, String categoryId, String query) {
        List<Object> foods = new ArrayList<>();
        for (Food f : p.Foods) {
            if (categoryId != null && !String.valueOf(f.CategoryId).equals(categoryId)) continue;
            if (query != null && !f.Name.contains(query) && !f.Group.contains(query)) continue;
            foods.add(food(f, base, products));
        }
        return obj("Model", obj("Name", p.Name, "Type", p.Type, "IsOpen", p.IsOpen, "Areas", p.Areas,
                "InformationList", information(p), products ? "Products" : "Foods", foods));
    }

    Object superMarketInfo(Provider p) {
        return obj("Name", p.Name, "IsOpen", p.IsOpen, "InformationList", information(p));
    }

    Object searchFood(String query, String base) {
        List<Object> found = new ArrayList<>();
        for (Provider p : catalogue.Providers) {
            if (superMarket(p)) continue;
            for (Food f : p.Foods)
                if (query != null && !query.isBlank() && f.Name.contains(query.trim()))
                    found.add(obj("Id", f.Id, "Name", f.Name, "Price", f.Price, "DiscountPercentage", f.discount(),
                            "Picture", base + "content/images/foods/" + f.Id + ".jpg",
                            "Provider", obj("Id", p.Id, "Name", p.Name)));
        }
        return obj("Result", "Done", "Model", found);
    }

    Object reviews(Provider p) {
        List<Review> newestFirst = new ArrayList<>(p.Reviews);
        java.util.Collections.reverse(newestFirst);
        return obj("AverageRating", averageRating(p), "Reviews", newestFirst);
    }

    // ---- addresses and orders ----

    /** Delivery cost of an area for a provider; null where it does not deliver. */
    private static Long cost(Provider p, int areaId) {
        return p.AreaCosts.get(String.valueOf(areaId));
    }

    Object addresses(User user, Provider p) {
        List<Object> areas = new ArrayList<>();
        for (Area area : catalogue.Areas) areas.add(obj("AreaId", area.Id, "AreaName", area.Name, "Cost", cost(p, area.Id)));
        List<Integer> today = new ArrayList<>(), nextDay = new ArrayList<>();
        int hour = ZonedDateTime.now(TEHRAN).getHour();
        for (int h = p.Hours[0]; h <= p.Hours[1]; h++) {
            if (h > hour) today.add(h);
            nextDay.add(h);
        }
        return obj("Model", obj("AvailableAreas", areas, "UserAddresses", user.addresses,
                "CashSupport", p.CashSupport, "Scheduled", p.Scheduled, "FreeDeliveryLimit", p.FreeDeliveryLimit,
                "Days", List.of("امروز", "فردا"), "TodayHours", today, "NextdayHours", nextDay));
    }

    private static JsonElement field(JsonObject json, String name) {
        for (Map.Entry<String, JsonElement> e : json.entrySet())
            if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isJsonNull()) return e.getValue();
        return null;
    }

    private static String text(JsonObject json, String name, String fallback) {
        JsonElement e = field(json, name);
        return e == null ? fallback : e.getAsString();
    }

    Object createOrder(User user, JsonObject json) {
        if (user.blocked) throw new Refused(400, "User Block");
        Provider p = provider(text(json, "ProviderId", ""));
        if (!"Open".equals(p.IsOpen)) throw new Refused(400, "Provider Is Close");
        int waiting = 0;
        for (Order o : orders.values()) if (o.user == user && o.status == 1) waiting++;
        if (waiting >= 3) throw new Refused(400, "More Request");
        Order order = new Order();
        JsonElement details = field(json, "OrderDetailViews");
        for (JsonElement line : details == null ? new com.google.gson.JsonArray() : details.getAsJsonArray()) {
            String foodId = text(line.getAsJsonObject(), "FoodId", "");
            int count = Integer.parseInt(text(line.getAsJsonObject(), "Count", "0"));
            Food food = null;
            for (Food f : p.Foods) if (String.valueOf(f.Id).equals(foodId)) food = f;
            if (food == null || food.Status == 3) throw new Refused(400, "UnavailableFood " + foodId);
            if (count < 1) throw new Refused(400, "Wrong Count");
            order.lines.add(new Object[]{food.Name, food.Price, count});
            order.food += food.Price * count;
        }
        if (order.lines.isEmpty()) throw new Refused(400, "Empty Order");
        if (order.food < p.MinSendCost) throw new Refused(400, "MinSendCost " + p.MinSendCost);
        order.areaId = Integer.parseInt(text(json, "AreaId", "0"));
        Long cost = cost(p, order.areaId);
        if (cost == null) throw new Refused(400, "Area Not Supported");
        order.payInPlace = Boolean.parseBoolean(text(json, "PayInPlace", "false"));
        if (order.payInPlace && !p.CashSupport) throw new Refused(400, "Cash Not Supported");
        order.scheduledTime = text(json, "ScheduledTime", "");
        if (!order.scheduledTime.isEmpty() && !p.Scheduled) throw new Refused(400, "Scheduling Not Supported");
        order.delivery = p.FreeDeliveryLimit > 0 && order.food >= p.FreeDeliveryLimit ? 0 : cost;
        saveAddress(user, field(json, "UserAddresses"), order.areaId);
        order.id = nextOrderId++;
        order.user = user;
        order.provider = p;
        order.address = text(json, "Address", "");
        order.description = text(json, "Description", "");
        for (Order o : orders.values()) if (o.provider == p) order.number++;
        order.number += 1001;
        order.requested = persianNow();
        orders.put(order.id, order);
        return obj("Model", order.id);
    }

    /** The first of UserAddresses: id 0 adds an address, a known id of the user's is updated. */
    private void saveAddress(User user, JsonElement list, int areaId) {
        if (list == null || list.getAsJsonArray().isEmpty()) return;
        JsonObject sent = list.getAsJsonArray().get(0).getAsJsonObject();
        String id = text(sent, "AddressId", "0");
        for (Map<String, Object> address : user.addresses)
            if (String.valueOf(address.get("AddressId")).equals(id)) {
                address.put("AddressName", text(sent, "AddressName", ""));
                address.put("AreaId", areaId);
                return;
            }
        user.addresses.add(obj("AddressId", nextAddressId++, "AddressName", text(sent, "AddressName", ""), "AreaId", areaId));
    }

    Order order(User user, String id) {
        Order order = id == null ? null : orders.get(parseId(id));
        if (order == null || order.user != user) throw new Refused(404, "Order Not Found");
        return order;
    }

    static long parseId(String id) {
        try {
            return Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static final String[] STATUS_TEXT = {"", "در انتظار تایید فروشگاه", "تایید شد", "پرداخت شد",
            "در حال آماده سازی", "ارسال شد", "تحویل شد", "لغو شد"};

    /** HasReview: the order was received and is not rated yet, so the app offers to rate it. */
    private Map<String, Object> summary(Order o) {
        String comment = STATUS_TEXT[o.status] + (o.cancelComment.isEmpty() ? "" : ": " + o.cancelComment);
        return obj("OrderId", o.id, "Address", o.address, "Status", o.status, "Provider_Name", o.provider.Name,
                "Provider_Id", o.provider.Id, "DeliveryPrice", o.delivery, "TotalFoodPrice", o.food,
                "RequestDatePersian", o.requested, "Comment", comment, "OrderNumber", String.valueOf(o.number),
                "HasReview", o.status == 6 && !o.rated);
    }

    Object allOrders(User user) {
        List<Object> list = new ArrayList<>();
        for (Order o : orders.values()) if (o.user == user) list.add(0, summary(o));
        return obj("Model", list);
    }

    Object lastOrder(User user, String id) {
        Order order = null;
        if (id != null) order = order(user, id);
        else for (Order o : orders.values()) if (o.user == user) order = o;
        if (order == null) throw new Refused(404, "Order Not Found");
        Map<String, Object> model = summary(order);
        model.remove("HasReview");
        model.putAll(obj("ConfirmDatePersian", order.confirmed, "BeginDatePersian", order.begun,
                "SendDatePersian", order.sent, "PaymentDatePersian", order.paid, "PayInPlace", order.payInPlace));
        return obj("Model", model);
    }

    Object orderLines(User user, String id) {
        List<Object> list = new ArrayList<>();
        for (Object[] line : order(user, id).lines) list.add(obj("Name", line[0], "Price", line[1], "Count", line[2]));
        return obj("Model", list);
    }

    Object gateways() {
        return obj("Model", catalogue.Gateways);
    }

    /** The customer's side: 6 received (once sent or being prepared), 7 cancel (before payment). */
    Object changeStatus(User user, Map<String, String> p) {
        Order order = order(user, p.get("orderid"));
        String status = String.valueOf(p.get("status"));
        if (status.equals("6") && (order.status == 4 || order.status == 5)) order.status = 6;
        else if (status.equals("7") && (order.status == 1 || order.status == 2)) {
            order.status = 7;
            order.cancelComment = p.getOrDefault("comment", "");
        } else throw new Refused(400, "Status Not Allowed");
        return DONE;
    }

    /** The provider's side: accept (1 to 2), prepare (paid or cash at 2, to 4), send (4 to 5). */
    int advance(long orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new Refused(404, "Order Not Found");
        if (o.status == 1) o.confirmed = persianNow();
        else if (o.status == 2 && o.payInPlace || o.status == 3) {
            o.status = 3;
            o.begun = persianNow();
        } else if (o.status == 2) throw new Refused(400, "Not Paid");
        else if (o.status == 4) o.sent = persianNow();
        else throw new Refused(400, "Status Not Allowed");
        return ++o.status;
    }

    Object submitRating(User user, JsonObject json) {
        Order order = order(user, text(json, "OrderId", ""));
        int score = Integer.parseInt(text(json, "Score", "0"));
        if (order.status != 6 || order.rated) throw new Refused(400, "Rating Not Allowed");
        if (score < 1 || score > 5) throw new Refused(400, "Score Out Of Range");
        order.rated = true;
        Review review = new Review();
        review.UserName = (user.first + " " + user.last).trim();
        review.Score = score;
        review.Comment = text(json, "Comment", "");
        review.ReviewDate = persianNow().substring(0, 10);
        order.provider.Reviews.add(review);
        return obj("success_message", "امتیاز و نظر شما ثبت شد");
    }

    /** HasOrder: an order still in progress. Scores: points for received orders and ratings. */
    Object hasOrderWithScore(User user) {
        boolean active = false;
        long spent = 0, rated = 0;
        for (Order o : orders.values()) {
            if (o.user != user) continue;
            active |= o.status <= 5;
            if (o.status == 6) spent += o.food;
            if (o.rated) rated++;
        }
        return obj("Model", obj("HasOrder", active, "Scores", List.of(
                obj("Key", "Orders", "Title", "امتیاز خرید", "Value", spent / 100000,
                        "Comment", "هر ۱۰۰ هزار تومان خرید یک امتیاز"),
                obj("Key", "Reviews", "Title", "امتیاز نظرات", "Value", rated * 5,
                        "Comment", "هر نظر ثبت شده ۵ امتیاز"))));
    }

    // ---- dates ----

    static final ZoneId TEHRAN = ZoneId.of("Asia/Tehran");

    /** Now in the Persian (Jalali) calendar, Tehran time: "1403/10/02 14:30". */
    static String persianNow() {
        ZonedDateTime t = ZonedDateTime.now(TEHRAN);
        int gy = t.getYear(), gm = t.getMonthValue(), gd = t.getDayOfMonth();
        int[] monthStart = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + monthStart[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
        return String.format("%d/%02d/%02d %02d:%02d", jy, jm, jd, t.getHour(), t.getMinute());
    }
}
