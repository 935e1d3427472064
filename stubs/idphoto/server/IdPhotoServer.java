/*
 * Stand-in for the ID-photo server that VTBUrl.getCardBgUrl() names, which cannot be had here.
 * POST /idphoto takes the app's JSON: it decodes the base64 photo, cuts it to mmWidth × mmHeight
 * at dpi (mm × dpi / 25.4 pixels, centred and scaled to cover), paints bgColor wherever the photo
 * is close to the colour of its top-left corner, and answers
 * {"code":0,"data":{"idPhotoImage":"<URL of the PNG>"}}; GET /image/<name> serves that PNG. It
 * cannot dress a person: the dress is recorded with the request and the clothing stays as it is.
 * A photo it cannot decode gets code 1, a size of no pixels code 2, each with a message.
 * Run: mvn -q compile exec:java -Dexec.mainClass=idphoto.server.IdPhotoServer [-Dexec.args=PORT]
 */
package idphoto.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class IdPhotoServer {

    /** Every request body received, in order. */
    public final List<JsonObject> requests = new CopyOnWriteArrayList<>();

    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final HttpServer server;

    public IdPhotoServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/idphoto", this::make);
        server.createContext("/image/", this::image);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        IdPhotoServer server = new IdPhotoServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("ID-photo server stand-in on http://127.0.0.1:" + server.port() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void make(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseReader(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        requests.add(request);
        JsonObject answer = new JsonObject();
        BufferedImage photo = decode(request.get("base64").getAsString());
        int dpi = request.get("dpi").getAsInt();
        int width = pixels(request, "mmWidth", dpi);
        int height = pixels(request, "mmHeight", dpi);
        if (photo == null) {
            answer.addProperty("code", 1);
            answer.addProperty("msg", "无法识别照片，请换一张");
        } else if (width <= 0 || height <= 0) {
            answer.addProperty("code", 2);
            answer.addProperty("msg", "照片尺寸无效");
        } else {
            BufferedImage cut = cut(photo, width, height);
            paintBackground(cut, Integer.parseInt(request.get("bgColor").getAsString(), 16));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(cut, "png", png);
            String name = images.size() + ".png";
            images.put(name, png.toByteArray());
            JsonObject data = new JsonObject();
            data.addProperty("idPhotoImage", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/image/" + name);
            answer.addProperty("code", 0);
            answer.add("data", data);
        }
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        byte[] png = images.get(exchange.getRequestURI().getPath().substring("/image/".length()));
        if (png == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "image/png", png);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static BufferedImage decode(String base64) throws IOException {
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static int pixels(JsonObject request, String mm, int dpi) {
        return (int) Math.round(request.get(mm).getAsInt() * dpi / 25.4);
    }

    private static BufferedImage cut(BufferedImage photo, int width, int height) {
        double scale = Math.max((double) width / photo.getWidth(), (double) height / photo.getHeight());
        int scaledWidth = (int) Math.ceil(photo.getWidth() * scale);
        int scaledHeight = (int) Math.ceil(photo.getHeight() * scale);
        BufferedImage cut = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = cut.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(photo, (width - scaledWidth) / 2, (height - scaledHeight) / 2, scaledWidth, scaledHeight, null);
        g.dispose();
        return cut;
    }

    private static void paintBackground(BufferedImage image, int color) {
        int corner = image.getRGB(0, 0);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int p = image.getRGB(x, y);
                int dr = (p >> 16 & 0xFF) - (corner >> 16 & 0xFF);
                int dg = (p >> 8 & 0xFF) - (corner >> 8 & 0xFF);
                int db = (p & 0xFF) - (corner & 0xFF);
                if (dr * dr + dg * dg + db * db < 48 * 48) {
                    image.setRGB(x, y, color);
                }
            }
        }
    }
}
