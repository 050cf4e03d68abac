package caltevan.server.entity;

import caltevan.server.script.InteractionScript;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

/**
 * The init, loadNBTData and saveNBTData methods come from IExtendedEntityProperties.
 */
public interface IInteractionAdapter extends IExtendedEntityProperties
{
    EntityLiving getEntity();

    String getEntityName();

    String getDefaultEntityName();

    String getEntityKey();

    /**
     * Check hasScriptInstance() first; BasicInteractionAdapter throws when there is no script.
     */
    InteractionScript getScriptInstance();

    boolean hasScriptInstance();

    void init(Entity entity, World world);

    /**
     * Reads the adapter state from the given entityData CompoundTag
     * 
     * @param compound
     *            The CompoundTag to read from
     */
    void loadNBTData(NBTTagCompound compound);

    /**
     * Writes the adapter state in the given entityData CompoundTag
     * 
     * @param compound
     *            The CompoundTag to write in
     */
    void saveNBTData(NBTTagCompound compound);

    void onSpawn(World world);

    /**
     * In BasicInteractionAdapter the amount is subtracted from the attacker's love level.
     */
    void onHitByEntity(EntityLivingBase attacker, DamageSource source, float ammount);

    void onDeath();

    void onWorldChanged();

    /**
     * Checks whether an interaction between the given player and this entity can start.
     * <p/>
     * True if the interaction can take place, otherwise false.
     */
    boolean canStartInteractionWith(EntityPlayer player);

    boolean canInteractWith(EntityLivingBase entity);

    boolean canInteractWithCurrentPartner();

    boolean checkInteractionDistance(EntityLivingBase entity);

    boolean checkInteractionDistance();

    void onInteractionCanceled();

    /**
     * @return True if and only if the associated entity takes part in an interaction, otherwise false
     */
    boolean isActive();

    /**
     * BasicInteractionAdapter requires a non-null player and no active interaction.
     */
    void setPlayer(EntityPlayer player);

    void clearPlayer();

    /**
     * Gets the current conversation partner. Might be null.
     * 
     * @return EntityPlayer, the other partner in the conversation.
     */
    EntityPlayer getPlayer();

    /**
     * Returns the default level for entities without a stored entry.
     */
    double getLoveLevel(EntityLivingBase entity);

    double getDefaultLoveLevel();

    void setDefaultLoveLevel(double defaultLoveLevel);

    void setLoveLevel(EntityLivingBase entity, double level);

    void increaseLoveLevel(EntityLivingBase entity);

    void decreaseLoveLevel(EntityLivingBase entity);

    EntityLivingBase getFollowTarget();

    void setFollowTarget(EntityLivingBase entity);

    EntityLivingBase getEscortTarget();

    /**
     * BasicInteractionAdapter also makes the escort the follow target.
     */
    void setEscortTarget(EntityLivingBase entity);

    boolean shouldAttack(EntityLivingBase entity);

    EntityLivingBase getFocusTarget();

    void setFocusTarget(EntityLivingBase target);

    void stayAtPosition();

    /**
     * Null when the entity roams.
     */
    Vec3 getStayPosition();

    void roam();
}
