/*
 * Stand-in for the company's web API, used only to run and test the app here; it is not part of
 * the app. JDK HttpServer + Gson on 127.0.0.1. Each started instance loads a fresh copy of
 * stubs/seed.json (read relative to the working directory) and keeps its state in memory.
 * Run: see README (main takes the port, default 8080).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebApiStub implements HttpHandler {

    private static final String SESSION_COOKIE = "ASP.NET_SessionId";
    private static final String INVALID_SESSION = "Invalid Session. Please try to login again.";
    private static final String NO_RECORDS = "No Records Found!";
    /** Dates the app sends (MM/dd/yyyy; unpadded also accepted). */
    private static final DateTimeFormatter QUERY_DATE = DateTimeFormatter.ofPattern("M/d/yyyy");
    /** Entry dates as the app reads them (ViewRecords.Date) and as they are stored. */
    private static final DateTimeFormatter ENTRY_DATE = DateTimeFormatter.ofPattern("dd/MM/yy");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> sessions = new HashMap<String, JsonObject>();
    private final List<String> printLog = new ArrayList<String>();
    private final JsonObject db;
    private HttpServer server;

    /** A refusal: answered with its status and {"Message": ...}. */
    private static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private WebApiStub(JsonObject db) {
        this.db = db;
    }

    public static WebApiStub start(int port) throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get("stubs", "seed.json")), StandardCharsets.UTF_8);
        WebApiStub stub = new WebApiStub(new Gson().fromJson(seed, JsonObject.class));
        stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        stub.server.createContext("/", stub);
        stub.server.start();
        return stub;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Slips printed by MaterialInSlipPrint, oldest first. */
    public synchronized List<String> getPrintLog() {
        return new ArrayList<String>(printLog);
    }

    public static void main(String[] args) throws IOException {
        WebApiStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub web API at http://127.0.0.1:" + stub.getPort());
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        try {
            // Route on the part from "/api/" on, so any http://IP/APINAME base link works.
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").toLowerCase();
            int at = path.indexOf("/api/");
            String route = ex.getRequestMethod().toUpperCase() + " " + (at < 0 ? path : path.substring(at + 5));
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String raw = read(ex.getRequestBody());
            if (route.equals("POST login/login")) {
                body = login(q, raw, ex);
            } else {
                JsonObject session = sessions.get(sessionId(ex.getRequestHeaders().getFirst("Cookie")));
                if (session == null) {
                    throw new Refusal(401, INVALID_SESSION);
                }
                JsonElement out = dispatch(route, q, raw, session);
                body = out == null ? "" : gson.toJson(out);
            }
        } catch (Refusal r) {
            status = r.status;
            body = message(r.getMessage());
        } catch (Exception e) {
            status = 500;
            body = message(e.toString());
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    private JsonElement dispatch(String route, Map<String, String> q, String raw, JsonObject session) {
        switch (route) {
            case "GET selectdate/selectsitev1":
                return table("Sites");
            case "GET selectdate/selectcontrol":
                return periodsOf(p(q, "pstrSiteCode"));
            case "POST selectdate/selectdateok":
                return selectDateOk(q, session);
            case "GET materialinward/getprinterlist":
                return table("Printers");
            case "GET materialoutward/gettransporterlist":
                return table("Transporters");
            case "GET materialinward/getsupplierlist":
                return suppliers(p(q, "pstrPrefix"));
            case "GET materialinward/checksupplieronsrm":
            case "GET materialinward/checksupplieronsrmv1":
                JsonObject check = new JsonObject();
                check.addProperty("Result",
                        pendingBill(p(q, "pstrSupplierCode"), p(q, "pstrBillNo"), p(q, "pstrDocType")) >= 0);
                return check;
            case "POST materialinward/materialinwardentry":
                return inwardEntry(q, raw, session);
            case "GET materialinward/getasnsupplierlist":
                return asnSuppliers();
            case "GET materialinward/getbillnolistv1":
                return pendingBills(q);
            case "GET materialinward/materialinwardview":
                return inwardView(q);
            case "GET materialinward/materialinslipprint":
                return slipPrint(q);
            case "GET materialoutward/getvehiclemasterlist":
                return table("Vehicles");
            case "POST materialinward/vehicleinentry":
                return vehicleInEntry(q);
            default:
                throw new Refusal(404, "No HTTP resource was found that matches the request URI.");
        }
    }

    /** The password is read from the form body only, never from the URL. */
    private String login(Map<String, String> q, String raw, HttpExchange ex) throws IOException {
        JsonObject user = find("Users", "UserCode", p(q, "pstrUserCode"));
        String password = query(raw).get("pstrpassword");
        if (user == null || password == null || !password.equals(str(user, "Password"))) {
            return message("Invalid User Code or Password.");
        }
        String id = new BigInteger(130, random).toString(32);
        JsonObject session = new JsonObject();
        session.add("User", user);
        session.addProperty("DeviceId", p(q, "pstrDeviceId"));
        sessions.put(id, session);
        ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + id + "; path=/");
        JsonObject out = copy(user);
        out.remove("Password");
        return gson.toJson(out);
    }

    private JsonArray periodsOf(String siteCode) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table("Periods")) {
            if (str(e.getAsJsonObject(), "SiteCode").equalsIgnoreCase(siteCode)) {
                out.add(e);
            }
        }
        return out;
    }

    /** Success is an empty body (the app reads any body as a refusal); the session keeps the choice. */
    private JsonElement selectDateOk(Map<String, String> q, JsonObject session) {
        JsonObject site = find("Sites", "SiteCode", p(q, "pstrSiteCode"));
        if (site == null || !str(site, "CoCode").equalsIgnoreCase(p(q, "pstrCoCode"))) {
            throw new Refusal(400, "Select a valid site.");
        }
        int pkId = num(q, "pintPKId");
        for (JsonElement e : periodsOf(str(site, "SiteCode"))) {
            if (e.getAsJsonObject().get("PKId").getAsInt() == pkId) {
                session.addProperty("CoCode", str(site, "CoCode"));
                session.addProperty("SiteCode", str(site, "SiteCode"));
                session.addProperty("PKId", pkId);
                return null;
            }
        }
        throw new Refusal(400, "Select a valid accounting period of " + str(site, "SiteName") + ".");
    }

    private JsonArray suppliers(String prefix) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table("Suppliers")) {
            if (str(e.getAsJsonObject(), "SupplierName").toLowerCase().startsWith(prefix.toLowerCase())) {
                out.add(e);
            }
        }
        return out;
    }

    /** Index of the pending ASN bill of that supplier, number and doc type, or -1. */
    private int pendingBill(String supplierCode, String billNo, String docType) {
        JsonArray bills = table("PendingBills");
        for (int i = 0; i < bills.size(); i++) {
            JsonObject b = bills.get(i).getAsJsonObject();
            if (str(b, "PartyCode").equalsIgnoreCase(supplierCode) && str(b, "BillNo").equalsIgnoreCase(billNo)
                    && str(b, "DocType").equalsIgnoreCase(docType)) {
                return i;
            }
        }
        return -1;
    }

    private JsonArray inwardEntry(Map<String, String> q, String raw, JsonObject session) {
        JsonObject body = gson.fromJson(raw, JsonObject.class);
        if (body == null) {
            throw new Refusal(400, "The entry has no details.");
        }
        JsonObject supplier = find("Suppliers", "SupplierCode", str(body, "SupplierCode"));
        if (supplier == null) {
            throw new Refusal(400, "Select a valid supplier.");
        }
        String vehicle = str(body, "VehicleNo");
        if (vehicle.isEmpty()) {
            throw new Refusal(400, "Enter the vehicle number.");
        }
        JsonArray bills = body.has("BillNos") && body.get("BillNos").isJsonArray()
                ? body.getAsJsonArray("BillNos") : new JsonArray();
        if (bills.size() == 0) {
            throw new Refusal(400, "Add at least one invoice or delivery challan.");
        }
        String code = str(supplier, "SupplierCode");
        LocalDateTime now = LocalDateTime.now();
        JsonArray out = new JsonArray();
        for (JsonElement e : bills) {
            JsonObject row = e.getAsJsonObject();
            String billNo = str(row, "BillNo");
            String docType = str(row, "DocType");
            JsonObject entry = null;
            for (JsonElement x : table("Entries")) {
                JsonObject old = x.getAsJsonObject();
                if (!str(old, "Status").equals("C") && str(old, "PartyCode").equals(code)
                        && str(old, "BillNo").equalsIgnoreCase(billNo) && str(old, "DocType").equalsIgnoreCase(docType)) {
                    entry = old;
                }
            }
            boolean inserted = entry == null;
            if (inserted) {
                entry = new JsonObject();
                entry.addProperty("SrNo", nextSrNo());
                entry.addProperty("Date", now.format(ENTRY_DATE));
                entry.addProperty("InTime", now.format(TIME));
                entry.addProperty("BillNo", billNo);
                entry.addProperty("DocType", docType);
                entry.addProperty("ASNNo", row.has("ASNNo") ? row.get("ASNNo").getAsInt() : 0);
                entry.addProperty("PartyCode", code);
                entry.addProperty("PartyName", str(supplier, "SupplierName"));
                entry.addProperty("VehicleNo", vehicle);
                entry.addProperty("DriverName", str(body, "DriverName"));
                String supervisor = str(body, "SupervisorName");
                entry.addProperty("SupervisorName", supervisor.isEmpty() ? str(session.getAsJsonObject("User"), "UserName") : supervisor);
                entry.addProperty("IsConsignee", body.has("IsConsignee") && body.get("IsConsignee").getAsBoolean());
                entry.addProperty("Signed", !str(body, "SecuritySign").isEmpty());
                entry.addProperty("DeviceId", p(q, "pstrDeviceId"));
                entry.addProperty("PrinterName", p(q, "pstrPrinterName"));
                entry.addProperty("SiteCode", str(session, "SiteCode"));
                entry.addProperty("Status", "O");
                table("Entries").add(entry);
                int pending = pendingBill(code, billNo, docType);
                if (pending >= 0) {
                    table("PendingBills").remove(pending);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("SrNo", entry.get("SrNo").getAsInt());
            result.addProperty("BillNo", str(entry, "BillNo"));
            result.addProperty("VehicleNo", str(entry, "VehicleNo"));
            result.addProperty("SupplierName", str(entry, "PartyName"));
            result.addProperty("RecordInserted", inserted);
            result.addProperty("InTime", str(entry, "InTime"));
            out.add(result);
        }
        return out;
    }

    private int nextSrNo() {
        int max = 0;
        for (JsonElement e : table("Entries")) {
            max = Math.max(max, e.getAsJsonObject().get("SrNo").getAsInt());
        }
        return max + 1;
    }

    private JsonArray asnSuppliers() {
        JsonArray out = new JsonArray();
        for (JsonElement e : table("Suppliers")) {
            JsonObject s = e.getAsJsonObject();
            for (JsonElement b : table("PendingBills")) {
                if (str(b.getAsJsonObject(), "PartyCode").equals(str(s, "SupplierCode"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("SupplierCode", str(s, "SupplierCode"));
                    row.addProperty("SupplierName", str(s, "SupplierName"));
                    out.add(row);
                    break;
                }
            }
        }
        return out;
    }

    /** Pending bills of the ASN number when above 0, else of the supplier, dated on or before pdtDate. */
    private JsonArray pendingBills(Map<String, String> q) {
        LocalDate upTo = date(q, "pdtDate");
        int asnNo = q.containsKey("pintasnno") ? num(q, "pintASNNo") : 0;
        String supplierCode = p(q, "pstrSupplierCode");
        JsonArray out = new JsonArray();
        for (JsonElement e : table("PendingBills")) {
            JsonObject b = e.getAsJsonObject();
            boolean match = asnNo > 0 ? b.get("ASNNo").getAsInt() == asnNo
                    : str(b, "PartyCode").equalsIgnoreCase(supplierCode);
            if (match && !LocalDate.parse(str(b, "BillDate")).isAfter(upTo)) {
                JsonObject row = copy(b);
                row.addProperty("PartyName", str(find("Suppliers", "SupplierCode", str(b, "PartyCode")), "SupplierName"));
                out.add(row);
            }
        }
        if (out.size() == 0) {
            throw new Refusal(404, NO_RECORDS);
        }
        return out;
    }

    private JsonArray inwardView(Map<String, String> q) {
        LocalDate from = date(q, "pdtFromDate");
        LocalDate to = date(q, "pdtToDate");
        JsonArray out = new JsonArray();
        for (JsonElement e : table("Entries")) {
            LocalDate d = LocalDate.parse(str(e.getAsJsonObject(), "Date"), ENTRY_DATE);
            if (!d.isBefore(from) && !d.isAfter(to)) {
                out.add(e);
            }
        }
        if (out.size() == 0) {
            throw new Refusal(404, NO_RECORDS);
        }
        return out;
    }

    /** The printer is a device: the slip goes to the print log (and stdout). */
    private JsonObject slipPrint(Map<String, String> q) {
        String day = date(q, "pdtDate").format(ENTRY_DATE);
        int srNo = num(q, "pintSrNo");
        String printer = p(q, "pstrPrinterName");
        if (printer.isEmpty()) {
            throw new Refusal(400, "Select a printer first.");
        }
        JsonObject device = find("Printers", "Text", printer);
        if (device == null) {
            device = find("Printers", "Value", printer);
        }
        if (device == null) {
            throw new Refusal(400, "Printer " + printer + " is not known.");
        }
        JsonObject entry = null;
        for (JsonElement e : table("Entries")) {
            JsonObject x = e.getAsJsonObject();
            if (str(x, "Date").equals(day) && x.get("SrNo").getAsInt() == srNo) {
                entry = x;
            }
        }
        if (entry == null) {
            throw new Refusal(404, NO_RECORDS);
        }
        if (str(entry, "Status").equals("C")) {
            throw new Refusal(400, "Sr No " + srNo + " of " + day + " is deleted.");
        }
        String slip = "INWARD SLIP [" + str(device, "Text") + "] Sr No " + srNo + " | " + day + " " + str(entry, "InTime")
                + " | Supplier " + str(entry, "PartyName") + " | " + (str(entry, "DocType").equals("RC") ? "Challan " : "Invoice ")
                + str(entry, "BillNo") + " | Vehicle " + str(entry, "VehicleNo") + " | Driver " + str(entry, "DriverName")
                + " | Supervisor " + str(entry, "SupervisorName");
        printLog.add(slip);
        System.out.println(slip);
        JsonObject out = new JsonObject();
        out.addProperty("Message", "Slip of Sr No " + srNo + " sent to " + str(device, "Text") + ".");
        return out;
    }

    /** pblNewEntry true: the vehicle comes in (new ones are added); false: an IN vehicle goes out. */
    private JsonObject vehicleInEntry(Map<String, String> q) {
        String vehicleNo = p(q, "pstrVehicleNo").toUpperCase();
        if (vehicleNo.isEmpty()) {
            throw new Refusal(400, "Enter the vehicle number.");
        }
        boolean comingIn = Boolean.parseBoolean(p(q, "pblNewEntry"));
        JsonObject vehicle = find("Vehicles", "VehicleNo", vehicleNo);
        boolean isIn = vehicle != null && str(vehicle, "Status").equalsIgnoreCase("IN");
        String now = LocalDateTime.now().format(STAMP);
        if (comingIn) {
            if (isIn) {
                throw new Refusal(400, "Vehicle " + vehicleNo + " is already in.");
            }
            if (vehicle == null) {
                vehicle = new JsonObject();
                vehicle.addProperty("VehicleNo", vehicleNo);
                vehicle.addProperty("LastOutTime", "");
                table("Vehicles").add(vehicle);
            }
            String transporter = p(q, "pstrTransporter");
            JsonObject known = find("Transporters", "Value", transporter);
            if (!transporter.isEmpty() || !vehicle.has("Transporter")) {
                vehicle.addProperty("Transporter", known != null ? str(known, "Text") : transporter);
            }
            vehicle.addProperty("LastInTime", now);
            vehicle.addProperty("Status", "IN");
        } else {
            if (!isIn) {
                throw new Refusal(400, "Vehicle " + vehicleNo + " is not in.");
            }
            vehicle.addProperty("LastOutTime", now);
            vehicle.addProperty("Status", "OUT");
        }
        return new JsonObject();
    }

    // ---- helpers ----

    private JsonArray table(String name) {
        return db.getAsJsonArray(name);
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            if (str(e.getAsJsonObject(), key).equalsIgnoreCase(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString().trim();
    }

    private static JsonObject copy(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            c.add(e.getKey(), e.getValue());
        }
        return c;
    }

    private String message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", text);
        return gson.toJson(o);
    }

    /** Query value by name (any case), trimmed, "" when absent. */
    private static String p(Map<String, String> q, String name) {
        String v = q.get(name.toLowerCase());
        return v == null ? "" : v.trim();
    }

    private static int num(Map<String, String> q, String name) {
        try {
            return Integer.parseInt(p(q, name));
        } catch (NumberFormatException e) {
            throw new Refusal(400, "The value of " + name + " is not a number.");
        }
    }

    private static LocalDate date(Map<String, String> q, String name) {
        try {
            return LocalDate.parse(p(q, name), QUERY_DATE);
        } catch (DateTimeParseException e) {
            throw new Refusal(400, "The value of " + name + " is not a date (MM/dd/yyyy).");
        }
    }

    private static String sessionId(String cookieHeader) {
        if (cookieHeader != null) {
            for (String part : cookieHeader.split(";")) {
                part = part.trim();
                if (part.startsWith(SESSION_COOKIE + "=")) {
                    return part.substring(SESSION_COOKIE.length() + 1);
                }
            }
        }
        return "";
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<String, String>();
        if (raw != null) {
            for (String part : raw.split("&")) {
                int i = part.indexOf('=');
                String key = URLDecoder.decode(i < 0 ? part : part.substring(0, i), "UTF-8");
                q.put(key.toLowerCase(), i < 0 ? "" : URLDecoder.decode(part.substring(i + 1), "UTF-8"));
            }
        }
        return q;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) != -1; ) {
            buf.write(chunk, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
