/*
 * Part of the stand-in backend (see ReplacementServer): the profile calls (server-api.md 2.1).
 */
package com.jalvefen.smartbip.server;

import org.json.JSONObject;

/** Profile: login answers the signed-in user, without the password. */
final class ProfileEndpoints implements ReplacementServer.Endpoints {

    static final String BASE = "smartbip-portal-api/api/profile/v2/";

    private final ReplacementServer server;

    ProfileEndpoints(ReplacementServer server) {
        this.server = server;
    }

    @Override
    public String[] prefixes() {
        return new String[] { BASE };
    }

    @Override
    public boolean isProtected(String path) {
        return path.equals(BASE + "login");
    }

    @Override
    public ReplacementServer.Response handle(ReplacementServer.Request request) throws Exception {
        if (request.path.equals(BASE + "login") && request.method.equals("GET")) {
            return ReplacementServer.Response.json(publicUser(request.user));
        }
        return ReplacementServer.Response.status(404);
    }

    static JSONObject publicUser(JSONObject user) throws Exception {
        JSONObject copy = new JSONObject(user.toString());
        copy.remove("password");
        return copy;
    }
}
