package app.callhelper;

import android.telecom.Call;

import call.model.AudioRoute;

import org.jetbrains.annotations.NotNull;

// 通话监听器接口
public interface CallListener {
    /*
    * 当有新的通话进入时调用
    * @param call 新的通话对象
    */
    default void onCallAdded(@NotNull Call call) { onCallUpdated(call); }

    /*
    * 当某个通话的状态发生变化时调用
    * @param updatedCall 更新后的通话信息
    */
    void onCallUpdated(Call updatedCall);

    /*
    * 当通话列表发生变化时调用
    */
    void onCallsChanged();

    // 通话音频路由变化时调用
    void onAudioRouteChanged(AudioRoute route);
}
