package app.wheel;

import adapter.WheelAdapter;

import java.util.Collections;
import java.util.List;

import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.text.Subtitle;

public final class CueList implements WheelAdapter, Subtitle {
    public final List cues;

    public CueList(List cues) {
        this.cues = cues;
    }

    /**
     * 返回给定时间戳处可见的提示列表
     *
     * @param timeUs <p> The timestamp, in microseconds.
     */
    @Override
    public List getCues(long timeUs) {
        // Every cue is visible from time 0 onward. A negative time sees none.
        return timeUs >= 0 ? cues : Collections.emptyList();
    }

    /**
     * 返回cue的事件时间戳，单位为微秒
     *
     * @param index 要从0开始检索的提示索引( < {@link #getEventTimeCount()})。
     *              timestamps按递增顺序返回。
     */
    @Override
    public long getEventTime(int index) {
        // There is a single event, at time 0, so only index 0 is valid.
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    /**
     * 返回列表中的事件数。
     *
     * @return 列表中的事件数。
     */
    @Override
    public int getEventTimeCount() {
        return 1;
    }

    /**
     * 返回列表中的条目数。
     *
     * @return 列表中的条目数。
     */
    @Override
    public int size() {
        return cues.size();
    }

    @Override
    public Object getItem(int index) {
        // An out-of-range index yields an empty string instead of throwing.
        if (index < 0 || index >= cues.size())
            return "";
        return cues.get(index);
    }

    /**
     * 返回相同时间戳或更晚的下一个事件的索引
     *
     * @param timeUs <p> The timestamp, in microseconds.
     */
    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // The only event is at 0. From time 0 on there is no later event, hence -1.
        return timeUs < 0 ? 0 : -1;
    }
}
