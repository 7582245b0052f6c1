/*
 * Receives the result of the TextToSpeech engine's initialisation. When the shared engine exists,
 * it speaks a single space with QUEUE_FLUSH under utterance id "warm". It then passes the callback
 * true only for status 0, TextToSpeech.SUCCESS. The space is queued whether or not initialisation
 * succeeded.
 */
package app.callhelper;

import android.speech.tts.TextToSpeech;

import kotlin.jvm.functions.Function1;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    // 传入的回调函数
    public final Function1 callback;

    // 开始时间初始化
    public TtsInitListener(long startTime, Function1 function1) {
        this.callback = function1;
    }

    // 初始化完成回调
    @Override
    public final void onInit(int i) {
        // 判断初始化是否成功
        boolean z = i == 0;

        // 获取当前时间
        System.currentTimeMillis();

        // 播放一个空格字符串
        TextToSpeech textToSpeech = TtsManager.tts;
        if (textToSpeech != null) {
            // QUEUE_FLUSH drops anything already queued on the engine before this utterance.
            textToSpeech.speak(" ", TextToSpeech.QUEUE_FLUSH, null, "warm");
        }

        // 回调初始化结果
        callback.invoke(z);
    }
}
