/*
 * Decides whether a player may start talking to the entity and keeps the state an interaction
 * needs. canStartInteractionWith requires a held ItemMobtalker, no current partner and the checks
 * in canInteractWith, then lazily creates the script; the caller still has to call setPlayer to
 * mark the adapter active, and clearPlayer to end it. Script variables read by loadNBTData wait in
 * _savedVariables until a script is created, and saveNBTData writes them back unchanged if none
 * was, so they survive for entities nobody talks to. Only love levels that differ from the default
 * are stored.
 */
package caltevan.server.entity;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.UUID;

import caltevan.common.item.ItemMobtalker;
import caltevan.server.script.InteractionScript;
import caltevan.server.script.InteractionScriptFactory;
import caltevan.server.script.MissingScriptException;
import caltevan.util.logging.MobTalkerLog;

import mobtalkerscript.v2.compiler.MtsSyntaxError;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Per-entity interaction state: the current partner, a lazily created script, love levels keyed by
 * UUID, and movement targets. It is persisted under the "CalteVan" tag.
 */
public class BasicInteractionAdapter implements IInteractionAdapter
{
    protected static final double MAX_INTERACTION_DISTANCE = 3.0;

    /** The associated entity. Non-null. */
    protected final EntityLiving _entity;
    /** The entity key. Computed on first access. */
    protected String _entityKey;
    /** The associated player. Might be null. */
    protected EntityPlayer _partner;
    /** The script instance. Created when the first interaction starts. */
    protected InteractionScript _script;
    /** Whether or not the entity can be talked to while in water. */
    protected final boolean _allowInWater;
    /** Whether or not the entity can be talked to while in the air. */
    protected final boolean _allowInAir;
    /** Map of all LoveLevels for this entity. */
    protected final HashMap<UUID, Double> _loveList;
    /** The default love level for entities without an entry. */
    protected double _defaultLoveLevel;

    /**
     * setEscortTarget also writes this field, but setFollowTarget never touches the escort target.
     */
    protected EntityLivingBase _followTarget;
    protected EntityLivingBase _escortTarget;
    protected EntityLivingBase _focusTarget;
    /**
     * Null means roaming; stayAtPosition snapshots the entity's current coordinates and roam
     * clears it.
     */
    protected Vec3 _stayPoint;

    /**
     * Tag read by loadNBTData that is waiting for a script; createScriptInstance applies and then
     * drops it, and saveNBTData writes it back as is while no script exists.
     */
    private NBTTagCompound _savedVariables;

    public BasicInteractionAdapter(EntityLiving entity)
    {
        Preconditions.checkNotNull(entity);

        _entity = entity;
        // Both flags are fixed to false and final, so the water and ground checks in
        // canInteractWith always apply.
        _allowInWater = false;
        _allowInAir = false;
        _loveList = Maps.newHashMapWithExpectedSize(1);
        _defaultLoveLevel = 0d;
    }

    @Override
    public final EntityLiving getEntity()
    {
        return _entity;
    }

    @Override
    public String getEntityName()
    {
        // Falls back to getDefaultEntityName when func_94056_bM is false.
        return _entity.func_94056_bM() ? _entity.func_94057_bL() : getDefaultEntityName();
    }

    @Override
    public String getDefaultEntityName()
    {
        // Looked up by the exact runtime class, so the result is whatever EntityList.field_75626_c
        // holds for that class.
        return (String) EntityList.field_75626_c.get(_entity.getClass());
    }

    @Override
    public String getEntityKey()
    {
        // Computed once by EntityName.get and cached; later calls keep returning that first value
        // even if EntityName.get would now give a different one.
        if (_entityKey == null)
        {
            _entityKey = EntityName.get(_entity);
        }
        return _entityKey;
    }

    @Override
    public boolean hasScriptInstance()
    {
        return _script != null;
    }

    @Override
    public InteractionScript getScriptInstance()
    {
        // Throws instead of returning null; callers check hasScriptInstance first, since the
        // script exists only after a successful canStartInteractionWith.
        if (_script == null)
            throw new NullPointerException("Adapter has no script instance!");

        return _script;
    }

    private void createScriptInstance() throws IOException
    {
        // If the factory throws, _script stays null and _savedVariables is kept, so a later
        // attempt can still restore the variables.
        _script = InteractionScriptFactory.instance().createInstanceFor(this);

        // Restore saved variables after the script has loaded
        if (_savedVariables != null)
        {
            MobTalkerLog.finer("Reading SavedVariables for '%s'", getDefaultEntityName());
            try
            {
                loadSavedVariablesFromNBT(_savedVariables);
            }
            catch (Exception ex)
            {
                MobTalkerLog.severe("Error while reading SavedVariables", ex);
            }
            // The tag is dropped even when deserializing failed, so those variables are lost and
            // the next save writes the script's own state instead.
            _savedVariables = null;
        }
    }

