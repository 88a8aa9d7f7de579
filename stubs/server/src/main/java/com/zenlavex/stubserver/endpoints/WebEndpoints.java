/*
 * Part of the stand-in for the app's backend (see StubServer).
 */
package com.zenlavex.stubserver.endpoints;

import com.zenlavex.stubserver.Reply;
import com.zenlavex.stubserver.Request;
import com.zenlavex.stubserver.Router;
import com.zenlavex.stubserver.StubServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The web pages the data and the app link to, under /page and /order at the server's root (the
 * paths ScenesJumpHelper reads) and under /web (activities, help, pictures): each a plain HTML page
 * with its title, and each .png a small plain picture. A page another area registers itself answers
 * before these, which take any path up to five segments deep.
 */
public class WebEndpoints implements Endpoints {

    private static final Map<String, String> TITLES = Map.of(
            "serviceAgreement.html", "服务协议",
            "privacyPolicy.html", "隐私政策",
            "sdkInfo.html", "第三方SDK共享清单",
            "userInfo.html", "个人信息明示清单",
            "aboutUs.html", "关于我们");

    @Override
    public void register(StubServer s) {
        Router r = s.router;
        for (String host : new String[]{"page", "order", "web"}) {
            String path = "";
            for (int depth = 1; depth <= 5; depth++) {
                path += "/{p" + depth + "}";
                r.get(host, path, WebEndpoints::page);
            }
        }
    }

    private static Object page(Request q) {
        String name = q.path.substring(q.path.lastIndexOf('/') + 1);
        if (name.endsWith(".png")) {
            return Reply.bytes("image/png", png());
        }
        String title = TITLES.getOrDefault(name, "示例学院");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>/" + q.host + q.path + "</p></body></html>";
        return Reply.bytes("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A 64x64 picture in one colour. */
    private static byte[] png() {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, 0x2988CC);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
