package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the app's HTTP backend, which cannot be had here: our own small server, written from
 * what the app's net/ classes send and read. It keeps the customer, statistics and referral tables
 * in memory, takes organizations (reference number = o_id) from organizations.properties, and
 * answers every call with a JSON object whose "message" holds the result. In place of the SMS
 * gateway it prints each OTP it makes to its log.
 *
 * Run on its own from the project root: java stubs/backend/BackendStub.java 8080
 */
public class BackendStub {

    /** Every customer row carries these columns, empty until set. */
    static final String[] CUSTOMER_COLUMNS = {"o_id", "first_name", "last_name", "email", "mobile_no", "whatsup_no",
            "dob", "gender", "height", "target_weight", "goal", "challenges", "OTP"};

    private final Map<String, List<Map<String, String>>> tables = new HashMap<>();
    private final Properties organizations = new Properties();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    public BackendStub(int port, Path organizationsFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(organizationsFile)) {
            organizations.load(reader);
        }
        for (String table : new String[]{"customer", "statistics", "referral"}) {
            tables.put(table, new ArrayList<>());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path organizations = Paths.get(args.length > 1 ? args[1] : "stubs/backend/organizations.properties");
        BackendStub stub = new BackendStub(port, organizations);
        log("listening on http://127.0.0.1:" + stub.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** A copy of the rows of a table, for a look from outside. */
    public synchronized List<Map<String, String>> rows(String table) {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> row : tables.get(table)) {
            copy.add(new LinkedHashMap<>(row));
        }
        return copy;
    }

    private static void log(String text) {
        System.out.println("BackendStub: " + text);
    }

    private void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        Map<String, String> rawQuery = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    rawQuery.put(decode(pair.substring(0, equals)), pair.substring(equals + 1));
                }
            }
        }
        Map<String, String> params = new LinkedHashMap<>();
        rawQuery.forEach((key, value) -> params.put(key, decode(value)));
        String path = exchange.getRequestURI().getPath();
        log(exchange.getRequestMethod() + " " + path + " " + params);

        int status = 200;
        Object message;
        synchronized (this) {
            Map<String, String> customer = customer(params.get("mobileNumber") != null
                    ? params.get("mobileNumber") : params.get("mobile_no"));
            switch (path) {
                case "/verifyPhoneNo":
                    message = customer == null ? "NotExists" : "Exists";
                    break;
                case "/insertIntoAndroidDB":
                    message = insert(params.get("tableName"), params.get("fieldNames"), rawQuery.get("fieldValues"));
                    status = "Inserted".equals(message) ? 200 : 400;
                    break;
                case "/getDataFromAndroidDB":
                    message = select(params.get("tableName"), params.get("whereCondition"));
                    status = message instanceof List ? 200 : 400;
                    break;
                case "/getOrgIDFromReferenceNo":
                    message = organizations.getProperty(params.getOrDefault("referenceNo", ""), "NotExists");
                    break;
                case "/generateAndSendOTP":
                    if (customer == null) {
                        message = "NotExists";
                        status = 404;
                    } else {
                        String otp = String.format("%06d", random.nextInt(1000000));
                        customer.put("OTP", otp);
                        log("OTP for " + customer.get("mobile_no") + " is " + otp);
                        message = "OTP sent";
                    }
                    break;
                case "/verifyOTP":
                    String code = params.getOrDefault("otp", "");
                    message = customer != null && !code.isEmpty() && code.equals(customer.get("OTP")) ? "Verified" : "NotVerified";
                    break;
                case "/updateCustomer":
                    if (customer == null) {
                        message = "NotExists";
                        status = 404;
                    } else {
                        customer.putAll(params);
                        message = "Updated";
                    }
                    break;
                default:
                    message = "Unknown call " + path;
                    status = 404;
            }
        }
        byte[] body = ("{\"message\":" + json(message) + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, String> customer(String mobileNo) {
        for (Map<String, String> row : tables.get("customer")) {
            if (row.get("mobile_no").equals(mobileNo)) {
                return row;
            }
        }
        return null;
    }

    /** fieldValues come as 'a','b',... with each value URL-encoded between its quotes. */
    private String insert(String table, String fieldNames, String rawFieldValues) {
        if (!tables.containsKey(table) || fieldNames == null || rawFieldValues == null) {
            return "Unknown table or no fields";
        }
        String[] names = fieldNames.split(",");
        String[] values = rawFieldValues.split(",", -1);
        if (names.length != values.length) {
            return "fieldNames and fieldValues differ in number";
        }
        Map<String, String> row = new LinkedHashMap<>();
        if (table.equals("customer")) {
            for (String column : CUSTOMER_COLUMNS) {
                row.put(column, "");
            }
        }
        for (int i = 0; i < names.length; i++) {
            String value = decode(values[i]);
            if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
                value = value.substring(1, value.length() - 1);
            }
            row.put(names[i], value);
        }
        tables.get(table).add(row);
        return "Inserted";
    }

    private Object select(String table, String whereCondition) {
        if (!tables.containsKey(table) || whereCondition == null || !whereCondition.contains("=")) {
            return "Unknown table or no condition";
        }
        String column = whereCondition.substring(0, whereCondition.indexOf('='));
        String value = whereCondition.substring(whereCondition.indexOf('=') + 1);
        List<Map<String, String>> matches = new ArrayList<>();
        for (Map<String, String> row : tables.get(table)) {
            if (value.equals(row.get(column))) {
                matches.add(row);
            }
        }
        return matches;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    @SuppressWarnings("unchecked")
    private static String json(Object value) {
        if (value instanceof List) {
            List<String> items = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                items.add(json(item));
            }
            return "[" + String.join(",", items) + "]";
        }
        if (value instanceof Map) {
            List<String> members = new ArrayList<>();
            ((Map<String, String>) value).forEach((key, item) -> members.add(json(key) + ":" + json(item)));
            return "{" + String.join(",", members) + "}";
        }
        StringBuilder text = new StringBuilder("\"");
        for (char c : value.toString().toCharArray()) {
            if (c == '"' || c == '\\') {
                text.append('\\').append(c);
            } else if (c < 0x20) {
                text.append(String.format("\\u%04x", (int) c));
            } else {
                text.append(c);
            }
        }
        return text.append('"').toString();
    }
}
