package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's backend: answers every ApiService endpoint under /api/ from a JSON data file,
 * and serves the media, images and article pages its replies link to. Links are built from the address
 * each request came in on.
 */
public final class ApiStubServer {
    private static final int PAGE = 3;
    private static final String FILE_TYPE_NAME = "Tập";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/uuuu").withResolverStyle(ResolverStyle.STRICT);
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService pool;
    private final Map<String, Function<Req, JsonElement>> routes = new HashMap<>();
    // data, indexed
    private final JsonObject data;
    private final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> news = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> events = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> channels = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> types = new LinkedHashMap<>();
    private final Map<String, JsonObject> podcastCategories = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> albums = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> episodes = new LinkedHashMap<>();
    // state (routes run one at a time, under this server's lock)
    private final Map<String, Set<Integer>> follows = new HashMap<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private final Map<Integer, String> cursorLists = new HashMap<>();

    private ApiStubServer(int port, String json) throws IOException {
        data = JsonParser.parseString(json).getAsJsonObject();
        index();
        registerRoutes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1 (port 0 = a free port) with the data file from {@link #readData(String)}. */
    public static ApiStubServer start(int port) {
        return start(port, null);
    }

    public static ApiStubServer start(int port, String dataPath) {
        try {
            return new ApiStubServer(port, readData(dataPath));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** e.g. http://127.0.0.1:PORT/api/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Args: [port (default 8080)] [data file]. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiStubServer s = start(port, args.length > 1 ? args[1] : null);
        System.out.println("stub API server at " + s.baseUrl());
    }

    /**
     * The data file: the given path, else system property stubserver.data, else
     * stubs/stubserver/data.json under the working directory; failing those, stubserver/data.json on the classpath.
     */
    static String readData(String path) throws IOException {
        if (path == null) {
            path = System.getProperty("stubserver.data", "stubs/stubserver/data.json");
        }
        Path p = Paths.get(path);
        if (Files.isRegularFile(p)) {
            return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        }
        try (InputStream in = ApiStubServer.class.getResourceAsStream("data.json")) {
            if (in == null) {
                throw new FileNotFoundException(path);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ---------------------------------------------------------------- data

    private void index() {
        for (JsonElement e : data.getAsJsonArray("menu")) {
            indexCategory(e.getAsJsonObject(), 0);
        }
        for (JsonElement e : data.getAsJsonArray("news")) {
            news.put(id(e, "id"), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("events")) {
            events.put(id(e, "eventId"), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("channels")) {
            indexChannel(e.getAsJsonObject(), 0);
        }
        for (JsonElement e : data.getAsJsonArray("podcastTypes")) {
            JsonObject t = e.getAsJsonObject();
            types.put(id(t, "type_id"), t);
            for (JsonElement c : t.getAsJsonArray("categories")) {
                c.getAsJsonObject().addProperty("type_id", id(t, "type_id"));
                podcastCategories.put(str(c, "category_id"), c.getAsJsonObject());
            }
        }
        for (JsonElement e : data.getAsJsonArray("albums")) {
            JsonObject a = e.getAsJsonObject();
            albums.put(id(a, "id"), a);
            for (JsonElement ep : a.getAsJsonArray("episodes")) {
                ep.getAsJsonObject().addProperty("albumId", id(a, "id"));
                episodes.put(id(ep, "id"), ep.getAsJsonObject());
            }
        }
    }

    private void indexCategory(JsonObject c, int parent) {
        c.addProperty("parentId", parent);
        categories.put(id(c, "id"), c);
        if (!c.has("childs")) {
            c.add("childs", new JsonArray());
        }
        for (JsonElement e : c.getAsJsonArray("childs")) {
            indexCategory(e.getAsJsonObject(), id(c, "id"));
        }
    }

    private void indexChannel(JsonObject c, int parent) {
        c.addProperty("parent_id", parent);
        channels.put(id(c, "media_id"), c);
        if (c.has("child_infos")) {
            for (JsonElement e : c.getAsJsonArray("child_infos")) {
                indexChannel(e.getAsJsonObject(), id(c, "media_id"));
            }
        }
    }

    private static int id(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsInt();
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    /** True when category id lies in the subtree of root. */
    private boolean inCategory(int id, int root) {
        for (Integer c = id; c != null && c != 0; c = categories.containsKey(c) ? id(categories.get(c), "parentId") : null) {
            if (c == root) {
                return true;
            }
        }
        return false;
    }

    private int topCategory(int id) {
        int c = id;
        while (categories.containsKey(c) && id(categories.get(c), "parentId") != 0) {
            c = id(categories.get(c), "parentId");
        }
        return c;
    }

    /** News ids matching the filter, newest (highest id) first. */
    private List<Integer> newsWhere(Predicate<JsonObject> filter) {
        return news.values().stream().filter(filter).map(n -> id(n, "id"))
                .sorted(Comparator.reverseOrder()).collect(Collectors.toList());
    }

    private List<Integer> newsList(String key) {
        String[] k = key.split(":", 2);
        switch (k[0]) {
            case "cat":
                int cat = Integer.parseInt(k[1]);
                return newsWhere(n -> inCategory(id(n, "categoryId"), cat));
            case "event":
                int ev = Integer.parseInt(k[1]);
                return newsWhere(n -> n.has("event") && id(n, "event") == ev);
            case "search":
                return newsWhere(n -> matches(str(n, "title"), k[1]));
            default:
                return newsWhere(n -> true);
        }
    }

    private static boolean matches(String text, String keyword) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT).trim());
    }

    /** The page after cursor last (0 = first page); an unknown cursor is bad input. */
    private static List<Integer> page(List<Integer> all, int last) {
        int from = 0;
        if (last != 0) {
            from = all.indexOf(last) + 1;
            if (from == 0) {
                throw new Bad(4, "unknown paging cursor " + last);
            }
        }
        return all.subList(from, Math.min(from + PAGE, all.size()));
    }

    private static boolean hasNext(List<Integer> all, List<Integer> page) {
        return !page.isEmpty() && all.indexOf(page.get(page.size() - 1)) < all.size() - 1;
    }

    // ---------------------------------------------------------------- JSON shapes

    private JsonObject newsItem(int id, String base) {
        JsonObject n = news.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", str(n, "title"));
        o.addProperty("summary", str(n, "summary"));
        o.addProperty("description", n.has("description") ? str(n, "description") : str(n, "summary"));
        o.addProperty("image", base + "img/news" + id + ".png");
        o.addProperty("audio", base + "media/news" + id + ".wav");
        o.addProperty("url", base + "article/" + id + ".html");
        o.addProperty("categoryId", id(n, "categoryId"));
        o.addProperty("categoryName", str(categories.get(id(n, "categoryId")), "itemName"));
        return o;
    }

    private static JsonArray array(BiFunction<Integer, String, JsonObject> item, List<Integer> ids, String base) {
        JsonArray a = new JsonArray();
        ids.forEach(i -> a.add(item.apply(i, base)));
        return a;
    }

    private static <T> List<T> first(List<T> l, int n) {
        return l.subList(0, Math.min(n, l.size()));
    }

    /** NewsTopSection: the first item and the next few. */
    private JsonObject topSection(List<Integer> ids, String base) {
        JsonObject o = new JsonObject();
        o.add("topItem", ids.isEmpty() ? JsonNull.INSTANCE : newsItem(ids.get(0), base));
        o.add("otherNews", array(this::newsItem, ids.isEmpty() ? ids : first(ids.subList(1, ids.size()), 3), base));
        return o;
    }

    private JsonObject pagingInfo(List<Integer> all, List<Integer> page, int last) {
        JsonObject o = new JsonObject();
        o.addProperty("isNextPage", hasNext(all, page));
        o.addProperty("lastPublisherId", page.isEmpty() ? last : page.get(page.size() - 1));
        return o;
    }

    /** NewsList: the first page of a list, remembering which list its cursor belongs to. */
    private JsonObject newsListPage(String key, String base) {
        List<Integer> all = newsList(key);
        List<Integer> page = page(all, 0);
        if (!page.isEmpty()) {
            cursorLists.put(page.get(page.size() - 1), key);
        }
        JsonObject o = new JsonObject();
        o.add("listItems", array(this::newsItem, page, base));
        o.add("dataPage", pagingInfo(all, page, 0));
        return o;
    }

    /** ApiResponse<List<NewsItem>> for the page of list key after cursor last. */
    private JsonObject morePage(String key, int last, String base) {
        List<Integer> all = newsList(key);
        List<Integer> page = page(all, last);
        if (!page.isEmpty()) {
            cursorLists.put(page.get(page.size() - 1), key);
        }
        JsonObject o = ok(array(this::newsItem, page, base));
        o.add("dataPage", pagingInfo(all, page, last));
        return o;
    }

    private List<Integer> byViews(List<Integer> ids, int n) {
        return first(ids.stream().sorted(Comparator.comparingInt((Integer i) -> id(news.get(i), "views")).reversed())
                .collect(Collectors.toList()), n);
    }

    private List<Integer> hot(List<Integer> ids) {
        return ids.stream().filter(i -> flag(news.get(i), "hot")).collect(Collectors.toList());
    }

    private JsonObject podcastItem(int id, String base) {
        JsonObject a = albums.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        for (String k : new String[]{"title", "subtitle", "summary", "channelName"}) {
            o.addProperty(k, str(a, k));
        }
        o.addProperty("image", base + "img/album" + id + ".png");
        o.addProperty("shareUrl", base + "podcast/" + id + ".html");
        return o;
    }

    private JsonObject episode(int id, String base) {
        JsonObject e = episodes.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("mp3_url", base + "media/ep" + id + ".wav");
        o.addProperty("author", str(e, "author"));
        o.addProperty("name", str(e, "name"));
        o.addProperty("publishedDate", str(e, "date"));
        o.addProperty("content", str(e, "content"));
        o.addProperty("url", base + "podcast/" + id(e, "albumId") + ".html");
        o.addProperty("length", "00:02");
        return o;
    }

    private int albumType(int albumId) {
        return id(podcastCategories.get(str(albums.get(albumId), "category_id")), "type_id");
    }

    private List<Integer> albumsWhere(Predicate<Integer> filter) {
        return albums.keySet().stream().filter(filter).collect(Collectors.toList());
    }

    private JsonObject podcastPaging(List<Integer> all, List<Integer> page, int last) {
        JsonObject o = new JsonObject();
        int cursor = page.isEmpty() ? last : page.get(page.size() - 1);
        o.addProperty("isNextPage", hasNext(all, page));
        o.addProperty("lastPodcastId", cursor);
        o.addProperty("lastId", cursor);
        return o;
    }

    /** PodcastCategory for a type (and optionally one of its categories) holding the given albums. */
    private JsonObject podcastCategory(int typeId, JsonObject category, List<Integer> ids, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("type_id", typeId);
        o.addProperty("type_name", str(types.get(typeId), "type_name"));
        if (category != null) {
            o.addProperty("category_id", str(category, "category_id"));
            o.addProperty("category_name", str(category, "category_name"));
        }
        o.add("items", array(this::podcastItem, ids, base));
        return o;
    }

    /** FileList: matching episodes, the page after cursor last. */
    private JsonObject fileList(List<Integer> all, int last, String base) {
        List<Integer> page = all.contains(last) || last == 0 ? page(all, last) : List.of();
        JsonObject o = new JsonObject();
        o.addProperty("type_name", FILE_TYPE_NAME);
        o.addProperty("type_id", 0);
        o.add("items", array(this::episode, page, base));
        o.addProperty("isNextPage", hasNext(all, page));
        o.add("dataPage1", podcastPaging(all, page, last));
        return o;
    }

    private JsonObject channel(JsonObject c, String base) {
        int id = id(c, "media_id");
        String type = str(c, "media_type");
        String link = "0".equals(type) ? base + "media/ch" + id + ".wav" : "1".equals(type) ? base + "hls/ch" + id + ".m3u8" : "";
        JsonObject o = new JsonObject();
        o.addProperty("media_id", id);
        o.addProperty("media_name", str(c, "media_name"));
        o.addProperty("media_type", type);
        o.addProperty("channel_type", str(c, "channel_type"));
        o.addProperty("parent_id", id(c, "parent_id"));
        o.addProperty("media_image", base + "img/ch" + id + ".png");
        o.addProperty("media_link", link);
        o.addProperty("media_link_new", link);
        o.addProperty("flag_web", "0");
        o.addProperty("link_web", "");
        JsonArray kids = new JsonArray();
        if (c.has("child_infos")) {
            c.getAsJsonArray("child_infos").forEach(k -> kids.add(channel(k.getAsJsonObject(), base)));
        }
        o.add("child_infos", kids);
        return o;
    }

    private List<JsonObject> audioChannels() {
        return channels.values().stream().filter(c -> "0".equals(str(c, "media_type"))).collect(Collectors.toList());
    }

    private static JsonObject ok(JsonElement detail) {
        JsonObject o = new JsonObject();
        o.addProperty("result_code", 0);
        if (detail != null) {
            o.add("result_detail", detail);
        }
        return o;
    }

    // ---------------------------------------------------------------- endpoints

    private void registerRoutes() {
        routes.put("home1", r -> {
            List<Integer> all = newsList("all");
            JsonObject f = new JsonObject();
            f.add("topItem", topSection(all, r.base));
            f.add("f5Life", array(this::newsItem, first(newsList("cat:231"), 5), r.base));
            f.add("newest", array(this::newsItem, first(all, 5), r.base));
            f.add("vovMedia", topSection(byViews(all, 4), r.base));
            f.add("otherNews", newsListPage("all", r.base));
            f.add("most_view", array(this::newsItem, byViews(all, 5), r.base));
            f.add("highlight", array(this::newsItem, hot(all), r.base));
            f.add("podcasts", array(this::podcastItem, first(new ArrayList<>(albums.keySet()), 5), r.base));
            f.add("newest1", array(this::newsItem, first(newsList("cat:2"), 5), r.base));
            return ok(f);
        });
        routes.put("loadNewsByCategory", r -> {
            int cat = r.i("categoryId");
            if (!categories.containsKey(cat)) {
                throw new Bad(2, "unknown categoryId " + cat);
            }
            List<Integer> all = newsList("cat:" + cat);
            JsonObject c = new JsonObject();
            c.add("topNews", topSection(all, r.base));
            JsonArray ev = new JsonArray();
            for (JsonObject e : events.values()) {
                if (inCategory(id(e, "categoryId"), cat)) {
                    JsonObject o = e.deepCopy();
                    o.addProperty("image", r.base + "img/event" + id(e, "eventId") + ".png");
                    ev.add(o);
                }
            }
            c.add("highlightEvent", ev);
            c.add("newest", array(this::newsItem, first(all, 5), r.base));
            c.add("centerNews", all.isEmpty() ? JsonNull.INSTANCE : newsItem(all.get(all.size() / 2), r.base));
            c.add("otherNews", newsListPage("cat:" + cat, r.base));
            c.add("most_view", array(this::newsItem, byViews(all, 4), r.base));
            c.add("highlight", array(this::newsItem, hot(all), r.base));
            return ok(c);
        });
        routes.put("loadNewsByEvent", r -> {
            int ev = r.i("eventId");
            if (!events.containsKey(ev)) {
                throw new Bad(2, "unknown eventId " + ev);
            }
            return r.has("lastPublisherId") ? morePage("event:" + ev, r.i("lastPublisherId"), r.base)
                    : topNews("event:" + ev, r.base);
        });
        routes.put("searchNews", r -> {
            String k = r.keyword();
            if (!r.has("lastPublisherId") && newsList("search:" + k).isEmpty()) {
                throw new Bad(2, "Không tìm thấy tin nào với từ khoá \"" + k + "\"");
            }
            return r.has("lastPublisherId") ? morePage("search:" + k, r.i("lastPublisherId"), r.base)
                    : topNews("search:" + k, r.base);
        });
        routes.put("loadMoreNews", r -> {
            int last = r.i("lastPublisherId");
            if (!news.containsKey(last)) {
                throw new Bad(2, "unknown lastPublisherId " + last);
            }
            String key = cursorLists.getOrDefault(last, "cat:" + topCategory(id(news.get(last), "categoryId")));
            return morePage(key, last, r.base);
        });
        routes.put("loadArticle", r -> {
            int id = r.i("publisherId");
            if (!news.containsKey(id)) {
                throw new Bad(2, "unknown publisherId " + id);
            }
            JsonObject o = new JsonObject();
            o.addProperty("url", r.base + "article/" + id + ".html");
            o.addProperty("url_share", r.base + "article/" + id + ".html?share=1");
            return ok(o);
        });
        routes.put("loadMenu", r -> ok(data.getAsJsonArray("menu")));
        routes.put("getlistchannel", r -> {
            JsonArray a = new JsonArray();
            data.getAsJsonArray("channels").forEach(c -> a.add(channel(c.getAsJsonObject(), r.base)));
            return ok(a);
        });
        routes.put("getlistchannel1", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : audioChannels()) {
                JsonObject o = new JsonObject();
                o.addProperty("media_id", String.valueOf(id(c, "media_id")));
                o.addProperty("media_name", str(c, "media_name"));
                a.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("result_detail", a);
            return o;
        });
        routes.put("appGetvovschedule", r -> {
            String vov = r.s("vov");
            JsonObject ch = audioChannels().stream().filter(c -> String.valueOf(id(c, "media_id")).equals(vov)).findFirst()
                    .orElseThrow(() -> new Bad(2, "unknown channel '" + vov + "'"));
            LocalDate date;
            try {
                date = LocalDate.parse(r.s("date"), DATE);
            } catch (DateTimeParseException e) {
                throw new Bad(3, "bad date '" + r.s("date") + "', want dd/MM/yyyy");
            }
            JsonArray a = new JsonArray();
            JsonArray programs = data.getAsJsonArray("programs");
            int chId = id(ch, "media_id");
            for (int i = 0; i < programs.size() && !date.isAfter(LocalDate.now()); i++) {
                if ((i + chId) % programs.size() == 0) {
                    continue; // each channel skips one programme, so schedules differ
                }
                JsonObject p = programs.get(i).getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("Mp3", r.base + "media/rec" + chId + "-" + date.toString().replace("-", "") + "-" + i + ".wav");
                o.addProperty("Title", str(p, "Title") + " " + date.format(DateTimeFormatter.ofPattern("dd/MM")) + " - " + str(ch, "media_name"));
                o.addProperty("Time", str(p, "Time"));
                a.add(o);
            }
            return ok(a);
        });
        routes.put("podcast", r -> {
            JsonArray banners = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("banners")) {
                int id = e.getAsInt();
                JsonObject b = new JsonObject();
                b.addProperty("id", id);
                b.addProperty("image", r.base + "img/banner" + id + ".png");
                b.addProperty("link", r.base + "podcast/" + id + ".html");
                banners.add(b);
            }
            JsonArray cats = new JsonArray();
            for (int t : types.keySet()) {
                cats.add(podcastCategory(t, null, albumsWhere(a -> albumType(a) == t), r.base));
            }
            JsonObject h = new JsonObject();
            h.add("banner", banners);
            h.add("postcast", cats);
            return ok(h);
        });
        routes.put("loadPodcastCategory", r -> {
            int t = r.i("type_id");
            if (!types.containsKey(t)) {
                throw new Bad(2, "unknown type_id " + t);
            }
            JsonArray a = new JsonArray();
            for (JsonElement c : types.get(t).getAsJsonArray("categories")) {
                String cid = str(c, "category_id");
                a.add(podcastCategory(t, c.getAsJsonObject(), albumsWhere(x -> cid.equals(str(albums.get(x), "category_id"))), r.base));
            }
            return ok(a);
        });
        routes.put("pCategoryDetail", r -> {
            String cid = r.s("category_id");
            if (!podcastCategories.containsKey(cid)) {
                throw new Bad(2, "unknown category_id '" + cid + "'");
            }
            List<Integer> all = albumsWhere(x -> cid.equals(str(albums.get(x), "category_id")));
            int last = r.i("lastPodcastId");
            List<Integer> page = page(all, last);
            JsonObject o = ok(null);
            o.add("result_podcast_items", array(this::podcastItem, page, r.base));
            o.add("dataPage", podcastPaging(all, page, last));
            return o;
        });
        routes.put("loadPodcastDetail", r -> {
            int id = r.i("albumId");
            if (!albums.containsKey(id)) {
                throw new Bad(2, "unknown albumId " + id);
            }
            String token = r.s("idToken");
            JsonObject d = new JsonObject();
            d.add("detail", podcastItem(id, r.base));
            d.addProperty("isFollow", token != null && follows.getOrDefault(token, Set.of()).contains(id));
            d.add("similar", array(this::episode, episodes.keySet().stream().filter(e -> id(episodes.get(e), "albumId") == id)
                    .collect(Collectors.toList()), r.base));
            d.add("newest", array(this::podcastItem, albumsWhere(a -> a != id && albumType(a) == albumType(id)), r.base));
            return ok(d);
        });
        routes.put("pSearchTopRs", r -> {
            String k = r.keyword();
            JsonArray cats = new JsonArray();
            for (int t : types.keySet()) {
                List<Integer> found = albumsWhere(a -> albumType(a) == t && matches(str(albums.get(a), "title"), k));
                if (!found.isEmpty()) {
                    cats.add(podcastCategory(t, null, first(found, PAGE), r.base));
                }
            }
            JsonObject o = ok(null);
            o.add("listPodcast", cats);
            o.add("listFile", fileList(matchingEpisodes(k), 0, r.base));
            return o;
        });
        routes.put("pSearchDetail", r -> {
            String k = r.keyword();
            int t = r.i("type_id");
            int last = r.i("lastPodcastId");
            if (t != 0 && !types.containsKey(t)) {
                throw new Bad(2, "unknown type_id " + t);
            }
            List<Integer> eps = matchingEpisodes(k);
            List<Integer> found = albumsWhere(a -> (t == 0 || albumType(a) == t) && matches(str(albums.get(a), "title"), k));
            if (last != 0 && !eps.contains(last) && !found.contains(last)) {
                throw new Bad(4, "unknown paging cursor " + last);
            }
            List<Integer> page = found.contains(last) || last == 0 ? page(found, last) : List.of();
            JsonObject list = new JsonObject();
            list.add("items", array(this::podcastItem, page, r.base));
            list.add("dataPage", podcastPaging(found, page, last));
            JsonObject o = ok(null);
            o.add("listFile", fileList(eps, last, r.base));
            o.add("listPodcast", list);
            return o;
        });
        routes.put("appFollowAlbum", r -> {
            String token = r.token();
            int album = r.i("albumId");
            int follow = r.i("isFollow");
            if (!albums.containsKey(album)) {
                throw new Bad(2, "unknown albumId " + album);
            }
            if (follow != 0 && follow != 1) {
                throw new Bad(3, "isFollow must be 0 or 1");
            }
            Set<Integer> set = follows.computeIfAbsent(token, x -> new LinkedHashSet<>());
            if (follow == 1) {
                set.add(album);
            } else {
                set.remove(album);
            }
            return ok(null);
        });
        routes.put("appListFollowAlbum", r -> {
            String token = r.s("idToken");
            JsonObject o = new JsonObject();
            boolean known = token != null && !token.trim().isEmpty();
            o.addProperty("loginSuccess", known);
            o.addProperty("errorCode", known ? 0 : 1);
            o.add("listAlbumFollow", array(this::podcastItem, known ? new ArrayList<>(follows.getOrDefault(token, Set.of())) : List.of(), r.base));
            return o;
        });
        routes.put("userLogin", r -> {
            String token = r.token();
            r.i("LoginType");
            registerPush(r.s("TokenPush"), r.s("DeviceId"));
            follows.computeIfAbsent(token, x -> new LinkedHashSet<>());
            return ok(null);
        });
        routes.put("insertTokenRefresh", r -> {
            String t = r.s("TokenRefresh");
            if (t == null || t.isEmpty()) {
                throw new Bad(1, "missing TokenRefresh");
            }
            registerPush(t, r.s("DeviceId"));
            return ok(null);
        });
        routes.put("deleteTokenPush", r -> {
            String t = r.s("TokenPush");
            if (t == null || t.isEmpty()) {
                throw new Bad(1, "missing TokenPush");
            }
            pushTokens.values().removeIf(t::equals);
            return ok(null);
        });
    }

    private JsonObject topNews(String key, String base) {
        JsonObject o = new JsonObject();
        o.add("topNews", topSection(newsList(key), base));
        o.add("otherNews", newsListPage(key, base));
        return ok(o);
    }

    private List<Integer> matchingEpisodes(String k) {
        return episodes.keySet().stream().filter(e -> matches(str(episodes.get(e), "name"), k)).collect(Collectors.toList());
    }

    private void registerPush(String token, String device) {
        if (token != null && !token.isEmpty()) {
            pushTokens.put(device == null ? "" : device, token);
        }
    }

    /** Bad input: answered as {result_code: code, result_error: message}. */
    private static final class Bad extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Bad(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its form / query fields and the base URL it was reached on. */
    private static final class Req {
        final Map<String, String> p;
        final String base;

        Req(Map<String, String> p, String base) {
            this.p = p;
            this.base = base;
        }

        boolean has(String k) {
            return p.containsKey(k);
        }

        String s(String k) {
            return p.get(k);
        }

        int i(String k) {
            try {
                return Integer.parseInt(p.get(k).trim());
            } catch (RuntimeException e) {
                throw new Bad(1, "missing or bad " + k);
            }
        }

        String keyword() {
            String k = p.get("keyword");
            if (k == null || k.trim().isEmpty()) {
                throw new Bad(1, "empty keyword");
            }
            return k.trim();
        }

        String token() {
            String t = p.get("idToken");
            if (t == null || t.trim().isEmpty()) {
                throw new Bad(1, "missing idToken");
            }
            return t;
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) {
                InetSocketAddress a = ex.getLocalAddress();
                host = a.getAddress().getHostAddress() + ":" + a.getPort();
            }
            String base = "http://" + host + "/";
            if (path.startsWith("/api/")) {
                Function<Req, JsonElement> route = routes.get(path.substring(5));
                if (route == null) {
                    send(ex, 404, "text/plain", bytes("no such endpoint"));
                    return;
                }
                Map<String, String> params = form(ex.getRequestURI().getRawQuery());
                params.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                JsonElement reply;
                try {
                    synchronized (this) {
                        reply = route.apply(new Req(params, base));
                    }
                } catch (Bad b) {
                    JsonObject o = new JsonObject();
                    o.addProperty("result_code", b.code);
                    o.addProperty("result_error", b.getMessage());
                    reply = o;
                }
                send(ex, 200, "application/json; charset=utf-8", bytes(GSON.toJson(reply)));
            } else if (path.matches("/media/[\\w.-]+\\.wav")) {
                send(ex, 200, "audio/wav", Media.wav(path));
            } else if (path.matches("/hls/[\\w-]+\\.m3u8")) {
                String name = path.substring(5, path.length() - 5);
                StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:3\n#EXT-X-MEDIA-SEQUENCE:0\n");
                for (int i = 0; i < 2; i++) {
                    m.append("#EXTINF:").append(Media.SEGMENT_SECONDS).append(",\n").append(base).append("hls/").append(name).append('-').append(i).append(".mp3\n");
                }
                send(ex, 200, "application/vnd.apple.mpegurl", bytes(m.append("#EXT-X-ENDLIST\n").toString()));
            } else if (path.matches("/hls/[\\w-]+\\.mp3")) {
                send(ex, 200, "audio/mpeg", Media.silentMp3());
            } else if (path.matches("/img/\\w+\\.png")) {
                send(ex, 200, "image/png", Media.png(path));
            } else if (path.matches("/(article|podcast)/\\d+\\.html")) {
                String page = page(path, base);
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8", bytes(page == null ? "not found" : page));
            } else {
                send(ex, 404, "text/plain", bytes("not found"));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", bytes(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private synchronized String page(String path, String base) {
        int id = Integer.parseInt(path.replaceAll("\\D", ""));
        String title;
        String body;
        String audio;
        if (path.startsWith("/article/") && news.containsKey(id)) {
            JsonObject n = newsItem(id, base);
            title = str(n, "title");
            body = "<p class=\"summary\">" + esc(str(n, "summary")) + "</p><div class=\"content\"><p>" + esc(str(n, "description"))
                    + "</p></div><p class=\"category\">" + esc(str(n, "categoryName")) + "</p>";
            audio = str(n, "audio");
        } else if (path.startsWith("/podcast/") && albums.containsKey(id)) {
            JsonObject a = podcastItem(id, base);
            title = str(a, "title");
            body = "<p class=\"summary\">" + esc(str(a, "summary")) + "</p><p>" + esc(str(a, "channelName")) + "</p>";
            audio = base + "media/album" + id + ".wav";
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>"
                + "<header class=\"header\">Selnotec</header><div id=\"boxLive\"></div><h1>" + esc(title) + "</h1>" + body
                + "<audio controls src=\"" + audio + "\"></audio><footer class=\"footer\">stub server</footer></body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            m.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Sends body, honouring a single "Range: bytes=a-[b]" (players re-request from an offset when seeking). */
    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        int from = 0;
        int to = body.length - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (status == 200 && range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] r = range.substring(6).split("-", -1);
            from = Integer.parseInt(r[0]);
            if (!r[1].isEmpty()) {
                to = Math.min(to, Integer.parseInt(r[1]));
            }
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            status = 206;
        }
        int len = to - from + 1;
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || len == 0 ? -1 : len);
        if (!head && len > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body, from, len);
            }
        }
    }

    /** Media generated in code: a WAV tone, a silent MP3 segment, a one-colour PNG. */
    static final class Media {
        static final String SEGMENT_SECONDS = "2.011";

        /** 1.5 s of 16-bit PCM mono at 16 kHz; the pitch depends on the name so different items sound different. */
        static byte[] wav(String name) {
            int rate = 16000;
            int samples = rate * 3 / 2;
            double freq = 330 + Math.floorMod(name.hashCode(), 12) * 40;
            ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
            b.put(bytes("RIFF")).putInt(36 + samples * 2).put(bytes("WAVE"));
            b.put(bytes("fmt ")).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                    .putShort((short) 2).putShort((short) 16);
            b.put(bytes("data")).putInt(samples * 2);
            for (int i = 0; i < samples; i++) {
                double fade = Math.min(1.0, Math.min(i, samples - i) / 800.0);
                b.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 9000 * fade));
            }
            return b.array();
        }

        /** 77 MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, mono) whose zero side info decodes as silence: ~2.011 s. */
        static byte[] silentMp3() {
            byte[] out = new byte[417 * 77];
            for (int f = 0; f < 77; f++) {
                out[f * 417] = (byte) 0xFF;
                out[f * 417 + 1] = (byte) 0xFB;
                out[f * 417 + 2] = (byte) 0x90;
                out[f * 417 + 3] = (byte) 0xC0;
            }
            return out;
        }

        /** A 32x32 single-colour PNG, the colour taken from the name. */
        static byte[] png(String name) {
            int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
            int size = 32;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < size; y++) {
                raw.write(0);
                for (int x = 0; x < size; x++) {
                    raw.write(rgb >> 16);
                    raw.write(rgb >> 8);
                    raw.write(rgb);
                }
            }
            java.util.zip.Deflater d = new java.util.zip.Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            byte[] buf = new byte[8192];
            int n = d.deflate(buf);
            d.end();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put(new byte[3]).array());
            chunk(png, "IDAT", java.util.Arrays.copyOf(buf, n));
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        }

        private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            crc.update(bytes(type));
            crc.update(body);
            out.writeBytes(ByteBuffer.allocate(4).putInt(body.length).array());
            out.writeBytes(bytes(type));
            out.writeBytes(body);
            out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
        }
    }
}
