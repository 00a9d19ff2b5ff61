// Stand-in for the HB CRM app's REST server, written from the client's contract
// (/work/shared/server-api.md and the client's request/reply classes), not from the real server.
package crmserver;

import static crmserver.Store.isSales;
import static crmserver.Store.list;
import static crmserver.Store.money;
import static crmserver.Store.num;
import static crmserver.Store.s;

import com.google.gson.*;

import crmserver.CrmServer.ApiError;
import crmserver.CrmServer.Part;
import crmserver.CrmServer.Req;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.function.Function;

/** One small handler per path; each returns the reply's data or throws an ApiError. */
final class Api {
    interface Handler { JsonElement handle(Req r); }

    private static final Set<String> SHIPPED = Set.of("Goods sent", "Sample sent", "Completed");
    private static final int PAGE = 10;

    final Map<String, Handler> routes = new HashMap<>();
    private final Store st;
    private final Function<String, String> fileUrl;

    Api(Store store, Function<String, String> fileUrl) {
        this.st = store;
        this.fileUrl = fileUrl;
        routes.put("login/userLogin", this::login);
        routes.put("customer/CustomerList", this::customerList);
        routes.put("customer/getCustomerDetail", this::customerDetail);
        routes.put("customer/checkCustomerInfo", this::checkCustomerInfo);
        routes.put("customer/addOrEditCustomer", this::addOrEditCustomer);
        routes.put("shoppingCart/getCustomerDetail", this::basicInfo);
        routes.put("customer/getFieldList", r -> array(st.fields.getOrDefault(s(r.body(), "type"), List.of())));
        routes.put("product/getProductList", this::productList);
        routes.put("product/getProductDetail", r -> product(s(r.body(), "agreementId")).deepCopy());
        routes.put("shoppingCart/getSpecificationList", r -> array(st.specifications));
        routes.put("shoppingCart/addToCart", this::addToCart);
        routes.put("shoppingCart/getShoppingCartList", this::cartList);
        routes.put("shoppingCart/changeShoppingListQuantity", this::changeQuantity);
        routes.put("shoppingCart/deleteShoppingListItems", this::deleteCartItems);
        routes.put("order/addSalesOrder", this::addSalesOrder);
        routes.put("sample/addSampleOrder", this::addSampleOrder);
        routes.put("order/getOrderList", this::orderList);
        routes.put("order/getOrderDetail", this::orderDetail);
        routes.put("sample/sampleFeedback", this::sampleFeedback);
        routes.put("product/getRequirementList", this::requirementList);
        routes.put("product/customProduct", this::customProduct);
        routes.put("product/getRequirementDetail", this::requirementDetail);
        routes.put("record/addRecord", this::addRecord);
        routes.put("record/getRecord", this::recordList);
        routes.put("record/getRecordDetail", this::recordDetail);
        routes.put("report/getSalesReportTotal", this::salesTotal);
        routes.put("report/getSalesReportDetail", this::salesDetail);
        routes.put("report/getSalesTargetDetail", this::salesTarget);
    }

    // ---- session and customers -----------------------------------------------------------------

    private JsonElement login(Req r) {
        String name = s(r.body(), "username"), password = s(r.body(), "password");
        if (name.isEmpty()) throw new ApiError("10001", "User name is empty");
        if (password.isEmpty()) throw new ApiError("10002", "Password is empty");
        JsonObject user = st.users.get(name);
        if (user == null) throw new ApiError("10003", "User does not exist");
        if (!password.equals(s(user, "password"))) throw new ApiError("10004", "Password is incorrect");
        String sessionId = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
        st.sessions.put(sessionId, user);
        return obj("partyRole", obj("partyId", s(user, "partyId"), "roleTypeId", s(user, "roleTypeId")), "sessionId", sessionId);
    }

    private JsonElement customerList(Req r) {
        JsonArray out = new JsonArray();
        for (String id : st.customersOf(party(r))) out.add(obj("groupName", s(st.customers.get(id), "groupName"), "partyId", id));
        return out;
    }

