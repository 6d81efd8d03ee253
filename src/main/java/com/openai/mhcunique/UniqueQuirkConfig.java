/*
 * Keeps the mod's settings in a pretty-printed JSON file in the Forge config directory and loads
 * them into the static DATA, which other classes read directly. A missing file is written out from
 * the defaults, and any I/O or parse failure is rethrown as an unchecked exception.
 */
package com.openai.mhcunique;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.loading.FMLPaths;

public final class UniqueQuirkConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE = FMLPaths.CONFIGDIR.get().resolve("mhc-unique-quirks.json");

    public static Data DATA = new Data();

    private UniqueQuirkConfig() {}

    public static void load() {
        try {
            Files.createDirectories(FILE.getParent());
            if (Files.exists(FILE)) {
                try (Reader r = Files.newBufferedReader(FILE)) {
                    Data loaded = GSON.fromJson(r, Data.class);
                    // A null parse result, such as from an empty file, keeps the current DATA.
                    // Fields missing from the JSON keep the defaults set in Data.
                    if (loaded != null) DATA = loaded;
                }
            } else {
                save();
            }
        } catch (Exception e) {
            throw new RuntimeException("Could not load MHC Unique Quirks config", e);
        }
    }

    public static void save() {
        try {
            try (Writer w = Files.newBufferedWriter(FILE)) {
                GSON.toJson(DATA, w);
            }
        } catch (Exception e) {
            throw new RuntimeException("Could not save MHC Unique Quirks config", e);
        }
    }

    public static final class Data {
        /**
         * The default list already contains "random", which fullPool also drops on its own.
         */
        public List<String> blacklist = new ArrayList<>(List.of("random"));
        public boolean announceAssignmentToPlayer = true;
        public boolean enforceRecordedQuirk = true;
    }
}
