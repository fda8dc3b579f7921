package uyl.cn.kyduser.bean;

/**
 * A voice prompt to play at a time: id names the prompt (e.g. contains "into_car_3min"), time is
 * when to play it, in milliseconds since 1970.
 */
public class PlayAudioBean {
    private String id;
    private long time;

    public String getId() {
        return id;
    }

    public long getTime() {
        return time;
    }
}
