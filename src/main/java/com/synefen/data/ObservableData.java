/*
 * Base for observable, JSON-serializable data. Change notifications go first to listeners
 * registered for the changed key, then to listeners registered for every key. Subclasses call
 * notifyListeners from their setters, and call super.read and super.write from their serializers.
 */
package com.synefen.data;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.SnapshotArray;

public class ObservableData implements Json.Serializable
{
    private ObjectMap<String, SnapshotArray<DataListener>> keyListeners = new ObjectMap<>();
    private SnapshotArray<DataListener> listeners = new SnapshotArray<>();

    public void addListener(DataListener listener)
    {
        listeners.add(listener);
    }

    public void addListener(String key, DataListener listener)
    {
        if (!keyListeners.containsKey(key))
        {
            keyListeners.put(key, new SnapshotArray<>());
        }

        keyListeners.get(key).add(listener);
    }

    protected void notifyListeners(String key, Object oldValue, Object newValue)
    {
        SnapshotArray<DataListener> listeners = keyListeners.get(key);
        if (listeners != null)
        {
            // begin snapshots the array, so a callback may add or remove listeners without
            // disturbing this pass; end must follow to release the snapshot.
            Object[] begin = listeners.begin();
            for (int i = 0, n = listeners.size; i < n; i++)
            {
                ((DataListener) begin[i]).onChanged(this, key, oldValue, newValue);
            }

            listeners.end();
        }

        Object[] begin = this.listeners.begin();
        for (int i = 0, n = this.listeners.size; i < n; i++)
        {
            ((DataListener) begin[i]).onChanged(this, key, oldValue, newValue);
        }

        this.listeners.end();
    }

    @Override
    public void write(Json json) {}

    @Override
    public void read(Json json, JsonValue jsonValue) {}
}
