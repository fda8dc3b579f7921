package uyl.cn.kyduser.bean.content

// 聊天音频模版
data class TalkAudioBean(//语音信息
    var P: AudioBean
) : TalkBaseRecordBean()
