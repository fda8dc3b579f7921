// Stand-in for Easemob/Hyphenate IM (com.hyphenate, not usable here): the client. Its server is the backend stand-in, at the
// base URL in the system property kyduser.im (endpoints im/login, im/poll, im/logout). login and logout run on a worker
// thread and call back there; after login a receive thread long-polls im/poll and hands each batch to the message
// listeners; when a poll fails it reports onDisconnected(2), signs in again every second and reports onConnected.
package com.hyphenate.chat;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    // error codes as the SDK reports them
    private static final int GENERAL_ERROR = 1;
    private static final int NETWORK_ERROR = 2;
    private static final int USER_ALREADY_LOGIN = 200;

    private final OkHttpClient http = new OkHttpClient.Builder().readTimeout(40, TimeUnit.SECONDS).build();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager();
    private Context context;
    private volatile Session session;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** A new application (process) starts a fresh client: no user, no listeners of the old one. */
    public void init(Context context, EMOptions options) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (this.context != null && this.context != app) {
            Session s = session;
            session = null;
            if (s != null) s.end();
            connectionListeners.clear();
            chatManager.listeners.clear();
        }
        this.context = app;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public boolean isConnected() {
        Session s = session;
        return s != null && s.connected;
    }

    public String getCurrentUser() {
        Session s = session;
        return s == null ? null : s.user;
    }

    public String getAccessToken() {
        Session s = session;
        return s == null ? null : s.token;
    }

    public void login(String username, String password, EMCallBack callback) {
        new Thread(() -> {
            if (context == null) {
                callback.onError(GENERAL_ERROR, "EMClient.init has not been called");
                return;
            }
            if (session != null) {
                callback.onError(USER_ALREADY_LOGIN, "User is already login");
                return;
            }
            Session s;
            try {
                s = new Session(username, password, signIn(null, username, password));
            } catch (ImError e) {
                callback.onError(e.code, e.getMessage());
                return;
            }
            synchronized (this) {
                if (session != null) {
                    callback.onError(USER_ALREADY_LOGIN, "User is already login");
                    return;
                }
                session = s;
            }
            callback.onSuccess();
            for (EMConnectionListener l : connectionListeners) l.onConnected();
            new Thread(s, "EMClient-receive").start();
        }, "EMClient-login").start();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        Session s;
        synchronized (this) {
            s = session;
            session = null;
        }
        if (s != null) s.end();
        new Thread(() -> {
            if (s != null) {
                try {
                    post(null, "im/logout", "username", s.user); // ends the poll the server may still hold
                } catch (ImError ignored) {
                }
            }
            callback.onSuccess();
        }, "EMClient-logout").start();
    }

    private String signIn(Session s, String username, String password) throws ImError {
        return post(s, "im/login", "username", username, "password", password).getAsJsonObject().get("token").getAsString();
    }

    /** POSTs a form to the IM server; the reply's data, or ImError with the reply's code (2 when the server can't be reached). */
    private JsonElement post(Session s, String path, String... fields) throws ImError {
        String base = System.getProperty("kyduser.im");
        if (base == null || base.isEmpty()) throw new ImError(NETWORK_ERROR, "no IM server (kyduser.im is not set)");
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Call call = http.newCall(new Request.Builder()
                .url(base + (base.endsWith("/") ? "" : "/") + path).post(form.build()).build());
        if (s != null) {
            s.call = call;
            if (s.ended) call.cancel();
        }
        try (Response response = call.execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            int code = reply.get("code").getAsInt();
            if (code != 100) throw new ImError(code, reply.get("msg").getAsString());
            return reply.get("data");
        } catch (IOException | RuntimeException e) {
            throw new ImError(NETWORK_ERROR, e.toString());
        }
    }

    private static final class ImError extends Exception {
        final int code;

        ImError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One signed-in user; its run() is the receive loop, until logout ends it. */
    private final class Session implements Runnable {
        final String user;
        final String password;
        volatile String token;
        volatile boolean connected = true;
        volatile boolean ended;
        volatile Call call;

        Session(String user, String password, String token) {
            this.user = user;
            this.password = password;
            this.token = token;
        }

        void end() {
            ended = true;
            Call c = call;
            if (c != null) c.cancel();
        }

        @Override
        public void run() {
            while (!ended) {
                JsonElement batch;
                try {
                    batch = post(this, "im/poll", "username", user);
                } catch (ImError e) {
                    if (ended) return;
                    connected = false;
                    for (EMConnectionListener l : connectionListeners) l.onDisconnected(NETWORK_ERROR);
                    if (!reconnect()) return;
                    continue;
                }
                List<EMMessage> messages = new ArrayList<>();
                for (JsonElement m : batch.getAsJsonArray()) {
                    JsonObject o = m.getAsJsonObject();
                    messages.add(new EMMessage(EMMessage.Type.valueOf(o.get("type").getAsString()),
                            new EMTextMessageBody(o.get("text").getAsString())));
                }
                if (ended || messages.isEmpty()) continue;
                for (EMMessageListener l : chatManager.listeners) l.onMessageReceived(messages);
            }
        }

        /** Signs in again every second until it gets through (true) or logout ends the session (false). */
        private boolean reconnect() {
            while (true) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return false;
                }
                if (ended) return false;
                try {
                    token = signIn(this, user, password);
                } catch (ImError e) {
                    continue;
                }
                if (ended) return false;
                connected = true;
                for (EMConnectionListener l : connectionListeners) l.onConnected();
                return true;
            }
        }
    }
}
