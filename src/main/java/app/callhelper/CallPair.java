/*
 * Holds two telecom calls as one CallState value, a primary one and a secondary one. Both are
 * final, are set once by the constructor and are exposed as public fields for code that handles
 * the pair together.
 */
package app.callhelper;

import android.telecom.Call;

import app.ads.CallState;

import org.jetbrains.annotations.NotNull;

// CallPair类，用于表示一对呼叫
public final class CallPair extends CallState {
    // 主呼叫
    @NotNull
    public final Call primaryCall;

    // 次要呼叫
    @NotNull
    public final Call secondaryCall;

    /**
     * 构造函数
     *
     * @param primaryCall   主呼叫对象，用于初始化primaryCall属性
     * @param secondaryCall 次要呼叫对象，用于初始化secondaryCall属性
     */
    public CallPair(@NotNull Call primaryCall, @NotNull Call secondaryCall) {
        this.primaryCall = primaryCall;
        this.secondaryCall = secondaryCall;
    }
}
