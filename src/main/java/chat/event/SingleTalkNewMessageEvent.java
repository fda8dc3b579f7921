package chat.event;

import com.bririra.order.bean.BaseTransferBean;

/**
 * A new message of an order chat arrived over IM: F the sender, C the message.
 */
public class SingleTalkNewMessageEvent {
    public final String F;
    public final BaseTransferBean C;

    public SingleTalkNewMessageEvent(String F, BaseTransferBean C) {
        this.F = F;
        this.C = C;
    }
}
