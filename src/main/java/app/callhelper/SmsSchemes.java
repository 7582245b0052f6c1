package app.callhelper;

import app.collections.ChooserItems;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

// 短信支持的协议
public final class SmsSchemes {

    // 将短信协议字符串数组转换为Set集合
    @NotNull
    public static final Set<String> schemes = ChooserItems.toSet(new String[]{"sms", "smsto", "mms", "mmsto"});

}
