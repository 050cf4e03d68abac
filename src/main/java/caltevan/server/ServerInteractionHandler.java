/*
 * Container that ties an open interaction to one adapter; it holds a single slot and stays usable
 * only for the adapter's current partner.
 */
package caltevan.server;

import caltevan.server.entity.IInteractionAdapter;
import caltevan.util.logging.MobTalkerLog;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;

public class ServerInteractionHandler extends Container
{
    protected final IInteractionAdapter _adapter;

    public ServerInteractionHandler(IInteractionAdapter adapter)
    {
        _adapter = adapter;
        // A single dummy slot, placed out of bounds
        this.func_75146_a(new Slot(new InventoryBasic("FakeInventory", false, 1), 0, -999, -999));
    }

    public IInteractionAdapter getAdapter()
    {
        return _adapter;
    }

    @Override
    public final boolean func_75145_c(EntityPlayer player)
    {
        // Reference comparison: once the adapter's partner is cleared to null or changed, the
        // original player no longer passes.
        return _adapter.getPlayer() == player;
    }

    @Override
    public void func_75134_a(EntityPlayer player)
    {
        MobTalkerLog.fine("ServerInteractionHandler closed");
    }
}
