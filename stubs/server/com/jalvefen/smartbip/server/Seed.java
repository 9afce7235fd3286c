/*
 * Part of the stand-in backend (see ReplacementServer): loads its starting state.
 */
package com.jalvefen.smartbip.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads seed.json, the one data file the replacement server starts from. */
final class Seed {

    private Seed() {
    }

    static JSONObject load() throws IOException {
        try (InputStream in = Seed.class.getResourceAsStream("seed.json")) {
            return new JSONObject(new String(ReplacementServer.readAll(in), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException("seed.json is not valid JSON", e);
        }
    }
}
