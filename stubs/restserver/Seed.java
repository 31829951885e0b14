package restserver;

/*
 * Reads the replacement REST server's seed data (stores, products, coupons, flyers, recipes, messages,
 * loyalty cards and clubs, ...): the class path resource /restserver/seed.json when present, else the
 * file stubs/restserver/seed.json relative to the working directory.
 */

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class Seed {

    private Seed() {
    }

    static JsonObject load() throws IOException {
        InputStream in = Seed.class.getResourceAsStream("/restserver/seed.json");
        if (in == null) {
            Path file = Path.of("stubs", "restserver", "seed.json");
            if (!Files.exists(file)) {
                throw new IOException("seed.json not found on the class path (/restserver/seed.json) or at " + file.toAbsolutePath());
            }
            in = Files.newInputStream(file);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
