package com.google.gson.internal;

import matching.Matcher2;
import requestlog.RequestLogger;

/**
 * Project class kept in this package by the shrinker: the matcher shared by every cache type but
 * the memory cache, which never matches; this one matches every request.
 */
public final class DefaultMatcher<R> implements Matcher2<R> {
    @Override
    public boolean matches(Object request, RequestLogger logger) {
        return true;
    }
}
