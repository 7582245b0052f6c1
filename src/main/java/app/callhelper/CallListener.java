package app.callhelper;

import android.telecom.Call;

import call.model.CallInfo;

import org.jetbrains.annotations.NotNull;

// 通话监听器接口
public interface CallListener {
    /*
    * 当有新的通话进入时调用
    * @param call 新的通话对象
    */
    void onCallAdded(@NotNull Call call);

    /*
    * 当某个通话的状态发生变化时调用
    * @param updatedCall 更新后的通话信息
    */
    void onCallUpdated(@NotNull CallInfo updatedCall);

    /*
    * 当通话列表发生变化时调用
    */
    void onCallsChanged();
}
