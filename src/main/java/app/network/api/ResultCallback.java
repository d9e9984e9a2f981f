/*
 * Generic result callback: success carries data of type T, error carries a message string.
 */
package app.network.api;

public interface ResultCallback<T> {
    void success(T data);
    void error(String message);
}
