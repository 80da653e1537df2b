// Stands in for the exchange-rate web API (api.exchangerate.host), which can't be reached here.
// A small HTTP server for 127.0.0.1 that answers /latest, /convert and /timeseries in the shapes
// the currency screens parse, computing every answer from the request and the rates table below
// (units of each currency per 1 USD, fixed, rounded; the same rate on every day). Point the app at
// it with the "base_url" setting (app.currency.ExchangeApi).
package host.exchangerate;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serves JSON for /latest, /convert and /timeseries on the loopback address, working every answer
 * out from the PER_USD table. A rate from A to B is B's units-per-USD divided by A's, so EUR to
 * GBP is 0.79 / 0.92 ≈ 0.858696. The live exchange-rate service gives market rates that change
 * from day to day; every answer here comes from fixed numbers, and each day of a timeseries
 * repeats the same rate.
 */
public class ExchangeRateServer {

    /** "CODE units-per-USD". */
    static final String[] RATES = {
            "AED 3.6725",
            "AFN 70.5",
            "ALL 93.1",
            "AMD 388.2",
            "ANG 1.79",
            "AOA 910",
            "ARS 900",
            "AUD 1.52",
            "AWG 1.79",
            "AZN 1.7",
            "BAM 1.8",
            "BBD 2",
            "BDT 117.9",
            "BGN 1.8",
            "BHD 0.376",
            "BIF 2870",
            "BMD 1",
            "BND 1.35",
            "BOB 6.91",
            "BRL 5.4",
            "BSD 1",
            "BTC 0.000015",
            "BTN 83.5",
            "BWP 13.6",
            "BYN 3.27",
            "BZD 2.02",
            "CAD 1.37",
            "CDF 2800",
            "CHF 0.88",
            "CLF 0.033",
            "CLP 940",
            "CNH 7.26",
            "CNY 7.25",
            "COP 4000",
            "CRC 520",
            "CUC 1",
            "CUP 24",
            "CVE 101.4",
            "CZK 23.1",
            "DJF 178",
            "DKK 6.87",
            "DOP 59",
            "DZD 134.5",
            "EGP 48",
            "ERN 15",
            "ETB 57.5",
            "EUR 0.92",
            "FJD 2.25",
            "FKP 0.79",
            "GBP 0.79",
            "GEL 2.7",
            "GGP 0.79",
            "GHS 15",
            "GIP 0.79",
            "GMD 68",
            "GNF 8600",
            "GTQ 7.77",
            "GYD 209",
            "HKD 7.81",
            "HNL 24.7",
            "HTG 132.5",
            "HUF 360",
            "IDR 16000",
            "ILS 3.7",
            "IMP 0.79",
            "INR 83.5",
            "IQD 1310",
            "IRR 42000",
            "ISK 138",
            "JEP 0.79",
            "JMD 156",
            "JOD 0.709",
            "JPY 155",
            "KES 129",
            "KGS 87.5",
            "KHR 4100",
            "KMF 452",
            "KPW 900",
            "KRW 1370",
            "KWD 0.307",
            "KYD 0.833",
            "KZT 450",
            "LAK 21500",
            "LBP 89500",
            "LKR 300",
            "LRD 194",
            "LSL 18.3",
            "LYD 4.85",
            "MAD 9.9",
            "MDL 17.7",
            "MGA 4450",
            "MKD 56.7",
            "MMK 2100",
            "MNT 3400",
            "MOP 8.05",
            "MRU 39.6",
            "MUR 46.5",
            "MVR 15.4",
            "MWK 1735",
            "MXN 17.5",
            "MYR 4.7",
            "MZN 63.9",
            "NAD 18.3",
            "NGN 1500",
            "NIO 36.8",
            "NOK 10.7",
            "NPR 133.6",
            "NZD 1.64",
            "OMR 0.385",
            "PAB 1",
            "PEN 3.75",
            "PGK 3.85",
            "PHP 58",
            "PKR 278",
            "PLN 3.95",
            "PYG 7500",
            "QAR 3.64",
            "RON 4.58",
            "RSD 108",
            "RUB 90",
            "RWF 1300",
            "SAR 3.75",
            "SBD 8.5",
            "SCR 13.7",
            "SDG 600",
            "SEK 10.6",
            "SGD 1.35",
            "SHP 0.79",
            "SLE 22.6",
            "SLL 20970",
            "SOS 571",
            "SRD 32",
            "SSP 1300",
            "STN 22.6",
            "SVC 8.75",
            "SYP 13000",
            "SZL 18.3",
            "THB 36.5",
            "TJS 10.9",
            "TMT 3.5",
            "TND 3.12",
            "TOP 2.36",
            "TRY 32.5",
            "TTD 6.78",
            "TWD 32.3",
            "TZS 2600",
            "UAH 40",
            "UGX 3800",
            "USD 1",
            "UYU 39",
            "UZS 12700",
            "VES 36.5",
            "VND 25400",
            "VUV 119",
            "WST 2.72",
            "XAF 604",
            "XAG 0.033",
            "XAU 0.00043",
            "XCD 2.7",
            "XDR 0.755",
            "XOF 604",
            "XPD 0.001",
            "XPF 110",
            "XPT 0.001",
            "YER 250",
            "ZAR 18.3",
            "ZMW 26",
            "ZWL 322"
    };

