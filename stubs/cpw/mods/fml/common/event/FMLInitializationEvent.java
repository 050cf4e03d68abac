// Stand-in for FML: the init lifecycle event.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent
{}
