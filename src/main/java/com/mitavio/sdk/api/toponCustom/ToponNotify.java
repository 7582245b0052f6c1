package com.mitavio.sdk.api.toponCustom;

/**
 * A bid notice from a default (strategy 0) TopOn custom adapter, handed to the loading strategy of
 * its placement; the bid managers take no action on it.
 */
public interface ToponNotify {
    /** The loader's ad for this notice went unready (a source id came back from a load). */
    void onToponCustomUnReady();
}