    @Override
    @Deprecated
    public final void init(Entity entity, World world)
    {
        // Only asserts that the same entity is passed; the check runs only when JVM assertions are
        // enabled.
        assert _entity.equals(entity);
    }

    @Override
    public void onSpawn(World world)
    {}

    @Override
    public void onHitByEntity(EntityLivingBase attacker, DamageSource source, float ammount)
    {
        // The cast truncates toward zero: a level of 0 hit for 2.5 becomes -2, and a level of 1.7
        // hit for 0.5 becomes 1; a null attacker fails the null check in getLoveLevel.
        int level = (int) (getLoveLevel(attacker) - ammount);

        MobTalkerLog.fine("'%s' attacked '%s' for '%s'",
                EntityName.get(attacker),
                getDefaultEntityName(),
                ammount);

        setLoveLevel(attacker, level);
    }

    @Override
    public void onDeath()
    {}

    @Override
    public void onWorldChanged()
    {}

    @Override
    public boolean canStartInteractionWith(EntityPlayer player)
    {
        Preconditions.checkNotNull(player, "player");

        ItemStack holdItemStack = player.func_70694_bm();

        // Without a held stack whose item is an ItemMobtalker, nothing else is checked and the
        // request is refused.
        if (holdItemStack != null &&
            holdItemStack.func_77973_b() instanceof ItemMobtalker)
        {
            if (isActive())
            {
                // A repeat request from the current partner throws IllegalStateException instead
                // of returning false; any other player is simply refused.
                Preconditions.checkState(!player.equals(_partner),
                        "%s tried to start interaction with %s twice",
                        EntityName.get(player),
                        getEntityName());

                MobTalkerLog.fine("'%s' requested interaction with '%s', who is currently interacting with '%s'",
                        EntityName.get(player),
                        getDefaultEntityName(),
                        EntityName.get(_partner));
                return false;
            }
            else
            {
                if (!canInteractWith(player))
                    return false;

                // We're all set, let's start the conversation
                if (!hasScriptInstance())
                {
                    try
                    {
                        MobTalkerLog.fine("Creating script instance for '%s'", getDefaultEntityName());
                        createScriptInstance();
                    }
                    catch (MissingScriptException ex)
                    {
                        ChatMessageComponent msg = new ChatMessageComponent();
                        msg.func_111059_a(EnumChatFormatting.RED);
                        msg.func_111079_a(String.format("Interactions for '%s' are enabled but no script is available!",
                                getDefaultEntityName()));
                        player.func_70006_a(msg);

                        return false;
                    }
                    catch (MtsSyntaxError ex)
                    {
                        ChatMessageComponent msg = new ChatMessageComponent();
                        msg.func_111059_a(EnumChatFormatting.RED);
                        msg.func_111079_a(ex.getMessage());
                        player.func_70006_a(msg);

                        return false;
                    }
                    catch (Exception ex)
                    {
                        ChatMessageComponent msg = new ChatMessageComponent();
                        msg.func_111059_a(EnumChatFormatting.RED);
                        msg.func_111079_a("Unable to create script: " + ex.getMessage());
                        player.func_70006_a(msg);

                        MobTalkerLog.warning("Unable to create a script instance for '%s'",
                                ex,
                                getDefaultEntityName());

                        return false;
                    }
                }

                // True does not set the partner: isActive stays false until the caller calls
                // setPlayer.
                return true;
            }
        }
        else
        {
            MobTalkerLog.fine("'%s' wants to interact with '%s', but does not hold a MobTalker item",
                    EntityName.get(player),
                    getDefaultEntityName());
            return false;
        }
    }

