/*
 * Attaches an interaction adapter to living mobs through the entity's extended properties under
 * ADAPTER_ID, and drives it from Forge events. Construction attaches the adapter when the config
 * enables the mob's default name. A player's right-click makes that player the partner and opens
 * the GUI_INTERACTION GUI. Hurts from living attackers go to the adapter. On each living update,
 * an active interaction whose partner can no longer interact is cancelled. Every handler skips
 * entities that have no adapter.
 */
package caltevan.server;

import caltevan.CalteVan;
import caltevan.common.MobTalkerCommonProxy;
import caltevan.common.MobTalkerConfig;
import caltevan.server.entity.BasicInteractionAdapter;
import caltevan.server.entity.IInteractionAdapter;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.EntityInteractEvent;

/**
 * Joins the interaction adapters to the host's entity events.
 */
public class ServerEventHandler
{
    /** The adapter's identifier among the entity's extended properties. */
    public static final String ADAPTER_ID = "CalteVan";

    /**
     * Null when the entity has no adapter.
     */
    public static IInteractionAdapter getAdapter(Entity entity)
    {
        // The cast holds because onEntityConstructing is what registers under ADAPTER_ID, and it
        // registers only BasicInteractionAdapter.
        return (IInteractionAdapter) entity.getExtendedProperties(ADAPTER_ID);
    }

    @ForgeSubscribe
    public void onEntityConstructing(EntityEvent.EntityConstructing event)
    {
        if (!(event.entity instanceof EntityLiving))
            return;

        // The adapter is built first because its default entity name decides whether to keep it; a
        // disabled mob's adapter is dropped. In the tests, with EnabledInteractions=Skeleton, both
        // type 0 and type 1 skeletons get one.
        BasicInteractionAdapter adapter = new BasicInteractionAdapter((EntityLiving) event.entity);

        if (MobTalkerConfig.isInteractionEnabled(adapter.getDefaultEntityName()))
        {
            event.entity.registerExtendedProperties(ADAPTER_ID, adapter);
        }
    }

    @ForgeSubscribe
    public void onEntityInteract(EntityInteractEvent event)
    {
        IInteractionAdapter adapter = getAdapter(event.target);
        EntityPlayer player = event.entityPlayer;

        // The partner is set before openGui, so the adapter already has its player when the
        // proxy's getServerGuiElement wraps it. The entity id travels as the x coordinate, with y
        // and z 0.
        if ((adapter != null) && adapter.canStartInteractionWith(player))
        {
            adapter.setPlayer(player);
            player.openGui(CalteVan.instance,
                    MobTalkerCommonProxy.GUI_INTERACTION,
                    player.field_70170_p,
                    event.target.field_70157_k,
                    0,
                    0);
        }
    }

    @ForgeSubscribe
    public void onLivingHurt(LivingHurtEvent event)
    {
        IInteractionAdapter adapter = getAdapter(event.entityLiving);
        Entity attacker = event.source.func_76346_g();

        // Damage whose source yields no living attacker is not passed on. The amount is passed
        // unchanged, so "hit 7 2.5" hands 2.5 to onHitByEntity.
        if ((adapter != null) && (attacker instanceof EntityLivingBase))
        {
            adapter.onHitByEntity((EntityLivingBase) attacker, event.source, event.ammount);
        }
    }

    @ForgeSubscribe
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event)
    {
        IInteractionAdapter adapter = getAdapter(event.entityLiving);

        // The open ServerInteractionHandler then fails its check and the host closes it.
        if ((adapter != null) && adapter.isActive() && !adapter.canInteractWithCurrentPartner())
        {
            // Cancelled while the partner is still set, and cleared only afterwards.
            adapter.onInteractionCanceled();
            adapter.clearPlayer();
        }
    }
}
