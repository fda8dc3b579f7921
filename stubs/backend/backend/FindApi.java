// Stand-in for the app's backend: the social feed (county_circle/*): posts, headlines (category 2)
// and sights (3) from find.json, what users publish, likes, per-user hiding (feedback), threaded
// comments, deleting own posts and the "mine" count (likes and comments by others on the user's
// posts since the user last opened their own list). The reference media are served as one image.
package backend;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class FindApi {
    private FindApi() {
    }

    /** A post or article: its data as find.json / publishing gave it, and what users did to it. */
    private static final class Post {
        final Map<String, Object> data;
        final String authorId; // null for the reference posts
        final Set<String> likedBy = new HashSet<>();
        final Set<String> hiddenFor = new HashSet<>();
        final List<Map<String, Object>> comments = new ArrayList<>(); // top level, newest first

        Post(Map<String, Object> data, String authorId) {
            this.data = data;
            this.authorId = authorId;
        }

        String id() {
            return String.valueOf(data.get("id"));
        }

        int category() {
            return ((Number) data.get("category_id")).intValue();
        }

        int likes() {
            return ((Number) data.get("like_num")).intValue() + likedBy.size();
        }
    }

    @SuppressWarnings("unchecked")
    static void register(Backend b) {
        List<Post> posts = new ArrayList<>(); // newest first
        Map<String, Integer> unseen = new HashMap<>(); // "mine" count by author id
        for (Object o : (List<Object>) State.loadData("find").get("posts")) posts.add(new Post((Map<String, Object>) o, null));
        posts.sort((x, y) -> Double.compare(((Number) y.data.get("caretetime")).doubleValue(), ((Number) x.data.get("caretetime")).doubleValue()));
        byte[] png = png();
        for (String name : new String[]{"find_image.png", "find_head.png"}) b.route("files/" + name, r -> png);

        route(b, posts, "county_circle/circleList", r -> {
            boolean mine = r.getInt("type", 1) == 2;
            State.User u = mine ? r.user() : r.userOrNull();
            String uid = u == null ? null : u.id();
            int category = r.getInt("category_id", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Post p : posts) {
                boolean shown = mine ? p.authorId != null && p.authorId.equals(uid)
                        : (category == 0 || p.category() == category) && !p.hiddenFor.contains(uid);
                if (shown) rows.add(row(b, p, uid));
            }
            if (mine) unseen.remove(uid);
            int limit = r.getInt("limit", 15), from = (Math.max(1, r.getInt("page", 1)) - 1) * limit;
            return rows.subList(Math.min(from, rows.size()), Math.min(from + limit, rows.size()));
        });
        route(b, posts, "county_circle/circleDetails", r -> {
            Post p = find(posts, r.get("id"));
            State.User u = r.userOrNull();
            p.data.put("look_num", num(p.data.get("look_num")) + 1);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", p.id());
            d.put("name", p.data.get("name"));
            d.put("area_name", p.data.get("area_name"));
            d.put("caretetime", p.data.get("caretetime"));
            d.put("comment_count", p.comments.size());
            d.put("comment_list", p.comments);
            d.put("user_info", author(b, p));
            d.put("user_details", u == null ? null : Map.of("id", u.id(), "headimg", u.info.get("headimg"), "name", u.info.get("name")));
            List<Map<String, Object>> images = new ArrayList<>();
            for (Map<String, Object> i : (List<Map<String, Object>>) p.data.get("images")) {
                images.add(Map.of("file_type", i.get("file_type"), "url", url(b, i.get("url")), "thumbnail_url", url(b, i.get("thumbnail_url"))));
            }
            d.put("images", images);
            d.put("share_url", Map.of("tinyurl", b.baseUrl() + "find/share/" + p.id()));
            d.put("cover_image", cover(b, p));
            d.put("like_num", p.likes());
            d.put("u_is_like", u != null && p.likedBy.contains(u.id()) ? 1 : 0);
            d.put("content", p.data.get("content"));
            d.put("look_num", p.data.get("look_num"));
            return d;
        });
        route(b, posts, "county_circle/circleLike", r -> {
            String uid = r.user().id();
            Post p = find(posts, r.get("id"));
            boolean liked = p.likedBy.add(uid);
            if (!liked) p.likedBy.remove(uid);
            else if (p.authorId != null && !p.authorId.equals(uid)) unseen.merge(p.authorId, 1, Integer::sum);
            return Map.of("status", liked ? 1 : 0, "like_num", p.likes());
        });
        route(b, posts, "county_circle/circleFeedback", r -> {
            find(posts, r.get("id")).hiddenFor.add(r.user().id());
            return "反馈成功";
        });
        route(b, posts, "county_circle/circleComment", r -> {
            State.User u = r.user();
            Post p = find(posts, r.get("id"));
            String content = r.need("content");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", String.valueOf(b.state.nextId()));
            c.put("user_info", Map.of("id", u.id(), "headimg", u.info.get("headimg"), "name", u.info.get("name"), "user", r.getInt("user", 1)));
            c.put("createtime", System.currentTimeMillis() / 1000);
            c.put("content", content);
            c.put("comment_list", new ArrayList<>());
            if (r.getInt("scene", 1) == 1) {
                p.comments.add(0, c);
            } else { // a reply joins the thread of the top-level comment comment_id
                Map<String, Object> parent = p.comments.stream().filter(t -> t.get("id").equals(r.get("comment_id")))
                        .findFirst().orElseThrow(() -> new Reply(0, "评论不存在"));
                ((List<Object>) parent.get("comment_list")).add(c);
            }
            if (p.authorId != null && !p.authorId.equals(u.id())) unseen.merge(p.authorId, 1, Integer::sum);
            return c;
        });
        route(b, posts, "county_circle/circleDelete", r -> {
            Post p = find(posts, r.get("id"));
            if (!r.user().id().equals(p.authorId)) throw new Reply(0, "只能删除自己发布的线圈");
            posts.remove(p);
            return "删除成功";
        });
        route(b, posts, "county_circle/circleAdd", r -> {
            State.User u = r.user();
            String name = r.get("name").trim();
            List<Map<String, Object>> images = new ArrayList<>();
            for (String url : r.get("images").split(",")) {
                if (!url.isEmpty()) images.add(Map.of("file_type", url.endsWith("mp4") ? 2 : 1, "url", url, "thumbnail_url", ""));
            }
            if (name.isEmpty() && images.isEmpty()) throw new Reply(0, "请输入内容或添加图片");
            Map<String, Object> d = new HashMap<>();
            d.put("id", String.valueOf(b.state.nextId()));
            d.put("category_id", 1);
            d.put("class", 0);
            d.put("name", name);
            d.put("author", Map.of("name", u.info.get("name"), "headUrl", u.info.get("headimg")));
            String area = String.valueOf(u.info.get("circle_aname"));
            d.put("area_name", area.isEmpty() ? u.info.get("aname") : area);
            d.put("caretetime", System.currentTimeMillis() / 1000);
            d.put("like_num", 0);
            d.put("images", images);
            d.put("cover_image", images.isEmpty() ? null : Map.of("url", images.get(0).get("url"), "with", 0, "height", 0));
            posts.add(0, new Post(d, u.id()));
            return d.get("id");
        });
        route(b, posts, "iteration/coil_prompt", r -> Map.of("num", unseen.getOrDefault(r.user().id(), 0)));
    }

    /** The feed row of a post, as FindListItemBean reads it. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> row(Backend b, Post p, String uid) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id());
        m.put("category_id", p.category());
        m.put("class", p.data.get("class"));
        m.put("name", p.data.get("name"));
        m.put("user_info", author(b, p));
        Map<String, Object> c = (Map<String, Object>) p.data.get("cover_image");
        m.put("cover_image", c == null ? null : Map.of("url", url(b, c.get("url")), "with", c.get("with"), "height", c.get("height")));
        m.put("like_num", p.likes());
        m.put("u_is_like", p.likedBy.contains(uid) ? 1 : 0);
        boolean video = ((List<Map<String, Object>>) p.data.get("images")).stream().anyMatch(i -> num(i.get("file_type")) == 2);
        m.put("circle_type", video ? 2 : 1);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> author(Backend b, Post p) {
        Map<String, Object> a = (Map<String, Object>) p.data.get("author");
        return Map.of("name", a.get("name"), "headUrl", url(b, a.get("headUrl")));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cover(Backend b, Post p) {
        Map<String, Object> c = (Map<String, Object>) p.data.get("cover_image");
        return c == null ? null : Map.of("url", url(b, c.get("url")));
    }

    /** The reference data's paths are served here; other urls are kept. */
    private static String url(Backend b, Object url) {
        String u = url == null ? "" : url.toString();
        return u.startsWith("files/") ? b.baseUrl() + u : u;
    }

    private static byte[] png() {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillRect(0, 0, 64, 64);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    private static int num(Object o) {
        return o == null ? 0 : ((Number) o).intValue();
    }

    private static Post find(List<Post> posts, String id) throws Reply {
        for (Post p : posts) if (p.id().equals(id)) return p;
        throw new Reply(0, "内容不存在或已删除");
    }

    /** The feed's endpoints change shared lists: one request at a time. */
    private static void route(Backend b, List<Post> lock, String path, Backend.Handler h) {
        b.route(path, r -> {
            synchronized (lock) {
                return h.handle(r);
            }
        });
    }
}
