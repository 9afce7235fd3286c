/*
 * Part of the stand-in backend (see ReplacementServer): the home's promoted contents (server-api.md 2.3) and the
 * banner images they name, with the images the news contents and advices name (2.14).
 */
package com.jalvefen.smartbip.server;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Promoted contents: a page of the "home" section's promoted list; their images from the banners folder. The other
 * images under resources/contents/ are those the news contents and the advices name (NewsEndpoints), generated as
 * leaflet pages are.
 */
final class HomeEndpoints implements ReplacementServer.Endpoints {

    static final String PROMOTED = "smartbip-portal-api/api/cms/v1/contents/promoted";
    static final String IMAGES = "resources/contents/";

    private final ReplacementServer server;

    HomeEndpoints(ReplacementServer server) {
        this.server = server;
    }

    @Override
    public String[] prefixes() {
        return new String[] { PROMOTED, IMAGES };
    }

    @Override
    public boolean isProtected(String path) {
        return false;
    }

    @Override
    public ReplacementServer.Response handle(ReplacementServer.Request request) throws Exception {
        if (request.path.equals(PROMOTED) && request.method.equals("GET")) {
            JSONArray all = server.data().getJSONObject("home").getJSONArray("promoted");
            int offset = Integer.parseInt(request.query.getOrDefault("o", "0"));
            int size = Integer.parseInt(request.query.getOrDefault("l", "10"));
            JSONArray page = new JSONArray();
            for (int i = offset; i < Math.min(all.length(), offset + size); i++) {
                page.put(all.get(i));
            }
            return ReplacementServer.Response.json(new JSONObject().put("offset", offset).put("total", all.length())
                    .put("pageSize", size).put("data", page));
        }
        String name = request.path.substring(request.path.lastIndexOf('/') + 1);
        try (InputStream in = HomeEndpoints.class.getResourceAsStream("banners/" + name)) {
            if (in != null) {
                return new ReplacementServer.Response(200, "image/png", ReplacementServer.readAll(in));
            }
        }
        JSONObject news = server.data().getJSONObject("news");
        String path = request.path.substring(IMAGES.length());
        ReplacementServer.Response image = PromoEndpoints.image(news.getJSONArray("contents"), "image", path);
        if (image.status == 200) {
            return image;
        }
        image = PromoEndpoints.image(news.getJSONArray("advices"), "thumbUrl", path);
        return image.status == 200 ? image : PromoEndpoints.image(news.getJSONArray("advices"), "imageUrl", path);
    }
}
