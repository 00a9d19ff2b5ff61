// Stand-in for the HB CRM app's REST server, written from the client's contract
// (/work/shared/server-api.md and the client's request/reply classes), not from the real server.
package crmserver;

import com.google.gson.*;

import java.io.*;
import java.math.*;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;

/** The data of one server instance: a fresh copy of seed.json plus everything added since. */
final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] CUSTOMER_FIELDS = {"groupName", "contactAddr", "partyClassificationGroupId",
        "contactPersonName", "contactPhone", "fax", "mobile", "email", "QQ", "enterpriseType", "mainBusiness",
        "bankName", "bankAccount", "taxCode", "desireFeature", "desireFeatureStr", "businessLicenseUrl",
        "taxRegistrationUrl", "taxCodeUrl", "createByUserLogin", "password", "passwordComfirm",
        "salesTerritoryGeoId", "partyClassificationGroupDescription", "userLoginId", "roleTypeDescription",
        "salesTerritoryGeo", "salesTerritoryGeoName", "creditTerm", "roleTypeId", "partyId", "affiliateCompany"};

    /** One shopping list per party; lines hold agreementId, specificationId, quantity and their seq id. */
    static final class Cart {
        final String id;
        int nextSeq = 1;
        final List<JsonObject> lines = new ArrayList<>();
        Cart(String id) { this.id = id; }
    }

    final Map<String, JsonObject> users = new LinkedHashMap<>();        // userLoginId -> user
    final Map<String, JsonObject> customers = new LinkedHashMap<>();    // partyId -> CustomerInfo
    final Map<String, String> ownerOf = new HashMap<>();                // customer partyId -> salesman partyId
    final Map<String, List<JsonObject>> fields = new HashMap<>();       // type -> GoodsField list
    final List<JsonObject> specifications = new ArrayList<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();     // agreementId -> Product
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> records = new LinkedHashMap<>();
    final Map<String, JsonObject> requirements = new LinkedHashMap<>();
    final Map<String, JsonObject> targets = new HashMap<>();            // salesman partyId -> targets
    final Map<String, Cart> carts = new HashMap<>();                    // partyId -> cart
    final Map<String, JsonObject> sessions = new HashMap<>();           // sessionId -> user
    final Map<String, byte[]> files = new HashMap<>();
    private final LocalDateTime loaded = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
    private int seq = 2000;

    Store() {
        JsonObject seed;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("crmserver/seed.json is not on the class path");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonObject u : list(seed, "users")) users.put(s(u, "userLoginId"), u);
        JsonObject f = seed.getAsJsonObject("fields");
        for (String type : f.keySet()) fields.put(type, list(f, type));
        specifications.addAll(list(seed, "specifications"));
        for (JsonObject p : list(seed, "products")) products.put(s(p, "agreementId"), p);
        for (JsonObject c : list(seed, "customers")) {
            ownerOf.put(s(c, "partyId"), s(users.get(s(c, "createByUserLogin")), "partyId")); // the salesman who added it
            for (String k : CUSTOMER_FIELDS) if (!c.has(k)) c.addProperty(k, "");
            c.addProperty("desireFeatureStr", describe("APPLIED_AREA", s(c, "desireFeature")));
            customers.put(s(c, "partyId"), c);
        }
        for (JsonObject o : list(seed, "orders")) {
            o.addProperty("orderDate", ago(o));
            JsonObject c = customers.get(s(o, "partyId"));
            if (!o.has("askForName")) o.addProperty("askForName", s(c, "contactPersonName"));
            if (!o.has("contactNumber")) o.addProperty("contactNumber", s(c, "mobile"));
            if (!o.has("address")) o.addProperty("address", s(c, "contactAddr"));
            for (JsonObject item : list(o, "items")) {
                if (!s(item, "specificationId").isEmpty()) item.addProperty("price", money(unitPrice(products.get(s(item, "agreementId")))));
            }
            if (o.has("shipping")) o.getAsJsonObject("shipping").addProperty("createdStamp", ago(o.getAsJsonObject("shipping")));
            if (!o.has("feedback")) o.add("feedback", new JsonArray());
            for (JsonObject fb : list(o, "feedback")) fb.addProperty("createdStamp", ago(fb));
            orders.put(s(o, "orderId"), o);
        }
        for (JsonObject r : list(seed, "records")) { // ids R1001.. in seed order
            r.addProperty("recordId", "R" + (1001 + records.size()));
            r.addProperty("visitTime", ago(r));
            records.put(s(r, "recordId"), r);
        }
        for (JsonObject r : list(seed, "requirements")) {
            r.addProperty("createDate", ago(r));
            requirements.put(s(r, "requirementId"), r);
        }
        JsonObject carts = seed.getAsJsonObject("carts");
        for (String party : carts.keySet()) {
            Cart cart = this.carts.computeIfAbsent(party, k -> new Cart(nextId("SL")));
            for (JsonObject line : list(carts, party)) {
                line.addProperty("shoppingListItemSeqId", String.format("%05d", cart.nextSeq++));
                cart.lines.add(line);
            }
        }
        JsonObject t = seed.getAsJsonObject("salesTargets");
        for (String party : t.keySet()) targets.put(party, t.getAsJsonObject(party));
    }

    // ---- small helpers -------------------------------------------------------------------------

    /** A string member, "" when absent or null. */
    static String s(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static List<JsonObject> list(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key).asList().stream().map(JsonElement::getAsJsonObject).toList() : List.of();
    }

    static String now() { return LocalDateTime.now().format(TIME); }

    /** A seed date given as daysAgo / hoursAgo relative to the time the server started. */
    private String ago(JsonObject o) {
        LocalDateTime t = loaded;
        if (o.has("daysAgo")) t = t.minusDays(o.get("daysAgo").getAsLong());
        if (o.has("hoursAgo")) t = t.minusHours(o.get("hoursAgo").getAsLong());
        o.remove("daysAgo");
        o.remove("hoursAgo");
        return t.format(TIME);
    }

    String nextId(String prefix) { return prefix + (++seq); }

    static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static BigDecimal num(String v) { return v.trim().matches("-?\\d+(\\.\\d+)?") ? new BigDecimal(v.trim()) : BigDecimal.ZERO; }

    static boolean isSales(String roleTypeId) { return roleTypeId != null && roleTypeId.contains("SALES"); }

    /** Price per KG as the client multiplies it: the promotion price when set, else the sales price. */
    static BigDecimal unitPrice(JsonObject product) {
        String promo = s(product, "promotionPrice");
        return num(promo.isEmpty() ? s(product, "salesPrice") : promo);
    }

    /** Weight factor a*b of a specification id "aKGb" (1 when it has no such form). */
    static BigDecimal factor(String specId) {
        String[] p = specId.split("KG");
        return p.length == 2 ? num(p[0]).multiply(num(p[1])) : BigDecimal.ONE;
    }

    static BigDecimal lineTotal(JsonObject item) {
        return num(s(item, "price")).multiply(num(s(item, "quantity"))).multiply(factor(s(item, "specificationId")));
    }

    /** grandTotal of an order: the sum of its lines for a sales order, 0 for a sample order. */
    static BigDecimal total(JsonObject order) {
        BigDecimal sum = BigDecimal.ZERO;
        if ("SALES_ORDER".equals(s(order, "orderTypeId"))) for (JsonObject i : list(order, "items")) sum = sum.add(lineTotal(i));
        return sum;
    }

    /** Comma-joined descriptions of comma-joined feature ids of one field type. */
    String describe(String type, String ids) {
        List<String> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            for (JsonObject f : fields.getOrDefault(type, List.of())) {
                if (s(f, "productFeatureId").equals(id.trim())) out.add(s(f, "productDescription"));
            }
        }
        return String.join(",", out);
    }

    JsonObject spec(String enumId) {
        for (JsonObject sp : specifications) if (s(sp, "enumId").equals(enumId)) return sp;
        return null;
    }

    JsonObject userByParty(String partyId) {
        for (JsonObject u : users.values()) if (s(u, "partyId").equals(partyId)) return u;
        return null;
    }

    /** Display name of a party: a customer's groupName, else a user's name, else the id itself. */
    String partyName(String partyId) {
        if (customers.containsKey(partyId)) return s(customers.get(partyId), "groupName");
        JsonObject u = userByParty(partyId);
        return u != null ? s(u, "name") : partyId;
    }

    List<String> customersOf(String salesPartyId) {
        List<String> out = new ArrayList<>();
        for (String c : customers.keySet()) if (salesPartyId.equals(ownerOf.get(c))) out.add(c);
        return out;
    }
}
