package restserver;

/*
 * Draws a purchase receipt (store, date, items bought, total) as a JPEG for the replacement REST server's
 * loyalty/gettransactionimage answer, which carries the image base64-encoded.
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Receipt {

    private Receipt() {
    }

    static String jpegBase64(JsonObject transaction, Map<String, JsonObject> products) {
        List<String> lines = new ArrayList<>();
        lines.add(Backend.str(transaction, "StoreName"));
        lines.add(Backend.str(transaction, "PosDateTime"));
        lines.add(String.format(Locale.US, "Lane %d  Trans %d", Backend.lng(transaction, "PosId"), Backend.lng(transaction, "TranId")));
        lines.add("Card " + Backend.str(transaction, "ClubCardId"));
        lines.add("");
        for (JsonElement code : Backend.arr(transaction, "items")) {
            JsonObject p = products.get(code.getAsString());
            String name = p == null ? code.getAsString() : Backend.str(p, "name");
            String price = p == null ? "" : String.format(Locale.US, "%.2f", Backend.dbl(p, "price"));
            lines.add(String.format(Locale.US, "%-26.26s %8s", name, price));
        }
        lines.add("");
        lines.add(String.format(Locale.US, "%-26s %8.2f", "TOTAL", Backend.dbl(transaction, "TotalAmount")));
        if (Backend.lng(transaction, "Points") > 0) lines.add("Points earned: " + Backend.lng(transaction, "Points"));

        int lineHeight = 20;
        BufferedImage image = new BufferedImage(400, 40 + lines.size() * lineHeight, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 14));
        int y = 30;
        for (String line : lines) {
            g.drawString(line, 16, y);
            y += lineHeight;
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
