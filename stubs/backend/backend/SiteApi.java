// Stand-in for the app's backend: the site-wide endpoints of the base layer: the newest app version
// (site.json) with its apk, and uploads, each kept in memory and served back at the url the reply
// gives (files/<name>).
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SiteApi {
    private SiteApi() {
    }

    @SuppressWarnings("unchecked")
    static void register(Backend b) {
        Map<String, Object> version = (Map<String, Object>) State.loadData("site").get("version");
        String apk = (String) version.get("apk");
        serve(b, apk, ("apk of version " + version.get("version")).getBytes(StandardCharsets.UTF_8));

        b.route("site/get_version", r -> {
            Map<String, Object> data = new LinkedHashMap<>(version);
            data.remove("apk");
            data.put("android", b.baseUrl() + "files/" + apk);
            return data;
        });
        b.route("user/uploadFile", r -> {
            r.user();
            return store(b, r, "file").get(0);
        });
        b.route("user/uploadFiles", r -> {
            r.user();
            return store(b, r, "file[]");
        });
    }

    /** The uploads of the field, each served at its own url; the urls in upload order. */
    static List<String> store(Backend b, Request r, String field) throws Reply {
        List<String> urls = new ArrayList<>();
        for (Request.Upload upload : r.files) {
            if (!upload.field.equals(field)) continue;
            String name = b.state.nextId() + "_" + upload.filename.replaceAll("[^A-Za-z0-9._-]", "_");
            serve(b, name, upload.bytes);
            urls.add(b.baseUrl() + "files/" + name);
        }
        if (urls.isEmpty()) throw new Reply(0, "请选择要上传的文件");
        return urls;
    }

    private static void serve(Backend b, String name, byte[] bytes) {
        b.state.files.put(name, bytes);
        b.route("files/" + name, r -> b.state.files.get(name));
    }
}
