/*
 * A shared CallState with no data that stands for the idle state and is used only through
 * INSTANCE.
 */
package app.callhelper;

import app.ads.CallState;

import org.jetbrains.annotations.NotNull;

// 表示当前通话状态为IDLE状态
public final class IdleCallState extends CallState {
    @NotNull
    public static final IdleCallState INSTANCE = new IdleCallState();
}
