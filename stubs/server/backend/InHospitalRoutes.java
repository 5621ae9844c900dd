/*
 * Backend stand-in: paths of the in-hospital jobs (seed key "inhospital"). Admitted patients by
 * name and stay number with their deposits and daily expenses (deposit balance = deposits, plus
 * the deposit orders paid here, less the expenses), deposit details, and discharge records.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import static backend.PayRoutes.date;
import static backend.PayRoutes.money;
import static backend.PayRoutes.str;

class InHospitalRoutes {

    static void register(StubServer server) {
        final State state = server.state;
        server.route("inhospital/qryPrepaidRecord", r -> {
            r.account();
            return stayInfo(server, stay(state, r.str("real_name"), r.str("serial_number")));
        });
        server.route("inhospital/qryDayExpense", r -> {
            r.account();
            return dayExpense(stay(state, r.str("real_name"), r.str("serial_number")), r.str("fee_date"));
        });
        server.route("inhospital/qryPrepayDetail", r -> {
            r.account();
            return depositDetail(server, r.str("trade_no"));
        });
        server.route("patient/qryOutPatientInfo", r -> {
            r.account();
            return discharge(state, r.str("real_name"), r.str("patient_card"));
        });
    }

    /** The admitted patient with this stay number, whose name must match. */
    static JsonObject stay(State state, String realName, String serialNumber) throws StubServer.Refusal {
        if (serialNumber.isEmpty()) {
            throw new StubServer.Refusal(400, "请输入住院号");
        }
        for (JsonElement e : section(state).getAsJsonArray("stays")) {
            JsonObject stay = e.getAsJsonObject();
            if (serialNumber.equals(str(stay, "serial_number"))) {
                if (!str(stay, "real_name").equals(realName)) {
                    throw new StubServer.Refusal(404, "姓名与住院号不符");
                }
                return stay;
            }
        }
        throw new StubServer.Refusal(404, "未查询到该住院号的在院信息");
    }

    /** The deposits paid at the hospital for a stay number, as orders (the payment records). */
    static List<JsonObject> deposits(State state, String serialNumber) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : section(state).getAsJsonArray("stays")) {
            JsonObject stay = e.getAsJsonObject();
            if (!serialNumber.equals(str(stay, "serial_number"))) {
                continue;
            }
            for (JsonElement d : stay.getAsJsonArray("deposits")) {
                JsonObject deposit = d.getAsJsonObject();
                JsonObject order = new JsonObject();
                order.addProperty("id", str(deposit, "trade_no"));
                order.addProperty("trade_no", str(deposit, "trade_no"));
                order.addProperty("data_src", "prepaySrc");
                order.addProperty("fee_type", "住院预交金");
                order.addProperty("order_amount", money(new BigDecimal(str(deposit, "amount"))));
                order.addProperty("order_status", "9");
                order.addProperty("his_status", "1");
                order.addProperty("pay_name", str(deposit, "pay_name"));
                order.addProperty("create_time", date(deposit.get("day").getAsInt()) + " " + str(deposit, "time"));
                order.addProperty("update_time", str(order, "create_time"));
                order.addProperty("hospital_id", "demohospitalid");
                order.addProperty("area_name", "本院");
                order.addProperty("patient_id", serialNumber);
                order.addProperty("patient_name", str(stay, "real_name"));
                order.addProperty("real_name", str(stay, "real_name"));
                list.add(order);
            }
        }
        return list;
    }

    private static JsonObject stayInfo(StubServer server, JsonObject stay) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject deposit : allDeposits(server, str(stay, "serial_number"))) {
            if (PayRoutes.paid(deposit)) {
                total = total.add(new BigDecimal(str(deposit, "order_amount")));
            }
        }
        BigDecimal used = BigDecimal.ZERO;
        for (JsonElement day : stay.getAsJsonArray("expenses")) {
            used = used.add(total(day.getAsJsonObject().getAsJsonArray("items")));
        }
        JsonObject info = new JsonObject();
        for (String key : new String[]{"real_name", "serial_number", "patient_id", "id_card", "department_code",
                "department_name", "inpatient_area", "bed_no", "doctor_name", "hospital_area_id"}) {
            info.addProperty(key, str(stay, key));
        }
        info.addProperty("hospital_area_name", "本院");
        info.addProperty("totle_amt", money(total));
        info.addProperty("used_amt", money(used));
        info.addProperty("remain_amt", money(total.subtract(used)));
        return info;
    }

    private static JsonObject dayExpense(JsonObject stay, String feeDate) throws StubServer.Refusal {
        String day = normalDate(feeDate);
        JsonArray items = new JsonArray();
        for (JsonElement e : stay.getAsJsonArray("expenses")) {
            JsonObject expense = e.getAsJsonObject();
            if (date(expense.get("day").getAsInt()).equals(day)) {
                for (JsonElement i : expense.getAsJsonArray("items")) {
                    JsonObject item = i.getAsJsonObject().deepCopy();
                    item.addProperty("amount", money(charge(item)));
                    items.add(item);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("hosid", str(stay, "serial_number"));
        answer.addProperty("id_card", str(stay, "id_card"));
        answer.addProperty("hospital_area_id", str(stay, "hospital_area_id"));
        answer.addProperty("totle_amt", money(total(items)));
        answer.add("list", items);
        return answer;
    }

    /** A deposit's receipt: one paid at the hospital, or a deposit order made here. */
    private static JsonObject depositDetail(StubServer server, String tradeNo) throws StubServer.Refusal {
        for (JsonElement e : section(server.state).getAsJsonArray("stays")) {
            JsonObject stay = e.getAsJsonObject();
            for (JsonObject deposit : allDeposits(server, str(stay, "serial_number"))) {
                if (!tradeNo.equals(str(deposit, "trade_no"))) {
                    continue;
                }
                boolean paid = PayRoutes.paid(deposit);
                JsonObject detail = new JsonObject();
                for (String key : new String[]{"real_name", "serial_number", "department_name", "inpatient_area", "bed_no"}) {
                    detail.addProperty(key, str(stay, key));
                }
                detail.addProperty("patientno", str(stay, "serial_number"));
                detail.addProperty("fee_type", str(deposit, "fee_type"));
                detail.addProperty("order_amount", str(deposit, "order_amount"));
                detail.addProperty("order_amount_in_words", inWords(new BigDecimal(str(deposit, "order_amount"))));
                detail.addProperty("pay_type_name", paid ? str(deposit, "pay_name") : "未支付");
                detail.addProperty("invoiceNo", paid ? "FP" + tradeNo : "");
                detail.addProperty("device_id", paid ? "APP" : "");
                detail.addProperty("pay_update_time", paid ? str(deposit, "update_time") : "");
                detail.addProperty("printState", paid ? "1" : "0");
                detail.addProperty("inhos_status", "1");
                return detail;
            }
        }
        throw new StubServer.Refusal(404, "未查询到缴费记录");
    }

    private static JsonObject discharge(State state, String realName, String patientCard) throws StubServer.Refusal {
        for (JsonElement e : section(state).getAsJsonArray("discharges")) {
            JsonObject record = e.getAsJsonObject();
            if (str(record, "real_name").equals(realName) && str(record, "patient_card").equals(patientCard)) {
                JsonObject answer = record.deepCopy();
                answer.remove("inhospital_day");
                answer.remove("leave_day");
                answer.addProperty("inhospital_date", date(record.get("inhospital_day").getAsInt()));
                answer.addProperty("leave_date", date(record.get("leave_day").getAsInt()));
                answer.addProperty("hospitalTime", str(answer, "inhospital_date"));
                answer.addProperty("outHospitalTime", str(answer, "leave_date"));
                answer.addProperty("hospital_id", "demohospitalid");
                answer.addProperty("inhos_status", "2");
                return answer;
            }
        }
        throw new StubServer.Refusal(404, "未查询到出院记录");
    }

    /** The seed's deposits of a stay and the deposit orders made here for it. */
    private static List<JsonObject> allDeposits(StubServer server, String serialNumber) {
        List<JsonObject> list = deposits(server.state, serialNumber);
        for (PayRoutes.Order order : PayRoutes.of(server).orders.values()) {
            if ("prepaySrc".equals(str(order.bean, "data_src")) && serialNumber.equals(str(order.bean, "patient_id"))) {
                list.add(order.bean);
            }
        }
        return list;
    }

    private static BigDecimal charge(JsonObject item) {
        return new BigDecimal(str(item, "price")).multiply(new BigDecimal(str(item, "count")));
    }

    private static BigDecimal total(JsonArray items) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement i : items) {
            total = total.add(charge(i.getAsJsonObject()));
        }
        return total;
    }

    /** The app sends yyyy-MM-dd, or y-M-d from the date picker. */
    private static String normalDate(String text) throws StubServer.Refusal {
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d");
            in.setLenient(false);
            return new SimpleDateFormat("yyyy-MM-dd").format(in.parse(text));
        } catch (ParseException e) {
            throw new StubServer.Refusal(400, "日期格式不正确");
        }
    }

    /** An amount in capital Chinese numerals, as on a receipt (e.g. 壹仟元整). */
    static String inWords(BigDecimal amount) {
        String digits = "零壹贰叁肆伍陆柒捌玖";
        String[] units = {"", "拾", "佰", "仟"};
        String[] groups = {"", "万", "亿", "万"};
        String yuan = amount.setScale(2, java.math.RoundingMode.HALF_UP).toBigInteger().toString();
        int cents = amount.setScale(2, java.math.RoundingMode.HALF_UP).remainder(BigDecimal.ONE).movePointRight(2).intValue();
        StringBuilder out = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < yuan.length(); i++) {
            int digit = yuan.charAt(i) - '0';
            int pos = yuan.length() - 1 - i;
            if (digit == 0) {
                zero = out.length() > 0;
            } else {
                out.append(zero ? "零" : "").append(digits.charAt(digit)).append(units[pos % 4]);
                zero = false;
            }
            if (pos % 4 == 0 && pos > 0 && Long.parseLong(yuan.substring(Math.max(0, i - 3), i + 1)) > 0) {
                out.append(groups[pos / 4]);
            }
        }
        if (out.length() > 0) {
            out.append("元");
        }
        if (cents == 0) {
            return (out.length() > 0 ? out : "零元") + "整";
        }
        if (cents / 10 > 0) {
            out.append(digits.charAt(cents / 10)).append("角");
        } else if (out.length() > 0) {
            out.append("零");
        }
        if (cents % 10 > 0) {
            out.append(digits.charAt(cents % 10)).append("分");
        }
        return out.toString();
    }

    private static JsonObject section(State state) {
        return state.seed.getAsJsonObject("inhospital");
    }
}
