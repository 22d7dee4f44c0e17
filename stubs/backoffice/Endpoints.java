/*
 * Stand-in for the app's back-office server (it cannot be had here): the endpoints the app's code calls, each
 * doing its work on the in-memory store of BackOfficeServer (seeded from seed.json). Replies use the field names
 * of the app's beans; money is an integer x10000. The terminal activation lookup always answers "not activated",
 * and the device token is refused, since no terminal is ever activated here.
 */
package backoffice;

import backoffice.BackOfficeServer.Call;
import backoffice.BackOfficeServer.Refused;
import backoffice.BackOfficeServer.Store;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backoffice.BackOfficeServer.page;

public final class Endpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Pay types paid by scanning a code the terminal shows. */
    private static final List<String> QR_PAY_TYPES = Arrays.asList("org_pay_wechat_scan", "org_pay_ali_scan",
            "org_pay_gemAggregate", "org_pay_gemAggregate_ali", "org_pay_gemAggregate_wechat",
            "org_pay_cashlez_qris", "org_pay_cashlez_cdcp");
    private static final String MEMBER_PAY = "org_pay_member_balanceDeduction";
    private static final String ACTIVITY_PAY = "org_pay_member_activity";
    private static final String[] EMPLOYEE = {"employeeId", "employeeName", "userName", "jobNumber", "avatar",
            "positionType"};
    private static final String[] GOODS = {"goodsId", "remark", "goodsName", "basePrice", "memberPrice",
            "discountStatus", "discountRatio", "goodsImage", "categoryId", "unitName", "inventoryCount", "status",
            "goodsType", "shopId", "multiSpecification", "goodsSpecifications"};
    private static final String[] PAY_RECORD = {"id", "payStatus", "payName", "payType", "totalAmount", "payNo",
            "createTime", "createBy", "createId"};
    private static final String[] REFUND_RECORD = {"id", "payName", "totalAmount", "createTime", "createBy"};
    /** Order keys the store keeps for itself and leaves out of the bills. */
    private static final List<String> ORDER_INTERNAL = Arrays.asList("recordId", "createId", "source",
            "refundItemNum", "rushTime");

    private Endpoints() {
    }

    static void register(BackOfficeServer s) {
        Store st = s.store;

        // Terminal: activation lookup (never a device), device token (refused), cash float of the device.
        s.on("GET", "organize/agentDevice/info/getInitAmountBySn/{sn}", c -> {
            JSONObject device = st.find("devices", "deviceSn", c.path.get("sn"));
            return device == null ? 0L : device.getLongValue("initAmount");
        });
        // Whatever the store holds, the answer is success with no device: the terminal is not activated.
        s.on("GET", "organize/agentDevice/info/{sn}", c -> null);
        s.on("GET", "catering-auth/getDeviceToken", c -> {
            throw new Refused(401, "This terminal is not activated");
        });
        s.on("PUT", "organize/agentDevice/info/deviceConfig", c -> {
            JSONArray config = c.body.getJSONArray("deviceConfig");
            String sn = c.body.getString("deviceSn");
            if (sn == null || config == null || config.isEmpty()) {
                throw new Refused(400, "No device configuration given");
            }
            JSONObject device = st.find("devices", "deviceSn", sn);
            if (device == null) {
                device = new JSONObject(true);
                device.put("deviceSn", sn);
                st.list("devices").add(device);
            }
            device.put("initAmount", money(config.getJSONObject(0), "initAmount"));
            return null;
        });

        // Login, shop and employees, pay types, clock-in.
        s.on("POST", "catering-auth/noVerifyLogin", c -> login(s, c));
        s.on("GET", "organize/employee/shopAndEmployee", c -> {
            if (c.queryLong("shopId", 0) != st.shop().getLongValue("shopId")) {
                throw new Refused(404, "No such shop");
            }
            JSONObject shop = st.shop().clone();
            shop.put("payModel", st.object("scanOrderConfig").getIntValue("payModel"));
            String type = c.query.get("positionType");
            JSONArray employees = new JSONArray();
            for (Object o : st.list("employees")) {
                JSONObject e = (JSONObject) o;
                if (type == null || positions(e).contains(type)) {
                    employees.add(pick(e, EMPLOYEE));
                }
            }
            shop.put("employeeInfos", employees);
            return shop;
        });
        s.on("GET", "organize/shop/cashierConfig/list", c -> {
            JSONArray payTypes = new JSONArray();
            for (Object o : st.list("payTypes")) {
                payTypes.add(pick((JSONObject) o, "id", "payConfType", "payConfName", "logo", "status"));
            }
            return payTypes;
        });
        s.on("GET", "organize/employee/workRecord/getFirstWorkRecord/{employeeId}", c -> {
            JSONObject work = openWork(st, c.pathLong("employeeId"));
            return work == null ? null : pick(work, "id", "employeeId", "startTime");
        });
        s.on("POST", "organize/employee/workRecord", c -> {
            long employeeId = c.body.getLongValue("employeeId");
            if (st.find("employees", "employeeId", employeeId) == null) {
                throw new Refused(404, "No such employee");
            }
            if (openWork(st, employeeId) == null) {
                JSONObject work = new JSONObject(true);
                work.put("id", s.nextId());
                work.put("employeeId", employeeId);
                String start = c.body.getString("startTime");
                work.put("startTime", start == null ? now() : start);
                st.list("workRecords").add(work);
            }
            return null;
        });
        s.on("GET", "organize/scanOrderConfig/getScanOrderConfigByShopId/{shopId}",
                c -> st.object("scanOrderConfig"));
        s.on("GET", "item/goods/stall/goodsStallList", c -> {
            JSONArray stalls = new JSONArray();
            for (Object o : st.list("stalls")) {
                stalls.add(pick((JSONObject) o, "id", "stallName"));
            }
            return stalls;
        });

        // Goods.
        s.on("GET", "item/goods/info/tree", c -> categoryTree(st, 0L, c.query.get("goodsName")));
        s.on("GET", "item/goods/info/getGoodsInventoryTree", c -> inventoryTree(st));
        s.on("PUT", "item/goods/info/changeGoodsQuantity", c -> changeGoods(st, c));

        // Orders and payments.
        s.on("POST", "item/order/info", c -> {
            JSONObject order = placeOrder(s, c.body, session(st, c));
            return pick(order, "id", "orderSn");
        });
        s.on("PUT", "item/order/info/addDish", c -> {
            JSONObject order = order(st, c.body.get("id"));
            if (finished(order)) {
                throw new Refused(500, "The order is closed");
            }
            int lot = addBatch(s, order, c.body, session(st, c));
            recompute(st, order);
            return String.valueOf(lot);
        });
        s.on("PUT", "item/order/info/updateDish", c -> returnDish(st, c));
        s.on("GET", "item/order/info/billOrderDetail", c -> bill(st, order(st, c.query.get("id"))));
        s.on("GET", "item/order/info/rest/list", c -> orderList(st, c));
        s.on("POST", "item/order/info/square", c -> square(s, c));
        s.on("PUT", "item/order/info/cancel", c -> cancel(s, c));
        s.on("PUT", "item/order/info/orderPartRefund", c -> partRefund(s, c));
        s.on("POST", "item/order/info/splitOrder", c -> split(s, c));
        s.on("GET", "item/order/meal/kdsDishInfo", c -> {
            // No kitchen display marks dishes as served here, so all of an item is still to be served.
            for (Object o : st.list("orders")) {
                JSONObject[] found = findItem((JSONObject) o, c.queryLong("itemId", 0));
                if (found != null) {
                    JSONObject info = new JSONObject();
                    info.put("toMealCount", found[1].getIntValue("quantity"));
                    return info;
                }
            }
            throw new Refused(404, "No such dish");
        });
        s.on("POST", "item/order/meal/rushMeal", c -> {
            JSONObject order = order(st, c.body.get("orderId"));
            if (finished(order)) {
                throw new Refused(500, "The order is closed");
            }
            order.put("rushTime", now());
            return null;
        });
        s.on("GET", "item/order/approveRecord/list", c -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : st.list("orders")) {
                JSONObject order = (JSONObject) o;
                for (Object d : finished(order) ? new JSONArray() : order.getJSONArray("detail")) {
                    JSONObject batch = (JSONObject) d;
                    if (matches(c, batch, "source", "approveStatus")) {
                        JSONObject row = pick(order, "deskId", "deskName");
                        row.put("orderId", order.get("id"));
                        row.put("lotNum", batch.get("lotNum"));
                        row.put("createTime", batch.get("lotTime"));
                        rows.add(row);
                    }
                }
            }
            return page(rows, c);
        });
        s.on("POST", "item/order/approveRecord/audit", c -> audit(st, c));
        s.on("POST", "item/payment/pay/order", c -> pay(s, c));
        s.on("GET", "pay/transaction/isPay/{payNo}", c -> {
            JSONObject payment = st.find("payments", "payNo", c.path.get("payNo"));
            if (payment == null) {
                throw new Refused(404, "No such payment");
            }
            return payment.getIntValue("payStatus") == 1;
        });

        // Tables.
        s.on("GET", "item/desk/info/rest/deskOrderList", c -> deskList(st, c));
        s.on("GET", "item/desk/model/list", c -> page(st.where("models", "modelId", null), c));
        s.on("GET", "item/desk/area/list", c -> page(st.where("areas", "areaId", null), c));
        s.on("GET", "item/desk/order/record/list", c -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject record : st.where("records", "status", 0)) {
                rows.add(pick(record, "deskId", "createTime", "dinerNumber"));
            }
            return page(rows, c);
        });
        s.on("POST", "item/desk/order/record", c -> {
            long deskId = c.body.getLongValue("deskId");
            if (st.find("desks", "deskId", deskId) == null) {
                throw new Refused(404, "No such table");
            }
            if (openRecord(st, deskId) != null) {
                throw new Refused(500, "The table is already open");
            }
            int diners = c.body.getIntValue("dinerNumber");
            if (diners <= 0) {
                throw new Refused(400, "Wrong number of diners");
            }
            JSONObject record = openDesk(s, deskId, diners, c.body.getString("remark"), c.body.getIntValue("source"));
            return record.getIntValue("recordId");
        });
        s.on("PUT", "item/desk/order/record", c -> {
            JSONObject record = openRecord(st, c.body.getLongValue("deskId"));
            if (record == null) {
                throw new Refused(500, "The table is not open");
            }
            if (c.body.containsKey("dinerNumber")) {
                int diners = c.body.getIntValue("dinerNumber");
                if (diners <= 0) {
                    throw new Refused(400, "Wrong number of diners");
                }
                record.put("dinerNumber", diners);
                for (JSONObject order : recordOrders(st, record.getLongValue("recordId"))) {
                    order.put("dinerNumber", diners);
                }
            }
            if (c.body.containsKey("remark")) {
                record.put("remark", c.body.getString("remark"));
            }
            return null;
        });
        s.on("PUT", "item/desk/order/record/cancelOpen/{deskId}", c -> {
            JSONObject record = openRecord(st, c.pathLong("deskId"));
            if (record == null) {
                return true;
            }
            if (!recordOrders(st, record.getLongValue("recordId")).isEmpty()) {
                return false;
            }
            closeRecord(record);
            return true;
        });
        s.on("POST", "item/desk/order/record/transfer", c -> {
            long from = c.body.getLongValue("oldDeskId");
            JSONObject desk = st.find("desks", "deskId", c.body.get("newDeskId"));
            JSONObject record = openRecord(st, from);
            if (record == null || desk == null) {
                throw new Refused(404, "The table is not open, or there is no such new table");
            }
            if (openRecord(st, desk.getLongValue("deskId")) != null) {
                throw new Refused(500, "The new table is in use");
            }
            record.put("deskId", desk.get("deskId"));
            for (JSONObject order : recordOrders(st, record.getLongValue("recordId"))) {
                order.put("deskId", desk.get("deskId"));
                order.put("deskName", desk.get("deskName"));
            }
            return tableInfo(st, desk);
        });

        // Members.
        s.on("GET", "member/memUser/list", c -> {
            String search = c.query.get("searchValue");
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : st.list("members")) {
                JSONObject m = (JSONObject) o;
                if (!"D".equals(m.getString("status")) && (search == null || contains(m, search, "name", "mobile",
                        "userNo"))) {
                    rows.add(m);
                }
            }
            return page(rows, c);
        });
        s.on("GET", "member/memUser/{userId}", c -> member(st, c.path.get("userId")));
        s.on("GET", "member/memSetting/{shopId}", c -> {
            // The plans as the recharge dialog reads them: "pay_gift" pairs and gift percentages, comma separated.
            List<String> plans = new ArrayList<>();
            for (Object o : st.list("rechargePlans")) {
                JSONObject plan = (JSONObject) o;
                plans.add(plan.containsKey("giftPercent") ? plan.getString("giftPercent")
                        : plan.getLongValue("payAmount") + "_" + plan.getLongValue("giftAmount"));
            }
            JSONObject setting = new JSONObject();
            setting.put("value", String.join(",", plans));
            return setting;
        });
        s.on("POST", "member/memUser", c -> {
            JSONObject m = new JSONObject(true);
            long id = s.nextId();
            m.put("id", id);
            m.put("balance", 0L);
            m.put("status", "A");
            String userNo = c.body.getString("userNo");
            m.put("userNo", userNo == null || userNo.isEmpty() ? "M" + id : userNo);
            if (st.find("members", "userNo", m.get("userNo")) != null) {
                throw new Refused(500, "This card number is in use");
            }
            editMember(st, m, c.body);
            st.list("members").add(m);
            return m;
        });
        s.on("PUT", "member/memUser", c -> editMember(st, member(st, c.body.get("id")), c.body));
        s.on("PUT", "member/memUser/status", c -> {
            String status = c.body.getString("status");
            if (!Arrays.asList("A", "N", "D").contains(status)) {
                throw new Refused(400, "Unknown member status");
            }
            member(st, c.body.get("id")).put("status", status);
            return null;
        });
        s.on("POST", "member/balance/doRecharge", c -> {
            JSONObject m = activeMember(st, c.body.get("memberId"));
            long change = money(c.body, "changeAmount");
            long gift = money(c.body, "giftAmount");
            if (change <= 0) {
                throw new Refused(400, "Wrong amount");
            }
            JSONObject payment = newPayment(s, c, 0, ACTIVITY_PAY, "Activity", 1, change - gift);
            payment.put("channelType", "recharge");
            payment.put("memberId", m.get("id"));
            payment.put("changeAmount", change);
            payment.put("giftAmount", gift);
            payment.put("planValue", c.body.getString("planValue"));
            m.put("balance", m.getLongValue("balance") + change);
            return null;
        });

        // Shift handover.
        s.on("GET", "organize/handover/record/last", c -> handover(st, c));
        s.on("POST", "organize/handover/record", c -> {
            JSONObject record = c.body.clone();
            long employeeId = c.body.getLongValue("employeeId");
            record.put("id", s.nextId());
            record.put("createTime", now());
            String end = c.body.getString("endTime");
            record.put("endTime", end == null ? now() : end);
            st.list("handovers").add(record);
            JSONObject work = openWork(st, employeeId);
            if (work != null) {
                work.put("endTime", record.get("endTime"));
            }
            // The shift is over: the employee is signed out everywhere.
            st.list("sessions").removeIf(o -> ((JSONObject) o).getLongValue("employeeId") == employeeId);
            return null;
        });

        // Files the app downloads (the shop's invoice logo, an update APK): their bytes, base64 in "files".
        s.on("GET", "files/{name}", c -> {
            JSONObject file = st.find("files", "name", c.path.get("name"));
            if (file == null) {
                throw new Refused(404, "No such file").status(404);
            }
            return file.getBytes("data");
        });
    }

    // ---- sessions

    /** Signs the employee in: any earlier session of theirs ends. Returns the access token. */
    static String openSession(BackOfficeServer s, JSONObject employee, String deviceSn) {
        if (employee == null) {
            throw new Refused(404, "No such employee");
        }
        long employeeId = employee.getLongValue("employeeId");
        s.store.list("sessions").removeIf(o -> ((JSONObject) o).getLongValue("employeeId") == employeeId);
        JSONObject session = new JSONObject(true);
        session.put("token", UUID.randomUUID().toString().replace("-", ""));
        session.put("employeeId", employeeId);
        session.put("employeeName", employee.getString("employeeName"));
        session.put("deviceSn", deviceSn);
        session.put("loginTime", now());
        s.store.list("sessions").add(session);
        return session.getString("token");
    }

    private static Object login(BackOfficeServer s, Call c) {
        JSONObject e = s.store.find("employees", "userName", c.body.getString("username"));
        if (e == null || !e.getString("password").equals(c.body.getString("password"))) {
            throw new Refused(401, "Wrong account or password");
        }
        String source = c.body.getString("source");
        if (source != null && !positions(e).contains(source)) {
            throw new Refused(403, "This account cannot sign in on this kind of terminal");
        }
        String sn = c.body.getString("deviceSn");
        for (JSONObject other : s.store.where("sessions", "employeeId", e.get("employeeId"))) {
            String otherSn = other.getString("deviceSn");
            if (sn != null && otherSn != null && !sn.equals(otherSn) && !c.body.getBooleanValue("forceLogin")) {
                throw new Refused(409, "This account is signed in on another terminal");
            }
        }
        JSONObject token = new JSONObject();
        token.put("access_token", openSession(s, e, sn));
        return token;
    }

    private static JSONObject session(Store st, Call c) {
        String auth = c.header("Authorization");
        return auth == null ? null : st.find("sessions", "token", auth.replaceFirst("^Bearer ", ""));
    }

    private static List<String> positions(JSONObject employee) {
        return Arrays.asList(employee.getString("positionType").split(","));
    }

    private static JSONObject openWork(Store st, long employeeId) {
        for (JSONObject work : st.where("workRecords", "employeeId", employeeId)) {
            if (work.get("endTime") == null) {
                return work;
            }
        }
        return null;
    }

    // ---- goods

    private static JSONArray categoryTree(Store st, long parentId, String name) {
        List<JSONObject> categories = st.where("categories", "parentId", parentId);
        categories.sort(Comparator.comparingInt(o -> o.getIntValue("sort")));
        JSONArray tree = new JSONArray();
        for (JSONObject category : categories) {
            long id = category.getLongValue("categoryId");
            JSONObject node = pick(category, "categoryId", "categoryName", "sort");
            node.put("child", categoryTree(st, id, name));
            JSONArray goods = new JSONArray();
            for (JSONObject g : st.where("goods", "categoryId", id)) {
                if (name == null || contains(g, name, "goodsName")) {
                    goods.add(pick(g, GOODS));
                }
            }
            JSONArray packages = new JSONArray();
            for (JSONObject p : st.where("packages", "categoryId", id)) {
                if (name == null || contains(p, name, "packageName")) {
                    packages.add(p);
                }
            }
            node.put("mdGoodsInfos", goods);
            node.put("mdPackageInfos", packages);
            tree.add(node);
        }
        return tree;
    }

    private static JSONArray inventoryTree(Store st) {
        JSONArray list = new JSONArray();
        for (Object o : st.list("goods")) {
            JSONObject g = (JSONObject) o;
            JSONObject row = pick(g, "goodsId", "categoryId", "inventoryCount");
            JSONArray specs = new JSONArray();
            for (Object gs : g.getJSONArray("goodsSpecifications")) {
                specs.add(pick((JSONObject) gs, "gsId", "gsInventoryCount"));
            }
            row.put("gsInfos", specs);
            list.add(row);
        }
        for (Object o : st.list("packages")) {
            JSONObject p = (JSONObject) o;
            JSONObject row = pick(p, "categoryId", "inventoryCount");
            row.put("packageId", p.get("id"));
            list.add(row);
        }
        return list;
    }

    /** Shelf status and stock of a goods (or of its specifications) or of a package. */
    private static Object changeGoods(Store st, Call c) {
        JSONObject b = c.body;
        JSONObject target = b.getLongValue("goodsId") != 0 ? st.find("goods", "goodsId", b.get("goodsId"))
                : st.find("packages", "id", b.get("packageId"));
        if (target == null) {
            throw new Refused(404, "No such goods or package");
        }
        if (b.containsKey("status")) {
            target.put("status", b.getIntValue("status"));
        }
        if (b.containsKey("inventoryCount")) {
            target.put("inventoryCount", b.getIntValue("inventoryCount"));
        }
        JSONArray specs = b.getJSONArray("gsInventory");
        for (Object o : specs == null ? new JSONArray() : specs) {
            JSONObject change = (JSONObject) o;
            JSONObject spec = spec(target, change.getLongValue("gsId"));
            if (spec == null) {
                throw new Refused(404, "No such specification");
            }
            spec.put("gsInventoryCount", change.getIntValue("gsInventoryCount"));
            if (change.containsKey("status")) {
                spec.put("gsStatus", change.getIntValue("status"));
            }
        }
        return null;
    }

    private static JSONObject spec(JSONObject goods, long gsId) {
        JSONArray specs = goods.getJSONArray("goodsSpecifications");
        for (Object o : specs == null ? new JSONArray() : specs) {
            if (((JSONObject) o).getLongValue("gsId") == gsId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Takes the items out of stock (sign -1, refused if short or not on sale) or puts them back (+1). */
    private static void stock(Store st, List<Object> items, int sign) {
        Map<JSONObject, Integer> need = new IdentityHashMap<>();
        Map<JSONObject, String> field = new IdentityHashMap<>();
        for (Object o : items) {
            JSONObject item = (JSONObject) o;
            boolean isPackage = item.getIntValue("goodsType") == 1;
            JSONObject g = isPackage ? st.find("packages", "id", item.get("goodsId"))
                    : st.find("goods", "goodsId", item.get("goodsId"));
            JSONObject target = g == null || isPackage || item.getLongValue("gsId") == 0 ? g
                    : spec(g, item.getLongValue("gsId"));
            if (target == null) {
                if (sign < 0) {
                    throw new Refused(404, "No such goods: " + item.getString("goodsName"));
                }
                continue;
            }
            if (sign < 0 && (g.getIntValue("status") != 0 || target.getIntValue("gsStatus") != 0)) {
                throw new Refused(500, item.getString("goodsName") + " is not on sale");
            }
            need.merge(target, item.getIntValue("quantity"), Integer::sum);
            field.put(target, target == g ? "inventoryCount" : "gsInventoryCount");
        }
        for (Map.Entry<JSONObject, Integer> e : need.entrySet()) {
            int have = e.getKey().getIntValue(field.get(e.getKey()));
            if (sign < 0 && have != -1 && have < e.getValue()) {
                throw new Refused(500, "Not enough stock");
            }
        }
        for (Map.Entry<JSONObject, Integer> e : need.entrySet()) {
            String f = field.get(e.getKey());
            int have = e.getKey().getIntValue(f);
            if (have != -1) {
                e.getKey().put(f, have + sign * e.getValue());
            }
        }
    }

    // ---- orders

    /** A new, empty order (no dishes, not yet in the store). */
    private static JSONObject newOrder(BackOfficeServer s, JSONObject session) {
        String now = now();
        long id = s.nextId();
        int takeNo = 1;
        for (Object o : s.store.list("orders")) {
            takeNo += ((JSONObject) o).getString("createTime").startsWith(now.substring(0, 10)) ? 1 : 0;
        }
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("orderSn", now.replaceAll("\\D", "").substring(0, 8) + id);
        o.put("createTime", now);
        o.put("updateTime", now);
        o.put("orderStatus", 1);
        o.put("shopId", s.store.shop().get("shopId"));
        o.put("takeNo", takeNo);
        o.put("sort", 0);
        o.put("deskId", 0L);
        o.put("deskName", "");
        o.put("operator", session == null ? "" : session.getString("employeeName"));
        o.put("createId", session == null ? 0L : session.getLongValue("employeeId"));
        for (String amount : new String[]{"totalAmount", "discountAmount", "payAmount", "actualAmount",
                "changeAmount", "couponAmount", "serviceFee", "orderDiscountDiffAmount"}) {
            o.put(amount, 0L);
        }
        o.put("orderDiscountType", -1);
        o.put("detail", new JSONArray());
        o.put("additionalRecords", new JSONArray());
        o.put("taxRecords", new JSONArray());
        return o;
    }

    /**
     * Stores an order from the body the app posts (deskId, source, orderType, remark, goodsItems, packageItems...):
     * its dishes leave stock, a table order joins the table's open record (opening one if needed). Public so that a
     * test can place an order from another channel, e.g. a customer's scan order (source 3, awaiting approval).
     */
    public static JSONObject placeOrder(BackOfficeServer s, JSONObject b, JSONObject session) {
        Store st = s.store;
        long deskId = b.getLongValue("deskId");
        JSONObject desk = deskId == 0 ? null : st.find("desks", "deskId", deskId);
        if (deskId != 0 && desk == null) {
            throw new Refused(404, "No such table");
        }
        JSONObject o = newOrder(s, session);
        // The app sends 0 (not yet submitted); once stored, the order is submitted (1).
        o.put("orderStatus", Math.max(1, b.getIntValue("orderStatus")));
        o.put("orderType", b.getIntValue("orderType"));
        o.put("source", b.getIntValue("source"));
        o.put("remark", b.getString("remark"));
        o.put("couponAmount", money(b, "couponAmount"));
        addBatch(s, o, b, session);
        if (desk != null) {
            JSONObject record = openRecord(st, deskId);
            if (record == null) {
                record = openDesk(s, deskId, 0, null, b.getIntValue("source"));
            }
            o.put("deskId", desk.get("deskId"));
            o.put("deskName", desk.getString("deskName"));
            o.put("recordId", record.get("recordId"));
            o.put("dinerNumber", record.getIntValue("dinerNumber"));
            o.put("sort", recordOrders(st, record.getLongValue("recordId")).size());
        }
        st.list("orders").add(o);
        recompute(st, o);
        return o;
    }

    /** Adds the body's goods and packages to the order as a new batch; returns its lot number. */
    private static int addBatch(BackOfficeServer s, JSONObject order, JSONObject b, JSONObject session) {
        String now = now();
        int lot = 1;
        for (Object d : order.getJSONArray("detail")) {
            lot = Math.max(lot, ((JSONObject) d).getIntValue("lotNum") + 1);
        }
        JSONArray items = new JSONArray();
        for (String key : new String[]{"goodsItems", "packageItems"}) {
            JSONArray uploads = b.getJSONArray(key);
            for (int i = 0; uploads != null && i < uploads.size(); i++) {
                items.add(item(s, uploads.getJSONObject(i), key.equals("packageItems"), lot, now));
            }
        }
        if (items.isEmpty()) {
            throw new Refused(400, "No dishes given");
        }
        stock(s.store, items, -1);
        int source = b.getIntValue("source");
        JSONObject batch = new JSONObject(true);
        batch.put("id", s.nextId());
        batch.put("orderId", order.get("id"));
        batch.put("lotNum", lot);
        batch.put("lotTime", now);
        batch.put("operator", session == null ? "" : session.getString("employeeName"));
        batch.put("source", source);
        // Dishes ordered by scanning the table's code (source 3) wait for the shop's approval.
        batch.put("approveStatus", source == 3 ? 0 : 1);
        batch.put("item", items);
        order.getJSONArray("detail").add(batch);
        return lot;
    }

    /** An ordered item (OrderedItemBean) from an uploaded cart line; names and images come from the goods. */
    private static JSONObject item(BackOfficeServer s, JSONObject u, boolean isPackage, int lot, String time) {
        long goodsId = u.getLongValue(isPackage ? "packageId" : "goodsId");
        JSONObject g = isPackage ? s.store.find("packages", "id", goodsId) : s.store.find("goods", "goodsId", goodsId);
        int quantity = u.getIntValue("quantity");
        long gsId = isPackage ? 0 : u.getLongValue("gsId");
        JSONObject spec = g == null || gsId == 0 ? null : spec(g, gsId);
        if (g == null || (gsId != 0 && spec == null)) {
            throw new Refused(404, "No such goods: " + u.getString("goodsName"));
        }
        if (quantity <= 0) {
            throw new Refused(400, "Wrong quantity of " + u.getString("goodsName"));
        }
        long price = u.getLongValue(isPackage ? "realPrice" : "discountPrice");
        if (price == 0) {
            price = u.getLongValue("amount") / quantity;
        }
        long id = s.nextId();
        JSONObject item = new JSONObject(true);
        item.put("id", id);
        item.put("itemId", id);
        item.put("lotNum", lot);
        item.put("lotTime", time);
        item.put("goodsId", goodsId);
        item.put("gsId", gsId);
        item.put("goodsType", isPackage ? 1 : 0);
        item.put("goodsName", g.getString(isPackage ? "packageName" : "goodsName"));
        item.put("specificationNames", spec == null ? "" : spec.getString("specificationNames"));
        item.put("image", g.getString(isPackage ? "packageImage" : "goodsImage"));
        item.put("stallId", g.getLongValue("stallId"));
        item.put("quantity", quantity);
        item.put("basePrice", u.getLongValue("basePrice"));
        item.put("discountPrice", price);
        item.put("discountRatio", u.getDoubleValue("discountRatio"));
        item.put("amount", price * quantity);
        if (isPackage) {
            JSONArray contents = new JSONArray();
            for (Object o : g.getJSONArray("goods")) {
                contents.add(pick((JSONObject) o, "goodsName", "quantity"));
            }
            item.put("packageInfo", contents);
        }
        return item;
    }

    /** Order totals from its approved dishes; while open, what is paid and its status follow the payments. */
    private static void recompute(Store st, JSONObject o) {
        long total = 0;
        long pay = 0;
        for (Object d : o.getJSONArray("detail")) {
            JSONObject batch = (JSONObject) d;
            for (Object x : batch.getIntValue("approveStatus") == 1 ? batch.getJSONArray("item") : new JSONArray()) {
                JSONObject item = (JSONObject) x;
                total += item.getLongValue("basePrice") * item.getIntValue("quantity");
                pay += item.getLongValue("discountPrice") * item.getIntValue("quantity");
            }
        }
        o.put("totalAmount", total);
        o.put("discountAmount", pay);
        if (!finished(o)) {
            long paid = 0;
            for (JSONObject p : payments(st, o)) {
                paid += p.getIntValue("payStatus") == 1 ? p.getLongValue("totalAmount") : 0;
            }
            o.put("payAmount", pay);
            o.put("actualAmount", paid);
            o.put("orderStatus", paid > 0 ? 2 : 1);
        }
        o.put("updateTime", now());
    }

    private static boolean finished(JSONObject order) {
        return order.getIntValue("orderStatus") >= 3;
    }

    private static JSONObject order(Store st, Object id) {
        JSONObject order = st.find("orders", "id", id);
        if (order == null) {
            throw new Refused(404, "No such order");
        }
        return order;
    }

    private static List<JSONObject> payments(Store st, JSONObject order) {
        return st.where("payments", "orderId", order.get("id"));
    }

    /** The order as BillOrderBean reads it, with its pay and refund records. */
    private static JSONObject bill(Store st, JSONObject o) {
        JSONObject bill = o.clone();
        bill.keySet().removeAll(ORDER_INTERNAL);
        JSONArray pays = new JSONArray();
        for (JSONObject p : payments(st, o)) {
            pays.add(pick(p, PAY_RECORD));
        }
        JSONArray refunds = new JSONArray();
        for (JSONObject r : st.where("refunds", "orderId", o.get("id"))) {
            refunds.add(pick(r, REFUND_RECORD));
        }
        bill.put("payRecords", pays);
        bill.put("refundRecords", refunds);
        return bill;
    }

    private static JSONObject[] findItem(JSONObject order, long itemId) {
        for (Object d : order.getJSONArray("detail")) {
            for (Object x : ((JSONObject) d).getJSONArray("item")) {
                if (((JSONObject) x).getLongValue("itemId") == itemId) {
                    return new JSONObject[]{(JSONObject) d, (JSONObject) x};
                }
            }
        }
        return null;
    }

    private static Object orderList(Store st, Call c) {
        String sn = c.query.get("orderSn");
        String payType = c.query.get("payType");
        List<JSONObject> rows = new ArrayList<>();
        List<Object> orders = new ArrayList<>(st.list("orders"));
        Collections.reverse(orders);
        for (Object x : orders) {
            JSONObject o = (JSONObject) x;
            List<String> payNames = new ArrayList<>();
            boolean paidByType = payType == null;
            for (JSONObject p : payments(st, o)) {
                if (p.getIntValue("payStatus") == 1 || p.getIntValue("payStatus") == -1) {
                    payNames.add(p.getString("payName"));
                    paidByType |= p.getString("payType").equals(payType);
                }
            }
            if ((sn != null && !o.getString("orderSn").contains(sn)) || !matches(c, o, "orderStatus", "orderType")
                    || !paidByType) {
                continue;
            }
            JSONObject row = pick(o, "id", "orderSn", "orderStatus", "createTime", "updateTime", "totalAmount",
                    "payAmount", "actualAmount", "changeAmount", "serviceFee", "couponAmount", "remark", "deskId",
                    "deskName", "dinerNumber");
            if (o.getLongValue("deskId") == 0) {
                row.put("takeNoDes", String.format("#C%04d", o.getIntValue("takeNo")));
            }
            row.put("payName", String.join(",", payNames));
            Map<String, Integer> dishes = new LinkedHashMap<>();
            for (Object d : o.getJSONArray("detail")) {
                JSONObject batch = (JSONObject) d;
                for (Object i : batch.getIntValue("approveStatus") == 1 ? batch.getJSONArray("item") : new JSONArray()) {
                    dishes.merge(((JSONObject) i).getString("goodsName"), ((JSONObject) i).getIntValue("quantity"),
                            Integer::sum);
                }
            }
            JSONArray names = new JSONArray();
            dishes.forEach((name, quantity) -> {
                JSONObject n = new JSONObject(true);
                n.put("goodsName", name);
                n.put("quantity", quantity);
                names.add(n);
            });
            row.put("goodsNames", names);
            rows.add(row);
        }
        return page(rows, c);
    }

    /** Returns part of an ordered dish (operateType 2): it goes back to stock and out of the order. */
    private static Object returnDish(Store st, Call c) {
        JSONObject oms = c.body.getJSONObject("omsOrder");
        JSONObject order = order(st, oms == null ? c.body.get("id") : oms.get("id"));
        JSONObject[] found = findItem(order, c.body.getLongValue("itemId"));
        int quantity = c.body.getIntValue("quantity");
        if (finished(order) || found == null) {
            throw new Refused(404, "No such dish in an open order");
        }
        JSONObject item = found[1];
        if (quantity <= 0 || quantity > item.getIntValue("quantity")) {
            throw new Refused(400, "Wrong quantity");
        }
        JSONObject back = item.clone();
        back.put("quantity", quantity);
        stock(st, Collections.<Object>singletonList(back), 1);
        int left = item.getIntValue("quantity") - quantity;
        item.put("quantity", left);
        item.put("amount", item.getLongValue("discountPrice") * left);
        if (left == 0) {
            found[0].getJSONArray("item").remove(item);
            if (found[0].getJSONArray("item").isEmpty()) {
                order.getJSONArray("detail").remove(found[0]);
            }
        }
        order.put("refundItemNum", order.getIntValue("refundItemNum") + quantity);
        recompute(st, order);
        return null;
    }

    /** Settles the order with the amounts the terminal worked out; fee and tax lines keep the order id sent. */
    private static Object square(BackOfficeServer s, Call c) {
        Store st = s.store;
        JSONObject b = c.body;
        JSONObject o = order(st, b.get("id"));
        if (finished(o)) {
            throw new Refused(500, "The order is already closed");
        }
        for (Object d : o.getJSONArray("detail")) {
            if (((JSONObject) d).getIntValue("approveStatus") == 0) {
                throw new Refused(500, "Dishes of this order are waiting for approval");
            }
        }
        recompute(st, o);
        for (String amount : new String[]{"actualAmount", "changeAmount", "serviceFee", "couponAmount", "payAmount",
                "orderDiscountDiffAmount"}) {
            o.put(amount, money(b, amount));
        }
        o.put("orderDiscountType", b.getIntValue("orderDiscountType"));
        o.put("orderDiscountValue", b.getDoubleValue("orderDiscountValue"));
        for (String key : new String[]{"additionalRecords", "taxRecords"}) {
            JSONArray records = b.getJSONArray(key) == null ? new JSONArray() : b.getJSONArray(key);
            for (Object r : records) {
                ((JSONObject) r).put("id", s.nextId());
                ((JSONObject) r).put("shopId", o.get("shopId"));
                ((JSONObject) r).put("createTime", now());
            }
            o.put(key, records);
        }
        o.put("orderStatus", 3);
        o.put("settleTime", now());
        o.put("updateTime", now());
        closeRecordIfDone(st, o);
        return null;
    }

    /** Cancels (6), refuses (5) or refunds (7) the whole order; its dishes go back to stock. */
    private static Object cancel(BackOfficeServer s, Call c) {
        Store st = s.store;
        JSONObject o = order(st, c.body.get("id"));
        int status = c.body.getIntValue("orderStatus");
        if (status < 5 || status > 7) {
            throw new Refused(400, "Unknown order status");
        }
        if (o.getIntValue("orderStatus") > 3) {
            throw new Refused(500, "The order is already cancelled");
        }
        if (status == 7) {
            long left = money(c.body, "refundAmount");
            for (JSONObject p : payments(st, o)) {
                long amount = Math.min(left, p.getLongValue("totalAmount"));
                if (p.getIntValue("payStatus") == 1 && amount > 0) {
                    refund(s, c, p, amount);
                    p.put("payStatus", -1);
                    left -= amount;
                }
            }
            o.put("refundTime", now());
        }
        for (Object d : o.getJSONArray("detail")) {
            if (((JSONObject) d).getIntValue("approveStatus") != 2) {
                stock(st, ((JSONObject) d).getJSONArray("item"), 1);
            }
        }
        o.put("refundReason", c.body.getString("remark"));
        o.put("orderStatus", status);
        o.put("updateTime", now());
        closeRecordIfDone(st, o);
        return null;
    }

    /** Takes back single payments (payStatus -1 refunded, 3 cancelled code payment); 556 when it cannot. */
    private static Object partRefund(BackOfficeServer s, Call c) {
        Store st = s.store;
        long orderId = c.body.getLongValue("orderId");
        JSONArray payNos = c.body.getJSONArray("payNos");
        List<JSONObject> payments = new ArrayList<>();
        for (Object payNo : payNos == null ? new JSONArray() : payNos) {
            JSONObject p = st.find("payments", "payNo", payNo);
            JSONObject order = p == null ? null : st.find("orders", "id", p.get("orderId"));
            JSONObject member = p == null ? null : st.find("members", "id", p.get("memberId"));
            boolean recharged = p != null && "recharge".equals(p.getString("channelType"))
                    && p.getIntValue("payStatus") == 1;
            if (p == null || (orderId != 0 && p.getLongValue("orderId") != orderId)
                    || p.getIntValue("payStatus") == -1 || p.getIntValue("payStatus") == 3
                    || (order != null && finished(order))
                    || (recharged && member != null && member.getLongValue("balance") < p.getLongValue("changeAmount"))) {
                throw new Refused(556, "This payment can no longer be refunded");
            }
            payments.add(p);
        }
        if (payments.isEmpty()) {
            throw new Refused(400, "No payment given");
        }
        for (JSONObject p : payments) {
            if (p.getIntValue("payStatus") == 1) {
                refund(s, c, p, p.getLongValue("totalAmount"));
            }
            p.put("payStatus", c.body.getIntValue("payStatus"));
            JSONObject order = st.find("orders", "id", p.get("orderId"));
            if (order != null) {
                recompute(st, order);
            }
        }
        return null;
    }

    /** Records a refund of a payment and undoes its effect on a member's balance. */
    private static void refund(BackOfficeServer s, Call c, JSONObject p, long amount) {
        JSONObject session = session(s.store, c);
        JSONObject r = new JSONObject(true);
        r.put("id", s.nextId());
        r.put("orderId", p.get("orderId"));
        r.put("payName", p.get("payName"));
        r.put("totalAmount", amount);
        r.put("createTime", now());
        r.put("createBy", session == null ? "" : session.getString("employeeName"));
        s.store.list("refunds").add(r);
        JSONObject member = s.store.find("members", "id", p.get("memberId"));
        if (member != null) {
            long change = "recharge".equals(p.getString("channelType")) ? -p.getLongValue("changeAmount") : amount;
            member.put("balance", member.getLongValue("balance") + change);
        }
    }

    /** Splits the dishes of a table's open orders into the orders given; answers their ids. */
    private static Object split(BackOfficeServer s, Call c) {
        Store st = s.store;
        JSONObject record = st.find("records", "recordId", c.body.get("recordId"));
        JSONArray parts = c.body.getJSONArray("omsOrderSaveDTOList");
        List<JSONObject> old = new ArrayList<>();
        for (JSONObject o : record == null ? new ArrayList<JSONObject>() : recordOrders(st, record.getLongValue("recordId"))) {
            if (!finished(o)) {
                old.add(o);
            }
        }
        if (old.isEmpty() || parts == null) {
            throw new Refused(500, "The table has no open order");
        }
        Map<String, JSONObject> originals = new HashMap<>();
        Map<String, Integer> ordered = new HashMap<>();
        for (JSONObject o : old) {
            for (Object d : o.getJSONArray("detail")) {
                JSONObject batch = (JSONObject) d;
                if (batch.getIntValue("approveStatus") == 0) {
                    throw new Refused(500, "Dishes of this table are waiting for approval");
                }
                for (Object x : batch.getIntValue("approveStatus") == 1 ? batch.getJSONArray("item") : new JSONArray()) {
                    JSONObject item = (JSONObject) x;
                    String key = item.getIntValue("goodsType") + "/" + item.get("goodsId") + "/" + item.get("gsId");
                    originals.putIfAbsent(key, item);
                    ordered.merge(key, item.getIntValue("quantity"), Integer::sum);
                }
            }
        }
        Map<String, Integer> asked = new HashMap<>();
        List<JSONArray> wanted = new ArrayList<>();
        List<Integer> sorts = new ArrayList<>();
        String now = now();
        for (int i = 0; i < parts.size(); i++) {
            JSONArray items = new JSONArray();
            for (String key : new String[]{"goodsItems", "packageItems"}) {
                boolean isPackage = key.equals("packageItems");
                JSONArray uploads = parts.getJSONObject(i).getJSONArray(key);
                for (int j = 0; uploads != null && j < uploads.size(); j++) {
                    JSONObject u = uploads.getJSONObject(j);
                    String k = (isPackage ? 1 : 0) + "/" + u.getLongValue(isPackage ? "packageId" : "goodsId") + "/"
                            + (isPackage ? 0 : u.getLongValue("gsId"));
                    JSONObject original = originals.get(k);
                    if (original == null || u.getIntValue("quantity") <= 0) {
                        throw new Refused(500, "The split does not match the dishes ordered");
                    }
                    asked.merge(k, u.getIntValue("quantity"), Integer::sum);
                    JSONObject item = original.clone();
                    long id = s.nextId();
                    item.put("id", id);
                    item.put("itemId", id);
                    item.put("lotNum", 1);
                    item.put("lotTime", now);
                    item.put("quantity", u.getIntValue("quantity"));
                    item.put("amount", item.getLongValue("discountPrice") * u.getIntValue("quantity"));
                    items.add(item);
                }
            }
            if (!items.isEmpty()) {
                wanted.add(items);
                sorts.add(parts.getJSONObject(i).getIntValue("sort"));
            }
        }
        if (!asked.equals(ordered)) {
            throw new Refused(500, "The split does not match the dishes ordered");
        }
        JSONObject first = old.get(0);
        JSONArray ids = new JSONArray();
        for (int i = 0; i < wanted.size(); i++) {
            JSONObject o = i < old.size() ? old.get(i) : null;
            if (o == null) {
                o = newOrder(s, null);
                for (String key : new String[]{"orderType", "source", "remark", "operator", "createId", "deskId",
                        "deskName", "dinerNumber", "recordId"}) {
                    o.put(key, first.get(key));
                }
                st.list("orders").add(o);
            }
            JSONObject batch = new JSONObject(true);
            batch.put("id", s.nextId());
            batch.put("orderId", o.get("id"));
            batch.put("lotNum", 1);
            batch.put("lotTime", now);
            batch.put("operator", first.get("operator"));
            batch.put("source", first.get("source"));
            batch.put("approveStatus", 1);
            batch.put("item", wanted.get(i));
            JSONArray detail = new JSONArray();
            detail.add(batch);
            o.put("detail", detail);
            o.put("sort", sorts.get(i));
            ids.add(o.get("id"));
        }
        for (int i = wanted.size(); i < old.size(); i++) {
            for (JSONObject p : payments(st, old.get(i))) {
                p.put("orderId", first.get("id"));
            }
            st.list("orders").remove(old.get(i));
        }
        for (Object id : ids) {
            recompute(st, st.find("orders", "id", id));
        }
        return ids;
    }

    /** Approves (1) or rejects (2) a batch waiting for approval; a rejected batch goes back to stock. */
    private static Object audit(Store st, Call c) {
        JSONObject o = order(st, c.body.get("orderId"));
        int lot = c.body.getIntValue("lotNum");
        int decision = c.body.getIntValue("approveStatus");
        JSONObject batch = null;
        for (Object d : o.getJSONArray("detail")) {
            batch = ((JSONObject) d).getIntValue("lotNum") == lot ? (JSONObject) d : batch;
        }
        if (batch == null || batch.getIntValue("approveStatus") != 0 || finished(o)) {
            throw new Refused(500, "Nothing of this order waits for approval");
        }
        if (decision != 1 && decision != 2) {
            throw new Refused(400, "Unknown approval");
        }
        batch.put("approveStatus", decision);
        batch.put("remark", c.body.getString("remark"));
        if (decision == 2) {
            stock(st, batch.getJSONArray("item"), 1);
        }
        recompute(st, o);
        boolean anyLeft = false;
        for (Object d : o.getJSONArray("detail")) {
            anyLeft |= ((JSONObject) d).getIntValue("approveStatus") != 2;
        }
        if (!anyLeft) {
            o.put("orderStatus", 5);
            o.put("refundReason", c.body.getString("remark"));
            closeRecordIfDone(st, o);
        }
        JSONObject msg = new JSONObject(true);
        msg.put("orderId", o.get("id"));
        msg.put("lotNum", lot);
        JSONObject answer = new JSONObject();
        answer.put("msg", msg);
        return answer;
    }

    // ---- payments

    private static JSONObject newPayment(BackOfficeServer s, Call c, long orderId, String payType, String payName,
                                         int payStatus, long amount) {
        JSONObject session = session(s.store, c);
        String now = now();
        long id = s.nextId();
        JSONObject p = new JSONObject(true);
        p.put("id", id);
        p.put("payNo", "P" + now.replaceAll("\\D", "") + id);
        p.put("orderId", orderId);
        p.put("channelType", "order");
        p.put("payType", payType);
        p.put("payName", payName);
        p.put("payStatus", payStatus);
        p.put("totalAmount", amount);
        p.put("createTime", now);
        p.put("createBy", session == null ? "" : session.getString("employeeName"));
        p.put("createId", session == null ? 0L : session.getLongValue("employeeId"));
        s.store.list("payments").add(p);
        return p;
    }

    /** The customer pays a code payment in their wallet app: it is paid, with what that changes. */
    public static void customerPays(BackOfficeServer s, String payNo) {
        synchronized (s.store) {
            JSONObject p = s.store.find("payments", "payNo", payNo);
            if (p.getIntValue("payStatus") != 0) {
                throw new Refused(500, "This code is no longer open");
            }
            p.put("payStatus", 1);
            if ("recharge".equals(p.getString("channelType"))) {
                JSONObject member = s.store.find("members", "id", p.get("memberId"));
                member.put("balance", member.getLongValue("balance") + p.getLongValue("changeAmount"));
            }
            JSONObject order = s.store.find("orders", "id", p.get("orderId"));
            if (order != null) {
                recompute(s.store, order);
            }
        }
    }

    /** A payment of an order, by member balance, or a member's recharge (channelType "recharge"). */
    private static Object pay(BackOfficeServer s, Call c) {
        Store st = s.store;
        JSONObject b = c.body;
        long amount = money(b, "totalAmount");
        String payType = b.getString("payType");
        // A code payment starts unpaid, whatever the terminal sends: the customer pays it in a wallet app.
        int payStatus = QR_PAY_TYPES.contains(payType) ? 0 : b.getIntValue("payStatus");
        boolean recharge = "recharge".equals(b.getString("channelType"));
        JSONObject member = recharge || MEMBER_PAY.equals(payType) ? activeMember(st, b.get("memberId")) : null;
        JSONObject order = recharge ? null : order(st, b.get("orderId"));
        if (amount <= 0 || payType == null) {
            throw new Refused(400, "Wrong amount or pay type");
        }
        if (order != null && finished(order)) {
            throw new Refused(500, "The order is closed");
        }
        if (member != null && !recharge && payStatus == 1 && member.getLongValue("balance") < amount) {
            throw new Refused(500, "Not enough balance");
        }
        JSONObject p = newPayment(s, c, order == null ? 0 : order.getLongValue("id"), payType, b.getString("payName"),
                payStatus, amount);
        if (member != null) {
            p.put("memberId", member.get("id"));
        }
        if (recharge) {
            long change = b.getLongValue("changeAmount");
            p.put("channelType", "recharge");
            p.put("changeAmount", change == 0 ? amount : change);
            p.put("giftAmount", b.getLongValue("giftAmount"));
            p.put("planValue", b.getString("planValue"));
            if (payStatus == 1) {
                member.put("balance", member.getLongValue("balance") + p.getLongValue("changeAmount"));
            }
        } else if (member != null) {
            // A balance payment names the member as its creator, as the terminal reads it back.
            p.put("createId", member.get("id"));
            if (payStatus == 1) {
                member.put("balance", member.getLongValue("balance") - amount);
            }
        }
        if (order != null) {
            recompute(st, order);
        }
        JSONObject code = pick(p, "orderId", "payType", "payName", "totalAmount", "payNo");
        if (QR_PAY_TYPES.contains(payType)) {
            code.put("qrCode", p.getString("payNo"));
        }
        return code;
    }

    // ---- tables

    private static JSONObject openRecord(Store st, long deskId) {
        for (JSONObject record : st.where("records", "deskId", deskId)) {
            if (record.getIntValue("status") == 0) {
                return record;
            }
        }
        return null;
    }

    private static JSONObject openDesk(BackOfficeServer s, long deskId, int diners, String remark, int source) {
        JSONObject record = new JSONObject(true);
        record.put("recordId", s.nextId());
        record.put("deskId", deskId);
        record.put("dinerNumber", diners);
        record.put("remark", remark);
        record.put("source", source);
        record.put("createTime", now());
        record.put("status", 0);
        s.store.list("records").add(record);
        return record;
    }

    private static void closeRecord(JSONObject record) {
        record.put("status", 1);
        record.put("endTime", now());
    }

    /** The table is free again once every order of its open record is closed. */
    private static void closeRecordIfDone(Store st, JSONObject order) {
        JSONObject record = st.find("records", "recordId", order.get("recordId"));
        if (record != null && record.getIntValue("status") == 0) {
            for (JSONObject o : recordOrders(st, record.getLongValue("recordId"))) {
                if (!finished(o)) {
                    return;
                }
            }
            closeRecord(record);
        }
    }

    private static List<JSONObject> recordOrders(Store st, long recordId) {
        List<JSONObject> orders = st.where("orders", "recordId", recordId);
        orders.sort(Comparator.comparingInt(o -> o.getIntValue("sort")));
        return orders;
    }

    /** The table as TableInfoBean reads it: 0 free, 1 opened, 2 ordered (with its current and child orders). */
    private static JSONObject tableInfo(Store st, JSONObject desk) {
        JSONObject info = pick(desk, "deskId", "deskName", "standard");
        JSONObject record = openRecord(st, desk.getLongValue("deskId"));
        int status = 0;
        if (record != null) {
            List<JSONObject> orders = recordOrders(st, record.getLongValue("recordId"));
            status = orders.isEmpty() ? 1 : 2;
            info.putAll(pick(record, "recordId", "dinerNumber", "createTime", "remark"));
            JSONObject current = orders.isEmpty() ? null : orders.get(0);
            JSONArray children = new JSONArray();
            for (JSONObject o : orders) {
                current = finished(current) && !finished(o) ? o : current;
                JSONObject child = new JSONObject(true);
                child.put("orderId", o.get("id"));
                child.put("sort", o.get("sort"));
                children.add(child);
            }
            if (current != null) {
                info.put("orderId", current.get("id"));
                info.put("orderSn", current.get("orderSn"));
            }
            if (orders.size() > 1) {
                info.put("childOrders", children);
            }
        }
        info.put("realStatus", status);
        info.put("useStatus", status == 0 ? 1 : 2);
        return info;
    }

    private static Object deskList(Store st, Call c) {
        String name = c.query.get("deskName");
        String useStatus = c.query.get("useStatus");
        String dinerStatus = c.query.get("dinerStatus");
        JSONArray desks = new JSONArray();
        for (Object o : st.list("desks")) {
            JSONObject desk = (JSONObject) o;
            if (!matches(c, desk, "deskId", "status", "areaId", "modelId")
                    || (name != null && !contains(desk, name, "deskName"))) {
                continue;
            }
            JSONObject info = tableInfo(st, desk);
            int status = info.getIntValue("realStatus");
            if ((useStatus == null || useStatus.equals(info.getString("useStatus")))
                    && (dinerStatus == null || dinerStatus.equals(status == 2 ? "1" : status == 1 ? "0" : "-"))) {
                desks.add(info);
            }
        }
        return desks;
    }

    // ---- members

    private static JSONObject member(Store st, Object id) {
        JSONObject m = st.find("members", "id", id);
        if (m == null || "D".equals(m.getString("status"))) {
            throw new Refused(404, "No such member");
        }
        return m;
    }

    private static JSONObject activeMember(Store st, Object id) {
        JSONObject m = member(st, id);
        if (!"A".equals(m.getString("status"))) {
            throw new Refused(500, "This member is disabled");
        }
        return m;
    }

    private static JSONObject editMember(Store st, JSONObject m, JSONObject b) {
        String mobile = b.getString("mobile");
        for (Object o : st.list("members")) {
            JSONObject other = (JSONObject) o;
            if (other != m && mobile != null && mobile.equals(other.getString("mobile"))
                    && !"D".equals(other.getString("status"))) {
                throw new Refused(500, "This phone number belongs to another member");
            }
        }
        for (String key : new String[]{"name", "mobile", "sex", "birthday", "remark", "address"}) {
            if (b.containsKey(key)) {
                m.put(key, b.get(key));
            }
        }
        return m;
    }

    // ---- handover

    /** The shift so far (HandoverInfoBean): orders and payments since the employee clocked in. */
    private static Object handover(Store st, Call c) {
        long employeeId = c.queryLong("employeeId", 0);
        JSONObject work = openWork(st, employeeId);
        String start = work == null ? "" : work.getString("startTime");
        for (JSONObject h : work == null ? st.where("handovers", "employeeId", employeeId) : new ArrayList<JSONObject>()) {
            start = h.getString("endTime").compareTo(start) > 0 ? h.getString("endTime") : start;
        }
        JSONObject session = session(st, c);
        JSONObject device = session == null ? null : st.find("devices", "deviceSn", session.get("deviceSn"));
        List<Object> devices = st.list("devices");
        if (device == null && !devices.isEmpty()) {
            device = (JSONObject) devices.get(devices.size() - 1);
        }
        long orders = 0, total = 0, done = 0, settled = 0, change = 0, discount = 0, coupon = 0, open = 0;
        long openAmount = 0, cancelled = 0, refunded = 0, returned = 0, received = 0, receipts = 0;
        long refunds = 0, refundAmount = 0;
        for (Object x : st.list("orders")) {
            JSONObject o = (JSONObject) x;
            if (o.getString("createTime").compareTo(start) < 0) {
                continue;
            }
            int status = o.getIntValue("orderStatus");
            orders++;
            total += o.getLongValue("totalAmount");
            returned += o.getIntValue("refundItemNum");
            if (status == 3) {
                done++;
                settled += o.getLongValue("payAmount");
                change += o.getLongValue("changeAmount");
                discount += o.getLongValue("totalAmount") - o.getLongValue("discountAmount");
                coupon += o.getLongValue("orderDiscountDiffAmount") + o.getLongValue("couponAmount");
            } else if (status < 3) {
                open++;
                openAmount += o.getLongValue("payAmount");
            } else {
                cancelled++;
                refunded += status == 7 ? o.getLongValue("actualAmount") : 0;
            }
        }
        Map<String, JSONObject> receives = new LinkedHashMap<>();
        for (Object x : st.list("payments")) {
            JSONObject p = (JSONObject) x;
            int status = p.getIntValue("payStatus");
            if (p.getString("createTime").compareTo(start) < 0 || (status != 1 && status != -1)
                    || ACTIVITY_PAY.equals(p.getString("payType"))) {
                continue;
            }
            JSONObject receive = receives.computeIfAbsent(p.getString("payType"), type -> {
                JSONObject r = new JSONObject(true);
                r.put("receiveType", type);
                r.put("receiveName", p.getString("payName"));
                r.put("receiveAmount", 0L);
                r.put("changeAmount", 0L);
                return r;
            });
            receive.put("receiveAmount", receive.getLongValue("receiveAmount") + p.getLongValue("totalAmount"));
            received += p.getLongValue("totalAmount");
            receipts++;
        }
        for (Object x : st.list("refunds")) {
            JSONObject r = (JSONObject) x;
            if (r.getString("createTime").compareTo(start) >= 0) {
                refunds++;
                refundAmount += r.getLongValue("totalAmount");
            }
        }
        if (receives.containsKey("org_pay_cash")) {
            receives.get("org_pay_cash").put("changeAmount", change);
        }
        JSONObject h = new JSONObject(true);
        h.put("shopId", st.shop().get("shopId"));
        h.put("employeeId", employeeId);
        h.put("startTime", start.isEmpty() ? null : start);
        h.put("initialAmount", String.valueOf(device == null ? 0 : device.getLongValue("initAmount")));
        h.put("orderCount", orders);
        h.put("totalAmount", total);
        h.put("completeCount", done);
        h.put("settleCount", done);
        h.put("settleAmount", settled);
        h.put("payAmount", settled);
        h.put("changeAmount", change);
        h.put("discountAmount", discount);
        h.put("couponAmount", coupon);
        h.put("processCount", open);
        h.put("processAmount", openAmount);
        h.put("refundOrderCount", cancelled);
        h.put("refundOrderAmount", refunded);
        h.put("refundGoodsCount", returned);
        h.put("receiveAmount", received);
        h.put("receiveCount", receipts);
        h.put("refundPayCount", refunds);
        h.put("refundPayAmount", refundAmount);
        h.put("actualAmount", received - change - refundAmount);
        h.put("receives", new JSONArray(new ArrayList<>(receives.values())));
        return h;
    }

    // ---- small helpers

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** A money value of a body, sent as a JSON integer or decimal. */
    private static long money(JSONObject o, String key) {
        return Math.round(o.getDoubleValue(key));
    }

    /** A copy with only the given keys (those present). */
    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String key : keys) {
            if (from.containsKey(key)) {
                o.put(key, from.get(key));
            }
        }
        return o;
    }

    /** Whether the object has the value of each of these keys that the query gives. */
    private static boolean matches(Call c, JSONObject o, String... keys) {
        for (String key : keys) {
            String value = c.query.get(key);
            if (value != null && !value.equals(String.valueOf(o.get(key)))) {
                return false;
            }
        }
        return true;
    }

    private static boolean contains(JSONObject o, String text, String... keys) {
        for (String key : keys) {
            if (o.getString(key) != null && o.getString(key).toLowerCase().contains(text.toLowerCase())) {
                return true;
            }
        }
        return false;
    }
}