    static final Map<String, Double> PER_USD = new LinkedHashMap<>();

    static {
        for (String row : RATES) {
            String[] parts = row.split(" ");
            PER_USD.put(parts[0], Double.parseDouble(parts[1]));
        }
    }

    private final HttpServer server;

    /** Starts on 127.0.0.1 at the given port (0 picks a free one). */
    public ExchangeRateServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/latest", ex -> answer(ex, latest(query(ex))));
        server.createContext("/convert", ex -> answer(ex, convert(query(ex))));
        server.createContext("/timeseries", ex -> answer(ex, timeseries(query(ex))));
        server.start();
    }

    /** The base URL to store in the app's "base_url" setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Units of {@code to} for one unit of {@code from}, or null when either is not in the table. */
    static Double rate(String from, String to) {
        Double f = PER_USD.get(from), t = PER_USD.get(to);
        return f == null || t == null ? null : t / f;
    }

    static double round(double value, int places) {
        double scale = Math.pow(10, places);
        return Math.round(value * scale) / scale;
    }

    static JsonObject failure(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("error", message);
        return o;
    }

    static JsonObject latest(Map<String, String> q) {
        String base = q.getOrDefault("base", "EUR");
        if (!PER_USD.containsKey(base)) return failure("unknown base " + base);
        // The live /latest endpoint also takes symbols and amount, which narrow or scale the
        // rates. This stub reads only base and places, so each answer lists every currency in the
        // table at a one-unit amount.
        int places = q.containsKey("places") ? Integer.parseInt(q.get("places")) : 6;
        JsonObject rates = new JsonObject();
        for (String code : PER_USD.keySet()) rates.addProperty(code, round(rate(base, code), places));
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("base", base);
        o.addProperty("date", LocalDate.now().toString());
        o.add("rates", rates);
        return o;
    }

    static JsonObject convert(Map<String, String> q) {
        String from = q.getOrDefault("from", ""), to = q.getOrDefault("to", "");
        Double rate = rate(from, to);
        if (rate == null) return failure("unknown currency pair " + from + "/" + to);
        double amount;
        try {
            amount = Double.parseDouble(q.getOrDefault("amount", "1"));
        } catch (NumberFormatException e) {
            return failure("invalid amount");
        }
        JsonObject query = new JsonObject();
        query.addProperty("from", from);
        query.addProperty("to", to);
        query.addProperty("amount", amount);
        JsonObject info = new JsonObject();
        info.addProperty("rate", round(rate, 6));
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("query", query);
        o.add("info", info);
        o.addProperty("date", LocalDate.now().toString());
        o.addProperty("result", round(amount * rate, 6));
        return o;
    }

    /** A bad range answers start_date "0" with the message in end_date, as the stats screen reads it. */
    static JsonObject timeseries(Map<String, String> q) {
        JsonObject o = new JsonObject();
        LocalDate start, end;
        try {
            start = LocalDate.parse(q.getOrDefault("start_date", ""));
            end = LocalDate.parse(q.getOrDefault("end_date", ""));
        } catch (DateTimeParseException e) {
            o.addProperty("start_date", "0");
            o.addProperty("end_date", "Dates must be given as YYYY-MM-DD");
            return o;
        }
        if (start.isAfter(end)) {
            o.addProperty("start_date", "0");
            o.addProperty("end_date", "The start date must not be after the end date");
            return o;
        }
        if (ChronoUnit.DAYS.between(start, end) > 366) {
            o.addProperty("start_date", "0");
            o.addProperty("end_date", "The range must not be longer than 366 days");
            return o;
        }
        String base = q.getOrDefault("base", "EUR");
        String[] symbols = q.getOrDefault("symbols", "").split(",");
        JsonObject rates = new JsonObject();
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            JsonObject dayRates = new JsonObject();
            for (String symbol : symbols) {
                Double rate = rate(base, symbol);
                if (rate != null) dayRates.addProperty(symbol, round(rate, 6));
            }
            rates.add(day.toString(), dayRates);
        }
        o.addProperty("success", true);
        o.addProperty("timeseries", true);
        o.addProperty("base", base);
        o.addProperty("start_date", start.toString());
        o.addProperty("end_date", end.toString());
        o.add("rates", rates);
        return o;
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return q;
    }

    static void answer(HttpExchange ex, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** java -cp target/classes:GSON_JAR host.exchangerate.ExchangeRateServer [port] */
    public static void main(String[] args) throws IOException {
        ExchangeRateServer s = new ExchangeRateServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("exchange-rate stand-in at " + s.baseUrl());
    }
}
