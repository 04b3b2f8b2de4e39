package best.cricket.game.core.text;

import java.util.HashMap;

/**
 * Singleton map of font factories by name; they are disposed when the cache is released.
 */
public class FontCache
{
    private static FontCache instance;

    private HashMap<String, FontFactory> entries = new HashMap<>();

    public static FontCache getInstance()
    {
        if (instance == null)
        {
            instance = new FontCache();
        }
        return instance;
    }

    /**
     * A factory added under a name already in the map replaces the earlier one.
     */
    public void add(String name, FontFactory factory)
    {
        entries.put(name, factory);
    }

    /**
     * Factories are disposed before the singleton is dropped; with no instance it only clears the
     * field.
     */
    public static void release()
    {
        if (instance != null)
        {
            instance.disposeAll();
        }

        instance = null;
    }

    /**
     * Factories stay in the map after disposal.
     */
    public void disposeAll()
    {
        for (String name : entries.keySet())
        {
            FontFactory factory = entries.get(name);
            factory.dispose();
        }
    }
}
