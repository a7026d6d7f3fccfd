// Stands in for the retailer's shop back end behind the stub server: catalogue, members and their
// addresses, carts with totals, coupon and shipping, orders and the inbox. It loads stubs/seed.json
// and keeps the run's state (new members, addresses, carts, orders, stock) in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Builds its state from a seed JSON object. The constructor deep-copies the seed, indexes
 * categories with their parent links, products and members, and prices each seed order the way
 * cart.order does before giving it its delivery the way order/setorderdelivery does. api routes
 * REST paths, cart dispatches on the "method" field, and inbox gives the messages newest first or
 * the one whose id matches. Handlers refuse a request by throwing Failure, which api and cart turn
 * into a reply with success "false". cart.order checks and lowers stock, records an Order and
 * marks the cart ordered, after which it accepts only info and shipping calls.
 */
class Shop {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String WWW = "http://www.retailer.example";
    private static final String INBOX = "http://mobileadmin.retailer.example";

    /**
     * A request that cannot be served; code is what the cart service reports (the REST API only
     * reports the message).
     */
    static class Failure extends RuntimeException {
        final String code;

        Failure(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Cart {
        String quoteId;
        String sessionId;
        String storeId;
        String customerId;
        String coupon = "";
        String payment = "";
        String shippingMethod = "";
        boolean pickup;
        boolean ordered;
        JsonObject shipping;
        JsonObject billing;
        Map<String, Integer> items = new LinkedHashMap<>();
        String created = now();
    }

    static class Order {
        String id;
        String incrementId;
        String customId;
        String memberId;
        String created = now();
        String status = "00";
        String payment;
        String orderType;
        String address;
        String shipDate = "";
        String areaId = "";
        String branchId = "";
        String pickupOption = "";
        double grandTotal;
        JsonArray items;
    }

    private final JsonObject seed;
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final Map<String, String> parents = new HashMap<>();
    private final List<JsonObject> members = new ArrayList<>();
    private final Map<String, Cart> carts = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private int nextMember;
    private int nextQuote = 5001;

    /**
     * Reads stubs/seed.json from the working directory, or the file named by the stub.seed system
     * property when that is missing.
     */
    static JsonObject loadSeed() {
        Path path = Paths.get("stubs", "seed.json");
        if (!Files.exists(path) && System.getProperty("stub.seed") != null) {
            path = Paths.get(System.getProperty("stub.seed"));
        }
        try {
            return JsonParser.parseString(Files.readString(path)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read seed " + path.toAbsolutePath(), e);
        }
    }

    Shop(JsonObject seed) {
        this.seed = seed.deepCopy();
        for (JsonElement c : this.seed.getAsJsonArray("categories")) {
            addCategory(c.getAsJsonObject(), null);
        }
        for (JsonElement p : this.seed.getAsJsonArray("products")) {
            products.put(str(p, "id"), p.getAsJsonObject());
        }
        for (JsonElement m : this.seed.getAsJsonArray("members")) {
            members.add(m.getAsJsonObject());
            nextMember = Math.max(nextMember, Integer.parseInt(str(m, "memberId")));
        }
        nextMember++;
        for (JsonElement o : this.seed.getAsJsonArray("orders")) {
            pastOrder(o.getAsJsonObject());
        }
    }

    private void addCategory(JsonObject c, String parent) {
        categories.put(str(c, "id"), c);
        if (parent != null) {
            parents.put(str(c, "id"), parent);
        }
        if (c.has("children")) {
            for (JsonElement child : c.getAsJsonArray("children")) {
                addCategory(child.getAsJsonObject(), str(c, "id"));
            }
        }
    }

    // ---- REST API (mobileapi/...): replies carry success "true"/"false" and msg

    JsonObject api(String route, Map<String, String> p) {
        String[] s = route.split("/");
        try {
            if (route.startsWith("catalog/id/") && s.length > 3 && s[3].equals("sub")) {
                return subCategories(s[2]);
            }
            if (route.startsWith("catalog/id/") && s.length > 11 && s[3].equals("products")) {
                return productList(s[2], s[5], s[7], Integer.parseInt(s[9]), Integer.parseInt(s[11]));
            }
            if (route.startsWith("catalog/product/id/") && s.length > 3) {
                return ok(productJson(product(s[3])));
            }
            if (route.startsWith("catalog/search/name/")) {
                return search(s.length > 3 ? URLDecoder.decode(s[3], StandardCharsets.UTF_8) : "");
            }
            switch (route.replaceAll("/$", "")) {
                case "customer/signin":
                    return signIn(p);
                case "customer/forgotpassword":
                    return forgotPassword(p);
                case "customer/signup":
                    return signUp(p);
                case "customer/update":
                    return update(p);
                case "customer/alladdress":
                    return allAddress(p);
                case "address/add":
                    return addAddress(p);
                case "address/getregion":
                    return regions();
                case "address/getdistrict":
                    return districts(p);
                case "address/getdistrictstores":
                    return places("deliveryAreas", "store_id");
                case "address/getbranch":
                    return places("branches", "branchId");
                case "order/getcheckoutcondition":
                    return ok(seed.getAsJsonObject("conditions").deepCopy());
                case "order/setorderdelivery":
                    return setOrderDelivery(p);
                case "order/allpurchasehistory":
                    return purchaseHistory(p);
                case "order":
                    return orderDetail(p);
                default:
                    return fail("Unknown API " + route);
            }
        } catch (Failure f) {
            JsonObject reply = fail(f.getMessage());
            if (route.startsWith("order/setorderdelivery") || route.startsWith("address/getdistrict")) {
                reply.add("data", new JsonArray());
            }
            return reply;
        }
    }

    private JsonObject subCategories(String id) {
        JsonObject category = categories.get(id);
        if (category == null) {
            throw new Failure("404", "Category " + id + " not found.");
        }
        JsonArray data = new JsonArray();
        if (category.has("children")) {
            for (JsonElement c : category.getAsJsonArray("children")) {
                JsonObject o = new JsonObject();
                o.addProperty("category_id", str(c, "id"));
                o.addProperty("name", str(c, "name"));
                o.addProperty("image", WWW + "/media/catalog/category/" + str(c, "id") + ".png");
                data.add(o);
            }
        }
        return ok(data);
    }

    /**
     * Products of the category and all its sub-categories, sorted by name or by the price paid
     * (special price when there is one), then cut to the page.
     */
    private JsonObject productList(String catId, String sortBy, String dir, int page, int length) {
        if (!categories.containsKey(catId)) {
            throw new Failure("404", "Category " + catId + " not found.");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if (inCategory(p, catId)) {
                list.add(p);
            }
        }
        Comparator<JsonObject> order = sortBy.equalsIgnoreCase("price")
                ? Comparator.comparingDouble(this::price)
                : sortBy.equalsIgnoreCase("name")
                ? Comparator.comparing(p -> str(p, "name").toLowerCase())
                : Comparator.comparing(p -> str(p, "id"));
        if (dir.equalsIgnoreCase("desc")) {
            order = order.reversed();
        }
        list.sort(order);
        return productPage(list, Math.max(page, 1), Math.max(length, 1));
    }

    private JsonObject search(String keyword) {
        List<JsonObject> list = new ArrayList<>();
        String k = keyword.trim().toLowerCase();
        for (JsonObject p : products.values()) {
            if (!k.isEmpty() && str(p, "name").toLowerCase().contains(k)) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparing(p -> str(p, "name").toLowerCase()));
        return productPage(list, 1, Math.max(list.size(), 1));
    }

    private JsonObject productPage(List<JsonObject> list, int page, int length) {
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * length; i < Math.min(list.size(), page * length); i++) {
            data.add(productJson(list.get(i)));
        }
        JsonObject reply = ok(data);
        reply.addProperty("count", list.size());
        return reply;
    }

    private boolean inCategory(JsonObject p, String catId) {
        for (JsonElement c : p.getAsJsonArray("cats")) {
            for (String id = c.getAsString(); id != null; id = parents.get(id)) {
                if (id.equals(catId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonObject productJson(JsonObject p) {
        String id = str(p, "id");
        JsonObject o = new JsonObject();
        o.addProperty("product_id", id);
        o.addProperty("sku", str(p, "sku"));
        o.addProperty("name", str(p, "name"));
        o.addProperty("set", "4");
        o.addProperty("type", "simple");
        o.addProperty("image", WWW + "/media/catalog/product/" + id + ".png");
        o.addProperty("small_image", WWW + "/media/catalog/product/small/" + id + ".png");
        o.addProperty("price", money(Double.parseDouble(str(p, "price"))));
        o.addProperty("specialPrice", p.has("special") ? money(Double.parseDouble(str(p, "special"))) : "");
        o.addProperty("discontinued", "0");
        o.addProperty("shortDescription", str(p, "desc"));
        o.addProperty("additionalInformation", "SKU " + str(p, "sku"));
        o.addProperty("description", "<p>" + str(p, "desc") + "</p>");
        o.addProperty("stockqty", money(stock(p)));
        return o;
    }

    private JsonObject product(String id) {
        JsonObject p = products.get(id);
        if (p == null) {
            throw new Failure("404", "Product " + id + " not found.");
        }
        return p;
    }

    private double price(JsonObject p) {
        return Double.parseDouble(str(p, p.has("special") ? "special" : "price"));
    }

    private static int stock(JsonObject p) {
        return p.get("stock").getAsInt();
    }

    // ---- members

    private JsonObject signIn(Map<String, String> p) {
        JsonObject m = memberByEmail(p.get("login"));
        if ("1".equals(p.get("fb"))) {
            if (m == null) {
                // no account: the member comes back without an id, read by the app as not registered
                JsonObject none = new JsonObject();
                none.addProperty("memberId", "");
                none.addProperty("email", p.get("login"));
                return ok(none);
            }
        } else if (m == null || !str(m, "password").equals(p.get("pwd"))) {
            throw new Failure("401", "Invalid login or password.");
        }
        return ok(memberJson(m));
    }

    private JsonObject forgotPassword(Map<String, String> p) {
        String key = p.getOrDefault("memberId", "");
        JsonObject m = memberByEmail(key);
        if (m == null) {
            m = memberById(key);
        }
        if (m == null) {
            throw new Failure("404", "This e-mail is not registered.");
        }
        JsonObject reply = ok(null);
        reply.addProperty("msg", "A password reset link has been sent to " + str(m, "email") + ".");
        return reply;
    }

    private JsonObject signUp(Map<String, String> p) {
        String email = p.getOrDefault("email", "").trim();
        if (!email.contains("@")) {
            throw new Failure("400", "Please enter a valid e-mail address.");
        }
        if (memberByEmail(email) != null) {
            throw new Failure("409", "There is already an account with this e-mail address.");
        }
        if (p.getOrDefault("pwd", "").isEmpty()) {
            throw new Failure("400", "Please enter a password.");
        }
        if (p.getOrDefault("name", "").isEmpty() || p.getOrDefault("surname", "").isEmpty()) {
            throw new Failure("400", "Please enter your name and surname.");
        }
        JsonObject m = new JsonObject();
        m.addProperty("memberId", String.valueOf(nextMember++));
        m.addProperty("email", email);
        m.addProperty("password", p.get("pwd"));
        for (String key : new String[]{"name", "surname", "mobile", "idcard"}) {
            m.addProperty(key, p.getOrDefault(key, ""));
        }
        m.add("addresses", new JsonArray());
        members.add(m);
        JsonObject reply = ok(memberJson(m));
        reply.addProperty("msg", "Thank you for registering.");
        return reply;
    }

    private JsonObject update(Map<String, String> p) {
        JsonObject m = member(p.get("memberId"));
        String email = p.get("email");
        if (email != null && !email.equalsIgnoreCase(str(m, "email"))) {
            if (!email.contains("@")) {
                throw new Failure("400", "Please enter a valid e-mail address.");
            }
            if (memberByEmail(email) != null) {
                throw new Failure("409", "There is already an account with this e-mail address.");
            }
        }
        for (String key : new String[]{"email", "name", "surname", "mobile", "idcard"}) {
            if (p.get(key) != null) {
                m.addProperty(key, p.get(key));
            }
        }
        JsonObject reply = ok(null);
        reply.addProperty("msg", "Your profile has been saved.");
        return reply;
    }

    private JsonObject allAddress(Map<String, String> p) {
        JsonArray data = new JsonArray();
        for (JsonElement a : member(p.get("memberId")).getAsJsonArray("addresses")) {
            JsonObject region = region(str(a, "regionId"));
            JsonObject o = new JsonObject();
            o.addProperty("street", str(a, "street"));
            o.addProperty("city", str(a, "city"));
            o.addProperty("district", str(district(region, str(a, "districtId")), "name"));
            o.addProperty("districtId", str(a, "districtId"));
            o.addProperty("region", str(region, "name"));
            o.addProperty("regionId", str(a, "regionId"));
            o.addProperty("postcode", str(a, "postcode"));
            o.addProperty("telephone", str(a, "telephone"));
            data.add(o);
        }
        return ok(data);
    }

    /**
     * A default address goes first, which is the one the app takes as current.
     */
    private JsonObject addAddress(Map<String, String> p) {
        JsonObject m = member(p.get("memberId"));
        JsonObject region = region(p.get("region_id"));
        district(region, p.get("district_id"));
        if (p.getOrDefault("street", "").trim().isEmpty()) {
            throw new Failure("400", "Please enter the address.");
        }
        JsonObject a = new JsonObject();
        a.addProperty("street", p.get("street"));
        a.addProperty("city", p.getOrDefault("city", ""));
        a.addProperty("regionId", p.get("region_id"));
        a.addProperty("districtId", p.get("district_id"));
        a.addProperty("postcode", p.getOrDefault("postcode", ""));
        a.addProperty("telephone", p.getOrDefault("telephone", ""));
        JsonArray addresses = m.getAsJsonArray("addresses");
        if ("true".equals(p.get("is_default_shipping"))) {
            JsonArray reordered = new JsonArray();
            reordered.add(a);
            reordered.addAll(addresses);
            m.add("addresses", reordered);
        } else {
            addresses.add(a);
        }
        JsonObject reply = ok(null);
        reply.addProperty("msg", "The address has been saved.");
        return reply;
    }

    private JsonObject memberJson(JsonObject m) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"memberId", "name", "surname", "email", "mobile", "idcard"}) {
            o.addProperty(key, str(m, key));
        }
        return o;
    }

    private JsonObject memberByEmail(String email) {
        for (JsonObject m : members) {
            if (str(m, "email").equalsIgnoreCase(String.valueOf(email).trim())) {
                return m;
            }
        }
        return null;
    }

    private JsonObject memberById(String id) {
        for (JsonObject m : members) {
            if (str(m, "memberId").equals(id)) {
                return m;
            }
        }
        return null;
    }

    private JsonObject member(String id) {
        JsonObject m = memberById(id);
        if (m == null) {
            throw new Failure("404", "Member not found.");
        }
        return m;
    }

    // ---- places

    private JsonObject regions() {
        JsonArray data = new JsonArray();
        for (JsonElement r : seed.getAsJsonArray("regions")) {
            JsonObject o = new JsonObject();
            o.addProperty("name", str(r, "name"));
            o.addProperty("regionId", str(r, "id"));
            data.add(o);
        }
        return ok(data);
    }

    private JsonObject districts(Map<String, String> p) {
        JsonObject region = region(p.get("regionId"));
        JsonObject byId = new JsonObject();
        for (JsonElement d : region.getAsJsonArray("districts")) {
            JsonObject name = new JsonObject();
            name.addProperty("name", str(d, "name"));
            byId.add(str(d, "id"), name);
        }
        JsonObject data = new JsonObject();
        data.add(str(region, "id"), byId);
        return ok(data);
    }

    private JsonObject places(String list, String idKey) {
        JsonArray data = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(list)) {
            JsonObject o = new JsonObject();
            o.addProperty("name", str(e, "name"));
            o.addProperty(idKey, str(e, "id"));
            data.add(o);
        }
        return ok(data);
    }

    private JsonObject region(String id) {
        return find(seed.getAsJsonArray("regions"), id, "Unknown province " + id + ".");
    }

    private JsonObject district(JsonObject region, String id) {
        return find(region.getAsJsonArray("districts"), id, "Unknown district " + id + ".");
    }

    private static JsonObject find(JsonArray list, String id, String error) {
        for (JsonElement e : list) {
            if (str(e, "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Failure("404", error);
    }

    // ---- orders (REST side)

    private JsonObject setOrderDelivery(Map<String, String> p) {
        Order o = order(p.get("orderId"));
        if (p.getOrDefault("shipdate", "").isEmpty()) {
            throw new Failure("400", "Please choose a delivery date.");
        }
        if ("Delivery".equalsIgnoreCase(p.get("pickupoption"))) {
            JsonObject area = find(seed.getAsJsonArray("deliveryAreas"), p.get("areaid"), "Unknown delivery area.");
            o.areaId = str(area, "id");
            o.branchId = "";
            o.orderType = shippingRate("flatrate_flatrate").get("title").getAsString() + " (" + str(area, "name") + ")";
        } else {
            JsonObject branch = find(seed.getAsJsonArray("branches"), p.get("branchid"), "Unknown branch.");
            o.branchId = str(branch, "id");
            o.areaId = "";
            o.orderType = shippingRate("freeshipping_freeshipping").get("title").getAsString();
            o.address = str(branch, "name");
        }
        o.pickupOption = p.get("pickupoption");
        o.shipDate = p.get("shipdate");
        o.status = "01";
        JsonObject data = new JsonObject();
        data.addProperty("custom_order_id", o.customId);
        data.addProperty("delivery_area_id", o.areaId);
        data.addProperty("increment_id", o.incrementId);
        data.addProperty("orderId", o.id);
        data.addProperty("pickup_branch_id", o.branchId);
        data.addProperty("pickup_option", o.pickupOption);
        data.addProperty("shipping_date_time", o.shipDate);
        return ok(data);
    }

    private JsonObject purchaseHistory(Map<String, String> p) {
        member(p.get("memberId"));
        JsonArray data = new JsonArray();
        for (Order o : orders) {
            if (o.memberId.equals(p.get("memberId"))) {
                JsonObject h = new JsonObject();
                h.addProperty("orderId", o.id);
                h.addProperty("cusOrderId", o.customId);
                h.addProperty("orderDate", o.created);
                h.addProperty("grandTotal", money(o.grandTotal));
                h.addProperty("status", o.status);
                data.add(h);
            }
        }
        return ok(data);
    }

    private JsonObject orderDetail(Map<String, String> p) {
        Order o = order(p.get("orderId"));
        JsonObject d = new JsonObject();
        d.addProperty("orderId", o.id);
        d.addProperty("cusOrderId", o.customId);
        d.addProperty("status", o.status);
        d.addProperty("payment_method", seed.getAsJsonObject("payments").get(o.payment).getAsString());
        d.addProperty("shippingAddress", o.address);
        d.addProperty("shippingDatetime", o.shipDate);
        d.addProperty("orderType", o.orderType);
        d.addProperty("grandTotal", money(o.grandTotal));
        d.add("items", o.items.deepCopy());
        return ok(d);
    }

    /**
     * A past order of the seed: priced like a placed order and given its delivery the way
     * order/setorderdelivery does, with the seed's date and status; stock is left as it is.
     */
    private void pastOrder(JsonObject s) {
        Order o = new Order();
        o.id = String.valueOf(orders.size() + 1);
        o.incrementId = String.valueOf(100000000 + orders.size() + 1);
        o.customId = "MO" + o.incrementId;
        Cart c = new Cart();
        c.quoteId = o.incrementId;
        c.storeId = "10";
        c.customerId = str(s, "memberId");
        c.shippingMethod = "Delivery".equals(str(s, "pickupoption")) ? "flatrate_flatrate" : "freeshipping_freeshipping";
        for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("items").entrySet()) {
            c.items.put(e.getKey(), e.getValue().getAsInt());
        }
        o.memberId = c.customerId;
        o.created = str(s, "created");
        o.payment = str(s, "payment");
        o.grandTotal = totals(c)[3];
        o.items = items(c);
        o.address = str(s, "address");
        orders.add(o);
        Map<String, String> delivery = new HashMap<>();
        delivery.put("orderId", o.id);
        for (String key : new String[]{"pickupoption", "areaid", "branchid", "shipdate"}) {
            delivery.put(key, str(s, key));
        }
        setOrderDelivery(delivery);
        o.status = str(s, "status");
    }

    private Order order(String id) {
        for (Order o : orders) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        throw new Failure("404", "Order " + id + " not found.");
    }

    // ---- inbox: a bare array of messages, or one message; null when there is no such message

    JsonElement inbox(String id) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("imageS", INBOX + "/uploads/messages/" + str(m, "id") + "_s.png");
            m.addProperty("imageL", INBOX + "/uploads/messages/" + str(m, "id") + "_l.png");
            if (str(m, "id").equals(id)) {
                return m;
            }
            list.add(m);
        }
        if (!id.isEmpty()) {
            return null;
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            newestFirst.add(list.get(i));
        }
        return newestFirst;
    }

    // ---- cart service (index_v2.php, field "method"): replies carry code "200" or an error code

    JsonObject cart(Map<String, String> p) {
        String method = p.getOrDefault("method", "");
        Cart c = null;
        try {
            switch (method) {
                case "product.list":
                    return skuLookup(p.getOrDefault("sku", ""));
                case "cart.create":
                case "cart.create_v2":
                    c = createCart(p);
                    return cartReply(c, "Cart created.");
                default:
                    break;
            }
            c = carts.get(p.get("quoteid"));
            if (c == null && p.get("quoteid") == null) {
                for (Cart each : carts.values()) {
                    if (each.sessionId.equals(p.get("sessionid")) && !each.ordered) {
                        c = each;
                    }
                }
            }
            if (c == null) {
                throw new Failure("404", "Cart not found.");
            }
            // An ordered cart stays readable (the confirmation shows it) but takes no more changes.
            if (c.ordered && !method.equals("cart.info.items") && !method.startsWith("cart_shipping.")) {
                throw new Failure("400", "The cart has already been ordered.");
            }
            switch (method) {
                case "cart_product.add":
                    addProducts(c, p.get("products"));
                    return cartReply(c, "Products added.");
                case "cart_product.update":
                    updateProducts(c, p.get("products"));
                    return cartReply(c, "Cart updated.");
                case "cart_product.remove":
                    removeProducts(c, p.get("productsData"));
                    return cartReply(c, "Products removed.");
                case "cart_customer.set":
                    setCustomer(c, p.get("customerData"));
                    return cartReply(c, "Customer set.");
                case "cart_customer.addresses":
                    setAddresses(c, p.get("customerAddressData"));
                    return cartReply(c, "Addresses set.");
                case "cart_payment.method":
                    setPayment(c, p.get("paymentData"));
                    return cartReply(c, "Payment method set.");
                case "cart_shipping.list":
                    return shippingList(c);
                case "cart_shipping.method":
                    setShipping(c, p.get("shippingMethod"));
                    return cartReply(c, "Shipping method set.");
                case "cart_coupon.add":
                    return coupon(c, p.getOrDefault("couponCode", "").trim());
                case "cart.info.items":
                    JsonObject reply = cartReply(c, "");
                    reply.add("data", cartInfo(c));
                    return reply;
                case "cart.order":
                    return placeOrder(c);
                default:
                    throw new Failure("400", "Unknown method " + method + ".");
            }
        } catch (Failure f) {
            JsonObject reply = fail(f.getMessage());
            reply.addProperty("code", f.code);
            reply.addProperty("sessionid", c == null ? p.getOrDefault("sessionid", "") : c.sessionId);
            return reply;
        }
    }

    private JsonObject skuLookup(String sku) {
        for (JsonObject p : products.values()) {
            if (str(p, "sku").equals(sku.trim())) {
                JsonArray data = new JsonArray();
                data.add(productJson(p));
                JsonObject reply = ok(data);
                reply.addProperty("code", "200");
                return reply;
            }
        }
        throw new Failure("404", "No product has the SKU " + sku + ".");
    }

    /**
     * cart.create_v2 sets products, customer, addresses, payment and shipping in one call; the cart
     * exists only if all of them are accepted.
     */
    private Cart createCart(Map<String, String> p) {
        Cart c = new Cart();
        c.quoteId = String.valueOf(nextQuote++);
        c.sessionId = p.getOrDefault("sessionid", "").isEmpty()
                ? UUID.randomUUID().toString().replace("-", "") : p.get("sessionid");
        c.storeId = p.getOrDefault("storeId", "");
        if (p.get("method").equals("cart.create_v2")) {
            addProducts(c, p.get("products"));
            setCustomer(c, p.get("customerData"));
            setAddresses(c, p.get("customerAddressData"));
            setPayment(c, p.get("paymentData"));
            setShipping(c, p.get("shippingMethod"));
            c.pickup = c.shippingMethod.startsWith("freeshipping");
        }
        carts.put(c.quoteId, c);
        return c;
    }

    private void addProducts(Cart c, String json) {
        Map<String, Integer> items = new LinkedHashMap<>(c.items);
        for (Map.Entry<String, Integer> e : quantities(json).entrySet()) {
            items.merge(e.getKey(), e.getValue(), Integer::sum);
        }
        checkStock(items);
        c.items = items;
    }

    private void updateProducts(Cart c, String json) {
        Map<String, Integer> items = new LinkedHashMap<>(c.items);
        for (Map.Entry<String, Integer> e : quantities(json).entrySet()) {
            if (!items.containsKey(e.getKey())) {
                throw new Failure("404", "Product " + e.getKey() + " is not in the cart.");
            }
            if (e.getValue() == 0) {
                items.remove(e.getKey());
            } else {
                items.put(e.getKey(), e.getValue());
            }
        }
        checkStock(items);
        c.items = items;
    }

    private void removeProducts(Cart c, String json) {
        Map<String, Integer> items = new LinkedHashMap<>(c.items);
        for (String id : quantities(json).keySet()) {
            if (items.remove(id) == null) {
                throw new Failure("404", "Product " + id + " is not in the cart.");
            }
        }
        c.items = items;
    }

    /**
     * Reads [{"product_id":..,"qty":..}], checking that each product exists.
     */
    private Map<String, Integer> quantities(String json) {
        if (json == null || json.isEmpty()) {
            throw new Failure("400", "No products given.");
        }
        Map<String, Integer> map = new LinkedHashMap<>();
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            String id = str(e, "product_id");
            product(id);
            int qty = (int) Double.parseDouble(str(e, "qty"));
            if (qty < 0) {
                throw new Failure("400", "Invalid quantity for product " + id + ".");
            }
            map.merge(id, qty, Integer::sum);
        }
        return map;
    }

    private void checkStock(Map<String, Integer> items) {
        for (Map.Entry<String, Integer> e : items.entrySet()) {
            JsonObject p = product(e.getKey());
            if (e.getValue() > stock(p)) {
                throw new Failure("400", "Not enough stock for " + str(p, "name") + ": " + stock(p) + " left.");
            }
        }
    }

    private void setCustomer(Cart c, String json) {
        String id = json == null ? null : str(JsonParser.parseString(json), "customer_id");
        member(id);
        c.customerId = id;
    }

    private void setAddresses(Cart c, String json) {
        if (json == null) {
            throw new Failure("400", "No addresses given.");
        }
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            if ("billing".equals(str(a, "mode"))) {
                c.billing = a;
            } else {
                c.shipping = a;
            }
        }
        if (c.shipping == null) {
            throw new Failure("400", "No shipping address given.");
        }
    }

