// Stand-in for FML: the items that mods register, by mod id and name.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.Loader;

import net.minecraft.item.Item;

public class GameRegistry
{
    private static final Map<String, Item> _items = new HashMap<String, Item>();

    public static void registerItem(Item item, String name)
    {
        _items.put(Loader.activeModId() + ":" + name, item);
    }

    public static Item findItem(String modId, String name)
    {
        return _items.get(modId + ":" + name);
    }
}
