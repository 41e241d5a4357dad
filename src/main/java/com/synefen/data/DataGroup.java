/*
 * Keeps one instance of every section type in a static registry of parallel key and class lists.
 * That registry is shared by all groups, and register must run before reset or read for a type to
 * be included. reset and read both walk the registry in registration order to fill the map. read
 * falls back to a default instance when a section is missing or fails to parse. Each section gets
 * a listener that re-announces its changes on the group under the section's key, so one listener
 * on the group sees every section.
 */
package com.synefen.data;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;

import java.util.Iterator;

public class DataGroup extends DataSection
{
    /**
     * Parallel to types, so index i of both lists describes one registration; a duplicate key or
     * class is not rejected.
     */
    private static final Array<String> keys = new Array<>();
    private static final Array<Class<? extends DataSection>> types = new Array<>();

    private ObjectMap<String, DataSection> sections = new ObjectMap<>();

    public static void register(String key, Class<? extends DataSection> type)
    {
        keys.add(key);
        types.add(type);
    }

    /**
     * Linear scan by class identity. It returns null when the class was never registered, or when
     * its key has no entry yet, such as before reset or read.
     */
    public <T extends DataSection> T getSection(Class<T> type)
    {
        for (int i = 0, n = types.size; i < n; i++)
        {
            if (types.get(i) == type)
            {
                String key = keys.get(i);
                return type.cast(sections.get(key));
            }
        }

        return null;
    }

    @Override
    public void reset()
    {
        for (int i = 0, n = keys.size; i < n; i++)
        {
            String key = keys.get(i);
            Class<? extends DataSection> type = types.get(i);
            try
            {
                // Needs an accessible no-argument constructor. On any failure the trace is printed
                // and that key keeps whatever section it had before.
                DataSection inst = type.newInstance();
                inst.reset();
                inst.addListener(new SectionChangeListener(this, key, inst));
                sections.put(key, inst);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void read(Json json, JsonValue jsonValue)
    {
        super.read(json, jsonValue);

        for (int i = 0, n = keys.size; i < n; i++)
        {
            String key = keys.get(i);
            Class<? extends DataSection> type = types.get(i);

            try
            {
                DataSection t = json.readValue(key, type, jsonValue);
                // A missing key makes readValue return null; throwing here sends that case down
                // the same fallback path as a parse error.
                if (t == null) throw new Exception("null");
                sections.put(key, t);
                t.addListener(new SectionAddedListener(this, key, t));
            }
            catch (Exception e)
            {
                e.printStackTrace();
                try
                {
                    DataSection inst = type.newInstance();
                    inst.reset();
                    sections.put(key, inst);
                    inst.addListener(new SectionFallbackListener(this, key, inst));
                }
                catch (Exception e2)
                {
                    e2.printStackTrace();
                }
            }
        }
    }

    @Override
    public void write(Json json)
    {
        super.write(json);

        // Writes whatever the map holds, in the map's iteration order rather than registration
        // order.
        Iterator<String> iterator = sections.keys().iterator();

        while (iterator.hasNext())
        {
            String key = iterator.next();
            json.writeValue(key, sections.get(key));
        }
    }
}