    private void setPayment(Cart c, String json) {
        String method = json == null ? "" : str(JsonParser.parseString(json), "method");
        if (!seed.getAsJsonObject("payments").has(method)) {
            throw new Failure("400", "Payment method " + method + " is not available.");
        }
        c.payment = method;
    }

    private void setShipping(Cart c, String code) {
        shippingRate(code);
        c.shippingMethod = code;
    }

    private JsonObject shippingRate(String code) {
        for (JsonElement e : seed.getAsJsonArray("shipping")) {
            if (str(e, "code").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        throw new Failure("400", "Shipping method " + code + " is not available.");
    }

    /**
     * A store pickup cart is offered free shipping only, a delivery cart the flat rate only.
     */
    private JsonObject shippingList(Cart c) {
        JsonArray data = new JsonArray();
        JsonObject rate = shippingRate(c.pickup ? "freeshipping_freeshipping" : "flatrate_flatrate");
        JsonObject o = new JsonObject();
        o.addProperty("code", str(rate, "code"));
        o.addProperty("method", str(rate, "method"));
        o.addProperty("price", money(Double.parseDouble(str(rate, "price"))));
        data.add(o);
        JsonObject reply = cartReply(c, "");
        reply.add("data", data);
        return reply;
    }

    private JsonObject coupon(Cart c, String code) {
        if (code.isEmpty()) {
            c.coupon = "";
            return cartReply(c, "The coupon code was cancelled.");
        }
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            if (str(e, "code").equalsIgnoreCase(code)) {
                if (c.items.isEmpty()) {
                    throw new Failure("400", "Add products to the cart before using a coupon.");
                }
                c.coupon = str(e, "code");
                return cartReply(c, "Coupon code " + c.coupon + " was applied.");
            }
        }
        throw new Failure("404", "Coupon code \"" + code + "\" is not valid.");
    }

    private JsonObject placeOrder(Cart c) {
        if (c.items.isEmpty()) {
            throw new Failure("400", "The cart is empty.");
        }
        if (c.customerId == null) {
            throw new Failure("400", "The cart has no customer.");
        }
        if (c.payment.isEmpty()) {
            throw new Failure("400", "The cart has no payment method.");
        }
        checkStock(c.items);
        double[] t = totals(c);
        Order o = new Order();
        o.id = String.valueOf(orders.size() + 1);
        o.incrementId = String.valueOf(100000000 + orders.size() + 1);
        o.customId = "MO" + o.incrementId;
        o.memberId = c.customerId;
        o.payment = c.payment;
        o.grandTotal = t[3];
        o.items = items(c);
        o.orderType = shippingRate(c.shippingMethod).get("title").getAsString();
        o.address = c.shipping == null ? "" : addressText(c.shipping);
        for (Map.Entry<String, Integer> e : c.items.entrySet()) {
            JsonObject p = product(e.getKey());
            p.addProperty("stock", stock(p) - e.getValue());
        }
        orders.add(o);
        c.ordered = true;
        JsonObject data = new JsonObject();
        data.addProperty("quoteId", c.quoteId);
        data.addProperty("order_id", o.id);
        data.addProperty("custom_order_id", o.customId);
        JsonObject reply = cartReply(c, "Order " + o.customId + " placed.");
        reply.add("data", data);
        return reply;
    }

    private JsonObject cartReply(Cart c, String msg) {
        JsonObject reply = ok(null);
        reply.addProperty("code", "200");
        reply.addProperty("msg", msg);
        reply.addProperty("sessionid", c.sessionId);
        JsonObject data = new JsonObject();
        data.addProperty("quoteId", c.quoteId);
        reply.add("data", data);
        return reply;
    }

    /**
     * Subtotal, discount, shipping and grand total.
     */
    private double[] totals(Cart c) {
        double subtotal = 0;
        for (Map.Entry<String, Integer> e : c.items.entrySet()) {
            subtotal += price(product(e.getKey())) * e.getValue();
        }
        double discount = Math.round(subtotal * couponPercent(c)) / 100.0;
        double shipping = c.items.isEmpty() || c.shippingMethod.isEmpty()
                ? 0 : Double.parseDouble(str(shippingRate(c.shippingMethod), "price"));
        return new double[]{subtotal, discount, shipping, subtotal - discount + shipping};
    }

    private double couponPercent(Cart c) {
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            if (str(e, "code").equals(c.coupon)) {
                return e.getAsJsonObject().get("percent").getAsDouble();
            }
        }
        return 0;
    }

