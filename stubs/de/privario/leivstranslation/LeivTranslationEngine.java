package de.privario.leivstranslation;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Working replacement of the LeivTranslation mod's engine: the text that a loaded mod's
 * {@code assets/<modid>/lang/en_us.json} holds for a key, else the key itself.
 */
public final class LeivTranslationEngine {

    private static final LeivTranslationEngine INSTANCE = new LeivTranslationEngine();

    private final Map<String, String> texts = new HashMap<>();

    private LeivTranslationEngine() {
        for (String modId : FabricLoader.getInstance().getModIds()) {
            try (InputStream in = LeivTranslationEngine.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
                if (in == null) continue;
                Map<String, String> lang = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() {}.getType());
                texts.putAll(lang);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public static LeivTranslationEngine get() { return INSTANCE; }

    public String translate(String key) { return texts.getOrDefault(key, key); }
}
