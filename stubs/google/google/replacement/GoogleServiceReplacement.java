/*
 * Each request goes through handle, which logs it, checks only that an Authorization header starts
 * with "Bearer ", and passes the decoded query and JSON body to the synchronized answer method.
 * answer routes by path to a Drive list or create, or to a Sheets values call on a spreadsheet
 * kept in the shared files map. Any RuntimeException raised while answering becomes a 400 error
 * body, as Google's INVALID_ARGUMENT errors do.
 */
package google.replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mayank.financerecords.drivebackup.BackupHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for Google's Drive v3 and Sheets v4 service, which cannot be reached here: a small HTTP
 * server on 127.0.0.1 at a free port that keeps files, folders, spreadsheets and their values in
 * memory and answers the calls DriveServiceHelper and SheetServiceHelper make (files.list with a
 * query, files.create, values.get, values.append, values.clear) in the real API's JSON shape.
 * {@link #start()} points the app's clients at it through the financerecords.google.rootUrl
 * property (BackupHelper.ROOT_URL_PROPERTY); {@link #close()} clears it again.
 */
public final class GoogleServiceReplacement implements AutoCloseable {
    public static final String FOLDER = "application/vnd.google-apps.folder";
    public static final String SPREADSHEET = "application/vnd.google-apps.spreadsheet";
    private static final String SHEET_TITLE = "Sheet1";
    private static final int GRID_ROWS = 1000;
    private static final int GRID_COLUMNS = 26;

    /** A Drive file; a spreadsheet holds the cell texts of its one sheet, row by row. */
    public static final class DriveFile {
        public final String id;
        public final String name;
        public final String mimeType;
        public final List<String> parents;
        public final List<List<String>> rows = new ArrayList<>();

        DriveFile(String id, String name, String mimeType, List<String> parents) {
            this.id = id;
            this.name = name;
            this.mimeType = mimeType;
            this.parents = parents;
        }
    }

    private final HttpServer server;
    private final Map<String, DriveFile> files = new LinkedHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private int lastId;

    private GoogleServiceReplacement() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static GoogleServiceReplacement start() throws IOException {
        GoogleServiceReplacement replacement = new GoogleServiceReplacement();
        System.setProperty(BackupHelper.ROOT_URL_PROPERTY, replacement.rootUrl());
        return replacement;
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Every file, in the order they were made. */
    public synchronized List<DriveFile> files() {
        return new ArrayList<>(files.values());
    }

    /** Takes a file away, as a user deleting it in Drive would. */
    public synchronized void delete(String id) {
        files.remove(id);
    }

    /** The requests answered so far, as "METHOD path". */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty(BackupHelper.ROOT_URL_PROPERTY);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        requests.add(method + " " + path);
        int status = HttpURLConnection.HTTP_OK;
        JsonObject answer;
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        // Any token after "Bearer " is accepted without being checked, whereas Google's services
        // reject a token they did not issue with 401.
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            status = HttpURLConnection.HTTP_UNAUTHORIZED;
            answer = error(HttpURLConnection.HTTP_UNAUTHORIZED, "Request is missing required authentication credential.", "UNAUTHENTICATED");
        } else {
            try {
                answer = answer(method, path, query(exchange.getRequestURI().getRawQuery()), body(exchange));
                if (answer.has("error")) status = answer.getAsJsonObject("error").get("code").getAsInt();
            } catch (RuntimeException e) {
                status = HttpURLConnection.HTTP_BAD_REQUEST;
                answer = error(HttpURLConnection.HTTP_BAD_REQUEST, "Invalid value: " + e.getMessage(), "INVALID_ARGUMENT");
            }
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonObject answer(String method, String path, Map<String, String> query, JsonObject body) {
        // Only metadata-only creates are served here; Drive's upload path for file content has no
        // route and gets the 404 at the end.
        if (path.equals("/drive/v3/files")) {
            if (method.equals("GET")) return listFiles(query.get("q"));
            if (method.equals("POST")) return createFile(body);
        }
        Matcher values = Pattern.compile("/v4/spreadsheets/([^/]+)/values/(.+)").matcher(path);
        if (values.matches()) {
            DriveFile spreadsheet = files.get(values.group(1));
            if (spreadsheet == null || !spreadsheet.mimeType.equals(SPREADSHEET)) {
                return error(HttpURLConnection.HTTP_NOT_FOUND, "Requested entity was not found.", "NOT_FOUND");
            }
            String range = values.group(2);
            if (method.equals("GET")) return getValues(spreadsheet, new Range(range));
            if (method.equals("POST") && range.endsWith(":append")) {
                return appendValues(spreadsheet, new Range(range.substring(0, range.length() - 7)), body);
            }
            if (method.equals("POST") && range.endsWith(":clear")) {
                return clearValues(spreadsheet, new Range(range.substring(0, range.length() - 6)));
            }
        }
        return error(HttpURLConnection.HTTP_NOT_FOUND, "Method not found.", "NOT_FOUND");
    }

    private JsonObject createFile(JsonObject body) {
        List<String> parents = new ArrayList<>();
        if (body.has("parents")) body.getAsJsonArray("parents").forEach(parent -> parents.add(parent.getAsString()));
        String mimeType = body.has("mimeType") ? body.get("mimeType").getAsString() : "application/octet-stream";
        String name = body.has("name") ? body.get("name").getAsString() : "Untitled";
        // Ids here are file1, file2 and so on in creation order, unlike Drive's opaque ids.
        DriveFile file = new DriveFile("file" + (++lastId), name, mimeType, parents);
        files.put(file.id, file);
        return fileJson(file);
    }

    /** files.list: the query is clauses joined by "and", as Drive's search syntax writes them. */
    private JsonObject listFiles(String q) {
        // Only name and mimeType comparisons, trashed, and "'id' in parents" are understood,
        // joined by "and". Drive's other query terms, such as contains, or, not or modifiedTime,
        // leave unread text or an unknown field, and the request fails with 400.
        Pattern clause = Pattern.compile("\\s*(?:(\\w+)\\s*(=|!=)\\s*('(?:[^'\\\\]|\\\\.)*'|\\w+)|('(?:[^'\\\\]|\\\\.)*')\\s+in\\s+parents)\\s*(?:and\\b|$)");
        JsonArray found = new JsonArray();
        for (DriveFile file : files.values()) {
            boolean matches = true;
            Matcher m = clause.matcher(q == null ? "" : q);
            int end = 0;
            while (end < m.regionEnd() && m.find(end) && m.start() == end) {
                end = m.end();
                if (m.group(4) != null) {
                    matches &= file.parents.contains(unquote(m.group(4)));
                } else {
                    String value = m.group(3).startsWith("'") ? unquote(m.group(3)) : m.group(3);
                    String actual;
                    switch (m.group(1)) {
                        case "name": actual = file.name; break;
                        case "mimeType": actual = file.mimeType; break;
                        // trashed always reads as false here, because delete removes a file
                        // outright. In Drive a trashed file is kept and still matches trashed =
                        // true.
                        case "trashed": actual = "false"; break;
                        default: throw new IllegalArgumentException("q");
                    }
                    matches &= actual.equals(value) == m.group(2).equals("=");
                }
            }
            if (q != null && end != q.length()) throw new IllegalArgumentException("q");
            if (matches) found.add(fileJson(file));
        }
        JsonObject list = new JsonObject();
        list.addProperty("kind", "drive#fileList");
        // Every match comes back in one answer with no nextPageToken, whereas Drive splits results
        // into pages of at most pageSize.
        list.addProperty("incompleteSearch", false);
        list.add("files", found);
        return list;
    }

    private JsonObject getValues(DriveFile spreadsheet, Range range) {
        JsonObject valueRange = new JsonObject();
        valueRange.addProperty("range", range.toString());
        valueRange.addProperty("majorDimension", "ROWS");
        JsonArray rows = new JsonArray();
        for (int r = range.firstRow; r <= range.lastRow && r < spreadsheet.rows.size(); r++) {
            List<String> cells = spreadsheet.rows.get(r);
            JsonArray row = new JsonArray();
            for (int c = range.firstColumn; c <= range.lastColumn && c < cells.size(); c++) row.add(cells.get(c));
            // like the real API, trailing empty cells and rows are left out
            while (row.size() > 0 && row.get(row.size() - 1).getAsString().isEmpty()) row.remove(row.size() - 1);
            rows.add(row);
        }
        while (rows.size() > 0 && rows.get(rows.size() - 1).getAsJsonArray().size() == 0) rows.remove(rows.size() - 1);
        if (rows.size() > 0) valueRange.add("values", rows);
        return valueRange;
    }

    /** values.append: the rows go under the last row that holds values, from the range's first column. */
    private JsonObject appendValues(DriveFile spreadsheet, Range range, JsonObject body) {
        int lastUsed = -1;
        for (int r = 0; r < spreadsheet.rows.size(); r++) {
            for (String cell : spreadsheet.rows.get(r)) {
                if (!cell.isEmpty()) lastUsed = r;
            }
        }
        JsonArray rows = body.has("values") ? body.getAsJsonArray("values") : new JsonArray();
        int columns = 0;
        for (int i = 0; i < rows.size(); i++) {
            JsonArray row = rows.get(i).getAsJsonArray();
            columns = Math.max(columns, row.size());
            int r = lastUsed + 1 + i;
            while (spreadsheet.rows.size() <= r) spreadsheet.rows.add(new ArrayList<>());
            List<String> cells = spreadsheet.rows.get(r);
            for (int c = 0; c < row.size(); c++) {
                while (cells.size() <= range.firstColumn + c) cells.add("");
                JsonElement value = row.get(c);
                cells.set(range.firstColumn + c, value.isJsonNull() ? "" : value.getAsString());
            }
        }
        JsonObject updates = new JsonObject();
        updates.addProperty("spreadsheetId", spreadsheet.id);
        updates.addProperty("updatedRange", new Range(lastUsed + 1, lastUsed + rows.size(),
                range.firstColumn, range.firstColumn + Math.max(columns, 1) - 1).toString());
        updates.addProperty("updatedRows", rows.size());
        updates.addProperty("updatedColumns", columns);
        updates.addProperty("updatedCells", rows.size() * columns);
        JsonObject response = new JsonObject();
        response.addProperty("spreadsheetId", spreadsheet.id);
        if (lastUsed >= 0) {
            response.addProperty("tableRange", new Range(0, lastUsed, range.firstColumn, range.lastColumn).toString());
        }
        response.add("updates", updates);
        return response;
    }

    private JsonObject clearValues(DriveFile spreadsheet, Range range) {
        for (int r = range.firstRow; r <= range.lastRow && r < spreadsheet.rows.size(); r++) {
            List<String> cells = spreadsheet.rows.get(r);
            for (int c = range.firstColumn; c <= range.lastColumn && c < cells.size(); c++) cells.set(c, "");
        }
        JsonObject response = new JsonObject();
        response.addProperty("spreadsheetId", spreadsheet.id);
        response.addProperty("clearedRange", range.toString());
        return response;
    }

    /** An A1 range on the one sheet, such as "A:Z" or "Sheet1!A1:F3"; rows and columns count from 0. */
    private static final class Range {
        final int firstRow;
        final int lastRow;
        final int firstColumn;
        final int lastColumn;

        Range(String a1) {
            // Only the one sheet, Sheet1, can be addressed. Other sheet titles and named ranges,
            // which the Sheets API accepts, fail here with 400.
            Matcher m = Pattern.compile("(?:'?" + SHEET_TITLE + "'?!)?([A-Z]+)(\\d*)(?::([A-Z]+)(\\d*))?").matcher(a1);
            if (!m.matches()) throw new IllegalArgumentException("range " + a1);
            firstColumn = column(m.group(1));
            firstRow = m.group(2).isEmpty() ? 0 : Integer.parseInt(m.group(2)) - 1;
            lastColumn = m.group(3) == null ? firstColumn : column(m.group(3));
            lastRow = m.group(4) == null ? firstRow : m.group(4).isEmpty() ? GRID_ROWS - 1 : Integer.parseInt(m.group(4)) - 1;
            if (lastColumn >= GRID_COLUMNS) throw new IllegalArgumentException("range " + a1);
        }

        Range(int firstRow, int lastRow, int firstColumn, int lastColumn) {
            this.firstRow = firstRow;
            this.lastRow = lastRow;
            this.firstColumn = firstColumn;
            this.lastColumn = lastColumn;
        }

        private static int column(String letters) {
            int column = 0;
            for (char letter : letters.toCharArray()) column = column * 26 + letter - 'A' + 1;
            return column - 1;
        }

        private static String letters(int column) {
            StringBuilder letters = new StringBuilder();
            for (int c = column + 1; c > 0; c = (c - 1) / 26) letters.insert(0, (char) ('A' + (c - 1) % 26));
            return letters.toString();
        }

        @Override
        public String toString() {
            return SHEET_TITLE + "!" + letters(firstColumn) + (firstRow + 1) + ":" + letters(lastColumn) + (lastRow + 1);
        }
    }

    private static JsonObject fileJson(DriveFile file) {
        JsonObject json = new JsonObject();
        json.addProperty("kind", "drive#file");
        json.addProperty("id", file.id);
        json.addProperty("name", file.name);
        json.addProperty("mimeType", file.mimeType);
        return json;
    }

    private static JsonObject error(int code, String message, String status) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.addProperty("status", status);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return answer;
    }

    private static String unquote(String quoted) {
        return quoted.substring(1, quoted.length() - 1).replaceAll("\\\\(.)", "$1");
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals < 0) continue;
            query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        // the client gzips what it sends, as Google's service accepts
        if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) in = new GZIPInputStream(in);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(reader);
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }
}