    private JsonArray items(Cart c) {
        JsonArray items = new JsonArray();
        int line = 1;
        for (Map.Entry<String, Integer> e : c.items.entrySet()) {
            JsonObject p = product(e.getKey());
            double price = price(p);
            double row = price * e.getValue();
            double discount = Math.round(row * couponPercent(c)) / 100.0;
            JsonObject i = new JsonObject();
            i.addProperty("item_id", c.quoteId + "-" + line++);
            i.addProperty("quote_id", c.quoteId);
            i.addProperty("product_id", str(p, "id"));
            i.addProperty("sku", str(p, "sku"));
            i.addProperty("name", str(p, "name"));
            i.addProperty("product_type", "simple");
            i.addProperty("store_id", c.storeId);
            i.addProperty("qty", String.valueOf(e.getValue()));
            i.addProperty("price", money(price));
            i.addProperty("base_price", money(price));
            i.addProperty("row_total", money(row));
            i.addProperty("base_row_total", money(row));
            i.addProperty("discount_amount", money(discount));
            i.addProperty("base_discount_amount", money(discount));
            i.addProperty("row_total_with_discount", money(row - discount));
            items.add(i);
        }
        return items;
    }

    private JsonObject cartInfo(Cart c) {
        double[] t = totals(c);
        JsonObject m = c.customerId == null ? null : member(c.customerId);
        int qty = 0;
        for (int q : c.items.values()) {
            qty += q;
        }
        JsonObject d = new JsonObject();
        d.addProperty("quote_id", c.quoteId);
        d.addProperty("store_id", c.storeId);
        d.addProperty("is_active", c.ordered ? "0" : "1");
        d.addProperty("created_at", c.created);
        d.addProperty("updated_at", now());
        d.addProperty("base_currency_code", "THB");
        d.addProperty("quote_currency_code", "THB");
        d.addProperty("checkout_method", m == null ? "guest" : "customer");
        d.addProperty("customer_is_guest", m == null ? "1" : "0");
        d.addProperty("customer_id", m == null ? "" : str(m, "memberId"));
        d.addProperty("customer_email", m == null ? "" : str(m, "email"));
        d.addProperty("customer_firstname", m == null ? "" : str(m, "name"));
        d.addProperty("customer_lastname", m == null ? "" : str(m, "surname"));
        d.addProperty("items_count", String.valueOf(c.items.size()));
        d.addProperty("items_qty", String.valueOf(qty));
        d.addProperty("coupon_code", c.coupon);
        d.addProperty("discount_info", c.coupon.isEmpty() ? "-" : c.coupon + " (" + (int) couponPercent(c) + "%)");
        d.addProperty("subtotal", money(t[0]));
        d.addProperty("base_subtotal", money(t[0]));
        d.addProperty("subtotal_with_discount", money(t[0] - t[1]));
        d.addProperty("base_subtotal_with_discount", money(t[0] - t[1]));
        d.addProperty("grand_total", money(t[3]));
        d.addProperty("base_grand_total", money(t[3]));
        d.addProperty("pickup_option", c.pickup ? "Pickup" : "Delivery");
        JsonObject payment = new JsonObject();
        payment.addProperty("method", c.payment);
        payment.addProperty("quote_id", c.quoteId);
        d.add("payment", payment);
        JsonObject shipping = address(c.shipping);
        shipping.addProperty("shipping_method", c.shippingMethod);
        shipping.addProperty("shipping_incl_tax", money(t[2]));
        shipping.addProperty("base_discount_amount", money(t[1]));
        d.add("shipping_address", shipping);
        d.add("billing_address", address(c.billing != null ? c.billing : c.shipping));
        d.add("items", items(c));
        return d;
    }

    /**
     * A cart address as the app sent it (district and region as ids), with names looked up.
     */
    private JsonObject address(JsonObject a) {
        JsonObject o = new JsonObject();
        if (a == null) {
            return o;
        }
        for (String key : new String[]{"firstname", "lastname", "street", "city", "postcode", "telephone"}) {
            o.addProperty(key, str(a, key));
        }
        String regionName = str(a, "province");
        String districtName = str(a, "district_id");
        try {
            JsonObject region = region(str(a, "region"));
            regionName = str(region, "name");
            districtName = str(district(region, str(a, "district_id")), "name");
        } catch (Failure unknownPlace) {
            // keeps the names as sent
        }
        o.addProperty("region", regionName);
        o.addProperty("district", districtName);
        return o;
    }

    private String addressText(JsonObject a) {
        JsonObject o = address(a);
        return str(o, "street") + " " + str(o, "city") + " " + str(o, "district") + " " + str(o, "region")
                + " " + str(o, "postcode");
    }

    // ---- helpers

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", "true");
        o.addProperty("msg", "");
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", "false");
        o.addProperty("msg", msg);
        return o;
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.isJsonObject() ? o.getAsJsonObject().get(key) : null;
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.4f", v);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
