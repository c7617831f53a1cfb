/*
 * Stands in for the four duty-free shops' websites (Lotte, Shilla, HDC Shilla, SSG), unreachable here:
 * their login endpoints, answered the way the app's login screens read them, and plain product pages
 * carrying the elements the app's member-price parsers look for. One account per shop comes from the
 * seed file.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.StubServer.Res;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.Api.find;
import static stubserver.Api.s;
import static stubserver.StubServer.html;
import static stubserver.StubServer.json;
import static stubserver.StubServer.obj;

final class Shops {
    /** Shop path names by dutyfree_type_cd "01".."04". */
    private static final List<String> SLUGS = List.of("lotte", "shilla", "hdc", "ssg");

    private final StubServer srv;
    private final JsonObject accounts;
    private final Map<String, String> shillaSessions = new HashMap<>();

    Shops(StubServer srv) {
        this.srv = srv;
        this.accounts = srv.seed.getAsJsonObject("shop_accounts");
    }

    static String slug(String type) {
        return SLUGS.get(Integer.parseInt(type) - 1);
    }

    private boolean valid(String shop, String id, String password) {
        JsonObject account = accounts.getAsJsonObject(shop);
        return s(account, "id").equals(id) && s(account, "password").equals(password);
    }

    void register() {
        srv.route("POST", "/kr/member/doLoginAjax", r -> {
            Map<String, String> f = r.form();
            String id = f.getOrDefault("loginParamInfo.loginId", "");
            return valid("lotte", id, f.getOrDefault("loginParamInfo.passwd", ""))
                    ? json(obj("result", "success", "loginId", id, "message", "로그인 되었습니다."))
                    : json(obj("result", "fail", "message", "아이디 또는 비밀번호가 일치하지 않습니다."));
        });
        srv.route("POST", "/shop/login/loginPopup", r -> {
            Map<String, String> f = r.form();
            String id = f.getOrDefault("userId", "");
            return valid("ssg", id, f.getOrDefault("password", ""))
                    ? html(page("SSG 로그인", "<p>" + id + "님 환영합니다.</p><script>location.href='"
                            + f.getOrDefault("redirectUrl", "/") + "';</script>", ""))
                    : html(page("SSG 로그인", "<script>alert('로그인할수 없는 아이디거나 비밀번호가 틀립니다.');</script>", ""));
        });
        srv.route("POST", "/estore/member/login", r -> {
            Map<String, String> f = r.form();
            String id = f.getOrDefault("loginId", f.getOrDefault("userId", ""));
            if (!valid("shilla", id, f.getOrDefault("password", ""))) {
                shillaSessions.remove(r.cookie("SHILLA_SESSION"));
                return html(page("Shilla 로그인", "<p>아이디 또는 비밀번호를 확인해 주세요.</p>", ""));
            }
            String session = UUID.randomUUID().toString();
            shillaSessions.put(session, id);
            return html(page("Shilla 로그인", "<p>로그인 되었습니다.</p>", ""),
                    Map.of("Set-Cookie", "SHILLA_SESSION=" + session + "; Path=/; HttpOnly"));
        });
        srv.route("GET", "/estore/member/loginCheck", r -> {
            String id = shillaSessions.get(r.cookie("SHILLA_SESSION"));
            return html(page("Shilla", id == null ? "<p>로그인이 필요합니다.</p>" : "<p id=\"loginId\">" + id + "</p>", ""));
        });
        srv.route("POST", "/hdc/member/login", r -> {
            Map<String, String> f = r.form();
            String id = f.getOrDefault("loginId", "");
            return valid("hdc", id, f.getOrDefault("password", ""))
                    ? html(page("HDC 로그인", "<p>" + id + "님 로그인 되었습니다.</p>", ""))
                    : html(page("HDC 로그인", "<p>아이디 또는 비밀번호를 확인해 주세요.</p>", ""));
        });
        srv.route("GET", "/shop/{}/product/{}", r -> productPage(r.p(0), r.p(1)));
        srv.route("GET", "/shop/{}/event/{}", r -> {
            JsonObject e = find(srv.seed.getAsJsonArray("events"), "code", r.p(1));
            String title = s(e, "title").replace("\\n", " ");
            return e == null ? notFound() : html(page(title, "<h1>" + title + "</h1>" + s(e, "detail"), ""));
        });
    }

    /** A shop's product page with the member price where that shop's parser reads it. */
    private Res productPage(String shop, String productId) {
        JsonObject p = find(srv.seed.getAsJsonArray("products"), "id", productId);
        int index = SLUGS.indexOf(shop);
        JsonArray prices = p == null || index < 0 ? null : p.getAsJsonObject("shops").getAsJsonArray("0" + (index + 1));
        if (prices == null) return notFound();
        String price = prices.get(0).getAsString(), member = prices.get(1).getAsString();
        String head = "", inputs = "";
        switch (shop) {
            case "lotte" -> inputs = hidden("srpUntPrc", price) + hidden("srpDscntAmt", member)
                    + hidden("cpnUsePsbPrdYn", prices.get(4).getAsString());
            case "shilla" -> inputs = hidden("prdPriceDollar", member);
            case "hdc" -> inputs = "<form id=\"ordPromPrdForm\"><select name=\"promNo\"><option value=\"\">-</option></select></form>"
                    + hidden("prdPriceDollar", member);
            default -> head = "<meta property=\"recopick:price:amount\" content=\"" + member + "\">";
        }
        return html(page(s(p, "name_kr"), "<h1>" + s(p, "name_kr") + "</h1><p>$" + price + "</p><p>회원가 $" + member + "</p>"
                + inputs, head));
    }

    private static String hidden(String id, String value) {
        return "<input type=\"hidden\" id=\"" + id + "\" value=\"" + value + "\">";
    }

    private static String page(String title, String body, String head) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title>" + head
                + "</head><body>" + body + "</body></html>";
    }

    private static Res notFound() {
        return new Res(404, "text/html; charset=utf-8", page("404", "<p>페이지를 찾을 수 없습니다.</p>", "")
                .getBytes(StandardCharsets.UTF_8), Map.of());
    }
}