    private JsonElement customerDetail(Req r) { return customer(s(r.body(), "partyId")).deepCopy(); }

    private JsonElement checkCustomerInfo(Req r) { return obj("flag", !loginTaken(s(r.body(), "userLoginId"))); }

    private boolean loginTaken(String userLoginId) {
        return st.users.containsKey(userLoginId)
            || st.customers.values().stream().anyMatch(c -> s(c, "userLoginId").equals(userLoginId));
    }

    private JsonElement addOrEditCustomer(Req r) {
        Part json = found(r.parts().get("json"), "Part", "json");
        JsonObject info = JsonParser.parseString(new String(json.data(), StandardCharsets.UTF_8)).getAsJsonObject();
        String partyId = s(info, "partyId");
        JsonObject c;
        if (partyId.isEmpty()) {
            if (s(info, "groupName").isEmpty()) throw new ApiError("20002", "Customer name is empty");
            if (loginTaken(s(info, "userLoginId"))) throw new ApiError("20003", "User login id is already taken");
            JsonObject owner = st.users.getOrDefault(s(info, "createByUserLogin"), r.user());
            partyId = st.nextId("C");
            c = obj("partyId", partyId, "roleTypeId", "CUSTOMER", "createByUserLogin", s(owner, "userLoginId"));
            for (String k : Store.CUSTOMER_FIELDS) if (!c.has(k)) c.addProperty(k, "");
            st.customers.put(partyId, c);
            st.ownerOf.put(partyId, s(owner, "partyId"));
            if (!s(info, "password").isEmpty()) st.users.put(s(info, "userLoginId"), obj("userLoginId", s(info, "userLoginId"),
                "password", s(info, "password"), "partyId", partyId, "roleTypeId", "CUSTOMER", "name", s(info, "contactPersonName")));
        } else {
            c = customer(partyId);
        }
        for (String k : info.keySet()) {
            boolean keep = Set.of("partyId", "createByUserLogin", "password", "passwordComfirm", "desireFeatureStr").contains(k)
                || info.get(k).isJsonNull();
            if (!keep && Set.of(Store.CUSTOMER_FIELDS).contains(k)) c.addProperty(k, s(info, k));
        }
        for (String key : List.of("businessLicenseUrl", "taxCodeUrl", "taxRegistrationUrl")) {
            Part file = r.parts().get(key);
            if (file == null || file.filename() == null) continue;
            String id = st.nextId("F");
            st.files.put(id, file.data());
            c.addProperty(key, fileUrl.apply(id + ".jpg"));
        }
        c.addProperty("desireFeatureStr", st.describe("APPLIED_AREA", s(c, "desireFeature")));
        return obj("partyId", partyId);
    }

    private JsonElement basicInfo(Req r) {
        String partyId = party(r);
        JsonObject c = st.customers.get(partyId);
        if (c != null) {
            return obj("customerName", s(c, "groupName"), "askForName", s(c, "contactPersonName"),
                "phoneContactNumber", s(c, "mobile"), "address", s(c, "contactAddr"), "workContactNumber", s(c, "contactPhone"),
                "customerRate", s(c, "partyClassificationGroupId"), "roleTypeId", s(c, "roleTypeId"));
        }
        JsonObject u = found(st.userByParty(partyId), "Party", partyId);
        return obj("customerName", s(u, "name"), "askForName", s(u, "name"), "phoneContactNumber", s(u, "mobile"),
            "address", "", "workContactNumber", s(u, "mobile"), "customerRate", "", "roleTypeId", s(u, "roleTypeId"));
    }

    // ---- catalogue and cart --------------------------------------------------------------------

