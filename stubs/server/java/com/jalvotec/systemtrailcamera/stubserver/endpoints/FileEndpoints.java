package com.jalvotec.systemtrailcamera.stubserver.endpoints;

import com.jalvotec.systemtrailcamera.stubserver.Endpoints;
import com.jalvotec.systemtrailcamera.stubserver.StubState;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * Stands in for the cloud's file storage and web pages: "files/<name>.jpg" is a picture of one
 * plain colour (each name its own), "web/<page>.html" a page that names itself (terms, privacy,
 * FAQ, the PayPal page: the web addresses of util/Constant).
 */
public class FileEndpoints implements Endpoints {

    @Override
    public void register(Routes routes) {
        routes.add("files/*", r -> {
            String name = r.path().substring(r.path().lastIndexOf('/') + 1);
            BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
            Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.7f);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    image.setRGB(x, y, color.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", out);
            return new StubState.Raw("image/jpeg", out.toByteArray());
        });
        routes.add("web/*", r -> {
            String page = r.path().substring(r.path().lastIndexOf('/') + 1).replace(".html", "");
            String html = "<html><body><h1>" + page + "</h1><p>Page of the cloud-server stand-in.</p></body></html>";
            return new StubState.Raw("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }
}
