package com.melverex.kanglishop.net;

/**
 * Receives the answer of one HttpRequest call on the main thread: dataBack with the body (empty on
 * a failure), then finishBack.
 */
public interface HttpCallBack {
    void dataBack(String result, int order);

    void finishBack();
}