    private JsonElement productList(Req r) {
        List<String> areas = strings(r.body(), "fieldArray"), shapes = strings(r.body(), "shapeArray");
        String key = s(r.body(), "keyWords").trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonObject p : st.products.values()) {
            boolean area = areas.isEmpty() || List.of(s(p, "productAppliedArea").split(",")).stream().anyMatch(areas::contains);
            boolean shape = shapes.isEmpty() || shapes.contains(s(p, "productShape"));
            boolean word = key.isEmpty() || s(p, "productName").toLowerCase(Locale.ROOT).contains(key)
                || s(p, "salesId").toLowerCase(Locale.ROOT).contains(key);
            if (!area || !shape || !word) continue;
            JsonObject o = new JsonObject();
            for (String k : List.of("abbreviation", "agreementId", "isPricePublic", "productAppliedArea", "productName",
                    "productShape", "promotionPrice", "salesId", "smallImageUrl")) o.addProperty(k, s(p, k));
            o.addProperty("productPrice", s(p, "salesPrice")); // the outline's price is the sales price the detail and cart use
            out.add(o);
        }
        return out;
    }

    private JsonElement addToCart(Req r) {
        String partyId = party(r);
        JsonObject p = product(s(r.body(), "agreementId"));
        String specId = s(r.body(), "productSpecification");
        if (st.spec(specId) == null) throw new ApiError("20002", "Unknown specification: " + specId);
        int quantity = quantity(s(r.body(), "quantity"));
        Store.Cart cart = st.carts.computeIfAbsent(partyId, k -> new Store.Cart(st.nextId("SL")));
        String seqId = String.format("%05d", cart.nextSeq++);
        cart.lines.add(obj("shoppingListItemSeqId", seqId, "agreementId", s(p, "agreementId"), "specificationId", specId, "quantity", quantity));
        return obj("shoppingListId", cart.id, "shoppingListItemSeqId", seqId);
    }

    private JsonElement cartList(Req r) {
        JsonArray out = new JsonArray();
        Store.Cart cart = st.carts.get(party(r));
        if (cart == null) return out;
        for (JsonObject line : cart.lines) {
            JsonObject p = st.products.get(s(line, "agreementId"));
            out.add(obj("largeImageUrl", s(p, "mediumImageUrl"), "productName", s(p, "productName"),
                "promotionPrice", s(p, "promotionPrice"), "shoppingListId", cart.id,
                "shoppingListItemSeqId", s(line, "shoppingListItemSeqId"), "salesId", s(p, "salesId"),
                "specificationId", s(line, "specificationId"),
                "enumerationDescription", s(st.spec(s(line, "specificationId")), "enumDescription"),
                "quantity", line.get("quantity").getAsInt(), "itemProductPrice", money(Store.unitPrice(p))));
        }
        return out;
    }

    private JsonElement changeQuantity(Req r) {
        String seqId = s(r.body(), "shoppingListItemSeqId");
        JsonObject line = found(cart(s(r.body(), "shoppingListId")).lines.stream()
            .filter(l -> s(l, "shoppingListItemSeqId").equals(seqId)).findFirst().orElse(null), "Cart item", seqId);
        int quantity = quantity(s(r.body(), "quantity"));
        line.addProperty("quantity", quantity);
        return obj("shoppingListItemSeqId", s(line, "shoppingListItemSeqId"), "quantity", quantity);
    }

    private JsonElement deleteCartItems(Req r) {
        Store.Cart cart = cart(s(r.body(), "shoppingListId"));
        List<String> ids = List.of(s(r.body(), "shoppingListItemSeqId").split("\\s*,\\s*"));
        int before = cart.lines.size();
        cart.lines.removeIf(l -> ids.contains(s(l, "shoppingListItemSeqId")));
        if (cart.lines.size() == before) throw new ApiError("20001", "Cart item not found: " + ids);
        return obj("deleted", before - cart.lines.size());
    }

    // ---- orders --------------------------------------------------------------------------------

    private JsonElement addSalesOrder(Req r) {
        String partyId = party(r);
        Store.Cart cart = st.carts.get(partyId);
        if (cart == null) cart = cart(s(r.body(), "shoppingListId"));
        List<String> seqIds = strings(r.body(), "itemList");
        JsonArray items = new JsonArray();
        for (JsonObject line : cart.lines) {
            if (!seqIds.contains(s(line, "shoppingListItemSeqId"))) continue;
            JsonObject p = st.products.get(s(line, "agreementId"));
            items.add(obj("agreementId", s(p, "agreementId"), "specificationId", s(line, "specificationId"),
                "quantity", line.get("quantity").getAsInt(), "price", money(Store.unitPrice(p))));
        }
        if (items.isEmpty()) throw new ApiError("20001", "None of the items is in the cart");
        cart.lines.removeIf(l -> seqIds.contains(s(l, "shoppingListItemSeqId")));
        boolean invoice = "Y".equals(s(r.body(), "isInvoiceNeed"));
        JsonObject order = newOrder(r, partyId, "SALES_ORDER", items, s(r.body(), "askForName"),
            s(r.body(), "telecomNumber"), s(r.body(), "shoppingAddress"));
        order.addProperty("postalCode", s(r.body(), "postalCode"));
        order.addProperty("invoiceType", invoice ? s(r.body(), "invoiceType") : "");
        order.addProperty("invoiceTitle", invoice ? s(r.body(), "invoiceTitle") : "");
        return obj("orderId", s(order, "orderId"), "grandTotal", money(Store.total(order)));
    }

    private JsonElement addSampleOrder(Req r) {
        JsonObject p = product(s(r.body(), "agreementId"));
        String weight = s(r.body(), "weight").isEmpty() ? "100" : s(r.body(), "weight");
        JsonArray items = new JsonArray();
        items.add(obj("agreementId", s(p, "agreementId"), "weight", weight, "quantity", quantity(s(r.body(), "quantity"))));
        JsonObject order = newOrder(r, party(r), "SAMPLE_ORDER", items, s(r.body(), "askForName"),
            s(r.body(), "contactNumber"), s(r.body(), "address"));
        return obj("orderId", s(order, "orderId"));
    }

    private JsonObject newOrder(Req r, String partyId, String type, JsonArray items, String askForName, String phone, String address) {
        JsonObject o = obj("orderId", st.nextId(type.equals("SALES_ORDER") ? "SO" : "SP"), "partyId", partyId,
            "orderTypeId", type, "status", "Processing", "orderDate", Store.now(), "createdBy", s(r.body(), "createdBy"),
            "askForName", askForName, "contactNumber", phone, "address", address, "memo", s(r.body(), "memo"));
        o.add("items", items);
        o.add("feedback", new JsonArray());
        st.orders.put(s(o, "orderId"), o);
        return o;
    }

    private JsonElement orderList(Req r) {
        String partyId = party(r), type = s(r.body(), "orderTypeId");
        JsonArray out = new JsonArray();
        st.orders.values().stream()
            .filter(o -> s(o, "partyId").equals(partyId) && (type.isEmpty() || s(o, "orderTypeId").equals(type)))
            .sorted(newestFirst("orderDate", "orderId"))
            .forEach(o -> {
                boolean sales = s(o, "orderTypeId").equals("SALES_ORDER");
                JsonArray items = new JsonArray();
                for (JsonObject i : list(o, "items")) {
                    JsonObject p = st.products.get(s(i, "agreementId"));
                    items.add(obj("itemName", s(p, "productName"), "salesId", s(p, "salesId"),
                        "itemPrice", sales ? s(i, "price") : "", "specificationDescription", specText(i),
                        "weight", s(i, "weight"), "quantity", s(i, "quantity"), "itemUrl", s(p, "smallImageUrl")));
                }
                out.add(obj("orderId", s(o, "orderId"), "orderTypeDescription", typeText(o), "orderStatusDescription",
                    s(o, "status"), "grandTotal", money(Store.total(o)), "itemCount", String.valueOf(items.size()), "itemList", items));
            });
        return out;
    }

    private JsonElement orderDetail(Req r) {
        JsonObject o = found(st.orders.get(s(r.body(), "orderId")), "Order", s(r.body(), "orderId"));
        JsonObject header = obj("customerName", st.partyName(s(o, "partyId")), "grandTotal", money(Store.total(o)),
            "invoiceTitle", s(o, "invoiceTitle"), "invoiceType", invoiceText(s(o, "invoiceType")), "memo", s(o, "memo"),
            "orderDate", s(o, "orderDate"), "orderId", s(o, "orderId"), "orderStatus", s(o, "status"), "orderType", typeText(o));
        JsonArray details = new JsonArray(), shippedItems = new JsonArray();
        for (JsonObject i : list(o, "items")) {
            JsonObject p = st.products.get(s(i, "agreementId"));
            details.add(obj("unitListPrice", s(i, "price"), "selectedAmount", money(Store.lineTotal(i)),
                "quantity", s(i, "quantity"), "unitPrice", money(num(s(i, "price")).multiply(Store.factor(s(i, "specificationId")))),
                "salesId", s(p, "salesId"), "productName", s(p, "productName"), "SpecificationDescription", specText(i),
                "discount", s(p, "discount"), "smallImageUrl", s(p, "smallImageUrl"), "weight", s(i, "weight")));
            shippedItems.add(obj("productName", s(p, "productName"), "specificationDescription", specText(i),
                "salesId", s(p, "salesId"), "quantity", s(i, "quantity")));
        }
        JsonArray feedback = o.getAsJsonArray("feedback").deepCopy();
        JsonArray shipping = new JsonArray();
        if (SHIPPED.contains(s(o, "status")) && o.has("shipping")) {
            JsonObject sh = o.getAsJsonObject("shipping").deepCopy();
            sh.add("shippingItemLists", shippedItems);
            shipping.add(sh);
        }
        return obj("orderHeader", header, "orderDetail", details, "orderContactInfo", obj("address", s(o, "address"),
                "askForName", s(o, "askForName"), "contactNumber", s(o, "contactNumber"), "postalCode", s(o, "postalCode")),
            "orderFeedback", feedback.isEmpty() ? JsonNull.INSTANCE : feedback.get(feedback.size() - 1),
            "orderFeedbackLists", feedback, "shippingLists", shipping);
    }

    private JsonElement sampleFeedback(Req r) {
        JsonObject o = found(st.orders.get(s(r.body(), "orderId")), "Order", s(r.body(), "orderId"));
        o.getAsJsonArray("feedback").add(obj("customerFeedback", s(r.body(), "customerFeedback"),
            "isCustomerSatisfied", s(r.body(), "isCustomerSatisfied"), "salesFeedback", s(r.body(), "salesFeedback"),
            "createdStamp", Store.now()));
        return obj("orderId", s(o, "orderId"));
    }

    // ---- requirements --------------------------------------------------------------------------

    private JsonElement requirementList(Req r) {
        String partyId = party(r), customerId = s(r.body(), "customerId"), login = s(r.body(), "userLoginId");
        boolean sales = isSales(role(r));
        JsonArray out = new JsonArray();
        st.requirements.values().stream()
            .filter(q -> sales
                ? (partyId.equals(st.ownerOf.get(s(q, "customerId"))) || s(q, "partyId").equals(partyId)
                    || !login.isEmpty() && s(q, "createdBy").equals(login))
                  && (customerId.isEmpty() || s(q, "customerId").equals(customerId))
                : s(q, "customerId").equals(partyId))
            .sorted(newestFirst("createDate", "requirementId"))
            .forEach(q -> out.add(obj("createDate", s(q, "createDate"), "customerId", s(q, "customerId"),
                "customerName", requirementCustomer(q), "flavor", s(q, "flavor"), "requirementId", s(q, "requirementId"),
                "shape", s(q, "shape"), "statusId", s(q, "statusId"))));
        return out;
    }

    private JsonElement customProduct(Req r) {
        String partyId = party(r), customerId = s(r.body(), "customerId");
        if (customerId.isEmpty() && !isSales(role(r))) customerId = partyId;
        JsonObject q = obj("requirementId", st.nextId("RQ"), "partyId", partyId, "customerId", customerId,
            "createdBy", s(r.body(), "userLoginId"), "createDate", Store.now(), "statusId", "Submitted");
        for (String k : List.of("appliedArea", "flavor", "shape", "quantity", "isNatural", "priceRange",
                "askForName", "contactNumber", "address1", "description")) q.addProperty(k, s(r.body(), k));
        st.requirements.put(s(q, "requirementId"), q);
        return obj("requirementId", s(q, "requirementId"));
    }

    private JsonElement requirementDetail(Req r) {
        JsonObject q = found(st.requirements.get(s(r.body(), "requirementId")), "Requirement", s(r.body(), "requirementId"));
        return obj("appliedArea", st.describe("APPLIED_AREA", s(q, "appliedArea")), "createDate", s(q, "createDate"),
            "customerName", requirementCustomer(q), "flavor", s(q, "flavor"),
            "isNatural", "Y".equals(s(q, "isNatural")) ? "Yes" : "No", "priceRange", s(q, "priceRange"),
            "productDescription", s(q, "description"), "quantity", s(q, "quantity"),
            "requirementId", s(q, "requirementId"), "shape", s(q, "shape"), "statusId", s(q, "statusId"));
    }

    private String requirementCustomer(JsonObject q) {
        return st.partyName(s(q, "customerId").isEmpty() ? s(q, "partyId") : s(q, "customerId"));
    }

    // ---- records -------------------------------------------------------------------------------

    private JsonElement addRecord(Req r) {
        boolean comm = "Y".equals(s(r.body(), "isCommunicateRecord"));
        String time = s(r.body(), "visitTime").isEmpty() ? Store.now() : s(r.body(), "visitTime");
        JsonObject rec = obj("recordId", st.nextId("R"), "partyId", party(r), "isCommunicateRecord", comm ? "Y" : "N",
            "visitTime", time, "discussContent", s(r.body(), "discussContent"), comm ? "customerId" : "groupName", s(r.body(), "groupName"));
        if (comm) for (String k : List.of("effect", "workPlan")) rec.addProperty(k, s(r.body(), k));
        st.records.put(s(rec, "recordId"), rec);
        return obj("recordId", s(rec, "recordId"));
    }

    /** Newest first, 10 a page: before startTime (older page), after endTime (newer), or the newest. */
    private JsonElement recordList(Req r) {
        String partyId = party(r), kind = "Y".equals(s(r.body(), "isCommunicateRecord")) ? "Y" : "N";
        String before = s(r.body(), "startTime"), after = s(r.body(), "endTime");
        String name = s(r.body(), "groupName").toLowerCase(Locale.ROOT), content = s(r.body(), "discussContent").toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject rec : st.records.values()) {
            String t = s(rec, "visitTime");
            if (!s(rec, "partyId").equals(partyId) || !s(rec, "isCommunicateRecord").equals(kind)) continue;
            if (!name.isEmpty() && !recordName(rec).toLowerCase(Locale.ROOT).contains(name)) continue;
            if (!content.isEmpty() && !s(rec, "discussContent").toLowerCase(Locale.ROOT).contains(content)) continue;
            if (!before.isEmpty() && t.compareTo(before) >= 0 || !after.isEmpty() && t.compareTo(after) <= 0) continue;
            hits.add(rec);
        }
        hits.sort(newestFirst("visitTime", "recordId"));
        List<JsonObject> page = before.isEmpty() && !after.isEmpty()
            ? hits.subList(Math.max(0, hits.size() - PAGE), hits.size())   // the ones closest to endTime
            : hits.subList(0, Math.min(PAGE, hits.size()));
        JsonArray out = new JsonArray();
        for (JsonObject rec : page) {
            JsonObject o = obj("recordId", s(rec, "recordId"), "groupName", recordName(rec),
                "visitTime", s(rec, "visitTime"), "discussContent", s(rec, "discussContent"));
            if (kind.equals("Y")) for (String k : List.of("effect", "workPlan")) o.addProperty(k, s(rec, k));
            out.add(o);
        }
        return out;
    }

    private JsonElement recordDetail(Req r) {
        JsonObject rec = found(st.records.get(s(r.body(), "recordId")), "Record", s(r.body(), "recordId"));
        return obj("customer", recordName(rec), "customerId", s(rec, "customerId"), "discussContent", s(rec, "discussContent"),
            "effect", s(rec, "effect"), "groupName", recordName(rec), "isCommunicateRecord", s(rec, "isCommunicateRecord"),
            "recordId", s(rec, "recordId"), "salesId", s(rec, "partyId"), "visitTime", s(rec, "visitTime"),
            "workPlan", s(rec, "workPlan"));
    }

    /** People met for a visit; the customer's name for a communication record. */
    private String recordName(JsonObject rec) {
        return "Y".equals(s(rec, "isCommunicateRecord")) ? st.partyName(s(rec, "customerId")) : s(rec, "groupName");
    }

    // ---- reports -------------------------------------------------------------------------------

    private JsonElement salesTotal(Req r) {
        LocalDate today = LocalDate.now(), month = today.withDayOfMonth(1);
        LocalDate quarter = month.withMonth((today.getMonthValue() - 1) / 3 * 3 + 1);
        List<JsonObject> orders = salesOrders(isSales(role(r)) ? st.customersOf(party(r)) : List.of(party(r)));
        return obj("sameMonthTotal", sum(orders, month, today), "lastMonthTotal", sum(orders, month.minusMonths(1), month.minusDays(1)),
            "lastQuarterTotal", sum(orders, quarter.minusMonths(3), quarter.minusDays(1)), "allTotal", sum(orders, null, null));
    }

    private JsonElement salesDetail(Req r) {
        LocalDate from = date(s(r.body(), "beginDate")), to = date(s(r.body(), "endDate"));
        boolean sales = isSales(role(r));
        String customerId = s(r.body(), "customerId");
        List<String> parties = sales ? st.customersOf(party(r)) : List.of(party(r));
        if (sales && !customerId.isEmpty()) parties = parties.contains(customerId) ? List.of(customerId) : List.of();
        Map<String, BigDecimal[]> rows = new LinkedHashMap<>(); // name -> {quantity, total}
        BigDecimal all = BigDecimal.ZERO;
        for (JsonObject o : salesOrders(parties)) {
            if (!inRange(o, from, to)) continue;
            for (JsonObject i : list(o, "items")) {
                String name = sales ? st.partyName(s(o, "partyId")) : s(st.products.get(s(i, "agreementId")), "productName");
                BigDecimal[] row = rows.computeIfAbsent(name, k -> new BigDecimal[] {BigDecimal.ZERO, BigDecimal.ZERO});
                row[0] = row[0].add(num(s(i, "quantity")));
                row[1] = row[1].add(Store.lineTotal(i));
                all = all.add(Store.lineTotal(i));
            }
        }
        JsonArray list = new JsonArray();
        rows.forEach((name, v) -> list.add(obj(sales ? "customerName" : "productName", name,
            "quantity", v[0].toPlainString(), "total", money(v[1]))));
        return obj("allTotal", money(all), "returnList", list);
    }

    private JsonElement salesTarget(Req r) {
        JsonObject t = st.targets.getOrDefault(party(r), new JsonObject());
        List<JsonObject> orders = salesOrders(st.customersOf(party(r)));
        LocalDate year = LocalDate.now().withDayOfYear(1);
        JsonObject out = obj("actualYearTarget", money(num(s(t, "year"))) + "/" + sum(orders, year, year.plusYears(1).minusDays(1)));
        String[] keys = {"actualQuanterOneTarget", "actualQuanterTwoTarget", "actualQuanterThreeTarget", "actualQuanterFourTarget"};
        for (int q = 0; q < 4; q++) {
            LocalDate start = year.plusMonths(3L * q);
            out.addProperty(keys[q], money(num(s(t, "q" + (q + 1)))) + "/" + sum(orders, start, start.plusMonths(3).minusDays(1)));
        }
        return out;
    }

    private List<JsonObject> salesOrders(List<String> parties) {
        return st.orders.values().stream()
            .filter(o -> s(o, "orderTypeId").equals("SALES_ORDER") && parties.contains(s(o, "partyId"))).toList();
    }

    private static String sum(List<JsonObject> orders, LocalDate from, LocalDate to) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : orders) if (inRange(o, from, to)) sum = sum.add(Store.total(o));
        return money(sum);
    }

    private static boolean inRange(JsonObject order, LocalDate from, LocalDate to) {
        LocalDate d = LocalDate.parse(s(order, "orderDate").substring(0, 10));
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    private static LocalDate date(String text) {
        try {
            return text.isBlank() ? null : LocalDate.parse(text.trim());
        } catch (DateTimeParseException e) {
            throw new ApiError("20002", "Date is not yyyy-MM-dd: " + text);
        }
    }

    // ---- shared helpers ------------------------------------------------------------------------

    /** The request's partyId / roleTypeId, else the logged-in user's. */
    private static String party(Req r) { return s(r.body(), "partyId").isEmpty() ? s(r.user(), "partyId") : s(r.body(), "partyId"); }

    private static String role(Req r) { return s(r.body(), "roleTypeId").isEmpty() ? s(r.user(), "roleTypeId") : s(r.body(), "roleTypeId"); }

    /** The value looked up, or the error "20001 <what> not found". */
    private static <T> T found(T value, String what, String id) {
        if (value == null) throw new ApiError("20001", what + " not found: " + id);
        return value;
    }

    private JsonObject customer(String id) { return found(st.customers.get(id), "Customer", id); }

    private JsonObject product(String id) { return found(st.products.get(id), "Product", id); }

    private Store.Cart cart(String id) {
        return found(st.carts.values().stream().filter(c -> c.id.equals(id)).findFirst().orElse(null), "Shopping list", id);
    }

    private static int quantity(String text) {
        if (!text.trim().matches("0*[1-9]\\d{0,8}")) throw new ApiError("20002", "Quantity must be a positive whole number: " + text);
        return Integer.parseInt(text.trim());
    }

    private static String typeText(JsonObject order) {
        return s(order, "orderTypeId").equals("SALES_ORDER") ? "Sales order" : "Sample order";
    }

    /** Sales lines show the specification text, sample lines their weight in grams. */
    private String specText(JsonObject item) {
        String spec = s(item, "specificationId");
        return spec.isEmpty() ? s(item, "weight") + "g" : s(st.spec(spec), "enumDescription");
    }

    /** Invoice type descriptions as the client's invoice picker names them. */
    private static String invoiceText(String type) {
        return switch (type) {
            case "TAX_ADD_INVOICE" -> "增值税发票";
            case "COMMON_INVOICE" -> "普通发票";
            default -> type;
        };
    }

    private static Comparator<JsonObject> newestFirst(String time, String id) {
        Comparator<JsonObject> c = Comparator.comparing(o -> s(o, time));
        return c.thenComparing(o -> s(o, id)).reversed();
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(i -> a.add(i.deepCopy()));
        return a;
    }

    /** A JSON object from key/value pairs (String, Number, Boolean or JsonElement values). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement e ? e : v instanceof Number n ? new JsonPrimitive(n)
                : v instanceof Boolean b ? new JsonPrimitive(b) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }
}
