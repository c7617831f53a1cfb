/*
 * Stands in for the app's own content, product and auth servers (unreachable here): every endpoint
 * of ContentApi, ProductApi, HomeApi and AuthApi, answering the JSON the app's models read (the app's
 * Gson maps camelCase properties to snake_case keys), over seed data changed in memory.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.Part;
import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import static java.nio.charset.StandardCharsets.UTF_8;
import static stubserver.StubServer.error;
import static stubserver.StubServer.json;
import static stubserver.StubServer.obj;

final class Api {
    private static final DateTimeFormatter PRODUCT_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter INQUIRY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final StubServer srv;
    private final JsonArray users, brands, products, comments, castCategories, casts, replies, vendors, benefits,
            events, boards, inquiries, exchange;
    private final JsonObject home;
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private int nextId = 1000;

    Api(StubServer srv) {
        this.srv = srv;
        JsonObject seed = srv.seed;
        users = seed.getAsJsonArray("users");
        brands = seed.getAsJsonArray("brands");
        products = seed.getAsJsonArray("products");
        comments = seed.getAsJsonArray("product_comments");
        castCategories = seed.getAsJsonArray("cast_categories");
        casts = seed.getAsJsonArray("casts");
        replies = seed.getAsJsonArray("cast_replies");
        vendors = seed.getAsJsonArray("vendors");
        benefits = seed.getAsJsonArray("benefits");
        events = seed.getAsJsonArray("events");
        boards = seed.getAsJsonArray("boards");
        inquiries = seed.getAsJsonArray("inquiries");
        exchange = seed.getAsJsonArray("exchange");
        home = seed.getAsJsonObject("home");
        for (JsonElement first : seed.getAsJsonArray("categories")) addCategory(first.getAsJsonObject(), null, 1);
    }

    private void addCategory(JsonObject c, String parent, int level) {
        categories.put(s(c, "id"), obj("id", s(c, "id"), "name", s(c, "name"), "parent", parent, "level", level));
        if (c.has("children")) {
            for (JsonElement child : c.getAsJsonArray("children")) addCategory(child.getAsJsonObject(), s(c, "id"), level + 1);
        }
    }

    void register() {
        // AuthApi
        srv.route("POST", "/api/signup", this::signUp);
        srv.route("POST", "/api/login", r -> {
            JsonObject b = r.json();
            JsonObject u = stream(users).filter(x -> s(x, "email").equalsIgnoreCase(s(b, "email"))
                    && s(x, "password").equals(s(b, "password"))).findFirst().orElse(null);
            return u == null ? error(401, "邮箱或密码错误") : json(tokens(u));
        });
        srv.route("GET", "/api/getNewAccessToken", r -> {
            String userId = refreshTokens.remove(String.valueOf(r.header("Refresh-Token")));
            return userId == null ? error(401, "登录已过期，请重新登录") : json(tokens(find(users, "id", userId)));
        });
        srv.route("PUT", "/api/change-password", r -> withUser(r, u -> {
            JsonObject b = r.json();
            String pw = s(b, "password");
            if (pw.isEmpty() || (b.has("passwordConfirm") && !pw.equals(s(b, "passwordConfirm")))) {
                return error(400, "两次输入的密码不一致");
            }
            u.addProperty("password", pw);
            return json(obj("result_code", "SUCCESS", "message", "密码已修改"));
        }));
        srv.route("GET", "/api/me", r -> withUser(r, u -> json(me(u))));

        // ContentApi
        srv.route("GET", "/api/v1/cast/list", r -> json(StubServer.el(map(stream(casts), c -> cast(c, user(r), true)))));
        srv.route("GET", "/api/v1/cast/category/list", r -> json(env(castCategories)));
        srv.route("GET", "/api/v1/cast/category/{}/list", r -> json(env(map(
                stream(casts).filter(c -> strings(c, "categories").contains(r.p(0))), c -> cast(c, user(r), true)))));
        srv.route("GET", "/api/v1/cast/{}/view", r -> withCast(r, c -> {
            c.addProperty("view_count", c.get("view_count").getAsInt() + 1);
            return json(env(cast(c, user(r), true)));
        }));
        srv.route("POST", "/api/v1/cast/{}/favorite", r -> withUser(r, u -> withCast(r, c -> {
            JsonArray fav = c.getAsJsonArray("favorites");
            if (!strings(c, "favorites").contains(s(u, "id"))) fav.add(s(u, "id"));
            return json(env(cast(c, u, true)));
        })));
        srv.route("DELETE", "/api/v1/cast/{}/favorite", r -> withUser(r, u -> withCast(r, c -> {
            c.getAsJsonArray("favorites").remove(StubServer.el(s(u, "id")));
            return json(env(cast(c, u, true)));
        })));
        srv.route("GET", "/api/v1/cast/{}/reply/list", r -> withCast(r, c -> json(env(map(newestFirst(replies)
                .filter(x -> s(x, "cast_code").equals(s(c, "code"))), this::reply)))));
        srv.route("POST", "/api/v1/cast/{}/reply", r -> withUser(r, u -> withCast(r, c -> {
            String body = r.form().getOrDefault("replyBody", "").trim();
            if (body.isEmpty()) return error(400, "评论内容不能为空");
            int id = nextId++;
            replies.add(obj("id", String.valueOf(id), "code", "R" + id, "cast_code", s(c, "code"), "user_id", s(u, "id"),
                    "reply_body", body, "created", System.currentTimeMillis(), "reported", "false"));
            return json(env(true));
        })));
        srv.route("DELETE", "/api/v1/cast/{}/reply", r -> withUser(r, u -> withReply(r, r.q("replyCode"), x -> {
            if (!s(x, "user_id").equals(s(u, "id"))) return error(403, "只能删除自己的评论");
            replies.remove(x);
            return json(env(true));
        })));
        srv.route("POST", "/api/v1/cast/{}/reply/report", r -> withUser(r, u ->
                withReply(r, r.form().getOrDefault("replyCode", ""), x -> {
                    x.addProperty("reported", "true");
                    return json(env(true));
                })));
        srv.route("GET", "/api/v1/event/benefits", r -> json(env(benefits)));
        srv.route("GET", "/api/v1/event/vendor/list", r -> json(env(vendors)));
        srv.route("GET", "/api/v1/event/vendor/{}/list", r -> json(env(map(
                stream(events).filter(e -> s(e, "vendor").equals(r.p(0))), e -> event(e, true)))));
        srv.route("GET", "/api/v1/event/{}/view", r -> {
            JsonObject e = find(events, "code", r.p(0));
            if (e == null) return error(404, "活动不存在");
            e.addProperty("view_count", e.get("view_count").getAsInt() + 1);
            return json(env(event(e, true)));
        });
        srv.route("GET", "/api/v1/board/list", r -> {
            List<JsonObject> list = stream(boards)
                    .filter(b -> r.q("boardTypeCd").isEmpty() || s(b, "type").equals(r.q("boardTypeCd"))).toList();
            return json(obj("total", String.valueOf(list.size()),
                    "results", map(list.stream().limit(num(r.q("limit"), list.size())), this::board)));
        });
        srv.route("GET", "/api/v1/board/{}", r -> {
            JsonObject b = find(boards, "id", r.p(0));
            return b == null ? error(404, "公告不存在") : json(board(b));
        });
        srv.route("GET", "/api/v1/inquiry/list", r -> withUser(r, u -> {
            List<JsonObject> mine = newestFirst(inquiries).filter(i -> s(i, "user_id").equals(s(u, "id"))).toList();
            return json(obj("results", map(mine.stream().limit(num(r.q("limit"), mine.size())), this::inquiry),
                    "total", String.valueOf(mine.size())));
        }));
        srv.route("POST", "/api/v1/inquiry/privateInquiries", r -> withUser(r, u -> {
            Map<String, String> f = r.form();
            if (f.getOrDefault("content", "").isEmpty()) return error(400, "请输入内容");
            inquiries.add(obj("id", String.valueOf(nextId++), "user_id", s(u, "id"), "inquiry_type_cd", f.get("inquiryTypeCd"),
                    "content", f.get("content"), "email", f.get("email"), "contact", f.get("contact"),
                    "inquiry_date", LocalDateTime.now().format(INQUIRY_TIME), "answered_content", null, "answered_date", null));
            return json(env(true));
        }));
        srv.route("PUT", "/api/v1/user/change-privacy", r -> withUser(r, u -> {
            Map<String, Part> parts = StubServer.multipart(r);
            if (parts.containsKey("name")) u.addProperty("name", parts.get("name").text());
            if (parts.containsKey("telephone")) u.addProperty("telephone", parts.get("telephone").text());
            Part image = parts.get("profileImage");
            if (image != null && image.data().length > 0) u.addProperty("profile_image_url", srv.keepUpload(image));
            return json(env(me(u)));
        }));
        srv.route("GET", "/api/v1/exchange/all", r -> json(StubServer.el(map(stream(exchange), x -> rate(x, r.q("time"))))));
        srv.route("GET", "/api/v1/exchange/one", r -> json(StubServer.el(map(
                stream(exchange).filter(x -> s(x, "ITEM_CODE1").equals(r.q("code"))), x -> rate(x, r.q("time"))))));

        // HomeApi
        srv.route("GET", "/api/v1/home/banners", r -> json(obj("home_id", "1", "current_user", "",
                "top_hbd_list", map(stream(home.getAsJsonArray("top_banners")), b -> banner(b, "01")),
                "middle_hbd_list", map(stream(home.getAsJsonArray("middle_banners")), b -> banner(b, "02")))));
        srv.route("GET", "/api/v1/admin/home/casts", r -> {
            List<String> codes = strings(home, "featured_casts");
            List<JsonObject> contents = new ArrayList<>();
            for (int i = 0; i < codes.size(); i++) {
                contents.add(obj("id", String.valueOf(i + 1), "type", "CAST", "position", String.valueOf(i + 1), "display", "Y",
                        "contents", featuredCast(find(casts, "code", codes.get(i)))));
            }
            return json(env(obj("id", "1", "is_del", "N", "home_type_cd", "01", "created_at", "2025-06-01T00:00:00",
                    "updated_at", "2025-06-01T00:00:00", "updated_id", "admin", "home_contents", contents)));
        });
        srv.route("GET", "/api/v1/home/brands", r -> {
            List<JsonObject> list = new ArrayList<>();
            home.getAsJsonObject("featured_brands").entrySet().forEach(e -> {
                List<String> ids = strings(home.getAsJsonObject("featured_brands"), e.getKey());
                list.add(obj("home_brand_type_cd", e.getKey(), "brand_ids", ids,
                        "brands", map(ids.stream(), id -> homeBrand(find(brands, "brand_id", id)))));
            });
            return json(obj("home_id", "1", "current_user", "", "hbd_list", list));
        });
        srv.route("GET", "/api/v1/home/products", r -> json(obj("home_id", "1", "current_user", "",
                "home_categories", map(stream(home.getAsJsonArray("featured_products")), this::featuredProduct))));

        // ProductApi
        srv.route("GET", "/api/v1/display/categories/menu", r -> json(StubServer.el(map(children(null),
                c -> obj("name", s(c, "name"), "type_cd", "01", "id", s(c, "id"), "is_active", "Y")))));
        srv.route("GET", "/api/v1/display/categories/{}/menu", r -> json(StubServer.el(map(children(r.p(0)), this::category))));
        srv.route("GET", "/api/v1/display/categories/{}/{}/menu", r -> json(StubServer.el(map(
                children(r.p(1)).filter(c -> r.p(0).equals(s(categories.get(r.p(1)), "parent"))), this::category))));
        srv.route("GET", "/api/v1/display/categories/{}/products", r -> productList(r, r.p(0), "", ""));
        srv.route("GET", "/api/v1/display/categories/{}/{}/products", r -> productList(r, r.p(0), r.p(1), ""));
        srv.route("GET", "/api/v1/display/categories/{}/{}/{}/products", r -> productList(r, r.p(0), r.p(1), r.p(2)));
        srv.route("GET", "/api/v1/display/products/{}", r -> withProduct(r, p -> json(productDetail(p))));
        srv.route("GET", "/api/v1/display/products/{}/dutyfreeShops", r -> withProduct(r, p -> {
            List<JsonObject> list = new ArrayList<>();
            p.getAsJsonObject("shops").entrySet().forEach(e -> list.add(productDfs(p, e.getKey(), e.getValue().getAsJsonArray())));
            return json(StubServer.el(list));
        }));
        srv.route("PUT", "/api/v1/display/products/{}/hits", r -> withProduct(r, p -> {
            p.addProperty("view_count", (p.has("view_count") ? p.get("view_count").getAsInt() : 0) + 1);
            return json(obj("product_id", s(p, "id"), "view_count", p.get("view_count")));
        }));
        srv.route("GET", "/api/v1/productComment/{}/comments", r -> json(StubServer.el(map(productComments(r.p(0)), this::comment))));
        srv.route("GET", "/api/v1/productComment/{}/topThreeComments", r ->
                json(StubServer.el(map(productComments(r.p(0)).limit(3), this::comment))));
        srv.route("POST", "/api/v1/productComment/{}/comment", r -> withUser(r, u -> withProduct(r, p -> {
            String text = commentText(r).trim();
            if (text.isEmpty()) return error(400, "评论内容不能为空");
            JsonObject c = obj("id", String.valueOf(nextId++), "product_id", s(p, "id"), "user_id", s(u, "id"), "comment", text,
                    "created_at", LocalDateTime.now().format(PRODUCT_TIME), "reported", false);
            comments.add(c);
            return json(obj("result_code", "SUCCESS", "results", comment(c), "message", "评论已发布"));
        })));
        srv.route("DELETE", "/api/v1/productComment/{}/comment", r -> withUser(r, u -> withComment(r, c -> {
            if (!s(c, "user_id").equals(s(u, "id"))) return error(403, "只能删除自己的评论");
            comments.remove(c);
            return json(obj("result_code", "SUCCESS", "message", "评论已删除"));
        })));
        srv.route("PUT", "/api/v1/productComment/{}/comment/report", r -> withUser(r, u -> withComment(r, c -> {
            c.addProperty("reported", true);
            return json(obj("result_code", "SUCCESS", "message", "评论已被举报"));
        })));
        srv.route("GET", "/api/v1/display/brands", r -> {
            Map<String, List<JsonObject>> byLetter = new TreeMap<>();
            stream(brands).sorted(Comparator.comparing((JsonObject b) -> s(b, "name_en").toUpperCase())).forEach(b ->
                    byLetter.computeIfAbsent(s(b, "name_en").substring(0, 1).toUpperCase(), k -> new ArrayList<>()).add(brand(b)));
            List<JsonObject> list = new ArrayList<>();
            byLetter.forEach((letter, letterBrands) -> list.add(obj("indexed_alphabet", letter, "brand_detail_list", letterBrands)));
            return json(StubServer.el(list));
        });
        srv.route("GET", "/api/v1/display/categoriesByBrand/{}", r -> {
            List<String> seconds = stream(products).filter(p -> s(p, "brand_id").equals(r.p(0)))
                    .map(p -> strings(p, "categories").get(1)).toList();
            return json(StubServer.el(map(categories.values().stream().filter(c -> seconds.contains(s(c, "id"))), this::category)));
        });
        srv.route("GET", "/api/v1/inquiry/productsByName", r -> json(obj("content", map(stream(products).filter(p ->
                matches(r.q("keyword"), s(p, "name_cn"), s(p, "name_kr"), s(p, "hanyu_pinyin"))), this::searchProduct))));
        srv.route("GET", "/api/v1/inquiry/brandsByName", r -> json(obj("content", map(stream(brands).filter(b ->
                matches(r.q("keyword"), s(b, "name_cn"), s(b, "name_en"), s(b, "hanyu_pinyin"))), this::searchBrand))));
    }

    // ---- users and tokens ----

    private Res signUp(Req r) {
        JsonObject b = r.json();
        if (s(b, "email").isEmpty() || s(b, "password").isEmpty() || s(b, "name").isEmpty()) return error(400, "请填写完整信息");
        if (stream(users).anyMatch(u -> s(u, "email").equalsIgnoreCase(s(b, "email")))) return error(409, "该邮箱已注册");
        JsonObject u = obj("id", String.valueOf(nextId++), "email", s(b, "email"), "password", s(b, "password"),
                "name", s(b, "name"), "telephone", s(b, "telephone"), "wechat", s(b, "wechat"),
                "language", s(b, "locale").isEmpty() ? "zh" : s(b, "locale"), "color", "b0bec5", "roles", List.of("ROLE_USER"));
        users.add(u);
        return json(me(u));
    }

    private JsonObject tokens(JsonObject u) {
        String access = srv.jwt(obj("id", s(u, "id"), "user_name", s(u, "email"),
                "exp", System.currentTimeMillis() / 1000 + 24 * 3600, "authorities", u.get("roles")));
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, s(u, "id"));
        return obj("access_token", access, "refresh_token", refresh);
    }

    /** The user whose token came with the request (Access-Token or Authorization: bearer), else null. */
    private JsonObject user(Req r) {
        String token = r.header("Access-Token");
        String auth = r.header("Authorization");
        if (token == null && auth != null && auth.regionMatches(true, 0, "bearer ", 0, 7)) token = auth.substring(7).trim();
        if (token == null) return null;
        try {
            JsonObject payload = srv.verify(token);
            return payload == null ? null : find(users, "id", s(payload, "id"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Res withUser(Req r, Function<JsonObject, Res> then) {
        JsonObject u = user(r);
        return u == null ? error(401, "请先登录") : then.apply(u);
    }

    private JsonObject me(JsonObject u) {
        return obj("id", s(u, "id"), "email", s(u, "email"), "name", s(u, "name"), "telephone", s(u, "telephone"),
                "wechat", s(u, "wechat"), "language", s(u, "language"), "profile_image_url", avatar(u), "roles", u.get("roles"));
    }

    private String avatar(JsonObject u) {
        return u.has("profile_image_url") ? srv.url(s(u, "profile_image_url")) : srv.img(s(u, "color"));
    }

    // ---- casts ----

    private Res withCast(Req r, Function<JsonObject, Res> then) {
        JsonObject c = find(casts, "code", r.p(0));
        return c == null ? error(404, "内容不存在") : then.apply(c);
    }

    private Res withReply(Req r, String code, Function<JsonObject, Res> then) {
        JsonObject x = stream(replies).filter(y -> s(y, "code").equals(code) && s(y, "cast_code").equals(r.p(0)))
                .findFirst().orElse(null);
        return x == null ? error(404, "评论不存在") : then.apply(x);
    }

    private JsonObject cast(JsonObject c, JsonObject u, boolean deep) {
        List<String> fav = strings(c, "favorites");
        long replyCount = stream(replies).filter(x -> s(x, "cast_code").equals(s(c, "code"))).count();
        return obj("id", s(c, "id"), "code", s(c, "code"), "title", s(c, "title"), "active", "true",
                "description", s(c, "description"), "detail", s(c, "detail"), "view_count", s(c, "view_count"),
                "order_sequence", s(c, "id"),
                "images", List.of(image(c, "LIST", 1, "?w=600&h=400"), image(c, "HOME", 2, "?w=800&h=450")),
                "relative_events", deep ? map(strings(c, "events").stream(), e -> event(find(events, "code", e), false)) : List.of(),
                "relative_casts", deep ? map(strings(c, "casts").stream(), x -> cast(find(casts, "code", x), null, false)) : List.of(),
                "relative_products", deep ? map(strings(c, "products").stream(), p -> related(find(products, "id", p))) : List.of(),
                "favorite_count", String.valueOf(fav.size()),
                "favorite_check", String.valueOf(u != null && fav.contains(s(u, "id"))),
                "replies_count", String.valueOf(replyCount),
                "categories", map(strings(c, "categories").stream(), k -> find(castCategories, "code", k)));
    }

    private JsonObject image(JsonObject o, String type, int position, String size) {
        return obj("id", s(o, "code") + "-" + position, "image_url", srv.img(s(o, "color")) + size,
                "image_description", s(o, "title"), "image_type", type, "position", String.valueOf(position));
    }

    private JsonObject reply(JsonObject x) {
        JsonObject u = find(users, "id", s(x, "user_id"));
        return obj("created_date", s(x, "created"), "id", s(x, "id"), "code", s(x, "code"), "user_id", s(x, "user_id"),
                "username", s(u, "name"), "email", s(u, "email"), "user_profile_url", avatar(u),
                "reply_body", s(x, "reply_body"), "reported", s(x, "reported"), "cast_id", s(find(casts, "code", s(x, "cast_code")), "id"));
    }

    private JsonObject featuredCast(JsonObject c) {
        return obj("id", s(c, "id"), "code", s(c, "code"), "activity", "true", "title", s(c, "title"),
                "description", s(c, "description"), "start_date_time", "2025-06-01T00:00:00", "end_date_time", "2027-12-31T23:59:59",
                "image_url", srv.img(s(c, "color")) + "?w=800&h=450", "image_title", s(c, "title"), "image_description", s(c, "description"));
    }

    // ---- events, boards, inquiries, rates, banners ----

    private JsonObject event(JsonObject e, boolean deep) {
        JsonObject vendor = find(vendors, "code", s(e, "vendor"));
        return obj("id", s(e, "id"), "code", s(e, "code"), "active", "true", "title", s(e, "title"),
                "description", s(e, "description"), "view_count", s(e, "view_count"), "order_sequence", s(e, "id"),
                "images", List.of(image(e, "LIST", 1, "?w=800&h=450")), "detail", s(e, "detail"),
                "link_url", srv.origin() + "/shop/" + Shops.slug(s(vendor, "type")) + "/event/" + s(e, "code"),
                "link_description", s(e, "link_description"), "vendors", List.of(vendor),
                "relative_events", deep ? map(strings(e, "events").stream(), x -> event(find(events, "code", x), false)) : List.of(),
                "relative_products", deep ? map(strings(e, "products").stream(), p -> related(find(products, "id", p))) : List.of(),
                "relative_casts", deep ? map(strings(e, "casts").stream(), x -> cast(find(casts, "code", x), null, false)) : List.of(),
                "event_start_date_time", s(e, "start"), "font_style", s(e, "font_style"), "use_text", s(e, "use_text"),
                "event_end_date_time", s(e, "end"), "created_date", s(e, "created"),
                "benefits", map(strings(e, "benefits").stream(), b -> find(benefits, "code", b)));
    }

    private JsonObject board(JsonObject b) {
        return obj("id", s(b, "id"), "subject", s(b, "subject"), "description", b.get("description"),
                "content", b.get("content"), "notice_type_name", s(b, "notice_type_name"), "created_at", s(b, "created_at"));
    }

    private JsonObject inquiry(JsonObject i) {
        JsonElement answer = i.get("answered_content");
        return obj("answered_content", answer, "answered_date", i.get("answered_date"), "content", s(i, "content"),
                "id", s(i, "id"), "inquiry_date", s(i, "inquiry_date"), "inquiry_type_cd", s(i, "inquiry_type_cd"),
                "is_answered", String.valueOf(answer != null && !answer.isJsonNull()), "user_id", s(i, "user_id"),
                "username", s(find(users, "id", s(i, "user_id")), "name"));
    }

    private JsonObject rate(JsonObject x, String time) {
        JsonObject o = x.deepCopy();
        o.addProperty("TIME", time.isEmpty() ? LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) : time);
        o.addProperty("created_date", LocalDate.now() + "T00:00:00");
        return o;
    }

    private JsonObject banner(JsonObject b, String typeCd) {
        String image = srv.img(s(b, "color")) + "?w=800&h=600";
        return obj("name", s(b, "name"), "link_content", s(b, "link"), "home_banner_type_cd", typeCd,
                "home_banner_link_type_cd", s(b, "link_type"), "is_display", "Y", "created_at", s(b, "start"),
                "updated_at", s(b, "start"), "exposure_started_at", s(b, "start"), "exposure_ended_at", s(b, "end"),
                "memo", "", "image_url", image, "banner_image", image, "use_text", s(b, "use_text"), "font_style", s(b, "font_style"));
    }

    // ---- categories, brands, products ----

    private Stream<JsonObject> children(String parent) {
        return categories.values().stream().filter(c -> s(c, "parent").equals(parent == null ? "" : parent));
    }

    private JsonObject category(JsonObject c) {
        return obj("name", s(c, "name"), "type_cd", "0" + s(c, "level"), "id", s(c, "id"));
    }

    private JsonObject homeCategory(JsonObject c) {
        if (c == null) return null;
        String tree = s(c, "name");
        for (JsonObject p = categories.get(s(c, "parent")); p != null; p = categories.get(s(p, "parent"))) tree = s(p, "name") + ">" + tree;
        return obj("category_id", s(c, "id"), "category_type_cd", "0" + s(c, "level"), "name", s(c, "name"),
                "simplified_name", s(c, "name"), "memo", "", "sort_order", s(c, "id"), "is_display", "Y",
                "category_tree_name", tree, "current_user", "");
    }

    private JsonObject featuredProduct(JsonObject f) {
        JsonObject[] chain = new JsonObject[4];
        for (JsonObject c = categories.get(s(f, "category")); c != null; c = categories.get(s(c, "parent"))) {
            chain[c.get("level").getAsInt()] = c;
        }
        List<String> ids = strings(f, "products");
        return obj("category_first", homeCategory(chain[1]), "category_second", homeCategory(chain[2]),
                "category_third", homeCategory(chain[3]), "product_ids", ids,
                "products", map(ids.stream(), id -> homeProduct(find(products, "id", id))));
    }

    private JsonObject brand(JsonObject b) {
        return obj("brand_id", s(b, "brand_id"), "name_en", s(b, "name_en"), "name_cn", s(b, "name_cn"),
                "hanyu_pinyin", s(b, "hanyu_pinyin"), "image_url", srv.img(s(b, "color")));
    }

    private JsonObject homeBrand(JsonObject b) {
        String image = srv.img(s(b, "color"));
        return obj("brand_id", s(b, "brand_id"), "code", s(b, "code"), "name", s(b, "name_en"), "name_cn", s(b, "name_cn"),
                "name_en", s(b, "name_en"), "hanyu_pinyin", s(b, "hanyu_pinyin"), "is_display", "Y", "memo", "",
                "represent_image_url", image, "thumbnail_image_url", image, "logo_image_url", image + "?w=300&h=150",
                "banner_image_url", image + "?w=800&h=300", "brand_banner_link_type_cd", "", "link_content", "",
                "sort_order", s(b, "brand_id"), "brand_image_files", "", "current_user", "");
    }

    private Res withProduct(Req r, Function<JsonObject, Res> then) {
        JsonObject p = find(products, "id", r.p(0));
        return p == null ? error(404, "商品不存在") : then.apply(p);
    }

    private Res productList(Req r, String first, String second, String third) {
        List<JsonObject> hits = stream(products).filter(p -> {
            List<String> c = strings(p, "categories");
            return c.get(0).equals(first) && (second.isEmpty() || c.get(1).equals(second))
                    && (third.isEmpty() || c.get(2).equals(third))
                    && (r.q("brandId").isEmpty() || s(p, "brand_id").equals(r.q("brandId")));
        }).toList();
        int from = Math.min(num(r.q("currIdx"), 0), hits.size());
        int to = Math.min(from + num(r.q("limit"), 20), hits.size());
        return json(obj("total", String.valueOf(hits.size()), "results", map(hits.subList(from, to).stream(), this::productBrief)));
    }

    private JsonObject productBrief(JsonObject p) {
        return obj("id", s(p, "id"), "image_url", srv.img(s(p, "color")), "is_display", "Y",
                "brand_name", s(brandOf(p), "name_cn"), "name", s(p, "name_cn"), "supply_price", s(p, "supply_price"));
    }

    private JsonObject productDetail(JsonObject p) {
        JsonObject b = brandOf(p);
        return obj("id", s(p, "id"), "code", s(p, "code"), "image_url", srv.img(s(p, "color")),
                "image_url_list", List.of(srv.img(s(p, "color")), srv.img(s(b, "color"))), "brand_id", s(b, "brand_id"),
                "brand_name", s(b, "name_cn"), "brand_name_cn", s(b, "name_cn"), "brand_name_en", s(b, "name_en"),
                "name", s(p, "name_cn"), "supply_price", s(p, "supply_price"), "description", s(p, "description"));
    }

    /** shop = [price, member price, instant discount %, max reward use %, coupon Y/N]. */
    private JsonObject productDfs(JsonObject p, String type, JsonArray shop) {
        return obj("id", s(p, "id") + "-" + type, "description", s(find(vendors, "type", type), "name"),
                "name_cn", s(p, "name_cn"), "name_kr", s(p, "name_kr"), "ref_no", s(p, "code") + "-" + type,
                "url", srv.origin() + "/shop/" + Shops.slug(type) + "/product/" + s(p, "id"),
                "supply_price", shop.get(0).getAsString(), "max_saved_money", shop.get(3).getAsString(),
                "discounted_money", shop.get(2).getAsString(), "dutyfree_type_cd", type,
                "is_coupon_availability", shop.get(4).getAsString());
    }

    private JsonObject related(JsonObject p) {
        return obj("product_id", s(p, "id"), "code", s(p, "code"), "image_url", srv.img(s(p, "color")),
                "brand_name", s(brandOf(p), "name_cn"), "name", s(p, "name_cn"));
    }

    private JsonObject homeProduct(JsonObject p) {
        String image = srv.img(s(p, "color"));
        return obj("product_id", s(p, "id"), "is_del", "N", "is_display", "Y",
                "product_categories", String.join(">", strings(p, "categories")),
                "dutyfree_information", String.join(",", p.getAsJsonObject("shops").keySet()),
                "brand", homeBrand(brandOf(p)), "name_cn", s(p, "name_cn"), "name_kr", s(p, "name_kr"), "code", s(p, "code"),
                "description", s(p, "description"), "description_type_cd", "01", "hanyu_pinyin", s(p, "hanyu_pinyin"),
                "is_show_retail_price", "Y", "sale_price_option", "01", "sale_price", s(p, "supply_price"),
                "supply_price", s(p, "supply_price"), "is_sold_out", "N", "created_at_str", "2025-06-01 00:00:00",
                "updated_at_str", "2025-06-01 00:00:00", "product_image_files", image, "represent_image_url", image,
                "current_user", "");
    }

    private JsonObject searchProduct(JsonObject p) {
        JsonObject b = brandOf(p);
        return obj("product_id", s(p, "id"), "ref_id", s(p, "code"), "product_name_cn", s(p, "name_cn"),
                "product_hanyu_pinyin", s(p, "hanyu_pinyin"), "supply_price", s(p, "supply_price"), "is_display", "Y",
                "product_represent_image_url", srv.img(s(p, "color")), "brand_represent_image_url", srv.img(s(b, "color")),
                "brand_id", s(b, "brand_id"), "brand_name_cn", s(b, "name_cn"), "brand_name_en", s(b, "name_en"));
    }

    private JsonObject searchBrand(JsonObject b) {
        return obj("brand_id", s(b, "brand_id"), "name_cn", s(b, "name_cn"), "name_en", s(b, "name_en"),
                "brand_hanyu_pinyin", s(b, "hanyu_pinyin"), "is_display", "Y", "brand_represent_image_url", srv.img(s(b, "color")));
    }

    private JsonObject brandOf(JsonObject p) {
        return find(brands, "brand_id", s(p, "brand_id"));
    }

    private static boolean matches(String keyword, String... names) {
        String k = keyword.trim().toLowerCase();
        if (k.isEmpty()) return false;
        for (String n : names) if (n.toLowerCase().contains(k)) return true;
        return false;
    }

    // ---- product comments ----

    private Stream<JsonObject> productComments(String productId) {
        return newestFirst(comments).filter(c -> s(c, "product_id").equals(productId));
    }

    private Res withComment(Req r, Function<JsonObject, Res> then) {
        JsonObject c = find(comments, "id", r.p(0));
        return c == null ? error(404, "评论不存在") : then.apply(c);
    }

    private JsonObject comment(JsonObject c) {
        JsonObject u = find(users, "id", s(c, "user_id"));
        return obj("product_id", s(c, "product_id"), "product_comment_id", s(c, "id"), "comment", s(c, "comment"),
                "current_user", obj("id", s(u, "id"), "email", s(u, "email"), "name", s(u, "name"),
                        "telephone", s(u, "telephone"), "wechat", s(u, "wechat"), "profile_image_url", avatar(u)),
                "created_at", s(c, "created_at"), "updated_at", s(c, "created_at"));
    }

    /** The comment body: JSON {"comment": ...}, a form field comment, or the raw text. */
    private static String commentText(Req r) {
        String type = String.valueOf(r.header("Content-Type"));
        if (type.contains("json")) return s(r.json(), "comment");
        if (type.contains("x-www-form-urlencoded")) return r.form().getOrDefault("comment", "");
        return new String(r.body, UTF_8);
    }

    // ---- JSON helpers ----

    private static JsonObject env(Object results) {
        return obj("result_code", "SUCCESS", "results", results, "message", "成功");
    }

    static String s(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static Stream<JsonObject> stream(JsonArray a) {
        return StreamSupport.stream(a.spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    /** Seed entries are in the order they were written and new ones are appended, so newest first is the reverse. */
    private static Stream<JsonObject> newestFirst(JsonArray a) {
        List<JsonObject> list = new ArrayList<>(stream(a).toList());
        Collections.reverse(list);
        return list.stream();
    }

    static JsonObject find(JsonArray a, String key, String value) {
        return stream(a).filter(o -> s(o, key).equals(value)).findFirst().orElse(null);
    }

    private static List<String> strings(JsonObject o, String key) {
        return StreamSupport.stream(o.getAsJsonArray(key).spliterator(), false).map(JsonElement::getAsString).toList();
    }

    private static <T> List<JsonObject> map(Stream<T> items, Function<T, JsonObject> f) {
        return items.map(f).toList();
    }

    private static int num(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
