/*
 * A CallState that carries exactly one telecom Call, fixed at construction and exposed as a public
 * final field.
 */
package app.callhelper;

import android.telecom.Call;

import app.ads.CallState;

import org.jetbrains.annotations.NotNull;

// CallWrapper类，用于包装一个通话
public final class CallWrapper extends CallState {
    // 定义一个常量属性call，用于存储通话信息
    @NotNull
    public final Call call;

    public CallWrapper(@NotNull Call call) {
        this.call = call;
    }
}
