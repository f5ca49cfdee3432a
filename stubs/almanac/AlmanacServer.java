/*
 * Stand-in for the almanac site the calendar tab reads its day pages from (huangli/Y-M-D.html),
 * which is not called here: an HTTP server on 127.0.0.1 serving those pages with the elements
 * CalendarAdapter.fetchAlmanac reads, their texts worked out from the day's 干支; other paths 404.
 */
package almanac;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlmanacServer {

    public static String baseUrl;

    /** Starts the server once; returns its base URL, ending in "/huangli/". */
    public static synchronized String start() {
        if (baseUrl == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", AlmanacServer::handle);
                server.start();
                baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/huangli/";
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return baseUrl;
    }

    static void handle(HttpExchange exchange) throws IOException {
        Matcher m = Pattern.compile("/huangli/(\\d+)-(\\d+)-(\\d+)\\.html").matcher(exchange.getRequestURI().getPath());
        boolean found = m.matches();
        byte[] body = (found ? page(LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)))) : "Not Found")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    static String page(LocalDate date) {
        // The day's 干支, 0 = 甲子; 2000-01-01 (epoch day 10957) was 戊午, 54.
        int n = (int) Math.floorMod(date.toEpochDay() + 17, 60L), stem = n % 10, branch = n % 12;
        String[] yi = "祭祀 祈福 求嗣 出行 嫁娶 纳采 开市 交易 入宅 安床 动土 修造".split(" ");
        String[] ji = "词讼 安葬 破土 行丧 开仓 造船 伐木 作灶 栽种 掘井".split(" ");
        return "<html><body><h1>" + date + "</h1>"
                + "<div class=\"suitable_con huanglisuoyi\"><ul><li>" + yi[n % 12] + "</li><li>" + yi[(n + 4) % 12] + "</li><li>" + yi[(n + 8) % 12] + "</li></ul></div>"
                + "<div class=\"suitable_con huanglisuoji\"><ul><li>" + ji[n % 10] + "</li><li>" + ji[(n + 3) % 10] + "</li><li>" + ji[(n + 7) % 10] + "</li></ul></div>"
                + "<p class=\"kalendar_foot_global\">吉神宜趋：" + "天德 月德 天恩 母仓 时德 民日 益后 续世 天医 玉堂".split(" ")[stem] + "</p>"
                + "<p class=\"solar\">财神" + "东北西南正北正东正南".substring(stem / 2 * 2, stem / 2 * 2 + 2) + "</p>"
                + "<p class=\"solar\">凶神宜忌：" + "天罡 河魁 月刑 五虚 土符 血忌 天吏 致死 四击 大时 灾煞 劫煞".split(" ")[branch] + "</p>"
                + "<span class=\"jishen\">冲" + "鼠牛虎兔龙蛇马羊猴鸡狗猪".charAt((branch + 6) % 12) + "煞" + "南东北西".charAt(branch % 4) + "</span>"
                + "<span class=\"jishen\">" + "海中金炉中火大林木路旁土剑锋金山头火涧下水城头土白蜡金杨柳木泉中水屋上土霹雳火松柏木长流水沙中金山下火平地木壁上土金箔金覆灯火天河水大驿土钗钏金桑柘木大溪水沙中土天上火石榴木大海水".substring(n / 2 * 3, n / 2 * 3 + 3) + "</span>"
                + "<span class=\"cs\">占" + "门 碓磨 厨灶 仓库 房床".split(" ")[stem % 5] + "</span>"
                + "<span class=\"cs\">" + "碓厕炉门栖床".charAt(branch % 6) + "</span></body></html>";
    }
}
