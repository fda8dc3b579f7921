// Stand-in for the app's backend: a reply with a code other than 100 (success).
package backend;

public class Reply extends Exception {
    public final int code;
    public final Object data;

    public Reply(int code, String message) {
        this(code, message, null);
    }

    public Reply(int code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }
}