    @Override
    public boolean canInteractWith(EntityLivingBase entity)
    {
        // Null is refused, so canInteractWithCurrentPartner is false while there is no partner.
        if (entity == null)
            return false;

        // Checks run in this order and stop at the first failure: the entity's water, ground and
        // func_70133_I flags, then whether the partner passes func_70089_S, then the distance;
        // each failure logs the partner's name at info level.
        if (!_allowInWater &&
            _entity.func_70090_H())
        {
            MobTalkerLog.info("Cannot interact with '%s': Entity is in water",
                    EntityName.get(entity));

            return false;
        }

        if (!_allowInAir &&
            !_entity.field_70122_E)
        {
            MobTalkerLog.info("Cannot interact with '%s': Entity is not on the ground",
                    EntityName.get(entity));

            return false;
        }

        if (_entity.field_70133_I)
        {
            MobTalkerLog.info("Cannot interact with '%s': Entity velocity changed",
                    EntityName.get(entity));

            return false;
        }

        if (!entity.func_70089_S())
        {
            MobTalkerLog.info("Cannot interact with '%s': Entity partner is not alive",
                    EntityName.get(entity));

            return false;
        }

        if (!checkInteractionDistance(entity))
        {
            MobTalkerLog.info("Cannot interact with '%s': Out of Interaction distance",
                    EntityName.get(entity));

            return false;
        }

        return true;
    }

    @Override
    public boolean canInteractWithCurrentPartner()
    {
        return canInteractWith(_partner);
    }

    @Override
    public boolean checkInteractionDistance(EntityLivingBase entity)
    {
        Preconditions.checkNotNull(entity);

        // Rounding up does not change which distances pass: 2.1 becomes 3 and passes, 3.2 becomes
        // 4 and fails, so the limit is a distance of at most 3.0.
        return Math.ceil(_entity.func_70032_d(entity)) <= MAX_INTERACTION_DISTANCE;
    }

    @Override
    public boolean checkInteractionDistance()
    {
        // Unlike canInteractWithCurrentPartner, this throws NullPointerException from checkNotNull
        // when there is no partner.
        return checkInteractionDistance(_partner);
    }

    @Override
    public void onInteractionCanceled()
    {}

    @Override
    public EntityPlayer getPlayer()
    {
        return _partner;
    }

    @Override
    public void setPlayer(EntityPlayer player)
    {
        Preconditions.checkNotNull(player);
        // A partner cannot be replaced directly; clearPlayer must come first, or
        // IllegalStateException is thrown.
        Preconditions.checkState(!isActive());

        _partner = player;
    }

    @Override
    public void clearPlayer()
    {
        _partner = null;
    }

    @Override
    public boolean isActive()
    {
        return _partner != null;
    }

    @Override
    public double getLoveLevel(EntityLivingBase entity)
    {
        Preconditions.checkNotNull(entity);
        UUID entityID = entity.func_110124_au();

        // Entities without an entry get the current default, so changing the default moves all of
        // them at once, while stored entries keep their values.
        if (!_loveList.containsKey(entityID))
        {
            return getDefaultLoveLevel();
        }

        return _loveList.get(entityID);
    }

    @Override
    public double getDefaultLoveLevel()
    {
        return _defaultLoveLevel;
    }

    @Override
    public void setDefaultLoveLevel(double defaultLoveLevel)
    {
        _defaultLoveLevel = defaultLoveLevel;
    }

    @Override
    public void setLoveLevel(EntityLivingBase entity, double level)
    {
        MobTalkerLog.fine("Setting LoveLevel for '%s' on '%s' to '%s'",
                getDefaultEntityName(),
                EntityName.get(entity),
                level);
        UUID id = entity.func_110124_au();

        // Only values that differ from the default are stored: with default 0, setting 0 removes
        // the entry and setting -1 stores it; entries that equal a default set later stay until
        // they are set again.
        if (level == getDefaultLoveLevel())
        {
            _loveList.remove(id);
        }
        else
        {
            _loveList.put(id, level);
        }
    }

    @Override
    public void increaseLoveLevel(EntityLivingBase entity)
    {
        setLoveLevel(entity, getLoveLevel(entity) + 1);
    }

    @Override
    public void decreaseLoveLevel(EntityLivingBase entity)
    {
        // With default 0 and a stored level of 1, this gives 0 and removes the entry.
        setLoveLevel(entity, getLoveLevel(entity) - 1);
    }

    @Override
    public EntityLivingBase getEscortTarget()
    {
        return _escortTarget;
    }

    @Override
    public void setEscortTarget(EntityLivingBase entity)
    {
        _escortTarget = entity;
        setFollowTarget(entity);
    }

    @Override
    public EntityLivingBase getFollowTarget()
    {
        return _followTarget;
    }

    @Override
    public void setFollowTarget(EntityLivingBase entity)
    {
        _followTarget = entity;
    }

    @Override
    public boolean shouldAttack(EntityLivingBase entity)
    {
        // Do not attack the player doing the interaction
        if (entity == _partner)
            return false;

        // Any other entity is attacked only below 0, so under the default of 0 it is not attacked
        // until its level drops, for example after one hit for 1 point.
        return getLoveLevel(entity) < 0;
    }

