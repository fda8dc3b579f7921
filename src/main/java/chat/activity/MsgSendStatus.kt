/*
 * Names the three send-state codes, 0 to 2, as mutable companion fields.
 */
package chat.activity

import java.io.Serializable

class MsgSendStatus : Serializable{
    companion object {
        var SENDING = 0
        var SENT = 1
        var FAILED = 2
    }
}
