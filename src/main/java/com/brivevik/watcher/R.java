package com.brivevik.watcher;

public final class R {
}
