/*
 * Small working replacement for the servers the app talks to, which cannot be had here: the four SOAP
 * (.asmx) services of UrlUtil, the image upload handler UploadCriminalImage.ashx with the CriminalImage
 * folder it fills, and the PHP "Facts" API. Written from the app's callers, not from the real servers.
 * SOAP 1.1 as the ksoap2 replacement sends it: the operation is the body's first element, its children
 * are the named values; the answer is <OpResponse><OpResult>text</OpResult></OpResponse>. Each module
 * registers its operations in its own *Operations class; reference rows come from services-data.json.
 * Start: java -cp ... com.info.preventiveindore.replacement.ServicesReplacement [port]
 */
package com.info.preventiveindore.replacement;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServicesReplacement {

    /** One operation: the request's named values in, the result text out. */
    public interface Operation {
        String answer(Map<String, String> values) throws Exception;
    }

    private static final Pattern BODY = Pattern.compile("<(?:\\w+:)?Body[^>]*>(.*)</(?:\\w+:)?Body>", Pattern.DOTALL);
    private static final Pattern OPERATION = Pattern.compile("<(\\w+)[^>]*?(?:/>|>(.*)</\\1>)", Pattern.DOTALL);
    private static final Pattern VALUE = Pattern.compile("<(\\w+)[^>]*?(?:/>|>(.*?)</\\1>)", Pattern.DOTALL);
    private static final Pattern FILE_PART = Pattern.compile("name=\"uploaded_file\"; filename=\"([^\"]+)\"");

    /** The reference rows of services-data.json, one key a module. */
    public final JsonObject data;
    /** The files the upload handler stored, by name. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Operation> soap = new ConcurrentHashMap<>();
    private final Map<String, Operation> facts = new ConcurrentHashMap<>();
    private final HttpServer server;

    public ServicesReplacement(int port) throws IOException {
        try (InputStream in = ServicesReplacement.class.getResourceAsStream("/services-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        StartOperations.register(this);
        ComplaintOperations.register(this);
        TaskOperations.register(this);
        CriminalSearchOperations.register(this);
        DcmOperations.register(this);
        FactsOperations.register(this);
        PreventiveOperations.register(this);
        AttendanceOperations.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        ServicesReplacement s = new ServicesReplacement(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Services replacement at " + s.url());
    }

    /** The address to put in front of the app's service paths, e.g. http://127.0.0.1:8080/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void soap(String operation, Operation answer) {
        soap.put(operation, answer);
    }

    public void facts(String apicall, Operation answer) {
        facts.put(apicall, answer);
    }

    /** The rows of one module's key in services-data.json, e.g. rows("common", "PoliceStation"). */
    public JsonElement rows(String module, String name) {
        return data.getAsJsonObject(module).get(name);
    }

    public static String json(Object value) {
        return new Gson().toJson(value);
    }

    /** A row's value as text, "" when it is absent or null. */
    public static String text(JsonObject row, String key) {
        JsonElement v = row.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** The usual list reply: {"Result":"True", key: rows}. */
    public static String list(String key, JsonArray rows) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Result", "True");
        reply.add(key, rows);
        return reply.toString();
    }

    /** An officer row's full name, "" for no officer. */
    public static String officerName(JsonObject officer) {
        return officer == null ? "" : officer.get("FirstName").getAsString() + " " + officer.get("LastName").getAsString();
    }

    /** A value of the request, "" when it was not sent. */
    public static String value(Map<String, String> values, String name) {
        String v = values.get(name);
        return v == null ? "" : v.trim();
    }

    /** A text filter: empty matches everything; otherwise the value holds it, ignoring case. */
    public static boolean like(String filter, Object value) {
        return filter == null || filter.trim().isEmpty()
                || (value != null && String.valueOf(value).toLowerCase().contains(filter.trim().toLowerCase()));
    }

    /** An id filter: empty or "0" (all) matches everything; otherwise the value equals it. */
    public static boolean same(String filter, Object value) {
        return filter == null || filter.trim().isEmpty() || filter.trim().equals("0")
                || (value != null && String.valueOf(value).trim().equalsIgnoreCase(filter.trim()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        try {
            if (path.endsWith("UploadCriminalImage.ashx")) {
                upload(exchange, body);
            } else if (path.contains("/CriminalImage/")) {
                byte[] file = files.get(path.substring(path.lastIndexOf('/') + 1));
                send(exchange, file == null ? 404 : 200, "image/jpeg", file == null ? new byte[0] : file);
            } else if (path.endsWith("Api2.php")) {
                Map<String, String> values = form(exchange.getRequestURI().getRawQuery());
                values.putAll(form(new String(body, StandardCharsets.UTF_8)));
                Operation op = facts.get(value(values, "apicall"));
                if (op == null) {
                    send(exchange, 404, "text/plain", "Unknown apicall".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json; charset=utf-8", op.answer(values).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                soap(exchange, new String(body, StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/xml; charset=utf-8", envelope("<soap:Fault><faultcode>soap:Server</faultcode><faultstring>"
                    + escape(String.valueOf(e)) + "</faultstring></soap:Fault>").getBytes(StandardCharsets.UTF_8));
        }
    }

    private void soap(HttpExchange exchange, String request) throws Exception {
        Matcher body = BODY.matcher(request);
        Matcher op = body.find() ? OPERATION.matcher(body.group(1)) : null;
        // The operation is taken from the body's first element and the SOAPAction header is never
        // read, whereas ASP.NET web services route by SOAPAction by default.
        if (op == null || !op.find() || !soap.containsKey(op.group(1))) {
            throw new IllegalArgumentException("Unknown operation");
        }
        String name = op.group(1);
        Map<String, String> values = new LinkedHashMap<>();
        Matcher v = VALUE.matcher(op.group(2) == null ? "" : op.group(2));
        while (v.find()) {
            values.put(v.group(1), v.group(2) == null ? "" : unescape(v.group(2)));
        }
        String result = soap.get(name).answer(values);
        String xmlns = request.contains("xmlns=\"") ? request.replaceAll("(?s).*?<" + name + "[^>]*?xmlns=\"([^\"]*)\".*", "$1") : "";
        send(exchange, 200, "text/xml; charset=utf-8", envelope("<" + name + "Response xmlns=\"" + escape(xmlns) + "\"><" + name + "Result>"
                + escape(result == null ? "" : result) + "</" + name + "Result></" + name + "Response>").getBytes(StandardCharsets.UTF_8));
    }

    /** Multipart POST: stores the part "uploaded_file" under its file name and answers OK. */
    private void upload(HttpExchange exchange, byte[] body) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            Matcher m = FILE_PART.matcher(part);
            int start = part.indexOf("\r\n\r\n");
            if (m.find() && start > 0) {
                String content = part.substring(start + 4, part.lastIndexOf("\r\n"));
                files.put(m.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                send(exchange, 200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(exchange, 400, "text/plain", "No file".getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> values = new LinkedHashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return values;
    }

    private static String envelope(String content) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + content + "</soap:Body></soap:Envelope>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Only these five named entities are decoded; numeric character references and CDATA sections
     * stay as sent, where a SOAP server's XML parser would decode them.
     */
    private static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
