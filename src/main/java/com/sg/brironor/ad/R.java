package com.sg.brironor.ad;

public final class R {
}
