// Stand-in for FML: the GUI handlers of the mods, by mod instance.
package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public class NetworkRegistry
{
    private static final NetworkRegistry INSTANCE = new NetworkRegistry();

    private final Map<Object, IGuiHandler> _guiHandlers = new HashMap<Object, IGuiHandler>();

    public static NetworkRegistry instance()
    {
        return INSTANCE;
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler)
    {
        _guiHandlers.put(mod, handler);
    }

    /** The server side of EntityPlayer.openGui: the container that the mod's handler builds. */
    public Container getServerGuiElement(Object mod, int modGuiId, EntityPlayer player, World world, int x, int y, int z)
    {
        return (Container) _guiHandlers.get(mod).getServerGuiElement(modGuiId, player, world, x, y, z);
    }
}
