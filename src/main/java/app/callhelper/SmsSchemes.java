package app.callhelper;

import kotlin.collections.ArraysKt;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

// 短信支持的协议
public final class SmsSchemes {

    // 将短信协议字符串数组转换为Set集合
    @NotNull
    public static final Set<String> schemes = ArraysKt.toSet(new String[]{"sms", "smsto", "mms", "mmsto"});

}