    @Override
    public EntityLivingBase getFocusTarget()
    {
        return _focusTarget;
    }

    @Override
    public void setFocusTarget(EntityLivingBase target)
    {
        _focusTarget = target;
    }

    @Override
    public void stayAtPosition()
    {
        _stayPoint = Vec3.func_72443_a(_entity.field_70165_t, _entity.field_70163_u, _entity.field_70161_v);
    }

    @Override
    public Vec3 getStayPosition()
    {
        return _stayPoint;
    }

    @Override
    public void roam()
    {
        _stayPoint = null;
    }

    @Override
    public void saveNBTData(NBTTagCompound compound)
    {
        NBTTagCompound saveData = new NBTTagCompound();

        // Each section has its own try, so a failure in one still saves the other; the "CalteVan"
        // tag is written even if both fail.
        try
        {
            saveData.func_74782_a("LoveLevels", saveLoveLevelsToNBT());
        }
        catch (Exception ex)
        {
            MobTalkerLog.severe("Error while saving LoveLevels", ex);
        }

        try
        {
            // Without a script, the variables still held in _savedVariables are written as read.
            if (hasScriptInstance())
            {
                MobTalkerLog.finer("Saving SavedVariables for '%s'", getDefaultEntityName());

                saveData.func_74766_a("SavedVariables", saveSavedVariablesToNBT());
            }
            else if (_savedVariables != null)
            {
                saveData.func_74766_a("SavedVariables", _savedVariables);
            }
        }
        catch (Exception ex)
        {
            MobTalkerLog.severe("Error while saving SavedVariables", ex);
        }

        compound.func_74766_a("CalteVan", saveData);
    }

    protected NBTTagCompound saveLoveLevelsToNBT()
    {
        NBTTagCompound compound = new NBTTagCompound();

        // Only stored entries are written, keyed by UUID string; the default love level itself is
        // never saved, so a freshly built adapter has 0 again after loading until it is set.
        for (UUID entityID : _loveList.keySet())
        {
            String entityIDstr = entityID.toString();
            double loveLevel = _loveList.get(entityID);

            MobTalkerLog.finest("Saving LoveLevel for '%s': %s", entityIDstr, loveLevel);

            compound.func_74780_a(entityIDstr, loveLevel);
        }

        return compound;
    }

    protected NBTTagCompound saveSavedVariablesToNBT()
    {
        return _script.serialize();
    }

    @Override
    public void loadNBTData(NBTTagCompound compound)
    {
        // Without the tag nothing changes, including love levels already in memory.
        if (!compound.func_74764_b("CalteVan"))
            return;

        NBTTagCompound mtTag = compound.func_74775_l("CalteVan");

        try
        {
            NBTTagCompound llCompound = mtTag.func_74775_l("LoveLevels");
            // Entries are merged into the existing map rather than replacing it; a key that is not
            // a UUID or a tag that is not a double throws, which is logged, and entries read
            // before it are kept.
            loadLoveLevelsFromNBT(llCompound);
        }
        catch (Exception ex)
        {
            MobTalkerLog.severe("Error while reading LoveLevels", ex);
        }

        if (mtTag.func_74764_b("SavedVariables"))
        {
            // Kept rather than applied: only createScriptInstance reads it, so it does not reach a
            // script that already exists.
            _savedVariables = mtTag.func_74775_l("SavedVariables");
        }
    }

    @SuppressWarnings("unchecked")
    protected void loadLoveLevelsFromNBT(NBTTagCompound compound)
    {
        Collection<NBTTagDouble> llTags = compound.func_74758_c();

        for (NBTTagDouble llTag : llTags)
        {
            UUID entityID = UUID.fromString(llTag.func_74740_e());
            double level = llTag.field_74755_a;

            MobTalkerLog.finest("Reading LoveLevel for '%s': %s", entityID, level);

            _loveList.put(entityID, level);
        }
    }

    protected void loadSavedVariablesFromNBT(NBTTagCompound compound)
    {
        _script.deserialize(compound);
    }

    /**
     * Helpers for subclasses that register a task with the given priority in the entity's
     * field_70714_bg and field_70715_bh lists.
     */
    protected void addAITask(int prio, EntityAIBase task)
    {
        _entity.field_70714_bg.func_75776_a(prio, task);
    }

    protected void addTargetAITask(int prio, EntityAIBase task)
    {
        _entity.field_70715_bh.func_75776_a(prio, task);
    }
}
