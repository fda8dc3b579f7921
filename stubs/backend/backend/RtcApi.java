// Stand-in for the voice-call room server the voice-call library stand-in (stubs/voicelib) talks to: a room pairs two
// clients; the first to join is the initiator. Messages (SDP, candidates: JSON text the clients write) go to the other
// client's inbox, or wait for the second client and come with its join. A client long-polls its inbox; when one leaves,
// the other gets {"type":"bye"}. A third client gets code 1 "FULL".
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RtcApi {
    private static final long HOLD_MS = 20_000;

    /** One room (State.rtc, by room id); guarded by the State.rtc map's lock. */
    public static final class Room {
        final List<String> clients = new ArrayList<>(); // in join order
        final Map<String, List<String>> inbox = new HashMap<>(); // by client
        final List<String> waiting = new ArrayList<>(); // sent while alone, for the next to join
    }

    private RtcApi() {
    }

    static void register(Backend b) {
        Map<String, Room> rooms = b.state.rtc;
        b.route("rtc/join", r -> {
            String id = r.need("room");
            String client = r.need("client");
            synchronized (rooms) {
                Room room = rooms.computeIfAbsent(id, k -> new Room());
                if (room.clients.size() >= 2) throw new Reply(1, "FULL");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("initiator", room.clients.isEmpty());
                data.put("clientId", client);
                data.put("messages", new ArrayList<>(room.waiting));
                room.waiting.clear();
                room.clients.add(client);
                room.inbox.put(client, new ArrayList<>());
                return data;
            }
        });
        b.route("rtc/send", r -> {
            String client = r.need("client");
            String message = r.need("message");
            synchronized (rooms) {
                Room room = member(rooms, r.need("room"), client);
                String other = other(room, client);
                (other == null ? room.waiting : room.inbox.get(other)).add(message);
                rooms.notifyAll();
                return null;
            }
        });
        b.route("rtc/poll", r -> {
            String id = r.need("room");
            String client = r.need("client");
            synchronized (rooms) {
                Room room = member(rooms, id, client);
                long end = System.currentTimeMillis() + HOLD_MS;
                for (long left = HOLD_MS; room.inbox.containsKey(client) && room.inbox.get(client).isEmpty() && left > 0;
                     left = end - System.currentTimeMillis()) {
                    rooms.wait(left);
                }
                List<String> box = room.inbox.get(client);
                if (box == null) return new ArrayList<>(); // left meanwhile
                List<String> out = new ArrayList<>(box);
                box.clear();
                return out;
            }
        });
        b.route("rtc/leave", r -> {
            String id = r.need("room");
            String client = r.need("client");
            synchronized (rooms) {
                Room room = rooms.get(id);
                if (room == null || !room.clients.remove(client)) return null;
                room.inbox.remove(client);
                String other = room.clients.isEmpty() ? null : room.clients.get(0);
                if (other == null) rooms.remove(id);
                else room.inbox.get(other).add("{\"type\":\"bye\"}");
                rooms.notifyAll();
                return null;
            }
        });
    }

    private static Room member(Map<String, Room> rooms, String id, String client) throws Reply {
        Room room = rooms.get(id);
        if (room == null || !room.clients.contains(client)) throw new Reply(2, "not in room " + id);
        return room;
    }

    private static String other(Room room, String client) {
        for (String c : room.clients) if (!c.equals(client)) return c;
        return null;
    }
}
