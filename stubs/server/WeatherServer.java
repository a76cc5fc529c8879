// Stand-in for the app's weather API, reverse geocoder and web pages (privacy policy, user agreement).
// It runs on 127.0.0.1 and computes every answer from the request: city code, today's date, the hour
// and the location.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WeatherServer {
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Map<Integer, WeatherServer> RUNNING = new HashMap<>();
    private static final List<String> FEEDBACK = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static volatile String latestVersion = System.getProperty("weather.server.latest", "1.1.2");

    private static final String[] WEA = {"晴", "多云", "阴", "小雨", "中雨", "雷阵雨", "小雪", "雾", "霾"};
    private static final String[] IMG = {"qing", "yun", "yin", "yu", "yu", "lei", "xue", "wu", "mai"};
    private static final String[] WINDS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};
    private static final List<String> MUNICIPALITIES = Arrays.asList("北京", "上海", "天津", "重庆");
    private static final Map<String, String> FULL_NAMES = table("内蒙古 内蒙古自治区 广西 广西壮族自治区 西藏 西藏自治区 "
            + "宁夏 宁夏回族自治区 新疆 新疆维吾尔自治区 香港 香港特别行政区 澳门 澳门特别行政区 台湾 台湾省 "
            + "巩义 巩义市 江阴 江阴市 宜兴 宜兴市 昆山 昆山市 都江堰 都江堰市 宁乡 宁乡市 农安 农安县 清徐 清徐县 正定 正定县 "
            + "闽侯 闽侯县 肥西 肥西县 阳朔 阳朔县 浦东 浦东新区 白沙 白沙黎族自治县 琼中 琼中黎族苗族自治县");
    private static final Map<String, String> CITY_COORDS = table("北京 39.90,116.40 上海 31.23,121.47 "
            + "天津 39.13,117.20 重庆 29.56,106.55 哈尔滨 45.80,126.53 齐齐哈尔 47.35,123.92 长春 43.88,125.32 "
            + "吉林 43.84,126.55 沈阳 41.80,123.43 大连 38.91,121.61 呼和浩特 40.84,111.75 包头 40.66,109.84 "
            + "石家庄 38.04,114.51 保定 38.87,115.46 唐山 39.63,118.18 太原 37.87,112.55 大同 40.08,113.30 "
            + "西安 34.34,108.94 咸阳 34.33,108.71 济南 36.65,117.12 青岛 36.07,120.38 烟台 37.46,121.45 "
            + "乌鲁木齐 43.83,87.62 拉萨 29.65,91.13 西宁 36.62,101.78 兰州 36.06,103.83 银川 38.49,106.23 "
            + "郑州 34.75,113.62 洛阳 34.62,112.45 南京 32.06,118.80 无锡 31.49,120.31 苏州 31.30,120.62 "
            + "武汉 30.59,114.31 宜昌 30.69,111.29 杭州 30.27,120.16 宁波 29.87,121.55 合肥 31.82,117.23 "
            + "芜湖 31.35,118.43 福州 26.07,119.30 厦门 24.48,118.09 南昌 28.68,115.86 九江 29.71,116.00 "
            + "长沙 28.23,112.94 株洲 27.83,113.13 贵阳 26.65,106.63 成都 30.57,104.07 绵阳 31.47,104.68 "
            + "广州 23.13,113.26 深圳 22.54,114.06 珠海 22.27,113.58 昆明 25.04,102.71 大理 25.61,100.27 "
            + "南宁 22.82,108.37 桂林 25.27,110.29 海口 20.04,110.32 三亚 18.25,109.51 儋州 19.52,109.58 "
            + "香港 22.32,114.17 澳门 22.20,113.54 台北 25.03,121.56");

    /** One row of the city table with its coordinates. */
    private static final class Row {
        String code, county, city, province;
        double lat, lon;
    }

    /** The weather of one code on one date; weather kinds are indexes into WEA. */
    private static final class Day {
        LocalDate date;
        int high, low, aqi, wind, windLevel, day, night;
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final int port;
    private final List<Row> rows = new ArrayList<>();
    private final Map<String, Row> byCode = new HashMap<>();

    private WeatherServer(int port) throws IOException {
        loadCities();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "weather-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        this.port = server.getAddress().getPort();
    }

    public static synchronized WeatherServer start(int port) {
        WeatherServer running = RUNNING.get(port);
        if (running != null) {
            return running;
        }
        try {
            WeatherServer s = new WeatherServer(port);
            RUNNING.put(port, s);
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot start the weather server on port " + port, e);
        }
    }

    public synchronized void stop() {
        server.stop(0);
        executor.shutdownNow();
        synchronized (WeatherServer.class) {
            RUNNING.values().remove(this);
        }
    }

    /** The feedback texts received so far, oldest first. */
    public static List<String> feedback() {
        return FEEDBACK;
    }

    public static void setLatestVersion(String version) {
        latestVersion = version;
    }

    private static Map<String, String> table(String pairs) {
        String[] f = pairs.split(" ");
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < f.length; i += 2) {
            map.put(f[i], f[i + 1]);
        }
        return map;
    }

    private void loadCities() throws IOException {
        for (String line : Files.readAllLines(Paths.get("src/main/assets/citydb.tsv"), StandardCharsets.UTF_8)) {
            String[] f = line.split("\t");
            if (line.startsWith("#") || f.length < 7 || !f[0].matches("\\d{9}")) {
                continue;
            }
            Row row = new Row();
            row.code = f[0];
            row.county = f[1];
            row.city = f[3];
            row.province = f[5];
            String[] c = CITY_COORDS.getOrDefault(row.city, "30.0,114.0").split(",");
            row.lat = Double.parseDouble(c[0]);
            row.lon = Double.parseDouble(c[1]);
            if (!row.county.equals(row.city)) {
                long h = mix(Long.parseLong(row.code));
                row.lat += (0.08 + (h & 15) * 0.012) * ((h & 16) == 0 ? 1 : -1);
                row.lon += (0.08 + ((h >>> 5) & 15) * 0.012) * ((h & 512) == 0 ? 1 : -1);
            }
            rows.add(row);
            byCode.put(row.code, row);
        }
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = parseForm(ex.getRequestURI().getRawQuery());
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                p.putAll(parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            switch (ex.getRequestURI().getPath()) {
                case "/tq_api/weather": json(ex, weatherApi(p.get("city"))); break;
                case "/tq_api/weathers": json(ex, weathersApi(p.getOrDefault("cities", ""))); break;
                case "/tq_api/location": json(ex, locationApi(p.getOrDefault("q", ""))); break;
                case "/tq_api/version": json(ex, versionApi(p.getOrDefault("version", ""))); break;
                case "/tq_api/feedback":
                    boolean blank = p.getOrDefault("content", "").isBlank();
                    if (!blank) {
                        FEEDBACK.add(p.get("content"));
                    }
                    json(ex, blank ? envelope(1, "反馈内容不能为空", null) : envelope(0, "提交成功", null));
                    break;
                case "/geocoder": json(ex, geocoder(p.getOrDefault("postStr", ""))); break;
                case "/download/weather.apk": send(ex, 200, "application/vnd.android.package-archive", apk()); break;
                case "/privacy.html": html(ex, "隐私政策", PRIVACY); break;
                case "/agreement.html": html(ex, "用户协议", AGREEMENT); break;
                default: send(ex, 404, "text/plain; charset=utf-8", "404 Not Found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                map.put(k, v);
            }
        }
        return map;
    }

    private static void json(HttpExchange ex, Object body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void html(HttpExchange ex, String title, String[] paragraphs) throws IOException {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head>\n<body><h1>").append(title).append("</h1>\n");
        for (String para : paragraphs) {
            sb.append("<p>").append(para).append("</p>\n");
        }
        byte[] page = sb.append("</body></html>\n").toString().getBytes(StandardCharsets.UTF_8);
        send(ex, 200, "text/html; charset=utf-8", page);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
    }

    private static Map<String, Object> envelope(int state, String msg, Object data) {
        return obj("state", state, "msg", msg, "data", data);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String s(Object o) {
        return String.valueOf(o);
    }

    // ---- weather API

    private Map<String, Object> weatherApi(String code) {
        Row row = code == null ? null : byCode.get(code.trim());
        if (row == null) {
            return envelope(1, "城市代码无效", null);
        }
        ZonedDateTime now = ZonedDateTime.now(ZONE).truncatedTo(ChronoUnit.HOURS);
        LocalDate today = now.toLocalDate();
        Day d = day(row, today);
        Map<String, Object> cur = hour(row, today, now.getHour());
        Random r = rnd(row.code, today.toEpochDay(), now.getHour() + 100);
        int w = Arrays.asList(WEA).indexOf(cur.get("wea"));
        int humidity = wet(w) || w == 7 ? 80 + r.nextInt(16) : w == 2 || w == 8 ? 60 + r.nextInt(20) : 35 + r.nextInt(30);
        int level = Integer.parseInt((String) cur.get("winSpeed"));
        int pressure = (int) Math.round(1013 + 8 * Math.cos(2 * Math.PI * (today.getDayOfYear() - 15) / 365.0)
                - (wet(w) ? 6 : 0) + r.nextInt(7) - 3);
        double[] sun = sun(row, today);
        Map<String, Object> condition = obj("tem", cur.get("tem"), "wea", cur.get("wea"), "weaImg", cur.get("weaImg"),
                "humidity", humidity + "%", "win", cur.get("win"), "winSpeed", cur.get("winSpeed"),
                "winMeter", s(new int[] {1, 4, 9, 16, 24, 34, 45}[level] + r.nextInt(3)),
                "pressure", s(pressure), "sunrise", hhmm(sun[0]), "sunset", hhmm(sun[1]));
        int aqi = Integer.parseInt((String) cur.get("aqinum"));
        Map<String, Object> air = obj("air", s(aqi), "pm25", s(Math.round(aqi * (0.55 + r.nextDouble() * 0.2))),
                "pm10", s(Math.round(aqi * (1.0 + r.nextDouble() * 0.3))), "so2", s(3 + aqi / 25 + r.nextInt(6)),
                "no2", s(10 + aqi / 6 + r.nextInt(10)), "o3", s(30 + r.nextInt(60) + (d.high > 25 ? 30 : 0)),
                "co", String.format("%.1f", 0.3 + aqi / 150.0 + r.nextDouble() * 0.3));
        List<Object> forecast = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            Day f = day(row, today.plusDays(i));
            List<Object> hours = new ArrayList<>();
            for (int h = 0; i < 7 && h < 24; h += 3) {
                hours.add(hour(row, f.date, h));
            }
            forecast.add(obj("date", f.date.toString(), "tem1", s(f.high), "tem2", s(f.low), "weaDay", WEA[f.day],
                    "weaNight", WEA[f.night], "weaImg", IMG[f.day], "air", s(f.aqi), "airLevel", airLevel(f.aqi),
                    "airTips", AIR_TIPS[Arrays.asList(AIR_LEVELS).indexOf(airLevel(f.aqi))], "hours", hours));
        }
        List<Object> hours = new ArrayList<>();
        for (int k = 0; k < 24; k++) {
            ZonedDateTime t = now.plusHours(k);
            hours.add(hour(row, t.toLocalDate(), t.getHour()));
        }
        List<Object> alarm = new ArrayList<>();
        if (d.high >= 35) {
            alarm.add(obj("alarmType", "高温", "alarmLevel", d.high >= 40 ? "红色" : d.high >= 37 ? "橙色" : "黄色"));
        }
        if (d.low <= -10) {
            alarm.add(obj("alarmType", "寒潮", "alarmLevel", "蓝色"));
        }
        if (d.day == 4 || d.day == 5 || d.night == 4 || d.night == 5) {
            alarm.add(obj("alarmType", "暴雨", "alarmLevel", "蓝色"));
        }
        Map<String, Object> data = obj("city", obj("city", row.county), "condition", condition, "aqi", air,
                "forecast", forecast, "hours", hours, "alarm", alarm,
                "liveIndex", List.of(obj("line", liveIndex(row, d, day(row, today.plusDays(1))))));
        twoHourMsg(row, now, w, data);
        return envelope(0, "ok", data);
    }

    private Map<String, Object> weathersApi(String cities) {
        List<Object> list = new ArrayList<>();
        for (String code : cities.split(",")) {
            Map<String, Object> answer = weatherApi(code.trim());
            if (answer.get("data") instanceof Map) {
                Map<?, ?> data = (Map<?, ?>) answer.get("data");
                Map<?, ?> cond = (Map<?, ?>) data.get("condition");
                Map<?, ?> today = (Map<?, ?>) ((List<?>) data.get("forecast")).get(0);
                list.add(obj("cityCode", code.trim(), "tem", cond.get("tem"), "tem1", today.get("tem1"),
                        "tem2", today.get("tem2"), "wea", cond.get("wea"), "weaDay", today.get("weaDay"),
                        "weaNight", today.get("weaNight")));
            }
        }
        return envelope(0, "ok", obj("weaList", list));
    }

    private Map<String, Object> locationApi(String q) {
        String[] parts = q.split(",");
        try {
            Row row = parts.length != 3 ? null
                    : nearest(Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[2].trim()));
            return row == null ? envelope(1, "位置参数无效", null) : envelope(0, "ok", obj("cityCode", row.code));
        } catch (NumberFormatException e) {
            return envelope(1, "位置参数无效", null);
        }
    }

    private Map<String, Object> versionApi(String version) {
        String latest = latestVersion;
        String[] x = latest.trim().split("\\."), y = version.trim().split("\\.");
        int cmp = 0;
        for (int i = 0; cmp == 0 && i < Math.max(x.length, y.length); i++) {
            cmp = Integer.compare(number(x, i), number(y, i));
        }
        return envelope(0, "ok", obj("update", cmp > 0 ? 1 : 0,
                "content", "新版本 " + latest + "：\n1. 优化天气数据的加载速度\n2. 新增空气质量提醒\n3. 修复已知问题",
                "url", "http://127.0.0.1:" + port + "/download/weather.apk"));
    }

    private static int number(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() || digits.length() > 9 ? 0 : Integer.parseInt(digits);
    }

    /**
     * The download is 64 KiB of random bytes seeded from the latest version string. Only the first
     * four bytes are a ZIP local-header signature, so the file is not a package that could be
     * installed, unlike a real APK download. Changing the version through setLatestVersion changes
     * the bytes, but the same version always gives the same file.
     */
    private static byte[] apk() {
        byte[] b = new byte[64 * 1024];
        new Random(latestVersion.hashCode()).nextBytes(b);
        System.arraycopy(new byte[] {'P', 'K', 3, 4}, 0, b, 0, 4);
        return b;
    }

    // ---- geocoder

    private Map<String, Object> geocoder(String postStr) {
        double lon, lat;
        try {
            JsonObject o = JsonParser.parseString(postStr).getAsJsonObject();
            lon = o.get("lon").getAsDouble();
            lat = o.get("lat").getAsDouble();
        } catch (RuntimeException e) {
            return obj("status", "1", "msg", "参数错误");
        }
        Row row = nearest(lon, lat);
        if (row == null) {
            return obj("status", "1", "msg", "参数错误");
        }
        String province = MUNICIPALITIES.contains(row.province) ? row.province + "市"
                : FULL_NAMES.getOrDefault(row.province, row.province + "省");
        boolean region = MUNICIPALITIES.contains(row.city) || "香港澳门".contains(row.city);
        String city = region ? province : row.city + "市";
        String county = row.county.equals(row.city) ? city : FULL_NAMES.getOrDefault(row.county, row.county + "区");
        return obj("status", "0", "msg", "ok", "result", obj("addressComponent",
                obj("county", county, "province", province, "city", city)));
    }

    private Row nearest(double lon, double lat) {
        if (!(Math.abs(lon) <= 180 && Math.abs(lat) <= 90)) {
            return null;
        }
        Row best = null;
        for (Row row : rows) {
            if (best == null || distance(lon, lat, row.lon, row.lat) < distance(lon, lat, best.lon, best.lat)) {
                best = row;
            }
        }
        return best;
    }

    /** Great-circle distance in metres. */
    private static double distance(double lon1, double lat1, double lon2, double lat2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    // ---- weather model

    private static long mix(long z) {
        z = (z ^ (z >>> 30)) * 0xbf58476d1ce4e5b9L;
        z = (z ^ (z >>> 27)) * 0x94d049bb133111ebL;
        return (z ^ (z >>> 31)) & Long.MAX_VALUE;
    }

    /** A generator seeded from the code, the date and a salt (the hour for hourly values). */
    private static Random rnd(String code, long epochDay, int salt) {
        return new Random(mix(mix(Long.parseLong(code)) + epochDay * 1_000_003L + salt));
    }

    private static boolean wet(int w) {
        return w >= 3 && w <= 6;
    }

    /** 1 in mid January, 0 in mid July. */
    private static double winter(LocalDate date) {
        return (1 + Math.cos(2 * Math.PI * (date.getDayOfYear() - 15) / 365.0)) / 2;
    }

    private Day day(Row row, LocalDate date) {
        Random r = rnd(row.code, date.toEpochDay(), -1);
        Day d = new Day();
        d.date = date;
        double amp = 3 + 0.6 * Math.max(0, row.lat - 18);
        double mean = 27 - 0.55 * (row.lat - 18) + amp * Math.cos(2 * Math.PI * (date.getDayOfYear() - 200) / 365.0);
        d.high = (int) Math.round(mean + r.nextGaussian() * 2.0);
        d.low = d.high - 5 - r.nextInt(7);
        d.day = pickWeather(r, d.high, row.lat, date);
        d.night = r.nextDouble() < 0.55 ? d.day : pickWeather(r, d.high, row.lat, date);
        double aqi = 30 + Math.max(0, row.lat - 22) * (2 + 4 * winter(date)) + r.nextGaussian() * 20;
        aqi += d.day == 8 ? 70 : d.day == 7 ? 20 : wet(d.day) ? -20 : 0;
        d.aqi = (int) Math.max(20, Math.min(300, Math.round(aqi)));
        d.wind = row.lat > 32 && winter(date) > 0.6 && r.nextBoolean() ? 7 : r.nextInt(WINDS.length);
        d.windLevel = 1 + r.nextInt(4);
        return d;
    }

    private static int pickWeather(Random r, int high, double lat, LocalDate date) {
        double x = r.nextDouble();
        double haze = lat > 32 ? 0.01 + 0.04 * winter(date) : 0.01;
        int w = x < 0.30 ? 0 : x < 0.55 ? 1 : x < 0.70 ? 2 : x < 0.82 ? 3 : x < 0.87 ? 4 : x < 0.92 ? 5 : x < 0.95 ? 7
                : x < 0.95 + haze ? 8 : 1;
        if (wet(w) && high <= 2) {
            return 6;
        }
        return w == 5 && high < 15 ? 3 : w;
    }

    private Map<String, Object> hour(Row row, LocalDate date, int h) {
        Day d = day(row, date);
        Random r = rnd(row.code, date.toEpochDay(), h);
        double shape = (1 + Math.cos(2 * Math.PI * (h - 14) / 24.0)) / 2;
        int tem = (int) Math.round(d.low + (d.high - d.low) * shape) + r.nextInt(3) - 1;
        int w = h >= 6 && h < 18 ? d.day : d.night;
        if (w <= 2 && r.nextDouble() < 0.2) {
            w = w == 1 ? r.nextInt(2) * 2 : 1;
        }
        return obj("hours", String.format("%02d:00", h), "tem", s(Math.max(d.low, Math.min(d.high, tem))),
                "wea", WEA[w], "weaImg", IMG[w], "win", WINDS[d.wind],
                "winSpeed", s(Math.max(1, Math.min(6, d.windLevel + r.nextInt(3) - 1))),
                "aqinum", s(Math.max(20, Math.min(300, d.aqi + r.nextInt(21) - 10))));
    }

    /** Sunrise and sunset in hours of UTC+8. */
    private static double[] sun(Row row, LocalDate date) {
        double decl = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + date.getDayOfYear()) / 365.0);
        double cosH = -Math.tan(Math.toRadians(row.lat)) * Math.tan(decl);
        double hourAngle = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosH))));
        double noon = 12 + (120 - row.lon) / 15.0;
        return new double[] {noon - hourAngle / 15.0, noon + hourAngle / 15.0};
    }

    private static String hhmm(double hours) {
        int minutes = (((int) Math.round(hours * 60)) % 1440 + 1440) % 1440;
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    private static final String[] AIR_LEVELS = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};
    private static final String[] AIR_TIPS = {"空气很好，可以外出活动，呼吸新鲜空气。",
        "空气质量可以接受，极少数敏感人群应减少户外活动。",
        "儿童、老人及心脏、呼吸系统疾病患者应减少长时间户外活动。", "一般人群应减少户外运动，外出时建议佩戴口罩。",
        "空气污染较重，建议留在室内，关好门窗。", "空气污染严重，应避免一切户外活动。"};

    private static String airLevel(int aqi) {
        return AIR_LEVELS[aqi <= 50 ? 0 : aqi <= 100 ? 1 : aqi <= 150 ? 2 : aqi <= 200 ? 3 : aqi <= 300 ? 4 : 5];
    }

    private static List<Object> liveIndex(Row row, Day d, Day tomorrow) {
        int mean = (d.high + d.low) / 2, dress = mean >= 28 ? 0 : mean >= 23 ? 1 : mean >= 18 ? 2 : mean >= 13 ? 3
                : mean >= 6 ? 4 : mean >= -5 ? 5 : 6;
        String[] dressLevels = {"炎热", "热", "舒适", "较舒适", "较冷", "冷", "寒冷"};
        String[] dressTips = {"天气炎热，建议穿短衫、短裤等清凉夏季服装。", "天气较热，建议穿棉麻面料的衬衫、短裙。",
            "体感舒适，建议穿长袖衬衫、薄外套。", "早晚稍凉，建议穿夹克、薄毛衣。", "天气偏冷，建议穿风衣、毛衣或厚外套。",
            "天气寒冷，建议穿棉衣、羽绒服。", "天气严寒，建议穿厚羽绒服，注意防冻。"};
        double decl = 23.44 * Math.sin(2 * Math.PI * (284 + d.date.getDayOfYear()) / 365.0);
        double factor = d.day == 0 ? 1 : d.day == 1 ? 0.7 : d.day == 2 || d.day >= 7 ? 0.4 : 0.3;
        double uv = Math.sin(Math.toRadians(90 - Math.abs(row.lat - decl))) * factor;
        boolean rain = wet(d.day) || wet(d.night) || wet(tomorrow.day);
        boolean badSport = wet(d.day) || d.day >= 7 || d.high >= 33 || d.high <= 0;
        int spread = d.high - d.low;
        String cold = spread >= 10 || d.high <= 5 ? "易发" : spread >= 8 ? "较易发" : "少发";
        String[][] items = {
            {"穿衣", dressLevels[dress], dressTips[dress]},
            {"紫外线", uv > 0.8 ? "很强" : uv > 0.6 ? "强" : uv > 0.4 ? "中等" : uv > 0.2 ? "弱" : "最弱",
                uv > 0.6 ? "紫外线较强，外出请涂抹防晒霜、戴遮阳帽。"
                    : uv > 0.4 ? "紫外线中等，外出建议涂抹防晒护肤品。" : "紫外线较弱，无需特别防护。"},
            {"洗车", rain ? "不宜" : d.day == 8 || d.windLevel >= 4 ? "较不宜" : d.day == 0 ? "适宜" : "较适宜",
                rain ? "近期有降水，洗车后容易再次弄脏。"
                    : d.day == 8 || d.windLevel >= 4 ? "风大或有霾，洗车后易沾染灰尘。" : "天气较好，适合洗车。"},
            {"运动", badSport ? "较不宜" : d.day == 0 && mean >= 10 && mean <= 26 ? "适宜" : "较适宜",
                badSport ? "天气条件较差，建议在室内进行适量运动。" : "天气不错，适合户外运动。"},
            {"感冒", cold, "少发".equals(cold) ? "天气舒适，感冒机率较低。" : "昼夜温差较大，请适当增减衣物，预防感冒。"},
            {"晾晒", d.day == 0 ? "适宜" : d.day == 1 ? "基本适宜" : d.day == 2 ? "不太适宜" : "不宜",
                d.day == 0 ? "天气晴好，适合晾晒衣物。"
                    : d.day == 1 ? "云量较多，衣物可以晾晒但干得较慢。" : "天气阴湿，建议在室内晾干。"}};
        List<Object> line = new ArrayList<>();
        for (String[] item : items) {
            line.add(obj("title", item[0], "type", "1", "img", "", "url", "", "level", item[1], "tips", item[2]));
        }
        return line;
    }

    /** The two-hour rain message, from this hour's and the next hour's weather. */
    private void twoHourMsg(Row row, ZonedDateTime now, int w0, Map<String, Object> data) {
        ZonedDateTime next = now.plusHours(1);
        int w1 = Arrays.asList(WEA).indexOf(hour(row, next.toLocalDate(), next.getHour()).get("wea"));
        int w = wet(w0) ? w0 : w1;
        data.put("twoHourMsg", wet(w) ? "未来两小时有" + WEA[w] : "未来两小时不会下雨");
    }

    // ---- pages

    private static final String[] PRIVACY = {
        "我们非常重视您的个人信息和隐私保护。本政策说明天气应用如何收集、使用和保护您的信息。",
        "为提供当地天气，应用会在您授权后获取大致位置信息，仅用于查询所在城市的天气，不会用于其他用途。",
        "您提交的反馈内容仅用于改进产品，我们不会向第三方出售或披露您的个人信息。",
        "您可以随时在系统设置中关闭定位权限，或联系我们删除您的反馈记录。"
    };

    private static final String[] AGREEMENT = {
        "欢迎使用天气应用。在使用本应用前，请您仔细阅读并同意本协议。",
        "本应用提供的天气、空气质量及生活指数等信息仅供参考，我们不对因使用这些信息造成的损失承担责任。",
        "您应合法使用本应用，不得利用本应用从事任何违法或损害他人权益的行为。",
        "我们可能会不时更新本协议，更新后的协议将在应用内公布，继续使用即表示您接受更新后的协议。"
    };
}
