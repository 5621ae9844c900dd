/*
 * Backend stand-in: paths of the pay jobs (seed key "pay"). The hospital's visits with their fees
 * per patient (by id card), orders made from the request and kept here, the pay channel, the order
 * status, payment records and the one-card balance. An order stays unpaid (order_status "1"): the
 * stand-in has no payment service, only a test may record a payment (recordPayment, order(tradeNo)).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class PayRoutes {

    private static final Map<StubServer, PayRoutes> INSTANCES = new WeakHashMap<>();

    /** An order as the app sees it (bean) and, for outpatient fees, the fees it pays. */
    static class Order {
        final JsonObject bean;
        final List<JsonObject> fees;

        Order(JsonObject bean, List<JsonObject> fees) {
            this.bean = bean;
            this.fees = fees;
        }
    }

    private final State state;
    private final JsonObject seed;
    final Map<String, Order> orders = new LinkedHashMap<>();
    private final Set<String> paidAtService = new HashSet<>();
    private int lastId;

    private PayRoutes(State state) {
        this.state = state;
        this.seed = state.seed.getAsJsonObject("pay");
    }

    static void register(StubServer server) {
        final PayRoutes pay = new PayRoutes(server.state);
        synchronized (INSTANCES) {
            INSTANCES.put(server, pay);
        }
        server.route("outpatient/qryClinicNoList", pay::clinicNoList);
        server.route("outpatient/qryOutpatientPayRecords", pay::unpaidFees);
        server.route("outpatient/qryOutpatientPayDetails", r -> pay.feeItems(r, false));
        server.route("outpatient/qryOutpatientPaidDetails", r -> pay.feeItems(r, true));
        server.route("order/createOrder", pay::createOrder);
        server.route("order/UnifiedOrder", pay::unifiedOrder);
        server.route("order/qryOrderStatus", pay::orderStatus);
        server.route("order/qryOrderList", pay::orderList);
        server.route("order/qryPaidRecord", pay::paidRecord);
        server.route("eCard/qryECardBalance", pay::eCardBalance);
    }

    /** The pay area of a running server (tests use it to record a payment). */
    public static PayRoutes of(StubServer server) {
        synchronized (INSTANCES) {
            return INSTANCES.get(server);
        }
    }

    /**
     * The order with this trade number, as kept by the server: a test records a payment by setting
     * its order_status ("9" paid); null when there is none.
     */
    public JsonObject order(String tradeNo) {
        Order order = orders.get(tradeNo);
        return order == null ? null : order.bean;
    }

    /**
     * Records that the payer paid this order at the payment service (tests only): the order turns
     * paid once it has been handed to a pay channel (order/UnifiedOrder), or at once if it was.
     */
    public void recordPayment(String tradeNo) {
        synchronized (state) {
            paidAtService.add(tradeNo);
            if (!str(order(tradeNo), "pay_name").isEmpty()) {
                markPaid(order(tradeNo));
            }
        }
    }

    private void markPaid(JsonObject order) {
        String src = str(order, "data_src");
        if ("register".equals(src) || "subscription".equals(src)) {
            BookingRoutes.of(state).orderPaid(str(order, "biz_id"));
        }
        order.addProperty("order_status", "9");
        order.addProperty("his_status", "1");
        order.addProperty("update_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    // ---- outpatient fees ----

    private Object clinicNoList(StubServer.Request r) throws StubServer.Refusal {
        JsonObject patient = patient(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject visit : visits(patient)) {
            List<JsonObject> unpaid = unpaid(visit);
            if (unpaid.isEmpty()) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("clinic_no", str(visit, "clinic_no"));
            item.addProperty("department_name", str(visit, "department_name"));
            item.addProperty("doctor_name", str(visit, "doctor_name"));
            item.addProperty("registration_time", date(visit.get("day").getAsInt()) + " " + str(visit, "time"));
            item.addProperty("fee_date", date(visit.get("day").getAsInt()));
            item.addProperty("totle_amt", money(sum(unpaid)));
            item.addProperty("area_name", "本院");
            copy(patient, item, "patient_id", "real_name", "id_card", "patient_card");
            list.add(item);
        }
        return HospitalRoutes.list(list);
    }

    private Object unpaidFees(StubServer.Request r) throws StubServer.Refusal {
        JsonObject patient = patient(r);
        JsonObject visit = visit(patient, r.str("clinic_no"));
        JsonObject answer = new JsonObject();
        answer.addProperty("clinic_no", str(visit, "clinic_no"));
        copy(patient, answer, "real_name", "patient_card");
        List<JsonObject> unpaid = unpaid(visit);
        answer.addProperty("totle_amt", money(sum(unpaid)));
        JsonArray list = new JsonArray();
        for (JsonObject fee : unpaid) {
            list.add(feeSummary(visit, fee));
        }
        answer.add("list", list);
        return answer;
    }

    /** The items of one fee (his_id): unpaid ones for the fee page, paid ones for the records. */
    private Object feeItems(StubServer.Request r, boolean paid) throws StubServer.Refusal {
        String hisId = r.str("his_id");
        for (JsonElement v : seed.getAsJsonArray("visits")) {
            JsonObject visit = v.getAsJsonObject();
            for (JsonElement f : visit.getAsJsonArray("fees")) {
                JsonObject fee = f.getAsJsonObject();
                if (!hisId.equals(str(fee, "his_id"))) {
                    continue;
                }
                if (paid != (payingOrder(visit, fee) != null)) {
                    throw new StubServer.Refusal(404, paid ? "该费用尚未缴费" : "该费用已缴费");
                }
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement i : fee.getAsJsonArray("items")) {
                    JsonObject item = i.getAsJsonObject().deepCopy();
                    item.addProperty("charges", money(charges(item)));
                    item.addProperty("his_id", hisId);
                    item.addProperty("visit_id", str(fee, "visit_id"));
                    item.addProperty("exec_dept_name", str(visit, "department_name"));
                    items.add(item);
                }
                return HospitalRoutes.list(items);
            }
        }
        throw new StubServer.Refusal(404, "未查询到费用明细");
    }

    // ---- orders ----

    private Object createOrder(StubServer.Request r) throws StubServer.Refusal {
        r.account();
        String src = r.str("data_src");
        BigDecimal amount = amount(r.str("totle_amt"));
        List<JsonObject> fees = new ArrayList<>();
        JsonObject bean = new JsonObject();
        String feeType;
        switch (src) {
            case "hisSrc": {
                JsonObject patient = patient(r);
                JsonObject visit = visit(patient, r.str("clinic_no"));
                List<String> visitIds = Arrays.asList(r.str("visit_id").split(","));
                for (JsonObject fee : unpaid(visit)) {
                    if (visitIds.contains(str(fee, "visit_id"))) {
                        fees.add(fee);
                    }
                }
                if (fees.size() != visitIds.size()) {
                    throw new StubServer.Refusal(400, "待缴费项目已变化，请重新查询");
                }
                if (sum(fees).compareTo(amount) != 0) {
                    throw new StubServer.Refusal(400, "订单金额与待缴费用不符");
                }
                feeType = "门诊缴费";
                break;
            }
            case "prepaySrc":
                InHospitalRoutes.stay(state, r.str("real_name"), r.str("patient_id"));
                feeType = "住院预交金";
                break;
            case "eCardPay":
                eCard(r.str("patient_card"), r.str("real_name"));
                feeType = "一卡通充值";
                break;
            case "subscription":
                feeType = "预约缴费";
                break;
            case "register":
                feeType = "挂号缴费";
                break;
            case "examinationSrc":
                feeType = "体检缴费";
                break;
            default:
                throw new StubServer.Refusal(400, "未知的支付来源");
        }
        if (amount.signum() <= 0 && !"subscription".equals(src) && !"register".equals(src)) {
            throw new StubServer.Refusal(400, "请输入有效金额");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        lastId++;
        bean.addProperty("id", String.valueOf(lastId));
        bean.addProperty("trade_no", "T" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%04d", lastId));
        bean.addProperty("hospital_id", r.str("hospital_id"));
        bean.addProperty("hospital_name", state.seed.getAsJsonObject("hospital").get("hospital_name").getAsString());
        bean.addProperty("data_src", src);
        bean.addProperty("fee_type", feeType);
        bean.addProperty("order_amount", money(amount));
        bean.addProperty("order_status", "1");
        bean.addProperty("his_status", "0");
        bean.addProperty("his_message", "");
        bean.addProperty("pay_type", r.str("pay_type"));
        bean.addProperty("pay_name", "");
        bean.addProperty("create_time", now);
        bean.addProperty("update_time", now);
        bean.addProperty("area_name", "本院");
        bean.addProperty("patient_name", r.str("real_name"));
        for (String key : new String[]{"patient_id", "patient_card", "real_name", "id_card", "biz_id", "clinic_no",
                "visit_id", "hospital_area_id"}) {
            bean.addProperty(key, r.str(key));
        }
        orders.put(bean.get("trade_no").getAsString(), new Order(bean, fees));
        return bean.deepCopy();
    }

    private Object unifiedOrder(StubServer.Request r) throws StubServer.Refusal {
        r.account();
        Order order = orders.get(r.str("trade_no"));
        if (order == null || !str(order.bean, "id").equals(r.str("id"))) {
            throw new StubServer.Refusal(404, "订单不存在");
        }
        if (amount(r.str("order_amount")).compareTo(amount(str(order.bean, "order_amount"))) != 0) {
            throw new StubServer.Refusal(400, "支付金额与订单金额不符");
        }
        if (!"1".equals(str(order.bean, "order_status"))) {
            throw new StubServer.Refusal(400, "订单不是待支付状态");
        }
        String tradeNo = str(order.bean, "trade_no");
        String payType = r.str("pay_type");
        JsonObject channel = new JsonObject();
        channel.addProperty("trade_no", tradeNo);
        if ("wechatApp".equals(payType)) {
            channel.addProperty("appid", "wxstandin0000001");
            channel.addProperty("partnerid", "1900000001");
            channel.addProperty("prepayid", "wx" + tradeNo);
            channel.addProperty("noncestr", md5(tradeNo + System.nanoTime()).substring(0, 16));
            channel.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            channel.addProperty("packageid", "Sign=WXPay");
            channel.addProperty("signType", "MD5");
            // The sign here is an upper-cased MD5 of appid and prepayid alone. WeChat Pay's app
            // payment is different: its sign covers appid, noncestr, package, partnerid, prepayid
            // and timestamp, sorted by name, with the merchant key appended.
            channel.addProperty("sign", md5("appid=wxstandin0000001&prepayid=wx" + tradeNo).toUpperCase());
            order.bean.addProperty("pay_name", "微信支付");
        } else if ("alipayApp".equals(payType)) {
            String content = "{\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\""
                    + str(order.bean, "order_amount") + "\",\"subject\":\"" + str(order.bean, "fee_type") + "\"}";
            // The sign here is a hex MD5 of the biz_content text alone, and the body has no
            // charset, sign_type, timestamp or version. Alipay's app payment is different: it
            // needs those parameters and signs all of them, sorted, with the merchant's RSA
            // private key.
            channel.addProperty("body", "app_id=2021000000000001&biz_content=" + content
                    + "&method=alipay.trade.app.pay&sign=" + md5(content));
            order.bean.addProperty("pay_name", "支付宝");
        } else {
            throw new StubServer.Refusal(400, "不支持的支付方式");
        }
        order.bean.addProperty("pay_type", payType);
        if (paidAtService.contains(tradeNo)) {
            markPaid(order.bean);
        }
        return channel;
    }

    private Object orderStatus(StubServer.Request r) throws StubServer.Refusal {
        Order order = orders.get(r.str("trade_no"));
        if (order == null || !str(order.bean, "hospital_id").equals(r.str("hospital_id"))) {
            throw new StubServer.Refusal(404, "订单不存在");
        }
        return order.bean.deepCopy();
    }

    /**
     * The payment records (orders past payment, not those still waiting for it): qry_type "1" a
     * patient's outpatient orders, "2" the deposits of a stay number.
     */
    private Object orderList(StubServer.Request r) throws StubServer.Refusal {
        r.account();
        List<JsonObject> list = new ArrayList<>();
        String patientId = r.str("patient_id");
        if ("2".equals(r.str("qry_type"))) {
            list.addAll(InHospitalRoutes.deposits(state, patientId));
            for (Order order : orders.values()) {
                if ("prepaySrc".equals(str(order.bean, "data_src")) && patientId.equals(str(order.bean, "patient_id"))
                        && !waiting(order.bean)) {
                    list.add(order.bean.deepCopy());
                }
            }
        } else {
            JsonObject patient = patient(r);
            for (JsonObject visit : visits(patient)) {
                if (visit.has("paid")) {
                    list.add(seedOrder(patient, visit));
                }
            }
            for (Order order : orders.values()) {
                String src = str(order.bean, "data_src");
                if (patientId.equals(str(order.bean, "patient_id")) && !waiting(order.bean)
                        && ("hisSrc".equals(src) || "subscription".equals(src) || "register".equals(src))) {
                    list.add(order.bean.deepCopy());
                }
            }
        }
        list.sort((a, b) -> str(b, "create_time").compareTo(str(a, "create_time")));
        return HospitalRoutes.list(list);
    }

    /** The fees an outpatient order pays (one line per his_id). */
    private Object paidRecord(StubServer.Request r) throws StubServer.Refusal {
        JsonObject patient = patient(r);
        String tradeNo = r.str("trade_no");
        List<JsonObject> list = new ArrayList<>();
        Order order = orders.get(tradeNo);
        if (order != null && str(order.bean, "patient_id").equals(str(patient, "patient_id"))) {
            JsonObject visit = visit(patient, str(order.bean, "clinic_no"));
            for (JsonObject fee : order.fees) {
                list.add(feeSummary(visit, fee));
            }
            return HospitalRoutes.list(list);
        }
        for (JsonObject visit : visits(patient)) {
            if (visit.has("paid") && tradeNo.equals(str(visit.getAsJsonObject("paid"), "trade_no"))) {
                for (JsonElement f : visit.getAsJsonArray("fees")) {
                    list.add(feeSummary(visit, f.getAsJsonObject()));
                }
                return HospitalRoutes.list(list);
            }
        }
        throw new StubServer.Refusal(404, "订单不存在");
    }

    // ---- one card ----

    private Object eCardBalance(StubServer.Request r) throws StubServer.Refusal {
        r.account();
        JsonObject card = eCard(r.str("patient_card"), r.str("real_name"));
        BigDecimal balance = new BigDecimal(str(card, "balance"));
        for (Order order : orders.values()) {
            if ("eCardPay".equals(str(order.bean, "data_src")) && paid(order.bean)
                    && str(card, "patient_card").equals(str(order.bean, "patient_card"))) {
                balance = balance.add(new BigDecimal(str(order.bean, "order_amount")));
            }
        }
        JsonObject answer = new JsonObject();
        copy(card, answer, "patient_card", "real_name");
        answer.addProperty("patient_id", r.str("patient_id"));
        answer.addProperty("hospital_name", state.seed.getAsJsonObject("hospital").get("hospital_name").getAsString());
        answer.addProperty("hospital_logo", "");
        answer.addProperty("balance", money(balance));
        return answer;
    }

    private JsonObject eCard(String patientCard, String realName) throws StubServer.Refusal {
        for (JsonElement e : seed.getAsJsonArray("ecards")) {
            JsonObject card = e.getAsJsonObject();
            if (str(card, "patient_card").equals(patientCard)
                    && (realName.isEmpty() || str(card, "real_name").equals(realName))) {
                return card;
            }
        }
        throw new StubServer.Refusal(404, "该就诊卡未开通一卡通");
    }

    // ---- helpers ----

    /** The account's patient named by patient_id. */
    private static JsonObject patient(StubServer.Request r) throws StubServer.Refusal {
        String patientId = r.str("patient_id");
        for (JsonObject patient : r.account().patients) {
            if (patientId.equals(str(patient, "patient_id"))) {
                return patient;
            }
        }
        throw new StubServer.Refusal(404, "就诊人不存在");
    }

    /** The hospital's visits of a patient, known by id card. */
    private List<JsonObject> visits(JsonObject patient) {
        List<JsonObject> visits = new ArrayList<>();
        for (JsonElement v : seed.getAsJsonArray("visits")) {
            if (v.getAsJsonObject().get("id_card").getAsString().equals(str(patient, "id_card"))) {
                visits.add(v.getAsJsonObject());
            }
        }
        return visits;
    }

    private JsonObject visit(JsonObject patient, String clinicNo) throws StubServer.Refusal {
        for (JsonObject visit : visits(patient)) {
            if (clinicNo.equals(str(visit, "clinic_no"))) {
                return visit;
            }
        }
        throw new StubServer.Refusal(404, "未查询到该就诊记录");
    }

    private List<JsonObject> unpaid(JsonObject visit) {
        List<JsonObject> unpaid = new ArrayList<>();
        for (JsonElement f : visit.getAsJsonArray("fees")) {
            if (payingOrder(visit, f.getAsJsonObject()) == null) {
                unpaid.add(f.getAsJsonObject());
            }
        }
        return unpaid;
    }

    /** The trade number that paid a fee: the seed's for earlier visits, else a paid order's; null when unpaid. */
    private String payingOrder(JsonObject visit, JsonObject fee) {
        if (visit.has("paid")) {
            return str(visit.getAsJsonObject("paid"), "trade_no");
        }
        for (Order order : orders.values()) {
            if (paid(order.bean) && order.fees.contains(fee)) {
                return str(order.bean, "trade_no");
            }
        }
        return null;
    }

    private JsonObject feeSummary(JsonObject visit, JsonObject fee) {
        JsonObject summary = new JsonObject();
        copy(fee, summary, "his_id", "visit_id", "fee_type");
        summary.addProperty("fee_date", date(visit.get("day").getAsInt()));
        summary.addProperty("order_amount", money(sum(java.util.Collections.singletonList(fee))));
        return summary;
    }

    /** An earlier visit paid at the hospital, shown as an order. */
    private JsonObject seedOrder(JsonObject patient, JsonObject visit) {
        JsonObject paid = visit.getAsJsonObject("paid");
        JsonObject bean = new JsonObject();
        copy(paid, bean, "trade_no", "pay_name", "order_status");
        bean.addProperty("id", str(paid, "trade_no"));
        bean.addProperty("his_status", "1");
        bean.addProperty("his_no", str(paid, "his_no"));
        bean.addProperty("data_src", "hisSrc");
        bean.addProperty("fee_type", "门诊缴费");
        bean.addProperty("clinic_no", str(visit, "clinic_no"));
        bean.addProperty("create_time", date(visit.get("day").getAsInt()) + " " + str(visit, "time") + ":00");
        bean.addProperty("update_time", str(bean, "create_time"));
        bean.addProperty("order_amount", money(sumAll(visit)));
        bean.addProperty("area_name", "本院");
        bean.addProperty("hospital_id", "demohospitalid");
        bean.addProperty("patient_name", str(patient, "real_name"));
        copy(patient, bean, "patient_id", "real_name", "patient_card", "id_card");
        return bean;
    }

    private static BigDecimal sumAll(JsonObject visit) {
        List<JsonObject> fees = new ArrayList<>();
        for (JsonElement f : visit.getAsJsonArray("fees")) {
            fees.add(f.getAsJsonObject());
        }
        return sum(fees);
    }

    private static BigDecimal sum(List<JsonObject> fees) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject fee : fees) {
            for (JsonElement i : fee.getAsJsonArray("items")) {
                total = total.add(charges(i.getAsJsonObject()));
            }
        }
        return total;
    }

    private static BigDecimal charges(JsonObject item) {
        return new BigDecimal(str(item, "price")).multiply(new BigDecimal(str(item, "amount")));
    }

    static boolean paid(JsonObject order) {
        String status = str(order, "order_status");
        return "9".equals(status) || "2".equals(status);
    }

    /** Made and not paid yet (0 new, 1 and 6 waiting for payment). */
    private static boolean waiting(JsonObject order) {
        String status = str(order, "order_status");
        return "0".equals(status) || "1".equals(status) || "6".equals(status);
    }

    /** A money amount as the app sends it: digits with at most two decimals. */
    private static BigDecimal amount(String text) throws StubServer.Refusal {
        if (!text.matches("\\d+(\\.\\d{0,2})?")) {
            throw new StubServer.Refusal(400, "请输入有效金额");
        }
        return new BigDecimal(text.endsWith(".") ? text + "0" : text);
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** yyyy-MM-dd of today plus a day offset (the seed writes dates as offsets). */
    static String date(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    static String str(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            to.addProperty(key, str(from, key));
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
