/*
 * Reports whether an initialization succeeded or failed with a message.
 */
package app.ads;

public interface InitCallback {

    void onInitSuccess();

    void onInitError(String msg);
}
