/*
 * Callback given the source, the changed key, and the notifier's old and new values.
 */
package com.synefen.data;

public interface DataListener
{
    void onChanged(ObservableData data, String key, Object oldValue, Object newValue);
}
